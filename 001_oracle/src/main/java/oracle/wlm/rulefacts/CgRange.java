/*
 * Static rules fact: the range of consumer-group numbers the rules may map performance classes to
 * (MiscellaneousFacts asserts 0 to 3).
 */
package oracle.wlm.rulefacts;

/** Range of consumer groups. */
public class CgRange
{
    private final int m_min;
    private final int m_max;

    /**
     * @param min lowest consumer-group number
     * @param max highest consumer-group number
     */
    public CgRange(int min, int max)
    {
        m_min = min;
        m_max = max;
    }

    @Override
    public String toString()
    {
        return "CgRange[min=" + m_min + ", max=" + m_max + "]";
    }
}
