/*
 * Describes one target-table column as a fixed set of numeric attributes: a type code, byte
 * length, precision, scale, character set id and form, character length and 1-based position. The
 * package-level factory methods are the way in. Each one validates the name and position with
 * checkNameNum, fixes the type code and byte length for its kind, and, for character kinds, asks
 * the DBContext for the character set that matches the form of use before calling the constructor.
 * The is...Type predicates then let callers classify a column by its type code alone.
 */
package oracle.hadoop.loader.database;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import oracle.hadoop.loader.metadata.Enums;

/**
 * The description of a database column.
 */

public class ColumnImpl implements IColumn
{

  private static Log LOG = LogFactory.getLog(ColumnImpl.class);

  /**
   * The database type NUMBER byte length
   */
  public static final int NUMBER_LENGTH = 22;

  /**
   * All attributes are final and set only by the constructor, so an instance never changes after a
   * factory returns it.
   */
  private final String name;
  /**
   * Type code compared by the is...Type predicates; national kinds reuse the code of their
   * non-national counterpart.
   */
  private final int typeNum;
  /**
   * Byte length is the caller's declared length for CHAR, VARCHAR2 and RAW, and a fixed per-type
   * size for every other kind, such as NUMBER_LENGTH or LOB_LOCATOR_LENGTH.
   */
  private final int length;
  private final int precision;
  private final int scale;
  /**
   * Character set id taken from DBContext for character kinds; 0 for every other kind.
   */
  private final int charsetId;
  /**
   * DBContext.CHAR_FORM_OF_USE or NCHAR_FORM_OF_USE for character kinds and 0 otherwise; this
   * value is what tells NCHAR from CHAR and NCLOB from CLOB.
   */
  private final int charsetForm;
  /**
   * Equals length for CHAR, NCHAR, VARCHAR2 and NVARCHAR2, and is 0 for CLOB, NCLOB and all
   * non-character kinds.
   */
  private final int charLength;
  /**
   * 1-based position, held to at least 1 by checkNameNum in every factory.
   */
  private final int columnNum;

  public String getName()
  {
    return name;
  }

  public int getColumnType()
  {
    return typeNum;
  }

  public int getLength()
  {
    return length;
  }

  public int getCharsetId()
  {
    return charsetId;
  }

  public int getCharsetForm()
  {
    return charsetForm;
  }

  public int getCharLength()
  {
    return charLength;
  }

  public int getPrecision()
  {
    return precision;
  }

  public int getScale()
  {
    return scale;
  }

  public int getColumnNum()
  {
    return columnNum;
  }

  /**
   * Binary float and binary double count as numbers here alongside NUMBER.
   */
  public boolean isNumberType()
  {
    return (typeNum == Enums.DB_TYPE_NUMBER ||
            typeNum == Enums.DB_TYPE_BINARY_FLOAT ||
            typeNum == Enums.DB_TYPE_BINARY_DOUBLE) ;
  }

  /**
   * CLOB counts as character here and also as LOB in isLobType, so a caller testing both must
   * choose which test wins. NCHAR and NVARCHAR2 match through their shared codes.
   */
  public boolean isCharacterType()
  {
    return (typeNum == Enums.DB_TYPE_CHAR ||
        typeNum == Enums.DB_TYPE_VARCHAR2 ||
        typeNum == Enums.DB_TYPE_CLOB);
  }

  /**
   * BLOB answers true both here and in isLobType.
   */
  public boolean isBinaryType()
  {
    return (typeNum == Enums.DB_TYPE_RAW ||
            typeNum == Enums.DB_TYPE_BLOB);
  }

  /**
   * Covers DATE and the three timestamp kinds; intervals are classified separately by
   * isIntervalType.
   */
  public boolean isDateTimeType()
  {
    return (typeNum == Enums.DB_TYPE_DATE ||
            typeNum == Enums.DB_TYPE_TIMESTAMP ||
            typeNum == Enums.DB_TYPE_TIMESTAMPTZ ||
            typeNum == Enums.DB_TYPE_TIMESTAMPLTZ);
  }

  public boolean isIntervalType()
  {
    return (typeNum == Enums.DB_TYPE_INTERVALYM ||
            typeNum == Enums.DB_TYPE_INTERVALDS);
  }

  /**
   * NCLOB also matches, because it shares the CLOB code.
   */
  public boolean isLobType()
  {
    return (typeNum == Enums.DB_TYPE_BLOB ||
            typeNum == Enums.DB_TYPE_CLOB);
  }


  /**
   * Package-private, so instances come only from the static factories, which run the name and
   * position checks first; the constructor itself validates nothing.
   */
  ColumnImpl(int columnNum, String name, int typeNum, int length, int precision, int scale, int charsetId, int charsetForm, int charLength)
  {
    this.columnNum = columnNum;
    this.name = name;
    this.typeNum = typeNum;
    this.length = length;
    this.precision = precision;
    this.scale = scale;
    this.charsetId = charsetId;
    this.charsetForm = charsetForm;
    this.charLength = charLength;
  }

  /**
   * Shared precondition of every factory: a non-empty name and a position of 1 or more, otherwise
   * IllegalArgumentException. A null name is caught by the first test before isEmpty is called.
   */
  private static void checkNameNum(String name, int columnNum)
  {
    if (name == null || name.isEmpty())
    {
      throw new IllegalArgumentException("column name is null or empty");
    }
    if (columnNum < 1)
    {
      throw new IllegalArgumentException("column num is < 1");
    }
  }

  // No character length check is performed.
  private static void checkCharLength(DBContext context,
                               int type, int length, int charLength,
                               int charsetForm)
  {
  }


  /**
   * Returns an IColumn for a CHAR column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.<p>
   * @param length
   * The column length in bytes.
   * @return IColumn
   */
  static IColumn newCHAR(DBContext context, int columnNum, String name,
                         int length)
  {
    // Validation runs first, so a bad name or number raises IllegalArgumentException before any
    // context lookup.
    checkNameNum(name, columnNum);

    int typeNum = Enums.DB_TYPE_CHAR;
    // The character length is taken to be the byte length given; no conversion by character width
    // is made.
    int charLength = length;
    int charsetForm = DBContext.CHAR_FORM_OF_USE;
    // Form 1 makes the context return the database character set id.
    int charsetId = context.getCharsetID(charsetForm);
    checkCharLength(context, typeNum, length, charLength, charsetForm);

    return new ColumnImpl(columnNum, name, typeNum, length, 0, 0, charsetId, charsetForm, charLength);

  }

  /**
   * Returns an IColumn for a NCHAR column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param length
   * The column length.
   * @return IColumn
   */
  static IColumn newNCHAR(DBContext context, int columnNum, String name,
                          int length)
  {
    checkNameNum(name, columnNum);

    // NCHAR reuses the CHAR type code; only the national form of use, and so the national
    // character set id, sets it apart.
    int typeNum = Enums.DB_TYPE_CHAR;
    int charLength = length;
    int charsetForm = DBContext.NCHAR_FORM_OF_USE;
    // Form 2 makes the context return its national character set id.
    int charsetId = context.getCharsetID(charsetForm);
    checkCharLength(context, typeNum, length, charLength, charsetForm);

    return new ColumnImpl(columnNum, name, typeNum, length, 0, 0, charsetId, charsetForm, charLength);
  }

  /**
   * Returns an IColumn for a VARCHAR2 column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param length
   * The column length in bytes.
   * @return   IColumn
   */
  static IColumn newVARCHAR2(DBContext context, int columnNum, String name,
                           int length)
  {
    checkNameNum(name, columnNum);

    // Built exactly as in newCHAR, but with the VARCHAR2 type code.
    int typeNum = Enums.DB_TYPE_VARCHAR2;
    int charLength = length;
    int charsetForm = DBContext.CHAR_FORM_OF_USE;
    int charsetId = context.getCharsetID(charsetForm);
    checkCharLength(context, typeNum, length, charLength, charsetForm);

    return new ColumnImpl(columnNum, name, typeNum, length, 0, 0, charsetId, charsetForm, charLength);
  }

  /**
   * Returns an IColumn for a NVARCHAR2 column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param length
   * The column length.
   * @return IColumn
   */
  static IColumn newNVARCHAR2(DBContext context, int columnNum, String name,
                              int length)
  {
    checkNameNum(name, columnNum);

    // As with NCHAR, the VARCHAR2 code is kept and the form of use marks the national variant.
    int typeNum = Enums.DB_TYPE_VARCHAR2;
    int charLength = length;
    int charsetForm = DBContext.NCHAR_FORM_OF_USE;
    int charsetId = context.getCharsetID(charsetForm);
    checkCharLength(context, typeNum, length, charLength, charsetForm);

    return new ColumnImpl(columnNum, name, typeNum, length, 0, 0, charsetId, charsetForm, charLength);
  }

  /**
   * Returns an IColumn for a NUMBER column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return   IColumn
   */
  static IColumn newNUMBER(DBContext context, int columnNum, String name)
  {
    // With no precision given, precision 0 and scale -127 are passed on to the full overload.
    return newNUMBER(context, columnNum, name, 0, -127);
  }

  /**
   * Returns an IColumn for a NUMBER column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param precision
   * The column precision in digits.
   * @return       IColumn
   */
  static IColumn newNUMBER(DBContext context, int columnNum, String name,
                           int precision)
  {
    // A precision alone implies scale 0; for example, precision 10 gives a column with precision
    // 10 and scale 0.
    return newNUMBER(context, columnNum, name, precision, 0);
  }

  /**
   * Returns an IColumn for a NUMBER column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param precision
   * The column precision in digits.
   * @param scale
   * The column scale in digits after the decimal place.
   * @return IColumn
   */
  static IColumn newNUMBER(DBContext context, int columnNum, String name,
                           int precision, int scale)
  {
    checkNameNum(name, columnNum);

    // Every NUMBER gets the fixed NUMBER_LENGTH of 22 bytes whatever its precision, and no
    // character set fields. For example, newNUMBER(ctx, 3, "AMT", 10, 2) yields type NUMBER, length 22,
    // precision 10 and scale 2.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_NUMBER, NUMBER_LENGTH, precision, scale, 0, 0, 0);
  }

  /**
   * Returns an IColumn for a BINARY_FLOAT column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return IColumn
   */
  static IColumn newBINARY_FLOAT(DBContext context, int columnNum, String name)
  {
    checkNameNum(name, columnNum);

    // Fixed byte length 4, with precision, scale and all character set fields left at 0.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_BINARY_FLOAT, 4, 0, 0, 0, 0, 0);
  }

  /**
   * Returns an IColumn for a BINARY_DOUBLE column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return IColumn
   */
  static IColumn newBINARY_DOUBLE(DBContext context, int columnNum, String name)
  {
    checkNameNum(name, columnNum);

    // Same as BINARY_FLOAT except for a fixed byte length of 8.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_BINARY_DOUBLE, 8, 0, 0, 0, 0, 0);
  }

  /**
   * Returns an IColumn for an INTERVAL YEAR TO MONTH column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return IColumn
   */
  static IColumn newINTERVALYM(DBContext context, int columnNum, String name)
  {
    // Default leading precision is 2.
    return newINTERVALYM(context, columnNum, name, 2);
  }

  /**
  * Returns an IColumn for an INTERVAL YEAR TO MONTH column.
  * @param columnNum
  * The column number. The first column is 1.
  * @param name
  * The column name.
  * @param precision
  * The leading precision of the interval in years.<p>
  * @return IColumn
  * @throws RuntimeException
  */
  static IColumn newINTERVALYM(DBContext context, int columnNum,
                               String name, int precision)
  {
    checkNameNum(name, columnNum);

    // Fixed length 5. The single precision argument is stored as both precision and scale, so
    // getScale also returns the leading precision.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_INTERVALYM, 5, precision, precision, 0, 0, 0);
  }

  /**
   * Returns an IColumn for an INTERVAL DAY TO SECOND column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return IColumn
   */
  static IColumn newINTERVALDS(DBContext context, int columnNum, String name)
  {
    // Defaults of precision 2 and scale 6 are passed, in that order, to the full overload.
    return newINTERVALDS(context, columnNum, name, 2, 6);
  }

  /**
   * Returns an IColumn for an INTERVAL DAY TO SECOND column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param precision
   * The leading precision of the interval in days.<p>
   * @param scale
   * The fractional precision of the interval in seconds.
   * @return IColumn
   * @throws RuntimeException
   */
  static IColumn newINTERVALDS(DBContext context, int columnNum,
                               String name, int precision, int scale)
  {
    checkNameNum(name, columnNum);

    // Fixed length 11, with precision and scale kept separately, unlike the year-to-month form.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_INTERVALDS, 11, precision, scale, 0, 0, 0);
  }

  /**
   * Returns an IColumn for a DATE column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return IColumn
   */
  static IColumn newDATE(DBContext context, int columnNum, String name)
  {
    checkNameNum(name, columnNum);

    // DATE has a fixed 7-byte length, the same size that DateColumn.SIZE_DATE encodes, and no
    // precision.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_DATE, 7, 0, 0, 0, 0, 0);
  }

  /**
   * Returns an IColumn for an TIMESTAMP column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return IColumn
   */
  static IColumn newTIMESTAMP(DBContext context, int columnNum, String name)
  {
    // Default fractional-seconds precision is 6.
    return newTIMESTAMP(context, columnNum, name, 6);
  }

  /**
   * Returns an IColumn for a TIMESTAMP column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param precision
   * The fractional precision of the timestamp in seconds.
   * @return IColumn
   * @throws RuntimeException
   */
  static IColumn newTIMESTAMP(DBContext context, int columnNum, String name,
                              int precision)
  {
    checkNameNum(name, columnNum);

    // Fixed length 11; the precision is copied into scale as well.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_TIMESTAMP, 11, precision, precision, 0, 0, 0);
  }

  /**
   * Returns an IColumn for a TIMESTAMP WITH TIME ZONE column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return IColumn
   */
  static IColumn newTIMESTAMPTZ(DBContext context, int columnNum, String name)
  {
    // Default precision 6, as for TIMESTAMP.
    return newTIMESTAMPTZ(context, columnNum, name, 6);
  }

  /**
   * Returns an IColumn for a TIMESTAMP WITH TIME ZONE column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param precision
   * The fractional precision of the timestamp in seconds.<p>
   * @return IColumn
   * @throws RuntimeException
   */
  static IColumn newTIMESTAMPTZ(DBContext context, int columnNum,
                                String name, int precision)
  {
    checkNameNum(name, columnNum);

    // The time-zone form has a fixed length of 13, again with precision copied into scale.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_TIMESTAMPTZ, 13, precision, precision, 0, 0, 0);
  }

  /**
   * Returns an IColumn for a TIMESTAMP WITH LOCAL TIME ZONE column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return  IColumn
   */
  static IColumn newTIMESTAMPLTZ(DBContext context, int columnNum, String name)
  {
    // Default precision 6, as for the other timestamp kinds.
    return newTIMESTAMPLTZ(context, columnNum, name, 6);
  }

  /**
   * Returns an IColumn for a TIMESTAMP WITH LOCAL TIME ZONE column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param precision
   * The fractional precision of the timestamp in seconds.
   * @return IColumn
   * @throws RuntimeException
   */
  static IColumn newTIMESTAMPLTZ(DBContext context, int columnNum,
                                 String name, int precision)
  {
    checkNameNum(name, columnNum);

    // The local-time-zone form uses the same 11-byte length as plain TIMESTAMP.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_TIMESTAMPLTZ, 11, precision, precision, 0, 0, 0);
  }

  /**
   * Returns an IColumn for a RAW column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @param length
   * The column length in bytes.
   * @return IColumn
   */
  static IColumn newRAW(DBContext context, int columnNum, String name,
                        int length)
  {
    checkNameNum(name, columnNum);

    // RAW keeps the caller's byte length and carries no character set.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_RAW, length, 0, 0, 0, 0, 0);
  }

  /**
   * Returns an IColumn for a BLOB column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return IColumn
   */
  static IColumn newBLOB(DBContext context, int columnNum, String name)
  {
    checkNameNum(name, columnNum);

    // BLOB length is always LOB_LOCATOR_LENGTH (86 bytes), whatever the size of the data.
    return new ColumnImpl(columnNum, name, Enums.DB_TYPE_BLOB, LOB_LOCATOR_LENGTH, 0, 0, 0, 0, 0);
  }

  /**
   * Returns an IColumn for a CLOB column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return IColumn
   */
  static IColumn newCLOB(DBContext context, int columnNum, String name)
  {
    checkNameNum(name, columnNum);

    int typeNum = Enums.DB_TYPE_CLOB;
    // Length is the locator size. charLength stays 0 here, unlike CHAR and VARCHAR2, where it
    // copies the length.
    int length = LOB_LOCATOR_LENGTH;
    int precision = 0;
    int scale = 0;
    int charLength = 0;
    int charsetForm = DBContext.CHAR_FORM_OF_USE;
    // The character set comes from the database character set through form 1.
    int charsetId = context.getCharsetID(charsetForm);

    return new ColumnImpl(columnNum, name, typeNum, length, precision, scale, charsetId, charsetForm, charLength);
  }

  /**
   * Returns an IColumn for a NCLOB column.
   * @param context
   * @param columnNum
   * The column number. The first column is 1.
   * @param name
   * The column name.
   * @return  IColumn
   */
  static IColumn newNCLOB(DBContext context, int columnNum, String name)
  {
    checkNameNum(name, columnNum);

    // NCLOB shares CLOB's type code and is told apart only by the national form and its
    // character set id.
    int typeNum = Enums.DB_TYPE_CLOB;
    int length = LOB_LOCATOR_LENGTH;
    int precision = 0;
    int scale = 0;
    int charLength = 0;
    int charsetForm = DBContext.NCHAR_FORM_OF_USE;
    int charsetId = context.getCharsetID(charsetForm);

    return new ColumnImpl(columnNum, name, typeNum, length, precision, scale,
                          charsetId, charsetForm, charLength);
  }

/**
 * <p>Size of a LOB locator in bytes.
 */
private static final int LOB_LOCATOR_LENGTH  = 86;

}
