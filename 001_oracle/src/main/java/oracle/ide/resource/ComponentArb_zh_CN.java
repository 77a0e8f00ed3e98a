/*
 * Provides the zh_CN variant of the same 42-entry table: four icon paths followed by translated
 * labels, titles and messages, all looked up by int position. The constants start at UP_ICON = 0
 * and each adds one to the one before, so their values and the array order must move together. The
 * only behaviour is getContents, which returns the static array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and holding no instance state; every instance serves the same static data.
 */
public final  class ComponentArb_zh_CN extends ArrayResourceBundle {


    
    /**
     * The first four keys, 0 to 3, hold slash-rooted image resource paths that are not translated.
     */
    public static final int UP_ICON = 0;
    
    public static final int DOWN_ICON = UP_ICON + 1;
    
    public static final int DISABLED_UP_ICON = DOWN_ICON + 1;
    
    public static final int DISABLED_DOWN_ICON = DISABLED_UP_ICON + 1;
    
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
     * Resolves to 15; its entry wraps {0} in literal double quotes, written as \" inside the Java
     * string.
     */
    public static final int MSG_BAD_URL = BUTTON_EDIT_ENTRY + 1;
    
    public static final int ADD_URL_TITLE = MSG_BAD_URL + 1;
    
    public static final int LABEL_NEW_URL = ADD_URL_TITLE + 1;
    
    public static final int TITLE_BROWSE = LABEL_NEW_URL + 1;
    
    public static final int NEWFILE_LABEL_DIRECTORY = TITLE_BROWSE + 1;
    
    public static final int NEWFILE_LABEL_BROWSE = NEWFILE_LABEL_DIRECTORY + 1;
    
    public static final int NEWFILE_LABEL_FILE = NEWFILE_LABEL_BROWSE + 1;
    
    public static final int NEWFILE_LABEL_WORKSPACE = NEWFILE_LABEL_FILE + 1;
    
    public static final int NEWFILE_LABEL_PROJECT = NEWFILE_LABEL_WORKSPACE + 1;
    
    /**
     * Resolves to 24; entries 24 to 26 are dialog titles carrying no placeholders or mnemonics.
     */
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
    
    public static final int NEWFILE_MSG_CONFIRM_OVERWRITE = NEWFILE_MSG_FILE_IS_READ_ONLY + 1;
    
    public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN = NEWFILE_MSG_CONFIRM_OVERWRITE + 1;
    
    /**
     * Resolves to 33, whose entry is just {0} followed by an ellipsis, the same as in the other
     * component tables.
     */
    public static final int NEWFILE_MSG_TOO_LONG_FILENAME = NEWFILE_MSG_NEWFILE_ALREADY_OPEN + 1;
    
    public static final int NEWFILE_MSG_NEED_NEWFILE_NAME = NEWFILE_MSG_TOO_LONG_FILENAME + 1;
    
    public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR = NEWFILE_MSG_NEED_NEWFILE_NAME + 1;
    
    public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE = NEWFILE_MSG_FILENAME_PATH_SEPARATOR + 1;
    
    public static final int NEWFILE_MSG_CANNOT_CREATE_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE + 1;
    
    public static final int NEWFILE_DIRECTORY_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE + 1;
    
    public static final int FILE = NEWFILE_DIRECTORY_FILE + 1;
    
    public static final int CHECKBOX_LIST_SELECT_ALL = FILE + 1;
    
    /**
     * Last key, 41; the array below ends with its entry, so a new key chained from here needs one
     * element appended.
     */
    public static final int CHECKBOX_LIST_DESELECT_ALL = CHECKBOX_LIST_SELECT_ALL + 1;


    
    /**
     * Hands back the shared static array, not a copy, so the 42 elements seen by callers are the
     * ones declared below.
     */
    protected Object[] getContents()
{
return contents;
}


/**
 * Element N belongs to the constant whose value is N. Mnemonics are written as an ampersand inside
 * trailing parentheses, for example (&R) on entry 10 and (&A) on entries 6, 12 and 22, rather than
 * inline as in the Portuguese table.
 */
static final private Object[] contents = {
    "/oracle/ide/icons/images/ShuttleOrderUp.gif", 
    "/oracle/ide/icons/images/ShuttleOrderDown.gif", 
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif", 
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif", 
    "\u4E0A\u79FB", 
    "\u4E0B\u79FB", 
    "\u6DFB\u52A0\u8DEF\u5F84(&A)...", 
    "\u6DFB\u52A0\u8DEF\u5F84", 
    "\u6DFB\u52A0 ZIP/JAR(&Z)...", 
    "\u6DFB\u52A0 ZIP/JAR", 
    "\u5220\u9664(&R)", 
    "\u5F52\u6863\u6587\u4EF6", 
    "\u6DFB\u52A0\u6761\u76EE(&A)...", 
    "\u6DFB\u52A0 URL(&U)...", 
    "\u7F16\u8F91\u6761\u76EE(&E)...", 
    "\"{0}\" \u4E0D\u662F\u6709\u6548\u7684 URL\u3002", 
    "\u6DFB\u52A0 URL", 
    "\u8F93\u5165\u65B0 URL(&U):", 
    "\u9009\u62E9\u8DEF\u5F84\u6761\u76EE", 
    "\u76EE\u5F55(&D):", 
    "\u6D4F\u89C8(&R)...", 
    "\u6587\u4EF6\u540D(&F):", 
    "\u5E94\u7528\u7A0B\u5E8F\u540D(&A):", 
    "\u9879\u76EE\u540D(&P):", 
    "\u76EE\u5F55\u540D\u65E0\u6548", 
    "\u6587\u4EF6\u540D\u65E0\u6548", 
    "\u786E\u8BA4\u8986\u76D6", 
    "\"{0}\" \u4E0D\u662F\u6709\u6548\u7684\u76EE\u5F55\u540D\u3002", 
    "\u9700\u8981\u63D0\u4F9B\u6709\u6548\u7684\u76EE\u5F55\u540D\u3002", 
    "{0} {1} \u65E0\u6548\u3002\u8DEF\u5F84\u53EF\u80FD\u5305\u542B\u975E\u6CD5\u5B57\u7B26, \u4E5F\u53EF\u80FD\u592A\u957F\u6216\u4E0D\u53EF\u8BBF\u95EE\u3002", 
    "\u6587\u4EF6 \"{0}\" \u662F\u53EA\u8BFB\u7684\u3002", 
    "{0} \"{1}\" \u5DF2\u5B58\u5728\u3002\u662F\u5426\u5C06\u5176\u8986\u76D6?", 
    "{0} \"{1}\" \u5F53\u524D\u5DF2\u6253\u5F00, \u65E0\u6CD5\u88AB\u8986\u76D6\u3002", 
    "{0}...", 
    "\u9700\u8981\u63D0\u4F9B\u6709\u6548\u7684\u6587\u4EF6\u540D\u3002", 
    "\u6587\u4EF6\u540D\u4E0D\u80FD\u5305\u542B\u8DEF\u5F84\u5206\u9694\u7B26\u3002", 
    "\u65E0\u6CD5\u521B\u5EFA\u6587\u4EF6", 
    "\u65E0\u6CD5\u521B\u5EFA {0} \"{1}\"\u3002\u8BF7\u786E\u4FDD\u6587\u4EF6\u540D\u6709\u6548\u5E76\u68C0\u67E5\u6587\u4EF6\u53CA\u5176\u7236\u76EE\u5F55\u7684\u6743\u9650\u3002", 
    "\u76EE\u5F55\u540D", 
    "\u6587\u4EF6", 
    "\u5168\u9009(&S)", 
    "\u5168\u90E8\u4E0D\u9009(&D)", 
};
}
