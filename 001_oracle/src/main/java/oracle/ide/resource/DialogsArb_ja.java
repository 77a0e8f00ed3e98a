/*
 * Supplies the Japanese text for the IDE's dialogs as one positional table. Each public int
 * constant is an index into the private contents array, and getContents hands that array to the
 * ArrayResourceBundle base class. The constants have the same values in every DialogsArb locale
 * class, so one key reads the matching entry from whichever locale is loaded. Almost every entry
 * is written as Unicode escape sequences, which keeps the source ASCII-only whatever encoding it
 * is compiled with.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb_ja extends ArrayResourceBundle
{
    /**
     * Hands back the one static array itself, not a copy, on every call, so a write into it by any
     * holder would change every later lookup.
     */
    @Override
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Each key's value is its slot in contents; OK is 0, so it reads the first element, which is
     * left as the plain text "OK".
     */
    public static final int OK = 0;

    /**
     * Slot 1 keeps the pattern "{0} (*{1})" unchanged; with {0} as "Java Source" and {1} as
     * ".java" it reads "Java Source (*.java)".
     */
    public static final int FSB_FILTER_DESCRIPTION = 1;

    // MessageDialog related messages
    public static final int MD_YES = 2;
    /**
     * The mnemonic keys at 3 and 5 hold bare Latin letters, "Y" and "N", separate from the yes and
     * no labels at 2 and 4.
     */
    public static final int MD_YES_MNEMONIC = 3;
    public static final int MD_NO = 4;
    public static final int MD_NO_MNEMONIC = 5;
    public static final int MD_DEFAULT_INFORMATION = 6;
    public static final int MD_DEFAULT_ERROR = 7;
    public static final int MD_DEFAULT_CONFIRM = 8;
    public static final int MD_DEFAULT_CRITICAL = 9;

    // WindowDialog related messages
    public static final int WW_TITLE = 10;
    /**
     * From the window labels on, most entries end with a parenthesised ampersand and Latin letter
     * after the escaped text rather than inside it, such as "(&W):" in slot 11.
     */
    public static final int WW_LIST_LABEL = 11;
    public static final int WW_ACTIVATE = 12;
    public static final int WW_CLOSE = 13;

    // LruDialog related messages
    public static final int LRU_TITLE = 14;
    public static final int LRU_LIST_LABEL = 15;
    public static final int LRU_SHOW_ALL = 16;

    // InputFile related messages
    public static final int PROJECT_SHORTCUT_LABEL = 17;
    public static final int WORKSPACE_SHORTCUT_LABEL = 18;
    public static final int HOME_SHORTCUT_LABEL = 19;
    public static final int WORK_SHORTCUT_LABEL = 20;


    // For filters

    // constants relevant to DirectoryFilterDialog
    public static final int DIR_FILTER_APPLY_TO_SEL_DIR = 21;

    // ## translatable: dialog item.
    public static final int DIR_FILTER_APPLY_TO_ALL_DIR = 22;

    /**
     * Slot 21 starts with the quoted "{0}", so the substituted directory name comes before the
     * escaped words.
     */
    public static final int DIR_FILTER_NAMES = 23;
    public static final int DIR_FILTER_RECURSE_DIRS = 24;
    public static final int DIR_FILTER_TITLE = 25;

    // constants relevant to FileFilterDialog
    public static final int FILE_FILTER_EXTENSIONS = 26;
    /**
     * Keys must stay dense and match array order: contents has 36 elements, 0 through 35, and the
     * trailing comma after the last one adds none. A new key needs its element appended at the
     * same slot in every locale class.
     */
    public static final int FILE_FILTER_TITLE = 27;
    public static final int FILE_FILTER_ADD_LABEL = 28;
    public static final int FILE_FILTER_REMOVE_LABEL = 29;
    /**
     * Slot 30 also opens with "{0}", so the caller's value leads the message.
     */
    public static final int FILTER_ALREADY_IN_LIST_MSG = 30;

    // ## translatable: dialog title
    public static final int FAILED_FAILED_ADD_TITLE = 31;

    // ## translatable: dialog item.
    public static final int INCLUDE_ALL_FILE_TYPES = 32;

    // ## translatable: dialog item.
    public static final int INCLUDE_SELECTED_FILE_TYPES = 33;

    // ## translatable
    public static final int FILE_TYPES_PANEL_LABEL = 34;

    // Used for OpenSaveDialog in addition to the above

    //## translatable
    public static final int OSD_OPTIONS = 35;


    // The contents array.
    private static final Object[] contents =
    {
        /* 0 */    "OK",
        /* 1 */    "{0} (*{1})",
        /* 2 */    "\u306f\u3044",
        /* 3 */    "Y",
        /* 4 */    "\u3044\u3044\u3048",
        /* 5 */    "N",
		/* 6 */    "\u60c5\u5831",
		/* 7 */    "\u30a8\u30e9\u30fc",
		/* 8 */    "\u78ba\u8a8d",
		/* 9 */    "\u91cd\u8981",
        /* 10 */   "\u30a6\u30a3\u30f3\u30c9\u30a6",
        /* 11 */   "\u30a6\u30a3\u30f3\u30c9\u30a6(&W):",
        /* 12 */   "\u30a2\u30af\u30c6\u30a3\u30d6\u306b\u3059\u308b(&A)",
        /* 13 */   "\u9589\u3058\u308b(&C)",
        /* 14 */   "\u6700\u8fd1\u4f7f\u7528\u3057\u305f\u30d5\u30a1\u30a4\u30eb",
        /* 15 */   "\u30d5\u30a1\u30a4\u30eb(&F):",
        /* 16 */   "\u3059\u3079\u3066\u8868\u793a(&S)",
        /* 17 */   "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8",
        /* 18 */   "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3",
        /* 19 */   "\u30db\u30fc\u30e0",
        /* 20 */   "\u4f5c\u696d",
        /* 21 */   "\"{0}\"\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u9069\u7528(&I)",
        /* 22 */   "\u6700\u4e0a\u4f4d\u30ec\u30d9\u30eb\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u9069\u7528(&T)",
        /* 23 */   "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u540d(&N):",
        /* 24 */   "\u30b5\u30d6\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u518d\u5e30\u691c\u7d22(&R)",
        /* 25 */   "\u5bfe\u8c61\u5916\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea",
        /* 26 */   "\u8ffd\u52a0\u306e\u5bfe\u8c61(&A)",
        /* 27 */   "\u5bfe\u8c61\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7",
        /* 28 */   "\u30ea\u30b9\u30c8\u306b\u8ffd\u52a0(&L)",
        /* 29 */   "\u30ea\u30b9\u30c8\u304b\u3089\u524a\u9664(&M)",
        /* 30 */   "{0}\u306e\u30ea\u30b9\u30c8\u306b\u30d5\u30a3\u30eb\u30bf\u3092\u8ffd\u52a0\u3067\u304d\u307e\u305b\u3093",
        /* 31 */   "\u30ea\u30b9\u30c8\u3078\u306e\u30d5\u30a3\u30eb\u30bf\u306e\u8ffd\u52a0\u306b\u5931\u6557\u3057\u307e\u3057\u305f",    // ## translatable: dialog title
		/* 32 */   "\u3059\u3079\u3066\u306e\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7(&F)",   // ## translatable: dialog item.
		/* 33 */   "\u9078\u629e\u6e08\u306e\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7(&C)",   // ## translatable: dialog item.
        /* 34 */   "\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7(&P):",  // ## translatable
		/* 35 */   "\u30aa\u30d7\u30b7\u30e7\u30f3",  // ## translatable
    };
}
