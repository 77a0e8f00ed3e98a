/*
 * Page "Application Name" of the text wizard: the name of the search application and the folder
 * its files are written to, both taken from the model (defaults of the current project). Leaving
 * the page forward checks the folder (made if missing) and stores name, folder and folder URL in
 * the model; a folder that cannot be used keeps the wizard on the page.
 */
package oracle.text.wizards.textsearch;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.controls.GridBagConstraints2;
import oracle.ide.controls.JMultiLineLabel;

/**
 * Application name and folder.
 */
class PanelOne extends JPanel implements WizardValidateListener, ActionListener
{
    private Model model;
    private JMultiLineLabel prompt = new JMultiLineLabel();
    private JLabel nameLabel = new JLabel();
    private JTextField nameField = new JTextField();
    private JLabel dirLabel = new JLabel();
    private JTextField dirField = new JTextField();
    private JButton browseButton = new JButton();

    PanelOne(Model m)
    {
        model = m;
        ResourceBundle bundle = model.getBundle();
        prompt.setText(bundle.getString(Integer.toString(Resource.PANELONE_TEXT)));
        // The label is the page title followed by a colon.
        nameLabel.setText(bundle.getString(Integer.toString(Resource.PANELONE_TITLE)) + ":");
        nameLabel.setLabelFor(nameField);
        nameField.setText(model.getApplicationName());
        dirLabel.setText(bundle.getString(Integer.toString(Resource.DIRECTORY_NAME)));
        dirLabel.setLabelFor(dirField);
        dirField.setText(model.getDirName());
        String browse = bundle.getString(Integer.toString(Resource.BROWSER));
        // The bundle text marks its mnemonic with an ampersand, so "&Browse" shows as "Browse"
        // with B as the mnemonic. No ampersand, or one at the very end, leaves no mnemonic set.
        int amp = browse.indexOf('&');
        browseButton.setText(browse.replace("&", ""));
        if (amp >= 0 && amp + 1 < browse.length())
            browseButton.setMnemonic(browse.charAt(amp + 1));
        browseButton.addActionListener(this);

        setLayout(new GridBagLayout());
        add(prompt, new GridBagConstraints2(0, 0, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
        add(nameLabel, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        add(nameField, new GridBagConstraints2(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(dirLabel, new GridBagConstraints2(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        add(dirField, new GridBagConstraints2(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(browseButton, new GridBagConstraints2(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // The empty panel in row 3 takes all the spare space, which keeps the fields at the top.
        add(new JPanel(), new GridBagConstraints2(0, 3, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /** Browse: choose the folder. */
    public void actionPerformed(ActionEvent e)
    {
        // The chooser starts at whatever path is typed in the field and accepts only folders.
        // Cancelling leaves the field unchanged.
        JFileChooser chooser = new JFileChooser(dirField.getText());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            dirField.setText(chooser.getSelectedFile().getPath());
    }

    public void wizardValidatePage(WizardEvent event)
    {
        // Only the forward step is checked; other events store nothing.
        if (event.getID() != WizardEvent.WIZARD_VALIDATE_PAGE)
            return;
        ResourceBundle bundle = model.getBundle();
        String name = nameField.getText().trim();
        File dir = new File(dirField.getText().trim());
        // The checks run in order: a name, a folder text, then an existing folder or one mkdirs
        // manages to create, and finally write access. mkdirs runs only when the folder is
        // missing. Any failure shows the same warning and cancels the step.
        if (name.length() == 0 || dirField.getText().trim().length() == 0
            || !(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite())
        {
            JOptionPane.showMessageDialog(this, bundle.getString(Integer.toString(Resource.WIZARDERR3)),
                                          bundle.getString(Integer.toString(Resource.WIZARDERR)),
                                          JOptionPane.WARNING_MESSAGE);
            event.cancel();
            return;
        }
        // Reached only after every check has passed.
        model.setApplicationName(name);
        String path = dir.getAbsolutePath();
        // A trailing separator is added because GenPLSQL joins this name directly to the file
        // name, so /home/u/app becomes /home/u/app/.
        model.setDirName(path.endsWith(File.separator) ? path : path + File.separator);
        try
        {
            model.setDirURL(dir.getAbsoluteFile().toURI().toURL());
        }
        catch (java.net.MalformedURLException e)
        {
            // The name and folder are already stored when this fails, but cancelling still keeps
            // the wizard on this page.
            event.cancel();
        }
    }
}
