/*
 * Oracle9i layer that re-registers CHAR, VARCHAR2 and TIMESTAMP with attributes for length units
 * and time zones, together with their ANSI synonyms. It also registers the built-in SYS, ORDSYS
 * and XDB types and index types under Oracle9i.class. The outer class holds the
 * fractionalPrecision attribute, which the TIMESTAMP type here and the interval types in
 * Oracle9iR2 share. registerSysTypes is static and takes the registering class as a parameter, so
 * another registerer can record the same SYS types under its own class.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;

import oracle.javatools.db.DBLog;
import oracle.javatools.db.Schema;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.TimeStampTZDataType;
import oracle.javatools.db.ora.resource.OracleTypesBundle;

/**
 * Oracle9i Database implementation. Provides complex types built in.
 */
public class Oracle9i extends Oracle8i
{
  /**
   * Constructs an Oracle9i implementation.
   * @param connStore The connection providerId
   * @param connName The connection profileId
   * @param conn The connection
   */
  Oracle9i(String connStore, String connName, Connection conn)
  {
    super(connStore, connName, conn);
  }

static class Registerer extends DataTypeRegistry.Registerer
  {

    @Override
    protected void
    registerDataTypes(DataTypeRegistry dtr)
    {
      // The unit attribute offers BYTE or CHAR and is shared by CHAR and VARCHAR2, so their
      // templates accept a form such as VARCHAR2(10 CHAR).
      DataTypeAttribute unit = new DataTypeAttribute("unit",
                                                     164,
                                                     new String[] {
          "BYTE", "CHAR"}, null, false, false);
      // The time_zone choices fill the <time_zone> slot of the TIMESTAMP template, giving forms
      // such as TIMESTAMP(3) WITH LOCAL TIME ZONE.
      DataTypeAttribute timeZone = new 
        DataTypeAttribute("time_zone",
                          160,
                          new String[] {
                          "TIME ZONE", "LOCAL TIME ZONE"}, null, false, false);
      // TIMESTAMP takes the outer class's fractionalPrecision attribute, with default 0, for
      // <scale>, and timeZone for the optional WITH clause.
      DataType DATATYPE_TIMESTAMP_TZ = new TimeStampTZDataType(
    		  1, "TIMESTAMP", "TIMESTAMP[(<scale>)][ WITH <time_zone>]", 
    		  new DataTypeAttribute[] {fractionalPrecision, timeZone});
      // CHAR keeps the 1 to 2000 bounds that Oracle8 gave NCHAR, but its template also allows an
      // optional unit after the size.
      DataType DATATYPE_CHAR = new CharacterDataType( 1, "CHAR", "CHAR[(<size>[ <unit>])]",
    		  1L, 2000L, 1L, false,
    		  new DataTypeAttribute[] {unit});
      // VARCHAR2 mirrors NVARCHAR2 from Oracle8 (4000, 20, true) and adds the optional unit.
      DataType DATATYPE_VARCHAR2 = new CharacterDataType( 1, "VARCHAR2", "VARCHAR2(<size>[ <unit>])",
    		  1L, 4000L, 20L, true, new DataTypeAttribute[] {unit});

      // register types
      dtr.registerDataType(DATATYPE_CHAR, Oracle9i.class);
      dtr.registerDataType(DATATYPE_VARCHAR2, Oracle9i.class);
      dtr.registerDataType(DATATYPE_TIMESTAMP_TZ, Oracle9i.class);

      // ----- synonyms ----
      dtr.registerSynonym("CHARACTER", DATATYPE_CHAR, Oracle9i.class);
      // All four synonyms point at the instances created in this call, so they resolve to the
      // attribute-bearing 9i types.
      dtr.registerSynonym("CHAR VARYING", DATATYPE_VARCHAR2, Oracle9i.class);
      dtr.registerSynonym("CHARACTER VARYING",
                          DATATYPE_VARCHAR2,
                          Oracle9i.class);
      dtr.registerSynonym("VARCHAR", DATATYPE_VARCHAR2, Oracle9i.class);
    }

    /**
     * Registers the built-in SYS complex types (URI types, XMLType
     * and the ANY types).
     * @param dtr The data type registry.
     * @param providerClass The class registering the types.
     */
    protected static void
      registerSysTypes(DataTypeRegistry dtr,
                       Class providerClass)
    {
      // Every SYS type below goes to the shared SYS schema and is recorded under providerClass
      // rather than a fixed class.
      Schema sys = getBuiltInSchema(SYS);
      registerComplexType(dtr, providerClass, sys, 
                          OracleTypesBundle.get("TYPE_DBURITYPE_NAME"), 
                          OracleTypesBundle.get("TYPE_DBURITYPE_SPEC"));
      registerComplexType(dtr, providerClass, sys, 
                          OracleTypesBundle.get("TYPE_HTTPURITYPE_NAME"), 
                          OracleTypesBundle.get("TYPE_HTTPURITYPE_SPEC"));
      registerComplexType(dtr, providerClass, sys, 
                          OracleTypesBundle.get("TYPE_URITYPE_NAME"), 
                          OracleTypesBundle.get("TYPE_URITYPE_SPEC"));
      registerComplexType(dtr, providerClass, sys, 
                          OracleTypesBundle.get("TYPE_XDBURITYPE_NAME"), 
                          OracleTypesBundle.get("TYPE_XDBURITYPE_SPEC"));
      registerComplexType(dtr, providerClass, sys, 
                          OracleTypesBundle.get("TYPE_XMLTYPE_NAME"), 
                          OracleTypesBundle.get("TYPE_XMLTYPE_SPEC"));
      //any types
      registerComplexType(dtr, providerClass, sys, 
                          OracleTypesBundle.get("TYPE_ANYDATA_NAME"), 
                          OracleTypesBundle.get("TYPE_ANYDATA_SPEC"));
      registerComplexType(dtr, providerClass, sys, 
                          OracleTypesBundle.get("TYPE_ANYDATASET_NAME"), 
                          OracleTypesBundle.get("TYPE_ANYDATASET_SPEC"));
      registerComplexType(dtr, providerClass, sys, 
                          OracleTypesBundle.get("TYPE_ANYTYPE_NAME"), 
                          OracleTypesBundle.get("TYPE_ANYTYPE_SPEC"));

    }
    
    @Override
      protected void
      registerComplexTypes(DataTypeRegistry dtr)
    {
      long millis = System.currentTimeMillis();
      Schema mdsys = getBuiltInSchema(MDSYS);
      Schema ordsys = getBuiltInSchema(ORDSYS);
      // SYS types are recorded under Oracle9i.class first, followed by two ORDSYS types. The
      // Oracle8i multimedia types are not repeated here.
      registerSysTypes(dtr, Oracle9i.class);
      registerComplexType(dtr, Oracle9i.class, ordsys, 
                          OracleTypesBundle.get("TYPE_ORDDOC_NAME"), 
                          OracleTypesBundle.get("TYPE_ORDDOC_SPEC"));
      registerComplexType(dtr, Oracle9i.class, ordsys, 
                          OracleTypesBundle.get("TYPE_ORDIMAGESIGNATURE_NAME"), 
                          OracleTypesBundle.get("TYPE_ORDIMAGESIGNATURE_SPEC"));
      millis=System.currentTimeMillis()-millis;
      DBLog.log("Registering Oracle9i built in complex types {0}ms", Long.toString(millis));
    }

    private static final String[] XDB_INDEXTYPES =
    {
      "PATH_INDEX", "XDBHI_IDTYP"
    };

  /**
   * Runs once, when the nested Registerer class is initialized, and records XDB's built-in index
   * types under Oracle9i.class.
   */
  static
  {
    OracleDatabaseImpl.registerBuiltInIndextypes(Oracle9i.class, "XDB", XDB_INDEXTYPES);
  }

  }

    // Precision available for fractional seconds in interval data types and time 
    // stamp types. Valid values are 0, 1, 2, 3, 4, 5, 6, 7, 8, and 9 for interval day
    // to second data type.
    // Valid values are 0, 1, 2, 3, 4, 5, and 6 for timestamp data types.
    protected final static DataTypeAttribute fractionalPrecision =
        new DataTypeAttribute("scale",
          161, 0L, //default value
          BaseOracleDatabase.LONG_9, 
          BaseOracleDatabase.LONG_6, false);  
     
}
