/*
 * Fetches the capability record of a database (what its workload-management package supports).
 */
package oracle.wlm.dbwlm.dbruntime;

/** Source of a database's capability record. */
public interface DBCapabilityFetcher
{
    /** @return the capability record of the database */
    DBCapability queryDBCap() throws DatabaseException, InstanceException, NotOpenException;
}
