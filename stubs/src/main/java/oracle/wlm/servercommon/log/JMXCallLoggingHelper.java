/*
 * Stand-in for the cluster software's JMXCallLoggingHelper (oracle.wlm.servercommon.log): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.log;

/** JMXCallLoggingHelper. */
public class JMXCallLoggingHelper
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static <T> T logJMXCall(String a0, String[] a1, Object[] a2)
    {
        return (T) s_values.get("logJMXCall");
    }

    // generated-member
    public static <T> T logJMXReturn(String a0, boolean a1, javax.management.ObjectName a2)
    {
        return (T) s_values.get("logJMXReturn");
    }

    // generated-member
    public static <T> T logJMXReturn(String a0, boolean a1, Object a2)
    {
        return (T) s_values.get("logJMXReturn");
    }

    // generated-member
    public static <T> T logJMXReturn(String a0, boolean a1, String[] a2)
    {
        return (T) s_values.get("logJMXReturn");
    }

    // generated-member
    public static <T> T logJMXReturn(String a0, boolean a1, String a2)
    {
        return (T) s_values.get("logJMXReturn");
    }
}
