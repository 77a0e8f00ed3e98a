/*
 * Helpers of the feature service: for the application server it runs in, and for writing documents,
 * reading CLOB values and list membership.
 */
package oracle.spatial.wfs;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.xml.parser.v2.XMLDocument;

/**
 * Application server helpers.
 */
public class WFSUtil
{
  /**
   * Drops the server's cached statement for the SQL text, so that the next prepare parses it
   * again (needed after a session change such as a workspace switch). The embedded servlet
   * container keeps no statement cache, so there is nothing to drop here.
   */
  public static void clearPreparedCallableStatementsfromWLS(Connection conn, String sql, boolean callable)
    throws SQLException
  {
  }

  /** The document as XML text. */
  public static String convertXMLToString(XMLDocument doc) throws IOException
  {
    StringWriter w = new StringWriter();
    doc.print(w);
    return w.toString();
  }

  /** The whole text of a CLOB value. */
  public static String clobToStr(Clob clob) throws SQLException, IOException
  {
    StringWriter w = new StringWriter();
    try (Reader r = clob.getCharacterStream())
    {
      char[] buf = new char[4096];
      for (int n; (n = r.read(buf)) > 0; )
        w.write(buf, 0, n);
    }
    return w.toString();
  }

  /** Whether the value is absent from the list. */
  public static boolean isNotIn(String value, ArrayList list)
  {
    return !list.contains(value);
  }
}
