/*
 * Applying a proposed configuration: its server-pool knob change moves a server of the donor pool
 * into the target pool through the mediator and the service manager (cluster stand-in's resource
 * registry); a donor without servers refuses the change.
 */
package oracle.wlm.rulefacts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.dbwlm.DBWLMInstanceContextImpl;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.servicemgmt.ServiceMgrAssemblyHelperImpl;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSourceImpl;
import oracle.wlm.util.WLMLoggerImpl;

import org.junit.jupiter.api.Test;

class ProposedConfigTest
{
    /**
     * Free holds the local node and sp2 is empty, and both allow 0 to 2 servers. A knob from Free
     * to sp2 moves that single server, and a second apply has nothing left to move.
     */
    @Test
    void serverPoolKnobMovesAServer() throws Exception
    {
        File reg = Files.createTempFile("srvm", ".properties").toFile();
        // Only the unique path is kept; the file itself is deleted.
        reg.delete();
        String old = System.setProperty("srvm.registry", reg.getPath());
        try {
            String node = new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName();
            for (String[] sp : new String[][] {{"Free", node}, {"sp2", ""}}) {
                ResourceRegistry.add(sp[0], "serverpool");
                ResourceRegistry.set(sp[0], "MIN_SIZE", "0");
                ResourceRegistry.set(sp[0], "MAX_SIZE", "2");
                ResourceRegistry.set(sp[0], "IMPORTANCE", "1");
                ResourceRegistry.set(sp[0], "SERVERS", sp[1]);
            }
            WLMLogger log = new WLMLoggerImpl("wlm.test");
            DBWLMInstanceContextImpl ctx = new DBWLMInstanceContextImpl("c1", new Version(), null, log, log, false, false,
                new TimeSourceImpl(), Collections.<SensorValueWriter<?>>emptySet());
            // The mediator gets the service manager picked for this context and a null third
            // argument.
            DBWLMMediator med = new DBWLMMediator(ctx, new ServiceMgrAssemblyHelperImpl().getServiceMgr(ctx), null);

            ProposedConfig pc = new ProposedConfig();
            // One knob change, with Free as the donor and sp2 as the receiver.
            pc.setKnobChanges(List.<KnobChgCommon>of(new SPKnobImpl("Free", "sp2")));
            pc.makeItSo(med);
            // The move shows in the registry's SERVERS lists: the node is now in sp2 and Free's
            // list is empty.
            assertEquals(node, ResourceRegistry.get("sp2", "SERVERS"));
            assertEquals("", ResourceRegistry.get("Free", "SERVERS"));

            // the donor has no server left to give
            assertThrows(WLMUncheckedIncorrectStateException.class, () -> pc.makeItSo(med));
        } finally {
            // Restores srvm.registry, clearing it if it was unset before the test.
            if (old == null) {
                System.clearProperty("srvm.registry");
            } else {
                System.setProperty("srvm.registry", old);
            }
        }
    }
}
