/*
 * Topology and service management over the cluster stand-in's resource registry: the service manager
 * the assembly helper picks builds the topology snapshot (pools, database instances, machines,
 * running services), moves a server between pools (its database instance stopped, a new snapshot
 * version) and stops the services on a server.
 */
package oracle.wlm.dbwlm.servicemgmt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.dbwlm.DBWLMInstanceContextImpl;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.srvm.CommunicationException;
import oracle.wlm.dbwlm.srvm.SRVMAdapter;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactory;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactoryV12102Impl;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSourceImpl;
import oracle.wlm.util.WLMLoggerImpl;

import org.junit.jupiter.api.Test;

/**
 * Each test points srvm.registry at a new path with no file behind it, and restores the property
 * in finally.
 */
class ServiceMgrTest
{
    /**
     * Registers a server pool with its size limits, importance and comma-separated server list,
     * all stored as strings.
     */
    private static void pool(String name, int min, int max, int importance, String servers)
    {
        ResourceRegistry.add(name, "serverpool");
        ResourceRegistry.set(name, "MIN_SIZE", String.valueOf(min));
        ResourceRegistry.set(name, "MAX_SIZE", String.valueOf(max));
        ResourceRegistry.set(name, "IMPORTANCE", String.valueOf(importance));
        ResourceRegistry.set(name, "SERVERS", servers);
    }

    /**
     * Registers a resource and sets attributes given as name, value pairs (attrs[0] is a name,
     * attrs[1] its value, and so on). The count must be even, because the loop reads attrs[i + 1].
     */
    private static void resource(String res, String type, String... attrs)
    {
        ResourceRegistry.add(res, type);
        for (int i = 0; i < attrs.length; i += 2) {
            ResourceRegistry.set(res, attrs[i], attrs[i + 1]);
        }
    }

    /**
     * Builds a snapshot, moves the local node from sp1 to sp2, and stops the services on node1,
     * checking the registry and snapshot after each step.
     */
    @Test
    void buildsSnapshotMovesServersAndStopsServices() throws Exception
    {
        File reg = Files.createTempFile("srvm", ".properties").toFile();
        // The temp file only supplies a unique path; deleting it leaves that path with no file.
        reg.delete();
        String oldRegistry = System.setProperty("srvm.registry", reg.getPath());
        try {
        String node = new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName();
        // sp1 holds node1 and the local node, sp2 starts empty, and Free has MAX_SIZE -1.
        pool("sp1", 1, 2, 5, "node1," + node);
        pool("sp2", 0, 1, 1, "");
        pool("Free", 0, -1, 0, "");
        // db1 has one instance on each sp1 server (db1_1 on node1, db1_2 on the local node) and
        // runs service sales.
        resource("ora.db1.db", "ora.database.type", "NAME", "db1", "ServerPoolNames", "sp1",
            "instances", "ora.db1.db1_1.inst,ora.db1.db1_2.inst", "services", "ora.db1.sales.svc");
        resource("ora.db1.db1_1.inst", "ora.instance.type", "NAME", "db1_1", "NodeName", "node1", "STATE", "ONLINE");
        resource("ora.db1.db1_2.inst", "ora.instance.type", "NAME", "db1_2", "NodeName", node, "STATE", "ONLINE");
        resource("ora.db1.sales.svc", "ora.service.type", "NAME", "sales", "STATE", "ONLINE");

        WLMLogger log = new WLMLoggerImpl("wlm.test");
        DBWLMInstanceContextImpl ctx = new DBWLMInstanceContextImpl("c1", new Version(), null, log, log, false, false,
            new TimeSourceImpl(), Collections.<SensorValueWriter<?>>emptySet());
        ServiceManager sm = new ServiceMgrAssemblyHelperImpl().getServiceMgr(ctx);

        TopologySnapshot snap = sm.getTopologySnapshot();
        // All three pools are listed, including the empty ones.
        assertEquals(Set.of("sp1", "sp2", "Free"), snap.getAllServerPoolNames());
        assertEquals("node1", snap.getDbInstConfFromInst("db1_1").getMachineId());
        // Service names are qualified as database:service.
        assertEquals(Set.of("db1:sales"), snap.getAllServiceNames("db1_1"));

        sm.moveServersToSP(List.of(node), "sp2");
        TopologySnapshot moved = sm.getTopologySnapshot();
        // A move produces a snapshot with a higher version number.
        assertTrue(moved.getVersionNumber() > snap.getVersionNumber());
        assertEquals(Set.of(node), moved.getServerNodeNamesForSP("sp2"));
        // the instance on the moved server was stopped with the move
        assertNull(moved.getDbInstConfFromInst("db1_2"));
        // db1_1 on node1 is not affected by the move.
        assertEquals("node1", moved.getDbInstConfFromInst("db1_1").getMachineId());

        // Returns true, and service sales is set OFFLINE in the registry.
        assertTrue(sm.stopDBServicesOnServer("node1"));
        assertEquals("OFFLINE", ResourceRegistry.get("ora.db1.sales.svc", "STATE"));
        } finally {
            restore("srvm.registry", oldRegistry);
        }
    }

    /**
     * The adapter factory wraps a real adapter in a proxy. While down[0] is true, the proxy throws
     * CommunicationException from getAllServerPools; otherwise it forwards every call.
     */
    @Test
    void rebuildsAfterARebuildThatFailed() throws Exception
    {
        File reg = Files.createTempFile("srvm", ".properties").toFile();
        reg.delete();
        String oldRegistry = System.setProperty("srvm.registry", reg.getPath());
        try {
        pool("sp1", 1, 2, 5, "node1");
        WLMLogger log = new WLMLoggerImpl("wlm.test");
        DBWLMInstanceContextImpl ctx = new DBWLMInstanceContextImpl("c1", new Version(), null, log, log, false, false,
            new TimeSourceImpl(), Collections.<SensorValueWriter<?>>emptySet());
        // an adapter whose pool listing fails while the cluster is out of reach
        boolean[] down = {false};
        SRVMAdapterFactory real = new SRVMAdapterFactoryV12102Impl();
        // Each adapter this factory returns forwards to a new real adapter.
        SRVMAdapterFactory factory = () -> {
            SRVMAdapter a = real.getSRVMAdapter();
            return (SRVMAdapter) Proxy.newProxyInstance(SRVMAdapter.class.getClassLoader(), new Class<?>[] {SRVMAdapter.class},
                (p, m, args) -> {
                    if (down[0] && m.getName().equals("getAllServerPools")) {
                        throw new CommunicationException(new java.io.IOException("cluster not reachable"));
                    }
                    try {
                        return m.invoke(a, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapping InvocationTargetException rethrows the adapter's own
                        // exception, just as a direct call would.
                        throw e.getCause();
                    }
                });
        };
        ServiceManager sm = new ServiceMgrImplV12(ctx, factory);
        assertEquals(Set.of("sp1"), sm.getTopologySnapshot().getAllServerPoolNames());

        // sp2 is added after the first snapshot was built.
        pool("sp2", 0, 1, 1, "");
        down[0] = true;
        // While pool listing fails, the earlier snapshot with only sp1 is still returned.
        assertEquals(Set.of("sp1"), sm.getTopologySnapshot().getAllServerPoolNames());
        down[0] = false;
        // Once the cluster is reachable again, the next call rebuilds the snapshot and sees sp2.
        assertEquals(Set.of("sp1", "sp2"), sm.getTopologySnapshot().getAllServerPoolNames());
        } finally {
            restore("srvm.registry", oldRegistry);
        }
    }

    /**
     * Clears the key when there was no previous value, because System.setProperty rejects null.
     */
    static void restore(String key, String value)
    {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
