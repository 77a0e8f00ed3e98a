/*
 * MBeanHelper of package oracle.gridhome.impl.util: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.impl.util;

/** MBeanHelper. */
public class MBeanHelper
{
    public static final MBeanHelper MBeanConstants = new MBeanHelper("MBeanConstants", true);
    public static final MBeanHelper GHDOMAIN = new MBeanHelper("GHDOMAIN", true);

    private String m_name;

    private MBeanHelper(String name, boolean constant)
    {
        m_name = name;
    }

    /** The constant's name. */
    public String name()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T value()
    {
        return (T) m_values.get("value");
    }

    // generated-member
    public static javax.management.ObjectName createServerMBeanName(Object a0, Object a1)
    {
        return (javax.management.ObjectName) s_values.get("createServerMBeanName");
    }

    // generated-member
    public static javax.management.ObjectName createClientMBeanName(Object a0, Object a1)
    {
        return (javax.management.ObjectName) s_values.get("createClientMBeanName");
    }
}
