/*
 * The database table of the database list page: one row per database the oratab file lists (ASM
 * and the grid's management database left out), with its type (single instance, or for a database
 * the cluster software knows admin or policy managed) and whether its instance runs here (its
 * monitor process ora_pmon_<SID> is alive). Selecting a row makes it the interactive host's
 * database (SID and global name); the first row is selected.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;

/** The databases of this machine in a table. */
public class DatabasesTable extends JPanel {
    private final DefaultTableModel model = new DefaultTableModel(
        new Object[] {"Database", "Type", "Local instance"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);

    /** A table of this machine's databases. */
    public DatabasesTable() {
        super(new BorderLayout());
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                selectInHost();
            }
        });
        add(new JScrollPane(table), BorderLayout.CENTER);
        reloadJTable();
    }

    /** Reads the databases again and selects the first. */
    public void reloadJTable() {
        ResourceBundle rb = UIResource.getUIResource().getResource();
        model.setRowCount(0);
        for (String sid : OsUtilsBase.getOsUtils().enumerateSIDs()) {
            if (sid.startsWith("+") || HADatabaseUtils.isGridMgmtDBSid(sid)) {
                continue;
            }
            model.addRow(new Object[] {sid, type(sid, rb),
                rb.getString(isRunning(sid) ? "RUNNING" : "NOT_RUNNING")});
        }
        if (model.getRowCount() > 0) {
            table.setRowSelectionInterval(0, 0);
        }
    }

    private static String type(String db, ResourceBundle rb) {
        try {
            HADatabaseUtils ha = new HADatabaseUtils(db);
            if (ha.isClusteDB()) {
                return rb.getString(ha.isDBCentricDatabase() ? "DB_CENTRIC_DATABASE" : "SERVICE_CENTRIC_DATABASE");
            }
        } catch (RuntimeException e) {
            // not known to the cluster software: a single-instance database
        }
        return rb.getString("SINGLE_INSTANCE_DB");
    }

    private static boolean isRunning(String sid) {
        return ProcessHandle.allProcesses().anyMatch(p -> p.info().command().orElse("").endsWith("ora_pmon_" + sid)
            || (p.info().commandLine().orElse("") + " ").startsWith("ora_pmon_" + sid + " "));
    }

    private void selectInHost() {
        Object db = getSelectedDBName();
        Host host = InteractiveHost.getInstance();
        if (db != null && host != null) {
            host.getCommonAttributes().setSID((String) db);
            host.getCommonAttributes().setGDBName((String) db);
        }
    }

    private Object selected(int column) {
        int row = table.getSelectedRow();
        return row < 0 ? null : model.getValueAt(row, column);
    }

    /** The selected database's name, or null. */
    public Object getSelectedDBName() {
        return selected(0);
    }

    /** The selected database's type (single instance, admin or policy managed), or null. */
    public String getSelectedDBType() {
        return (String) selected(1);
    }

    /** The selected database's configuration type (as getSelectedDBType). */
    public String getDBConfigurationType() {
        return getSelectedDBType();
    }

    /** Whether the selected database's instance runs here (running or not running), or null. */
    public String getInstanceRunningStatus() {
        return (String) selected(2);
    }
}
