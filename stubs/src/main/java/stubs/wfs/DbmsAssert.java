/*
 * Part of the database stand-in (no counterpart in the project): the database's input checking package
 * function DBMS_ASSERT.QUALIFIED_SQL_NAME as an H2 function, as the feature service console
 * (001 oracle.spatial.wfs.db.DBUtil) calls it before putting a table name into SQL text.
 */
package stubs.wfs;

import java.sql.SQLException;

/** Checks of names put into SQL text. */
public class DbmsAssert
{
  private static final String SIMPLE = "([A-Za-z][A-Za-z0-9_$#]*|\"[^\"]+\")";

  /** The name when it is a name or names joined by dots (with an optional @link); else ORA-44004. */
  public static String qualifiedSqlName(String name) throws SQLException
  {
    if (name == null || !name.trim().matches(SIMPLE + "(\\s*\\.\\s*" + SIMPLE + ")*(@" + SIMPLE + ")?"))
      throw new SQLException("ORA-44004: invalid qualified SQL name", "44004", 44004);
    return name;
  }
}
