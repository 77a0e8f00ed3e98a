/*
 * Stand-in for the cluster software's CRSResource (oracle.cluster.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.crs;

/** CRSResource. */
public class CRSResource
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getName()
    {
        return (T) m_values.get("Name");
    }

    /** The nodes the resource runs on: none unless the resource says otherwise. */
    public java.util.List<oracle.cluster.server.Node> fetchRunningNodes()
    {
        return new java.util.ArrayList<>();
    }
}
