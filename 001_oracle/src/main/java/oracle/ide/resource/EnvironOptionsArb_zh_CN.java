package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EnvironOptionsArb_zh_CN extends ArrayResourceBundle {
  /**
   * Index 0 is the title entry. The numbering continues through 39 without gaps, matching the 40
   * literals in the array below.
   */
  public static final int IDE_SETTINGS_TITLE                          =  0;
  public static final int LL_SYSTEM_FLAGS                             =  1;
  public static final int LL_SHOW_SPLASH_SCREEN                       =  2;
  public static final int LL_AUTORELOADEXTMOD                         =  3;
  public static final int LL_SILENTRELOAD                             =  4;
  public static final int LL_LAF                                      =  5;
  public static final int LL_LAF_THEME                                =  6;
  public static final int LL_REQUIRES_RESTART                         =  7;
  public static final int LL_SAVE_LOG                                 =  8;
  /**
   * Spelled exactly as in the sibling classes. A name that differed between languages would have
   * to be referenced per class.
   */
  public static final int LL_LOG_PREFFIX                              =  9;
  public static final int LL_BROWSE                                   = 10;
  public static final int LL_MAX_LOG_LINES                            = 11;
  public static final int LL_UNDO_LEVEL                               = 12;
  public static final int LL_SAVEBEFORECOMPILE                        = 13;
  public static final int LL_CLEAR_COMPILER_LOG_BEFORE_COMPILING      = 14;
  public static final int LL_SAVEONDEACTIVATION                       = 15;
  public static final int LL_SHOWCOMPILEPROGRESS                      = 16;
  /**
   * Entry 17 keeps its & mnemonic marker and letter in plain ASCII inside parentheses after the
   * escaped text, as do the other labels. The parentheses and letter are part of the stored
   * string.
   */
  public static final int LL_FLOATONTOP                               = 17;
  public static final int LL_ENCODING                                 = 18;
  /**
   * Entry 19 has its {0} slot written as plain ASCII between the escapes. The braces must stay
   * unescaped characters in this form for any code that looks for them to find them.
   */
  public static final int LL_USEDEFAULTENCODING                       = 19;
  public static final int LL_LINETERMINATOR                           = 20;
  public static final int LL_LINETERMINATOR_DETAIL                    = 21;
  public static final int LL_LINE_PLATFORM                            = 22;
  public static final int LL_LINE_WINDOWS                             = 23;
  public static final int LL_LINE_UNIX                                = 24;
  public static final int LL_LINE_MACINTOSH                           = 25;
  public static final int LL_LOGHREFCOLOR                             = 26;
  /**
   * Entries 22 to 25 mix escaped text with plain ASCII platform names in parentheses. Only the
   * non-ASCII part needs escaping.
   */
  public static final int LL_LOGSYSTEMOUTCOLOR                        = 27;
  public static final int LL_LOGSYSTEMERRCOLOR                        = 28;
  public static final int LL_LOGSYSTEMINCOLOR                         = 29;
  public static final int LL_BADLOGFILE_MESSAGE_TITLE                 = 30;
  /**
   * Entry 31 combines escaped text with ASCII punctuation, escaped double quotes, a {0} slot and a
   * \n\n paragraph break. The two paragraphs are stored as one string.
   */
  public static final int LL_BADLOGFILE_MESSAGE                       = 31;
  public static final int LL_NAVIGATION_LEVEL                         = 32;
  public static final int LL_RESETSKIPPEDMSG                          = 33;
  public static final int LL_VERIFYFILEDATA                           = 34;
  public static final int LL_CLEAN_PROJECT_BEFORE_REBUILD             = 35;
  public static final int LL_BADLOGFILELOCATION_MESSAGE_TITLE         = 36;
  /**
   * Entries 37 and 39 each start with an escaped double quote, then {0}, then the escaped message.
   * Their titles are at 36 and 38.
   */
  public static final int LL_BADLOGFILELOCATION_MESSAGE_FMT           = 37;
  public static final int LL_BADLOGFILEPATH_MESSAGE_TITLE             = 38;
  public static final int LL_BADLOGFILEPATH_MESSAGE_FMT               = 39;


  private static final Object[] contents = {
    "\u9996\u9009\u9879",
    "\u7cfb\u7edf\u6807\u8bb0",
    "\u542f\u52a8\u65f6\u663e\u793a\u542f\u52a8\u5c4f\u5e55(&W)",
    "\u81ea\u52a8\u91cd\u65b0\u52a0\u8f7d\u5916\u90e8\u4fee\u6539\u7684\u6587\u4ef6(&A)",
    "\u5982\u679c\u6587\u4ef6\u672a\u4fee\u6539\u5219\u81ea\u52a8\u91cd\u65b0\u52a0\u8f7d(&S)",
    "\u5916\u89c2(&L):",
    "\u4e3b\u9898(&M):",
    "\u91cd\u65b0\u542f\u52a8\u540e\u5e94\u7528\u7684\u5916\u89c2\u66f4\u6539",
    "\u5c06\u65e5\u5fd7\u4fdd\u5b58\u5230\u6587\u4ef6(&F)",
    "\u65e5\u5fd7\u76ee\u5f55(&D):",
    "\u6d4f\u89c8(&B)...",
    "\u6700\u5927\u65e5\u5fd7\u884c\u6570(&M):",
    "\u64a4\u6d88\u7ea7\u522b(&U):",
    "\u7f16\u8bd1\u524d\u5168\u90e8\u4fdd\u5b58(&V)",
    "\u7f16\u8bd1\u524d\u6e05\u9664\u7f16\u8bd1\u5668\u65e5\u5fd7(&B)",
    "\u505c\u7528\u6216\u9000\u51fa\u65f6\u5168\u90e8\u4fdd\u5b58(&D)",
    "\u663e\u793a\u7f16\u8bd1\u8fdb\u5ea6(&O)",
    "\u53ef\u505c\u9760\u7a97\u53e3\u603b\u5728\u6700\u524d\u9762(&T)",
    "\u7f16\u7801(&E):",
    "\u4f7f\u7528\u9ed8\u8ba4\u7f16\u7801 ({0})(&C)",
    "\u884c\u7ec8\u6b62\u7b26(&T):",
    "\u4ec5\u5e94\u7528\u4e8e\u65b0\u6587\u4ef6",
    "\u5e73\u53f0\u9ed8\u8ba4",
    "\u56de\u8f66\u548c\u6362\u884c (Windows)",
    "\u6362\u884c (Unix/Mac)",
    "\u56de\u8f66",
    "\u8d85\u94fe\u63a5\u989c\u8272(&Y):",
    "\u7a0b\u5e8f\u8f93\u51fa\u989c\u8272(&O):",
    "\u7a0b\u5e8f\u9519\u8bef\u989c\u8272(&E):",
    "\u7a0b\u5e8f\u8f93\u5165\u989c\u8272(&I):",
    "\u65e0\u6cd5\u6253\u5f00\u65e5\u5fd7\u6587\u4ef6",
    "\u65e0\u6cd5\u6253\u5f00\u65e5\u5fd7\u6587\u4ef6 \"{0}\"; \u8def\u5f84\u53ef\u80fd\u65e0\u6cd5\u8bbf\u95ee\u3002\n\n\"\u65e5\u5fd7\u76ee\u5f55\" \u8bbe\u7f6e\u5fc5\u987b\u6307\u5411\u6709\u6548\u7684\u4f4d\u7f6e\u3002\u8981\u66f4\u6539\u6b64\u8bbe\u7f6e, \u8bf7\u4ece\u201c\u5de5\u5177\u201d\u83dc\u5355\u4e2d\u9009\u62e9\u201c\u9996\u9009\u9879\u201d, \u7136\u540e\u5bfc\u822a\u5230\u201c\u73af\u5883\u201d>\u201c\u65e5\u5fd7\u201d\u8bbe\u7f6e\u3002",
    "\u5bfc\u822a\u7ea7\u522b(&N):",
    "\u91cd\u7f6e\u8df3\u8fc7\u7684\u6d88\u606f(&R)",
    "\u542f\u52a8\u65f6\u68c0\u67e5\u5916\u90e8\u4fee\u6539\u7684\u6587\u4ef6(&F)",
    "\u91cd\u5efa\u9879\u76ee\u4e4b\u524d\u6e05\u9664\u9879\u76ee(&R)",
    "\u65e0\u6cd5\u8bbf\u95ee\u65e5\u5fd7\u76ee\u5f55",
    "\"{0}\" \u4e0d\u662f\u6709\u6548\u7684\u6587\u4ef6\u5939; \u8def\u5f84\u53ef\u80fd\u5305\u542b\u975e\u6cd5\u5b57\u7b26\u6216\u4e0d\u53ef\u8bbf\u95ee\u3002",
    "\u65e5\u5fd7\u6587\u4ef6\u8def\u5f84\u65e0\u6548",
    "\"{0}\" \u4e0d\u662f\u6709\u6548\u7684\u6587\u4ef6\u5939; \u8def\u5f84\u53ef\u80fd\u5305\u542b\u975e\u6cd5\u5b57\u7b26\u3002"
  };

  /**
   * Returns the shared static array itself, so every caller sees the same 40 strings, and a write
   * to an element would be visible to all of them.
   */
  protected Object[] getContents() {
    return contents;
  }
}
