/*
 * The output half of a what-if run: the rules fill it in answer to the ModWhatIf with the same
 * what-if id and mark it complete. Nothing sets sendException, so getSendException answers false.
 */
package oracle.wlm.rulefacts;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.topology.PhysDomain;

/** Output of a what-if run. */
public class WhatIfOutAnalysis extends JtsImpl
{
    private static final long serialVersionUID = 1L;

    private final transient WLMLogger m_logger;
    private final PhysDomain m_physDomain;
    private String m_whatIfID;
    private boolean m_complete;
    private boolean m_sendException;

    public WhatIfOutAnalysis()
    {
        this(0, null, null);
    }

    public WhatIfOutAnalysis(int time)
    {
        this(time, null, null);
    }

    public WhatIfOutAnalysis(int time, WLMLogger logger)
    {
        this(time, logger, null);
    }

    public WhatIfOutAnalysis(int time, WLMLogger logger, PhysDomain physDomain)
    {
        super(time);
        m_logger = logger;
        m_physDomain = physDomain;
    }

    public PhysDomain getPhysDomain()
    {
        return m_physDomain;
    }

    public String getWhatIfID()
    {
        return m_whatIfID;
    }

    public void setWhatIfID(String whatIfID)
    {
        m_whatIfID = whatIfID;
    }

    public boolean getComplete()
    {
        return m_complete;
    }

    public void setComplete(boolean complete)
    {
        m_complete = complete;
        if (m_logger != null && m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
            m_logger.log(WLMLogger.WLMLogLevel.FINEST, "What-if " + m_whatIfID + " complete: " + complete);
        }
    }

    public boolean getSendException()
    {
        return m_sendException;
    }

    @Override
    public String toString()
    {
        return "WhatIfOutAnalysis[time=" + m_time + ", id=" + m_whatIfID + ", complete=" + m_complete
            + ", sendException=" + m_sendException + "]";
    }
}
