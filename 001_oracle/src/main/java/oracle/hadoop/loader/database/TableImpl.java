/*
 * Holds one table's schema, name and columns, and writes its metadata as an XML document in the DP
 * API format, preceded by the character set id. getColumns returns the columns sorted by column
 * number. getMetadataXml walks that order, reads the character sets and time zone from the shared
 * DBContext, and escapes names. getMetadata converts that XML with the database character set and
 * writes it to the caller's stream, closing the stream when done.
 */
package oracle.hadoop.loader.database;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import oracle.sql.CharacterSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TableImpl implements ITable
{

  private static final Log LOG = LogFactory.getLog(TableImpl.class);

  private static final String LINE_SEP = System.getProperty("line.separator");

  private final DBContext dbContext;

  private final String schema;

  private final String name;

  private final ArrayList<IColumn> columnList;

  // Use TableBuilder to create new Table instances to ensure immutability.
  TableImpl(DBContext dbContext, String schema, String name, Collection<IColumn> columns)
  {
    this.dbContext = dbContext;
    this.schema = schema;
    this.name = name;
    this.columnList = new ArrayList<IColumn>(columns.size());
    this.columnList.addAll(columns);
  }

  @Override
  public String getSchema()
  {
    return schema;
  }

  @Override
  public String getName()
  {
    return name;
  }

  @Override
  public int getColumnCnt()
  {
    // Counts the stored list; getColumns may return fewer columns if two share a column number,
    // since its TreeSet keeps only one of them.
    return columnList.size();
  }

  @Override
  public Collection<IColumn> getColumns()
  {
    // Sort on order added, not alphabetically.
    Set<IColumn> dest = new TreeSet<IColumn>(new ColumnComparator());
    // A new set is built and sorted on every call, so callers may change it without affecting the
    // table.
    dest.addAll(columnList);
    return dest;
  }

  @Override
  public void getMetadata(OutputStream out) throws IOException
  {
    DataOutputStream dout = null;
    try
    {
      // Serialize the DPStream metadata.
      CharacterSet characterSet = dbContext.getCharset();
      dout = new DataOutputStream(out);
      // Write the character set of the stream metadata
      dout.writeShort(characterSet.getOracleId());
      // The XML bytes follow, encoded with the same character set whose id was just written as a
      // two-byte big-endian value.
      dout.write(characterSet.convert(getMetadataXml()));     
      dout.close();
      dout = null;
    }
    catch(SQLException e)
    {
      // A SQLException from the character set is rethrown as IOException to fit the method's
      // signature.
      throw new IOException(e);
    }
    finally
    {
        // Closing dout also closes the caller's stream. After a successful write dout is closed in
        // the try block and a close failure is thrown. Here a failure while closing is ignored, so it
        // does not replace an exception already thrown.
        if(null != dout)
        {
          try
          {
            dout.close();
          }
          catch(IOException ignore)
          {
          }
        }
    }
  }

  private class ColumnComparator implements Comparator<IColumn>
  {
    @Override
    public int compare(IColumn o1, IColumn o2)
    {
      int oIdx1 = o1.getColumnNum();
      int oIdx2 = o2.getColumnNum();
      // Compares rather than subtracts, so any two column numbers give -1, 0 or 1 without int
      // overflow. Equal numbers make the TreeSet treat two columns as one.
      return oIdx1 < oIdx2 ? -1 : (oIdx1 > oIdx2 ? 1 : 0);
    }
  }

  /**
   * Returns the table 
   * metadata XML string in the DP API format.
   * @return DP API formatted table metadata XML string
   */
  public String getMetadataXml()
  {
    StringBuilder buf = new StringBuilder(1024);
    buf.append("<?xml version=\"1.0\"?><ROWSET><ROW><STRMTABLE_T>").append(LINE_SEP);
    buf.append("<VERS_MAJOR>1</VERS_MAJOR>").append(LINE_SEP);
    buf.append("<VERS_MINOR>0 </VERS_MINOR>").append(LINE_SEP);

    buf.append("<VERS_DPAPI>3</VERS_DPAPI>").append(LINE_SEP);
    buf.append("<ENDIANNESS>0</ENDIANNESS>").append(LINE_SEP);
    buf.append("<CHARSET>").append(dbContext.getCharset().toString()).append("</CHARSET>").append(LINE_SEP);
    buf.append("<NCHARSET>").append(dbContext.getNCharset().toString()).append("</NCHARSET>").append(LINE_SEP);
    buf.append("<DBTIMEZONE>").append(dbContext.getDBTimezone()).append("</DBTIMEZONE>").append(LINE_SEP);
    buf.append("<OWNER_NAME>");
    escapeXml(getSchema(), buf);
    buf.append("</OWNER_NAME>").append(LINE_SEP);
    buf.append("<NAME>");
    escapeXml(getName(), buf);
    buf.append("</NAME>").append(LINE_SEP);
    buf.append("<COL_LIST>").append(LINE_SEP);
    // Columns are written in column-number order, one COL_LIST_ITEM each, with the name escaped
    // and the numeric attributes appended as they are.
    for(IColumn col : getColumns())
    {
      buf.append("<COL_LIST_ITEM>").append(LINE_SEP);
      buf.append("  <COL_NUM>").append(col.getColumnNum()).append("</COL_NUM>").append(LINE_SEP);
      buf.append("  <NAME>");
      escapeXml(col.getName(), buf);
      buf.append("</NAME>").append(LINE_SEP);
      buf.append("  <TYPE_NUM>").append(col.getColumnType()).append("</TYPE_NUM>").append(LINE_SEP);
      buf.append("  <LENGTH>").append(col.getLength()).append("</LENGTH>").append(LINE_SEP);
      buf.append("  <PRECISION_NUM>").append(col.getPrecision()).append("</PRECISION_NUM>").append(LINE_SEP);
      buf.append("  <SCALE>").append(col.getScale()).append("</SCALE>").append(LINE_SEP);
      buf.append("  <CHARSETID>").append(col.getCharsetId()).append("</CHARSETID>").append(LINE_SEP);
      buf.append("  <CHARSETFORM>").append(col.getCharsetForm()).append("</CHARSETFORM>").append(LINE_SEP);
      buf.append("  <CHARLENGTH>").append(col.getCharLength()).append("</CHARLENGTH>").append(LINE_SEP);
      buf.append("</COL_LIST_ITEM>").append(LINE_SEP);
    }
    buf.append("</COL_LIST>").append(LINE_SEP);
    buf.append("</STRMTABLE_T></ROW></ROWSET>").append(LINE_SEP);

    String res = buf.toString();

    if(LOG.isDebugEnabled())
    {
      LOG.debug("DPstream metadata: " + res);
    }

    return res;
  }

  /**
   * Adds XML escape sequences to a string.
   * @param val String for which escape sequence will be generated
   * @param buf Optional StringBuilder buffer to write the output to
   * @return Input strings with escape sequences added
   */
  private static StringBuilder escapeXml(String val, StringBuilder buf)
  {
    // A null value appends nothing and returns buf, which is itself null when no buffer was given.
    if(val == null)
    {
      return buf;
    }
    int len = val.length();
    StringBuilder sbuf = null == buf ? new StringBuilder(len) : buf;
    for(int i = 0; i < len; i++)
    {
      char ch = val.charAt(i);
      // Only <, >, " and & are replaced, and every other character, including the apostrophe, is
      // copied as is: A&B<1 becomes A&amp;B&lt;1.
      switch(ch)
      {
        case '<':
          sbuf.append("&lt;");
          break;
        case '>':
          sbuf.append("&gt;");
          break;
        case '"':
          sbuf.append("&quot;");
          break;
        case '&':
          sbuf.append("&amp;");
          break;
        default:
          sbuf.append(ch);
          break;
      }
    }
    return sbuf;
  }

}
