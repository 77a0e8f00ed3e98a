/*
 * Stand-in for the cluster software's message key (oracle.ops.mgmt.nls): a message id together
 * with the facility whose bundle holds it.
 */
package oracle.ops.mgmt.nls;

/** A facility and message id. */
public class MessageKey
{
    private final String m_facility;
    private final String m_id;

    /** The key of an id in a facility. */
    public MessageKey(String facility, String id)
    {
        m_facility = facility;
        m_id = id;
    }

    public String getFacility() { return m_facility; }

    public String getID() { return m_id; }

    public String toString() { return m_facility.toUpperCase() + "-" + m_id; }
}
