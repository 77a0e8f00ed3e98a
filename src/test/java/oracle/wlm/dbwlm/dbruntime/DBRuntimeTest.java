/*
 * Metrics collection and database actions of the runtime component on the database stand-in: the
 * per-class metrics the instance holds are collected, aggregated and smoothed; the classifier plan
 * is uploaded and the consumer-group mappings are pushed to the database.
 */
package oracle.wlm.dbwlm.dbruntime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.container.framework.WLMBaseContextImpl;
import oracle.cluster.wlm.container.framework.WLMServiceCommon;
import oracle.cluster.wlm.dbwlm.DBWLMInstanceContextImpl;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.persistence.DBWLMPersistenceMgr;
import oracle.wlm.dbwlm.servicemgmt.CRSCluster;
import oracle.wlm.dbwlm.servicemgmt.DbInstConf;
import oracle.wlm.dbwlm.servicemgmt.PolicyManagedSpFound;
import oracle.wlm.rulefacts.Machine;
import oracle.wlm.rulefacts.NewConnectionsKnobSensor;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.StopWorkKnobSensor;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.util.DevNullWriter;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSourceImpl;
import oracle.wlm.util.WLMLoggerImpl;

import org.junit.jupiter.api.Test;

/**
 * One test starts the runtime through the mediator on a one-instance topology and waits for class
 * metrics. It then pushes a resource plan and reads back what the database holds.
 */
class DBRuntimeTest
{
    private static final String URL = "jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1521))"
        + "(CONNECT_DATA=(SERVICE_NAME=wlmrt)))";

    @Test
    void collectsClassMetricsAndPushesPlanAndMappings() throws Exception
    {
        // Takes a temp file name and deletes the file, so the persistence manager gets a path
        // where no store exists yet.
        File store = Files.createTempFile("dbwlm", ".properties").toFile();
        store.delete();
        // setProperty returns the previous values, and the outer finally block later restores or
        // clears each one.
        String oldStore = System.setProperty("oracle.wlm.persistence.file", store.getPath());
        // A short sleep period makes the database thread cycle often, so the polling loops below
        // can end early.
        String oldSleep = System.setProperty("dbruntime.dbthread_sleep_period", "1");
        try {
        WLMLogger log = new WLMLoggerImpl("wlm.test");
        Version v = new Version();
        DBWLMPersistenceMgr pm = new DBWLMPersistenceMgr(new WLMBaseContextImpl(v, log, log));
        // The policy set ties class sales_pc to service sales of database wlmrt and classifies by
        // SERVICE_NAME=sales. It gives policy day a 0.05 response-time objective, and the last
        // argument names day.
        pm.storePolicySetAndPolicy("c1", "<PolicySet name='ps'><PerfClass name='sales_pc' services='wlmrt:sales'/>"
            + "<Classifier pc='sales_pc' value='SERVICE_NAME=sales'/><Policy name='day'>"
            + "<ServerPool name='sp1' min='1' max='2' importance='5'/>"
            + "<PerfObjective pc='sales_pc' type='ResponseTime' value='0.05'/></Policy></PolicySet>", "day");
        DBWLMInstanceContextImpl ctx = new DBWLMInstanceContextImpl("c1", v, pm, log, log, false, false,
            new TimeSourceImpl(), Collections.<SensorValueWriter<?>>emptySet());

        // the cluster: pool sp1 on node1 running instance wlmrt_1 of database wlmrt with service sales
        CRSCluster crs = new CRSCluster("c1", "");
        Map<String, Boolean> servs = Map.of("wlmrt:sales", true);
        // Both knob sensors get the same service map. The new-connections sensor keys it by node,
        // and node1 is the only node in this topology.
        ServerPoolFound spf = new PolicyManagedSpFound(crs, "sp1", 2, 1, 1, 5, servs,
            new NewConnectionsKnobSensor(Map.of("node1", Map.of("wlmrt:sales", true))), new StopWorkKnobSensor(servs));
        // The instance's URL is the same address the test uses, so the runtime reads metrics from,
        // and writes settings to, the database checked below.
        DbInstConf inst = new DbInstConf(crs, "wlmrt_1", "node1", "wlmrt", spf.getId(), URL);
        TopologySnapshot snap = new TopologySnapshot(1, "c1", Set.of(crs), Set.of(spf),
            Set.<InstanceConfig>of(inst), Set.of(new Machine("node1", spf.getId())));

        try (Connection c = DriverManager.getConnection(URL, "system", "x"); Statement s = c.createStatement()) {
            // the administrator's setup and what the instance measures for the class
            s.execute("CALL DBMS_WLM.SET_RM_PLAN()");
            // Inserts one metrics row for sales_pc at 120 calls per second with zero errors. The
            // class rate checked below is derived from this row.
            s.execute("INSERT INTO PUBLIC.V$WLM_PCMETRIC (PC_NAME, CALLSPERSEC, ERRCALLSPERSEC, RESPONSETIMEPERCALL,"
                + " CPUPERCALL, CPUWAITPERCALL, IOPERCALL, IOWAITPERCALL, GCPERCALL, GCWAITPERCALL)"
                + " VALUES ('sales_pc', 120, 0, 20, 5, 1, 8, 2, 1, 0)");
        }

        // The lambda returns the same snapshot on every call, so the topology stays fixed for the
        // whole test.
        DBWLMMediator med = new DBWLMMediator(ctx, () -> snap, null, null);
        // The runtime object is not kept in a variable. Its effects are seen only through the
        // mediator's metrics and through the database tables.
        new DBRuntime(med, ctx, new DBConnectionProviderImpl(pm, log, ctx.getInitialConfig(), ctx.getTimeSource(),
            ctx.getTestHookDispatcher(), new DevNullWriter<RawDBInstMetrics>(RawDBInstMetrics.class, log)));
        med.init();
        med.start(WLMServiceCommon.WLMDeployment.LOCAL);
        try {
            double rate = 0;
            // Polls every 250 ms for up to 120 tries, about 30 seconds, until the first class
            // reports a nonzero successful request rate. Component health is checked on every
            // pass.
            for (int i = 0; i < 120 && rate == 0; i++) {
                Thread.sleep(250);
                med.assertComponentsStillOK();
                rate = med.getCurrentMetrics().getPCMetrics().get(0).getAllSpReqRateSucc();
            }
            // smoothed toward the 120 calls per second the instance reports
            assertTrue(rate > 0 && rate <= 120, "rate " + rate);

            // Maps class sales_pc to consumer group 1. The loop below then waits until the
            // database mapping for sales_pc shows group ORA$APPQOS_1.
            ResourceSettings cgs = new ResourceSettings();
            cgs.addMapping("sales_pc", "1");
            med.updateResourcePlan(cgs);
            String group = null;
            for (int i = 0; i < 120 && group == null; i++) {
                Thread.sleep(250);
                group = query("SELECT CONSUMER_GROUP FROM DBA_RSRC_GROUP_MAPPINGS WHERE \"VALUE\" = 'sales_pc'");
            }
            assertEquals("ORA$APPQOS_1", group);
            // The classifier plan row for SERVICE_NAME=sales must carry class number 1.
            assertEquals("1", query("SELECT PC_NUM FROM WLM_CLASSIFIER_PLAN WHERE CLASSIFIER = 'SERVICE_NAME=sales'"));
        } finally {
            // Stopping in finally means the mediator is stopped whether the assertions pass or
            // fail.
            med.stop();
        }
        } finally {
            restore("oracle.wlm.persistence.file", oldStore);
            restore("dbruntime.dbthread_sleep_period", oldSleep);
        }
    }

    /**
     * Puts back a property saved before the test. A null saved value means none was set, so the
     * property is cleared, because System.setProperty throws on a null value.
     */
    private static void restore(String key, String value)
    {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /**
     * Opens a fresh connection for each query and returns the first column of the first row, or
     * null when there is no row. The polling loops keep waiting while the result is null.
     */
    private static String query(String sql) throws Exception
    {
        try (Connection c = DriverManager.getConnection(URL, "system", "x"); Statement s = c.createStatement();
             ResultSet r = s.executeQuery(sql)) {
            return r.next() ? r.getString(1) : null;
        }
    }
}
