/*
 * Makes the cluster adapter of one cluster software version.
 */
package oracle.wlm.dbwlm.srvm;

/** Source of cluster adapters. */
public interface SRVMAdapterFactory
{
    /** @return a new adapter over the cluster */
    SRVMAdapter getSRVMAdapter() throws InfrastructureException;
}
