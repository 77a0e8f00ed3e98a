/*
 * Stand-in for the application server's wrapper of the driver's object value, written from its caller
 * (001 oracle.spatial.wfs.listener.ContextListener).
 */
package weblogic.jdbc.vendor.oracle;

import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.StructDescriptor;

/** Stand-in: an object value handed out by the application server's pool. */
public interface OracleStruct extends java.sql.Struct
{
  /** The attributes as driver values. */
  Datum[] getOracleAttributes() throws SQLException;

  /** The object type's descriptor. */
  StructDescriptor getDescriptor() throws SQLException;
}
