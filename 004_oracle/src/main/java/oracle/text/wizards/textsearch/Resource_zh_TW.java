/*
 * Holds a table of localized wizard strings for the zh_TW locale and offers static lookups by
 * integer index. The static getters and format methods do not read this class's own table
 * directly. They go through the shared resources bundle, which ResourceBundle.getBundle resolves
 * for the default locale from the base name of the Resource class, so the text returned may come
 * from this table or from another locale's variant. Each int constant at the bottom names a
 * zero-based position in contents, and getContents exposes that array as the bundle's content.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

public class Resource_zh_TW extends ArrayResourceBundle {
	/**
	 * Cached Class object for the base Resource class; it starts null and is set on first use by
	 * the resources initializer below.
	 */
	static Class resourceClass;

	/**
	 * Wraps Class.forName and turns the checked ClassNotFoundException into a
	 * NoClassDefFoundError, an unchecked Error, so it can be called from a static field
	 * initializer, which cannot throw checked exceptions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * Each static getter below passes the index to the matching Impl method of the shared
	 * resources bundle; what happens for an index outside that bundle's table is left to that
	 * bundle.
	 */
	public static Object getObj(int index) {
		return resources.getObjectImpl(index);
	}

	public static String getString(int index) {
		return resources.getStringImpl(index);
	}

	public static char getChar(int index) {
		return resources.getCharImpl(index);
	}

	public static Integer getInteger(int index) {
		return resources.getIntegerImpl(index);
	}

	public static char getMnemonic(int index) {
		return resources.getMnemonicImpl(index);
	}

	public static KeyStroke getAccelerator(int index) {
		return resources.getAcceleratorImpl(index);
	}

	public static Icon getIcon(int index) {
		return resources.getIconImpl(index);
	}

	public static Image getImage(int index) {
		return resources.getImageImpl(index);
	}

	/**
	 * Sentinel put in place of null arguments so MessageFormat prints a visible marker;
	 * format(int, Object[]) relies on this exact instance to find and undo its substitutions.
	 */
	private static final String nullString = "("+"null"+")";

	/**
	 * Replaces null elements of the caller's array in place, formats, then puts the nulls back, so
	 * the array is changed only while formatting; a null array throws NullPointerException at
	 * paramArray.length.
	 */
	public static String format(int index, Object paramArray[])
	{
		String str;
		for(int i = 0; i < paramArray.length; i++)
			if(paramArray[i] == null)
				paramArray[i] = nullString;

		// Example: with a pattern {0}/{1} and arguments {null, "x"}, the array becomes {"(null)",
		// "x"}, the result is "(null)/x", and the loop below restores the first slot to null.
		str = MessageFormat.format(getString(index), paramArray);
		// Restores by identity (==) rather than equals, so only slots holding the sentinel
		// instance are reset to null.
		for(int i = 0; i < paramArray.length; i++)
			if(paramArray[i] == nullString)
				paramArray[i] = null;

		return str;
	}

	/**
	 * The fixed-arity overloads build a fresh argument array, so no caller data is changed; a null
	 * argument is shown as the sentinel text.
	 */
	public static String format(int index, Object param1) {
		return MessageFormat.format(getString(index),
									new Object[]
									{ param1 != null ? param1 : nullString });
	}

	public static String format(int index, Object param1, Object param2) {
		return MessageFormat.format(getString(index),
									new Object[]
									{ param1 != null ? param1 : nullString,
									  param2 != null ? param2 : nullString });
	}

	public static String format(int index, Object param1, Object param2, Object param3) {
		return MessageFormat.format(getString(index),
									new Object[]
									{ param1 != null ? param1 : nullString,
									  param2 != null ? param2 : nullString,
									  param3 != null ? param3 : nullString });
	}

	/**
	 * Returns the table itself rather than a copy; its positions must stay in step with the index
	 * constants below.
	 */
	protected Object[] getContents() {
		return contents;
	}

	/**
	 * Entries are in index order: position n holds the text for the constant whose value is n, for
	 * 73 entries numbered 0 through 72.
	 */
	private static final Object contents[] = {
		"\u6587\u5B57\u7CBE\u9748",
		"\u8ACB\u9078\u53D6\u4E00\u500B\u5C08\u6848",
		"Ooops",
		"\u555F\u52D5\u6587\u5B57\u7CBE\u9748...",
		"\u76EE\u524D\u7684\u5C08\u6848:",
		"\u5728\u8CC7\u6E90\u4E2D\u627E\u4E0D\u5230...",
		"\u6B61\u8FCE\u4F7F\u7528\u6587\u5B57\u7CBE\u9748",
		"\u6B64\u7CBE\u9748\u5C07\u6703\u5354\u52A9\u60A8\u4F7F\u7528\u6587\u5B57 API \u5EFA\u7ACB\u641C\u5C0B\u61C9\u7528\u7A0B\u5F0F. \u6B64\u7CBE\u9748\u6703\u8A62\u554F\u60A8\u5EFA\u7ACB\u61C9\u7528\u7A0B\u5F0F\u6240\u9700\u7684\u90E8\u4EFD\u8CC7\u8A0A.\n\n\u8ACB\u6309\u4E00\u4E0B\u300C\u4E0B\u4E00\u6B65\u300D\u7E7C\u7E8C.",
		"\u627E\u4E0D\u5230",
		"\u6458\u8981",
		"\u60A8\u5DF2\u7D93\u5B8C\u6210\u8AAA\u660E\u60A8\u7684\u6587\u5B57\u641C\u5C0B.",
		"\n\n\u5C07\u6703\u5728\u4E0B\u5217\u76EE\u9304\u4E2D\u5EFA\u7ACB: \n\n",
		"\n\n\n\u6309\u4E00\u4E0B\u300C\u5B8C\u6210\u300D\u4F86\u7522\u751F\u9805\u76EE",
		"\n\u6A94\u6848: ",
		"\u7522\u751F\u7A0B\u5F0F\u78BC !",
		"\u907A\u6F0F\u90E8\u4EFD\u53C3\u6578, \u8ACB\u56DE\u5230\u4E0A\u4E00\u6B65\u4E26\u9078\u64C7\u9805\u76EE.",
		"\u61C9\u7528\u7A0B\u5F0F\u540D\u7A31",
		"\u4F4D\u7F6E\u548C\u61C9\u7528\u7A0B\u5F0F\u540D\u7A31\u6703\u4F9D\u7167\u76EE\u524D\u5C08\u6848\u7684\u9810\u8A2D\u503C\u8D77\u59CB. \u5982\u679C\u8B8A\u66F4\u9019\u4E9B\u503C, \u5C07\u6703\u5728\u5176\u4ED6\u4F4D\u7F6E\u6216\u4F7F\u7528\u5176\u4ED6\u540D\u7A31\u5EFA\u7ACB\u61C9\u7528\u7A0B\u5F0F. \u61C9\u7528\u7A0B\u5F0F\u540D\u7A31\u5C07\u6703\u8B8A\u6210\u6240\u6709\u5EFA\u7ACB\u4E4B\u6A94\u6848\u7684\u524D\u7F6E\u78BC. \u6B64\u7CBE\u9748\u5EFA\u7ACB\u7684\u6240\u6709\u6A94\u6848\u5C07\u6703\u5132\u5B58\u65BC\u60A8\u5728\u4E0B\u65B9\u6240\u6307\u5B9A\u7684\u4F4D\u7F6E.",
		"\u76EE\u9304\u540D\u7A31:",
		"\u700F\u89BD(&W)...",
		"mysearch",
		"\u9023\u7DDA",
		"\u65B0\u5EFA...",
		"\u7DE8\u8F2F...",
		"\u9A45\u52D5\u7A0B\u5F0F",
		"\u4F7F\u7528\u8005\u540D\u7A31",
		"URL",
		"\u9023\u7DDA:",
		"\u9078\u53D6\u60A8\u8981\u5EFA\u7F6E\u4E4B\u8CC7\u6599\u5EAB\u7684\u6307\u5B9A\u9023\u7DDA.",
		"\u641C\u5C0B\u8868\u683C\u548C\u8CC7\u6599\u6B04",
		"\u8868\u683C\u540D\u7A31:",
		"\u8CC7\u6599\u6B04\u540D\u7A31:",
		"\u8ACB\u9078\u64C7\u8981\u641C\u5C0B\u7684\u8868\u683C, \u7136\u5F8C\u9078\u53D6\u4E00\u500B\u8981\u5EFA\u7ACB CONTEXT \u7D22\u5F15\u7684\u8CC7\u6599\u6B04, \u63A5\u8457\u9032\u884C\u641C\u5C0B, \u5982\u6B64\u50C5\u6703\u986F\u793A\u53EF\u641C\u5C0B\u7684\u8CC7\u6599\u6B04, \u5B83\u5011\u5FC5\u9808\u662F\u4E0B\u5217\u985E\u578B: VARCHAR2, BLOB, CLOB, BFILE.",
		"\u986F\u793A\u8CC7\u6599\u6B04",
		"\u9078\u53D6\u8981\u5728\u641C\u5C0B\u9801\u9762\u4E2D\u986F\u793A\u7684\u8CC7\u6599\u6B04.",
		"\u53EF\u7528\u7684\u8CC7\u6599\u6B04:",
		"\u9078\u53D6\u7684\u8CC7\u6599\u6B04:",
		"\u81EA\u8A02\u641C\u5C0B\u9801\u9762",
		"\u8ACB\u8F38\u5165\u6BCF\u4E00\u500B\u641C\u5C0B\u7D50\u679C\u9801\u9762\u6240\u8981\u986F\u793A\u7684\u9805\u76EE\u6578\u76EE, \u7136\u5F8C\u9078\u53D6\u8981\u5957\u7528\u81F3\u60A8\u7684\u641C\u5C0B\u61C9\u7528\u7A0B\u5F0F\u7684\u300C\u6587\u5B57\u6587\u4EF6\u670D\u52D9\u985E\u578B\u300D.",
		"\u6587\u5B57\u6587\u4EF6\u670D\u52D9:",
		"\u6BCF\u4E00\u9801\u7684\u9805\u76EE\u6578\u76EE:",
		"\u6A19\u8A18",
		"\u9192\u76EE\u63D0\u793A",
		"\u4E3B\u984C",
		"\u8981\u9EDE",
		"\u683C\u5F0F\u548C\u985E\u578B",
		"\u8ACB\u9078\u64C7\u8981\u641C\u5C0B\u7684\u6587\u4EF6\u683C\u5F0F, \u4E26\u4E14\u9078\u53D6\u8981\u5EFA\u7ACB\u7684\u4F86\u6E90\u6A94\u6848\u985E\u578B.",
		"\u6587\u4EF6\u683C\u5F0F:",
		"\u4F86\u6E90\u985E\u578B:",
		"jsp",
		"psp",
		"html",
		"\u4E8C\u9032\u4F4D",
		"\u6587\u5B57",
		"\u7121\u6548\u7684\u8CC7\u6599\u5EAB\u9023\u7DDA",
		"\u641C\u5C0B\u76EE\u6A19:",
		"\u5206\u6578",
		"\u6587\u4EF6\u670D\u52D9",
		"\u6587\u5B57\u641C\u5C0B",
		"\u6587\u4EF6\u4E3B\u984C",
		"\u6587\u4EF6\u7684\u524D 50 \u500B\u4E3B\u984C",
		"\u4E3B\u984C\u540D\u7A31",
		"\u4E3B\u984C\u52A0\u6B0A",
		"\u4E0A\u4E00\u500B",
		"\u4E0B\u4E00\u500B",
		"\u641C\u5C0B",
		"\u7121\u6CD5\u958B\u555F\u6A94\u6848!",
		"\u7D50\u679C",
		"\u76F8\u7B26\u9805\u76EE",
		"\u627E\u4E0D\u5230\u76F8\u7B26\u7684\u9805\u76EE",
		"HTML",
		"\u8F38\u5165\u932F\u8AA4",
		"\u7121\u6548\u7684\u76EE\u9304\u540D\u7A31, \u7121\u6CD5\u7522\u751F\u6A94\u6848"		};

	/**
	 * Static initializers run in source order, so contents and nullString are set before this
	 * lookup. The base name comes from the Resource class through classForName, and the double
	 * cast throws ClassCastException if the bundle found is not an ArrayResourceBundle.
	 */
	private static final ArrayResourceBundle resources = (ArrayResourceBundle) (Object) ResourceBundle.getBundle((resourceClass != null ? resourceClass : (resourceClass = classForName("oracle.text.wizards.textsearch.Resource"))).getName());

	/**
	 * Index constants: each value is a position in contents, so inserting or removing an entry
	 * shifts every later index and all later constants must be renumbered to match.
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

	/**
	 * Example: JSP is 49, the fiftieth entry, which is the plain string jsp; PSP and HTML follow
	 * at 50 and 51 with psp and html.
	 */
	public static final int JSP = 49;

	public static final int PSP = 50;

	public static final int HTML = 51;

	public static final int BINARY = 52;

	public static final int TEXT = 53;

	public static final int CONNECTION_ERROR = 54;

	public static final int SEARCH_FOR = 55;

	public static final int SCORE = 56;

	/**
	 * DOCU_SERVICE (57) and DOC_SERVICE (39) point at separate entries and are not
	 * interchangeable.
	 */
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

	/**
	 * HTM (70) holds upper-case HTML, while the constant HTML (51) holds lower-case html.
	 */
	public static final int HTM = 70;

	public static final int WIZARDERR = 71;

	public static final int WIZARDERR3 = 72;

}
