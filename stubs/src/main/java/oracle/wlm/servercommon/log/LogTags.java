/*
 * Stand-in for the cluster software's LogTags (oracle.wlm.servercommon.log): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.log;

/** LogTags. */
public class LogTags
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static String getTag(String a0)
    {
        Object v = s_values.get("Tag");
        return v == null ? null : String.valueOf(v);
    }
}
