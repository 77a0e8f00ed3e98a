/*
 * Adds the Oracle 11g layer on top of the 10gR2 implementation. The constructor only passes its
 * arguments up the chain. The nested Registerer contributes one built-in ORDSYS complex type, and
 * built-in index type names for the MDSYS and SYS schemas, all recorded under Oracle11g.class.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;

import oracle.javatools.db.Schema;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.ora.resource.OracleTypesBundle;

/**
 * The Oracle 11g database implementation.
 *
 */
public class Oracle11g extends Oracle10gR2
{
  
  /**
   * Constructs an Oracle11g implementation.
   * @param connStore The connection providerId
   * @param connName The connection profileId
   * @param conn The connection
   */
  Oracle11g(String connStore, String connName, Connection conn)
  {
    super(connStore, connName, conn);
  }

  static class Registerer extends DataTypeRegistry.Registerer
  {
    @Override
    protected void registerComplexTypes(DataTypeRegistry dtr)
    {
      // The schema comes from the shared built-in map in Oracle8i, so it is the same Schema object
      // other versions use and carries the BUILT_IN_SCHEMA marker.
      Schema ordsys = getBuiltInSchema("ORDSYS");
      registerComplexType(dtr, Oracle11g.class, ordsys, 
                          OracleTypesBundle.get("TYPE_ORDDICOM_NAME"), 
                          OracleTypesBundle.get("TYPE_ORDDICOM_SPEC"));
    }

    private static final String[] MDSYS_INDEXTYPES =
    {"RTREE_INDEX", 
      "SEM_INDEXTYPE", 
      "SPATIAL_INDEX"};

    private static final String[] SYS_INDEXTYPES =
    {"XMLTABLEINDEX", };      

    /**
     * Runs once, when the Registerer class is initialized, not on each registry call.
     */
    static
    {
      OracleDatabaseImpl.registerBuiltInIndextypes(Oracle11g.class, "MDSYS", MDSYS_INDEXTYPES);
      OracleDatabaseImpl.registerBuiltInIndextypes(Oracle11g.class, "SYS", SYS_INDEXTYPES);
    }
  }
}
