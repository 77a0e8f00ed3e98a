/*
 * DBConnection of package oracle.cluster.database: generated-type, members from what the callers use (an interface).
 */
package oracle.cluster.database;

/** DBConnection. */
public interface DBConnection
{

}
