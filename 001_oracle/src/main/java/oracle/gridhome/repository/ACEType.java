/*
 * ACEType: Who an access-control entry names. Each constant carries its text, which toString
 * gives.
 */
package oracle.gridhome.repository;

/** Who an access-control entry names. */
public enum ACEType
{
    USER("USER"),
    ROLE("ROLE");

    private final String m_text;

    ACEType(String text)
    {
        m_text = text;
    }

    public String toString()
    {
        return m_text;
    }
}
