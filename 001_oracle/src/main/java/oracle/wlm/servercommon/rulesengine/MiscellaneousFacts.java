/*
 * Provides fixed configuration facts for the rules engine and a per-time Time fact. The static
 * list holds the consumer group and priority range bounds and the CDB mapping disablement marker.
 * It also holds the cpu, io and gc resources tracked for both Rac and Generic pool types, an
 * initial Time of zero, the instance's time source, and an Analysis at time zero over the
 * PhysDomain.
 */
package oracle.wlm.servercommon.rulesengine;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.rulefacts.Analysis;
import oracle.wlm.rulefacts.CdbDisablesCGMapping;
import oracle.wlm.rulefacts.CgRange;
import oracle.wlm.rulefacts.Jts;
import oracle.wlm.rulefacts.PriRange;
import oracle.wlm.rulefacts.SpResource;
import oracle.wlm.rulefacts.SpType;
import oracle.wlm.rulefacts.Time;
import oracle.wlm.servercommon.topology.PhysDomain;

public class MiscellaneousFacts implements WLMFacts {

    private DBWLMMediator m_DBWLMMediator;
    private WLMInstanceContext m_WLMInstanceContext;
    private WLMLogger m_WLMLogger;
    private PhysDomain m_physDomain;

    public MiscellaneousFacts(DBWLMMediator mediator, WLMInstanceContext ctxt, PhysDomain pd)
    {
        m_DBWLMMediator = mediator;
        m_WLMInstanceContext = ctxt;
        m_WLMLogger = ctxt.getLogger();
        m_physDomain = pd;
    }


    /**
     * Each call returns a fresh list holding only a Time fact for the given time. The logger is
     * fetched from the context, not from the cached field.
     */
    public List<Jts> getDynamicFacts(int time) {
        List<Jts> factList = new ArrayList<>();

        // Time Fact
        factList.add(new Time(time));
        m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST, "Got Time fact for time " + time);

        return factList;
    }


    /**
     * Builds a new list on each call. Its Time(0) entry sits alongside the Time facts that
     * getDynamicFacts produces for later times.
     */
    public List<Object> getStaticFacts() {

        List<Object> factList = new ArrayList<>();

        // Consumer group range fact
        factList.add(new CgRange(0,
        3));

        // Priority range fact.
        factList.add(new PriRange(1,
                            5));

        // CDB hierarchichal mapping disablement
        factList.add(new CdbDisablesCGMapping());

        // Tracked resources for RAC and generic pools
        factList.add(new SpResource(SpType.Rac, "cpu"));
        factList.add(new SpResource(SpType.Rac, "io"));
        factList.add(new SpResource(SpType.Rac, "gc"));

        factList.add(new SpResource(SpType.Generic, "cpu"));
        factList.add(new SpResource(SpType.Generic, "io"));
        factList.add(new SpResource(SpType.Generic, "gc"));

        //Time with value zero.
        factList.add(new Time(0));

        // TimeSource Fact
        factList.add(m_WLMInstanceContext.getTimeSource());

        // Analysis fact
        factList.add(new Analysis(0, m_physDomain));

        return factList;

    }
}
