/*
 * Runs the database creation wizard's creation options page through the flow host stand-in (needs
 * a display, e.g. Xvfb): asking for scripts sets the host's script mode and destination; clearing
 * every option is refused by the page's check.
 */
package oracle.sysman.assistants.dbca.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.ViewHost;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.view.CreateOptionsPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateOptionsPageTest {
    @TempDir
    Path dir;

    /**
     * Collects every component of the given type under c, depth first in component order. It also
     * descends into matches, since each Swing component is itself a Container.
     */
    private static <T> void find(java.awt.Container c, Class<T> type, List<T> out) {
        for (java.awt.Component x : c.getComponents()) {
            if (type.isInstance(x)) {
                out.add(type.cast(x));
            }
            if (x instanceof java.awt.Container) {
                find((java.awt.Container) x, type, out);
            }
        }
    }

    @Test
    void scriptsOptionReachesTheHostAndNoOptionIsRefused() throws Exception {
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        FlowContext ctx = new FlowContext();
        ViewHost vh = new ViewHost(ctx);
        // A current template is set before the page is built and shown.
        host.getTemplateManager().setCurrentTemplate("General.dbc", false);
        CreateOptionsPage page = new CreateOptionsPage();
        try {
            SwingUtilities.invokeAndWait(() -> vh.show(page));
            List<JCheckBox> boxes = new ArrayList<>();
            find(page, JCheckBox.class, boxes);
            String dest = dir.resolve("scripts").toString();
            SwingUtilities.invokeAndWait(() -> {
                // Only the scripts box ends up ticked, matched by its label text; every other box
                // is cleared.
                for (JCheckBox b : boxes) {
                    b.setSelected("Generate database creation scripts".equals(b.getText()));
                }
                List<JTextField> fields = new ArrayList<>();
                find(page, JTextField.class, fields);
                // Only enabled fields get the path, so fields left disabled are not touched. The
                // check below expects the enabled field to be the scripts destination.
                for (JTextField f : fields) {
                    if (f.isEnabled()) {
                        f.setText(dest);
                    }
                }
            });
            vh.next(page);
            // Mode bit 2 is the one the scripts box is expected to set on Next.
            assertTrue(host.isModeSet(2));
            assertEquals(dest, host.getScriptsDestination());

            // Clearing every box leaves no option at all, which the page refuses with the message
            // below.
            SwingUtilities.invokeAndWait(() -> boxes.forEach(b -> b.setSelected(false)));
            assertEquals("At least one creation option must be selected.",
                assertThrows(ValidationException.class, () -> vh.next(page)).getMessage());
        } finally {
            vh.close();
            // Modes and the scripts destination go back to 0 and null whatever the outcome.
            host.setModes(0);
            host.setScriptsDestination(null);
        }
    }

    @Test
    void clearingSaveAsTemplateClearsTheHostsTemplateMode() throws Exception {
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        // Mode 1 is set up front; the test then looks only at bit 4.
        host.setModes(1);
        ViewHost vh = new ViewHost(new FlowContext());
        host.getTemplateManager().setCurrentTemplate("General.dbc", false);
        CreateOptionsPage page = new CreateOptionsPage();
        try {
            SwingUtilities.invokeAndWait(() -> vh.show(page));
            List<JCheckBox> boxes = new ArrayList<>();
            find(page, JCheckBox.class, boxes);
            SwingUtilities.invokeAndWait(() -> {
                for (JCheckBox b : boxes) {
                    // Every box except the scripts one is ticked, and on Next that must set mode
                    // bit 4.
                    b.setSelected(!"Generate database creation scripts".equals(b.getText()));
                }
            });
            vh.next(page);
            assertTrue(host.isModeSet(4));

            SwingUtilities.invokeAndWait(() -> {
                for (JCheckBox b : boxes) {
                    // Leaving only the create box ticked must clear bit 4 again, so Next is shown
                    // to remove the bit as well as set it.
                    b.setSelected("Create database".equals(b.getText()));
                }
            });
            vh.next(page);
            assertFalse(host.isModeSet(4));
        } finally {
            vh.close();
            host.setModes(0);
            host.setScriptsDestination(null);
        }
    }
}
