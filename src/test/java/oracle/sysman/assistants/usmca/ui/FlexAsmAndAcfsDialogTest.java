/*
 * Opens the storage assistant's cluster screens (Flex ASM conversion, cluster file system) from its
 * main window under a display on the ASM instance and cluster resource stand-ins, and runs the
 * conversion they start.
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

/**
 * Checks that the cluster-mode main window's Flex ASM and file-system buttons open the matching
 * dialogs. It also checks that a Flex ASM conversion succeeds once and that the server validation
 * then returns a non-null result. Each test gets its own registry file and this machine as the
 * only cluster node through system properties, which are cleared afterwards. Dialogs are found by
 * clicking a button by name and polling the main window's owned windows.
 */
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

    /**
     * Clicks the button named UsmcaUI. plus the suffix, using invokeLater so the test thread is
     * free to poll. It checks every 100 ms for up to 300 rounds, about 30 seconds, for a showing
     * owned UsmcaBaseDialog, and returns null if none appears in that time.
     */
    private static java.awt.Window openFrom(UsmcaUI ui, String button) throws Exception {
        javax.swing.JButton b = (javax.swing.JButton) find(ui.getContentPane(), "UsmcaUI." + button);
        SwingUtilities.invokeLater(b::doClick);
        for (int i = 0; i < 300; i++) {
            Thread.sleep(100);
            for (java.awt.Window w : ui.getOwnedWindows()) {
                if (w instanceof UsmcaBaseDialog && w.isShowing()) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * Searches depth-first in component order, checking each component's name before descending
     * into it, and returns the first match or null.
     */
    private static java.awt.Component find(java.awt.Container c, String name) {
        for (java.awt.Component x : c.getComponents()) {
            if (name.equals(x.getName())) {
                return x;
            }
            if (x instanceof java.awt.Container) {
                java.awt.Component f = find((java.awt.Container) x, name);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    void mainWindowOpensTheClusterDialogs() throws Exception {
        UsmcaUI[] ui = new UsmcaUI[1];
        SwingUtilities.invokeAndWait(() -> {
            ui[0] = new UsmcaUI(new UsmcaModelRac(dir.toString(), null, true));
            ui[0].initMainDisplay();
            ui[0].setVisible(true);
        });
        try {
            // Each dialog is opened and dismissed before the next one, so the poll finds only the
            // dialog just opened.
            for (String button : new String[] {"flexasm", "acfs"}) {
                java.awt.Window d = openFrom(ui[0], button);
                assertNotNull(d, button);
                // flexasm must open ASMNetworkDialog, and acfs must open CreateACFSDialogRac.
                assertTrue(button.equals("flexasm") ? d instanceof ASMNetworkDialog : d instanceof CreateACFSDialogRac);
                // The dialog is closed on the event thread before the next button is clicked.
                SwingUtilities.invokeAndWait(() -> ((UsmcaBaseDialog) d).dismissDialog(true));
            }
        } finally {
            SwingUtilities.invokeAndWait(() -> ui[0].dispose());
        }
    }

    @Test
    void conversionMakesFlexAsmOnceOnly() {
        UsmcaModel model = new UsmcaModelRac(dir.toString(), null, true);
        // For this cluster model, getInstance returns the Rac instance, so the cast holds.
        USMInstanceRac asm = (USMInstanceRac) USMInstance.getInstance(model);
        // Before conversion the validation returns null; after a successful conversion it returns
        // non-null, which refuses a second conversion.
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
        // The listener end points are stored as the ENDPOINTS attribute of the ASM listener
        // resource.
        assertEquals("TCP:1521", ResourceRegistry.get(USMInstanceRac.ASM_LISTENER_RESOURCE, "ENDPOINTS"));
        assertNotNull(asm.performServerValidationsForFlexASMConversion());
    }
}
