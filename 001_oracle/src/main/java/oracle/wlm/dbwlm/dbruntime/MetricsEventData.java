/*
 * What the metrics collection tells its observers after each cycle: the cycle's start time and,
 * per server pool id, the performance-class observer count its slices reported.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/** A new-metrics event of the database runtime. */
public class MetricsEventData
{
    /** Start time of the metrics cycle. */
    private final Date m_timestamp;

    /** Server pool id to the observer count its slices reported. */
    private Map<String, Integer> m_svrPoolConn = Collections.emptyMap();

    public MetricsEventData(Date timestamp)
    {
        m_timestamp = timestamp;
    }

    public void setSvrPoolConn(Map<String, Integer> svrPoolConn)
    {
        m_svrPoolConn = svrPoolConn;
    }

    @Override
    public String toString()
    {
        return "MetricsEventData [timestamp=" + m_timestamp + ", svrPoolConn=" + m_svrPoolConn + "]";
    }
}
