/*
 * ServiceMgrBase of package oracle.wlm.dbwlm.servicemgmt: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.servicemgmt;

/** ServiceMgrBase. */
public class ServiceMgrBase
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public ServiceMgrBase()
    {
    }

    public ServiceMgrBase(oracle.cluster.wlm.container.framework.WLMInstanceContext a0, oracle.wlm.dbwlm.srvm.SRVMAdapterFactory a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

}
