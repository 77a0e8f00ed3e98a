/*
 * A read-only record, made after each smoothing pass, of when the performance satisfaction metric
 * (PSM) of each performance class last turned negative: the class maps to that time, or to null
 * while its PSM is not negative.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** When each performance class's PSM turned negative, as of a metrics timestamp. */
public class PCNegativePSMTimestamp
{
    private final Date m_timestamp;
    private final Map<String, Date> m_negativePSMs;

    public PCNegativePSMTimestamp(Date timestamp, Map<String, Date> negativePSMs)
    {
        m_timestamp = timestamp;
        m_negativePSMs = Collections.unmodifiableMap(new HashMap<>(negativePSMs));
    }

    /** @return the start time of the metrics this record was made from */
    public Date getTimestamp()
    {
        return m_timestamp;
    }

    /** @return class name to the time its PSM turned negative (null when not negative) */
    public Map<String, Date> getNegativePSMs()
    {
        return m_negativePSMs;
    }

    @Override
    public String toString()
    {
        return "PCNegativePSMTimestamp[" + m_timestamp + ", " + m_negativePSMs + "]";
    }
}
