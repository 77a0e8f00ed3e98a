/*
 * Stand-in for the cluster software's GOMLoggingHelper (oracle.wlm.servercommon.log): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.log;

/** GOMLoggingHelper. */
public class GOMLoggingHelper
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static void init(oracle.wlm.common.log.WLMLogger a0, oracle.wlm.common.log.WLMLogger a1)
    {
        s_values.put("init", new Object[] {a0, a1});
    }

    // generated-member
    public static void log(oracle.wlm.common.log.WLMLogger.WLMLogLevel a0, String a1)
    {
        s_values.put("log", new Object[] {a0, a1});
    }

    // generated-member
    public static void log(oracle.wlm.common.log.WLMLogger.WLMLogLevel a0, String a1, Object[] a2)
    {
        s_values.put("log", new Object[] {a0, a1, a2});
    }
}
