/*
 * Stand-in for the assistants' common dialogs (oracle.sysman.assistants.util.commonui): edits the
 * init parameters that place copies of a database's files. For archive mode it lists
 * log_archive_format and the archive destinations (log_archive_dest_1 ...); otherwise the online
 * log and control file destinations of managed files (db_create_online_log_dest_1 to _5). OK
 * writes each row into the host's init parameters: a value includes the parameter, an empty row
 * leaves it out. The dialog is modal.
 */
package oracle.sysman.assistants.util.commonui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepContext;

/** Archive destinations or multiplexed managed-file destinations. */
public class MultiplexOMFLocationsDialog extends JDialog {
    private final DefaultTableModel model;

    /** A dialog over the owner for the host's init parameters; archive picks the archive parameters. */
    public MultiplexOMFLocationsDialog(StepContext host, Frame owner, boolean archive) {
        super(owner, archive ? "Archive Mode Parameters" : "Multiplex Redo Logs and Control Files", true);
        final InitParamAttributes params = host.getInitParamAttributes();
        List<String> names = new ArrayList<>();
        if (archive) {
            names.add("log_archive_format");
            for (int i = 0; i < params.m_nTotalArchiveDests; i++) {
                names.add(InitParamAttributes.getArchiveDestName(i));
            }
        } else {
            for (int i = 1; i <= 5; i++) {
                names.add("db_create_online_log_dest_" + i);
            }
        }
        model = new DefaultTableModel(new Object[] {"Parameter", "Value"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return column == 1;
            }
        };
        for (String n : names) {
            DBParameter p = params.getDBParameter(n);
            model.addRow(new Object[] {n, p.isInclude() ? p.getStringValue() : ""});
        }
        final JTable table = new JTable(model);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
            for (int r = 0; r < model.getRowCount(); r++) {
                String value = String.valueOf(model.getValueAt(r, 1)).trim();
                DBParameter p = params.getDBParameter((String) model.getValueAt(r, 0));
                if (value.isEmpty()) {
                    p.setInclude(false);
                } else {
                    p.setValue(value, true);
                }
            }
            setVisible(false);
        });
        cancel.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }
}
