/*
 * Holds a fixed array of 73 localized strings and static lookups keyed by the int constants below.
 * The static accessors do not read this class's own array directly. They go through one shared
 * bundle, fetched once during class initialization by ResourceBundle.getBundle for the Resource
 * class name under the default locale. The format overloads fetch a pattern through getString and
 * fill it with MessageFormat, printing (null) for any null argument. getContents is the override
 * through which the ArrayResourceBundle base receives the array.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

public class Resource_tr extends
		ArrayResourceBundle
{

	/**
	 * Resolves a class by name, rethrowing a ClassNotFoundException as NoClassDefFoundError.
	 * Because it runs inside the static initializer of resources, that Error is not wrapped, so
	 * the class fails to initialize and the accessors become unusable.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException classNotFoundException)
		{
			throw new NoClassDefFoundError(
					classNotFoundException.getMessage());
		}
	}

	/**
	 * Caches the Class looked up for the bundle name; it has no initializer, so it is still null
	 * when resources is built and is filled on that first use.
	 */
	static Class resourceClass;

	// Substituted for null format arguments
	private static final String nullString = "(null)";

	/**
	 * Built once, when the class is initialized, and shared by every static accessor. The bundle
	 * returned for the base name must be an ArrayResourceBundle or this cast throws
	 * ClassCastException and initialization fails.
	 */
	private static final ArrayResourceBundle resources = (ArrayResourceBundle) ResourceBundle
			.getBundle((resourceClass == null ? (resourceClass = loadClass("oracle.text.wizards.textsearch.Resource"))
					: resourceClass).getName());
	/**
	 * Each constant is a zero-based position into contents: 0 picks the first entry and 72 the
	 * last. Adding a string means appending both a constant and an array entry so the two orders
	 * stay aligned.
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
	public static final int TEXT_SEARCH = 58;
	public static final int THEME_TITLE = 59;
	public static final int DOCUMENT_THEMES = 60;
	public static final int THEME_NAME = 61;
	public static final int THEME_WEIGHT = 62;
	public static final int PREVIOUS = 63;
	public static final int NEXT = 64;
	public static final int SEARCH = 65;
	public static final int FILE_NOT_OPEN = 66;
	public static final int RESULTS = 67;
	public static final int MATCH = 68;
	public static final int NO_MATCH = 69;
	public static final int HTM = 70;
	public static final int WIZARDERR = 71;
	public static final int WIZARDERR3 = 72;

	/**
	 * Like the getters that follow, this passes the int key straight to the shared bundle's
	 * matching Impl method, so every lookup reflects the bundle chosen at initialization rather
	 * than this class's contents.
	 */
	public static Object getObj(int key)
	{
		return resources.getObjectImpl(key);
	}

	public static String getString(int key)
	{
		return resources.getStringImpl(key);
	}

	public static char getChar(int key)
	{
		return resources.getCharImpl(key);
	}

	public static Integer getInteger(int key)
	{
		return resources.getIntegerImpl(key);
	}

	public static char getMnemonic(int key)
	{
		return resources.getMnemonicImpl(key);
	}

	public static KeyStroke getAccelerator(int key)
	{
		return resources.getAcceleratorImpl(key);
	}

	public static Icon getIcon(int key)
	{
		return resources.getIconImpl(key);
	}

	public static Image getImage(int key)
	{
		return resources.getImageImpl(key);
	}

	/**
	 * Fills the pattern at index with an argument array. params must be non-null, or params.length
	 * throws NullPointerException.
	 */
	public static String format(int index, Object params[])
	{
		// Null slots are swapped in place for the nullString object so MessageFormat prints (null)
		// instead of null; e.g. {null, "x"} is formatted as {"(null)", "x"}.
		for (int j = 0; j < params.length; j++)
			if (params[j] == null)
				params[j] = nullString;

		// MessageFormat treats a doubled apostrophe as one literal quote, so entries wrapped in ''
		// come out with single quotes around them.
		String result = MessageFormat.format(getString(index), params);
		// Puts the caller's array back, turning slots that hold the very nullString object
		// (compared with ==) into null again, so {"(null)", "x"} returns to {null, "x"} after the
		// call.
		for (int k = 0; k < params.length; k++)
			if (params[k] == nullString)
				params[k] = null;

		return result;
	}

	/**
	 * Single-argument form: substitutes nullString for a null param1 without touching any caller
	 * array, so there is nothing to restore afterwards.
	 */
	public static String format(int index, Object param1)
	{
		return MessageFormat.format(getString(index), param1 == null ? ((Object) (nullString))
				: param1);
	}

	/**
	 * Same as the single-argument form, checking each of the two arguments for null independently.
	 */
	public static String format(int index, Object param1, Object param2)
	{
		return MessageFormat.format(getString(index), param1 == null ? ((Object) (nullString))
				: param1, param2 == null ? ((Object) (nullString)) : param2);
	}

	/**
	 * Three-argument form; each null argument is printed as (null) on its own, and the non-null
	 * ones pass through unchanged.
	 */
	public static String format(int index, Object param1, Object param2, Object param3)
	{
		return MessageFormat.format(getString(index), param1 == null ? ((Object) (nullString))
				: param1, param2 == null ? ((Object) (nullString)) : param2, param3 == null ? ((Object) (nullString))
				: param3);
	}

	/**
	 * Hands the base class the array whose positions match the index constants above.
	 */
	protected Object[] getContents()
	{
		return contents;
	}

	private static final Object contents[] = {
			"Metin Sihirbaz\u0131",
			"L\u00FCtfen Proje Se\u00E7in",
			"Dikkat",
			"Metin Sihirbaz\u0131n\u0131 \u00C7a\u011F\u0131r...",
			"Ge\u00E7erli Proje : ",
			"kaynakta bulunamad\u0131... ",
			"Metin Sihirbaz\u0131 S\u00FCr\u00FCm\u00FCne Ho\u015F Geldiniz",
			"Bu sihirbaz, metin API'lerini kullanan bir arama uygulamas\u0131 yaratman\u0131zda size yard\u0131mc\u0131 olacak. Bu sihirbaz, uygulamay\u0131 olu\u015Fturabilmek i\u00E7in size baz\u0131 sorular soracak.\n\nDevam etmek i\u00E7in \u0130leri'yi t\u0131klat\u0131n",
			"bulunamad\u0131", "\u00D6zet", "Metin araman\u0131z\u0131 tan\u0131mlamay\u0131 bitirdiniz.",
			"\n\na\u015Fa\u011F\u0131daki dizinde yarat\u0131lacakt\u0131r: \n\n",
			"\n\n\nOlu\u015Fturma i\u015Flemini ba\u015Flatmak i\u00E7in Son'u t\u0131klat\u0131n", "\nDosyalar: ",
			"Kod olu\u015Fturuluyor ! ",
			"Baz\u0131 parametreler eksik l\u00FCtfen geri d\u00F6n\u00FCn ve se\u00E7iminizi yap\u0131n",
			"Uygulama Ad\u0131",
			"Konum ve uygulama ad\u0131, ge\u00E7erli projenin \u00F6nde\u011Ferleri temel al\u0131narak ba\u015Flat\u0131lm\u0131\u015Ft\u0131r. Uygulamay\u0131 farkl\u0131 bir konumda ve farkl\u0131 bir adda yaratmak i\u00E7in bu de\u011Ferleri de\u011Fi\u015Ftirin. Uygulama ad\u0131, yarat\u0131lan t\u00FCm dosyalar\u0131n \u00F6n eki olacakt\u0131r. Bu sihirbaz taraf\u0131ndan yarat\u0131lan dosyalar\u0131n tamam\u0131 a\u015Fa\u011F\u0131da belirledi\u011Finiz konuma yerle\u015Ftirilecektir.",
			"Dizin Ad\u0131:", "&G\u00F6zat...", "aramam", "Ba\u011Flant\u0131",
			"Yeni...", "D\u00FCzenle...", "S\u00FCr\u00FCc\u00FC", "Kullan\u0131c\u0131 Ad\u0131",
			"URL", "Ba\u011Flant\u0131:",
			"Planl\u0131 da\u011F\u0131t\u0131m yapmak istedi\u011Finiz veritaban\u0131na ba\u015Fvuran adland\u0131r\u0131lm\u0131\u015F ba\u011Flant\u0131y\u0131 se\u00E7in.",
			"Aranacak Tablo ve S\u00FCtun", "Tablo Ad\u0131:", "S\u00FCtun Ad\u0131:",
			"''L\u00FCtfen \u00FCzerinde arama yapmak istedi\u011Finiz tabloyu se\u00E7in, daha sonra CONTEXT dizinini yaratmak ve \u00FCzerinde arama yapmak istedi\u011Finiz s\u00FCtunu se\u00E7in; b\u00F6ylece yaln\u0131zca arama yap\u0131labilecek s\u00FCtunlar g\u00F6r\u00FCnt\u00FClenir. S\u00FCtunlar\u0131n t\u00FCrleri a\u015Fa\u011F\u0131daki gibi olmal\u0131d\u0131r: VARCHAR2, BLOB, CLOB, BFILE.''",
			"S\u00FCtunlar\u0131 G\u00F6r\u00FCnt\u00FCle",
			"Arama sayfas\u0131nda g\u00F6r\u00FCnt\u00FClemek istedi\u011Finiz s\u00FCtunlar\u0131 se\u00E7in.",
			"Kullan\u0131labilir S\u00FCtunlar:", "Se\u00E7ilen S\u00FCtunlar:",
			"Arama Sayfas\u0131n\u0131 \u00D6zelle\u015Ftir",
			"Her arama sonucu sayfas\u0131nda g\u00F6r\u00FCnt\u00FClemek istedi\u011Finiz \u00F6\u011Fe say\u0131s\u0131n\u0131 girin ve arama uygulaman\u0131za uygulamak istedi\u011Finiz Metin Dok\u00FCman Hizmeti'nin T\u00FCrlerini se\u00E7in.",
			"Metin Dok\u00FCman Hizmetleri:", "Sayfa ba\u015F\u0131na \u00F6\u011Fe say\u0131s\u0131:",
			"\u0130\u015Faretle", "Vurgula", "Tema", "Esas", "Format ve T\u00FCr",
			"L\u00FCtfen \u00FCzerinde arama yapmak istedi\u011Finiz dok\u00FCman\u0131n format\u0131n\u0131 ve ayr\u0131ca yaratmak istedi\u011Finiz kaynak dosyan\u0131n t\u00FCr\u00FCn\u00FC se\u00E7in.",
			"Dok\u00FCman Format\u0131:", "Kaynak T\u00FCr\u00FC:", "jsp", "psp", "html",
			"ikili", "metin", "Ge\u00E7ersiz veritaban\u0131 ba\u011Flant\u0131s\u0131", "Ara:",
			"Puan", "Dok\u00FCman Hizmetleri", "Metin Aramas\u0131",
			"Dok\u00FCman\u0131n temalar\u0131", "Dok\u00FCman\u0131n ilk 50 temas\u0131",
			"Tema Ad\u0131", "Tema A\u011F\u0131rl\u0131\u011F\u0131", "\u00F6nceki", "sonraki",
			"Ara", "Dosya a\u00E7\u0131lamad\u0131!", "Sonu\u00E7lar", "e\u015Fle\u015Fmeler",
			"E\u015Fle\u015Fme bulunamad\u0131", "HTML", "Girdi Hatas\u0131",
			"''Ge\u00E7ersiz dizin ad\u0131; dosyalar olu\u015Fturulamaz''" };

}
