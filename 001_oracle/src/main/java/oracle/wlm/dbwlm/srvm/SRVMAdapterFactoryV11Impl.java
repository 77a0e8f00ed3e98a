/*
 * Makes the cluster adapters for cluster software 11.2 (SRVMAdapterV11Impl).
 */
package oracle.wlm.dbwlm.srvm;

/** Adapter factory for cluster software 11.2. */
public class SRVMAdapterFactoryV11Impl implements SRVMAdapterFactory
{
    @Override
    public SRVMAdapter getSRVMAdapter() throws InfrastructureException
    {
        return new SRVMAdapterV11Impl();
    }
}
