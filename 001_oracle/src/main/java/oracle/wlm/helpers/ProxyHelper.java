/*
 * ProxyHelper of package oracle.wlm.helpers: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.helpers;

/** ProxyHelper. */
public class ProxyHelper
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static <T> T createPartialProxy(oracle.wlm.dbwlm.mpa.PartialMPAMediator a0, Class<oracle.cluster.wlm.container.framework.WLMMediator> a1, Class[] a2)
    {
        return (T) s_values.get("createPartialProxy");
    }
}
