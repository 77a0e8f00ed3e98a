/*
 * WLMFactoryCommonImplBase of package oracle.cluster.wlm.container.framework: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.wlm.container.framework;

/** WLMFactoryCommonImplBase. */
public class WLMFactoryCommonImplBase
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public WLMFactoryCommonImplBase()
    {
    }

    public WLMFactoryCommonImplBase(oracle.cluster.wlm.container.framework.WLMFactoryContext a0, javax.management.MBeanServer a1, oracle.cluster.wlm.container.framework.WLMController a2)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
    }

}
