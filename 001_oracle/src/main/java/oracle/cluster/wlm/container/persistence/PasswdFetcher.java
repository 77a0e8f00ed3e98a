/*
 * Gives the password the server connects to a database with (as its workload-management user).
 */
package oracle.cluster.wlm.container.persistence;

/** Source of database passwords. */
public interface PasswdFetcher
{
    /** @return the password for the database */
    String getPasswd(String dbId);
}
