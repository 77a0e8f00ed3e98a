/*
 * Runs the database creation wizard's database type page through the flow host stand-in (needs a
 * display, e.g. Xvfb): the template picked in its table becomes the host's template, and loading
 * it sets the creation mode (1 built by scripts, 128 restored from its datafiles).
 */
package oracle.sysman.assistants.dbca.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.ViewHost;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.view.DatabaseTypePage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Shows the database type page in a ViewHost, finds its template table, selects a row on the event
 * thread, then calls next and checks what the page left on the Host. Three files are written into
 * the host's default template location first. A_Clone.dbc and A_Clone.dfb make up one row and
 * B_Custom.dbt makes the other, so there are two rows. The finally block puts the host's modes
 * back to 0 and deletes the files.
 */
class DatabaseTypePageTest {
    @TempDir
    Path dir;

    /**
     * Depth-first search that returns the first JTable in component order, or null when there is
     * none; the caller then fails on getRowCount.
     */
    private static JTable table(java.awt.Container c) {
        for (java.awt.Component x : c.getComponents()) {
            if (x instanceof JTable) {
                return (JTable) x;
            }
            if (x instanceof java.awt.Container) {
                JTable t = table((java.awt.Container) x);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    void pickedTemplateIsLoadedWithItsMode() throws Exception {
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        Path templates = Path.of(host.getTemplateManager().getDefaultTemplateLocation());
        Files.createDirectories(templates);
        // The .dfb beside A_Clone.dbc is what lets that template report isClone later;
        // B_Custom.dbt has no datafile beside it.
        Path[] files = {templates.resolve("A_Clone.dbc"), templates.resolve("A_Clone.dfb"), templates.resolve("B_Custom.dbt")};
        for (Path f : files) {
            Files.writeString(f, "x");
        }
        FlowContext ctx = new FlowContext();
        ViewHost vh = new ViewHost(ctx);
        DatabaseTypePage page = new DatabaseTypePage();
        try {
            // invokeAndWait blocks until the page is shown on the event thread, so the table
            // search below sees its filled rows.
            SwingUtilities.invokeAndWait(() -> vh.show(page));
            JTable t = table(page);
            // Row 0 is the clone pair and row 1 is B_Custom.dbt, as the two selections below show.
            assertEquals(2, t.getRowCount());
            SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(1, 1));
            vh.next(page);
            assertEquals("B_Custom.dbt", host.getTemplateName());
            // The .dbt pick sets mode 1 and leaves mode 128 and the cluster flag off.
            assertTrue(host.isModeSet(1));
            assertFalse(host.isModeSet(128));
            assertFalse(host.isOPS());

            // Going back to row 0 checks that the mode follows the latest pick rather than the
            // first one.
            SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
            vh.next(page);
            assertTrue(host.getTemplateManager().getCurrentTemplate().isClone());
            assertTrue(host.isModeSet(128));
        } finally {
            vh.close();
            // Clears the modes so a later case on the same host does not start with 128 already
            // set.
            host.setModes(0);
            for (Path f : files) {
                Files.deleteIfExists(f);
            }
        }
    }
}
