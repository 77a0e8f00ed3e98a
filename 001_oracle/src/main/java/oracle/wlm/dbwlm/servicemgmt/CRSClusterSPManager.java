/*
 * Answers, for the ServerPoolManager interface, whether any server can be moved or failed over
 * from a donor pool to a target pool. containsCategoryServers gets the candidate set from the
 * ServiceManager, logs its contents at FINEST, and then writes one tagged record at FINE through
 * logRecord. That record is built from s_template and tag strings read once from LogTags when the
 * class is initialized.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.Set;

import oracle.wlm.rulefacts.ServerPoolManager;
import oracle.wlm.servercommon.log.LogTags;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;

/**
 * Implements ServerPoolManager interface in dbwlm module.
 */
public class CRSClusterSPManager implements ServerPoolManager
{

    private final ServiceManager m_serviceManager; // Used to find the servers that can be moved between server pools
    private final WLMLogger m_logger;      
    private static final String s_logBegin = LogTags.getTag("LogTags.SvrCatBegin");
    private static final String s_logEnd = LogTags.getTag("LogTags.SvrCatEnd");
    private static final String s_logDelim = LogTags.getTag("LogTags.SvrCatDelim");
    private static final String s_logTime = LogTags.getTag("LogTags.SvrCatTime");
    private static final String s_logDonor = LogTags.getTag("LogTags.SvrCatDonor");
    private static final String s_logTarget = LogTags.getTag("LogTags.SvrCatTarget");
    private static final String s_logContains = LogTags.getTag("LogTags.SvrCatContains");
    /**
     * Thirteen placeholders joined with no separators; all are %s except the third, %d, which
     * takes the int time. The arguments in logRecord must keep exactly this order.
     */
    private static final String s_template;
    static{
        StringBuilder sb = new StringBuilder();
        sb.append("%s"); /*s_logBegin*/
        sb.append("%s"); /*s_logTime*/
        sb.append("%d"); /*time*/
        sb.append("%s"); /*s_logDelim*/
        sb.append("%s"); /*s_logDonor*/
        sb.append("%s"); /*donorSpName*/
        sb.append("%s"); /*s_logDelim*/
        sb.append("%s"); /*s_logTarget*/
        sb.append("%s"); /*targetSpName*/
        sb.append("%s"); /*s_logDelim*/
        sb.append("%s"); /*s_logContains*/
        sb.append("%s"); /*contains*/
        sb.append("%s"); /*s_logEnd*/
        s_template= sb.toString();
    }
    
    /**
     * Package-private, so only code in servicemgmt, such as CRSClusterSPManagerFactory, can
     * construct it.
     */
    CRSClusterSPManager(ServiceManager svrMgr, WLMLogger logger) {
        m_serviceManager = svrMgr;
        m_logger = logger;
    }
    /**
     * Returns true if at least one server configured on the donorSP can be moved or failed
     * over to the targetSP, else returns false.
     * @param time the time written to the log record.
     * @param donorSP the donor servrPoolName.
     * @param targetSP the target servrPoolName.
     * @return true if there is server that can be moved or failed over.
     * 
     */
    @Override
    public boolean containsCategoryServers(int time, String donorSP, String targetSP) {
        Set<String> candidates = m_serviceManager.getCandidateServersForSP(donorSP, targetSP);
        int size = candidates.size();
        m_logger.log(WLMLogLevel.FINEST, "There are " + size + 
                " servers that can be moved from " + donorSP + " to " + targetSP +
                " and they are " + candidates.toString() + "."); 
        // Any candidate at all counts; an empty set gives false.
        boolean contains =  size > 0;

        logRecord(time, donorSP, targetSP, contains);
        return contains;
    }

    /**
     * Log Record
     */
    private void logRecord(int time, String donorSP, String targetSP, boolean contains)
    {
        // The boolean contains is rendered by %s as true or false. With time 42, donor A and
        // target B the text is the begin tag, time tag, 42, delimiter, donor tag, A, delimiter,
        // target tag, B, delimiter, contains tag, true, and the end tag, with nothing between
        // them.
        String s = String.format(s_template, 
                s_logBegin,
                s_logTime, time, s_logDelim,
                s_logDonor, donorSP, s_logDelim,
                s_logTarget, targetSP, s_logDelim,
                s_logContains, contains,
                s_logEnd).toString();

        m_logger.log(WLMLogLevel.FINE, s);
        
    }

}
