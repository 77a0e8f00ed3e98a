/*
 * Holds one value read from input, together with a TYPE tag that callers switch on before choosing
 * the matching getter. setValue classifies the object through a chain of class tests and
 * normalizes some inputs as it stores them. Any CharSequence, Avro enum symbol, Text, UTF8 or
 * Character becomes a String, and Avro fixed values, byte buffers and byte arrays become a newly
 * copied byte array. The typed getters only cast the stored object, so a getter that does not
 * match the tag throws ClassCastException. An instance can be refilled with setValue and reused
 * across records.
 */
package oracle.hadoop.loader;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.sql.Timestamp;

import oracle.hadoop.loader.messages.OraLoaderMessage;

import org.apache.avro.generic.GenericData;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.UTF8;

/**
 * Represents a value parsed from input data.
 *
 * The value can be one of many data types that an input format might
 * be parsed into.
 */
public class InputField
{
  /**
   * STRING and BYTES also cover the normalized forms setValue produces, so consumers only ever see
   * a String or a byte[] under those tags.
   */
  public enum TYPE { NULL , BOOLEAN , BYTE , SHORT , INTEGER ,
                     LONG , FLOAT , DOUBLE , BIGDECIMAL ,
                     STRING , BYTES , DATE , TIMESTAMP }

  // The class may contain any Java base type as an object instance.
  //   Default value NULL
  //   boolean = Boolean
  //   byte = Byte, short = Short, int = Integer, long = Long
  //   float = Float, double = Double
  //   String (character sequences and characters are stored as String)

  private Object value = null;

  /**
   * Kept in step with value by setValue; NULL until a value is set.
   */
  private InputField.TYPE type = InputField.TYPE.NULL;

  public InputField()
  {
  }

  public InputField(Object value)
    throws OraLoaderException
  {
    this();
    setValue(value);
  }

  public void setValue(Object value)
    throws OraLoaderException
  {
    // The object is stored before it is classified, so when an unsupported class throws, the
    // object stays stored while type keeps its previous tag.
    this.value = value;

    if (value == null)
      this.type = InputField.TYPE.NULL;
    else if (value instanceof String)
      this.type = InputField.TYPE.STRING;

    else if (value instanceof Integer)
      this.type = InputField.TYPE.INTEGER;
    else if (value instanceof CharSequence)
    {
      // Other CharSequence implementations, such as StringBuilder or Avro's Utf8, are stored as
      // their toString, so later changes to the source do not reach this field.
      type = InputField.TYPE.STRING;
      this.value = value.toString();
    }

    else if (value instanceof Boolean)
      type = InputField.TYPE.BOOLEAN;
    else if (value instanceof Long)
      type = InputField.TYPE.LONG;
    else if (value instanceof Float)
      type = InputField.TYPE.FLOAT;
    else if (value instanceof Double)
      type = InputField.TYPE.DOUBLE;

    else if (value instanceof Text)
    {
      // Text is stored as a String so that getString can read it.
      type = InputField.TYPE.STRING;
      this.value = ((Text)value).toString();
    }

    else if (value instanceof Timestamp)
      type = InputField.TYPE.TIMESTAMP;
    else if (value instanceof Date)
      type = InputField.TYPE.DATE;
    else if (value instanceof BigDecimal)
      type = InputField.TYPE.BIGDECIMAL;

    // Avro enum symbols are stored as strings.
    else if (value instanceof GenericData.EnumSymbol)
    {
      // An enum symbol keeps only its symbol name.
      type = InputField.TYPE.STRING;

      String val = ((GenericData.EnumSymbol)value).toString();

      this.value = val;
    }

    else if (value instanceof GenericData.Fixed)
    {
      type = InputField.TYPE.BYTES;

      // Ensure that the stored data is not replaced with other data
      // before it is used.

      byte[] bytes = ((GenericData.Fixed)value).bytes();

      this.value = new byte[bytes.length];
      System.arraycopy(bytes, 0, this.value, 0, bytes.length);
    }

    else if (value instanceof ByteBuffer)
    {
      type = InputField.TYPE.BYTES;

      ByteBuffer bb = (ByteBuffer)value;

      // The copy spans index 0 to the limit, not just the remaining bytes. Because of rewind, a
      // buffer with limit 8 that was already read to position 3 still yields all 8 bytes, and its
      // position is left at the limit afterwards.
      byte bytes[] = new byte[bb.limit()];

      bb.rewind();
      bb.get(bytes);

      this.value = bytes;
    }

    else if ((value.getClass().isArray()) &&
             (value.getClass().getComponentType() == Byte.TYPE))
    {
      // Only primitive byte arrays reach here; a Byte[] has component type Byte.class, so it falls
      // through to the exception.
      type = InputField.TYPE.BYTES;

      // Ensure that the stored data is not replaced with other data
      // before it is used.

      byte[] bytes = (byte[])value;

      this.value = new byte[bytes.length];
      System.arraycopy(bytes, 0, this.value, 0, bytes.length);
    }
    
    else if (value instanceof Short)
      type = InputField.TYPE.SHORT;
    else if (value instanceof Byte)
      type = InputField.TYPE.BYTE;
    else if (value instanceof Character)
    {
      // A single char becomes a one-character String, so STRING consumers need no separate char
      // case.
      type = InputField.TYPE.STRING;
      this.value = ((Character)value).toString();
    }

    else if (value instanceof UTF8)
    {
      type = InputField.TYPE.STRING;
      this.value = ((UTF8)value).toString();
    }

    else
      throw
        new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                               OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_1,
                               value.getClass().getName());
  }

  /**
   * Returns the field value.  The returned object can be any Java
   * base type.
   *
   * @see #setValue
   */
  public Object getValue()
  {
    return value;
  }

  /**
   * Casts the field object as a string.
   *
   * Values of other types are not converted, so the cast fails for them.
   */
  public String getString()
    throws ClassCastException
  {
    // No conversion takes place: a STRING field always holds a String after setValue, a NULL field
    // returns null, and any other type throws.
    return (String)value;
  }

  public String getTrimmedString()
    throws ClassCastException
  {
    // Throws NullPointerException on a NULL field, because getString returns null.
    return getString().trim();
  }

  /**
   * Casts the field object as a byte array.
   *
   * Elsewhere, this field may exist as a string, so this method
   * cannot be used to convert strings to bytes.
   */
  public byte[] getBytes()
    throws ClassCastException
  {
    // Returns the stored array itself, so changing it changes this field's value.
    return (byte[])value;
  }

  /**
   * Casts the field object as a float.
   */
  public Float getFloat()
    throws ClassCastException
  {
    return (Float)value;
  }

  /**
   * Casts the field object as a double.
   */
  public Double getDouble()
    throws ClassCastException
  {
    return (Double)value;
  }

  /**
   * Casts the field object as a byte.
   */
  public Byte getByte()
    throws ClassCastException
  {
    return (Byte)value;
  }

  /**
   * Casts the field object as a short.
   */
  public Short getShort()
    throws ClassCastException
  {
    return (Short)value;
  }

  /**
   * Casts the field object as an integer.
   */
  public Integer getInteger()
    throws ClassCastException
  {
    return (Integer)value;
  }

  /**
   * Casts the field object as a long.
   */
  public Long getLong()
    throws ClassCastException
  {
    return (Long)value;
  }

  /**
   * Casts the field object as a number.
   *
   * Other types such as a BigDecimal may have numeric types, so
   * they can be cast to Number rather than to their
   * specific type.
   */
  public Number getNumber()
    throws ClassCastException
  {
    // Works for every numeric tag from BYTE to BIGDECIMAL, because all of those stored classes
    // extend Number.
    return (Number)value;
  }

  /**
   * Casts the field object to a boolean.
   */
  public Boolean getBoolean()
    throws ClassCastException
  {
    return (Boolean)value;
  }

  /**
   * Casts the field object to a BigDecimal.
   */
  public BigDecimal getBigDecimal()
    throws ClassCastException
  {
    return (BigDecimal)value;
  }

  /**
   * Casts to java.sql.Timestamp; a DATE field holds a java.sql.Date and fails this cast.
   */
  public Timestamp getTimestamp()
    throws ClassCastException
  {
    return (Timestamp)value;
  }

  /**
   * Casts the field object to a Date.
   */
  public Date getDate()
    throws ClassCastException
  {
    return (Date)value;
  }

  /**
   * Returns the field type.
   *
   * @see InputField.TYPE
   */
  public InputField.TYPE getType()
  {
    return type;
  }
}
