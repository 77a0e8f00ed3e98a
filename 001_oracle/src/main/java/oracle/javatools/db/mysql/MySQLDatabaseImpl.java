/*
 * Adapts the generic JDBC database model to MySQL. The nested Registerer defines MySQL's native
 * data types with their syntax templates and attributes, maps them to ANSI types and registers
 * synonym names, all keyed on MySQLDatabaseImpl. The instance methods then adjust lookups: an
 * unknown schema name falls back to the current catalog, multiword type names are rebuilt so they
 * match the registered synonyms, and character defaults are quoted. MySQL delete errors that need
 * a cascade become a CascadeRequiredException.
 */
package oracle.javatools.db.mysql;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

import oracle.javatools.db.CascadeRequiredException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SystemObject;
import oracle.javatools.db.datatypes.BinaryDataType;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.NumericDataType;
import oracle.javatools.db.datatypes.PredefinedDataType;
import oracle.javatools.db.jdbc.JdbcDDLDatabase;

public class MySQLDatabaseImpl extends JdbcDDLDatabase implements MySQLDatabase
{
   /**
    * Builds every attribute and type first and registers them afterwards, so the synonyms can
    * refer to the same DataType objects that are registered as types.
    */
   static class Registerer extends DataTypeRegistry.Registerer
   {

      public void registerDataTypes(DataTypeRegistry registry)
      {
         // various attributes
         DataTypeAttribute INTEGER_DISPLAY_WIDTH = new DataTypeAttribute(
               "size", 172, 0L, new Long(255L), null, false);
         // Differs from INTEGER_DISPLAY_WIDTH only in its fifth argument, which is 10 here and 22
         // for DOUBLE_DISPLAY_WIDTH, where the integer width passes null.
         DataTypeAttribute DECIMAL_DISPLAY_WIDTH = new DataTypeAttribute(
               "size", 172, 0L, new Long(255L), new Long(10L), false);
         DataTypeAttribute DOUBLE_DISPLAY_WIDTH = new DataTypeAttribute(
               "size", 172, 0L, new Long(255L), new Long(22L), false);
         // DECIMAL and DOUBLE share this one instance, and unlike the size attributes it passes
         // null as its fourth argument.
         DataTypeAttribute SCALE = new DataTypeAttribute(
               "scale", 159, 0L, null, new Long(0L), false);
         // The bounds are the smallest positive normal double and the largest finite double;
         // DECIMAL reuses them as well.
         NumericDataType.MinMaxValue MIN_MAX_DOUBLE = new NumericDataType.MinMaxValue(
               "2.2250738585072014E-308", "1.7976931348623157E+308", 2);

         // numeric
         DataType DATATYPE_BIGINT = new NumericDataType(
               65535, "BIGINT", 
               "BIGINT[(<size>)][ <unsigned>]", 
               new DataTypeAttribute[]
               { INTEGER_DISPLAY_WIDTH, NumericDataType.UNSIGNED }, NumericDataType.MIN_MAX_BIGINT);
         // In each template, square brackets mark optional parts and each angle placeholder names
         // an attribute from the array, so both INT and INT(11) fit this pattern.
         DataType DATATYPE_INT = new NumericDataType(
               65535, "INT", 
               "INT[(<size>)][ <unsigned>]", 
               new DataTypeAttribute[]
               { INTEGER_DISPLAY_WIDTH, NumericDataType.UNSIGNED }, NumericDataType.MIN_MAX_INT);
         DataType DATATYPE_MEDIUMINT = new NumericDataType(
               65535, "MEDIUMINT", 
               "MEDIUMINT[(<size>)][ <unsigned>]", 
               new DataTypeAttribute[]
               { INTEGER_DISPLAY_WIDTH, NumericDataType.UNSIGNED }, NumericDataType.MIN_MAX_MEDIUMINT);
         DataType DATATYPE_SMALLINT = new NumericDataType(
               65535, "SMALLINT", 
               "SMALLINT[(<size>)][ <unsigned>]", 
               new DataTypeAttribute[]
               { INTEGER_DISPLAY_WIDTH, NumericDataType.UNSIGNED }, NumericDataType.MIN_MAX_SMALLINT);
         // TINYINT uses the signed tiny-int bounds, as do BIT, BOOL and BOOLEAN below.
         DataType DATATYPE_TINYINT = new NumericDataType(
               65535, "TINYINT", 
               "TINYINT[(<size>)][ <unsigned>]", 
               new DataTypeAttribute[]
               { INTEGER_DISPLAY_WIDTH, NumericDataType.UNSIGNED }, NumericDataType.MIN_MAX_SIGNED_TINYINT);
         // Scale sits inside the optional size group, so DECIMAL, DECIMAL(10) and DECIMAL(10, 2)
         // all match.
         DataType DATATYPE_DECIMAL = new NumericDataType(
               65535, "DECIMAL", 
               "DECIMAL[(<size>[, <scale>])][ <unsigned>]",
               new DataTypeAttribute[]
               { DECIMAL_DISPLAY_WIDTH, SCALE, NumericDataType.UNSIGNED }, MIN_MAX_DOUBLE);
         // FLOAT is the only numeric type built by its own class, and it is given only the first
         // argument here.
         DataType DATATYPE_FLOAT = new MySQLFloatDatatype(65535);
         // Unlike DECIMAL, a parenthesised DOUBLE needs both size and scale, for example
         // DOUBLE(16, 4).
         DataType DATATYPE_DOUBLE = new NumericDataType(
               65535, "DOUBLE", 
               "DOUBLE[(<size>, <scale>)][ <unsigned>]", 
               new DataTypeAttribute[]
                     { DOUBLE_DISPLAY_WIDTH, SCALE, NumericDataType.UNSIGNED }, 
               MIN_MAX_DOUBLE);

         // date/datetime
         DataTypeAttribute YEAR_PRECISION = new DataTypeAttribute(
               "precision", 163, new String[]
               { "2", "4" }, "4", false, false);
         // DATE, DATETIME, TIME and TIMESTAMP take no template or attributes.
         DataType DATATYPE_DATE = new PredefinedDataType(65535, "DATE");
         DataType DATATYPE_DATETIME = new PredefinedDataType(
               65535, "DATETIME");
         DataType DATATYPE_TIME = new PredefinedDataType(65535, "TIME");
         DataType DATATYPE_TIMESTAMP = new PredefinedDataType(
               65535, "TIMESTAMP");
         // YEAR's precision attribute lists only the values 2 and 4, and the template makes the
         // precision optional.
         DataType DATATYPE_YEAR = new PredefinedDataType(
               65535, "YEAR",
               "YEAR[(<precision>)]",
               new DataTypeAttribute[]
               { YEAR_PRECISION });

         // character/binary
         DataTypeAttribute CHARSET = new DataTypeAttribute(
               "charset", 167, new String[]
               { "ASCII", "BINARY", "UNICODE" }, null, false, false);
         // CHAR_DISPLAY_WIDTH and VARCHAR_DISPLAY_WIDTH pass true as their last argument and are
         // used only in templates whose size is not bracketed. OPTIONAL_CHAR_DISPLAY_WIDTH passes
         // false and serves CHAR's bracketed size.
         DataTypeAttribute CHAR_DISPLAY_WIDTH = new DataTypeAttribute(
               "size", 172, 0L, new Long(255L), new Long(255L), true);
         DataTypeAttribute OPTIONAL_CHAR_DISPLAY_WIDTH = new DataTypeAttribute(
               "size", 172, 0L, new Long(255L), new Long(1L), false);
         // VARCHAR allows a larger upper value than the other widths: 21844 against 255.
         DataTypeAttribute VARCHAR_DISPLAY_WIDTH = new DataTypeAttribute(
               "size", 172, 0L, new Long(21844L), new Long(255L), true);
         DataType DATATYPE_CHAR = new CharacterDataType(
               65535, "CHAR", 
               "CHAR[(<size>)][ <charset>]",
               new DataTypeAttribute[]
               { OPTIONAL_CHAR_DISPLAY_WIDTH, CHARSET });
         // The size has no brackets here, so VARCHAR always needs one, for example VARCHAR(100),
         // whereas a bare CHAR is accepted.
         DataType DATATYPE_VARCHAR = new CharacterDataType(
               65535, "VARCHAR", 
               "VARCHAR(<size>)[ <charset>]",
               new DataTypeAttribute[]
               { VARCHAR_DISPLAY_WIDTH, CHARSET });
         DataType DATATYPE_BINARY = new BinaryDataType(
               65535, "BINARY", "BINARY(<size>)",
               new DataTypeAttribute[]
               { CHAR_DISPLAY_WIDTH });
         DataType DATATYPE_VARBINARY = new BinaryDataType(
               65535, "VARBINARY", 
               "VARBINARY(<size>)",
               new DataTypeAttribute[]
               { CHAR_DISPLAY_WIDTH });
         // The large-object types use a simpler constructor that takes 1 and an upper limit. This
         // gives four tiers: TINY at 255, plain at 65535, MEDIUM at 16777215 and LONG at
         // 4294967296. The TEXT variants are built as BinaryDataType too.
         DataType DATATYPE_LONGBLOB = new BinaryDataType(
               65535, "LONGBLOB", 1L,
               4294967296L);
         DataType DATATYPE_LONGTEXT = new BinaryDataType(
               65535, "LONGTEXT", 1L,
               4294967296L);
         DataType DATATYPE_MEDIUMBLOB = new BinaryDataType(
               65535, "MEDIUMBLOB", 1L,
               16777215L);
         DataType DATATYPE_MEDIUMTEXT = new BinaryDataType(
               65535, "MEDIUMTEXT", 1L,
               16777215L);
         DataType DATATYPE_BLOB = new BinaryDataType(
               65535, "BLOB", 1L, 65535L);
         DataType DATATYPE_TEXT = new BinaryDataType(
               65535, "TEXT", 1L, 65535L);
         DataType DATATYPE_TINYBLOB = new BinaryDataType(
               65535, "TINYBLOB", 1L, 255L);
         DataType DATATYPE_TINYTEXT = new BinaryDataType(
               65535, "TINYTEXT", 1L, 255L);

         // bit
         DataType DATATYPE_BIT = new NumericDataType(65535, "BIT", NumericDataType.MIN_MAX_SIGNED_TINYINT);

         // set/enum
         DataTypeAttribute VALUE_LIST = new DataTypeAttribute(
               "value_list", 180, null, true);
         // SET and ENUM share one value-list attribute, which passes true as its last argument,
         // and their parenthesised list is not optional.
         DataType DATATYPE_SET = new PredefinedDataType(65535, "SET",
               "SET(<value_list>)", new DataTypeAttribute[]
               { VALUE_LIST });
         DataType DATATYPE_ENUM = new PredefinedDataType(65535, "ENUM",
               "ENUM(<value_list>)", new DataTypeAttribute[]
               { VALUE_LIST });
         
         // synonyms
         DataType SYNONYM_BOOL = new NumericDataType(65535, "BOOL", NumericDataType.MIN_MAX_SIGNED_TINYINT);
         // Like BOOL above, BOOLEAN is built as a DataType object rather than a name, for the
         // registerSynonym overload used at the end.
         DataType SYNONYM_BOOLEAN = new NumericDataType(65535, "BOOLEAN", NumericDataType.MIN_MAX_SIGNED_TINYINT);

         // numeric types
         registry.registerDataType(DATATYPE_BIGINT, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_BIGINT);
         // Several MySQL types share one ANSI type: INT and MEDIUMINT both map to ANSI_INT, and
         // SMALLINT and TINYINT both map to ANSI_SMALLINT.
         registry.registerDataType(DATATYPE_INT, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_INT);
         registry.registerDataType(DATATYPE_MEDIUMINT, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_INT);
         registry.registerDataType(DATATYPE_SMALLINT, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_SMALLINT);
         registry.registerDataType(DATATYPE_TINYINT, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_SMALLINT);
         registry.registerDataType(DATATYPE_DECIMAL, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_DECIMAL);
         registry.registerDataType(DATATYPE_FLOAT, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_FLOAT);
         registry.registerDataType(DATATYPE_DOUBLE, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_DOUBLE_PRECISION);

         // date/datetime types
         registry.registerDataType(DATATYPE_DATE, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_DATE);
         // DATETIME, TIMESTAMP and YEAR, like the large-object, SET and ENUM types, are registered
         // with no ANSI counterpart.
         registry.registerDataType(DATATYPE_DATETIME, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_TIME, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_TIME);
         registry.registerDataType(DATATYPE_TIMESTAMP, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_YEAR, MySQLDatabaseImpl.class);
         
         // binary/character types
         registry.registerDataType(DATATYPE_CHAR, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_CHARACTER);
         registry.registerDataType(DATATYPE_VARCHAR, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_CHAR_VARYING);
         // BINARY shares ANSI_CHARACTER with CHAR.
         registry.registerDataType(DATATYPE_BINARY, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_CHARACTER);
         registry.registerDataType(DATATYPE_VARBINARY, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_CHARACTER_VARYING);
         registry.registerDataType(DATATYPE_LONGBLOB, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_LONGTEXT, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_BLOB, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_TEXT, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_MEDIUMBLOB, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_MEDIUMTEXT, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_TINYBLOB, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_TINYTEXT, MySQLDatabaseImpl.class);

         // set/enum
         registry.registerDataType(DATATYPE_SET, MySQLDatabaseImpl.class);
         registry.registerDataType(DATATYPE_ENUM, MySQLDatabaseImpl.class);
         
         // bit types
         registry.registerDataType(DATATYPE_BIT, MySQLDatabaseImpl.class, JdbcDatabase.ANSI_BIT);

         // character type synonyms
         registry.registerSynonym("CHARACTER", DATATYPE_CHAR, MySQLDatabaseImpl.class);
         // Each name is registered against a DataType built above, for example CHARACTER VARYING
         // against VARCHAR; getOrCreateDataType rebuilds multiword names in this single-spaced
         // form.
         registry.registerSynonym("CHARACTER VARYING", DATATYPE_VARCHAR, MySQLDatabaseImpl.class);
         registry.registerSynonym("NCHAR", DATATYPE_CHAR, MySQLDatabaseImpl.class);
         registry.registerSynonym("NATIONAL CHAR", DATATYPE_CHAR, MySQLDatabaseImpl.class);
         registry.registerSynonym("NATIONAL VARCHAR", DATATYPE_VARCHAR, MySQLDatabaseImpl.class);
         registry.registerSynonym("NATIONAL CHARACTER VARYING", DATATYPE_VARCHAR, MySQLDatabaseImpl.class);
         
         // binary/character type synonyms
         registry.registerSynonym("LONG VARCHAR", DATATYPE_MEDIUMTEXT, MySQLDatabaseImpl.class);
         // LONG VARCHAR and LONG VARBINARY point at the MEDIUM tier, not at the LONG tier.
         registry.registerSynonym("LONG VARBINARY", DATATYPE_MEDIUMBLOB, MySQLDatabaseImpl.class);
         
         // numeric synonyms
         registry.registerSynonym("DEC", DATATYPE_DECIMAL, MySQLDatabaseImpl.class);
         registry.registerSynonym("DOUBLE PRECISION", DATATYPE_DOUBLE, MySQLDatabaseImpl.class);
         registry.registerSynonym("FIXED", DATATYPE_DECIMAL, MySQLDatabaseImpl.class);
         registry.registerSynonym("INTEGER", DATATYPE_INT, MySQLDatabaseImpl.class);
         registry.registerSynonym("NUMERIC", DATATYPE_DECIMAL, MySQLDatabaseImpl.class);
         // REAL is registered against DOUBLE, not against FLOAT.
         registry.registerSynonym("REAL", DATATYPE_DOUBLE, MySQLDatabaseImpl.class);
         
         // bit type synonyms
         registry.registerSynonym(SYNONYM_BOOL, DATATYPE_TINYINT, MySQLDatabaseImpl.class);
         // Both boolean names are registered against TINYINT.
         registry.registerSynonym(SYNONYM_BOOLEAN, DATATYPE_TINYINT, MySQLDatabaseImpl.class);

      }
   }

   /**
    * Creates a Database instance.
    * 
    * @param connStore the credential store used for the database connection
    * @param connName  the name of this connection in the credential store
    * @param conn      the JDBC connection used by the database
    */
   protected MySQLDatabaseImpl(String connStore, String connName, Connection conn)
   {
      super(connStore, connName, conn);
   }

   protected void registerBuilders(Collection<String> types, String catalog)
   {
      super.registerBuilders(types, catalog);
      // Runs after the base registration, so the MySQL table builder is registered last for TABLE,
      // and only when TABLE is among the requested types.
      if (types.contains("TABLE"))
      {
         registerBuilder("TABLE", new MySQLTableBuilder(this, catalog));
      }
   }

   // Falls back to the schema of the current catalog when no schema is found.
   public Schema getSchema(String name) throws DBException
   {
      Schema schema = super.getSchema(name);
      if (schema == null)
      {
         schema = super.getSchema(getCatalog());
      }
      return schema;
   }

   protected Schema findSchema(String name) throws DBException
   {
      // Uses the same fallback as getSchema, but the first lookup goes through the base
      // findSchema; the fallback still uses the base getSchema with the current catalog name.
      Schema schema = super.findSchema(name);
      if (schema == null)
      {
         schema = super.getSchema(getCatalog());
      }
      return schema;
   }

   public DataType getOrCreateDataType(String typeName)
   {
      // Each whitespace character becomes one space, and splitting on word boundaries gives words
      // alternating with the text between them; the indexing below expects words at odd indices.
      // Example: national varchar(10) gives NATIONAL at 1, a space at 2, VARCHAR at 3, then (, 10
      // and ) at 4 to 6. A null name fails at trim, and a blank one leaves no token at index 1.
      String[] tokens = (" " + typeName.trim().toUpperCase().
            replaceAll("\\s", " ")).split("\\b");
      // tokens[0] is the leading space (split drops an empty first token)
      typeName = tokens[1];
      // NATIONAL always takes its next word, as in NATIONAL VARCHAR, and takes a third word only
      // when that word is VARYING. So national char varying(10) becomes NATIONAL CHAR VARYING
      // because index 5 holds VARYING, while in national varchar(10) index 5 holds 10.
      if (typeName.equals("NATIONAL"))
      {
         typeName += tokens[2] + tokens[3];
         if (tokens.length > 5 && tokens[5].equals("VARYING"))
         {
            typeName += tokens[4] + tokens[5];
         }
      }
      else if (tokens.length > 3 && (typeName.equals("CHARACTER") && tokens[3].equals("VARYING") ||
            typeName.equals("DOUBLE") && tokens[3].equals("PRECISION") ||
            typeName.equals("LONG")))
      {
         typeName += tokens[2] + tokens[3];
      }
      
      // Anything after the rebuilt name, such as a size or a scale, is dropped before the base
      // lookup.
      return super.getOrCreateDataType(typeName);
   }

   public String normaliseDefaultValue(DataType dataType,
      String defaultValue)
   {
      // Only character types are quoted; any other type returns the value as given, so 42 stays
      // 42. A null value for a character type fails at replaceAll.
      if (dataType instanceof CharacterDataType)
      {
         // Escape single quotes in the value with a second single quote, 
         // then wrap the value in single quotes.
         defaultValue = defaultValue.replaceAll("'", "''");
         // Example: O'Brien becomes O''Brien and then 'O''Brien'.
         defaultValue = "'" + defaultValue + "'";
      }
      return defaultValue;
   }

   public boolean catalogIsSchema()
   {
      // Catalog names double as schema names, which matches the getCatalog fallback in the schema
      // lookups.
      return true;
   }

   protected boolean isUsernameCaseInsensitive()
   {
      return false;
   }

   // MySQL error codes 1217 and 1091 mean the delete needs a cascade.
   protected void processDeleteException(DBException dbe, SystemObject obj)
      throws DBException
   {
      // Any other error code, or a cause that is not an SQLException, rethrows the original
      // DBException, so this method never returns normally.
      Throwable cause = dbe.getCause();
      if (cause instanceof SQLException)
      {
         int code = ((SQLException)cause).getErrorCode();
         if (code == 1217 || code == 1091)
         {
            throw new CascadeRequiredException(obj, ((SQLException)cause).getMessage());
         }
      }
      throw dbe;
   }

   public Boolean isConnectionClosed(SQLException sqe)
   {
      return super.isConnectionClosed(sqe);
   }

}
