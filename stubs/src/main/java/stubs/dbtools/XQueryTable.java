/*
 * Part of the database driver stand-in: the XMLTABLE table function over an XQuery text (what the
 * script runner's XQUERY command selects from), evaluated with Saxon-HE; one row an item, in the
 * column COLUMN_VALUE.
 */
package stubs.dbtools;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.XdmItem;

import org.h2.tools.SimpleResultSet;

public class XQueryTable
{
  /** The items the query returns, as text. */
  public static ResultSet run(Connection conn, String query) throws Exception
  {
    SimpleResultSet rs = new SimpleResultSet();
    rs.addColumn("COLUMN_VALUE", Types.VARCHAR, Integer.MAX_VALUE, 0);
    if (conn.getMetaData().getURL().equals("jdbc:columnlist:connection"))
      return rs;
    for (XdmItem item : new Processor(false).newXQueryCompiler().compile(query).load().evaluate())
      rs.addRow(item.getStringValue());
    return rs;
  }
}
