/*
 * The template table of the database type page: one row per template of the home's template
 * folder (the interactive host's), with whether it carries its datafiles (a clone template, whose
 * datafile backup .dfb stands beside it). The first row is selected.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.io.File;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import oracle.sysman.assistants.dbca.backend.TemplateManager;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;

/** The home's templates in a table. */
public class TemplateTablePane extends JTable {
    /** A table of the interactive host's templates. */
    public TemplateTablePane() {
        DefaultTableModel model = new DefaultTableModel(new Object[] {"Template", "Includes datafiles"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        TemplateManager tm = InteractiveHost.getInstance().getTemplateManager();
        for (String name : tm.getTemplateNames()) {
            String base = name.substring(0, name.lastIndexOf('.'));
            boolean clone = new File(tm.getDefaultTemplateLocation(), base + ".dfb").isFile();
            model.addRow(new Object[] {name, clone ? Boolean.TRUE : Boolean.FALSE});
        }
        setModel(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (model.getRowCount() > 0) {
            setRowSelectionInterval(0, 0);
        }
    }

    /** The selected template's file name, or null. */
    public String getSelectedTemplateName() {
        int row = getSelectedRow();
        return row < 0 ? null : (String) getModel().getValueAt(row, 0);
    }

    /** Whether the selected template carries its datafiles, or null when none is selected. */
    public Boolean getSelectedTemplateCloneStatus() {
        int row = getSelectedRow();
        return row < 0 ? null : (Boolean) getModel().getValueAt(row, 1);
    }
}
