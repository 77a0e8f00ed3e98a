/*
 * Runs a database creation wizard page through the flow host stand-in (needs a display, e.g.
 * Xvfb) and the recovery-area size check, on the interactive host.
 */
package oracle.sysman.assistants.dbca.wizard;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.ViewHost;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.util.exception.Severity;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.validator.DatabaseAreaValidator;
import oracle.sysman.assistants.dbca.wizard.view.SourceDBTemplateWithData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each case uses a fresh temp directory as the Oracle home of the InteractiveHost and clears the
 * SID. Oratab cases point the oracle.oratab property at a file they write, and that property is
 * cleared after each case. Page cases show a page in a ViewHost, read or set its combo box on the
 * event thread, and call next. After the ViewHost is closed they check what the page stored on the
 * host. Validator cases call the checks directly and inspect the thrown ValidationException or the
 * status message list. The last case builds a host of its own from parsed command-line options,
 * runs it on a daemon thread, and puts the shared instance back afterwards.
 */
class DbcaWizardTest {
    @TempDir
    Path dir;
    private Host host;

    @BeforeEach
    void host() throws Exception {
        // The home is set to this case's directory so that oratab entries written with dir count
        // as databases of this home. The SID is cleared so the value asserted later can only come
        // from the page.
        host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        host.getCommonAttributes().setOracleHome(dir.toString());
        host.getCommonAttributes().setSID(null);
    }

    @AfterEach
    void clear() {
        // Cleared so later cases and test classes read the default oratab again.
        System.clearProperty("oracle.oratab");
    }

    @Test
    void sourceDatabasePageOffersTheHomesDatabases() throws Exception {
        Path oratab = dir.resolve("oratab");
        // Each line is name:home:flag and the first line is a comment. Only orcl, +ASM and sales
        // use this home, and the list must still leave +ASM out. Sales stays in the list although
        // its last field is Y.
        Files.writeString(oratab, "# test\norcl:" + dir + ":N\n+ASM:" + dir + ":N\nother:/elsewhere:N\nsales:" + dir + ":Y\n");
        System.setProperty("oracle.oratab", oratab.toString());
        ViewHost vh = new ViewHost(new FlowContext());
        SourceDBTemplateWithData page = new SourceDBTemplateWithData();
        try {
            SwingUtilities.invokeAndWait(() -> vh.show(page));
            JComboBox<?> combo = find(page);
            String[] items = new String[combo.getItemCount()];
            for (int i = 0; i < items.length; i++) {
                items[i] = (String) combo.getItemAt(i);
            }
            assertArrayEquals(new String[] {"orcl", "sales"}, items);
            SwingUtilities.invokeAndWait(() -> combo.setSelectedItem("sales"));
            // next writes the chosen name to the SID, the clone bean's source name and the
            // credential service, all checked after close.
            vh.next(page);
        } finally {
            vh.close();
        }
        assertEquals("sales", host.getCommonAttributes().getSID());
        assertEquals("sales", host.getDBStorageAtributes().getCloneDatabaseBean().getSourceDBName());
        assertEquals("sales", host.getCredService());
    }

    @Test
    void sourceDatabasePageOfAHomeWithoutDatabasesMovesOn() throws Exception {
        Path oratab = dir.resolve("oratab");
        // The only entry belongs to another home, so the combo box is empty; next must still
        // finish without throwing.
        Files.writeString(oratab, "# test\nother:/elsewhere:N\n");
        System.setProperty("oracle.oratab", oratab.toString());
        ViewHost vh = new ViewHost(new FlowContext());
        SourceDBTemplateWithData page = new SourceDBTemplateWithData();
        try {
            SwingUtilities.invokeAndWait(() -> vh.show(page));
            assertEquals(0, find(page).getItemCount());
            vh.next(page);
        } finally {
            vh.close();
        }
    }

    /**
     * Looks only at the page's direct children, not nested ones, and fails the test instead of
     * returning null.
     */
    private static JComboBox<?> find(java.awt.Container c) {
        for (java.awt.Component x : c.getComponents()) {
            if (x instanceof JComboBox) {
                return (JComboBox<?>) x;
            }
        }
        throw new AssertionError("no combo box");
    }

    @Test
    void recoveryAreaMustBeTwiceTheDatabase() throws Exception {
        // The empty template gets a 3 MB Seed.dfb beside it, and that datafile size is what the
        // recovery area size is checked against.
        Path t = dir.resolve("Seed.dbc");
        Files.writeString(t, "<DatabaseTemplate/>");
        try (RandomAccessFile f = new RandomAccessFile(dir.resolve("Seed.dfb").toFile(), "rw")) {
            f.setLength(3 * 1024 * 1024);
        }
        host.getTemplateManager().setCurrentTemplate(t.toString());
        // The validator reads the selected unit each time it is called, and "M Bytes" is selected
        // first.
        JComboBox<String> unit = new JComboBox<>(new String[] {"M Bytes", "G Bytes", "K Bytes"});
        DatabaseAreaValidator v = new DatabaseAreaValidator(unit);
        // In megabytes, 5 is below twice the 3 MB datafile and gives a warning, while 6 passes.
        // One gigabyte passes easily. 6000 K is below the 6,291,456 bytes needed whether a K is
        // 1000 or 1024 bytes, so it is rejected. Text that is not a number, such as "lots", passes
        // without an exception.
        ValidationException e = assertThrows(ValidationException.class, () -> v.validateFRASize("5"));
        assertEquals(Severity.WARNING, e.getSeverity());
        v.validateFRASize("6");
        unit.setSelectedItem("G Bytes");
        v.validateFRASize("1");
        unit.setSelectedItem("K Bytes");
        assertThrows(ValidationException.class, () -> v.validateFRASize("6000"));
        v.validateFRASize("lots");
    }

    @Test
    void databaseTypePageDropsClusterRegistrationWithoutClusterServices() throws Exception {
        // The flag is set first, and the validator turns it off without adding any status message.
        host.setHARegistrationRequired(true);
        oracle.sysman.assistants.dbca.wizard.validator.DBTypePageValidator v =
            new oracle.sysman.assistants.dbca.wizard.validator.DBTypePageValidator();
        v.validate(new FlowContext());
        assertEquals(false, host.isHARegistrationRequired());
        assertEquals(0, v.getValidationStatusMessages().size());
    }

    @Test
    void identifierRules() throws Exception {
        Path oratab = dir.resolve("oratab");
        Files.writeString(oratab, "orcl:/u01/db:N\n");
        System.setProperty("oracle.oratab", oratab.toString());
        host.setOPS(false);
        oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator.validateSID("sales1");
        // Each pair holds an SID and a phrase its error must contain: empty, a leading digit, an
        // underscore, thirteen characters, and ORCL, which matches the oratab entry orcl apart
        // from case.
        String[][] bad = {{"", "not given"}, {"1sales", "start with a letter"}, {"sales_1", "only alphanumeric"},
            {"abcdefghijklm", "1 to 12"}, {"ORCL", "already exists"}};
        for (String[] b : bad) {
            ValidationException e = assertThrows(ValidationException.class,
                () -> oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator.validateSID(b[0]));
            org.junit.jupiter.api.Assertions.assertTrue(e.getMessage().contains(b[1]), b[0] + ": " + e.getMessage());
        }
        // Sets up a container database named cdb1 with one pluggable database, pdb1, which passes
        // because the names differ.
        host.getCommonAttributes().setGDBName("cdb1.example.com");
        host.getCommonAttributes().setSID("cdb1");
        host.getCommonAttributes().setEnableDBConsolidation(true);
        host.getDBStorageAtributes().getPluggableDatabaseBean().m_iPDBCount = 1;
        host.getDBStorageAtributes().getPluggableDatabaseBean().m_pdbDBName = "pdb1";
        oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator v =
            new oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator();
        v.validate(new FlowContext());
        assertEquals(0, v.getValidationStatusMessages().size(), v.getValidationStatusMessages().toString());
        // CDB1 differs from the container name cdb1 only in case and is still rejected, with
        // exactly this message first.
        host.getDBStorageAtributes().getPluggableDatabaseBean().m_pdbDBName = "CDB1";
        v.validate(new FlowContext());
        assertEquals("The pluggable database name cannot be the same as the container database name.",
            v.getValidationStatusMessages().get(0).getMessage());
        // Turns consolidation off so later cases on this host are not checked as a container
        // database.
        host.getCommonAttributes().setEnableDBConsolidation(false);
    }

    @Test
    void interactiveRunKeepsTheOtherCommandLineOptions() throws Exception {
        Path home = dir.resolve("base/x/home");
        // The template is placed under the new home's assistants/dbca/templates, where
        // -templateName Seed is looked up.
        Path templates = Files.createDirectories(home.resolve("assistants/dbca/templates"));
        Files.writeString(templates.resolve("Seed.dbc"), "<DatabaseTemplate name=\"Seed\"/>");
        Files.writeString(templates.resolve("Seed.dfb"), "datafiles");
        Path dest = dir.resolve("oradata");
        CommandLineArguments c = new CommandLineArguments(new String[] {"-createDatabase", "-templateName", "Seed",
            "-gdbName", "dbcaint1.example.com", "-datafileDestination", dest.toString()});
        // The options are parsed before the host is built from them.
        c.process();
        // one host per program: this run gets its own, the other cases keep theirs
        java.lang.reflect.Field single = InteractiveHost.class.getDeclaredField("s_instance");
        single.setAccessible(true);
        Object kept = single.get(null);
        // With the field set to null, getInstance builds a fresh host for this home and these
        // options; the finally block restores the kept one.
        single.set(null, null);
        try {
            java.util.List<java.awt.Window> before = java.util.Arrays.asList(java.awt.Window.getWindows());
            InteractiveHost h = InteractiveHost.getInstance(home.toString(), c);
            // initialize runs the whole creation and waits on dialogs, so it runs on a daemon
            // thread that cannot keep the JVM alive if it hangs.
            Thread run = new Thread(() -> {
                try {
                    h.initialize();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            run.setDaemon(true);
            run.start();
            // the closing message waits for OK
            for (int i = 0; i < 300 && run.isAlive(); i++) {
                Thread.sleep(100);
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    if (w instanceof javax.swing.JDialog && w.isVisible() && !before.contains(w)) {
                        SwingUtilities.invokeAndWait(w::dispose);
                    }
                }
            }
            // Gives the run one more second to end after the polling loop.
            run.join(1000);
        } finally {
            single.set(null, kept);
        }
        // The template's datafile copied unchanged to the -datafileDestination folder shows that
        // the option survived the interactive run.
        assertEquals("datafiles", Files.readString(dest.resolve("Seed.dfb")));
    }
}
