/*
 * The performance objective of a performance class in a policy: its type, its target value
 * (average response time per call, in ms) and the class's rank (null until set).
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;

/** Performance objective of a performance class. */
public class PerfObj implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final PoType m_poType;
    private final double m_value;
    private Rank m_poRank;

    public PerfObj(PoType poType, double value, Rank poRank)
    {
        m_poType = poType;
        m_value = value;
        m_poRank = poRank;
    }

    public PoType getPoType()
    {
        return m_poType;
    }

    public double getValue()
    {
        return m_value;
    }

    public Rank getPoRank()
    {
        return m_poRank;
    }

    public void setPoRank(Rank poRank)
    {
        m_poRank = poRank;
    }

    @Override
    public String toString()
    {
        return "PerfObj[" + m_poType + ", " + m_value + ", " + m_poRank + "]";
    }
}
