/*
 * Database of package oracle.cluster.database: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.database;

/** Database. */
public interface Database
{

}
