/*
 * Holds the fixed user-interface text for the loading and export wizard, and one shared page
 * reference. Callers read these constants directly, since every member is static. Some strings are
 * format patterns that expect String.format arguments, and others are prefixes that callers
 * complete with their own text. The single mutable field, wwpWelcome, is shared by every user of
 * the class.
 */
package oracle.spatial.georaster.tools.etl;

import oracle.bali.ewt.wizard.WelcomeWizardPage;

/**
 * Declared final and made up only of static members, so it serves purely as a holder of constants.
 */
public final class Messages {

  public static final String TABLE =  "Table";
  public static final String COLUMN = "Column";
  public static final String HOST_NAME = "Host name";
  public static final String PORT_NUMBER = "Port number";
  public static final String DATABASE_NAME = "Database name";
  public static final String USER_NAME    = "User name";
  public static final String PASSWORD     = "Password";

  public static final String LOAD_TO_GEORASTER    = "Load raster format into GeoRaster";
  public static final String EXTRACT_FROM_GEORASTER    = "Export GeoRaster to raster format";
  public static final String EXECUTE_BATCH_FILE ="Execute batch files";

  public static final String FORMAT       ="Format";
  public static final String CHOOSE_TABLE_COLUMN = "Choose table and column";
  public static final String SELECT_RASTER = "Select raster";
  public static final String SELECT = "Select";
  public static final String SELECT_LIST = "Selected list";
  public static final String OPTIONS = "Options";
  public static final String PROGRESS = "Progress";

  public static final String BATCH_FILES = "Batch file";
  public static final String FILE = "File";
  public static final String FILES = "Files";

  public static final String NULL = "";
  public static final String SELECT_ALL = "Select all";
  public static final String REMOVE = "Remove";
  public static final String EDIT = "Edit";
  public static final String ADD_BATCH = "Add batch";
  public static final String MULTIPLE_FILES = "Multiple files";
  public static final String DIRECTORY = "Directory";
  public static final String CREATE_OPTIONS = "Create options";
  /**
   * Takes two %s arguments, table first and then column. For example, String.format(EDIT_OPTIONS,
   * "T", "C") gives: Edit options  -  Table="T" Column="C".
   */
  public static final String EDIT_OPTIONS = "Edit options  -  Table=\"%s\" Column=\"%s\"";
  public static final String EXTRACTING_GEORASTER   = "Extracting GeoRaster to";
  public static final String LOADING_GEORASTER   = "Loading to GeoRaster";
  public static final String VALUES = "Values";
  public static final String APPLY_ALL = "Apply to all";
  public static final String SAVE_FILE = "Save file";
  /**
   * Takes one %s argument, the file name.
   */
  public static final String OVERWRITE_IT = "File %s alredy exist. Override it";
  public static final String CONFIRM = "Confirm";
  public static final String CANCEL = "Cancel";
  public static final String TABLE_OPERATION = "Table operation";

  public static final String UPDATE = "Update";
  public static final String INSERT = "Insert";
  public static final String EXECUTE = "Execute";
  public static final String INCOMPATIBLE_FORMAT = "Batch file output format incompatible with your loading option";
  public static final String INCOMPATIBLE_TABCOL = "Table/Column incompatible with previous selection";
  public static final String SAVE_BATCH = "Save";
  public static final String DESELECT_ALL = "Deselect";
  public static final String PROGRESS_REPORT = "Progress Report";
  public static final String EDTING_BATCH = "Edit Batch File";
  public static final String CHOOSE_TABLECOLUMN = "Choose Table and Column:";
  public static final String RUN_BATCH = "Run Batch Files";
  public static final String CHOOSE_OPTION = "Choose an option:";

  /**
   * Static and non-final, so it is null until assigned and is then shared across the whole
   * program.
   */
  public static WelcomeWizardPage wwpWelcome = null;

  /**
   * The messages from here on are prefixes. Note that NORECORD_FOUND already ends in a space, so
   * the appended detail should not add another.
   */
  public static final String NO_COMMANDS = "No commands on";
  public static final String ERROR_PARSING = "Error parsing";
  public static final String INCORRECT_REPLACEMENT = "Incorrect replacement string";
  public static final String  CANNOT_CONNECT = "Can't make a connection to DB";
  public static final String ERROR = "Error!";
  public static final String MISSING_VALUES = "Missing values for";
  public static final String CANNOT_FINDTABLE = "Can't find GeoRaster Tables on DB";
  /**
   * Takes one %s argument that is placed inside the parentheses.
   */
  public static final String EXECUTING_BATCH = "Executing batch script (%s)";
  public static final String NOITEM_SELECTED = "No item selected";
  public static final String NORECORD_FOUND = "No record found with ";
  public static final String JUSTONEWITH_SUBDATASET = "Select just one file if it has subdataset";

}
