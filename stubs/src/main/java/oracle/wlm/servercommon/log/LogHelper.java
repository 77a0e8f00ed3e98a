/*
 * Stand-in for the cluster software's LogHelper (oracle.wlm.servercommon.log): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.log;

/** LogHelper. */
public class LogHelper
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static <T> T logObj(oracle.wlm.dbwlm.dbruntime.WLMPartialMetrics a0)
    {
        return (T) s_values.get("logObj");
    }

    // generated-member
    public static <T> T logObj(oracle.wlm.dbwlm.dbruntime.WLMInternalMetrics a0)
    {
        return (T) s_values.get("logObj");
    }

    // generated-member
    public static <T> T logObj(oracle.wlm.rulefacts.TopologySnapshot a0)
    {
        return (T) s_values.get("logObj");
    }

    // generated-member
    public static <T> T logObj(oracle.wlm.rulefacts.DbRuntimeData a0)
    {
        return (T) s_values.get("logObj");
    }
}
