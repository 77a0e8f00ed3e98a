/*
 * Registers the TimesTen version 7 column types under this class, including Oracle-style names
 * such as VARCHAR2 and NUMBER alongside the TT_-prefixed native types. Most types are mapped to an
 * ANSI type from JdbcDatabase. Synonyms then route alternative spellings to the same instances.
 * Shared attribute objects such as unit are reused by several types, so the same BYTE/CHAR choice
 * list backs each of them.
 */
package oracle.javatools.db.timesten;

import java.sql.Connection;

import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.datatypes.BinaryDataType;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.NumericDataType;
import oracle.javatools.db.datatypes.PredefinedDataType;

/**
 * Implementation of the TimesTen version 7 database interface for
 * DBObject support.
 * This additionally supports Oracle compatibility data types
 * (such as VARCHAR2, NUMBER, etc).
 */
public class TimesTen7DatabaseImpl extends TimesTenDatabaseImpl {

  public TimesTen7DatabaseImpl(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);

  }

  static class Registerer extends DataTypeRegistry.Registerer {
    @Override
    public void registerDataTypes(DataTypeRegistry dtr) {
      // Gives the choices BYTE and CHAR. The same object is attached to VARCHAR2, TT_VARCHAR and
      // CHAR.
      final DataTypeAttribute unit = new DataTypeAttribute("unit", 164,
                                                           new String[]{"BYTE", "CHAR"}, null,
                                                           false, false);
      // Its bounds and default come from TimesTenDatabase constants. It supplies the <scale>
      // placeholder of TIMESTAMP.
      final DataTypeAttribute fractionalPrecision =
        new DataTypeAttribute("scale", 161, 0L, TimesTenDatabase.LONG_9,
                              TimesTenDatabase.LONG_6, false);
      // The national-character synonyms below (ORA_NCHAR and TT_NCHAR) resolve to this
      // instance.
      final DataType NCHAR =
        new CharacterDataType(65535, "NCHAR", "NCHAR[(<size>)]", 1L,
                              4150L, 1L, false, null);
      // VARCHAR2 and TT_VARCHAR share bounds, a required size and the optional unit.
      final DataType DATATYPE_VARCHAR2 =
        new CharacterDataType(1, "VARCHAR2", "VARCHAR2(<size>[ <unit>])", 1L,
                              4000L, 20L, true, new DataTypeAttribute[] { unit });
      final DataType TT_VARCHAR =
        new CharacterDataType(1, "TT_VARCHAR", "TT_VARCHAR(<size>[ <unit>])",
                              1L, 4000L, 20L, true, new DataTypeAttribute[] { unit });
      final DataType DATATYPE_NVARCHAR2 =
        new CharacterDataType(1, "NVARCHAR2", "NVARCHAR2(<size>)", 1L, 4000L,
                              20L, true, null);
      final DataType DATATYPE_CHAR =
        new CharacterDataType(1, "CHAR", "CHAR[(<size>[<unit>])]", 1L, 8300L,
                              1L, false, new DataTypeAttribute[] { unit });
      // The upper bound 2 << 20 evaluates to 2097152.
      final DataType TT_NVARCHAR =
        new CharacterDataType(65535, "TT_NVARCHAR", "TT_NVARCHAR(<size>)",
                              1L, 2 << 20, 20L, true, null);

      // The TT_ date and time types carry a name only. TIMESTAMP alone takes an optional
      // fractional precision.
      final DataType TT_DATE =
        new PredefinedDataType(65535, "TT_DATE");
      final DataType TT_TIME =
        new PredefinedDataType(65535, "TT_TIME");
      final DataType TT_TIMESTAMP =
        new PredefinedDataType(65535, "TT_TIMESTAMP");
      final DataType TIMESTAMP =
        new PredefinedDataType(65535, "TIMESTAMP", "TIMESTAMP[(<scale>)]",
                              new DataTypeAttribute[] { fractionalPrecision });

      final DataType TT_BIGINT =
        new NumericDataType(65535, "TT_BIGINT",
                            NumericDataType.MIN_MAX_BIGINT);
      final DataType TT_INTEGER =
        new NumericDataType(65535, "TT_INTEGER",
                            NumericDataType.MIN_MAX_INT);
      final DataType TT_SMALLINT =
        new NumericDataType(65535, "TT_SMALLINT",
                            NumericDataType.MIN_MAX_SMALLINT);
      final DataType TT_TINYINT =
        new NumericDataType(65535, "TT_TINYINT",
                            NumericDataType.MIN_MAX_UNSIGNED_TINYINT);
      // Unlike the other bounded types here, the precision range starts at 0 and has no default
      // precision.
      final DataType NUMBER =
        new NumericDataType(65535, "NUMBER", "NUMBER[(<precision>[, <scale>])]",
                            0L, 38L, null, false, 0L, null, TimesTenDatabase.LONG_0, false, null, null);

      final DataType TT_BINARY =
        new BinaryDataType(65535, "TT_BINARY", "TT_BINARY(<size>)", 1L,
                           8300L, 20L, true, null);
      // The upper bound 4194304 equals 4 << 20.
      final DataType TT_VARBINARY =
        new BinaryDataType(65535, "TT_VARBINARY", "TT_VARBINARY(<size>)",
                           1L, 4194304L, 20L, true, null);

      // The ranges are given as decimal strings, for example 1.2e-38 to 3.4e+38 for BINARY_FLOAT.
      final DataType BINARY_FLOAT =
        new NumericDataType(1, "BINARY_FLOAT",
                            new NumericDataType.MinMaxValue("1.2e-38", "3.4e+38", 2));
      final DataType BINARY_DOUBLE =
        new NumericDataType(1, "BINARY_DOUBLE",
                            new NumericDataType.MinMaxValue("2.3e-308", "1.79e+308", 2));

      // Restricts the precision to the two string choices "24" and "53".
      final DataTypeAttribute FLOAT_PRECISION =
        new DataTypeAttribute("precision", 158, new String[] { "24",
                                                               "53" }, null,
                              false, false);

      // It is reached through the ORA_FLOAT synonym below.
      final DataType FLOAT =
        new NumericDataType(65535, "FLOAT", "FLOAT[(<precision>)]",
                            new DataTypeAttribute[] { FLOAT_PRECISION },
                            new NumericDataType.MinMaxValue("2.225E-307", "1.7E+308", 2));

      // The two varying types map to ANSI_CHARACTER_VARYING, the fixed-length CHAR to ANSI_CHARACTER.
      dtr.registerDataType(DATATYPE_VARCHAR2, TimesTen7DatabaseImpl.class,
                           JdbcDatabase.ANSI_CHARACTER_VARYING);
      dtr.registerDataType(DATATYPE_NVARCHAR2, TimesTen7DatabaseImpl.class,
                           JdbcDatabase.ANSI_CHARACTER_VARYING);
      dtr.registerDataType(DATATYPE_CHAR, TimesTen7DatabaseImpl.class,
                           JdbcDatabase.ANSI_CHARACTER);

      // Every date and time type maps to ANSI_TIMESTAMP, including TT_TIME.
      dtr.registerDataType(TT_DATE, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_TIMESTAMP);
      dtr.registerDataType(TT_TIME, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_TIMESTAMP);
      dtr.registerDataType(TT_TIMESTAMP, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_TIMESTAMP);
      dtr.registerDataType(TIMESTAMP, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_TIMESTAMP);

      dtr.registerDataType(TT_BIGINT, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_BIGINT);
      dtr.registerDataType(TT_INTEGER, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_INT);
      dtr.registerDataType(TT_SMALLINT, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_SMALLINT);
      // TT_TINYINT maps to ANSI_SMALLINT, like TT_SMALLINT.
      dtr.registerDataType(TT_TINYINT, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_SMALLINT);
      dtr.registerDataType(NUMBER, TimesTen7DatabaseImpl.class,
                           JdbcDatabase.ANSI_DECIMAL);

      // Both binary floating types map to ANSI_DECIMAL.
      dtr.registerDataType(BINARY_FLOAT, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_DECIMAL);
      dtr.registerDataType(BINARY_DOUBLE, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_DECIMAL);

      // Both the fixed and the varying TT binary types map to ANSI_BLOB.
      dtr.registerDataType(TT_BINARY, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_BLOB);
      dtr.registerDataType(TT_VARBINARY, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_BLOB);

      dtr.registerDataType(TT_VARCHAR, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_CHARACTER_VARYING);
      // TT_NVARCHAR maps to ANSI_NCHAR_VARYING, while TT_VARCHAR maps to ANSI_CHARACTER_VARYING.
      dtr.registerDataType(TT_NVARCHAR, TimesTen7DatabaseImpl.class, JdbcDatabase.ANSI_NCHAR_VARYING);

      // synonyms...
      dtr.registerSynonym("ORA_VARCHAR2", DATATYPE_VARCHAR2, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("ORA_NVARCHAR2", DATATYPE_NVARCHAR2, TimesTen7DatabaseImpl.class);

      // CHARACTER, ORA_CHAR and TT_CHAR all resolve to the same CHAR instance, so they share the
      // unit attribute.
      dtr.registerSynonym("CHARACTER", DATATYPE_CHAR, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("ORA_CHAR", DATATYPE_CHAR, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("TT_CHAR", DATATYPE_CHAR, TimesTen7DatabaseImpl.class);

      dtr.registerSynonym("ORA_TIMESTAMP", TIMESTAMP, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("ORA_DATE", TT_DATE, TimesTen7DatabaseImpl.class);

      // The plain varying spellings resolve to VARCHAR2, and the national varying spellings
      // resolve to NVARCHAR2.
      dtr.registerSynonym("CHAR VARYING", DATATYPE_VARCHAR2, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("CHARACTER VARYING", DATATYPE_VARCHAR2, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("NATIONAL CHARACTER VARYING", DATATYPE_NVARCHAR2, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("NATIONAL CHAR VARYING", DATATYPE_NVARCHAR2,
                          TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("NCHAR VARYING", DATATYPE_NVARCHAR2, TimesTen7DatabaseImpl.class);

      // INT, INTEGER and SMALLINT resolve to NUMBER, not to TT_INTEGER or TT_SMALLINT.
      dtr.registerSynonym("INT", NUMBER, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("INTEGER", NUMBER, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("SMALLINT", NUMBER, TimesTen7DatabaseImpl.class);

      dtr.registerSynonym("ORA_FLOAT", FLOAT, TimesTen7DatabaseImpl.class);

      dtr.registerSynonym("ORA_NCHAR", NCHAR, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("TT_NCHAR", NCHAR,
                          TimesTen7DatabaseImpl.class);
      
      // TT_INT resolves to TT_INTEGER, unlike INT, which resolves to NUMBER. TT_DECIMAL also
      // resolves to NUMBER.
      dtr.registerSynonym("TT_INT", TT_INTEGER, TimesTen7DatabaseImpl.class);
      dtr.registerSynonym("TT_DECIMAL", NUMBER, TimesTen7DatabaseImpl.class);
    }
  }
}
