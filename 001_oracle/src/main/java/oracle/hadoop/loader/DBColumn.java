/*
 * Base of the loader's column values (NumberColumn, VarcharColumn, CharColumn, DateColumn,
 * TimestampColumn, the interval and binary float/double columns). Each holds one database value as
 * an oracle.sql Datum plus a null flag (nind). parse fills them from an InputField, getStringValue
 * renders them, and write/readFields move them between map and reduce: a short type code, then -1
 * for NULL or the byte length followed by the value bytes. newDBColumn picks the subclass from a
 * column's metadata or from the type code read back from a stream.
 */
package oracle.hadoop.loader;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.sql.Datum;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One column value of a loader record.
 */
abstract class DBColumn
{
  protected static final Log LOG = LogFactory.getLog(DBColumn.class);

  /** The bytes of a NULL value. */
  protected static final byte[] EMPTY_BYTES = new byte[0];

  /** Entry k is the largest value with k digits (0, 9, 99, ... 999999999). */
  protected static final int[] MAX_VALUE_BY_PRECISION = new int[10];
  static
  {
    for (int i = 1, n = 10; i < MAX_VALUE_BY_PRECISION.length; i++, n *= 10)
      MAX_VALUE_BY_PRECISION[i] = n - 1;
  }

  /** Entry k rounds to k + 1 significant digits (the leading 1 plus k fraction digits). */
  protected static final MathContext[] S_MATHCTX = new MathContext[10];
  static
  {
    for (int i = 0; i < S_MATHCTX.length; i++)
      S_MATHCTX[i] = new MathContext(i + 1);
  }

  /** True when the value is NULL. */
  protected boolean nind = true;

  /** The value; its bytes are meaningful only when nind is false. */
  protected Datum value;

  /** Returns the database type code of this column kind. */
  abstract int getType();

  /** Parses one input field into this column's value. */
  abstract void parse(InputField field, NLSContext nlsContext) throws OraLoaderException;

  /** Renders the value as text; NULL renders as the empty string. */
  public abstract String getStringValue(NLSContext nlsContext);

  /** Takes the column's precision, scale, character set and so on. */
  protected void setMetadata(Column column)
  {
  }

  /** Attaches column metadata (after a value was read back from a stream). */
  void setColumnMetadata(Column column)
  {
    setMetadata(column);
  }

  boolean isNull()
  {
    return nind;
  }

  /** Returns the value bytes, or empty bytes for NULL. */
  byte[] getBytes()
  {
    return (nind || value == null) ? EMPTY_BYTES : value.shareBytes();
  }

  /** Sets the value bytes; null or empty bytes make the value NULL. */
  void setBytes(byte[] bytes)
  {
    if (bytes == null || bytes.length == 0)
      nind = true;
    else
    {
      value.setShareBytes(bytes);
      nind = false;
    }
  }

  /** Returns the value, or null for NULL. */
  Datum getDatum()
  {
    return nind ? null : value;
  }

  /** Returns the length of the value in bytes. */
  long getLength()
  {
    return getBytes().length;
  }

  /** Writes the type code and value. */
  void write(DataOutput out) throws IOException
  {
    out.writeShort(getType());
    byte[] b = getBytes();
    if (nind)
      out.writeInt(-1);
    else
    {
      out.writeInt(b.length);
      out.write(b);
    }
  }

  /** Reads a value written by write, after its type code. */
  void readFields(DataInput in) throws IOException
  {
    int len = in.readInt();
    if (len < 0)
      nind = true;
    else
    {
      byte[] b = new byte[len];
      in.readFully(b);
      setBytes(b);
    }
  }

  /**
   * Creates the column for the given metadata.
   */
  static DBColumn newDBColumn(Column column)
  {
    DBColumn c = newDBColumn(column.getTypeNum());
    c.setMetadata(column);
    return c;
  }

  /**
   * Creates a column from a stream written by write; metadata is attached later.
   */
  static DBColumn newDBColumn(DataInput in) throws IOException
  {
    DBColumn c = newDBColumn(in.readShort());
    c.readFields(in);
    return c;
  }

  private static DBColumn newDBColumn(int typeNum)
  {
    Enums.COL_TYPE type = Enums.COL_TYPE.getType(typeNum);
    switch (type)
    {
    case VARCHAR2:      return new VarcharColumn();
    case CHAR:          return new CharColumn();
    case NUMBER:        return new NumberColumn();
    case DATE:          return new DateColumn();
    case BINARY_FLOAT:  return new BinaryFloatColumn();
    case BINARY_DOUBLE: return new BinaryDoubleColumn();
    case TIMESTAMP:
    case TIMESTAMPTZ:
    case TIMESTAMPLTZ:  return new TimestampColumn(type);
    case INTERVALYM:    return new IntervalYMColumn();
    case INTERVALDS:    return new IntervalDSColumn();
    default:
      throw new IllegalArgumentException(
        OraLoaderMessage.getString(OraLoaderMessage.MSG.TABLE_CONFIG_UNSUPP_LOAD_TARGET_COL,
                                   type.name(), typeNum));
    }
  }

  /**
   * Renders a numeric or boolean input field as text, e.g. for a character column.
   */
  protected static String numberToString(InputField field)
  {
    switch (field.getType())
    {
    case FLOAT:
      return BigDecimal.valueOf(field.getFloat().doubleValue()).stripTrailingZeros().toPlainString();
    case DOUBLE:
      return BigDecimal.valueOf(field.getDouble()).stripTrailingZeros().toPlainString();
    case BIGDECIMAL:
      return field.getBigDecimal().toPlainString();
    default:
      return String.valueOf(field.getValue());
    }
  }

  /**
   * Parses an XML Schema dateTime (or date) such as 2024-01-31T10:15:30.5+01:00 into a calendar.
   * A value without a zone is taken in the given zone. The fraction, rounded to precision digits
   * when precision is 0..9, goes into nanos[0] when nanos is given.
   */
  protected static Calendar parseTimestamp(String text, TimeZone zone, int precision,
                                           int[] nanos)
    throws OraLoaderException
  {
    try
    {
      XMLGregorianCalendar x = DatatypeFactory.newInstance().newXMLGregorianCalendar(text.trim());
      boolean hasZone = x.getTimezone() != DatatypeConstants.FIELD_UNDEFINED;
      BigDecimal frac = x.getFractionalSecond();
      x.setFractionalSecond(null);
      GregorianCalendar cal = x.toGregorianCalendar(hasZone ? null : zone, null, null);
      if (!hasZone)
        cal.setTimeZone(zone != null ? zone : TimeZone.getDefault());
      if (nanos != null && nanos.length > 0)
      {
        int n = 0;
        if (frac != null)
        {
          if (precision >= 0 && precision <= 9)
            frac = frac.setScale(precision, java.math.RoundingMode.HALF_UP);
          n = frac.movePointRight(9).intValue();
          if (n >= 1000000000)
          {
            cal.add(Calendar.SECOND, 1);
            n -= 1000000000;
          }
        }
        nanos[0] = n;
      }
      return cal;
    }
    catch (DatatypeConfigurationException e)
    {
      throw new OraLoaderException(OraLoaderException.CODE.INTERNAL, e,
                                   OraLoaderMessage.MSG.INTERNAL_ERROR, e.getMessage());
    }
    catch (IllegalArgumentException e)
    {
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
                                   OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, text);
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null || obj.getClass() != getClass())
      return false;
    DBColumn other = (DBColumn) obj;
    return nind == other.nind && Arrays.equals(getBytes(), other.getBytes());
  }

  @Override
  public int hashCode()
  {
    return nind ? 0 : Arrays.hashCode(getBytes());
  }
}
