/*
 * What the service managers of all cluster software versions share: the context, logger and clock,
 * the cluster's physical domain, the cached topology snapshot with the sequence number it was built
 * at, and the reads that build a snapshot through an SRVMAdapter (pools found, database instances,
 * machines). Also the actions that do not depend on the version: moving servers, starting and
 * stopping the database services on a server, and how a failed snapshot refresh is handled.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.dbruntime.DBRuntimeProperties;
import oracle.wlm.dbwlm.srvm.CommunicationException;
import oracle.wlm.dbwlm.srvm.InfrastructureException;
import oracle.wlm.dbwlm.srvm.SRVMAdapter;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactory;
import oracle.wlm.dbwlm.srvm.StateChangeException;
import oracle.wlm.rulefacts.Machine;
import oracle.wlm.rulefacts.NewConnectionsKnobSensor;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.StopWorkKnobSensor;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMInfrastructureProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInfrastructureProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.util.TimeSource;

/** Shared part of the service managers. */
public abstract class ServiceMgrBase implements ServiceManager
{
    /** How long a cached snapshot may stand in for one that cannot be built (ms, times the multiplier). */
    private static final long MAX_SNAPSHOT_AGE = 5 * 60 * 1000L;

    /** Pause before a client operation is retried (ms, times the multiplier). */
    private static final long CLIENT_RETRY_SLEEP = 1000L;

    /** Port of the database listeners in the connect strings made for the instances. */
    private static final String DB_PORT = System.getProperty("oracle.wlm.dbport", "1521");

    protected final WLMLogger m_logger;
    protected final WLMInstanceContext m_WLMInstanceContext;
    protected final TimeSource m_timeSource;
    protected final SRVMAdapterFactory m_srvmAdapterFactory;
    /** The cluster's name (the system id of the instance). */
    protected final String m_clusterName;
    /** The cluster as physical domain. */
    protected final CRSCluster m_crsDomain;
    protected final Set<CRSCluster> m_crsClusterSet;
    /** Sequence number of the cluster when the cached snapshot was last found current. */
    protected long m_curSeqNumber;
    protected TopologySnapshot m_cachedTopologySnapshot;
    protected long m_lastValidTimstampInMillis;

    protected ServiceMgrBase(WLMInstanceContext ctxt, SRVMAdapterFactory srvmAdapterFact)
    {
        m_WLMInstanceContext = ctxt;
        m_logger = ctxt.getLogger();
        m_timeSource = ctxt.getTimeSource();
        m_srvmAdapterFactory = srvmAdapterFact;
        m_clusterName = ctxt.getSystemID();
        m_crsDomain = new CRSCluster(m_clusterName, "");
        Set<CRSCluster> domains = new HashSet<CRSCluster>();
        domains.add(m_crsDomain);
        m_crsClusterSet = java.util.Collections.unmodifiableSet(domains);
    }

    /** @return a new adapter over the cluster */
    protected SRVMAdapter getSRVMAdapter()
    {
        try {
            return m_srvmAdapterFactory.getSRVMAdapter();
        }
        catch (InfrastructureException ie) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", ie);
        }
    }

    @Override
    public long wlmGetCRSSeqNumber() throws CommunicationException
    {
        return getSRVMAdapter().getSeqNumber();
    }

    /** @return pool name to pool found, of every pool of the cluster */
    protected Map<String, ServerPoolFound> buildSPFoundMap(SRVMAdapter srvm)
        throws StateChangeException, CommunicationException
    {
        // services ("db:service" to running) by pool, and by pool the new-connections state of
        // each server running an instance (server to "db:service" to running)
        Map<String, Map<String, Boolean>> spServices = new HashMap<String, Map<String, Boolean>>();
        Map<String, Map<String, Map<String, Boolean>>> spServiceNodes = new HashMap<String, Map<String, Map<String, Boolean>>>();
        for (String db : srvm.getDatabaseNames()) {
            Map<String, Boolean> servs = srvm.getDatabaseServices(db);
            Map<String, String> instNodes = srvm.getDatabaseInstanceNodes(db);
            for (String sp : srvm.getDatabaseServerPools(db)) {
                Map<String, Boolean> sm = spServices.computeIfAbsent(sp, k -> new HashMap<String, Boolean>());
                Map<String, Map<String, Boolean>> ncs = spServiceNodes.computeIfAbsent(sp, k -> new HashMap<String, Map<String, Boolean>>());
                for (Map.Entry<String, Boolean> s : servs.entrySet()) {
                    String qualified = db + ":" + s.getKey();
                    sm.put(qualified, s.getValue());
                    for (String node : instNodes.values()) {
                        ncs.computeIfAbsent(node, k -> new HashMap<String, Boolean>()).put(qualified, s.getValue());
                    }
                }
            }
        }
        Map<String, ServerPoolFound> spfs = new HashMap<String, ServerPoolFound>();
        for (String sp : srvm.getAllServerPools()) {
            Map<SRVMAdapter.ServerPoolAttribute, String> a = srvm.getServerPoolAttributes(sp);
            int max = Integer.parseInt(a.get(SRVMAdapter.ServerPoolAttribute.MAX_SIZE));
            int min = Integer.parseInt(a.get(SRVMAdapter.ServerPoolAttribute.MIN_SIZE));
            int imp = Integer.parseInt(a.get(SRVMAdapter.ServerPoolAttribute.IMPORTANCE));
            int cur = srvm.getServerPoolServers(sp).size();
            Map<String, Boolean> servs = spServices.getOrDefault(sp, new HashMap<String, Boolean>());
            NewConnectionsKnobSensor ncs = new NewConnectionsKnobSensor(
                spServiceNodes.getOrDefault(sp, new HashMap<String, Map<String, Boolean>>()));
            StopWorkKnobSensor sws = new StopWorkKnobSensor(servs);
            ServerPoolFound spf = spServices.containsKey(sp) || sp.equals(srvm.getFreeSPName())
                ? new PolicyManagedSpFound(m_crsDomain, sp, max, min, cur, imp, servs, ncs, sws)
                : new GenericSpFound(m_crsDomain, sp, max, min, cur, imp, servs, ncs, sws);
            spfs.put(sp, spf);
        }
        return spfs;
    }

    /** @return the configuration of every running instance of the databases in the pools found */
    protected Set<InstanceConfig> buildInstConfSet(Map<String, ServerPoolFound> spFoundMap, SRVMAdapter srvm)
        throws StateChangeException, CommunicationException, WLMInfrastructureProblemException
    {
        Set<InstanceConfig> confs = new HashSet<InstanceConfig>();
        for (String db : srvm.getDatabaseNames()) {
            List<String> pools = srvm.getDatabaseServerPools(db);
            for (Map.Entry<String, String> inst : srvm.getDatabaseInstanceNodes(db).entrySet()) {
                String node = inst.getValue();
                String sp = null;
                for (String p : pools) {
                    if (spFoundMap.containsKey(p) && srvm.getServerPoolServers(p).contains(node)) {
                        sp = p;
                    }
                }
                if (sp == null) {
                    // an instance on a server of no pool of its database: the cluster is changing
                    throw new StateChangeException();
                }
                String connect = "jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=" + node + ")(PORT="
                    + DB_PORT + "))(CONNECT_DATA=(SERVICE_NAME=" + db + ")))";
                confs.add(new DbInstConf(m_crsDomain, inst.getKey(), node, db, spFoundMap.get(sp).getId(), connect));
            }
        }
        return confs;
    }

    /** @return a machine for every server of the pools found */
    protected Set<Machine> buildMachineSet(Set<ServerPoolFound> serverPools, SRVMAdapter srvm)
        throws StateChangeException, CommunicationException
    {
        Set<Machine> machines = new HashSet<Machine>();
        for (ServerPoolFound spf : serverPools) {
            for (String server : srvm.getServerPoolServers(spf.getSpName())) {
                machines.add(new Machine(server, spf.getId()));
            }
        }
        return machines;
    }

    /**
     * A snapshot could not be refreshed: the cached one serves on while it is younger than the
     * age limit, after that the failure is raised.
     */
    protected void handleSnapshotException(Exception e)
    {
        long age = m_timeSource.getTimeInMillis() - m_lastValidTimstampInMillis;
        if (m_cachedTopologySnapshot == null || age > MAX_SNAPSHOT_AGE * DBRuntimeProperties.getWlmMultiplier()) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", e);
        }
        m_logger.log(WLMLogger.WLMLogLevel.FINE, "Using the topology snapshot of " + age + " ms ago: " + e);
    }

    /** Waits before a client operation is tried again. */
    protected void doClientSleep()
    {
        try {
            Thread.sleep(CLIENT_RETRY_SLEEP * DBRuntimeProperties.getWlmMultiplier());
        }
        catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", ie);
        }
    }

    /** Moves the servers into the pool (a pool id or a pool name). */
    @Override
    public void moveServersToSP(List<String> serverNames, final String spId)
    {
        String spName = spId.contains(PhysDomainSep.SEP) ? m_crsDomain.getSpName(spId) : spId;
        try {
            String[] moved = getSRVMAdapter().relocateServers(false, spName, new ArrayList<String>(serverNames));
            m_logger.log(WLMLogger.WLMLogLevel.INFO, "Moved servers " + java.util.Arrays.toString(moved) + " to server pool " + spName);
        }
        catch (StateChangeException sce) {
            m_logger.log(WLMLogger.WLMLogLevel.INFO, "Moving servers " + serverNames + " to " + spName + " failed: " + sce);
        }
        catch (CommunicationException ce) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", ce);
        }
    }

    @Override
    public boolean startDBServicesOnServer(String serverName)
    {
        return changeDBServicesOnServer(serverName, true);
    }

    @Override
    public boolean stopDBServicesOnServer(String serverName)
    {
        return changeDBServicesOnServer(serverName, false);
    }

    /** Starts or stops every service of every database instance running on the server. */
    private boolean changeDBServicesOnServer(String serverName, boolean start)
    {
        boolean ok = true;
        SRVMAdapter srvm = getSRVMAdapter();
        try {
            for (String db : srvm.getDatabaseNames()) {
                List<String> insts = new ArrayList<String>();
                for (Map.Entry<String, String> inst : srvm.getDatabaseInstanceNodes(db).entrySet()) {
                    if (inst.getValue().equals(serverName)) {
                        insts.add(inst.getKey());
                    }
                }
                if (insts.isEmpty()) {
                    continue;
                }
                for (String svc : srvm.getDatabaseServices(db).keySet()) {
                    try {
                        if (start) {
                            srvm.startService(db, svc, insts);
                        } else {
                            srvm.stopService(db, svc, insts);
                        }
                    }
                    catch (StateChangeException sce) {
                        // already in the state asked for, or gone
                        m_logger.log(WLMLogger.WLMLogLevel.FINE, (start ? "Starting" : "Stopping") + " service " + svc
                            + " of " + db + " on " + serverName + ": " + sce);
                    }
                }
            }
        }
        catch (StateChangeException sce) {
            ok = false;
        }
        catch (CommunicationException ce) {
            m_logger.log(WLMLogger.WLMLogLevel.WARNING, "Cannot reach the cluster: " + ce);
            ok = false;
        }
        return ok;
    }

    /** Forgets the cached state of the databases: the next snapshot is built anew from the cluster. */
    @Override
    public synchronized void removeUnmanagedDatabases()
    {
        m_curSeqNumber = -1;
        m_logger.log(WLMLogger.WLMLogLevel.FINE, "The next topology snapshot is built anew");
    }

    /** The separator of the levels of an id. */
    private static final class PhysDomainSep
    {
        static final String SEP = oracle.wlm.servercommon.topology.PhysDomain.LEVEL_SEP;
    }
}
