/*
 * Stand-in for the cluster software's ProgressListener (oracle.cluster.common): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.common;

/** ProgressListener. */
public class ProgressListener
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void write(String a0, boolean a1)
    {
        m_values.put("write", new Object[] {a0, a1});
    }

    // generated-member
    public void writeHostName()
    {
        m_values.put("writeHostName", Boolean.TRUE);
    }
}
