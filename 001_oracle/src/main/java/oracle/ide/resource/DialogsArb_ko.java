/*
 * Holds the Korean dialog text in the same index-keyed form: every public int constant is a
 * position in the private contents array, which getContents passes to the ArrayResourceBundle base
 * class. Keys and values match the other DialogsArb locale classes one for one, so callers never
 * need to know which locale answered. Entries are stored as Unicode escape sequences, so the
 * source stays pure ASCII.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb_ko extends ArrayResourceBundle
{
    /**
     * Returns the static array directly each time; the base class resolves a key by indexing into
     * it with one of the constants below.
     */
    @Override
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Slot 0 and slot 8, MD_DEFAULT_CONFIRM, hold the identical escape sequence, so the OK text
     * and the default confirm text read the same in this locale; being separate keys, either can
     * be retranslated without touching the other.
     */
    public static final int OK = 0;

    /**
     * The pattern in slot 1 is left as "{0} (*{1})"; with {0} as "Text Files" and {1} as ".txt" it
     * reads "Text Files (*.txt)".
     */
    public static final int FSB_FILTER_DESCRIPTION = 1;

    // MessageDialog related messages
    public static final int MD_YES = 2;
    /**
     * Mnemonic slots 3 and 5 stay the Latin letters "Y" and "N" rather than being escaped.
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
     * Labels from here on carry a parenthesised ampersand and Latin letter after the escaped text,
     * such as "(&W):" in slot 11 and "(&A)" in slot 12.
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
     * Slot 21 quotes "{0}" at its start, so the directory name is inserted ahead of the rest of
     * the label.
     */
    public static final int DIR_FILTER_NAMES = 23;
    public static final int DIR_FILTER_RECURSE_DIRS = 24;
    public static final int DIR_FILTER_TITLE = 25;

    // constants relevant to FileFilterDialog
    public static final int FILE_FILTER_EXTENSIONS = 26;
    /**
     * Every key from 0 to 35 needs exactly one element at the same position; the array's trailing
     * comma adds nothing, so its length stays 36.
     */
    public static final int FILE_FILTER_TITLE = 27;
    public static final int FILE_FILTER_ADD_LABEL = 28;
    public static final int FILE_FILTER_REMOVE_LABEL = 29;
    /**
     * Slot 30 ends in ": {0}", so the substituted value comes last, after a colon.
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
        /* 0 */    "\ud655\uc778",
        /* 1 */    "{0} (*{1})",
        /* 2 */    "\uc608",
        /* 3 */    "Y",
        /* 4 */    "\uc544\ub2c8\uc624",
        /* 5 */    "N",
		/* 6 */    "\uc815\ubcf4",
		/* 7 */    "\uc624\ub958",
		/* 8 */    "\ud655\uc778",
		/* 9 */    "\uc704\uae30",
        /* 10 */   "\ucc3d",
        /* 11 */   "\ucc3d(&W):",
        /* 12 */   "\ud65c\uc131\ud654(&A)",
        /* 13 */   "\ub2eb\uae30(&C)",
        /* 14 */   "\ucd5c\uadfc \ud30c\uc77c",
        /* 15 */   "\ud30c\uc77c(&F):",
        /* 16 */   "\ubaa8\ub450 \ud45c\uc2dc(&S)",
        /* 17 */   "\ud504\ub85c\uc81d\ud2b8",
        /* 18 */   "\uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8",
        /* 19 */   "\ud648",
        /* 20 */   "\uc791\uc5c5",
        /* 21 */   "\"{0}\" \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc801\uc6a9(&I)",
        /* 22 */   "\ucd5c\uc0c1\uc704 \ub808\ubca8 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc801\uc6a9(&T)",
        /* 23 */   "\ub514\ub809\ud1a0\ub9ac \uc774\ub984(&N):",
        /* 24 */   "\ud558\uc704 \ub514\ub809\ud1a0\ub9ac \uc21c\ud658(&R)",
        /* 25 */   "\uc81c\uc678\ud560 \ub514\ub809\ud1a0\ub9ac",
        /* 26 */   "\ucd94\uac00 \ud3ec\ud568(&A)",
        /* 27 */   "\ud3ec\ud568\ud560 \ud30c\uc77c \uc720\ud615",
        /* 28 */   "\ubaa9\ub85d\uc5d0 \ucd94\uac00(&L)",
        /* 29 */   "\ubaa9\ub85d\uc5d0\uc11c \uc81c\uac70(&M)",
        /* 30 */   "\ub2e4\uc74c \ubaa9\ub85d\uc5d0 \ud544\ud130\ub97c \ucd94\uac00\ud560 \uc218 \uc5c6\uc74c: {0}",
        /* 31 */   "\ubaa9\ub85d\uc5d0 \ud544\ud130\ub97c \ucd94\uac00\ud558\ub294 \uc911 \uc624\ub958 \ubc1c\uc0dd",    // ## translatable: dialog title
        /* 32 */   "\ubaa8\ub4e0 \ud30c\uc77c \uc720\ud615(&F)",   // ## translatable: dialog item.
        /* 33 */   "\uc120\ud0dd\ud55c \ud30c\uc77c \uc720\ud615(&C)",   // ## translatable: dialog item.
        /* 34 */   "\ud30c\uc77c \uc720\ud615(&P):",  // ## translatable
        /* 35 */   "\uc635\uc158",  // ## translatable
    };
}
