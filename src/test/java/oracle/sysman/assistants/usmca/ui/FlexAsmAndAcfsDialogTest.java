/*
 * Opens the storage assistant's cluster screens (Flex ASM conversion, cluster file system) under a
 * display on the ASM instance and cluster resource stand-ins, and runs the conversion they start.
 */
package oracle.sysman.assistants.usmca.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.sysman.assistants.usmca.backend.USMInstance;
import oracle.sysman.assistants.usmca.backend.USMInstanceRac;
import oracle.sysman.assistants.usmca.model.ASMConversionModel;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.model.UsmcaModelRac;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlexAsmAndAcfsDialogTest {
    @TempDir
    Path dir;

    @BeforeEach
    void cluster() {
        System.setProperty("srvm.registry", dir.resolve("registry.properties").toString());
        System.setProperty("assistants.cluster.nodes", new ClusterInfo().getLocalNodeName());
    }

    @AfterEach
    void noCluster() {
        System.clearProperty("assistants.cluster.nodes");
        System.clearProperty("srvm.registry");
    }

    @Test
    void clusterDialogsOpen() throws Exception {
        UsmcaModel model = new UsmcaModelRac(dir.toString(), null, true);
        UsmcaBaseDialog[] d = new UsmcaBaseDialog[2];
        SwingUtilities.invokeAndWait(() -> {
            d[0] = new ASMNetworkDialog(null, "Convert", null, model);
            d[1] = new CreateACFSDialogRac(null, "ACFS", null, model);
            for (UsmcaBaseDialog x : d) {
                x.setModal(false);
                x.setVisible(true);
            }
        });
        try {
            assertTrue(d[0].isShowing());
            assertTrue(d[1].isShowing());
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                d[0].dismissDialog(true);
                d[1].dismissDialog(true);
            });
        }
    }

    @Test
    void conversionMakesFlexAsmOnceOnly() {
        UsmcaModel model = new UsmcaModelRac(dir.toString(), null, true);
        USMInstanceRac asm = (USMInstanceRac) USMInstance.getInstance(model);
        assertNull(asm.performServerValidationsForFlexASMConversion());
        ASMConversionModel conv = new ASMConversionModel();
        conv.setCardinality("-1");
        conv.setAsmListenerEndPoints(new String[] {"TCP:1521"});
        conv.setAsmNetworkSubnets(new String[] {"10.0.0.0"});
        conv.setIfNames(new String[] {"eth0"});
        model.setASMConversionModel(conv);
        model.setOperationType(UsmcaModel.CONVERT_TO_FLEX_ASM);
        model.performOperation();
        assertEquals(UsmcaModel.STATUS_SUCCESS, model.getStatusType(), model.getStatus());
        assertEquals("TCP:1521", ResourceRegistry.get(USMInstanceRac.ASM_LISTENER_RESOURCE, "ENDPOINTS"));
        assertNotNull(asm.performServerValidationsForFlexASMConversion());
    }
}
