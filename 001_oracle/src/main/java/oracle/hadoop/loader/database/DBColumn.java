/*
 * Base of the per-type encoders that turn an InputField into the bytes of a database column value,
 * and turn such bytes back into a string. newDBColumn picks the subclass from the column's type
 * code. Subclasses implement getOraBytes, getStringValue and handleOverflow. The base supplies the
 * SQL NULL convention of a zero-length array, plus handleError, which applies the column's error
 * action. Each instance keeps its DBContext and IColumn for its whole life.
 */
package oracle.hadoop.loader.database;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An instance of DBColumn maps an input field to the encoded value of a
 * database column.
 */
abstract class DBColumn
{

  private final Log LOG = LogFactory.getLog(DBColumn.class);

  static enum OVERFLOW_ACTION
  {

    /**
     * <p>Remove incoming data in excess of the column length limit.
     */
    TRUNACATE,

    /**
     * <p>Treat the overflow as an error.
     */
    ERROR
  }

  static enum ERROR_ACTION
  {
    /**
     * <p>Reject the record when a parsing error occurs for a single column.
     */
    REJECT,

    /**
     * <p>Set a null value when a parsing error occurs for a single column.
     */
    SET_NULL,

    /**
     * <p>A replacement value is provided.
     */
    REPLACE
  }

  protected static final String EMPTY_STRING  = "";

  /**
   * <p>Returns a <tt>DBColumn</tt> for the specified column.
   * @param context Context of the database being accessed.
   * @param column Column definition.
   * @return Column mapping.
   * @throws NullPointerException
   * @throws UnsupportedOperationException
   */
  static DBColumn newDBColumn(DBContext context, IColumn column)
      throws UnsupportedOperationException{
    // Dispatch uses the type code only, so NCHAR, NVARCHAR2 and NCLOB, which share codes with
    // CHAR, VARCHAR2 and CLOB, also get a CharacterColumn. Any code not listed raises
    // UnsupportedOperationException.
    switch (column.getColumnType()){
    case 96:  // CHAR
    case 1:   // VARCHAR2
    case 112: // CLOB
      return  new CharacterColumn(context, column);
    case 2:   // NUMBER
      return  new NumberColumn(context, column);
    case 12:  // DATE
      return  new DateColumn(context, column);
    case 23:  // RAW
    case 113: // BLOB
      return  new BinaryColumn(context, column);
    case 100: // BINARY_FLOAT
      return  new BinaryFloatColumn(context, column);
    case 101: // BINARY_DOUBLE
      return  new BinaryDoubleColumn(context, column);
    case 180: // TIMESTAMP
      return  new TimestampColumn(context, column);
    case 181: // TIMESTAMP WITH TIME ZONE
      return  new TimestampTZColumn(context, column);
    case 182: // INTERVAL YEAR TO MONTH
      return  new IntervalYMColumn(context, column);
    case 183: // INTERVAL DAY TO SECOND
      return  new IntervalDSColumn(context, column);
    case 231: // TIMESTAMP WITH LOCAL TIME ZONE
      return  new TimestampLTZColumn(context, column);
    default:
      throw
        new UnsupportedOperationException("Column \"" + column.getName() + " is an unsupported type: " + column.getColumnType());
    }
  }

  IColumn getColumn(){
    return column;
  }

  abstract byte[] getOraBytes(InputField field) throws OraLoaderException;

  abstract String getStringValue(byte[] typeBytes);

  /**
   * <p>Returns an encoded column value which is SQL NULL, a zero length byte
   * array.
   * @return A <tt>byte[]</tt> with its value set to SQL NULL.
   */
  protected final static byte[] nullValue(){
    // Returns a new zero-length array on each call; isNull treats this array and a Java null the
    // same way.
    return  new byte[0];
  }

  protected static boolean isNull(byte[] valueBytes){
    return  ((valueBytes == null) || (valueBytes.length == 0));
  }

  /**
   * Returns an independent array, so later changes to the source do not reach the result. Null and
   * empty inputs both come back as a new zero-length array.
   */
  protected static byte[] copyValue(byte[] valueBytes){
    if (DBColumn.isNull(valueBytes))
      return  DBColumn.nullValue();
    byte[] newValue = new byte[valueBytes.length];
    System.arraycopy(valueBytes, 0, newValue, 0, valueBytes.length);
    return  newValue;
  }




  /**
   * <p>Handles a data overflow event for this column's field.
   * @param valueBytes <tt>null</tt> or an encoded column database value.
   * @param overflowError Reason for the overflow.
   * @return <tt>null</tt> if no changes were made, or an encoded value to use
   * with truncated data.
   */
  protected abstract byte[] handleOverflow(byte[] valueBytes,
                                           Exception overflowError)
      throws Exception;

  /**
   * <p>Handles an error which occurred while processing this column's field.
   * @param valueBytes <tt>null</tt> or an encoded column database value.
   * @param cause
   * Error which occurred.
   * @return A null value or the replacement value, depending on the error
   * action.
   * @throws Exception the cause, when the error action is to reject.
   */
  byte[] handleError(byte[] valueBytes, Exception cause) throws Exception{

    // Only SET_NULL and REPLACE produce a value; REJECT, and any action the switch does not
    // handle, falls through and rethrows the original cause. For example, with the default REJECT
    // set by the constructor, a parse error passed in is thrown unchanged.
    switch (this.errorAction){
    case SET_NULL:
      return  DBColumn.nullValue();
    case REPLACE:
      return  this.replaceValue;
    }
    throw  cause;
  }

/**
 * Every instance starts with overflow action ERROR and error action REJECT; both fields are final,
 * so these settings stay fixed for the instance.
 */
protected DBColumn(DBContext dbContext, IColumn column){
  this.dbContext = dbContext;
  this.column = column;
  this.overflowAction = DBColumn.OVERFLOW_ACTION.ERROR;
  this.errorAction = DBColumn.ERROR_ACTION.REJECT;
}

  protected final DBContext dbContext;

  protected final IColumn column;



  private final OVERFLOW_ACTION overflowAction;

  private final ERROR_ACTION errorAction;

  /**
   * <p>Value set on a REPLACE error event.
   */
  private byte[] replaceValue = nullValue();



}
