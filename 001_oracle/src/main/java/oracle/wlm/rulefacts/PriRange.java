/*
 * Static rules fact: the range of priorities the rules work with (MiscellaneousFacts asserts 1 to
 * 5).
 */
package oracle.wlm.rulefacts;

/** Range of priorities. */
public class PriRange
{
    private final int m_min;
    private final int m_max;

    /**
     * @param min lowest priority
     * @param max highest priority
     */
    public PriRange(int min, int max)
    {
        m_min = min;
        m_max = max;
    }

    @Override
    public String toString()
    {
        return "PriRange[min=" + m_min + ", max=" + m_max + "]";
    }
}
