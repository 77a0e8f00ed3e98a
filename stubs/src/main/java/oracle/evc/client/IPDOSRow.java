/*
 * Stand-in for the cluster software's IPDOSRow (oracle.evc.client): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.evc.client;

/** IPDOSRow. */
public class IPDOSRow
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public boolean getValue(String a0)
    {
        Object v = m_values.get("Value");
        return v == null ? false : (Boolean) v;
    }
}
