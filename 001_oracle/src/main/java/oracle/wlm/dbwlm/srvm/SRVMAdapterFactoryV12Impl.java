/*
 * Makes the cluster adapters for cluster software 12.1.0.1 (SRVMAdapterV12Impl).
 */
package oracle.wlm.dbwlm.srvm;

/** Adapter factory for cluster software 12.1.0.1. */
public class SRVMAdapterFactoryV12Impl implements SRVMAdapterFactory
{
    @Override
    public SRVMAdapter getSRVMAdapter() throws InfrastructureException
    {
        return new SRVMAdapterV12Impl();
    }
}
