/*
 * Part of the database stand-in (no counterpart in the project): the XML index parameters package
 * (DBMS_XMLINDEX.REGISTERPARAMETER / DROPPARAMETER) and the creation of an XML index whose parameters name an
 * XMLTABLE, as H2 functions, written from the XML table index blocks of the document-based publishers (001
 * oracle.spatial.wfs.PublishFeatureType with WFSAdmin.generateXMLTableIndex, oracle.spatial.csw.CSWAdmin).
 * Creating the index makes its content table (the XMLTABLE's name and COLUMNS) in the indexed table's schema,
 * on which the publishers put their B-tree indexes; the stand-in does not fill it from the documents.
 */
package stubs.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** XML index parameters and content tables. */
public class XmlIndex
{
  private static final Pattern CONTENT_TABLE = Pattern.compile("(?is)\\s*xmltable\\s+([A-Za-z_][\\w$#]*)\\s.*?\\sCOLUMNS\\s+(.+)");
  private static final Pattern COLUMN = Pattern.compile("(?is)\\s*([A-Za-z_][\\w$#]*)\\s+(.+?)\\s+PATH\\s+'.*'\\s*");

  private static void table(Connection c) throws SQLException
  {
    try (Statement s = c.createStatement())
    {
      s.execute("create table if not exists DBMS_XMLINDEX.PARAMETERS$ (NAME VARCHAR2(4000) primary key, TEXT CLOB)");
    }
  }

  /** Stores a named parameter text. */
  public static void registerParameter(Connection c, String name, String text) throws SQLException
  {
    table(c);
    try (PreparedStatement p = c.prepareStatement("merge into DBMS_XMLINDEX.PARAMETERS$ key (NAME) values (?, ?)"))
    {
      p.setString(1, name);
      p.setString(2, text);
      p.execute();
    }
  }

  /** Removes a named parameter text. */
  public static void dropParameter(Connection c, String name) throws SQLException
  {
    table(c);
    try (PreparedStatement p = c.prepareStatement("delete from DBMS_XMLINDEX.PARAMETERS$ where NAME = ?"))
    {
      p.setString(1, name);
      p.execute();
    }
  }

  /** Creates the content table of an XML index with parameters "param NAME" in the schema owner. */
  public static void createIndex(Connection c, String owner, String parameters) throws SQLException
  {
    String[] words = parameters.trim().split("\\s+");
    if (words.length != 2 || !words[0].equalsIgnoreCase("param"))
      throw new SQLException("ORA-29958: unsupported XML index parameters: " + parameters);
    table(c);
    String text;
    try (PreparedStatement p = c.prepareStatement("select TEXT from DBMS_XMLINDEX.PARAMETERS$ where NAME = ?"))
    {
      p.setString(1, words[1]);
      try (ResultSet r = p.executeQuery())
      {
        if (!r.next())
          throw new SQLException("ORA-29958: no XML index parameter " + words[1]);
        text = r.getString(1);
      }
    }
    Matcher m = CONTENT_TABLE.matcher(text);
    if (!m.matches())
      throw new SQLException("ORA-29958: no XMLTABLE in XML index parameter " + words[1]);
    StringBuilder ddl = new StringBuilder("create table \"" + owner.toUpperCase() + "\"." + m.group(1) + " (");
    int depth = 0, start = 0;
    String cols = m.group(2);
    for (int i = 0; i <= cols.length(); i++)
    {
      char ch = i < cols.length() ? cols.charAt(i) : ',';
      if (ch == '\'')
        i = cols.indexOf('\'', i + 1);
      else if (ch == '(')
        depth++;
      else if (ch == ')')
        depth--;
      else if (ch == ',' && depth == 0)
      {
        Matcher col = COLUMN.matcher(cols.substring(start, i));
        if (!col.matches())
          throw new SQLException("ORA-29958: bad XMLTABLE column: " + cols.substring(start, i));
        ddl.append(start == 0 ? "" : ", ").append(col.group(1)).append(' ').append(col.group(2));
        start = i + 1;
      }
    }
    try (Statement s = c.createStatement())
    {
      s.execute(ddl.append(')').toString());
    }
  }
}
