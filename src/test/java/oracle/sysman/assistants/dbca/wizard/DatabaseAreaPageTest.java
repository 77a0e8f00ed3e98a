/*
 * Runs the database creation wizard's storage page through the flow host stand-in (needs a
 * display, e.g. Xvfb): a common file-system location with managed files and a recovery area of
 * 2 G reach the host's init parameters, an empty common location is refused; picking ASM fills in
 * the disk group of the ASM instance stand-in and places the files there, a path is refused.
 */
package oracle.sysman.assistants.dbca.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.ViewHost;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.view.DatabaseAreaPage;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatabaseAreaPageTest {
    @TempDir
    Path dir;

    /** The first component of a type under c whose text (or, for a field, its label's text) is text. */
    private static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component x : c.getComponents()) {
            // A label whose text matches hands back the component attached to it by setLabelFor.
            // This is how text fields are found by their caption rather than their own text.
            if (x instanceof JLabel && text != null && text.equals(((JLabel) x).getText()) && type.isInstance(((JLabel) x).getLabelFor())) {
                return type.cast(((JLabel) x).getLabelFor());
            }
            // With text null the first component of the type is taken. Otherwise only buttons are
            // matched, by their own text.
            if (type.isInstance(x) && (text == null
                    || x instanceof AbstractButton && text.equals(((AbstractButton) x).getText()))) {
                return type.cast(x);
            }
            if (x instanceof Container) {
                // The search goes into nested containers in component order and stops at the first
                // hit. It returns null when nothing below matches.
                T r = find((Container) x, type, text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    void commonLocationAndRecoveryAreaReachTheInitParametersAndEmptyLocationIsRefused() throws Exception {
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        // The old global name is kept for reset. "orcl" is what the spfile name asserted below is
        // built from.
        String oldGdb = host.getCommonAttributes().getGDBName();
        host.getCommonAttributes().setGDBName("orcl");
        host.getTemplateManager().setCurrentTemplate("General.dbc", false);
        FlowContext ctx = new FlowContext();
        ViewHost vh = new ViewHost(ctx);
        DatabaseAreaPage page = new DatabaseAreaPage();
        String data = dir.resolve("oradata").toString();
        String fra = dir.resolve("fra").toString();
        try {
            // All of these steps run in one event-thread task. The spinner is the first JSpinner
            // on the page, and its 2 means gigabytes only once setUnit picks that unit.
            SwingUtilities.invokeAndWait(() -> {
                vh.show(page);
                find(page, AbstractButton.class, "Use Common Location for All Database Files").setSelected(true);
                find(page, JTextField.class, "Database files location:").setText(data);
                find(page, AbstractButton.class, "Use Oracle-Managed Files").setSelected(true);
                find(page, AbstractButton.class, "Specify Fast Recovery Area").setSelected(true);
                find(page, JTextField.class, "Fast Recovery Area:").setText(fra);
                find(page, JSpinner.class, null).setValue(2);
                setUnit(page, "G Bytes");
            });
            vh.next(page);
            // The message list is passed as the failure text, so a refused Next shows why.
            assertTrue(page.getValidationStatusMessages().isEmpty(), page.getValidationStatusMessages().toString());
            InitParamAttributes params = host.getInitParamAttributes();
            DBParameter dest = params.getDBParameter("db_create_file_dest");
            assertEquals(data, dest.getStringValue());
            assertTrue(dest.isInclude());
            // With Oracle-managed files on, control_files is left out of the parameters.
            assertFalse(params.getDBParameter("control_files").isInclude());
            assertEquals(fra, params.getDBParameter("db_recovery_file_dest").getStringValue());
            DBParameter size = params.getDBParameter("db_recovery_file_dest_size");
            assertEquals("2", size.getStringValue());
            // A 2 entered in G Bytes is kept as the string "2" and converts to 2 * 1024 = 2048 MB.
            assertEquals(2048, size.getValueInMB());
            // The spfile goes under the home's dbs folder and is named after the global name:
            // spfile + orcl + .ora.
            assertEquals("{ORACLE_HOME}" + File.separator + "dbs" + File.separator + "spfileorcl.ora", params.getSPFile());

            // A single blank must count as an empty location. Validation is run directly after
            // earlier messages are cleared, so get(0) belongs to this input.
            SwingUtilities.invokeAndWait(() -> find(page, JTextField.class, "Database files location:").setText(" "));
            page.getValidationStatusMessages().clear();
            page.doValidate(ctx);
            assertEquals("Enter a valid value for Database Files Location.",
                page.getValidationStatusMessages().get(0).getMessage());
        } finally {
            vh.close();
            reset(host, oldGdb);
        }
    }

    @Test
    void asmTakesTheInstancesDiskGroupAndRefusesAPath() throws Exception {
        Path disk = dir.resolve("disk1");
        try (RandomAccessFile f = new RandomAccessFile(disk.toFile(), "rw")) {
            // Makes a 1 GiB (2^30 bytes) file that serves as the disk of the disk group created
            // next.
            f.setLength(1L << 30);
        }
        // The disk group must exist on the ASM instance before the page looks for disk groups; the
        // finally block drops it again.
        asm("CREATE DISKGROUP DBCAAREA EXTERNAL REDUNDANCY DISK '" + disk + "'");
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        String oldGdb = host.getCommonAttributes().getGDBName();
        host.getCommonAttributes().setGDBName("orcl");
        host.getTemplateManager().setCurrentTemplate("General.dbc", false);
        FlowContext ctx = new FlowContext();
        ViewHost vh = new ViewHost(ctx);
        DatabaseAreaPage page = new DatabaseAreaPage();
        try {
            SwingUtilities.invokeAndWait(() -> {
                vh.show(page);
                find(page, JComboBox.class, "Storage type:").setSelectedItem("Automatic Storage Management (ASM)");
            });
            JTextField field = find(page, JTextField.class, "Database files location:");
            // The disk group name reaches the field later than the event-thread task. The loop
            // polls every 100 ms for up to 300 rounds, about 30 seconds, and the assert below
            // fails if the name never came.
            for (int i = 0; i < 300 && field.getText().isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertEquals("DBCAAREA", field.getText());
            vh.next(page);
            assertTrue(page.getValidationStatusMessages().isEmpty(), page.getValidationStatusMessages().toString());
            // Picking ASM gives storage type 1. The spfile then lives in the disk group, with its
            // name placeholders left for later substitution.
            assertEquals(1, host.getStorageType());
            assertEquals("+DBCAAREA/{DB_UNIQUE_NAME}/spfile{SID}.ora", host.getInitParamAttributes().getSPFile());
            assertTrue(host.getDBStorageAtributes().getControlFileAttribute().OSMMode);

            // A file-system path must be refused once ASM is the storage type.
            SwingUtilities.invokeAndWait(() -> field.setText("/u01/oradata"));
            page.getValidationStatusMessages().clear();
            page.doValidate(ctx);
            assertEquals("Enter a valid value for Database Files Location.",
                page.getValidationStatusMessages().get(0).getMessage());
        } finally {
            vh.close();
            reset(host, oldGdb);
            asm("DROP DISKGROUP DBCAAREA");
        }
    }

    /**
     * Runs one statement as SYSASM on the ASM instance and ends the session even when the
     * statement throws.
     */
    private static void asm(String sql) throws Exception {
        SQLEngine engine = new SQLEngine("+ASM");
        engine.connect("SYS", "", "SYSASM");
        try {
            engine.executeSql(sql);
        } finally {
            engine.done();
        }
    }

    /**
     * Undoes what both tests changed on the host: the global name, the data file folders, the
     * three destination parameters, the spfile, the storage attributes with their default
     * location, and the storage type back to 0.
     */
    private static void reset(Host host, String gdb) {
        host.getCommonAttributes().setGDBName(gdb);
        host.getCommonAttributes().setDatafileFolder(null);
        host.getVerifier().setOradataDest(null);
        for (String p : new String[] {"db_create_file_dest", "db_recovery_file_dest", "db_recovery_file_dest_size"}) {
            // Each parameter the first test set is emptied the same way.
            host.getInitParamAttributes().getDBParameter(p).setValue("", false);
        }
        host.getInitParamAttributes().setSPFile(null);
        host.getDBStorageAtributes().updateStorageAttributes(0, false, new String[] {"{ORACLE_BASE}/oradata"});
        host.setStorageType(0);
    }

    private static void setUnit(Container c, String unit) {
        for (Component x : c.getComponents()) {
            // Every combo box found gets the matching item selected, and a box without that item
            // is left alone. The search does not descend into a combo box itself.
            if (x instanceof JComboBox) {
                JComboBox<?> box = (JComboBox<?>) x;
                for (int i = 0; i < box.getItemCount(); i++) {
                    if (unit.equals(box.getItemAt(i))) {
                        box.setSelectedIndex(i);
                    }
                }
            } else if (x instanceof Container) {
                setUnit((Container) x, unit);
            }
        }
    }
}
