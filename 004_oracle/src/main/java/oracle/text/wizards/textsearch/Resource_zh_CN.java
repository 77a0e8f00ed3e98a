/*
 * Supplies the Simplified Chinese strings for a text search wizard as an array-backed resource
 * bundle, and offers static lookups keyed by integer constants. The constants name positions in
 * the contents array, which getContents hands to the ArrayResourceBundle superclass. The static
 * accessors do not read contents directly. They forward to a bundle that ResourceBundle.getBundle
 * loads once, at class initialization, under the name of the Resource class, so the entry returned
 * depends on which locale variant that lookup picks. The format overloads fetch a pattern through
 * getString, fill it with MessageFormat, and print "(null)" for null arguments.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

public class Resource_zh_CN extends ArrayResourceBundle
{
    /**
     * Cached Class for the base bundle; the initializer of resources fills it on first use, and
     * later reads reuse it.
     */
    static Class resourceClass;
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so this can be called from a static field initializer, which cannot throw
     * checked exceptions.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Runs during class initialization. Because resourceClass is declared above, it is still null
     * here, so classForName resolves it. If no bundle is found, or the one found is not an
     * ArrayResourceBundle, the exception surfaces as a failure to initialize this class.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)ResourceBundle.getBundle((resourceClass == null ? (resourceClass = classForName("oracle.text.wizards.textsearch.Resource")) : resourceClass).getName());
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
    private static final String nullString = "(null)";

    /**
     * This accessor and the ones below forward the index to the shared resources bundle rather
     * than to this class's own array; how an out-of-range index behaves is left to the superclass
     * methods.
     */
    public static Object getObj(int index)
    {
        return resources.getObjectImpl(index);
    }

    public static String getString(int index)
    {
        return resources.getStringImpl(index);
    }

    public static char getChar(int index)
    {
        return resources.getCharImpl(index);
    }

    public static Integer getInteger(int index)
    {
        return resources.getIntegerImpl(index);
    }

    public static char getMnemonic(int index)
    {
        return resources.getMnemonicImpl(index);
    }

    public static KeyStroke getAccelerator(int index)
    {
        return resources.getAcceleratorImpl(index);
    }

    public static Icon getIcon(int index)
    {
        return resources.getIconImpl(index);
    }

    public static Image getImage(int index)
    {
        return resources.getImageImpl(index);
    }

    /**
     * Fills null slots of the caller's array with the "(null)" literal, in place, so MessageFormat
     * prints that marker instead of the word null; the array itself must not be null.
     */
    public static String format(int index, Object[] as)
    {
        for (int i = 0; i < as.length; i++)
            if (as[i] == null)
                as[i] = "(null)";

        String theString = MessageFormat.format(Resource_zh_CN.getString(index), as);
        // Puts the caller's nulls back, so the array leaves as it came. The == test works because
        // the literal "(null)" is interned, making the marker stored above the identical object.
        // Example: {null, "a"} is formatted as {"(null)", "a"} and then becomes {null, "a"} again.
        for (int i = 0; i < as.length; i++)
            if (as[i] == "(null)")
                as[i] = null;

        return theString;
    }

    /**
     * Same null substitution, but with no array to restore; the argument goes through
     * MessageFormat's varargs. With a pattern of "{0}" and a null arg0, the result is "(null)".
     */
    public static String format(int index, Object arg0)
    {
        return MessageFormat.format
            (Resource_zh_CN.getString(index),arg0 == null ?"(null)" : arg0);
    }

    /**
     * Each argument is checked for null on its own, so only the null ones are replaced.
     */
    public static String format(int index, Object arg0, Object arg1)
    {
        return MessageFormat.format
            (Resource_zh_CN.getString(index),arg0 == null ?"(null)" : arg0,arg1 == null ?"(null)" : arg1);
    }

    public static String format(int index, Object arg0, Object arg1, Object arg2)
    {
        return MessageFormat.format
            (Resource_zh_CN.getString(index),arg0 == null ?"(null)" : arg0,arg1 == null ?"(null)" : arg1,arg2 == null ?"(null)" : arg2);
    }

    /**
     * The superclass calls this when this class serves as the bundle; it returns the shared static
     * array itself, so position in that array is the lookup key.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * MessageFormat treats apostrophes and braces as syntax, so any entry passed through format
     * must escape them; the current entries contain neither, and their Chinese quotation marks are
     * ordinary characters.
     */
    private static final Object[] contents = {
        /* 0 */ "文本向导", 
        /* 1 */ "请选择项目", 
        /* 2 */ "Ooops", 
        /* 3 */ "启动文本向导...", 
        /* 4 */ "当前项目: ", 
        /* 5 */ "未在资源中找到...", 
        /* 6 */ "欢迎使用文本向导", 
        /* 7 */ "此向导会帮助您创建使用文本 API 的搜索应用程序。此向导将向您询问一些信息以建立应用程序。\n\n单击“下一步”继续", 
        /* 8 */ "未找到", 
        /* 9 */ "概要", 
        /* 10 */ "您已经完成了对文本搜索的描述。", 
        /* 11 */ "\n\n将在以下目录中创建: \n\n", 
        /* 12 */ "\n\n\n单击“完成”以生成代码", 
        /* 13 */ "\n文件: ", 
        /* 14 */ "正在生成代码!", 
        /* 15 */ "缺失参数, 请返回并进行选择", 
        /* 16 */ "应用程序名称", 
        /* 17 */ "初始化时应用程序的位置和名称采用当前项目的默认值。更改这些值可在其它位置或使用其它名称创建应用程序。应用程序名称将成为所有创建的文件的前缀。所有由此向导创建的文件都会放置在下面指定的位置中。", 
        /* 18 */ "目录名:", 
        /* 19 */ "浏览(&W)...", 
        /* 20 */ "我的搜索", 
        /* 21 */ "连接", 
        /* 22 */ "新建...", 
        /* 23 */ "编辑...", 
        /* 24 */ "驱动程序", 
        /* 25 */ "用户名", 
        /* 26 */ "URL", 
        /* 27 */ "连接:", 
        /* 28 */ "选择命名的连接, 该连接应指向所要部署到的数据库。", 
        /* 29 */ "搜索表和列", 
        /* 30 */ "表名:", 
        /* 31 */ "列名:", 
        /* 32 */ "请选取所要搜索的表, 然后选择创建 CONTEXT 主题索引和进行搜索的列, 以便只显示可搜索的列, 它们只能为以下类型: VARCHAR2, BLOB, CLOB, BFILE。", 
        /* 33 */ "显示列", 
        /* 34 */ "请选择您要在搜索页上显示的列。", 
        /* 35 */ "可用列:", 
        /* 36 */ "所选列:", 
        /* 37 */ "定制搜索页", 
        /* 38 */ "请输入每一搜索页上显示的项目数, 并选择应用于搜索应用程序的文本文档服务的类型。", 
        /* 39 */ "文本文档服务:", 
        /* 40 */ "每一页的项目数:", 
        /* 41 */ "标记", 
        /* 42 */ "突出显示", 
        /* 43 */ "主题", 
        /* 44 */ "要点", 
        /* 45 */ "格式和类型", 
        /* 46 */ "请选取所要搜索的文档格式, 并选择要创建的源文件类型。", 
        /* 47 */ "文档格式:", 
        /* 48 */ "源类型:", 
        /* 49 */ "JSP", 
        /* 50 */ "PSP", 
        /* 51 */ "HTML", 
        /* 52 */ "二进制", 
        /* 53 */ "文本", 
        /* 54 */ "数据库连接无效", 
        /* 55 */ "搜索:", 
        /* 56 */ "分数", 
        /* 57 */ "文档服务", 
        /* 58 */ "文本搜索", 
        /* 59 */ "文档主题", 
        /* 60 */ "文档的前 50 个主题", 
        /* 61 */ "主题名", 
        /* 62 */ "主题权重", 
        /* 63 */ "上一步", 
        /* 64 */ "下一步", 
        /* 65 */ "搜索", 
        /* 66 */ "无法打开文件!", 
        /* 67 */ "结果", 
        /* 68 */ "匹配", 
        /* 69 */ "未找到匹配", 
        /* 70 */ "HTML", 
        /* 71 */ "输入错误", 
        /* 72 */ "目录名无效, 无法生成文件", 
    };

}
