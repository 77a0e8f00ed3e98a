/*
 * The negative-PSM intervals pushed to a database for its alerts: for each performance class whose
 * PSM is negative, how many seconds it has been negative at the time this record is made.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import oracle.wlm.util.TimeSource;

/** Seconds each performance class has had a negative PSM, as of now. */
public class PCNegativePSMInterval
{
    private final Date m_timestamp;
    private final Map<String, Long> m_negativePSMs = new HashMap<>();

    public PCNegativePSMInterval(PCNegativePSMTimestamp negTimestamps, TimeSource timeSource)
    {
        long now = timeSource.getTimeInMillis();
        m_timestamp = new Date(now);
        if (negTimestamps != null) {
            for (Map.Entry<String, Date> e : negTimestamps.getNegativePSMs().entrySet()) {
                if (e.getValue() != null) {
                    m_negativePSMs.put(e.getKey(), Math.max(0L, (now - e.getValue().getTime()) / 1000L));
                }
            }
        }
    }

    /** @return class name to the seconds its PSM has been negative */
    public Map<String, Long> getNegativePSMs()
    {
        return m_negativePSMs;
    }

    /** @return the time this record was made */
    public Date getTimestamp()
    {
        return m_timestamp;
    }

    @Override
    public String toString()
    {
        return "PCNegativePSMInterval[" + m_timestamp + ", " + m_negativePSMs + "]";
    }
}
