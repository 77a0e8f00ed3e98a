/*
 * Stand-in for the cluster software's Home (oracle.cluster.winsecurity): generated-type, members from what the callers use; the getters answer
 * false or null.
 */
package oracle.cluster.winsecurity;

/** Home. */
public class Home
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public boolean isServiceUserLocalService()
    {
        Object v = m_values.get("ServiceUserLocalService");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public boolean isServiceUserLocalSystem()
    {
        Object v = m_values.get("ServiceUserLocalSystem");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public <T> T getServiceUserFromHomePath()
    {
        return (T) m_values.get("ServiceUserFromHomePath");
    }
}
