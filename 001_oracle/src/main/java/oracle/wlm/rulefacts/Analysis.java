/*
 * The recommendation analysis of one rules cycle: the cycle's time step and clock time, the policy
 * and physical domain it was made for, the performance info and targets the rules work out, the
 * system message and whether the rules finished it (complete).
 */
package oracle.wlm.rulefacts;

import java.util.Calendar;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.topology.PhysDomain;

/** Result of the recommendation rules for one cycle. */
public class Analysis extends JtsImpl
{
    private static final long serialVersionUID = 1L;

    private final Calendar m_timeStamp;
    private final transient WLMLogger m_logger;
    private final PolicyInfo m_policyInfo;
    private final PhysDomain m_physDomain;
    private PerfInfo m_pi;
    private Targets m_tgt;
    private Msg m_systemMsg;
    private boolean m_sysMsgDone;
    private boolean m_complete;

    public Analysis(int time, Calendar timeStamp, WLMLogger logger, PolicyInfo policyInfo, PhysDomain physDomain)
    {
        super(time);
        m_timeStamp = timeStamp;
        m_logger = logger;
        m_policyInfo = policyInfo;
        m_physDomain = physDomain;
    }

    public Analysis(int time, PhysDomain physDomain)
    {
        this(time, Calendar.getInstance(), null, null, physDomain);
    }

    public Calendar getTimeStamp()
    {
        return m_timeStamp;
    }

    public PolicyInfo getPolicyInfo()
    {
        return m_policyInfo;
    }

    public PhysDomain getPhysDomain()
    {
        return m_physDomain;
    }

    public PerfInfo getPi()
    {
        return m_pi;
    }

    public void setPi(PerfInfo pi)
    {
        m_pi = pi;
    }

    public Targets getTgt()
    {
        return m_tgt;
    }

    public void setTgt(Targets tgt)
    {
        m_tgt = tgt;
    }

    public void setSystemMsg(Msg systemMsg)
    {
        m_systemMsg = systemMsg;
    }

    public boolean getSysMsgDone()
    {
        return m_sysMsgDone;
    }

    public void setSysMsgDone(boolean sysMsgDone)
    {
        m_sysMsgDone = sysMsgDone;
    }

    public boolean getComplete()
    {
        return m_complete;
    }

    /** Marks the analysis finished (logged at FINEST when a logger was given). */
    public void setComplete(boolean complete)
    {
        m_complete = complete;
        if (m_logger != null && m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
            m_logger.log(WLMLogger.WLMLogLevel.FINEST, "Analysis at time " + m_time + " complete: " + complete);
        }
    }

    @Override
    public String toString()
    {
        return "Analysis[time=" + m_time + ", timeStamp=" + (m_timeStamp == null ? null : m_timeStamp.getTime())
            + ", complete=" + m_complete + ", systemMsg=" + m_systemMsg + "]";
    }
}
