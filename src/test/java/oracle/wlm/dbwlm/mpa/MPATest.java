/*
 * Memory-pressure analysis of the cluster-level instance: the factory assembles it (the working
 * module, as the node monitor's client loads), it samples the node's memory from the monitor
 * stand-in, and a node with less free memory than the threshold is rated RED and alerted; with
 * automatic actions enabled, the services on the RED node stop taking new connections.
 */
package oracle.wlm.dbwlm.mpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServerFactory;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.container.framework.WLMBaseContextImpl;
import oracle.cluster.wlm.container.framework.WLMCommonInstance;
import oracle.cluster.wlm.container.framework.WLMFactoryContextImpl;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.cluster.wlm.container.framework.WLMServiceCommon;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.cluster.wlm.dbwlm.DBWLMController;
import oracle.cluster.wlm.dbwlm.DBWLMFactoryCommonImpl;
import oracle.cluster.wlm.dbwlm.DBWLMInstanceContextImpl;
import oracle.cluster.wlm.dbwlm.DBWLMPersistenceMgrFactory;
import oracle.cluster.wlm.dbwlm.config.ConfigHelper;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.event.WLMEventManagerFactoryImpl;
import oracle.wlm.dbwlm.log.DBWLMLogger;
import oracle.wlm.dbwlm.servicemgmt.ServiceMgrAssemblyHelperImpl;
import oracle.wlm.rulefacts.NodeMemoryMetrics;
import oracle.wlm.servercommon.util.TestHookDispatcherImpl;
import oracle.wlm.util.TimeSourceImpl;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test defines a small cluster in the registry and points system properties at files in a new
 * temporary directory. The earlier property values are put back after every test.
 */
class MPATest
{
    /**
     * Value each overridden system property had before the test, or null where it was unset, so
     * that restore can reset or clear it.
     */
    private final Map<String, String> m_old = new HashMap<String, String>();
    /**
     * Events log the instance posts its alerts to. The first test polls it until the RED rating
     * appears.
     */
    private File m_events;
    /**
     * Local node name. It is used as the only server of sp1 and as the node of db1_1, so the
     * sampled node is the pool's server.
     */
    private String m_node;

    /** Pool sp1 of this node running instance db1_1 of database db1 with service sales; 130000 kB free. */
    @BeforeEach
    void cluster() throws Exception
    {
        // A new directory for each test, so neither the memory file nor the events log carries
        // over from an earlier test.
        File dir = Files.createTempDirectory("wlmmpa").toFile();
        File meminfo = new File(dir, "meminfo");
        // The free memory the tests expect, 130000 kB, matches MemFree + Buffers + Cached (100000
        // + 10000 + 20000), not MemAvailable (150000).
        Files.writeString(meminfo.toPath(), "MemTotal: 8000000 kB\nMemFree: 100000 kB\nMemAvailable: 150000 kB\n"
            + "Buffers: 10000 kB\nCached: 20000 kB\nSwapTotal: 0 kB\nSwapFree: 0 kB\n");
        m_events = new File(dir, "events.log");
        // Each pair is {key, value}: the registry file, persistence store, cluster name, memory
        // file and events log are all passed as system properties.
        String[][] props = {{"srvm.registry", new File(dir, "registry.properties").getPath()},
            {"oracle.wlm.persistence.file", new File(dir, "store.properties").getPath()}, {"cluster.name", "c1"},
            {"oracle.evc.meminfo", meminfo.getPath()}, {"clsce.log", m_events.getPath()}};
        for (String[] p : props) {
            // System.setProperty returns the previous value, or null if there was none, and that
            // value is kept for restore.
            m_old.put(p[0], System.setProperty(p[0], p[1]));
        }
        m_node = new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName();
        // MIN_SIZE = MAX_SIZE = 1, so sp1 holds exactly one server, the local node.
        ResourceRegistry.add("sp1", "serverpool");
        ResourceRegistry.set("sp1", "MIN_SIZE", "1");
        ResourceRegistry.set("sp1", "MAX_SIZE", "1");
        ResourceRegistry.set("sp1", "IMPORTANCE", "5");
        ResourceRegistry.set("sp1", "SERVERS", m_node);
        // db1 runs in sp1 with one instance and one service, and they are linked by resource name.
        ResourceRegistry.add("ora.db1.db", "ora.database.type");
        ResourceRegistry.set("ora.db1.db", "NAME", "db1");
        ResourceRegistry.set("ora.db1.db", "ServerPoolNames", "sp1");
        ResourceRegistry.set("ora.db1.db", "instances", "ora.db1.db1_1.inst");
        ResourceRegistry.set("ora.db1.db", "services", "ora.db1.sales.svc");
        ResourceRegistry.add("ora.db1.db1_1.inst", "ora.instance.type");
        ResourceRegistry.set("ora.db1.db1_1.inst", "NAME", "db1_1");
        ResourceRegistry.set("ora.db1.db1_1.inst", "NodeName", m_node);
        ResourceRegistry.set("ora.db1.db1_1.inst", "STATE", "ONLINE");
        ResourceRegistry.add("ora.db1.sales.svc", "ora.service.type");
        ResourceRegistry.set("ora.db1.sales.svc", "NAME", "sales");
        ResourceRegistry.set("ora.db1.sales.svc", "STATE", "ONLINE");
    }

    /**
     * Runs after every test, even a failing one. A key that had no previous value is cleared,
     * because System.setProperty does not accept a null value.
     */
    @AfterEach
    void restore()
    {
        for (Map.Entry<String, String> p : m_old.entrySet()) {
            if (p.getValue() == null) {
                System.clearProperty(p.getKey());
            } else {
                System.setProperty(p.getKey(), p.getValue());
            }
        }
    }

    /**
     * Builds the instance through the factory with the default configuration, lets it sample on
     * its own, and checks the sample, the posted RED alert and that the service is still ONLINE.
     */
    @Test
    void lowFreeMemoryRatesTheNodeRedAndAlerts() throws Exception
    {
        WLMLogger log = DBWLMLogger.getDBWLMLogger();
        Version v = new Version();
        // The persistence manager is built first because the factory context takes it.
        WLMPersistenceMgr pm = DBWLMPersistenceMgrFactory.getPersistenceMgr(
            new WLMBaseContextImpl(v, log, DBWLMLogger.getGOMLogger()));
        WLMFactoryContextImpl fctx = new WLMFactoryContextImpl(v, pm, log, DBWLMLogger.getGOMLogger());
        DBWLMFactoryCommonImpl f = new DBWLMFactoryCommonImpl(fctx, MBeanServerFactory.newMBeanServer(),
            new DBWLMController(fctx, MBeanServerFactory.newMBeanServer()));
        // The analysis module must be loadable in this setup before an instance is created from
        // it.
        assertTrue(f.isMPALoadable());

        WLMCommonInstance inst = f.createMPAInstance("c1", v);
        inst.start();
        // The mediator is started after the instance, in local deployment.
        inst.getWLMMediator().start(WLMServiceCommon.WLMDeployment.LOCAL);
        // stop runs in finally, so a failed assertion does not leave the instance running into the
        // next test.
        try {
            MPAModule module = ((MPA) inst).getMPAModule();
            // The working module must have been chosen, not another MPAModule implementation.
            assertEquals(MPAModuleImpl.class, module.getClass());
            // Polls every 100 ms for at most 300 rounds (about 30 seconds) until the events log
            // exists and mentions RED. It ends without failing either way, so a timeout is
            // reported by the assertions below.
            for (int i = 0; i < 300 && !(m_events.exists() && Files.readString(m_events.toPath()).contains("RED")); i++) {
                Thread.sleep(100);
            }
            // First node entry of the latest sample; the cluster has only the local node.
            NodeMemoryMetrics nmm = module.getSample().getNodeMetrics().get(0);
            assertEquals(m_node, nmm.getServerName());
            // The delta of 1 allows the sampled value to be off by one.
            assertEquals(130000, nmm.getOsFreeMemory(), 1);
            String posted = Files.readString(m_events.toPath());
            // The alert names the resource as ora.mpa.<pool>.<node>. The whole log is passed as
            // the failure message.
            assertTrue(posted.contains("ora.mpa.sp1." + m_node) && posted.contains("RED"), posted);
            // automatic actions are off by default: the service keeps running
            assertEquals("ONLINE", ResourceRegistry.get("ora.db1.sales.svc", "STATE"));
        } finally {
            inst.stop();
        }
    }

    /**
     * Builds the instance by hand, single-stepped and with automatic actions on, so one runTask
     * call does a full cycle of sampling, rules and actions without waiting on a timer.
     */
    @Test
    void automaticActionsStopNewConnectionsOnARedServer() throws Exception
    {
        WLMLogger log = DBWLMLogger.getDBWLMLogger();
        Map<String, String> config = ConfigHelper.getInitialConfigMap();
        // This is the only key changed from the initial configuration.
        config.put("oracle.wlm.servercommon.rulesengine.automatic_actions_enabled", "true");
        // single-stepped: each runTask samples once and runs the rules and actions
        DBWLMInstanceContextImpl ctx = new DBWLMInstanceContextImpl("c1", new Version(), null, log,
            DBWLMLogger.getGOMLogger(), config, true, false, new TestHookDispatcherImpl(), new TimeSourceImpl());
        // The service manager and event manager come from the same context, so an action taken by
        // the rules reaches the registry.
        WLMMediator mediator = PartialMPAMediator.createPartialMPAMediator(ctx,
            new ServiceMgrAssemblyHelperImpl().getServiceMgr(ctx), new WLMEventManagerFactoryImpl(ctx).getEventManager());
        MPA inst = new MPA(mediator, ctx);
        inst.start();
        mediator.start(WLMServiceCommon.WLMDeployment.LOCAL);
        try {
            // One cycle: with 130000 kB free the node is rated RED and, because actions are on,
            // service sales is set OFFLINE.
            inst.getMPAModule().runTask();
            assertEquals("OFFLINE", ResourceRegistry.get("ora.db1.sales.svc", "STATE"));
        } finally {
            inst.stop();
        }
    }
}
