/*
 * Shows the file location variables the storage pages' paths may hold ({ORACLE_BASE},
 * {ORACLE_HOME}, {DB_NAME}, {DB_UNIQUE_NAME}, {SID}) with the values the host's settings give
 * them now; a variable without a value shows empty. Modal, over the host's window.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.UIHost;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/** The file location variables and their values. */
public class VariablesDialog extends JDialog {
    /** The variables a path may hold. */
    static final String[] VARIABLES = {"ORACLE_BASE", "ORACLE_HOME", "DB_NAME", "DB_UNIQUE_NAME", "SID"};

    /** A dialog listing the host's variables. */
    public VariablesDialog(Host host) {
        super(host instanceof UIHost ? ((UIHost) host).getTopLevelFrame() : null, "File Location Variables", true);
        DefaultTableModel model = new DefaultTableModel(new Object[] {"Variable", "Value"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        CommonAttributes attrs = host.getCommonAttributes();
        for (String v : VARIABLES) {
            String value;
            try {
                value = attrs.replaceVariables(CommonAttributes.getVariableWithMarkers(v));
            } catch (Exception e) {
                value = "";
            }
            model.addRow(new Object[] {v, value});
        }
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel();
        buttons.add(ok);
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
    }
}
