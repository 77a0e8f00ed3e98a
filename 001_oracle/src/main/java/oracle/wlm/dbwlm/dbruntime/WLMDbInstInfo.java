/*
 * Immutable snapshot of one database instance for a collection round: instance data, partial
 * metrics, any detected problem, capability, and four status flags. WLMDbInstInfoBuilder.emit
 * creates it after validating or regenerating the metrics. Consumers read it through the getters
 * or through the WLMInstInfo interface.
 */
package oracle.wlm.dbwlm.dbruntime;

import oracle.wlm.rulefacts.DbInstData;
import oracle.wlm.rulefacts.DbProblem;

public class WLMDbInstInfo implements WLMInstInfo
{
    private final DbInstData m_instData;
    private final WLMPartialMetrics m_wlmMetrics;
    /**
     * Null when the builder's dbCapability was never called.
     */
    private final DBCapability m_dbCap;
    /**
     * Null unless the builder recorded a DatabaseException, whose problem this carries.
     */
    private final DbProblem m_dbProblem;
    private final boolean m_pushPcPolicyInfo;
    private final boolean m_EMAlertOperOK;
    private final boolean m_classifiersLoaded;
    /**
     * True unless the builder's rmOper was given false, because the builder defaults it to true.
     */
    private final boolean m_rmOperOK;
    
    public WLMDbInstInfo(DbInstData instData, WLMPartialMetrics metrics, DbProblem dbProblem, DBCapability dbCap, boolean emAlertOperOK, boolean pushPcPolicyInfo, boolean classifiersLoaded, boolean rmOperOK)
    {
        m_instData = instData;
        m_wlmMetrics = metrics;
        m_dbProblem = dbProblem;
        m_dbCap = dbCap;
        m_EMAlertOperOK = emAlertOperOK;
        m_pushPcPolicyInfo = pushPcPolicyInfo;
        m_classifiersLoaded = classifiersLoaded;
        m_rmOperOK = rmOperOK;
    }
    
    @Override
    public WLMPartialMetrics getWlmInstMetrics()
    {
        return m_wlmMetrics;
    }

    public DbInstData getDbInstData()
    {
        return m_instData;
    }

    public DBCapability getDBCap()
    {
        return m_dbCap;
    }
    
    @Override
    public DbProblem getDbProblem()
    {
        return m_dbProblem;
    }

    public boolean getEMAlertOperOK()
    {
        return m_EMAlertOperOK;
    }

    public boolean getPushPcPolicyInfo()
    {
        return m_pushPcPolicyInfo;
    }

    public boolean getClassifiersLoaded()
    {
        return m_classifiersLoaded;
    }
    
    public boolean getRmOperOK()
    {
        return m_rmOperOK;
    }

    /**
     * Lists every field in a fixed order; StringBuilder.append prints null fields as "null".
     */
    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();

        str.append("DbInstData: ").append(m_instData);
        str.append(", WlmInstMetrics: ").append(m_wlmMetrics);
        str.append(", DbProblem: ").append(m_dbProblem);
        str.append(", DBCapability: ").append(m_dbCap);
        str.append(", EMAlertOperOK: ").append(m_EMAlertOperOK);
        str.append(", PushPcPolicyInfo: ").append(m_pushPcPolicyInfo);
        str.append(", ClassifiersLoaded: ").append(m_classifiersLoaded);
        str.append(", rmOperOK: ").append(m_rmOperOK);

        return str.toString();
    }
}
