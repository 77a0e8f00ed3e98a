/*
 * Holds one typed feature attribute value: strings live in svalue, while every other type is
 * packed big-endian into vbytes by the typed setters and unpacked by the matching getters. Each
 * setter replaces the value, clears the other storage and records the type code through setType.
 * The getters do not check the type, so callers pair them with getType. A flag byte carries key,
 * label and no-data bits, and the type code drives conversion, text output, equality and ordering.
 */
package oracle.mapviewer.share;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * This class represents a field of a feature that can
 * hold a single value of one of the T_* types.
 */
public class Field implements Serializable, Cloneable, Comparable
{
  static final long serialVersionUID = -7506230808640711705L;
  /**
   * Bit masks within flag: key 1, label 4, no-data 8.
   */
  private static byte _KEY = (byte)1;
  private static byte _LABEL = (byte)4;
  private static byte _NODATA = (byte)8;

  /**
   * Codes 1 to 10 index typeName; 0 is the untyped state left by the empty constructor, setNoData
   * and unknown type names.
   */
  public final static int T_BYTE = 1;
  public final static int T_SHORT = 2;
  public final static int T_INT = 3;
  public final static int T_LONG = 4;
  public final static int T_FLOAT = 5;
  public final static int T_DOUBLE = 6;
  public final static int T_CHAR = 7;
  public final static int T_STRING = 8;
  public final static int T_BOOLEAN = 9;
  public final static int T_DATE = 10;

  protected static String[] typeName = { "invalid-type", "byte", "short", "int",
                                         "long", "float", "double", "char", "string",
                                         "boolean", "date" };

  protected byte flag = (byte)0;
  /**
   * Big-endian value bytes: one for byte and boolean, two for short and char, four for int and
   * float, eight for long, double and date; null for strings and for untyped and no-data fields.
   */
  protected byte[] vbytes;
  protected String svalue;
  protected int type;
  protected String name;
  protected String displayName;
  protected String[] contexts = null;
  /**
   * While true, every single-value setter returns null without changing anything, and the getters
   * return their sentinel values.
   */
  protected boolean isArray=false;

  /**
   * Clones the field.
  */
  public Object clone()
  {
    try
    {
      // super.clone copies fields shallowly, so vbytes gets its own copy and writing into the
      // array from getVbytes on one field leaves the other alone; contexts stays shared.
      Field result = (Field)super.clone();
      if (vbytes != null)
      {
        result.vbytes = new byte[vbytes.length];
        System.arraycopy(vbytes, 0, result.vbytes, 0, vbytes.length);
      }

      return result;
    }catch (CloneNotSupportedException e)
    {
      // Field implements Cloneable, so this branch is not expected; it is rethrown unchecked.
      throw new InternalError(e.toString());
    }
  }
  
  /**
   * This is a 'lazy' constructor for the Field class.
   */
  public Field()
  {
  }

  /**
   * Constructs a Field class using a string value.
   * @param s the string value
   */
  public Field(String s)
  {
    this.svalue = s;
    this.vbytes = null;
    this.setType(T_STRING);
  }

  /**
   * Constructs a Field class using an integer value.
   * @param value the integer value
   */
  public Field(int value)
  {
    this.setInt(value);
  }

  /**
   * Constructs a Field class using a double value.
   * @param value the double value
   */
  public Field(double value)
  {
    this.setDouble(value);
  }
  
  /**
   * Creates a Field object of the correct Java type for the given value and type name.
   */
  public static Field createField(String value, String typeNameIn)
  {
    // Starts untyped, so a null value with a type name, or a type name that matches no branch,
    // returns this empty field with type 0.
    Field result = new Field();
    // With no type name, the value is kept as text even when it is null.
    if (typeNameIn == null || typeNameIn.length() == 0)
    {
      result.setString(value);
    } else
    {
      if (value == null)
        return result;
      // Names match ignoring case, so createField("42", "Integer") gives T_INT with bytes 0, 0, 0,
      // 42; unparseable numbers throw NumberFormatException.
      String tname = typeNameIn.toLowerCase();
      if ("string".equals(tname))
      {
        result.setString(value);
      } else if ("int".equals(tname) || "integer".equals(tname))
      {
        result.setInt(Integer.parseInt(value));
      } else if ("float".equals(tname))
      {
        result.setFloat(Float.parseFloat(value));
      } else if ("double".equals(tname))
      {
        result.setDouble(Double.parseDouble(value));
      } else if ("long".equals(tname))
      {
        result.setLong(Long.parseLong(value));
      } else if ("char".equals(tname))
      {
        // Only the first character is kept; an empty value throws StringIndexOutOfBoundsException.
        result.setChar(value.charAt(0));
      } else if ("short".equals(tname))
      {
        result.setShort(Short.parseShort(value));
      } else if ("byte".equals(tname))
      {
        result.setByte(Byte.parseByte(value));
      } else if ("date".equals(tname))
      {
        // Dates are expected as a decimal count of milliseconds.
        result.setDate(Long.parseLong(value));
      } else if ("boolean".equals(tname)) {
          // parseBoolean gives true only for "true" in any case; any other text gives false.
          result.setBoolean(Boolean.parseBoolean(value));
      }
    }

    return result;
  }

  public static int getFieldType(String typeNameIn)
  {
    // Recognizes the same names as createField and returns 0 for null or unknown names, so the two
    // lists are kept in step.
    if (typeNameIn == null)
      return 0;
    String tname = typeNameIn.toLowerCase();
    if ("string".equals(tname))
    {
      return T_STRING;
    } else if ("int".equals(tname) || "integer".equals(tname))
    {
      return T_INT;
    } else if ("float".equals(tname))
    {
      return T_FLOAT;
    } else if ("double".equals(tname))
    {
      return T_DOUBLE;
    } else if ("long".equals(tname))
    {
      return T_LONG;
    } else if ("char".equals(tname))
    {
      return T_CHAR;
    } else if ("short".equals(tname))
    {
      return T_SHORT;
    } else if ("byte".equals(tname))
    {
      return T_BYTE;
    } else if ("date".equals(tname))
    {
      return T_DATE;
    } else if ("boolean".equals(tname))
    {
      return T_BOOLEAN;
    }
    return 0;
  }
  
  /**
   * Sets the value of this Field class to a single byte.
   * @param value the byte value
   * @return this, or null if the Field is an array
   */
  public Field setByte(byte value)
  {
    if (this.isArray)
    {
      return null;
    }
    this.vbytes = new byte[] {value};
    this.svalue = null;
    this.setType(T_BYTE);
    return this;
  }

  /**
   * Sets the value of this Field class to a single boolean.
   * @param value the boolean value
   * @return this, or null if the Field is an array
   */
  public Field setBoolean(boolean value)
  {
    if (this.isArray)
    {
      return null;
    }
    this.vbytes = new byte[] {value?(byte)1:(byte)0};
    this.svalue = null;
    this.setType(T_BOOLEAN);
    return this;
  }


  /**
   * Sets the value of this Field class to a single short.
   * @param value the short value
   * @return this, or null if the Field is an array
   */
  public Field setShort(int value)
  {
    if (this.isArray)
    {
      return null;
    }
    // Only the low 16 bits of the int are kept, high byte first; 70000 (0x11170) is stored as
    // 0x11, 0x70 and reads back as 4464.
    this.vbytes = new byte[] { (byte) ((value >>> 8) & 0xFF),
                               (byte) ((value >>> 0) & 0xFF), };
    this.svalue=null;
    this.setType(T_SHORT);
    return this;
  }

  private static byte[] getIntBits(int value)
  {
    // Splits an int into four bytes, most significant first, so 258 becomes 0, 0, 1, 2; float bits
    // reuse this layout.
    return new byte []{ (byte) ((value >>> 24) & 0xFF),
                        (byte) ((value >>> 16) & 0xFF),
                        (byte) ((value >>>  8) & 0xFF),
                        (byte) ((value >>>  0) & 0xFF), };
  }
  /**
   * Sets the value of this Field class to a single integer.
   * @param value the integer value
   * @return this, or null if the Field is an array
   */
  public Field setInt(int value)
  {
    if (this.isArray)
    {
      return null;
    }
    this.vbytes = getIntBits(value);
    this.svalue=null;
    this.setType(T_INT);
    return this;
  }

  /**
   * Sets the value of this Field class to a single char.
   * @param value the char value
   * @return this, or null if the Field is an array
   */
  public Field setChar(int value) // = char type
  {
    if (this.isArray)
    {
      return null;
    }
    // Same two-byte layout as setShort, so bits above 0xFFFF are dropped.
    this.vbytes = new byte[] { (byte) ((value >>> 8) & 0xFF),
                               (byte) ((value >>> 0) & 0xFF), };
    this.svalue = null;
    this.setType(T_CHAR);
    return this;
  }

  private static byte[] getLongBits(long value)
  {
    // Each byte cast keeps only the low eight bits of its shift, so no mask is needed; long
    // values, double bits and dates share this layout.
    return new byte[] { (byte) (value >>> 56),
                        (byte) (value >>> 48),
                        (byte) (value >>> 40),
                        (byte) (value >>> 32),
                        (byte) (value >>> 24),
                        (byte) (value >>> 16),
                        (byte) (value >>>  8),
                        (byte) (value >>>  0), };
  }

  /**
   * Sets the value of this Field class to a single long.
   * @param value the long value
   * @return this, or null if the Field is an array
   */
  public Field setLong(long value)
  {
    if (this.isArray)
      return null;
    this.vbytes = getLongBits(value);
    this.svalue = null;
    this.setType(T_LONG);
    return this;
  }

  /**
   * Sets the value of this Field class to a single float.
   * @param value the float value
   * @return this, or null if the Field is an array
   */
  public Field setFloat(float value)
  {
    if (this.isArray)
      return null;
    // Stores the raw IEEE bits, which getFloat turns back through getInt.
    this.vbytes = getIntBits(Float.floatToIntBits(value));
    this.svalue = null;
    this.setType(T_FLOAT);
    return this;
  }

  /**
   * Sets the value of this Field class to a single double.
   * @param value the double value
   * @return this, or null if the Field is an array
   */
  public Field setDouble(double value)
  {
    if (this.isArray)
      return null;
    // Stores the raw IEEE bits, which getDouble turns back through getLong.
    this.vbytes = getLongBits(Double.doubleToLongBits(value));
    this.svalue = null;
    this.setType(T_DOUBLE);
    return this;
  }

  /**
   * Sets the value of this Field class to a String.
   * @param svalue the String value
   * @return this, or null if the Field is an array
   */
  public Field setString(String svalue)
  {
    if (this.isArray)
      return null;
    this.svalue = svalue;
    this.vbytes = null;
    this.setType(T_STRING);
    return this;
  }

  public Field setDate(long milliseconds)
  {
    if (this.isArray)
      return null;
    // Same layout as setLong, which is why getDate reads through getLong.
    this.vbytes = getLongBits(milliseconds);
    this.svalue = null;
    this.setType(T_DATE);
    return this;
  }

  public Field setDate(Date date)
  {
    return this.setDate(date.getTime());
  }

  /**
   * Gets the boolean value of the single boolean Field.
   * If the Field is an array, always return false.
   */
  public boolean getBoolean()
  {
    if (this.isArray || this.vbytes == null)
      return false;
    // Any nonzero byte reads as true; setBoolean stores 1 or 0.
    return this.vbytes[0] != (byte)0;
  }

  /**
   * Gets the char value of the single char Field.
   * If the Field is an array, always return 0.
   */
  public char getChar() // = char type
  {
    if (this.isArray || this.vbytes == null)
      return 0;
    return (char) ((this.vbytes[0] << 8) + ((this.vbytes[1] & 0xFF) << 0));
  }

  /**
   * Gets the byte value of the single byte Field.
   * If the Field is an array, always return Byte.MIN_VALUE.
   */
  public byte getByte()
  {
    if (this.isArray || this.vbytes == null)
      return Byte.MIN_VALUE;
    return this.vbytes[0];
  }


  /**
   * Gets the short value of the single short Field.
   * If the Field is an array, always return Short.MIN_VALUE.
   */
  public short getShort()
  {
    if (this.isArray || this.vbytes == null)
      return Short.MIN_VALUE;
    return (short) ((this.vbytes[0] << 8) + ((this.vbytes[1] & 0xFF) << 0));
  }


  /**
   * Gets the integer value of the single integer Field.
   * If the Field is an array, always return Integer.MIN_VALUE.
   */
  public int getInt()
  {
    if (this.isArray || this.vbytes == null)
      return Integer.MIN_VALUE;
    // Each byte is masked to 0..255 before shifting so a negative byte does not sign-extend; bytes
    // 0, 0, 0, 0xFF give 255 rather than -1. On the two bytes of a short or char this throws
    // ArrayIndexOutOfBoundsException, so the type must match.
    int value0 = this.vbytes[0] & 0xFF;
    int value1 = this.vbytes[1] & 0xFF;
    int value2 = this.vbytes[2] & 0xFF;
    int value3 = this.vbytes[3] & 0xFF;

    return (value0 << 24) + (value1 << 16) + (value2 << 8) + (value3 << 0);
  }

  /**
   * Gets the long value of the single long Field.
   * If the Field is an array, always return Long.MIN_VALUE.
   */
  public long getLong()
  {
    if (this.isArray || this.vbytes == null)
      return Long.MIN_VALUE;
    // The top byte is left unmasked so its sign becomes the result's sign; the lower bytes are
    // masked, and the last three fit in an int because, shifted, they stay below 2 to the 24th.
    long value0 = this.vbytes[0];
    long value1 = this.vbytes[1] & 0xFF;
    long value2 = this.vbytes[2] & 0xFF;
    long value3 = this.vbytes[3] & 0xFF;
    long value4 = this.vbytes[4] & 0xFF;
    int value5 = this.vbytes[5] & 0xFF;
    int value6 = this.vbytes[6] & 0xFF;
    int value7 = this.vbytes[7] & 0xFF;

    return (value0 << 56) + (value1 << 48) + (value2 << 40) + (value3 << 32)
            + (value4 << 24) + (value5 << 16) + (value6 << 8) + (value7 << 0);
  }

  /**
   * Gets the float value of the single float Field.
   * If the Field is an array, always return Float.NaN.
   */
  public float getFloat()
  {
    if (this.isArray || this.vbytes == null)
      return Float.NaN;
    // Relies on getInt, so the field must hold the four bytes written by setFloat.
    return Float.intBitsToFloat(this.getInt());
  }

  /**
   * Gets the double value of the single double Field.
   * If the Field is an array, always return Double.NaN.
   */
  public double getDouble()
  {
    if (this.isArray || this.vbytes == null)
      return Double.NaN;
    return Double.longBitsToDouble(this.getLong());
  }

  /**
   * Gets the string value of the single String Field.
   */
  public String getString()
  {
    return svalue;
  }

  public long getDate()
  {
    // Through getLong, array and empty fields give Long.MIN_VALUE.
    return this.getLong();
  }


  /**
   * Returns the Field.T_* constant that denotes the Field type.
   */
  public int getType()
  {
    return this.type;
  }

  public void setType(int t)
  {
    // Accepts 0 through T_DATE, so 0 is a valid untyped state; any other code throws and leaves
    // the type unchanged.
    if (t >=0 && t <=T_DATE)
      this.type = t;
    else
      throw new IllegalArgumentException("Trying to set an invalid field type ("+t+").");
  }

  public void setKey(boolean key)
  {
    if (key)
    {
      this.flag |= _KEY;
    } else
    {
      // 15 minus 1 is 14, binary 1110, which clears the key bit and keeps the label and no-data
      // bits.
      this.flag &= 15 - _KEY;
    }
  }

  public boolean isKey()
  {
    return (this.flag & _KEY) > 0;
  }

  public boolean isNumeric()
  {
    return this.type == T_INT
            || this.type == T_DOUBLE
            || this.type == T_FLOAT
            || this.type == T_SHORT
            || this.type == T_BYTE
            ||this.type == T_LONG;
  }

  public double convertToDouble()
  {
    // No-data fields, arrays and non-numeric types, untyped ones included, give NaN.
    if (isNoData() || isArray)
      return Double.NaN;
    switch (this.type)
    {
      case T_BYTE : return (double)this.getByte();
      case T_SHORT : return (double)this.getShort();
      case T_INT : return (double)this.getInt();
      case T_LONG : return (double)this.getLong();
      case T_FLOAT : return (double)this.getFloat();
      case T_DOUBLE : return this.getDouble();
    }
    return Double.NaN;
  }

  public Field setNameAndKey(String name, boolean isKey, String displayName)
  {
    this.name = name;
    this.setKey(isKey);
    this.displayName = displayName;
    return this;
  }

  public Field setName(String name)
  {
    this.name = name;
    return this;
  }

  public String getName()
  {
    return name;
  }

  public void setDisplayName(String dn)
  {
    displayName = dn;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public void setLabelText(boolean labelTxt)
  {
    if (labelTxt)
    {
      this.flag|= _LABEL;
    } else
    {
      // 0xFF minus 4 is 0xFB, which clears only the label bit.
      this.flag &= 0xFF - _LABEL;
    }
  }

  public boolean isLabelText()
  {
    return (flag & _LABEL) > 0;
  }

  public Object getValue()
  {
    // Returns the text from toString, not the typed value, so numbers come back as strings.
    return toString();
  }

  public String toString()
  {
    // Checked first because setNoData also sets type 0, which would otherwise give an empty
    // string; an untyped field gives "" and a string field may give null.
    if (isNoData()) return "nodata";
    String buff = "";
    switch (this.type)
    {
      case T_BYTE : return buff+this.getByte();
      case T_SHORT : return buff+this.getShort();
      case T_INT : return buff+this.getInt();
      case T_LONG : return buff+this.getLong();
      case T_FLOAT : return buff+this.getFloat();
      case T_DOUBLE : return buff+this.getDouble();
      case T_CHAR : return buff+this.getChar();
      case T_STRING : return this.getString();
      case T_BOOLEAN : return buff+this.getBoolean();
      // Formats with the default locale and time zone, so the text can differ between hosts.
      case T_DATE : return buff+DateFormat.getDateTimeInstance().format(new Date(this.getDate()));
    }
    return buff;
  }

  public String getShortJavaTypeName()
  {
    // setType keeps type within 0 to 10, so the index is in range; 0 gives "invalid-type".
    return Field.typeName[this.type];
  }

  public boolean equals(Object obj)
  {
    if (obj == null)
      return false;
    Field f=null;
    try
    {
        // A non-Field argument fails the cast and counts as unequal.
        f = (Field)obj;
    }catch (Exception e)
    {
      return false;
    }

    // Compares name, display name, value bytes, string value, type and flag bits; contexts and
    // isArray take no part.
    boolean equal =
            (name==f.name||(name!=null && name.equals(f.name)))
            && (this.displayName==f.displayName||(this.displayName!=null && this.displayName.equals(f.displayName)))
            && bytesEqual(f.vbytes)
            && (svalue==f.svalue||(svalue!=null && svalue.equals(f.svalue)))
            && type==f.type
            && flag==f.flag;
    return equal;
  }

  public int hashCode()
  {
    int h = (name == null ? 0 : name.hashCode());
    h = 31 * h + (displayName == null ? 0 : displayName.hashCode());
    h = 31 * h + Arrays.hashCode(vbytes);
    h = 31 * h + (svalue == null ? 0 : svalue.hashCode());
    h = 31 * h + type;
    h = 31 * h + flag;
    return h;
  }

  private boolean bytesEqual(byte[] obj)
  {
    // Two null arrays are equal; one null array is not.
    if (this.vbytes==null && obj==null)
    {
      return true;
    }else if (this.vbytes==null || obj==null)
    {
      return false;
    }
    if (this.vbytes.length != obj.length)
      return false;
    for (int i=0;i<this.vbytes.length;i++)
    {
      if (this.vbytes[i]!=obj[i])
        return false;
    }
    return true;
  }

  public int compareTo(Object o)
  {
    // A non-Field argument throws ClassCastException.
    Field f = (Field)o;
    // No-data sorts before every value: a null or no-data argument gives 0 when this field is also
    // no-data and 1 otherwise, and a no-data field against a value gives -1.
    if (f == null )
      return this.isNoData()?0:1;
    if (f.isNoData())
      return this.isNoData()?0:1;
    if (this.isNoData() || this.isNoData())
      return -1;
    // The switch follows this field's type and reads the argument with the same getter, so both
    // fields are expected to share a type; an untyped field compares as greater.
    switch (this.type)
    {
      case T_BYTE :
      // Boolean falls through to the byte comparison, so false (0) sorts before true (1).
      case T_BOOLEAN :
      {
        byte v0 = this.getByte();
        byte v1 = f.getByte();
        return v0>v1?1:(v0<v1?-1:0);
      }
      case T_SHORT :
      case T_INT :
      case T_LONG :
      case T_FLOAT :
      case T_DOUBLE :
      {
        // All numeric kinds are widened to double, so int 3 and double 3.0 compare equal; a NaN on
        // either side also gives 0 because both tests fail.
        double v0 = this.convertToDouble();
        double v1 = f.convertToDouble();
        return v0>v1?1:(v0<v1?-1:0);
      }
      case T_CHAR :
      {
        char v0 = this.getChar();
        char v1 = f.getChar();
        return v0>v1?1:(v0<v1?-1:0);
      }
      case T_STRING :
      {
        // null strings sort before non-null ones
        if (svalue==null)
          return f.svalue==null?0:-1;
        if (f.svalue==null)
          return 1;
        return svalue.compareTo(f.svalue);
      }
      case T_DATE :
      {
        long d0 = this.getDate();
        long d1 = f.getDate();
        return d0>d1?1:(d0<d1?-1:0);
      }
    }
    return 1;
  }


  public void setContexts(String[] contexts)
  {
    this.contexts = contexts;
  }

  public String[] getContexts()
  {
    return contexts;
  }

  /**
   * Return true if we have a no-data Field. A no data field is any field
   * that has no value.
   *
   * @return true for no-data fields.
   */
  public boolean isNoData()
  {
    return (this.flag&Field._NODATA) > 0;
  }

  /**
   * Set the current Field to no-data mode. Calling this method will reset the
   * value and the type. The Field will only be in no-data mode after
   * calling this method.
   */
  public void setNoData()
  {
    // Sets the no-data bit and drops the value, while the key and label bits stay. No typed setter
    // clears this bit again, so only setFlag can take the field out of no-data mode.
    this.flag |= Field._NODATA;
    this.svalue = null;
    this.vbytes = null;
    this.type = 0;
  }

  public boolean isArray() {
    return isArray;
  }

  public byte getFlag() {
    return flag;
  }

  public void setFlag(byte flag) {
    this.flag = flag;
  }

  public byte[] getVbytes() {
    // Returns the stored array itself, so writing into it changes this field.
    return vbytes;
  }

  public void setVbytes(byte[] vbytes) {
    // Stores the array as given without touching type or isArray; its length must suit the current
    // type for the getters to work.
    this.vbytes = vbytes;
  }

  public String getSvalue() {
    return svalue;
  }

  public void setSvalue(String svalue) {
    this.svalue = svalue;
  }    

  public void setArray(boolean array) {
    // Only switches the flag: the stored value stays, but setters refuse and getters return
    // sentinels while it is true.
    isArray = array;
  }
}
