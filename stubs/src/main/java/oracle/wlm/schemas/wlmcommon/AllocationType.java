/*
 * Stand-in for the cluster software's AllocationType (oracle.wlm.schemas.wlmcommon): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.wlmcommon;

/** AllocationType. */
public class AllocationType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getSetting()
    {
        return (T) m_values.get("Setting");
    }

    // generated-member
    public <T> T getName()
    {
        return (T) m_values.get("Name");
    }
}
