/*
 * MBeanHelper of package oracle.wlm.servercommon.util: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.util;

/** MBeanHelper. */
public class MBeanHelper
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static void unregisterWLMMBean(javax.management.MBeanServer a0, javax.management.ObjectName a1)
    {
        s_values.put("unregisterWLMMBean", new Object[] {a0, a1});
    }

    // generated-member
    public static javax.management.modelmbean.ModelMBeanInfo createModelMBeanInfo(String a0, oracle.cluster.wlm.dbwlm.mbeanimpl.DBWLMFactoryImpl a1)
    {
        return (javax.management.modelmbean.ModelMBeanInfo) s_values.get("createModelMBeanInfo");
    }

    // generated-member
    public static <T> T createWLMFactoryMBeanName(String a0, String a1)
    {
        return (T) s_values.get("createWLMFactoryMBeanName");
    }

    // generated-member
    public static void createAndRegisterModelMBean(javax.management.MBeanServer a0, javax.management.modelmbean.ModelMBeanInfo a1, oracle.cluster.wlm.dbwlm.mbeanimpl.DBWLMFactoryImpl a2, oracle.cluster.wlm.dbwlm.ObjectName a3)
    {
        s_values.put("createAndRegisterModelMBean", new Object[] {a0, a1, a2, a3});
    }
}
