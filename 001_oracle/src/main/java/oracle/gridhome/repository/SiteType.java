/*
 * SiteType: Kinds of site: the server cluster or a client cluster. Each constant carries its text, which toString
 * gives.
 */
package oracle.gridhome.repository;

/** Kinds of site: the server cluster or a client cluster. */
public enum SiteType
{
    GHS("GHS"),
    GHC("GHC");

    private final String m_text;

    SiteType(String text)
    {
        m_text = text;
    }

    public String toString()
    {
        return m_text;
    }
}
