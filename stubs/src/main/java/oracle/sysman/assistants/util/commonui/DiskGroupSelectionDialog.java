/*
 * Stand-in for the assistants' common dialogs (oracle.sysman.assistants.util.commonui): picks ASM
 * disk groups from those the local ASM instance lists (name, state, free and total MB), the one
 * given first selected. The dialog is modal; OK keeps the choice, Cancel drops it.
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
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;

/** ASM disk group selection. */
public class DiskGroupSelectionDialog extends JDialog {
    private final JTable table;
    private final List<String> names = new ArrayList<>();
    private String selected;

    /**
     * A dialog over the owner listing the disk groups; with multiple several may be picked (the
     * choice is then their names joined by commas). current ("DATA" or "+DATA") is selected first.
     */
    public DiskGroupSelectionDialog(Frame owner, boolean multiple, String current) {
        super(owner, "Select Disk Group", true);
        DefaultTableModel model = new DefaultTableModel(new Object[] {"Disk Group", "State", "Free (MB)", "Total (MB)"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        String cur = current == null ? "" : current.trim().toUpperCase();
        if (cur.startsWith("+")) {
            cur = cur.substring(1);
        }
        for (DiskGroup g : ASMUtils.getASMUtils().getDiskgroups()) {
            names.add(g.getName());
            model.addRow(new Object[] {g.getName(), g.getState(), g.getFreeMB(), g.getTotalMB()});
        }
        table = new JTable(model);
        table.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
            : ListSelectionModel.SINGLE_SELECTION);
        int i = names.indexOf(cur.split("/")[0]);
        if (i >= 0) {
            table.setRowSelectionInterval(i, i);
        }
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            List<String> picked = new ArrayList<>();
            for (int r : table.getSelectedRows()) {
                picked.add(names.get(r));
            }
            selected = picked.isEmpty() ? null : String.join(",", picked);
            setVisible(false);
        });
        cancel.addActionListener(e -> {
            selected = null;
            setVisible(false);
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    /** The disk group picked (its name without "+"), or null when none was. */
    public String getSelectedDiskGroup() {
        return selected;
    }
}
