/*
 * Stand-in for the cluster software's RulesMailBox (oracle.wlm.rulessupport): generated-type, members from what the callers use; set and empty
 * record their calls only.
 */
package oracle.wlm.rulessupport;

/** RulesMailBox. */
public class RulesMailBox
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();

    // generated-member
    public static void set(oracle.wlm.rulessupport.RulesDebugCtl debugCtl)
    {
        s_values.put("set", debugCtl);
    }

    // generated-member
    public static void empty()
    {
        s_values.put("empty", Boolean.TRUE);
    }
}
