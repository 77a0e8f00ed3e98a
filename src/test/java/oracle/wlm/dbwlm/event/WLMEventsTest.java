/*
 * Tests of the workload-management alert events: the event contents EventHelper builds and their
 * posting through the cluster event publisher and through the evmpost command (the stand-in script
 * under stubs/src/main/sh/bin, found through ORACLE_HOME, which the code reads from the environment
 * only: that posting runs in a child JVM started with it set).
 */
package oracle.wlm.dbwlm.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.dbwlm.DBWLMInstanceContextImpl;
import oracle.wlm.dbwlm.servicemgmt.ServiceMgrAssemblyHelperImpl;
import oracle.core.ojdl.logging.ODLHandler;
import oracle.wlm.dbwlm.log.DBWLMLogger;
import oracle.wlm.rulefacts.Risk;
import oracle.wlm.servercommon.util.TestHookDispatcherImpl;
import oracle.wlm.util.TimeSourceImpl;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Two tests post through the cluster event publisher into the file named by clsce.log. One test
 * runs main in a child JVM to reach evmpost, and one checks event contents without posting
 * anything.
 */
class WLMEventsTest
{
    @TempDir
    Path dir;

    /**
     * Adds a handler under the temp folder only to loggers that have none, so repeated calls never
     * stack handlers. The two flags enter the config map as the strings true or false.
     */
    private static DBWLMInstanceContextImpl context(boolean regular, boolean checkLog)
    {
        for (String name : new String[] {"oracle.wlm.dbwlmlogger", "oracle.wlm.gomlogger"}) {
            Logger l = Logger.getLogger(name);
            if (l.getHandlers().length == 0) {
                l.addHandler(new ODLHandler(Path.of(System.getProperty("java.io.tmpdir"), "wlm-test-logs", name).toString(), 0, 0));
            }
        }
        Map<String, String> cfg = new HashMap<>();
        cfg.put("oracle.wlm.dbwlm.event.post_regular_events", String.valueOf(regular));
        cfg.put("oracle.wlm.dbwlm.event.post_check_log", String.valueOf(checkLog));
        // The event managers read the regular-events and check-log flags from the config map that
        // this context carries.
        return new DBWLMInstanceContextImpl("sys1", new Version(), null, DBWLMLogger.getDBWLMLogger(),
                                            DBWLMLogger.getGOMLogger(), cfg, false, false,
                                            new TestHookDispatcherImpl(), new TimeSourceImpl());
    }

    @Test
    void postedEventsReachTheClusterEventLog() throws Exception
    {
        // The property names the file the publisher writes to. It is cleared in finally so that
        // later tests start without it.
        Path log = dir.resolve("events.log");
        System.setProperty("clsce.log", log.toString());
        try {
            WLMEventManager mgr = new WLMEventManagerClsceImpl(context(true, true));
            mgr.post(EventHelper.newComplianceEvent("pool1", false));
            mgr.destroy();
            List<String> lines = Files.readAllLines(log);
            // Two lines are expected: the compliance event itself, then a QOSM_CHECK_LOG event,
            // which appears here with the check-log flag on.
            assertEquals(2, lines.size(), lines.toString());
            // The line starts with 2, the event type and the subcomponent pair, and also carries
            // the pool as a SERVER_POOL pair.
            assertTrue(lines.get(0).startsWith("2 QOSM_COMPLIANCE ORACLE_CLUSTERWARE.SUBCOMPONENT='QOSM'"), lines.get(0));
            assertTrue(lines.get(0).contains("SERVER_POOL='pool1'"), lines.get(0));
            assertTrue(lines.get(1).contains("QOSM_CHECK_LOG"), lines.get(1));
        } finally {
            System.clearProperty("clsce.log");
        }
    }

    /** Child JVM: the factory picks the evmpost manager on an 11.2 cluster and posts one event. */
    public static void main(String[] args) throws Exception
    {
        // The anonymous subclass sets the cluster software version to 11.2.0.3.0 in an instance
        // initializer, which leads the factory to pick the evmpost manager. Any other manager
        // makes the child exit with status 2, which fails the parent.
        WLMEventManagerFactory factory = new WLMEventManagerFactoryImpl(context(true, false),
            new ServiceMgrAssemblyHelperImpl() {{ m_SrvmVer = new oracle.ops.mgmt.cluster.Version("11.2.0.3.0"); }});
        WLMEventManager mgr = factory.getEventManager();
        if (!(mgr instanceof WLMEventManagerEVMPostImpl)) System.exit(2);
        mgr.post(EventHelper.newComplianceEvent("pool1", false));
        // The parent passes the log path as the first argument.
        Path log = Path.of(args[0]);
        // The child polls every 50 ms, up to 600 times or about 30 seconds, until the log holds a
        // SERVER_POOL pair, and only then calls destroy.
        for (int i = 0; i < 600 && !(Files.exists(log) && Files.readString(log).contains("SERVER_POOL")); i++) {
            Thread.sleep(50);
        }
        mgr.destroy();
    }

    @Test
    void postedEventsReachTheEvmpostCommand() throws Exception
    {
        Path log = dir.resolve("evmpost.log");
        // Starts the running JVM's own java binary with the test class path, running this class's
        // main with the log path.
        ProcessBuilder pb = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                                               "-cp", System.getProperty("java.class.path"),
                                               WLMEventsTest.class.getName(), log.toString());
        // ORACLE_HOME is set in the child's environment, pointing at the folder whose bin holds
        // evmpost. EVMPOST_LOG names the file the script writes.
        pb.environment().put("ORACLE_HOME", Path.of("stubs/src/main/sh").toAbsolutePath().toString());
        pb.environment().put("EVMPOST_LOG", log.toString());
        pb.redirectErrorStream(true).redirectOutput(dir.resolve("child.out").toFile());
        Process p = pb.start();
        // Waits up to 90 seconds for the child to end. Exit code 0 rules out the status-2 exit,
        // and on failure the message shows the child's captured output.
        assertTrue(p.waitFor(90, TimeUnit.SECONDS), "child did not end");
        assertEquals(0, p.exitValue(), Files.readString(dir.resolve("child.out")));
        List<String> lines = Files.readAllLines(log);
        // Three lines are expected: the event type, the subcomponent pair, and a line carrying the
        // remaining pairs, SERVER_POOL among them.
        assertEquals(3, lines.size(), lines.toString());
        assertEquals("QOSM_COMPLIANCE", lines.get(0));
        assertEquals("ORACLE_CLUSTERWARE.SUBCOMPONENT='QOSM'", lines.get(1));
        assertTrue(lines.get(2).contains("SERVER_POOL='pool1'"), lines.get(2));
    }

    @Test
    void switchedOffEventsAreNotPosted() throws Exception
    {
        Path log = dir.resolve("none.log");
        System.setProperty("clsce.log", log.toString());
        try {
            new WLMEventManagerClsceImpl(context(false, false)).post(EventHelper.newTestEvent());
            // With both flags off nothing is posted, so the log file is never even created.
            assertTrue(!Files.exists(log));
        } finally {
            System.clearProperty("clsce.log");
        }
    }

    @Test
    void eventsCarryTheirKindKeysAndState()
    {
        AlertEvent mpa = EventHelper.newMPAEvent("pool1", "node3", Risk.RED);
        // The MPA event's key joins ora.mpa, the pool and the node with dots, and its state is the
        // name of the risk.
        assertEquals("QOSM_MPA_RISK", mpa.get("EVENT_TYPE"));
        assertEquals("ora.mpa.pool1.node3", mpa.get("KEY"));
        assertEquals("RED", mpa.get("STATE"));
        AlertEvent state = EventHelper.newStateEvent(WLMEventManager.WLMState.EXCEPTION_DISABLED);
        assertEquals("EXCEPTION_DISABLED", state.get("STATE"));
        // A state event names no pool, so its SERVER_POOL lookup returns null.
        assertEquals(null, state.get("SERVER_POOL"));
        assertTrue(EventHelper.newComplianceEvent("p", true).get("STATE") != null);
    }
}
