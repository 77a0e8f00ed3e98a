/*
 * Supplies the script runner's localized texts by key. Each public constant is a key whose value
 * is its own name. The static accessors pass that key to one shared instance, built over the
 * bundle named by BUNDLE_NAME, and that instance answers through the getStringImpl, formatImpl,
 * getImageImpl, getIconImpl and getIntegerImpl methods it inherits from MessagesBase. Apart from
 * that single instance no state is kept, so the accessors can be called in any order.
 * Substitution, for example, formats LINE_COMMAND_ERR with a line number, the original SQL and the
 * INVALID_SUBSTITUTION text.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.awt.Image;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

/**
 * reference messages class associated with reference property bundle
 * ScriptRunnerDbArb.properties
 */
public class ScriptRunnerDbArb extends MessagesBase
{
  /**
   * Each value is the exact key looked up in the bundle, so it is the string, not the Java name,
   * that must match the properties entry. A constant can be renamed freely, but editing its string
   * detaches every use of it from its bundle entry.
   */
  public static final String DISPLAY_NULL = "DISPLAY_NULL";
  public static final String QUOTEMISMATCH = "QUOTEMISMATCH";
  public static final String ENTER_NAME = "ENTER_NAME";
  public static final String COPY_ARRAY = "COPY_ARRAY";
  public static final String FAILURE_RETRY = "FAILURE_RETRY";
  public static final String CONNECTED = "CONNECTED";
  public static final String COMPILED = "COMPILED";
  public static final String ROLLED_BACK = "ROLLED_BACK";
  public static final String OCI_FAILED_TRYING_THIN = "OCI_FAILED_TRYING_THIN";
  public static final String UNDEFINED_SYMBOL = "UNDEFINED_SYMBOL";
  public static final String INSERTED = "INSERTED";
  public static final String IO_ERROR = "IO_ERROR";
  public static final String CONNECTION_FAILED_RETRY = "CONNECTION_FAILED_RETRY";
  public static final String FAILED_TO_VALIDATE_USER = "FAILED_TO_VALIDATE_USER";
  public static final String PASSWORD_FOR = "PASSWORD_FOR";
  public static final String COPY_NUMBER_OF_ROWS = "COPY_NUMBER_OF_ROWS";
  public static final String COPY_ROWS_COMMITED = "COPY_ROWS_COMMITED";
  public static final String ALTERED = "ALTERED";
  /**
   * Substitution fetches this with getString and passes it as the third argument of
   * LINE_COMMAND_ERR when a substitution reference turns out to have an empty name.
   */
  public static final String INVALID_SUBSTITUTION = "INVALID_SUBSTITUTION";
  public static final String COPY_SYNTAX_ERROR = "COPY_SYNTAX_ERROR";
  public static final String DISPLAY_ARGUMENT_NAME = "DISPLAY_ARGUMENT_NAME";
  public static final String COPY_UNSUPPORTED_NATIONAL = "COPY_UNSUPPORTED_NATIONAL";
  public static final String FAILED_TO_ALTER_USER = "FAILED_TO_ALTER_USER";
  public static final String ENTER_VALUE = "ENTER_VALUE";
  public static final String SUCCEEDED = "SUCCEEDED";
  public static final String RESTRICTED_COMMAND = "RESTRICTED_COMMAND";
  public static final String COPY_COMMIT = "COPY_COMMIT";
  public static final String ANALYZED = "ANALYZED";
  public static final String UNKNOWN_COMMAND = "UNKNOWN_COMMAND";
  public static final String NOROWS_SELECTED = "NOROWS_SELECTED";
  public static final String COPY_UNLIMITED_LONG = "COPY_UNLIMITED_LONG";
  public static final String SQL_ERROR = "SQL_ERROR";
  public static final String NEW_PASSWORD_FOR = "NEW_PASSWORD_FOR";
  public static final String COPY_DEFAULT = "COPY_DEFAULT";
  public static final String MERGED = "MERGED";
  public static final String COPY_EITHER_FROM_OR_TO = "COPY_EITHER_FROM_OR_TO";
  public static final String SQL_COMMAND = "SQL_COMMAND";
  public static final String PASSWORDS_DO_NOT_MATCH = "PASSWORDS_DO_NOT_MATCH";
  public static final String UNKNOWN_TABLE = "UNKNOWN_TABLE";
  public static final String COMMITED = "COMMITED";
  public static final String UNABLE_TO_OPEN_FILE = "UNABLE_TO_OPEN_FILE";
  public static final String ERROR_ON = "ERROR_ON";
  /**
   * The key string is split across two lines only for length; the value still equals the
   * constant's name exactly.
   */
  public static final String INVALID_INPUT_FOR_FORMAT_REENTER_OR_CANCEL = 
    "INVALID_INPUT_FOR_FORMAT_REENTER_OR_CANCEL";
  public static final String CREATED = "CREATED";
  public static final String COPY_FAILED_TO_LOCK_CONNECTION = "COPY_FAILED_TO_LOCK_CONNECTION";
  public static final String COPY_LONG = "COPY_LONG";
  public static final String UNDECLARED_VARIABLE = "UNDECLARED_VARIABLE";
  public static final String DISPLAY_TYPE = "DISPLAY_TYPE";
  public static final String DEFINE_REQUIRES_VALUE = "DEFINE_REQUIRES_VALUE";
  public static final String DISPLAY_DEFAULT = "DISPLAY_DEFAULT";
  public static final String TNS_ADMIN_ENTRY = "TNS_ADMIN_ENTRY";
  public static final String PASSWORD_CHANGED = "PASSWORD_CHANGED";
  public static final String UNSUPPORTED_COMMAND_ARG = "UNSUPPORTED_COMMAND_ARG";
  public static final String SQLPLUS_COMMAND_USAGE = "SQLPLUS_COMMAND_USAGE";
  public static final String TRUNCATED = "TRUNCATED";
  public static final String ZERO_LNSIZE = "ZERO_LNSIZE";
  public static final String ENTER_PASSWORD = "ENTER_PASSWORD";
  public static final String DISPLAY_NAME = "DISPLAY_NAME";
  public static final String COPY_UNKNOWN = "COPY_UNKNOWN";
  public static final String COPY_COMMIT_WHEN_DONE = "COPY_COMMIT_WHEN_DONE";
  public static final String COPY_DEFAULT_HOST = "COPY_DEFAULT_HOST";
  public static final String INVALID_NAME_COMMAND = "INVALID_NAME_COMMAND";
  public static final String ILLEGAL_VARIABLE = "ILLEGAL_VARIABLE";
  public static final String COPY_CONNECTION_FAILED = "COPY_CONNECTION_FAILED";
  public static final String ACTION_RESULT = "ACTION_RESULT";
  /**
   * SUBSTITUTIONOLD and SUBSTITUTIONNEW are read with getString and placed in front of the command
   * text before and after substitution when verify is on. The caller adds the newline after each
   * text itself.
   */
  public static final String SUBSTITUTIONOLD = "SUBSTITUTIONOLD";
  public static final String NEW_PASSWORD = "NEW_PASSWORD";
  public static final String WAITING_FOR_THREAD = "WAITING_FOR_THREAD";
  /**
   * Formatted with three arguments in this order: the command's start line plus one, the original
   * SQL, and an already looked-up message text.
   */
  public static final String LINE_COMMAND_ERR = "LINE_COMMAND_ERR";
  public static final String COPY_ROWS_SELECTED = "COPY_ROWS_SELECTED";
  public static final String CANNOT_DESCRIBE_ERROR = "CANNOT_DESCRIBE_ERROR";
  public static final String FAILED = "FAILED";
  public static final String SUBSTITUTIONNEW = "SUBSTITUTIONNEW";
  public static final String PROMPT_STRING_NOT_FOUND = "PROMPT_STRING_NOT_FOUND";
  public static final String LINE_COL_COMMAND_ERR = "LINE_COL_COMMAND_ERR";
  public static final String DROPPED = "DROPPED";
  public static final String NAME_ENTRY = "NAME_ENTRY";
  public static final String PURGED = "PURGED";
  public static final String DATABASE_ENTRY = "DATABASE_ENTRY";
  public static final String COPY_TABLE_CREATED = "COPY_TABLE_CREATED";
  public static final String COPY_NUMBER_OF_COLUMNS_MISMATCH = "COPY_NUMBER_OF_COLUMNS_MISMATCH";
  public static final String SQLPLUS_COMMAND_SKIPPED = "SQLPLUS_COMMAND_SKIPPED";
  public static final String NEW_PASSWORD_AGAIN = "NEW_PASSWORD_AGAIN";
  public static final String SQLPLUS_COMMAND_SKIPPED_ONLY_COLUMN_NEW_VAL = "SQLPLUS_COMMAND_SKIPPED_ONLY_COLUMN_NEW_VAL";
  public static final String COPY_ROWS_INSERTED = "COPY_ROWS_INSERTED";
  public static final String CONNECTION_FAILED = "CONNECTION_FAILED";
  public static final String DELETED = "DELETED";
  public static final String COPY_DESTINATION_DOES_EXIST = "COPY_DESTINATION_DOES_EXIST";
  public static final String SELECTED = "SELECTED";
  public static final String COPY_DESTINATION_DOES_NOT_EXIST = "COPY_DESTINATION_DOES_NOT_EXIST";
  public static final String PASSWORD_ENTRY = "PASSWORD_ENTRY";
  public static final String ACCEPT_STATEMENT_MUST_SPECIFY = "ACCEPT_STATEMENT_MUST_SPECIFY";
  public static final String ILLEGAL_USAGE = "ILLEGAL_USAGE";
  public static final String MALFORMED_EXECUTE_CONTENT = "MALFORMED_EXECUTE_CONTENT";
  public static final String UNKNOWN_COMMAND_ARG = "UNKNOWN_COMMAND_ARG";
  public static final String UPDATED = "UPDATED";
  public static final String UNKNOWN_SAVEPOINT = "UNKNOWN_SAVEPOINT";
  /**
   * Title of the input dialog that Substitution shows when a variable has no stored value. The
   * variable name followed by a colon goes into the dialog's message, not into this title.
   */
  public static final String ENTER_SUBSTITUTION_VARIABLE = "ENTER_SUBSTITUTION_VARIABLE";

  /**
   * Fully qualified base name, matching this class's own package and name. The constructor hands
   * it to MessagesBase together with this class's class loader, so the bundle is expected
   * alongside this class.
   */
  private static final String BUNDLE_NAME = "oracle.dbtools.raptor.newscriptrunner.ScriptRunnerDbArb";
  /**
   * Created eagerly when the class is initialised, so the first use of any static accessor builds
   * the one instance. The constructor is private, so no other instance is ever made and every
   * accessor reads from this one.
   */
  private static final ScriptRunnerDbArb INSTANCE = new ScriptRunnerDbArb();

  private ScriptRunnerDbArb()
  {
    super(BUNDLE_NAME, ScriptRunnerDbArb.class.getClassLoader());
  }

  /**
   * A plain lookup of a key's text; whatever getStringImpl gives is returned, with no placeholder
   * formatting applied.
   */
  public static String getString(String key)
  {
    return INSTANCE.getStringImpl(key);
  }

  /**
   * A shorter alias that routes through getString, so both methods always return the same text for
   * the same key.
   */
  public static String get(String key)
  {
    return ScriptRunnerDbArb.getString(key);
  }

  /**
   * The image, icon and integer lookups use the same bundle and the same key scheme as the text
   * lookups.
   */
  public static Image getImage(String key)
  {
    return INSTANCE.getImageImpl(key);
  }

  /**
   * Takes the key plus varargs. Substitution passes an explicit Object array, which Java spreads
   * as the argument list, so LINE_COMMAND_ERR receives three separate arguments rather than one
   * array.
   */
  public static String format(String key, Object... arguments)
  {
    return INSTANCE.formatImpl(key, arguments);
  }

  public static Icon getIcon(String key)
  {
    return INSTANCE.getIconImpl(key);
  }

  /**
   * Returns whatever getIntegerImpl yields for the key, passed through the shared instance like
   * the other lookups.
   */
  public static Integer getInteger(String key)
  {
    return INSTANCE.getIntegerImpl(key);
  }
}
