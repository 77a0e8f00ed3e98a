/*
 * Turns the mediator's policy and topology into rules-engine facts. The static facts are the
 * current TopologySnapshot, every performance objective (a missing rank is filled in as lowest)
 * and every server pool fact. They also include one InputNames holding the performance class names
 * and database server pool ids in sorted order. The dynamic fact is a fresh TopologySnapshot
 * wrapped with the given time.
 */
package oracle.wlm.servercommon.rulesengine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.rulefacts.InputNames;
import oracle.wlm.rulefacts.Jts;
import oracle.wlm.rulefacts.PerfObj;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.Rank;
import oracle.wlm.rulefacts.ServerPool;
import oracle.wlm.rulefacts.TopologySnapshot;

public class PolicyConfigFacts implements WLMFacts {

    private DBWLMMediator m_DBWLMMediator;
    private WLMInstanceContext m_WLMInstanceContext;
    private WLMLogger m_WLMLogger;

    public PolicyConfigFacts(DBWLMMediator mediator, WLMInstanceContext ctxt)
    {
        m_DBWLMMediator = mediator;
        m_WLMInstanceContext = ctxt;
        m_WLMLogger = ctxt.getLogger();
    }

    public List<Jts> getDynamicFacts(int time)
    {
        List<Jts> factList = new ArrayList<>();
        // The snapshot is read anew on every call, so each time step sees the topology as it
        // stands at that moment.
        TopologySnapshot snap = m_DBWLMMediator.getTopologySnapshot();
        factList.add(new TopologySnapshot(time, snap));
        return factList;
    }

    public List<Object> getStaticFacts()
    {
        List<Object> factList = new ArrayList<>();
        // Topology Snapshot assertion
        factList.add(m_DBWLMMediator.getTopologySnapshot());

        /*
         * GET POLICY INFO
         */

        PolicyInfo policyInfo = m_DBWLMMediator.getPolicyInfo();

        /*
         * PERFORMANCE OBJECTIVES
         */
        Map<String, PerfObj> perfObjs = policyInfo.getPerfObjectives();
        for (String pcName : perfObjs.keySet()) {

            PerfObj perfObj = perfObjs.get(pcName);
            // The default is written onto the PerfObj taken from the policy info before it is
            // added, so no objective from this source is asserted with a null rank.
            if (perfObj.getPoRank() == null) {
                // A missing rank defaults to the lowest one
                perfObj.setPoRank(Rank.Lowest);
                m_WLMLogger.log(WLMLogger.WLMLogLevel.WARNING,
                                "Got an null rank value "
                                + " . Use lowest");
            }

            factList.add(perfObj);
            m_WLMLogger.log(WLMLogger.WLMLogLevel.FINE,
                            "Successfully added a new performance objective "
                            + "fact (static) to the list to be asserted. ",
                            perfObj.toString());
        }

        /*
         * GET SERVER POOLS
         */
        Set<ServerPool> serverPools = policyInfo.getServerPoolRFs();

        for (ServerPool sp : serverPools) {
        	factList.add(sp);
            m_WLMLogger.log(WLMLogger.WLMLogLevel.FINE,
                            "Successfully added a new server pool "
                            + "fact (static) to the list to be asserted.",
                            sp.toString());
        }


        // TreeSet gives ascending natural String order, so {PC2, PC1} becomes [PC1, PC2], and the
        // arrays passed to InputNames keep that order. GenWhatIfTask builds its consumer group and
        // demand arrays in the same class-name order.
        TreeSet<String> PCs = new TreeSet<>(
                                    policyInfo.getPCNames());

        TreeSet<String> SPs = new TreeSet<>(    // SORTED set
                                    policyInfo.getDbSpIds());

        // Arrays for the sorted names
        String[] pcs = new String[PCs.size()];
        // The arrays are sized exactly to the sets, so toArray fills and returns these arrays
        // instead of allocating new ones.
        String[] sps = new String[SPs.size()];


        // Aggregate fact holding the PC names and server pool ids
        InputNames inputs = new InputNames();
        inputs.setPcNames(PCs.toArray(pcs));
        inputs.setSpNames(SPs.toArray(sps));
        factList.add(inputs);
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINE,
                        "Successfully added "
                        + "the InputNames " +
                        "pcNames=" + PCs.toString() +
                        " and spNames=" + SPs.toString() +
                        " (static) to the list to be asserted.");
        return factList;
    }
}
