/*
 * Supplies the rules engine with two manager factory facts built from the DBWLM mediator and
 * instance context. They are a DBSliceManagerFactory and a CRSClusterSPManagerFactory for a
 * CRSCluster named by the mediator's system identifier. Both are static facts; nothing is added
 * per time step.
 */
package oracle.wlm.servercommon.rulesengine;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.dbwlm.dbruntime.DBSliceManagerFactory;
import oracle.wlm.dbwlm.servicemgmt.CRSCluster;
import oracle.wlm.dbwlm.servicemgmt.CRSClusterSPManagerFactory;
import oracle.wlm.rulefacts.Jts;

public class ManagerFactoryFacts implements WLMFacts {

    private final DBWLMMediator m_DBWLMMediator;
    private final WLMInstanceContext m_WLMInstanceContext;

    public ManagerFactoryFacts(DBWLMMediator mediator, WLMInstanceContext ctxt)
    {
        m_DBWLMMediator         = mediator;
        m_WLMInstanceContext    = ctxt;
    }

    public List<Object> getStaticFacts() {

        List<Object> factList = new ArrayList<>();

        // Adding DBSliceManagerFactory FACT 
        factList.add(new DBSliceManagerFactory(m_DBWLMMediator));

        // Adding CRSClusterSPManagerFactory FACT
        factList.add(new CRSClusterSPManagerFactory(
                            m_WLMInstanceContext,
                            m_DBWLMMediator,
                            new CRSCluster(m_DBWLMMediator.getSystemIdentifier(), "")
                            ));
        return factList;
    }

    /**
     * Always returns a new empty list, so per-time refreshes add no facts from this source.
     */
    public List<Jts> getDynamicFacts(int time) {
        return new ArrayList<>();
    }

}
