/*
 * The database controller over JMX: it registers the factory MBean (no instance stored yet), the
 * factory serves only the cluster's own system id, and with a policy set stored an instance of the
 * cluster is assembled (service manager over the cluster stand-in, runtime on the policy info of the
 * stored policy set, rules engine loading the shipped rules file) and starts; a second start answers
 * the running instance, and a restart on the same store brings the stored instance back.
 */
package oracle.cluster.wlm.dbwlm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.container.framework.WLMBaseContextImpl;
import oracle.cluster.wlm.container.framework.WLMFactoryContextImpl;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.log.DBWLMLogger;
import oracle.wlm.servercommon.util.MBeanHelper;

import org.junit.jupiter.api.Test;

class DBWLMControllerTest
{
    @Test
    void factoryOverJmxServesTheClusterAndStartsItsInstance() throws Exception
    {
        File dir = Files.createTempDirectory("wlmctl").toFile();
        Map<String, String> old = new HashMap<String, String>();
        old.put("srvm.registry", System.setProperty("srvm.registry", new File(dir, "registry.properties").getPath()));
        old.put("oracle.wlm.persistence.file",
            System.setProperty("oracle.wlm.persistence.file", new File(dir, "store.properties").getPath()));
        old.put("cluster.name", System.setProperty("cluster.name", "c1"));
        try {
            WLMLogger log = DBWLMLogger.getDBWLMLogger();
            Version v = new Version();
            WLMPersistenceMgr pm = DBWLMPersistenceMgrFactory.getPersistenceMgr(
                new WLMBaseContextImpl(v, log, DBWLMLogger.getGOMLogger()));
            MBeanServer mbs = MBeanServerFactory.newMBeanServer();
            DBWLMController c = new DBWLMController(new WLMFactoryContextImpl(v, pm, log, DBWLMLogger.getGOMLogger()), mbs);
            c.initialize();
            ObjectName on = MBeanHelper.createWLMFactoryMBeanName(v.toString(), mbs.getDefaultDomain());
            assertTrue(mbs.isRegistered(on));
            assertArrayEquals(new String[0], (String[]) mbs.invoke(on, "fetchWLMManagedSystems", new Object[0], new String[0]));

            String[] sig = {String.class.getName()};
            // another cluster's id is refused
            assertThrows(MBeanException.class, () -> mbs.invoke(on, "startWLMInstance", new Object[] {"c2"}, sig));
            // with the policy set stored, the cluster's instance starts
            pm.storePolicySetAndPolicy("c1", "<PolicySet name='ps'><PerfClass name='pc1' services='db1:svc1'/>"
                + "<Policy name='day'><ServerPool name='sp1' min='1' max='2' importance='5'/></Policy></PolicySet>", "day");
            ObjectName inst = MBeanHelper.createWLMInstanceMBeanName("c1", v.toString(), mbs.getDefaultDomain());
            assertEquals(inst, mbs.invoke(on, "startWLMInstance", new Object[] {"c1"}, sig));
            assertTrue(mbs.isRegistered(inst));
            assertArrayEquals(new String[] {"c1"}, (String[]) mbs.invoke(on, "fetchWLMManagedSystems", new Object[0], new String[0]));
            // a second start answers the running instance, and the factory goes on serving
            assertEquals(inst, mbs.invoke(on, "startWLMInstance", new Object[] {"c1"}, sig));
            assertEquals(v.toString(), mbs.invoke(on, "getWLMVersion", new Object[0], new String[0]));

            c.shutdown();
            assertFalse(mbs.isRegistered(inst));
            assertFalse(mbs.isRegistered(on));
            // a restart on the same store brings the stored instance back, and its shutdown stops it
            c = new DBWLMController(new WLMFactoryContextImpl(v, pm, log, DBWLMLogger.getGOMLogger()), mbs);
            c.initialize();
            assertTrue(mbs.isRegistered(inst));
            assertArrayEquals(new String[] {"c1"}, (String[]) mbs.invoke(on, "fetchWLMManagedSystems", new Object[0], new String[0]));
            c.shutdown();
            assertFalse(mbs.isRegistered(inst));
        } finally {
            for (Map.Entry<String, String> p : old.entrySet()) {
                if (p.getValue() == null) {
                    System.clearProperty(p.getKey());
                } else {
                    System.setProperty(p.getKey(), p.getValue());
                }
            }
        }
    }
}
