/*
 * Stand-in for the cluster software's DeterminePlatform (oracle.ops.mgmt.nativesystem): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.mgmt.nativesystem;

/** DeterminePlatform. */
public class DeterminePlatform
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static <T> T getOSName()
    {
        return (T) s_values.get("OSName");
    }
}
