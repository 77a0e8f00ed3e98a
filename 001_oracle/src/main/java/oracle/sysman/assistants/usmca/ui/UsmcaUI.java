/*
 * The storage assistant's main window: the disk groups of the ASM instance in a table (name,
 * state, redundancy, sizes) with buttons to mount, dismount or drop the selected group and to
 * refresh; the outcome of each operation shows below the table. On a cluster two more buttons open
 * the Flex ASM conversion and cluster file system dialogs.
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.sysman.assistants.usmca.backend.USMDiskGroupManager;
import oracle.sysman.assistants.usmca.backend.USMInstance;
import oracle.sysman.assistants.usmca.cli.UsmcaCmdLineParser;
import oracle.sysman.assistants.usmca.model.UsmcaDiskGroupModel;
import oracle.sysman.assistants.usmca.model.UsmcaDiskGroupOptions;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;

/** The main window. */
public class UsmcaUI extends JFrame {
    /**
     * The model every operation is written to and run through; it also decides whether the cluster
     * buttons appear.
     */
    private final transient UsmcaModel m_model;
    /**
     * Five columns in the order refresh adds cells: name, state, redundancy, total and free size;
     * run reads the name back from column 0 of the selected row.
     */
    private final DefaultTableModel m_table = new DefaultTableModel(
        new Object[] {"Disk Group", "State", "Redundancy", "Total (MB)", "Free (MB)"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            // No cell can be edited, so the name that run passes on is always the one the last
            // refresh read.
            return false;
        }
    };
    private final JTable m_grid = new JTable(m_table);
    /**
     * A single space rather than empty text keeps the label its line height before any outcome is
     * shown; refresh puts the space back after a successful load.
     */
    private final JLabel m_status = new JLabel(" ");

    /** The window of a model. */
    public UsmcaUI(UsmcaModel model) {
        super(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "GENERIC_ASMCA_TITLE"));
        m_model = model;
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    /** Builds the window's content and loads the disk groups. */
    public void initMainDisplay() {
        m_grid.setName("UsmcaUI.diskGroups");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(button("Mount", UsmcaCmdLineParser.MOUNT_DISKGROUP));
        buttons.add(button("Dismount", UsmcaCmdLineParser.DISMOUNT_DISKGROUP));
        buttons.add(button("Drop", UsmcaCmdLineParser.DROP_DISKGROUP));
        JButton refresh = new JButton("Refresh");
        refresh.setName("UsmcaUI.refresh");
        refresh.addActionListener(e -> refresh());
        buttons.add(refresh);
        // Only the cluster model gets the Flex ASM and cluster file system buttons.
        if (m_model instanceof oracle.sysman.assistants.usmca.model.UsmcaModelRac) {
            buttons.add(dialogButton("CLASSIC_TO_FLEX_ASM", "flexasm"));
            buttons.add(dialogButton("CREATE_OFS_DIALOG_TITLE", "acfs"));
        }
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(m_grid), BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        m_status.setName("UsmcaUI.status");
        south.add(m_status, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(south, BorderLayout.SOUTH);
        // Loads the disk groups before sizing, so the table is filled when the window is first
        // shown.
        refresh();
        // The width is at least 640, or the buttons' preferred width plus 20 when that is wider;
        // with buttons 700 wide the window becomes 720 by 400.
        setSize(Math.max(640, buttons.getPreferredSize().width + 20), 400);
    }

    private JButton button(String text, short operation) {
        JButton b = new JButton(text);
        // The name is the lower-cased label text, so "Mount" gives "UsmcaUI.mount".
        b.setName("UsmcaUI." + text.toLowerCase());
        b.addActionListener(e -> run(operation));
        return b;
    }

    /** A button opening a cluster dialog: the Flex ASM conversion or a cluster file system. */
    private JButton dialogButton(String key, String name) {
        // The resource text is formatted with "Oracle Flex ASM" filling its first placeholder;
        // both dialogs get the same title.
        final String title = java.text.MessageFormat.format(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", key),
            "Oracle Flex ASM");
        JButton b = new JButton(title);
        b.setName("UsmcaUI." + name);
        b.addActionListener(e -> {
            UsmcaBaseDialog d = "flexasm".equals(name) ? new ASMNetworkDialog(this, title, this, m_model)
                : new CreateACFSDialogRac(this, title, this, m_model);
            // The dialog is modal, so this call blocks until it closes; the table is then reloaded
            // to show what the dialog changed.
            d.setVisible(true);
            refresh();
        });
        return b;
    }

    private void run(short operation) {
        int row = m_grid.getSelectedRow();
        // With no row selected the button does nothing.
        if (row < 0) {
            return;
        }
        UsmcaDiskGroupOptions dg = new UsmcaDiskGroupOptions();
        // Only the name is copied; the options carry nothing else from the row.
        dg.setDiskGroupName((String) m_table.getValueAt(row, 0));
        ArrayList<UsmcaDiskGroupOptions> list = new ArrayList<>();
        list.add(dg);
        // Replaces the model's disk group list with this one group, so the operation acts on the
        // selected row alone.
        m_model.getUsmcaDiskGroupModel().setDiskGroups(list);
        // The operation type must be set before performOperation runs it.
        m_model.setOperationType(operation);
        m_model.performOperation();
        String status = m_model.getStatus();
        refresh();
        // Set after refresh so the operation's outcome replaces the text refresh left, including a
        // refresh error.
        m_status.setText(status);
    }

    /** Reloads the disk groups. */
    public void refresh() {
        // Rows are cleared first, so a failed load leaves the table empty.
        m_table.setRowCount(0);
        // A new instance for each load, closed in the finally block even when the load fails.
        USMInstance instance = new USMInstance(m_model);
        try {
            instance.initialize();
            USMDiskGroupManager dgm = new USMDiskGroupManager(instance);
            dgm.initialize();
            UsmcaDiskGroupModel groups = dgm.fetchDiskGroups();
            // A null result leaves the table empty.
            if (groups != null) {
                for (Object o : groups.getDiskGroups()) {
                    UsmcaDiskGroupOptions g = (UsmcaDiskGroupOptions) o;
                    m_table.addRow(new Object[] {g.getDiskGroupName(), g.getState(), g.getRedundancy(),
                        g.getTotalSize(), g.getFreeSize()});
                }
            }
            m_status.setText(" ");
        } catch (Exception e) {
            // Any failure shows only its message in the status line.
            m_status.setText(e.getMessage());
        } finally {
            instance.close();
        }
    }

    /** The number of disk groups shown. */
    public int getDiskGroupCount() {
        return m_table.getRowCount();
    }
}
