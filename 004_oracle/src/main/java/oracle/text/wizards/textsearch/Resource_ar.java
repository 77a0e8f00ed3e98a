/*
 * Arabic-text resource bundle for a text-search wizard: a 73-entry string array indexed by the int
 * constants, plus static helpers that read localized values from a shared bundle. The static
 * `resources` field is loaded once, when the class initializes, through ResourceBundle.getBundle
 * using the base name of the class named "oracle.text.wizards.textsearch.Resource". Every getter
 * and format method delegates to that one bundle, so the text returned depends on the default
 * locale's lookup, not necessarily on this class's own array. The format overloads put the
 * "(null)" placeholder in place of null arguments before calling MessageFormat.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

public class Resource_ar extends ArrayResourceBundle
{
  private static final String nullString = "(null)";
  /**
   * Cache for the base resource class, filled on first use by the conditional in the `resources`
   * initializer; it starts null, so the lookup runs once during static initialization.
   */
  static Class resourceClass;

  /**
   * The bundle is cast to ArrayResourceBundle, so a ClassCastException is thrown here if getBundle
   * returns any other kind of bundle. This initializer runs before `contents` is assigned, because
   * static fields initialize in textual order.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)(Object)ResourceBundle.getBundle((resourceClass == null ? ( resourceClass = classForName("oracle.text.wizards.textsearch.Resource")) : resourceClass).getName() );

  /**
   * Each static getter passes the index straight to the matching *Impl method of the shared
   * bundle, so an index must be one of the constants declared below.
   */
  public static Object getObj(int i)
  {
    return resources.getObjectImpl(i);
  }

  public static String getString(int i)
  {
    return resources.getStringImpl(i);
  }

  public static char getChar(int i)
  {
    return resources.getCharImpl(i);
  }

  public static Integer getInteger(int i)
  {
    return resources.getIntegerImpl(i);
  }

  public static char getMnemonic(int i)
  {
    return resources.getMnemonicImpl(i);
  }

  public static KeyStroke getAccelerator(int i)
  {
    return resources.getAcceleratorImpl(i);
  }

  public static Icon getIcon(int i)
  {
    return resources.getIconImpl(i);
  }

  public static Image getImage(int i)
  {
    return resources.getImageImpl(i);
  }

  /**
   * Fills null slots with "(null)" in the caller's array, formats, then resets slots holding that
   * same literal back to null, so the caller's array is left as it was passed. A null array throws
   * NullPointerException at the first loop. An empty array skips both loops and formats the
   * pattern with no arguments.
   */
  public static String format(int i, Object aobj[])
  {
    for (int j = 0; j < aobj.length; j++)
      if (aobj[j] == null)
        aobj[j] = "(null)";
      
    String s = MessageFormat.format(getString(i), aobj);
    // The restore loop compares by reference with ==, matching the interned literal stored by the
    // first loop rather than any equal string.
    for (int k = 0; k < aobj.length; k++)
      if (aobj[k] == "(null)")
        aobj[k] = null;
      
    return s;
  }

  /**
   * Null is replaced only in the local parameter, so the caller's reference is unchanged. Example:
   * format(TEXTWIZARD_NAME, null) formats entry 0, which has no {0} placeholder, so the argument
   * is ignored and the entry text is returned unchanged.
   */
  public static String format(int i, Object obj)
  {
    if (obj == null)
      obj = "(null)";
    return MessageFormat.format(getString(i), new Object[] { obj });
  }

  /**
   * Same null handling as the one-argument form, with each argument checked on its own before
   * being packed into a new two-element array.
   */
  public static String format(int i, Object obj, Object obj1)
  {
    if (obj == null)
      obj = "(null)";
    if (obj1 == null)
      obj1 = "(null)";
    return MessageFormat.format(getString(i), new Object[] { obj, obj1 });
  }

  /**
   * Three-argument form; a fresh Object array is built for each call, so nothing is changed in the
   * caller's data.
   */
  public static String format(int i, Object obj, Object obj1, Object obj2)
  {
    if (obj == null)
      obj = "(null)";
    if (obj1 == null)
      obj1 = "(null)";
    if (obj2 == null)
      obj2 = "(null)";
    return MessageFormat.format(getString(i), new Object[] { obj, obj1, obj2 });
  }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can run
    * inside a field initializer, which cannot throw checked exceptions.
    */
   static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception. getMessage() );
    }
  }

  /**
   * Each constant is a position in `contents`. The values run 0 to 72 with no gaps, matching the
   * 73 array entries, so adding or reordering an entry means renumbering the constants to match.
   */
  public static final int TEXTWIZARD_NAME = 0;
  public static final int WIZARDERR1 = 1;
  public static final int WIZARDERR2 = 2;
  public static final int INVOKE_TEXTWIZARD = 3;
  public static final int CURRENT_PROJECT = 4;
  public static final int NOT_FOUND = 5;
  public static final int WELCOME_TITLE = 6;
  public static final int WELCOME_TEXT = 7;
  public static final int WELCOME_ERROR = 8;
  public static final int SUMMARY = 9;
  public static final int SUMMARY_TITLE = 10;
  public static final int SUMMARY_TEXT = 11;
  public static final int SUMMARY_FINISH = 12;
  public static final int SUMMARY_FILE = 13;
  public static final int GENERATING_CODE = 14;
  public static final int SUMMARY_ERROR = 15;
  public static final int PANELONE_TITLE = 16;
  public static final int PANELONE_TEXT = 17;
  public static final int DIRECTORY_NAME = 18;
  public static final int BROWSER = 19;
  public static final int APPLICATION_NAME = 20;
  public static final int PANELTWO_TITLE = 21;
  public static final int BUTTON_NEW = 22;
  public static final int BUTTON_EDIT = 23;
  public static final int LABEL_DRIVER = 24;
  public static final int LABEL_USERNAME = 25;
  public static final int LABEL_URL = 26;
  public static final int LABEL_CONNECTION = 27;
  public static final int MESSAGE_CONNECTION_PROMPT = 28;
  public static final int PANELTHREE_TITLE = 29;
  public static final int TABLE_NAME = 30;
  public static final int COLUMN_NAME = 31;
  public static final int PANELTHREE_TEXT = 32;
  public static final int PANELFOUR_TITLE = 33;
  public static final int PANELFOUR_TEXT = 34;
  public static final int FROM_HEADER = 35;
  public static final int TO_HEADER = 36;
  public static final int PANELFIVE_TITLE = 37;
  public static final int PANELFIVE_TEXT = 38;
  public static final int DOC_SERVICE = 39;
  public static final int ITEM_NUM = 40;
  public static final int MARKUP = 41;
  public static final int HIGHLIGHT = 42;
  public static final int THEME = 43;
  public static final int GIST = 44;
  public static final int PANELSIX_TITLE = 45;
  public static final int PANELSIX_TEXT = 46;
  public static final int DOC_FORMAT = 47;
  public static final int SOURCE_TYPE = 48;
  public static final int JSP = 49;
  public static final int PSP = 50;
  public static final int HTML = 51;
  public static final int BINARY = 52;
  public static final int TEXT = 53;
  public static final int CONNECTION_ERROR = 54;
  public static final int SEARCH_FOR = 55;
  public static final int SCORE = 56;
  public static final int DOCU_SERVICE = 57;
  public static final int TEXT_SEARCH =58;
  public static final int THEME_TITLE = 59;
  public static final int DOCUMENT_THEMES =60;
  public static final int THEME_NAME = 61;
  public static final int THEME_WEIGHT = 62;
  public static final int PREVIOUS = 63;
  public static final int NEXT = 64;
  public static final int SEARCH =65;
  public static final int FILE_NOT_OPEN =66;
  public static final int RESULTS = 67;
  public static final int MATCH = 68;
  public static final int NO_MATCH = 69;
  public static final int HTM = 70;
  public static final int WIZARDERR = 71;
  public static final int WIZARDERR3 = 72;

  /**
   * Returns the static array itself, not a copy.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Entries are positional: the Nth string is the text for constant N, for example entry 20 is the
   * text for APPLICATION_NAME and entry 72 for WIZARDERR3. Entries 11 to 13 begin with newline
   * characters, and entry 4 ends with a space.
   */
  private static final Object contents[] =
  { 
    "معالج النص",
    "الرجاء اختيار مشروع",
    "عفوًا",
    "تنشيط معالج النص...",
	"المشروع الحالي: ",
	"غير موجود في المورد...",
	"مرحبًا بكم في معالج النص",
	"سيساعدك هذا المعالج على تكوين تطبيق بحث باستخدام APIs نصية. سيطلب منك هذا المعالج بعض المعلومات لبناء التطبيق.\n\nانقر على التالي للاستمرار",
	"غير موجود",
	"ملخص",
	"لقد انتهيت من وصف بحث النص الخاص بك.",
	"\n\nسيتم التكوين في الدليل التالي: \n\n",
	"\n\n\nانقر على نهاية للتوليد",
	"\nملفات: ",
	"جاري توليد الشفرة!",
	"توجد بعض المعلمات المفقودة، الرجاء العودة والاختيار",
	"اسم التطبيق",
	"تمت تهيئة الموقع واسم التطبيق بناءً على القيم الافتراضية للمشروع الحالي. قم بتغيير هذه القيم لتكوين التطبيق في موقع آخر أو باسم آخر. سيمثل اسم التطبيق بادئة لكل الملفات التي تم تكوينها. سيتم وضع كل الملفات التي تم تكوينها بواسطة هذا المعالج في الموقع الذي تحدده أدناه.",
	"اسم الدليل:",
	"است&عراض...", 
	"mysearch",
	"اتصال",
    "جديد...",
	"تحرير...", 
	"برنامج التشغيل",
	"اسم المستخدم",
	"URL", 
	"اتصال:", 
	"اختر الاتصال المحدد الذي يشير إلى قاعدة البيانات التي ترغب في توزيع البرامج فيها.",
	"عمود وجدول البحث",
	"اسم الجدول:", 
	"اسم العمود:",
	"الرجاء اختيار جدول واحد تريد البحث فيه، ثم اختيار عمود واحد ترغب في تكوين فهرس CONTEXT له والبحث فيه، بحيث يتم عرض الأعمدة القابلة للعرض فقط، يجب أن تنتمي تلك الأعمدة إلى الأنواع التالية: VARCHAR2، BLOB، CLOB، BFILE.",
	"أعمدة العرض",
	"اختر الأعمدة التي ترغب في عرضها في صفحة البحث.",
	"الأعمدة المتاحة:",
	"الأعمدة المختارة:",
	"تخصيص صفحة البحث",
	"الرجاء إدخال عدد العناصر التي ترغب في عرضها لكل صفحة نتائج، ثم اختر أنواع خدمة المستند النصي التي ترغب في تطبيقها على تطبيق البحث الخاص بك.",
	"خدمات المستند النصي:",
	"عدد العناصر لكل صفحة:",
	"الترميز", 
	"التمييز", 
	"الموضوع", 
	"الجوهر",
	"الصيغة والنوع",
	"الرجاء اختيار صيغة المستند الذي ترغب في البحث فيه، واختيار نوع ملف المصدر أيضًا الذي ترغب في تكوينه.",
	"صيغة المستند:",
	"نوع المصدر:",
	"jsp",
	"psp",
	"html",
	"ثنائي",
	"نص", 
	"اتصال قاعدة بيانات غير صالح", 
	"بحث عن:",
	"مجموع النقاط",
	"خدمات المستند",
	"بحث نصي", 
	"موضوعات المستند",
	"الموضوعات الخمسون الأكثر شيوعًا للمستند",
	"اسم الموضوع",
	"وزن الموضوع",
	"السابق", 
	"التالي", 
	"بحث", 
	"تعذر فتح الملف!",
	"نتائج",
	"تطابقات", 
	"لم يتم العثور على تطابقات", 
	"HTML", 
	"خطأ مدخلات",
	"اسم دليل غير صالح، لا يمكن توليد الملفات"
  };

}
