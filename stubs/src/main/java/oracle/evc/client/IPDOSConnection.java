/*
 * Stand-in for the cluster software's IPDOSConnection (oracle.evc.client): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.evc.client;

/** IPDOSConnection. */
public class IPDOSConnection
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getSampleTimeout()
    {
        return (T) m_values.get("SampleTimeout");
    }

    // generated-member
    public void disconnect()
    {
        m_values.put("disconnect", Boolean.TRUE);
    }
}
