/*
 * Builds a wizard screen that collects six connection settings (host or alias, port, database name
 * and three paths) and moves them between the form and the shared TGInstallSettings bean. The
 * constructor creates every label and field, then calls buildUI, which lays them out in a
 * two-column grid and registers help keys; localize fills in the label texts afterwards. On the
 * INIT event, initialize copies the bean's stored values into the fields. processInput later
 * writes the edited values back, both as separate properties and as one ordered string array.
 * getView hands the single panel to the flow framework.
 */
package oracle.install.ivw.tg.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.UncheckedValidationException;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.swing.SwingUtils;
import oracle.install.commons.swing.WholeNumberField;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.ivw.tg.bean.TGInstallSettings;

/**
 * Registers this view under the id TERAGUI, the same prefix used in every component name and help
 * key below.
 */
@ViewDef(id = "TERAGUI")
public class TERAGUI implements View {

    /**
     * Shared by all instances; used only to trace entry into processInput.
     */
    private static final Logger logger = Logger.getLogger(
                                             TERAGUI.class.getName());

    /**
     * Resource object for getting localized strings.
     */
    private Resource resource =
        Application.getInstance().getResource(
            "oracle.install.ivw.tg.resource.TGDialogLabelResID");

    /**
     * Base panel for holding the rest of the components.
     */
    private JPanel basePanel;

    /**
     * Label for the dialog's description.
     */
    private MultilineLabel labelDialogDesc = new MultilineLabel();

    /**
     * Label for Host IP or Alias.
     */
    private JLabel labelHostIP = new JLabel();

    /**
     * Text field for Host IP or Alias.
     */
    private JTextField hostIP;

    /**
     * Label for Port Number.
     */
    private JLabel labelPortNumber;

    /**
     * Text field for Port Number.
     */
    private WholeNumberField portNumber;
    
    /**
     * Label for Database Name.
     */
    private JLabel labelDBName;

    /**
     * Text field for Database Name.
     */
    private JTextField dbName;
    
    /**
     * Label for Data Path.
     */
    private JLabel labelDataPath;

    /**
     * Text field for Data Path.
     */
    private JTextField dataPath;
    
    /**
     * Label for Coplib Path.
     */
    private JLabel labelCopLibPath;

    /**
     * Text field for Coplib Path.
     */
    private JTextField copLibPath;
    
    /**
     * Label for Coperr Path.
     */
    private JLabel labelCopErrPath;

    /**
     * Text field for Coperr Path.
     */
    private JTextField copErrPath;
    
    /**
     * Default constructor.
     * 
     */
    public TERAGUI() {
        // The constructor only creates and names components. labelHostIP and labelDialogDesc
        // already exist from their field initializers, so the host label only needs a name here.
        // Each name is the view id followed by the field name.
        this.labelHostIP.setName("TERAGUI.labelHostIP");
        // The 15 passed to each text field is the JTextField column count, which sets its
        // preferred width; the HORIZONTAL fill in buildUI can still stretch it.
        this.hostIP = new JTextField(15);
        this.hostIP.setName("TERAGUI.hostIP");

        this.labelPortNumber = new JLabel();
        this.labelPortNumber.setName("TERAGUI.labelPortNumber");
        // The port uses WholeNumberField rather than a plain JTextField, and processInput reads it
        // both through getValue and through getText.
        this.portNumber = new WholeNumberField(15);
        this.portNumber.setName("TERAGUI.portNumber");

        this.labelDBName = new JLabel();
        this.labelDBName.setName("TERAGUI.labelDBName");
        this.dbName = new JTextField(15);
        this.dbName.setName("TERAGUI.dbName");

        this.labelDataPath = new JLabel();
        this.labelDataPath.setName("TERAGUI.labelDataPath");
        this.dataPath = new JTextField(15);
        this.dataPath.setName("TERAGUI.dataPath");
        this.labelDataPath = new JLabel();
        this.labelDataPath.setName("TERAGUI.labelDataPath");
        this.dataPath = new JTextField(15);
        this.dataPath.setName("TERAGUI.dataPath");

        this.labelCopLibPath = new JLabel();
        this.labelCopLibPath.setName("TERAGUI.labelCopLibPath");
        this.copLibPath = new JTextField(15);
        this.copLibPath.setName("TERAGUI.copLibPath");

        this.labelCopErrPath = new JLabel();
        this.labelCopErrPath.setName("TERAGUI.labelCopErrPath");
        this.copErrPath = new JTextField(15);
        this.copErrPath.setName("TERAGUI.copErrPath");
        
        // Build user interface.
        this.buildUI();
    }
    /**
     * Build method for initializing and arranging screen components.
     */
    protected void buildUI() {

        // basePanel exists only after this runs; the constructor always calls buildUI, so the null
        // check in localize passes for every constructed instance.
        this.basePanel = new JPanel();
        this.basePanel.setLayout(new GridBagLayout());

        // Arguments after the panel are grid column, row, column span and row span, then fill,
        // anchor and the x and y weights. The description spans three columns of row 0, and its
        // insets leave 30 pixels below it before the first field row.
        LayoutUtils.addComponent(this.labelDialogDesc, this.basePanel, 0, 0, 3, 1, 
                                 /* fill */GridBagConstraints.HORIZONTAL, 
                                 /* anchor */GridBagConstraints.NORTHWEST, 1.0, 
                                 0.0, new Insets(5, 5, 30, 5));
        
        // Rows 1 to 6 each pair a label in column 0 (no fill, weight 0) with its field in column 1
        // (horizontal fill, weight 1.0). When the panel widens, all extra width goes to the fields
        // and the labels keep their preferred size.
        LayoutUtils.addComponent(this.labelHostIP, this.basePanel, 0, 1, 1, 1, 
                                 /* fill */GridBagConstraints.NONE, 
                                 /* anchor */GridBagConstraints.NORTHWEST, 
                                 0.0, 0.0);

        LayoutUtils.addComponent(this.hostIP, this.basePanel, 1, 1, 1, 1, 
                                 /* fill */GridBagConstraints.HORIZONTAL, 
                                 /* anchor */GridBagConstraints.NORTHWEST, 1.0, 
                                 0.0);

        LayoutUtils.addComponent(this.labelPortNumber, this.basePanel, 0, 2, 1, 
                                 1, GridBagConstraints.NONE, 
                                 GridBagConstraints.NORTHWEST, 0.0, 0.0);

        LayoutUtils.addComponent(this.portNumber, this.basePanel, 1, 2, 1, 1, 
                                 GridBagConstraints.HORIZONTAL, 
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0);
        
        LayoutUtils.addComponent(this.labelDBName, this.basePanel, 0, 3, 1, 1, 
                                 GridBagConstraints.NONE, 
                                 GridBagConstraints.NORTHWEST, 0.0, 0.0);

        LayoutUtils.addComponent(this.dbName, this.basePanel, 1, 3, 1, 1, 
                                 GridBagConstraints.HORIZONTAL, 
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0);
        
        LayoutUtils.addComponent(this.labelDataPath, this.basePanel, 0, 4, 1, 1, 
                                 GridBagConstraints.NONE, 
                                 GridBagConstraints.NORTHWEST, 0.0, 0.0);

        LayoutUtils.addComponent(this.dataPath, this.basePanel, 1, 4, 1, 1, 
                                 GridBagConstraints.HORIZONTAL, 
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0);
        
        LayoutUtils.addComponent(this.labelCopLibPath, this.basePanel, 0, 5, 1, 1, 
                                 GridBagConstraints.NONE, 
                                 GridBagConstraints.NORTHWEST, 0.0, 0.0);

        LayoutUtils.addComponent(this.copLibPath, this.basePanel, 1, 5, 1, 1, 
                                 GridBagConstraints.HORIZONTAL, 
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0);
        
        LayoutUtils.addComponent(this.labelCopErrPath, this.basePanel, 0, 6, 1, 1, 
                                 GridBagConstraints.NONE, 
                                 GridBagConstraints.NORTHWEST, 0.0, 0.0);

        // Row 6 is the last field row. The glue added next at row 7, with both weights 1.0 and
        // BOTH fill, absorbs all leftover height, so rows 0 to 6 stay at the top.
        LayoutUtils.addComponent(this.copErrPath, this.basePanel, 1, 6, 1, 1, 
                                 GridBagConstraints.HORIZONTAL, 
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0);
        // Add "filler panel" for expanding GUI components.
        LayoutUtils.addComponent(Box.createGlue(), this.basePanel, 0, 7, 1, 2, 
                                 /* fill */GridBagConstraints.BOTH, 
                                 /* anchor */GridBagConstraints.NORTHWEST, 1.0, 
                                 1.0);

        // Register label for hidden text.
        this.labelHostIP.setLabelFor(this.hostIP);
        // Together with the host pair above, setLabelFor ties each label to its field for
        // accessibility, and a label's mnemonic moves focus to that field.
        this.labelPortNumber.setLabelFor(this.portNumber);
        this.labelDBName.setLabelFor(this.dbName);
        this.labelDataPath.setLabelFor(this.dataPath);
        this.labelCopLibPath.setLabelFor(this.copLibPath);
        this.labelCopErrPath.setLabelFor(this.copErrPath);        
             
        // Help keys are registered only for the six input fields, not for the labels, and each key
        // equals the field's component name.
        ActiveHelpManager.registerComponent(this.hostIP, "TERAGUI.hostIP");
        ActiveHelpManager.registerComponent(this.portNumber, "TERAGUI.portNumber");
        ActiveHelpManager.registerComponent(this.dbName, "TERAGUI.dbName");
        ActiveHelpManager.registerComponent(this.dataPath, "TERAGUI.dataPath");
        ActiveHelpManager.registerComponent(this.copLibPath, "TERAGUI.copLibPath");
        ActiveHelpManager.registerComponent(this.copErrPath, "TERAGUI.copErrPath");
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onEvent(FlowContext flowContext, EventType eventType) {

        // Only INIT triggers any work; every other event type falls to the empty default branch,
        // so only INIT reloads the fields from the bean.
        switch (eventType) {
        case INIT:
            this.initialize(flowContext);
            break;
        default:
            break;
        }
    }

    /**
     * Initialize the GUI with values from the InstallSettings object.
     * 
     * @param flowContext The flow context object.
     */
    private void initialize(FlowContext flowContext) {

        // Get InstallSettings instance.
        TGInstallSettings tgBean =
            flowContext.getBean(TGInstallSettings.class);
        
        // The lookup by class and the cast assume the flow context holds a TGInstallSettings; a
        // bean of another type would throw ClassCastException. Each field is overwritten with the
        // stored value, so any earlier typing is replaced.
        this.hostIP.setText(tgBean.getTG4TeraHost());
        // The bean holds the port as a number, so it is converted to text for display. For
        // example, a stored 5000 shows as "5000", and a stored 0 shows as "0" rather than as an
        // empty field.
        this.portNumber.setText(Integer.toString(tgBean.getTG4TeraPort()));
        this.dbName.setText(tgBean.getTG4TeraDBNm());
        this.dataPath.setText(tgBean.getTG4TeraDataPath());
        this.copLibPath.setText(tgBean.getTG4TeraCopLibPath());
        this.copErrPath.setText(tgBean.getTG4TeraCopErrPath());
 
    } //initialize
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void processInput(FlowContext flowContext)
            throws UncheckedValidationException {

        // Get a handle to the InstallSettings object.
        TGInstallSettings bean =
            flowContext.getBean(TGInstallSettings.class);
        
        // Logged before any check, so it appears on every call, even when the guarded block below
        // is skipped.
        logger.log(Level.INFO,
                       "Gateway for Teradata Database entering processInput");

        // Update install settings.

        if (this.portNumber.getText() != null)
        {
            
            // Reached only when the port field's text is non-null. The port goes into the bean
            // through getValue, the field's numeric reading, while the array below carries the
            // same field's raw text.
            bean.setTG4TeraPort(this.portNumber.getValue());
            bean.setTG4TeraHost(this.hostIP.getText());
            bean.setTG4TeraDBNm(this.dbName.getText());
            bean.setTG4TeraDataPath(this.dataPath.getText());
            bean.setTG4TeraCopLibPath(this.copLibPath.getText());
            bean.setTG4TeraCopErrPath(this.copErrPath.getText());
            
            // Besides the individual setters, the six values are also passed as one ordered array:
            // host, port, database name, data path, COPLIB path, COPERR path. Each index position
            // carries its meaning, so reordering these add calls changes what each position holds.
            List<String> lstConStr = new ArrayList<String>();
            lstConStr.add(this.hostIP.getText());
            lstConStr.add(this.portNumber.getText());
            lstConStr.add(this.dbName.getText());
            lstConStr.add(this.dataPath.getText());
            lstConStr.add(this.copLibPath.getText());
            lstConStr.add(this.copErrPath.getText());
            // toArray with an empty String array returns a new String[] sized to the list, here
            // always six entries. For example, host "db1" and port "5000" give {"db1", "5000",
            // dbName, dataPath, copLibPath, copErrPath}.
            bean.setTeraConStr(lstConStr.toArray(new String[0]));

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getView() {
        // Returns the panel built in the constructor; the same instance is returned on every call.
        return this.basePanel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void localize(FlowContext flowContext) {

        // Set UI component text.
        if (this.basePanel != null) {

            // Each text is looked up by resource key, with an English default text as the second
            // argument, and then applied to its component.
            String text;

            // Description label.
            text =
                    this.resource.getString("TG_4_TERA_DIALOG_DESC",
                                             "Please provide the following installation details for the Oracle " +
                                             "Database Gateway for Teradata Database.*");
            // The multiline description gets its text through its own setText, while the field
            // labels go through SwingUtils.setText, which receives strings carrying '&' before one
            // letter.
            this.labelDialogDesc.setText(text);

            // Host IP Address/Alias label.
            text =
                    this.resource.getString("TG_4_TERA_HOSTIP_LABEL",
                                             "Teradata Database Server Host &IP or Alias:*");
            SwingUtils.setText(this.labelHostIP, text);
            
            // Port Number label.
            text =
                    this.resource.getString("TG_4_TERA_PORT_NUM_LABEL",
                                             "Teradata Database Server Po&rt Number:*");
            SwingUtils.setText(this.labelPortNumber, text);
            
            // Database Name label.
            text =
                    this.resource.getString("TG_4_TERA_DB_NAME_LABEL",
                                             "Teradata &Database Name:*");
            SwingUtils.setText(this.labelDBName, text);
            
            // Data Path label.
            text =
                    this.resource.getString("TG_4_TERA_DATA_PATH_LABEL",
                                             "&Teradata TD_ICU_DATA Path:*");
            SwingUtils.setText(this.labelDataPath, text);
            
            // Coplib Path label.
            text =
                    this.resource.getString("TG_4_TERA_COPLIB_PATH_LABEL",
                                             "Teradata &COPLIB Path:*");
            SwingUtils.setText(this.labelCopLibPath, text);
            
            // Coperr Path labels.
            text =
                    this.resource.getString("TG_4_TERA_COPERR_PATH_LABEL",
                                             "Teradata COP&ERR Path:*");
            SwingUtils.setText(this.labelCopErrPath, text);
            
        }
    } //localize
}
