/*
 * Builds and runs the creation-options wizard page, which offers three independent choices: create
 * the database, save the settings as a template with a name and description, and generate creation
 * scripts into a chosen directory. onCreate builds every component, so the other methods depend on
 * it having run first. Ticking a checkbox enables its fields through itemStateChanged.
 * processInput writes the choices into the Host, and doValidate demands at least one of them.
 * onSetActive hides the template option for cloned templates on OPS. The customize-storage button
 * opens a storage dialog whose DAO is built from the current template.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.util.WindowUtils;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.dialog.dao.storage.DBStorageDAO;
import oracle.sysman.assistants.util.wizard.dialog.storage.StorageDialog;

/**
 * The view id under which the flow framework registers this page.
 */
@ViewDef(id="createOptions")
public class CreateOptionsPage extends DBCAWizardPanel implements ItemListener,
                                                                 ActionListener
{
    private JLabel dbCreateOption;

    private JLabel tempName;

    private JLabel tempDesc;

    private JLabel scriptDest;

    private JTextField tempNameArea;

    private JTextField scriptArea;

    private JCheckBox createDB;

    private JCheckBox saveTemp;

    private JCheckBox script;

    private JButton browseButton;

    private JButton btnCustomDBArea;

    /**
     * The titled panes use their checkbox as the title, so the checkbox and its fields are shown
     * or hidden as one unit.
     */
    private TitledPane saveTempTitled;

    private TitledPane scriptTitled;

    private JTextArea tempDescArea;

    private JPanel btnPane;

    /**
     * Kept as a field so setSaveTemplateVisible can hide the template fields as well as the title.
     */
    private JPanel saveTempPane;


    public void onCreate()
    {
        setLayout(new GridBagLayout());

        String dbCreateOptionStr = getUIResourceBundle()
                .getString("CREATION_OPTION_PAGE_DESC");
        dbCreateOption = new JLabel(dbCreateOptionStr);
        LayoutUtils.addComponent(dbCreateOption, this, -1,
                                 -1, 0, 1, 2,
                                 18, 0.0, 0.0, new Insets(5, 5, 10, 5));

        String createDBStr = getUIResourceBundle().getString("CREATE_DATABASE");
        createDB = new JCheckBox(createDBStr);
        // Selected by default, so a page left unchanged already passes doValidate.
        createDB.setSelected(true);
        LayoutUtils.addComponent(createDB,this, -1,
                                 -1, 0, 1, 2,
                                 18, 0.0, 0.0, new Insets(0, 19, 5, 5));

        /* db template */
        LayoutUtils.addComponent(getDBTemplatePanel(), this, -1,
                                 -1, 0, 1, 1,
                                 18, 2.0, 1.0, new Insets(5, 5, 5, 0));

        /* scripts */
        LayoutUtils.addComponent(getDBCreationScriptsPanel(), this, -1,
                                 -1, 0, 1, 1,
                                 18, 2.0, 0.0, new Insets(5, 5, 5, 0));

        // btnCustomDBArea is created inside getButtonPanel, so its listener can only be attached
        // after this call, at the end of onCreate.
        btnPane = getButtonPanel();
        LayoutUtils.addComponent(btnPane, this, -1,
                                 -1, 0, 1, 0, 12, 0.25, 0.0,
                                 new Insets(5, 5, 5, 5));

        // Glue takes the spare space so the panels above stay packed at the top.
        LayoutUtils.addComponent(Box.createGlue(), this,
                                 -1, -1, 0, 1, 1, 18, 1.0, 1.0);

        /* add listeners */
        btnCustomDBArea.addActionListener(this);
    }


    private TitledPane getDBTemplatePanel()
    {
        saveTempPane = new JPanel();
        saveTempPane.setLayout(new GridBagLayout());

        String saveTempStr = getUIResourceBundle().getString("SAVE_AS_TEMPLATE");
        saveTemp = new JCheckBox(saveTempStr);

        String tempNameStr = getUIResourceBundle().getString("TEMPLATE_NAME");
        tempName = new JLabel(tempNameStr);
        tempNameArea = new JTextField();
        // Links the label to the field for its mnemonic and accessibility.
        tempName.setLabelFor(tempNameArea);

        LayoutUtils.addComponent(tempName,saveTempPane, -1,
                                 -1, 1, 1, 2,
                                 18, 0.0, 0.0);
        LayoutUtils.addComponent(tempNameArea,saveTempPane, -1,
                                 -1, 0, 1, 2,
                                 18, 0.0, 0.0);

        String tempDescStr = getUIResourceBundle().getString("TEMPLATE_DESC");
        tempDesc = new JLabel(tempDescStr);
        tempDescArea = new JTextArea();

        tempDesc.setLabelFor(tempDescArea);

        LayoutUtils.addComponent(tempDesc,saveTempPane, -1,
                                 -1, 1, 1, 2,
                                 18, 0.0, 0.0, new Insets(5, 5,
                                                          15, 5));
        LayoutUtils.addComponent(tempDescArea,saveTempPane, -1,
                                 -1, 0, 1, 1,
                                 18, 2.0, 1.0);

        saveTempTitled = new TitledPane(saveTemp, saveTempPane);
        // Both fields start disabled to match the unticked checkbox; itemStateChanged turns them
        // on and off.
        tempNameArea.setEnabled(false);
        tempDescArea.setEnabled(false);
        saveTemp.addItemListener(this);

        return saveTempTitled;
    }

    private TitledPane getDBCreationScriptsPanel()
    {
        JPanel scriptPane = new JPanel();
        scriptPane.setLayout(new GridBagLayout());

        String scriptStr = getUIResourceBundle().getString("GENERATE_SCRIPTS");
        script = new JCheckBox(scriptStr);

        String scriptDestStr = getUIResourceBundle().getString("SCRIPTS_DESTINATION");
        scriptDest = new JLabel(scriptDestStr);
        scriptArea = new JTextField();
        scriptDest.setLabelFor(scriptArea);

        String browseButtonStr = getUIResourceBundle().getString("BROWSE_BTN");
        browseButton = new JButton(browseButtonStr);

        LayoutUtils.addComponent(scriptDest,scriptPane, -1,
                                 -1, 1, 1, 2,
                                 18, 0.0, 0.0, new Insets(15, 5,
                                                          15, 5));

        LayoutUtils.addComponent(scriptArea,scriptPane, -1,
                                 -1, 1, 1, 2,
                                 18, 1.0, 0.0, new Insets(15,
                                                          25, 0, 5));
        LayoutUtils.addComponent(browseButton,scriptPane, -1,
                                 -1, 0, 1, 2,
                                 18, 0.0, 0.0, new Insets(15, 5,
                                                          0, 5));

        // The destination field and the browse button start disabled until the scripts checkbox is
        // ticked.
        scriptArea.setEnabled(false);
        browseButton.setEnabled(false);
        script.addItemListener(this);
        browseButton.addActionListener(this);

        scriptTitled = new TitledPane(script, scriptPane);

        // The destination is filled from the host even while disabled, so ticking the box shows
        // the current default path.
        scriptArea.setText(getHost().getScriptsDestination());

        return scriptTitled;
    }

    private JPanel getButtonPanel()
    {
        JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new GridBagLayout());

        String btnCustomDBAreaStr = getUIResourceBundle().getString("CUSTOMIZE_STORAGE");
        btnCustomDBArea = new JButton(btnCustomDBAreaStr);

        LayoutUtils.addComponent(btnCustomDBArea,buttonPane, 0,
                                 0, 1, 1, 2,
                                 12, 0.5, 0.0, new Insets(5, 5, 5, 5));

        return buttonPane;
    }


    /**
     * Mode 2 is written on every call from the scripts checkbox. Mode 4 is written on every call
     * from the save-as-template checkbox; setSaveTemplateVisible also sets it false.
     */
    public void processInput(final FlowContext flowContext)
    {
        /* get host */
        Host host = getHost();

        /* set create database mode */
        host.setDBCreationMode(createDB.isSelected());
        /* set flag to generate scripts */
        host.setMode(2,script.isSelected());
        /* set scripts destination */
        if (script.isSelected())
        {
            // The destination is stored only when scripts are requested; otherwise the host keeps
            // its earlier value.
            host.setScriptsDestination(scriptArea.getText());
        }
        /* set store as template flag */
        if (saveTemp.isSelected())
        {
            // Template name and description are stored only when the save-as-template box is
            // ticked.
            host.setTemplateName(tempNameArea.getText());
            host.setTemplateDesc(tempDescArea.getText());
            host.setMode(4,true);
        }
        else
        {
            host.setMode(4,false);
        }
    }

    public void itemStateChanged(ItemEvent event)
    {
        int selected = event.getStateChange();
        // The source is compared by identity; only saveTemp and script have this class as item
        // listener.
        if (event.getSource() == saveTemp)
        {
            if (selected == ItemEvent.SELECTED)
            {
                tempNameArea.setEnabled(true);
                tempDescArea.setEnabled(true);
            }
            else
            {
                tempNameArea.setEnabled(false);
                tempDescArea.setEnabled(false);
            }
        }
        else if (event.getSource() == script)
        {
            if (selected == ItemEvent.SELECTED)
            {
                scriptArea.setEnabled(true);
                browseButton.setEnabled(true);
            }
            else
            {
                scriptArea.setEnabled(false);
                browseButton.setEnabled(false);
            }
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        // The browse button fills scriptArea with the chosen directory.
        if (e.getSource() == browseButton)
        {
            String title = getUIResourceBundle().getString("SCRIPTS_DEST_DLG_TITLE");
            invokeFileDialog(scriptArea,title);
        }
        else if (e.getSource() == btnCustomDBArea)
        {
            /* get parent window */
            JFrame frame = ((JFrame) getTopLevelAncestor());

            /* invoke storage dialog */
            DBCAStorageDialog storageDialog = new DBCAStorageDialog(frame, getHost());
            /* resize */
            storageDialog.pack();
            /* center window */
            WindowUtils.centerWindow(storageDialog);
            /* run dialog */
            storageDialog.runDialog();

            // Returns once runDialog finishes; no other value on this page is changed here.
            return;
        }
    }

    /**
     * Returns true only when the user approves a directory, which is then written into textField;
     * on cancel the field stays unchanged and false is returned.
     */
    private boolean invokeFileDialog(final JTextField textField, final String title)
    {
        Host host = getHost();
        String selPath = null;
        CreateOptionsPage page =  this;

        //  Create a file chooser
        JFileChooser filechooser = new JFileChooser();
        filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        filechooser.setDialogTitle(title);
        // The approve label is a fixed string, not taken from the resource bundle.
        filechooser.setApproveButtonText("OK");

        /* set current directory */
        String initPath = textField.getText();
        // A null or blank field falls back to the Oracle base directory as the starting point.
        if ((initPath == null)||(initPath.trim().length() == 0))
        {
            initPath = host.getCommonAttributes().getOracleBase();
        }
        try
        {
            // Variables in the path are replaced; if that throws, the error is traced and the path
            // is used unreplaced.
            initPath = host.getCommonAttributes().replaceVariables(initPath);
        }
        catch (Exception e)
        {
            Trace.out(e);
        }
        filechooser.setCurrentDirectory(new File(initPath));

        //Show the file chooser
        int returnVal = filechooser.showOpenDialog(page);

        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            selPath =  filechooser.getSelectedFile().getPath();
            textField.setText(selPath);
        }

        if (selPath == null)
        {
            return false;
        }

        return true;
    }


    public void initializePage()
    {
        // The template name defaults to the database unique name.
        tempNameArea
                .setText(getHost().getCommonAttributes().getDBUniqueName());

        // The description is built from the CLONED_TEMPLATE_DESC pattern, with the host's current
        // template name passed as argument 0.
        String templateDesc = MessageFormat.format(
                getUIResourceBundle().getString("CLONED_TEMPLATE_DESC"),
                new Object[] { getHost().getTemplateName() });
        tempDescArea.setText(templateDesc);
    }

    public void addActiveHelp()
    {
    }

    public void registerInlineValidator()
    {
    }


    /**
     * Adds a status message instead of throwing; with all three boxes cleared, exactly one
     * ATLEAST_ONE_CREATE_OPTION message is added.
     */
    public void doValidate(final FlowContext flowContext)
    {
        ResourceBundle rbundle = getBackendMsgResourceBundle();
        //should have at least one option checked
        if (!(createDB.isSelected() || saveTemp.isSelected() || script.isSelected()))
        {
            getValidationStatusMessages().add(
                    new ValidationStatusMessage(rbundle.getString("ATLEAST_ONE_CREATE_OPTION")));
        }
    }



    public void onSetActive()
    {
        // The template option is hidden only when both are true: the current template is a clone
        // and the host reports OPS.
        if (getHost().getTemplateManager().getCurrentTemplate().isClone() && getHost().isOPS())
        {
            /* Do not display saveTemplate mode if this is an OPS cloning. */
            setSaveTemplateVisible(false);
        }
        else
        {
            /* otherwise display saveTemplate mode */
            setSaveTemplateVisible(true);
        }
    }

    private void setSaveTemplateVisible(boolean bVisible)
    {
        Trace.out("Setting save template visible = " + bVisible);
        // Before hiding, the box is cleared and mode 4 reset, so a selection the user can no
        // longer see is not carried into processInput.
        if (!bVisible)
        {
            saveTemp.setSelected(false);
            getHost().setMode(4, false);
        }

        saveTemp.setVisible(bVisible);
        saveTempTitled.setVisible(bVisible);
        saveTempPane.setVisible(bVisible);
    }

    /**
     * A storage dialog tied to this page's host, whose DAO depends on whether the current template
     * is a clone.
     */
    private class DBCAStorageDialog extends StorageDialog
    {
        public DBCAStorageDialog(Frame frame, final StepContext context)
        {
            super(frame, context);
        }

        public DBCAStorageDialog(Dialog dialog, final StepContext context)
        {
            super(dialog, context);
        }

        public void initializeDao()
        {
            try
            {
                // If CloneNotSupportedException is thrown, it is swallowed and setDao is not
                // called.
                setDao(new DBStorageDAO(getContext(), CreateOptionsPage.this.getHost().getTemplateManager().getCurrentTemplate().isClone()));
            }
            catch (CloneNotSupportedException e)
            {
                // ignore
            }

        }
    }

}
