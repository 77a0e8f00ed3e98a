/*
 * Feeds per-time metrics facts to the rules engine. It adds one PcToCgMapping per performance
 * class of the mediator's current resource plan, then a DbRuntimeData wrapping the database
 * runtime data for the given time. Each getDynamicFacts call also records the metrics start
 * timestamp in UTC, which getMetricsTimestamp returns; there are no static facts.
 */
package oracle.wlm.servercommon.rulesengine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.dbruntime.ResourceSettings;
import oracle.wlm.rulefacts.DbRuntimeData;
import oracle.wlm.rulefacts.Jts;
import oracle.wlm.rulefacts.PcToCgMapping;

/**
 * This class is responsible for feeding the following FACTS to the rules engine
 * <ul>
 *  <li>PcToCgMapping: Mapping of each performance class to its consumer group</li>
 *  <li>DbRuntimeData: Runtime data from the database</li>
 * </ul>  
 */
public class MetricsFacts implements WLMFacts {

    private DBWLMMediator   m_DBWLMMediator;
    private WLMLogger       m_WLMLogger;
    /**
     * Package-visible. It stays null until the first getDynamicFacts call and is replaced by a new
     * Calendar on every call.
     */
    Calendar                m_metricsTimestamp;

    public MetricsFacts(DBWLMMediator mediator, WLMInstanceContext ctxt) {
        m_DBWLMMediator = mediator;
        m_WLMLogger = ctxt.getLogger();
    }

    public List<Object> getStaticFacts() {
        return new ArrayList<>();
    }

    public List<Jts> getDynamicFacts(int time) {
        List<Jts> factList = new ArrayList<>();

        // PC to consumer group mappings
        List<PcToCgMapping> pcToCgMappings = getPCToCGMappings(time,
                          m_DBWLMMediator.getCurrentResourcePlan());
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Retrieved DB Resource Plans from Database.");

        for (int i = 0; i < pcToCgMappings.size(); i++)
        {
            factList.add(pcToCgMappings.get(i));
            m_WLMLogger.log(WLMLogger.WLMLogLevel.FINE, "Got the PctoCgMapping fact: ", pcToCgMappings.get(i).toString());
        }
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINE, "Got " + pcToCgMappings.size() + " PcToCgMapping facts.");

        // DB Runtime Data
        DbRuntimeData dbRtData = m_DBWLMMediator.getDbRuntimeData();
        // The mediator's data is wrapped in a new DbRuntimeData stamped with the current time,
        // while the unwrapped object supplies the timestamp below.
        factList.add(new DbRuntimeData(time, dbRtData));

        /*
         * Remember the start timestamp of the metrics, in UTC
         */
        m_metricsTimestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        m_metricsTimestamp.setTime(dbRtData.getWLMMetrics().getStartTimestamp());

        return factList;
    }

    /**
     * Returns the timestamp from the latest getDynamicFacts call, or null if none has run yet.
     */
    public Calendar getMetricsTimestamp() {
        return m_metricsTimestamp;
    }


    private List<PcToCgMapping> getPCToCGMappings(int time, ResourceSettings rscSetting) {
        List<PcToCgMapping> rvPcToCgMappings = new ArrayList<>();
        List<String> pcs = rscSetting.getPerformanceClasses();

        Iterator<String> iter = pcs.iterator();
        while (iter.hasNext())
        {
          String pcName = iter.next();
          String cgNumStr = rscSetting.getMappingConsumerGroup(pcName);
          // The consumer group comes back as a string and must be numeric. For example, "2"
          // becomes 2, while a non-numeric value throws NumberFormatException and aborts building
          // the whole fact list.
          int cgNum = Integer.parseInt(cgNumStr);
          m_WLMLogger.log(WLMLogger.WLMLogLevel.FINE, "Adding PC to CG mapping <PC: " +
              pcName + "> <CG Num: " + cgNum + ">");
          PcToCgMapping mapping = new PcToCgMapping(pcName, cgNum, time);
          rvPcToCgMappings.add(mapping);
        }
        return rvPcToCgMappings;
    }
}
