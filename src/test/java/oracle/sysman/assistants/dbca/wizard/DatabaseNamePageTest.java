/*
 * Runs the database creation wizard's database name page through the flow host stand-in (needs a
 * display, e.g. Xvfb): the names typed end up in the interactive host's settings.
 */
package oracle.sysman.assistants.dbca.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.ViewHost;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.view.DatabaseNamePage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatabaseNamePageTest {
    @TempDir
    Path dir;

    /**
     * Collects text fields depth first in component order. It does not look inside a text field it
     * has found.
     */
    private static void fields(java.awt.Container c, List<JTextField> out) {
        for (java.awt.Component x : c.getComponents()) {
            if (x instanceof JTextField) {
                out.add((JTextField) x);
            } else if (x instanceof java.awt.Container) {
                fields((java.awt.Container) x, out);
            }
        }
    }

    @Test
    void namesTypedReachTheHost() throws Exception {
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        // The home is pointed at the temp folder before the page is shown.
        host.getCommonAttributes().setOracleHome(dir.toString());
        ViewHost vh = new ViewHost(new FlowContext());
        DatabaseNamePage page = new DatabaseNamePage();
        try {
            SwingUtilities.invokeAndWait(() -> vh.show(page));
            List<JTextField> f = new ArrayList<>();
            fields(page, f);
            SwingUtilities.invokeAndWait(() -> {
                // The first field found is taken as the global name and the second as the SID, so
                // a change in the page's field order would swap them here.
                f.get(0).setText("sales.example.com");
                f.get(1).setText("sales");
            });
            vh.next(page);
        } finally {
            vh.close();
        }
        // These checks run after close, on values Next already copied into the host. The typed SID
        // also becomes the source database name in the config context.
        assertEquals("sales.example.com", host.getCommonAttributes().getGDBName());
        assertEquals("sales", host.getCommonAttributes().getSID());
        assertEquals("sales", host.getConfigContext().getSourceDbInfo().getDBName());
    }

    @Test
    void emptyContainerIgnoresThePdbCountLeftInTheSpinner() throws Exception {
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        host.getCommonAttributes().setOracleHome(dir.toString());
        ViewHost vh = new ViewHost(new FlowContext());
        DatabaseNamePage page = new DatabaseNamePage();
        try {
            SwingUtilities.invokeAndWait(() -> vh.show(page));
            List<JTextField> f = new ArrayList<>();
            fields(page, f);
            // Every check box is ticked and every spinner set to 300 before the empty-container
            // choice is made, so a PDB count is left behind in the spinner.
            SwingUtilities.invokeAndWait(() -> {
                f.get(0).setText("cdb2.example.com");
                f.get(1).setText("cdb2");
                for (java.awt.Component c : all(page)) {
                    if (c instanceof javax.swing.JCheckBox) {
                        ((javax.swing.JCheckBox) c).setSelected(true);
                    } else if (c instanceof javax.swing.JSpinner) {
                        ((javax.swing.JSpinner) c).setValue(300);
                    }
                }
                for (java.awt.Component c : all(page)) {
                    // The radio button is matched by its label text. Selecting it after the
                    // spinner holds 300 is the case under test.
                    if (c instanceof javax.swing.JRadioButton
                        && "Create an empty container database".equals(((javax.swing.JRadioButton) c).getText())) {
                        ((javax.swing.JRadioButton) c).setSelected(true);
                    }
                }
            });
            vh.next(page);
        } finally {
            vh.close();
            // Consolidation is switched back off whatever the outcome.
            host.getCommonAttributes().setEnableDBConsolidation(false);
        }
        // Although the spinner still shows 300, an empty container database must leave the PDB
        // count at 0.
        assertEquals(0, host.getDBStorageAtributes().getPluggableDatabaseBean().m_iPDBCount);
    }

    /**
     * Returns every component under c, depth first, with each parent listed before its children.
     */
    private static List<java.awt.Component> all(java.awt.Container c) {
        List<java.awt.Component> out = new ArrayList<>();
        for (java.awt.Component x : c.getComponents()) {
            out.add(x);
            if (x instanceof java.awt.Container) {
                out.addAll(all((java.awt.Container) x));
            }
        }
        return out;
    }
}
