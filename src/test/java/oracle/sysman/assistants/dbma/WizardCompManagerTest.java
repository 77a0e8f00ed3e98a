/*
 * Runs the upgrade wizard from its component manager (under a display): the operation page, the
 * database list read from the oratab and the database stand-in, the refusal of empty credentials,
 * the prerequisite checks run on the database selected (the validation page), the summary of it,
 * and its Finish running the upgrade steps on that database.
 */
package oracle.sysman.assistants.dbma;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.install.commons.flow.FlowDirection;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.wizard.view.ValidationControl;
import oracle.sysman.assistants.dbma.wizard.view.ValidationDriver;
import oracle.sysman.assistants.dbma.wizard.view.ValidationPage;
import oracle.sysman.assistants.dbma.wizard.view.WizardCompManager;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.wizard.ProgressControl;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each case builds a WizardCompManager on a temp home. The first two run startOperation on a
 * daemon thread, wait for a new visible frame titled "Database Upgrade Assistant", and click its
 * buttons on the event thread. They read each page through recursive component searches. The
 * oratab file and the oracle.stub.db directory decide which database the list shows and where its
 * data is kept. The manager is kept once per JVM in m_compManager, so the later cases reset that
 * field by reflection to keep one case's home out of the next. Results are read back through a
 * SQLEngine connection to the database.
 */
class WizardCompManagerTest {
    @TempDir
    Path dir;

    @AfterEach
    void clearSettings() {
        // later test classes in this JVM use the default oratab and in-memory databases
        System.clearProperty("oracle.oratab");
        System.clearProperty("oracle.stub.db");
    }

    @Test
    void wizardSelectsTheDatabaseOfTheOratabAndSummarizesTheUpgrade() throws Exception {
        // The old home only needs a bin folder. The oratab entry points orcl at its parent, which
        // getSourceOracleHome must return later.
        Path oldHome = Files.createDirectories(dir.resolve("old/bin"));
        Files.createDirectories(dir.resolve("new/bin"));
        Files.createDirectories(dir.resolve("new/rdbms/admin"));
        Files.createDirectories(dir.resolve("new/sqlplus/admin/help"));
        // Small upgrade scripts in the new home: catupgrd creates the registry with CATALOG marked
        // UPGRADED, and catuppst sets it to VALID. The final CATALOG|VALID query therefore needs
        // both scripts to have run, in that order.
        Files.writeString(dir.resolve("new/rdbms/admin/catupgrd.sql"),
            "create table upgrade_registry (comp_id varchar2(30), status varchar2(11));\n"
            + "insert into upgrade_registry values ('CATALOG', 'UPGRADED');\n");
        Files.writeString(dir.resolve("new/rdbms/admin/catuppst.sql"), "update upgrade_registry set status = 'VALID';\n");
        Files.writeString(dir.resolve("new/sqlplus/admin/help/hlpbld.sql"), "select 1 from dual;\n");
        Files.write(dir.resolve("oratab"), ("orcl:" + oldHome.getParent() + ":N\n").getBytes());
        System.setProperty("oracle.oratab", dir.resolve("oratab").toString());
        System.setProperty("oracle.stub.db", dir.resolve("db").toString());
        // Windows already open are recorded so the searches skip frames and dialogs left by
        // earlier cases.
        List<Window> before = java.util.Arrays.asList(Window.getWindows());
        WizardCompManager manager = WizardCompManager.getInstance(dir.resolve("new").toString(), new CmdLineArgs(new String[] {"-parallelism", "1"}));
        manager.getCommonAttributes().setOracleBase(dir.toString());
        Thread wizard = new Thread(manager::startOperation);
        wizard.setDaemon(true);
        wizard.start();

        JFrame frame = null;
        // Checks every 100 ms for up to 30 s, because the frame is built on the wizard thread.
        for (int i = 0; i < 300 && frame == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JFrame && w.isVisible() && !before.contains(w) && "Database Upgrade Assistant".equals(((JFrame) w).getTitle())) {
                    frame = (JFrame) w;
                }
            }
        }
        assertNotNull(frame);
        Container pane = frame.getContentPane();
        // The first Next leaves the operation page. The list page then shows one row, with the
        // database name in column 1.
        SwingUtilities.invokeAndWait(() -> button(pane, "Next").doClick());
        JTable[] table = new JTable[1];
        SwingUtilities.invokeAndWait(() -> table[0] = find(pane, JTable.class));
        assertEquals(1, table[0].getRowCount());
        assertEquals("orcl", table[0].getValueAt(0, 1));

        // Next with empty credentials stays on the page and shows a label with exactly this text.
        SwingUtilities.invokeAndWait(() -> button(pane, "Next").doClick());
        List<String> labels = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> texts(pane, labels));
        assertTrue(labels.contains("Sys dba Username and passwrd are empty"), labels.toString());

        // Text fields are collected in component order, first the user name and then the password.
        // They are filled and Next is clicked in one event-thread task, so the click sees both
        // values.
        SwingUtilities.invokeAndWait(() -> {
            List<JTextComponent> fields = new ArrayList<>();
            fields(pane, fields);
            fields.get(0).setText("sys");
            fields.get(1).setText("pw");
            button(pane, "Next").doClick();
        });
        List<String> checks = new ArrayList<>();
        for (int i = 0; i < 300 && checks.isEmpty(); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                JTable t = find(pane, JTable.class);
                ValidationPage page = ValidationDriver.getInstance().getValidationPage();
                // the checks run on a thread of their own and hold Next until they end
                if (t != null && t.getColumnCount() > 2 && !page.getFlowContext().getFlowControl().isLocked(FlowDirection.FORWARD)) {
                    // Descriptions are only read once the checks table is there and forward is
                    // unlocked, so the loop ends on the first pass that sees the finished page.
                    for (Object vc : page.getValidationControlLst()) {
                        checks.add(((ValidationControl) vc).getDescription());
                    }
                }
            });
        }
        // All three checks must be present, and the list is printed on failure.
        assertTrue(checks.contains("Supported upgrade version check") && checks.contains("Oratab permission check")
            && checks.contains("ASM upgrade feasibility check"), checks.toString());
        // Next reaches the summary. Its editor pane names orcl, and by now the manager holds orcl
        // as SID and the old home as source.
        SwingUtilities.invokeAndWait(() -> button(pane, "Next").doClick());
        String[] summary = new String[1];
        SwingUtilities.invokeAndWait(() -> summary[0] = find(pane, JEditorPane.class).getText());
        assertTrue(summary[0].contains("orcl"), summary[0]);
        assertEquals("orcl", manager.getCommonAttributes().getSID());
        assertEquals(oldHome.getParent().toString(), manager.getSourceOracleHome());

        // Finish runs the upgrade steps. After up to 60 s the new home must have dbs/initorcl.ora
        // and the registry row must read VALID.
        SwingUtilities.invokeAndWait(() -> button(pane, "Finish").doClick());
        wizard.join(60000);
        assertTrue(Files.isRegularFile(dir.resolve("new/dbs/initorcl.ora")));
        SQLEngine db = new SQLEngine("orcl");
        db.connect("SYS", "pw", "SYSDBA");
        // executeQuery returns each row as one string, with the column values joined by "|".
        assertArrayEquals(new String[] {"CATALOG|VALID"}, db.executeQuery("select * from upgrade_registry"));
        db.done();
    }

    @Test
    void emptyCredentialsKeepTheSysdbaNameAndTheTrialLogonEndsItsSession() throws Exception {
        // the manager is made once per JVM: this case drives a wizard of its own, on a database
        // other than the one the flow may still hold
        Field shared = WizardCompManager.class.getDeclaredField("m_compManager");
        shared.setAccessible(true);
        // Clears the shared manager so getInstance below builds one on this case's home and
        // oratab.
        shared.set(null, null);
        Path oldHome = Files.createDirectories(dir.resolve("old/bin"));
        Files.write(dir.resolve("oratab"), ("prod:" + oldHome.getParent() + ":N\n").getBytes());
        System.setProperty("oracle.oratab", dir.resolve("oratab").toString());
        System.setProperty("oracle.stub.db", dir.resolve("db").toString());
        List<Window> before = java.util.Arrays.asList(Window.getWindows());
        WizardCompManager manager = WizardCompManager.getInstance(dir.resolve("new").toString(), new CmdLineArgs(new String[] {"-parallelism", "1"}));
        manager.getCommonAttributes().setOracleBase(dir.toString());
        Thread wizard = new Thread(manager::startOperation);
        wizard.setDaemon(true);
        wizard.start();
        JFrame frame = null;
        try {
            for (int i = 0; i < 300 && frame == null; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    if (w instanceof JFrame && w.isVisible() && !before.contains(w) && "Database Upgrade Assistant".equals(((JFrame) w).getTitle())) {
                        frame = (JFrame) w;
                    }
                }
            }
            assertNotNull(frame);
            Container pane = frame.getContentPane();
            SwingUtilities.invokeAndWait(() -> button(pane, "Next").doClick());
            // The static SYSDBA user name is read before the empty-credential Next, which must
            // leave it unchanged.
            String user = CommonAttributes.SYSDBA_USER_NAME;
            SwingUtilities.invokeAndWait(() -> button(pane, "Next").doClick());
            assertEquals(user, CommonAttributes.SYSDBA_USER_NAME);

            SwingUtilities.invokeAndWait(() -> {
                List<JTextComponent> fields = new ArrayList<>();
                fields(pane, fields);
                fields.get(0).setText("sys");
                fields.get(1).setText("pw");
                button(pane, "Next").doClick();
            });
            boolean[] checked = new boolean[1];
            // Waits until the validation page shows and forward is unlocked, which means the
            // checks have finished.
            for (int i = 0; i < 300 && !checked[0]; i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> {
                    ValidationPage page = ValidationDriver.getInstance().getValidationPage();
                    checked[0] = page != null && page.isShowing()
                        && !page.getFlowContext().getFlowControl().isLocked(FlowDirection.FORWARD);
                });
            }
            assertTrue(checked[0]);
            // the database stand-in's session list: only the session opened here is left
            SQLEngine db = new SQLEngine("prod");
            db.connect("SYS", "pw", "SYSDBA");
            assertArrayEquals(new String[] {"1"}, db.executeQuery("select count(*) from information_schema.sessions"));
            db.done();
        } finally {
            // Stops the wizard thread and closes its frame. The finally block then clears the
            // shared manager so no later case reuses this one.
            wizard.interrupt();
            if (frame != null) {
                frame.dispose();
            }
            shared.set(null, null);
        }
    }

    @Test
    void moveModeRunsTheStepsItsProgressListShows() throws Exception {
        // made is true only if this case creates the manager. Only then is it cleared, so a
        // manager built by another case stays.
        boolean made = WizardCompManager.getInstance() == null;
        WizardCompManager manager = WizardCompManager.getInstance(dir.toString(), new CmdLineArgs(new String[] {"-moveDatabase"}));
        try {
            // In mode 16 with one custom script, the progress items that carry a step must list
            // the same step IDs, in the same order, as the steps actually run.
            manager.setModes(16);
            manager.setCustomScripts(new String[] {"post.sql"});
            List<String> shown = new ArrayList<>();
            for (Object pc : manager.getProgressItems()) {
                if (((ProgressControl) pc).getStep() != null) {
                    shown.add(((ProgressControl) pc).getStep().getId());
                }
            }
            List<String> run = new ArrayList<>();
            for (Step s : manager.getSteps()) {
                run.add(s.getId());
            }
            assertEquals(shown, run);
        } finally {
            if (made) {
                // the wizard case makes the shared manager on its own new home
                Field shared = WizardCompManager.class.getDeclaredField("m_compManager");
                shared.setAccessible(true);
                shared.set(null, null);
            }
        }
    }

    /**
     * Depth-first search for the first button whose text is exactly the given one. It returns null
     * when there is none, so the caller's doClick fails.
     */
    private static JButton button(Container c, String text) {
        for (Component x : c.getComponents()) {
            if (x instanceof JButton && text.equals(((JButton) x).getText())) {
                return (JButton) x;
            }
            if (x instanceof Container && button((Container) x, text) != null) {
                return button((Container) x, text);
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first component of the given type, or null when there is none.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component x : c.getComponents()) {
            if (type.isInstance(x)) {
                return type.cast(x);
            }
            if (x instanceof Container && find((Container) x, type) != null) {
                return find((Container) x, type);
            }
        }
        return null;
    }

    /**
     * Collects the text of every label at any depth, in component order.
     */
    private static void texts(Container c, List<String> out) {
        for (Component x : c.getComponents()) {
            if (x instanceof JLabel) {
                out.add(((JLabel) x).getText());
            }
            if (x instanceof Container) {
                texts((Container) x, out);
            }
        }
    }

    /**
     * Keeps only showing text components, so indexes 0 and 1 refer to the fields of the page on
     * screen, not to hidden pages.
     */
    private static void fields(Container c, List<JTextComponent> out) {
        for (Component x : c.getComponents()) {
            if (x instanceof JTextComponent && x.isShowing()) {
                out.add((JTextComponent) x);
            }
            if (x instanceof Container) {
                fields((Container) x, out);
            }
        }
    }
}
