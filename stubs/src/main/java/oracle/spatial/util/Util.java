/*
 * Stand-in for the spatial library's utilities (package oracle.spatial.util), with the member its
 * callers use: checking a name before it is joined into SQL text.
 */
package oracle.spatial.util;

import java.sql.SQLException;

/**
 * SQL name checks.
 */
public class Util
{
  /**
   * Returns the name when it is a simple SQL name (letter first, then letters, digits, _, $, #)
   * or a double-quoted name without quotes inside, of at most maxLen characters (quotes not
   * counted); otherwise throws. Null stays null.
   */
  public static String checkSQLName(String name, int maxLen) throws SQLException
  {
    if (name == null)
      return null;
    String n = name.trim();
    boolean quoted = n.length() >= 2 && n.startsWith("\"") && n.endsWith("\"");
    String inner = quoted ? n.substring(1, n.length() - 1) : n;
    boolean ok = quoted ? inner.length() > 0 && inner.indexOf('"') < 0 && inner.indexOf('\0') < 0
                        : inner.matches("[A-Za-z][A-Za-z0-9_$#]*");
    if (!ok || inner.length() > maxLen)
      throw new SQLException("Invalid SQL name: " + name);
    return n;
  }
}
