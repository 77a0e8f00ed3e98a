/*
 * Helpers shared by the script runner's command-line style commands: the name the runner reports
 * as its module, and the joining of lines continued with a trailing dash.
 */
package oracle.dbtools.raptor.newscriptrunner;

/**
 * Command-line style helpers.
 */
public class SQLPLUS {
  /** Module name the runner registers for its session (SET APPINFO ON). */
  public static final String PRODUCT_NAME = "ScriptRunner";

  /**
   * Joins lines continued with a trailing "-": the dash and the line break become one space.
   * Example: "set echo -\non" gives "set echo  on".
   */
  public static String removeDashNewline(String sql) {
    if (sql == null) {
      return null;
    }
    return sql.replaceAll("-[ \t]*\r?\n", " ");
  }
}
