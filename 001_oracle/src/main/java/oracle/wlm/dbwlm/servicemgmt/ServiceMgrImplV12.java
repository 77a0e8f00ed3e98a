/*
 * ServiceMgrImplV12 of package oracle.wlm.dbwlm.servicemgmt: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.servicemgmt;

/** ServiceMgrImplV12. */
public class ServiceMgrImplV12
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public ServiceMgrImplV12()
    {
    }

    public ServiceMgrImplV12(oracle.cluster.wlm.container.framework.WLMInstanceContext a0, oracle.wlm.dbwlm.srvm.SRVMAdapterFactoryV12Impl a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    public ServiceMgrImplV12(oracle.cluster.wlm.container.framework.WLMInstanceContext a0, oracle.wlm.dbwlm.srvm.SRVMAdapterFactoryV12102Impl a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

}
