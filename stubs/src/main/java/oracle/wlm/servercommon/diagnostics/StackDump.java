/*
 * Stand-in for the cluster software's StackDump (oracle.wlm.servercommon.diagnostics): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.diagnostics;

/** StackDump. */
public class StackDump
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static void dumpAllThreadStacks(oracle.wlm.common.log.WLMLogger a0)
    {
        s_values.put("dumpAllThreadStacks", a0);
    }
}
