/*
 * Stand-in for the application server's wrapper of the driver's collection value, written from its caller
 * (001 oracle.spatial.wfs.listener.ContextListener).
 */
package weblogic.jdbc.vendor.oracle;

import java.sql.SQLException;

import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;

/** Stand-in: a collection value handed out by the application server's pool. */
public interface OracleArray extends java.sql.Array
{
  /** The elements as driver values. */
  Datum[] getOracleArray() throws SQLException;

  /** The collection type's descriptor. */
  ArrayDescriptor getDescriptor() throws SQLException;
}
