/*
 * The summary the database type page shows for the chosen template: the template's file, whether
 * it carries its datafiles, and the database type and name settings of the interactive host.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;

/** A modal summary of the chosen template. */
public class SummaryDialog extends JDialog {
    /** The summary over a frame (or none). */
    public SummaryDialog(Frame owner) {
        super(owner, "Summary", true);
        Host host = InteractiveHost.getInstance();
        Template t = host.getTemplateManager().getCurrentTemplate();
        StringBuilder text = new StringBuilder();
        text.append("Template: ").append(t).append('\n');
        text.append("Includes datafiles: ").append(t != null && t.isClone()).append('\n');
        text.append("Cluster database: ").append(host.isOPS()).append('\n');
        text.append("Global database name: ").append(host.getCommonAttributes().getGDBName()).append('\n');
        JTextArea area = new JTextArea(text.toString(), 8, 50);
        area.setEditable(false);
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
        getContentPane().add(close, BorderLayout.SOUTH);
        pack();
    }
}
