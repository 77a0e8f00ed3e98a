/*
 * Stand-in for the database driver's XML value class (oracle.xdb.XMLType), written from its callers in
 * 001 oracle.spatial.wfs and csw: an XML document value of the database stand-in, made from text or from
 * an opaque column value, bound to statements as its text, and parsed into a DOM document on demand.
 */
package oracle.xdb;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.OPAQUE;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;

/** Stand-in: an XML document value (SYS.XMLTYPE). */
public class XMLType extends OPAQUE
{
  private final String text;

  /** An XML value over its text. */
  public XMLType(Connection conn, String xml) throws SQLException
  {
    super("SYS.XMLTYPE", xml);
    this.text = xml;
  }

  /** An XML value over its text. */
  public static XMLType createXML(Connection conn, String xml) throws SQLException
  {
    return new XMLType(conn, xml);
  }

  /** An XML value read from a stream (UTF-8 unless the document says otherwise). */
  public static XMLType createXML(Connection conn, java.io.InputStream in) throws SQLException
  {
    try
    {
      DOMParser p = new DOMParser();
      p.parse(in);
      java.io.StringWriter w = new java.io.StringWriter();
      p.getDocument().print(w);
      return new XMLType(conn, w.toString());
    }
    catch (Exception e)
    {
      throw new SQLException("Invalid XML value: " + e.getMessage(), e);
    }
  }

  /** The XML value of an opaque column value read from a result set. */
  public static XMLType createXML(OPAQUE value) throws SQLException
  {
    return value == null ? null : new XMLType(null, value.stringValue());
  }

  /** The text of the document. */
  public String getStringVal()
  {
    return text;
  }

  /** The value parsed into a DOM document (an oracle.xml.parser.v2 document), namespace aware. */
  public Document getDocument() throws SQLException
  {
    try
    {
      DOMParser p = new DOMParser();
      p.parse(new StringReader(text));
      return p.getDocument();
    }
    catch (Exception e)
    {
      throw new SQLException("Invalid XML value: " + e.getMessage(), e);
    }
  }
}
