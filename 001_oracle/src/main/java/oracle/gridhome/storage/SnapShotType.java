/*
 * SnapShotType: Kinds of file-system snapshot. Each constant carries its text, which toString
 * gives.
 */
package oracle.gridhome.storage;

/** Kinds of file-system snapshot. */
public enum SnapShotType
{
    RW("RW"),
    RO("RO");

    private final String m_text;

    SnapShotType(String text)
    {
        m_text = text;
    }

    public String toString()
    {
        return m_text;
    }
}
