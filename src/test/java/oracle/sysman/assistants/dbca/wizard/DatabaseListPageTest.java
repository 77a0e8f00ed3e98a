/*
 * Runs the database creation wizard's database list page through the flow host stand-in (needs a
 * display, e.g. Xvfb) on a database the oratab file lists: deleting it takes the typed SYSDBA
 * credentials into the host once the database stand-in accepts them; a wrong password stops the
 * flow; plugging into it is refused because it is no container database. Configuring a database's
 * options detects which options it holds (the sample schemas: its HR user) into the host.
 */
package oracle.sysman.assistants.dbca.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.ViewHost;
import oracle.install.commons.util.Application;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.view.DatabaseListPage;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.StepID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatabaseListPageTest {
    @TempDir
    Path dir;

    /**
     * Collects every component of the given type under c, depth first, including ones nested
     * inside earlier matches.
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
    void deleteTakesCredentialsWrongPasswordStopsAndPlugNeedsContainer() throws Exception {
        // The oratab line has the form SID:home:flag and names dblist1 with the temp folder as its
        // home. The oracle.oratab property pointing at it is set before the host and page are
        // created.
        Path oratab = Files.write(dir.resolve("oratab"), ("dblist1:" + dir + ":N\n").getBytes());
        System.setProperty("oracle.oratab", oratab.toString());
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        // The Oracle home is kept so the finally block can restore it after a database from the
        // list has been taken up.
        String home = host.getCommonAttributes().getOracleHome();
        FlowContext ctx = new FlowContext();
        ViewHost vh = new ViewHost(ctx);
        DatabaseListPage page = new DatabaseListPage();
        try {
            // Mode 8192 is set before the page is shown, and the user field must then be visible.
            // The help topic asserted below ties this mode to deletion.
            host.setModes(8192);
            SwingUtilities.invokeAndWait(() -> vh.show(page));
            List<JTextField> fields = new ArrayList<>();
            find(page, JTextField.class, fields);
            // The page's fields are told apart by type: the first plain field holds the user name
            // and the first password field the password.
            JTextField user = fields.stream().filter(f -> !(f instanceof JPasswordField)).findFirst().get();
            JPasswordField password = (JPasswordField) fields.stream().filter(f -> f instanceof JPasswordField)
                .findFirst().get();
            assertTrue(user.isVisible());
            SwingUtilities.invokeAndWait(() -> {
                user.setText("SYS");
                password.setText("secret");
            });
            vh.next(page);
            // When the database accepts SYS with this password, Next must not stop the flow. The
            // SID, user, password and operation code 1 are then in the host.
            assertFalse(ctx.getFlowControl().isStopped());
            assertEquals("dblist1", host.getCommonAttributes().getSID());
            assertFalse(host.isOPS());
            assertEquals("SYS", host.getCredUser());
            assertEquals("secret", host.getCommonAttributes().getPassword("SYS"));
            assertEquals(1, host.getContextOperation());
            assertEquals("delete_database_list",
                Application.getInstance().getHelpManager().getHelpTopic("databaseListPage"));

            // The wrong password is checked on a fresh context, so the stopped flag below comes
            // from this check alone and not from the earlier Next.
            SwingUtilities.invokeAndWait(() -> password.setText("wrong"));
            FlowContext refused = new FlowContext();
            page.doValidate(refused);
            assertTrue(refused.getFlowControl().isStopped());

            SwingUtilities.invokeAndWait(() -> password.setText("secret"));
            // The correct password is restored first, so under mode 262144 the only reason left
            // for refusal is that dblist1 is not a container database.
            host.setModes(262144);
            page.doValidate(new FlowContext());
            assertEquals("The selected database dblist1 is not a container database.",
                page.getValidationStatusMessages().get(0).getMessage());
        } finally {
            vh.close();
            System.clearProperty("oracle.oratab");
            // The static SYSDBA user name belongs to the class rather than the host, so it is put
            // back to SYS along with the host fields.
            CommonAttributes.SYSDBA_USER_NAME = "SYS";
            host.setModes(0);
            host.setContextOperation(0);
            host.setCredUser(null);
            host.setCredPw(null);
            host.getCommonAttributes().setSID(null);
            host.getCommonAttributes().setGDBName(null);
            host.getCommonAttributes().setOracleHome(home);
        }
    }

    @Test
    void configureOptionsDetectsTheDatabasesOptions() throws Exception {
        Path oratab = Files.write(dir.resolve("oratab"), ("dbopt1:" + dir + ":N\n").getBytes());
        System.setProperty("oracle.oratab", oratab.toString());
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        String home = host.getCommonAttributes().getOracleHome();
        // The database is opened once as SYS to add an open HR account, then shut down, so the
        // page reads it through its own connection.
        SQLEngine db = new SQLEngine("dbopt1");
        db.connect("SYS", "secret", "SYSDBA");
        db.executeSql("insert into dba_users values ('HR', 'OPEN')");
        db.shutdown(0);
        FlowContext ctx = new FlowContext();
        ViewHost vh = new ViewHost(ctx);
        DatabaseListPage page = new DatabaseListPage();
        try {
            // Mode 256 shows the page for configuring a database's options, and the help topic
            // expected later is "databases".
            host.setModes(256);
            SwingUtilities.invokeAndWait(() -> vh.show(page));
            List<JTextField> fields = new ArrayList<>();
            find(page, JTextField.class, fields);
            SwingUtilities.invokeAndWait(() -> {
                fields.stream().filter(f -> !(f instanceof JPasswordField)).findFirst().get().setText("SYS");
                fields.stream().filter(f -> f instanceof JPasswordField).findFirst().get().setText("secret");
            });
            vh.next(page);
            assertFalse(ctx.getFlowControl().isStopped());
            assertEquals("dbopt1", host.getCommonAttributes().getSID());
            // The HR account found in dba_users is what marks the sample schema option as present.
            assertTrue(host.getDBOptionAttributes().isOptionSelected(StepID.SAMPLE_SCHEMA));
            assertEquals("secret", host.getCommonAttributes().getPassword("SYS"));
            assertEquals("databases", Application.getInstance().getHelpManager().getHelpTopic("databaseListPage"));
        } finally {
            vh.close();
            System.clearProperty("oracle.oratab");
            host.setModes(0);
            host.setCredUser(null);
            host.setCredPw(null);
            // Detected options are cleared so they do not carry over to other tests.
            host.getDBOptionAttributes().clear();
            host.getCommonAttributes().setSID(null);
            host.getCommonAttributes().setGDBName(null);
            host.getCommonAttributes().setOracleHome(home);
        }
    }
}
