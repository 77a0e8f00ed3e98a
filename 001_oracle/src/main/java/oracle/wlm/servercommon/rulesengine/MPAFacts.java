/*
 * Supplies rule-engine facts about MPA by querying a DBWLMMediator. getStaticFacts returns a
 * single MPADataAvailable fact built from the mediator's enabled flag, its data availability and
 * its free memory threshold. getDynamicFacts wraps the mediator's current memory metrics in a
 * MemoryMetrics fact stamped with the given time and logs it at FINEST. Each call builds a fresh
 * list.
 */
package oracle.wlm.servercommon.rulesengine;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.rulefacts.Jts;
import oracle.wlm.rulefacts.MPADataAvailable;
import oracle.wlm.rulefacts.MemoryMetrics;
import oracle.wlm.common.log.WLMLogger;

/** 
* Facts specific for MPA.
* 
*/
public class MPAFacts implements WLMFacts {
    private DBWLMMediator m_DBWLMMediator;
    private WLMInstanceContext m_WLMInstanceContext;
    private WLMLogger m_WLMLogger;

    public MPAFacts(DBWLMMediator mediator, WLMInstanceContext ctxt) {
        m_DBWLMMediator = mediator;
        m_WLMInstanceContext = ctxt;
        // The logger is taken from the context once, at construction.
        m_WLMLogger = ctxt.getLogger();
    }
   
    public List<Object> getStaticFacts() {
        List<Object> factList = new ArrayList<Object>();
        
        factList.add(new MPADataAvailable(m_DBWLMMediator.isMPAEnabled(),
                                m_DBWLMMediator.isMPADataAvailable(),
                                m_DBWLMMediator.getMPAFreeMemThreshold()));
        return factList;
    }

    public List<Jts> getDynamicFacts(int time) {
        List<Jts> factList = new ArrayList<Jts>();
        
        MemoryMetrics mm = new MemoryMetrics(time, m_DBWLMMediator.getCurrentMemoryMetrics());
        factList.add(mm);
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Got a memory metrics fact for the rule session." + mm);
        return factList;
    }

}
