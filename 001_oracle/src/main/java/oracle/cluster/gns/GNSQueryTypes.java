/*
 * GNSQueryTypes: What a naming-service query asks for. Each constant carries its text, which toString
 * gives.
 */
package oracle.cluster.gns;

/** What a naming-service query asks for. */
public enum GNSQueryTypes
{
    LISTENING_ADDRESSES("LISTENING_ADDRESSES"),
    SUBDOMAIN("SUBDOMAIN");

    private final String m_text;

    GNSQueryTypes(String text)
    {
        m_text = text;
    }

    public String toString()
    {
        return m_text;
    }
}
