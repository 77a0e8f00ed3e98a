/*
 * Hands the rules the manager of a target server pool (null when the pool is not in the cluster).
 */
package oracle.wlm.rulefacts;

/** Source of server pool managers for the rules. */
public interface ServerPoolManagerFactory
{
    /** @return the manager for the named pool, or null when the pool is unknown */
    ServerPoolManager getServerPoolManager(String targetServerPoolName);
}
