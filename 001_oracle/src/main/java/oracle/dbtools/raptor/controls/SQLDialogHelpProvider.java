/*
 * Shows fixed help text in a dialog. The constructor puts a label in a panel, and showHelp turns
 * the stored text into HTML and opens the panel with UIUtils.showPanelAsDialog under a localized
 * title.
 */
package oracle.dbtools.raptor.controls;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;

public class SQLDialogHelpProvider implements HelpProvider {
    private JPanel _helpPanel;
    private JLabel _helpText;
    private String _help;

    public SQLDialogHelpProvider(String help) {
        super();
        this._helpPanel = new JPanel(new BorderLayout());
        this._helpText = new JLabel();
        this._helpPanel.add(this._helpText, BorderLayout.CENTER);
        this._help = help;
        this._helpText.setBackground(Color.GRAY);
        this._helpText.setBorder(null);
        
    }
    
    public void showHelp(Component component) throws HelpUnavailableException {
        // The label takes the dialog background colour from the look and feel, replacing the gray
        // set in the constructor.
        this._helpText.setBackground(UIManager.getColor("EWTDialog.background"));
        this._helpText.setBorder(null);
        // Newlines become <br>, so multi-line help keeps its line breaks when rendered as HTML.
        this._helpText.setText("<HTML>" + this._help.replaceAll("\n", "<br>"));
        if (this._help.length() > 0) {
            this.showDialog();
        }
    }
    public void showDialog() {
        UIUtils.showPanelAsDialog(this._helpPanel, Messages.getString("SQLDialogHelpProvider.0"), null, 1);
    }
}
