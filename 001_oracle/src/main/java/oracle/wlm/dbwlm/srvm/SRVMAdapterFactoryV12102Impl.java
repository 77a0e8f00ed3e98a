/*
 * Makes the cluster adapters for cluster software 12.1.0.2 and later (SRVMAdapterV12Impl).
 */
package oracle.wlm.dbwlm.srvm;

/** Adapter factory for cluster software 12.1.0.2 and later. */
public class SRVMAdapterFactoryV12102Impl implements SRVMAdapterFactory
{
    @Override
    public SRVMAdapter getSRVMAdapter() throws InfrastructureException
    {
        return new SRVMAdapterV12Impl();
    }
}
