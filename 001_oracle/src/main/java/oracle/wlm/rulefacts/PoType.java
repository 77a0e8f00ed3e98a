/*
 * The type of a performance objective: response-time objectives are managed, measure-only
 * objectives are only measured (their classes always count as satisfied).
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;

/** Type of a performance objective. */
public class PoType implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final boolean m_measureOnly;

    public PoType(boolean measureOnly)
    {
        m_measureOnly = measureOnly;
    }

    /** @return true for a measure-only objective */
    public boolean getMeasureOnly()
    {
        return m_measureOnly;
    }

    @Override
    public String toString()
    {
        return m_measureOnly ? "MeasureOnly" : "ResponseTime";
    }
}
