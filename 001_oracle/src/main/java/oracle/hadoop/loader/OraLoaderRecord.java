/*
 * Holds one database row for the loader. The constructor indexes the column metadata by column
 * number and builds an IndexedRecordWrapper over the columns' input names. Each parse call then
 * turns an Avro IndexedRecord into a fresh OraRecordWritable, parsing one input field per column
 * with the shared NLSContext. Alternatively, wrap adopts an already built OraRecordWritable and
 * attaches the metadata to it. The value accessors, getSQLLiteral and getSubRecord all read
 * m_writable, so parse or wrap must run before them. The nested OraRecordWritable is the Hadoop
 * Writable that moves only the column values, and metadata is attached again through wrap.
 */
package oracle.hadoop.loader;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.utils.MiscUtils;
import oracle.sql.Datum;

import org.apache.avro.generic.IndexedRecord;
import org.apache.hadoop.io.Writable;

/**
 * OraLoaderRecord stores a database record on HDFS.
 * This record can be used as mapper output. Table column
 * metadata is not written out with this object.
 */
public class OraLoaderRecord
{
  /**
   * Built once in the constructor and looked up by getSubRecord to find where a table column sits
   * in m_writable; if two columns share a number, the later position wins.
   */
  private Map<Integer,Integer> m_columnMap;            // maps table column number to index in OraRecordWritable array

  protected Column[] m_columns;                        // the record is formatted according to this metadata
  protected NLSContext m_nlsContext;                   // NLSContext used parsing input

  /**
   * Null until parse or wrap runs; getLength and toString treat null as an empty record, while the
   * other accessors need it set.
   */
  protected OraRecordWritable m_writable;              // the record is stored here

  protected IndexedRecordWrapper m_inputWrapper;       // OraLoaderRecord can parse Avro and Text input

  /**
   * Reused across parse calls and stays null until the first one.
   */
  private InputField[] m_inputFieldArray;      // text or avro input field values

  /**
   * OraLoaderRecord constructor.
   *
   * @param columns table column metadata for this record
   * @param nlsContext natural language context used parsing input data
   */
  public OraLoaderRecord(Column[] columns, NLSContext nlsContext)
  {
    m_columns = columns;
    m_nlsContext = nlsContext;

    if(m_columns == null)
      throw new NullPointerException("Column array is null");

    if(m_columns.length == 0)
      throw new IllegalArgumentException("Column array is empty");

    if(m_nlsContext == null)
      throw new NullPointerException("NLSContext is null");

    m_columnMap = new HashMap<Integer,Integer>();

    String[] inputNames = new String[m_columns.length];

    // Position i means the same column in m_columns, inputNames and the later writable; e.g. a
    // column numbered 7 at index 2 maps 7 to 2, and its input name becomes wrapper field 2.
    for(int i=0;i<m_columns.length;i++)
    {
      Column c = columns[i];
      m_columnMap.put(c.getColumnNum(), i);
      inputNames[i] = c.getInputName();
    }

    m_inputWrapper = new IndexedRecordWrapper(inputNames);

    m_writable = null;
  }

  /**
   * Return the {@code NLSContext} for this {@code OraLoaderRecord}.
   *
   * @return this {@code OraLoaderRecord}'s {@code NLSContext}.
   */
  public NLSContext getNLSContext()
  {
    return m_nlsContext;
  }

  /**
   * Return the table column metadata used to parse input data.
   * @return selected table column metadata
   */
  public Column[] getColumns()
  {
    return m_columns;
  }

  /**
   * Return the number of valid columns.
   * @return number of valid columns
   */
  public int getColumnCnt()
  {
    return m_columns.length;
  }

  /**
   * Return the length of this record in bytes.
   * @return record length in bytes
   */
  public long getLength()
  {
    // An unset record reports 0 rather than throwing.
    return (m_writable == null ? 0 : m_writable.getLength());
  }

  /**
   * Return the {@code OraRecordWritable} for this record.
   * This object is written when the mapper uses {@code OraLoaderReducer}.
   *
   * @return this record's {@code OraRecordWritable}
   */
  public OraRecordWritable getWritable()
  {
    return m_writable;
  }

  /**
   * Return a new {@code OraRecordWritable} with the selected columns
   * @param newColumns
   * @return OraRecordWritable instance
   */
  OraRecordWritable getSubRecord(Column[] newColumns)
    throws OraLoaderException
  {
    // The new writable's slots are then replaced by this record's own DBColumn objects, so the
    // sub-record shares column values instead of copying them; m_writable must already be set.
    OraRecordWritable sub = new OraRecordWritable(newColumns);

    for(int i=0;i<newColumns.length;i++)
    {
      int id = newColumns[i].getColumnNum();

      // Example: if this record holds columns numbered 3, 5, 9 and newColumns asks for 9 then 3,
      // the indexes found are 2 and 0, filling sub positions 0 and 1.
      Integer index = m_columnMap.get(id);

      // A requested column that is absent from this record's metadata is reported as an internal
      // error.
      if(index == null)
      {
        throw new OraLoaderException(
          OraLoaderException.CODE.INTERNAL,
          OraLoaderMessage.MSG.INTERNAL_ERROR,
         "column " + newColumns[i].getName() + " not found in record");
      }

      sub.setColumn(i, m_writable.getColumn(index));
    }

    return sub;
  }

  /**
   * Parse and store the {@code OraRecordWritable} input.
   * @deprecated use a wrap method instead
   * @param writable mapper oracle output
   */
  @Deprecated
  public void parse(OraRecordWritable writable)
    throws OraLoaderException
  {
    wrap(writable);
  }

  /**
   * Store a reference to the {@code OraRecordWritable} input.
   * @param writable mapper oracle output
   */
  public void wrap(OraRecordWritable writable)
    throws OraLoaderException
  {
    // Only the reference is kept, so later changes to the writable show through this record; a
    // null writable clears the record.
    m_writable = writable;

    if(m_writable != null)
      m_writable.setColumnMetadata(m_columns);
  }

  /**
   * Wrap and parse the {@code IndexedRecord} input.
   * @param record input record
   */
  public void parse(IndexedRecord record)
    throws OraLoaderException
  {
    // Re-points the single wrapper built in the constructor at the new input before parsing.
    m_inputWrapper.wrap(record);
    parse(m_inputWrapper);
  }

  /**
   * Parse and store the {@code IndexedRecordWrapper}
   * @param inputWrapper input record
   */
  public void parse(IndexedRecordWrapper inputWrapper)
    throws OraLoaderException
  {
    // A new writable is created on each call, so one previously returned by getWritable or passed
    // to wrap keeps its values.
    m_writable = new OraRecordWritable(m_columns);

    // The previous array is passed in and the returned array is kept for the next call; element i
    // is the input for m_columns[i].
    m_inputFieldArray = inputWrapper.getFieldValues(m_inputFieldArray);

    // Column i parses field i with the NLS settings; if any column throws, m_writable is left
    // holding only the columns parsed so far.
    for(int i=0;i<m_columns.length;i++)
      m_writable.parse(i,
                       m_inputFieldArray[i],
                       m_nlsContext);
  }

  /**
   * Return if the column value is empty or null.
   * @param columnPos record column number
   * @return true if the value is empty or null
   */
  public boolean isNull(int columnPos)
  {
   return m_writable.isNull(columnPos);
  }

  /**
   * Return the column's internal value
   * @param columnPos column number
   * @return column value
   */
  public Datum getDatum(int columnPos)
  {
    return m_writable.getDatum(columnPos);
  }

  /**
   * Return the column's String representation
   * @param columnPos column number
   * @return column String value
   */
  public String getStringValue(int columnPos)
  {
    return m_writable.getStringValue(columnPos, m_nlsContext);
  }

  /**
   * Return the column's SQL literal
   * @param columnPos column number
   * @return SQL literal.
   */
  public String getSQLLiteral(int columnPos)
  {
    // Nulls become the bare NULL keyword, checked first so no string value is formatted for them.
    if (m_writable.isNull(columnPos))
      return "NULL";

    String value = getStringValue(columnPos);
    Column c = m_columns[columnPos];

    // Numbers are emitted unquoted, as their string form.
    if(c.isNumberType())
      return value;

    // Every other type is quoted with MiscUtils.enquote, using a single-quote character, before
    // any conversion function is added.
    value = MiscUtils.enquote(value, '\'');

    // NCHAR character columns are wrapped in TO_NCHAR; other character columns stay a plain quoted
    // literal.
    if(c.isCharType())
      return (c.isNChar() ? "TO_NCHAR(" + value + ")" : value);

    // Datetime and interval values get a conversion function. DATE uses this record's NLS date
    // pattern, the timestamp formats come from static NLSContext methods, and TIMESTAMPLTZ uses a
    // typed literal with no format. Other types fall through as the quoted string.
    switch(c.getColumnType())
    {
    case DATE:
      return "TO_DATE(" + value + "," + MiscUtils.enquote(m_nlsContext.getDatabaseDateTimeFormatPattern(), '\'') + ")";
    case TIMESTAMP:
      return "TO_TIMESTAMP(" + value + "," + MiscUtils.enquote(NLSContext.getDatabaseTimestampFormat(), '\'') + ")";
    case TIMESTAMPTZ:
      return "TO_TIMESTAMP_TZ(" + value + "," + MiscUtils.enquote(NLSContext.getDatabaseTimestampTZFormat(), '\'') + ")";
    case TIMESTAMPLTZ:
      return "TIMESTAMP " + value;
    case INTERVALYM:
      return "TO_YMINTERVAL(" + value + ")";
    case INTERVALDS:
      return "TO_DSINTERVAL(" + value + ")";
    default:
      return value;
    }
  }

  /**
   * Return a comma separated list of column values.
   * @return the OraLoaderRecord as a String
   */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder("");

    // Walks the writable's own column count, e.g. three columns give a,b,c with no escaping of
    // commas inside values; an unset writable yields an empty string.
    if(m_writable != null)
      for(int i=0,len=m_writable.getColumnCnt();i<len;i++)
      {
        if(i > 0)
          sb.append(',');

        sb.append(getStringValue(i));
      }

    return sb.toString();
  }

  /**
   * Return true if input object is equal to this object
   * @param obj input object
   * @return true if the objects are equal
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;

    if (!(obj instanceof OraLoaderRecord))
      return false;

    // Records match only when their metadata arrays are element-wise equal and their writables are
    // equal, or both are unset.
    Column[] otherColumns = ((OraLoaderRecord) obj).m_columns;

    if(!Arrays.equals(m_columns, otherColumns))
      return false;

    OraRecordWritable other = ((OraLoaderRecord) obj).m_writable;

    if(m_writable != null)
      return m_writable.equals(other);
    else
      return (other == null);
  }

  /**
   * Seed and multiplier for hashCode, which combines the same fields that equals compares.
   */
  private static final int HASH_CONSTANT = 13;
  private static final int HASH_TOTAL = 67;

  /**
   * Return this record's hash code
   * @return hash code
   */
  @Override
  public int hashCode()
  {
    // Example: two columns hashing to a and b and a writable hashing to w give ((67*13 + a)*13 +
    // b)*13 + w, wrapping on int overflow; an unset writable skips the last step.
    int result = HASH_TOTAL;

    for(int i=0;i<m_columns.length;i++)
      result = result * HASH_CONSTANT + m_columns[i].hashCode();

    if(m_writable != null)
      result = result * HASH_CONSTANT + m_writable.hashCode();

    return result;
  }

  /**
   * OraRecordWritable stores a list of serialized database column values.
   * The list of table column metadata is stored separately to minimize IO
   * and storage overhead.  The table column metadata must be set before
   * reading and writing to the output stream.
   *   @see #setColumnMetadata
   */
  public static class OraRecordWritable implements Writable
  {
    /**
     * One entry per column, in metadata order; its length must match any metadata later passed to
     * setColumnMetadata.
     */
    private DBColumn[] m_dbColumns;

    /**
     * Create an empty record
     */
    public OraRecordWritable()
    {
      // Lets Hadoop create the object before readFields fills it.
      m_dbColumns = new DBColumn[0];
    }

    /**
     * Create a new record with the given table column metadata.
     * @param columns table column metadata
     */
    protected OraRecordWritable(Column[] columns)
    {
      m_dbColumns = new DBColumn[columns.length];

      for (int i = 0; i < columns.length; i++)
      {
        // Each slot gets a DBColumn built from the matching metadata entry.
        DBColumn c = DBColumn.newDBColumn(columns[i]);
        m_dbColumns[i] = c;
      }
    }

    void setColumnMetadata(Column[] columns)
      throws OraLoaderException
    {
      // Metadata is attached position by position, so a length mismatch is an internal error
      // rather than a silent misalignment.
      if (m_dbColumns.length != columns.length)
        throw new OraLoaderException(
          OraLoaderException.CODE.INTERNAL,
          OraLoaderMessage.MSG.INTERNAL_ERROR,
          "column storage length != column metadata length " +
          m_dbColumns.length + " != " + columns.length);

      for (int i = 0; i < columns.length; i++)
        m_dbColumns[i].setColumnMetadata(columns[i]);
    }

    void parse(int columnNumber,
               InputField fieldValue,
               NLSContext nlsContext)
      throws OraLoaderException
    {
      m_dbColumns[columnNumber].parse(fieldValue, nlsContext);
    }

    DBColumn getColumn(int columnPos)
    {
      return m_dbColumns[columnPos];
    }

    /**
     * Stores the given object itself; getSubRecord relies on this to share columns.
     */
    void setColumn(int columnPos, DBColumn column)
    {
      m_dbColumns[columnPos] = column;
    }

    int getColumnCnt()
    {
      return m_dbColumns.length;
    }

    /**
     * Return the length of this record in bytes.
     * @return record length in bytes
     */
    public long getLength()
    {
      // Sum of every column's getLength, accumulated in a long.
      long length = 0;

      for (int i = 0; i < m_dbColumns.length; i++)
        length += m_dbColumns[i].getLength();

      return length;
    }

    boolean isNull(int columnPos)
    {
      return m_dbColumns[columnPos].isNull();
    }

    byte[] getBytes(int columnPos)
    {
     return m_dbColumns[columnPos].getBytes();
    }

    void setColumnBytes(int columnPos, byte[] value)
    {
      m_dbColumns[columnPos].setBytes(value);
    }

    Datum getDatum(int columnPos)
    {
      return m_dbColumns[columnPos].getDatum();
    }

    String getStringValue(int columnPos, NLSContext nlsContext)
    {
      return m_dbColumns[columnPos].getStringValue(nlsContext);
    }

    @Override
    public void readFields(DataInput input)
      throws IOException
    {
      // Reads the count that write stored first. The array is reallocated only when the count
      // changes; otherwise its slots are overwritten with the newly read columns.
      short numColumns = input.readShort();

      if (numColumns != m_dbColumns.length)
        m_dbColumns = new DBColumn[numColumns];

      for (int i = 0; i < numColumns; i++)
      {
        // Columns come only from the stream, so metadata has to be attached afterwards with
        // setColumnMetadata, as OraLoaderRecord.wrap does.
        DBColumn c = DBColumn.newDBColumn(input);
        m_dbColumns[i] = c;
      }
    }

    @Override
    public void write(DataOutput output)
      throws IOException
    {
      // The layout is a short column count followed by each column's own serialized form, in the
      // order readFields expects.
      output.writeShort(m_dbColumns.length);

      for (DBColumn column : m_dbColumns)
        column.write(output);
    }

    @Override
    public boolean equals(Object obj)
    {
      if(obj == null)
        return false;

      if (!(obj instanceof OraRecordWritable))
        return false;

      DBColumn[] otherColumns =
        ((OraRecordWritable)obj).m_dbColumns;

      // Compares column by column through DBColumn.equals; metadata is not compared here.
      return Arrays.equals(m_dbColumns, otherColumns);
    }

    private static final int HASH_CONSTANT = 23;
    private static final int HASH_TOTAL = 31;

    @Override
    public int hashCode()
    {
      // Same scheme as the outer hashCode, with seed 31 and multiplier 23; e.g. one column hashing
      // to c gives 31*23 + c.
      int result = HASH_TOTAL;

      for(int i=0;i<m_dbColumns.length;i++)
        result = result * HASH_CONSTANT + m_dbColumns[i].hashCode();

      return result;
    }
  }
}
