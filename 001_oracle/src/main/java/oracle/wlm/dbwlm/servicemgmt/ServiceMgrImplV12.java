/*
 * The service manager for cluster software 12: as for 11.2, except that the configuration policies
 * of the policy set are registered with the cluster, which then applies the active one itself.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.dbwlm.srvm.CommunicationException;
import oracle.wlm.dbwlm.srvm.InfrastructureException;
import oracle.wlm.dbwlm.srvm.SRVMAdapter;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactory;
import oracle.wlm.schemahelpers.PolicyServerPool;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInfrastructureProblemException;

/** Service manager for cluster software 12. */
public class ServiceMgrImplV12 extends ServiceMgrImplV11
{
    public ServiceMgrImplV12(WLMInstanceContext WLMinst, SRVMAdapterFactory srvmAdapterFact)
    {
        super(WLMinst, srvmAdapterFact);
    }

    /** Registers every policy of the policy set with the cluster and activates the given one. */
    @Override
    public void setConfigPolicies(String activePolicy)
    {
        // Maps each policy name to the attribute maps of its pools; the whole policy set is built
        // before the one register call below.
        Map<String, List<Map<SRVMAdapter.ServerPoolAttribute, String>>> config =
            new HashMap<String, List<Map<SRVMAdapter.ServerPoolAttribute, String>>>();
        // Policy name to pool name to pool, as the persistence manager keeps them.
        Map<String, Map<String, PolicyServerPool>> policies =
            m_WLMInstanceContext.getPersistenceMgr().getPolicySetServerPools();
        for (Map.Entry<String, Map<String, PolicyServerPool>> policy : policies.entrySet()) {
            List<Map<SRVMAdapter.ServerPoolAttribute, String>> pools = new ArrayList<Map<SRVMAdapter.ServerPoolAttribute, String>>();
            for (Map.Entry<String, PolicyServerPool> sp : policy.getValue().entrySet()) {
                // The pool named CRSCluster.GENERIC_SPNAME gets no entry, so a policy whose only
                // pool is that one is registered with an empty list.
                if (sp.getKey().equals(CRSCluster.GENERIC_SPNAME)) {
                    continue;
                }
                Map<SRVMAdapter.ServerPoolAttribute, String> attrs =
                    new EnumMap<SRVMAdapter.ServerPoolAttribute, String>(SRVMAdapter.ServerPoolAttribute.class);
                // The cluster receives the name m_crsDomain.getSpName gives for the key, not the
                // key itself.
                attrs.put(SRVMAdapter.ServerPoolAttribute.NAME, m_crsDomain.getSpName(sp.getKey()));
                // Attribute values are strings, so a pool with importance 5, min 1 and max 3
                // becomes "5", "1" and "3".
                attrs.put(SRVMAdapter.ServerPoolAttribute.IMPORTANCE, String.valueOf(sp.getValue().getImportance()));
                attrs.put(SRVMAdapter.ServerPoolAttribute.MIN_SIZE, String.valueOf(sp.getValue().getMinSize()));
                attrs.put(SRVMAdapter.ServerPoolAttribute.MAX_SIZE, String.valueOf(sp.getValue().getMaxSize()));
                pools.add(attrs);
            }
            config.put(policy.getKey(), pools);
        }
        try {
            // Every policy goes in one call along with the name to activate; the rank map is
            // empty, and an IllegalArgumentException from the adapter is not caught and reaches
            // the caller.
            getSRVMAdapter().registerConfigPolicySet(activePolicy, config, new HashMap<String, Map<String, Integer>>());
        }
        catch (CommunicationException | InfrastructureException e) {
            // Both checked errors become the same unchecked exception with code Wlmd-2014, so
            // callers cannot tell a communication failure from an infrastructure one.
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", e);
        }
    }

    /** Makes the cluster apply the given registered policy. */
    @Override
    public void activateConfigPolicy(String activePolicy)
    {
        try {
            // Only switches the active policy; the pools sent by setConfigPolicies are not sent
            // again.
            getSRVMAdapter().activateConfigPolicy(activePolicy);
        }
        catch (CommunicationException | InfrastructureException e) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", e);
        }
    }
}
