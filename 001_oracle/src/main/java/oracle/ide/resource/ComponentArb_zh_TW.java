/*
 * Supplies the zh_TW variant of the component table: 42 positional entries, the first four image
 * paths and the rest translated text, selected by int constants. UP_ICON starts at 0 and each
 * later key is its predecessor plus one, which ties every constant to one slot in the contents
 * array. getContents exposes that array and is the class's only method.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, with only static data; the zh_TW suffix in the class name is what sets it apart from the
 * other variants, since the keys and icon paths match them.
 */
public final  class ComponentArb_zh_TW extends ArrayResourceBundle {


    
    /**
     * Entries 0 to 3 are the same four image paths used by the other component tables shown.
     */
    public static final int UP_ICON = 0;
    
    public static final int DOWN_ICON = UP_ICON + 1;
    
    public static final int DISABLED_UP_ICON = DOWN_ICON + 1;
    
    public static final int DISABLED_DOWN_ICON = DISABLED_UP_ICON + 1;
    
    /**
     * Resolves to 4, the first translated entry; the mapping from here to the end is purely
     * positional, with no key stored alongside each value.
     */
    public static final int BUTTON_UP_TOOLTIP = DISABLED_DOWN_ICON + 1;
    
    public static final int BUTTON_DOWN_TOOLTIP = BUTTON_UP_TOOLTIP + 1;
    
    public static final int BUTTON_ADD_PATH = BUTTON_DOWN_TOOLTIP + 1;
    
    public static final int TITLE_ADD_PATH = BUTTON_ADD_PATH + 1;
    
    public static final int BUTTON_ADD_ARCHIVE = TITLE_ADD_PATH + 1;
    
    public static final int TITLE_ADD_ARCHIVE = BUTTON_ADD_ARCHIVE + 1;
    
    public static final int BUTTON_REMOVE = TITLE_ADD_ARCHIVE + 1;
    
    public static final int ARCHIVE_FILTER_LABEL = BUTTON_REMOVE + 1;
    
    public static final int BUTTON_ADD_ENTRY = ARCHIVE_FILTER_LABEL + 1;
    
    public static final int BUTTON_ADD_URL = BUTTON_ADD_ENTRY + 1;
    
    public static final int BUTTON_EDIT_ENTRY = BUTTON_ADD_URL + 1;
    
    /**
     * Resolves to 15; its entry places {0} inside escaped double quotes and keeps the word URL in
     * ASCII.
     */
    public static final int MSG_BAD_URL = BUTTON_EDIT_ENTRY + 1;
    
    public static final int ADD_URL_TITLE = MSG_BAD_URL + 1;
    
    public static final int LABEL_NEW_URL = ADD_URL_TITLE + 1;
    
    public static final int TITLE_BROWSE = LABEL_NEW_URL + 1;
    
    public static final int NEWFILE_LABEL_DIRECTORY = TITLE_BROWSE + 1;
    
    public static final int NEWFILE_LABEL_BROWSE = NEWFILE_LABEL_DIRECTORY + 1;
    
    public static final int NEWFILE_LABEL_FILE = NEWFILE_LABEL_BROWSE + 1;
    
    public static final int NEWFILE_LABEL_WORKSPACE = NEWFILE_LABEL_FILE + 1;
    
    /**
     * Keys 19 to 23 are field labels; entries 19, 21, 22 and 23 end with a colon after their
     * mnemonic group.
     */
    public static final int NEWFILE_LABEL_PROJECT = NEWFILE_LABEL_WORKSPACE + 1;
    
    public static final int NEWFILE_MSG_DIRECTORY_ERROR_TITLE = NEWFILE_LABEL_PROJECT + 1;
    
    public static final int NEWFILE_MSG_FILE_ERROR_TITLE = NEWFILE_MSG_DIRECTORY_ERROR_TITLE + 1;
    
    public static final int NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE = NEWFILE_MSG_FILE_ERROR_TITLE + 1;
    
    public static final int NEWFILE_MSG_INVALID_DIRECTORY_NAME = NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE + 1;
    
    public static final int NEWFILE_MSG_NULL_DIRECTORY_NAME = NEWFILE_MSG_INVALID_DIRECTORY_NAME + 1;
    
    /**
     * Resolves to 29; its message takes two arguments in order, {0} then {1}.
     */
    public static final int INVALID_PATH = NEWFILE_MSG_NULL_DIRECTORY_NAME + 1;
    
    public static final int NEWFILE_MSG_FILE_IS_READ_ONLY = INVALID_PATH + 1;
    
    /**
     * Resolves to 31; entries 31, 32 and 37 all quote {1} while leaving {0} unquoted before it.
     */
    public static final int NEWFILE_MSG_CONFIRM_OVERWRITE = NEWFILE_MSG_FILE_IS_READ_ONLY + 1;
    
    public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN = NEWFILE_MSG_CONFIRM_OVERWRITE + 1;
    
    public static final int NEWFILE_MSG_TOO_LONG_FILENAME = NEWFILE_MSG_NEWFILE_ALREADY_OPEN + 1;
    
    public static final int NEWFILE_MSG_NEED_NEWFILE_NAME = NEWFILE_MSG_TOO_LONG_FILENAME + 1;
    
    public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR = NEWFILE_MSG_NEED_NEWFILE_NAME + 1;
    
    public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE = NEWFILE_MSG_FILENAME_PATH_SEPARATOR + 1;
    
    public static final int NEWFILE_MSG_CANNOT_CREATE_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE + 1;
    
    public static final int NEWFILE_DIRECTORY_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE + 1;
    
    /**
     * Resolves to 39; entries 38 and 39 carry no placeholder or mnemonic.
     */
    public static final int FILE = NEWFILE_DIRECTORY_FILE + 1;
    
    public static final int CHECKBOX_LIST_SELECT_ALL = FILE + 1;
    
    /**
     * Final key, 41; the contents array must end with its value so the count stays at 42.
     */
    public static final int CHECKBOX_LIST_DESELECT_ALL = CHECKBOX_LIST_SELECT_ALL + 1;


    
    /**
     * Returns the one static array directly; callers get the same elements every time.
     */
    protected Object[] getContents()
{
return contents;
}


/**
 * Order is the only link to the keys above, so entries must never be reordered on their own.
 * Mnemonic letters appear as (&X) after the text, for example (&S) on entry 40 and (&D) on entry
 * 41.
 */
static final private Object[] contents = {
    "/oracle/ide/icons/images/ShuttleOrderUp.gif", 
    "/oracle/ide/icons/images/ShuttleOrderDown.gif", 
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif", 
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif", 
    "\u4E0A\u79FB", 
    "\u4E0B\u79FB", 
    "\u65B0\u589E\u8DEF\u5F91(&A)...", 
    "\u65B0\u589E\u8DEF\u5F91", 
    "\u65B0\u589E ZIP/JAR(&Z)...", 
    "\u65B0\u589E ZIP/JAR...", 
    "\u79FB\u9664(&R)", 
    "\u5B58\u6A94\u6A94\u6848", 
    "\u65B0\u589E\u9805\u76EE(&A)...", 
    "\u65B0\u589E URL(&U)...", 
    "\u7DE8\u8F2F\u9805\u76EE(&E)...", 
    "\"{0}\" \u4E0D\u662F\u6709\u6548\u7684 URL.", 
    "\u65B0\u589E URL", 
    "\u8F38\u5165\u65B0 URL(&U):", 
    "\u9078\u53D6\u8DEF\u5F91\u9805\u76EE", 
    "\u76EE\u9304(&D):", 
    "\u700F\u89BD(&R)...", 
    "\u6A94\u6848\u540D\u7A31(&F):", 
    "\u61C9\u7528\u7A0B\u5F0F\u540D\u7A31(&A):", 
    "\u5C08\u6848\u540D\u7A31(&P):", 
    "\u7121\u6548\u7684\u76EE\u9304\u540D\u7A31", 
    "\u7121\u6548\u7684\u6A94\u6848\u540D\u7A31", 
    "\u78BA\u8A8D\u8986\u5BEB", 
    "\"{0}\" \u4E0D\u662F\u6709\u6548\u7684\u76EE\u9304\u540D\u7A31.", 
    "\u9700\u8981\u6709\u6548\u7684\u76EE\u9304\u540D\u7A31.", 
    "{0} {1} \u7121\u6548. \u8DEF\u5F91\u53EF\u80FD\u5305\u542B\u7121\u6548\u7684\u5B57\u5143, \u53EF\u80FD\u592A\u9577\u6216\u7121\u6CD5\u5B58\u53D6.", 
    "\u6A94\u6848 \"{0}\" \u662F\u552F\u8B80\u7684.", 
    "{0} \"{1}\" \u5B58\u5728. \u8981\u8986\u5BEB\u5B83?", 
    "{0} \"{1}\" \u76EE\u524D\u8655\u65BC\u958B\u555F\u72C0\u614B, \u7121\u6CD5\u8986\u5BEB.", 
    "{0}...", 
    "\u9700\u8981\u6709\u6548\u7684\u6A94\u6848\u540D\u7A31.", 
    "\u6A94\u6848\u540D\u7A31\u4E0D\u80FD\u5305\u542B\u8DEF\u5F91\u5340\u9694\u7B26\u865F.", 
    "\u7121\u6CD5\u5EFA\u7ACB\u6A94\u6848", 
    "\u7121\u6CD5\u5EFA\u7ACB {0} \"{1}\". \u8ACB\u78BA\u8A8D\u6A94\u6848\u540D\u7A31\u662F\u5426\u6709\u6548, \u4E26\u6AA2\u67E5\u6A94\u6848\u53CA\u5176\u7236\u9805\u76EE\u9304\u7684\u6B0A\u9650,", 
    "\u76EE\u9304\u540D\u7A31", 
    "\u6A94\u6848", 
    "\u5168\u9078(&S)", 
    "\u53D6\u6D88\u5168\u9078(&D)", 
};
}
