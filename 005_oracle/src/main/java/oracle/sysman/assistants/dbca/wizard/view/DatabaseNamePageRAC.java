/*
 * Collects the identity of a new cluster database (global name, SID prefix, RAC One service name)
 * and its container-database choices (whether to consolidate, and how many pluggable databases to
 * create under what name), then writes them into the shared host attributes and configuration
 * context. onCreate builds two titled panes once through lazy getters. onSetActive then shows or
 * hides fields by database type, policy type, template and license, and initializePage sets the
 * PDB radio defaults. While the user edits, the page's own listeners keep the SID derived from the
 * global name and enable or disable the PDB controls. processInput copies the values into
 * CommonAttributes, the OPS attributes, the source DatabaseInfo, the PluggableDatabaseBean and the
 * init parameters, and doValidate collects problems as status messages instead of throwing.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.border.TitledPane;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validation.DBIdentificationCheck;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.wizard.CommonDO;

/**
 * The page registers itself as document, key, item and change listener on its own fields, so every
 * callback below compares event sources or reads fields directly rather than receiving data from
 * the events.
 */
@ViewDef(id = "racDBNameDetail")
public class DatabaseNamePageRAC extends DBCAWizardPanel implements
KeyListener, DocumentListener, ItemListener, ChangeListener
{

    private JLabel lblGDBName;

    private JLabel lblSID;

    private JLabel lblSrvName;

    private MultilineLabel cdbDesc;

    private JTextField txtGDBName;

    private JTextField txtSID;

    private JTextField txtSrvName;

    private JCheckBox m_cdbCheckBox;

    private TitledPane titledDBPane;

    private TitledPane titledCDBPane;

    /**
     * Becomes true once onCreate has added both panes to the page.
     */
    private boolean m_racPanelAdded = false;

    /**
     * Shared between the listeners: true while the SID field is empty after a key release, and
     * while it is true every edit of the global name rewrites the SID field.
     */
    private boolean suggestSid = true;

    /**
     * Read from the OPS attributes in onCreate.
     */
    private String m_localNode;

    private JRadioButton m_doNotCreatePDB;

    private JRadioButton m_createPDBs;

    private JSpinner m_noOfPDB;

    private JLabel m_lblNoOfPDB;

    private JLabel m_pdbNameDesc;

    private JTextField m_pdbName;

    /**
     * Stacks the detail pane in row 0 and the CDB pane in row 1, both spanning two columns with
     * weight 1.0, so the two share any extra height. Because both getters build lazily, calling
     * them here is what creates every field the other methods use.
     */
    public void onCreate()
    {
        setLayout(new GridBagLayout());
        m_localNode = getHost().getCommonAttributes().getOPSAttributes().getLocalNodeName();
        LayoutUtils.addComponent(getDatabaseDetailPane(), this, 0, 0, 2, 1,
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, new Insets(0, 0, 0, 0));
        LayoutUtils.addComponent(getCDBPane(), this, 0, 1, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, new Insets(5,
                0, 0, 0));
        m_racPanelAdded = true;
    }

    /**
     * Returns the cached pane on repeat calls; the first call creates the name, SID and service
     * fields. Any method that touches those fields before this has run would hit null.
     */
    public TitledPane getDatabaseDetailPane()
    {
        if (titledDBPane != null)
        {
            return titledDBPane;
        }
        JPanel panedbDetailLoc = new JPanel();
        panedbDetailLoc.setLayout(new GridBagLayout());

        String lblGDBNameStr = getUIResourceBundle().getString("GDB_NAME_LABEL");
        lblGDBName = new JLabel(lblGDBNameStr);

        String lblSIDStr = getUIResourceBundle().getString("OPS_SID_LABEL");
        lblSID = new JLabel(lblSIDStr);

        String lblSrvNameStr = getUIResourceBundle().getString("SERV_LABEL");
        lblSrvName = new JLabel(lblSrvNameStr);

        // The column count of 1 only sets the preferred width; the HORIZONTAL fill with weight 1.0
        // stretches these fields to the available width.
        txtGDBName = new JTextField(1);
        txtSID = new JTextField(1);
        txtSrvName = new JTextField();

        lblGDBName.setLabelFor(txtGDBName);

        lblSID.setLabelFor(txtSID);

        lblSrvName.setLabelFor(txtSrvName);

        LayoutUtils.addComponent(lblGDBName, panedbDetailLoc, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0);
        LayoutUtils.addComponent(txtGDBName, panedbDetailLoc, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0);
        // Glue in column 2 of each row takes part of the spare width, so the text fields don't
        // span the whole pane.
        LayoutUtils.addComponent(Box.createGlue(), panedbDetailLoc, 2, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0);

        LayoutUtils.addComponent(lblSID, panedbDetailLoc, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0);
        LayoutUtils.addComponent(txtSID, panedbDetailLoc, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0);
        LayoutUtils.addComponent(Box.createGlue(), panedbDetailLoc, 2, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0);

        LayoutUtils.addComponent(lblSrvName, panedbDetailLoc, 0, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0);
        LayoutUtils.addComponent(txtSrvName, panedbDetailLoc, 1, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0);
        LayoutUtils.addComponent(Box.createGlue(), panedbDetailLoc, 2, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0);

        // This glue goes into the page itself, not into the detail panel, at row 7 with weight 1.0
        // in both directions, taking leftover space below the two panes.
        LayoutUtils.addComponent(Box.createGlue(), this, 0, 7, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0);

        String titledDBPaneStr = getUIResourceBundle().getString("DB_NAME_PAGE_TITLE");
        titledDBPane = new TitledPane(new JLabel(titledDBPaneStr), panedbDetailLoc);

        // The global-name document drives SID suggestion, while key releases in the SID field
        // decide whether suggestion stays on.
        txtGDBName.getDocument().addDocumentListener(this);
        txtSID.addKeyListener(this);
        return titledDBPane;

    }

    /**
     * Built once and cached like the detail pane. The consolidation checkbox serves as the pane's
     * title, and all PDB controls start disabled until that checkbox is selected.
     */
    public TitledPane getCDBPane()
    {
        if (titledCDBPane != null)
        {
            return titledCDBPane;
        }

        JPanel panelCdb = new JPanel();
        panelCdb.setLayout(new GridBagLayout());

        String cdbCheckBoxStr = getUIResourceBundle().getString("ENABLE_DB_CONSOLIDATION");
        m_cdbCheckBox = new JCheckBox(cdbCheckBoxStr);

        String cdbDescStr = getUIResourceBundle().getString("DB_CONSOLIDATION_DESC");
        cdbDesc = new MultilineLabel(cdbDescStr);

        LayoutUtils.addComponent(cdbDesc, panelCdb, -1, -1, 0, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0);

        m_doNotCreatePDB = new JRadioButton(getUIResourceBundle().getString("DO_NOT_CREATE_PDB_LBL"));
        m_createPDBs = new JRadioButton(getUIResourceBundle().getString("CREATE_PDB_LBL"));

        LayoutUtils.addComponent(m_doNotCreatePDB, panelCdb, -1, -1, 0, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 25, 5, 5));
        LayoutUtils.addComponent(m_createPDBs, panelCdb, -1, -1, 0, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 25, 5, 5));

        // The spinner allows 1 to 9999 in steps of 1 and starts at 1, but doValidate rejects
        // counts above 252, so the spinner range alone doesn't keep the value valid.
        SpinnerModel pdbSpinModel = new SpinnerNumberModel(1, 1, 9999, 1);
        m_noOfPDB = new JSpinner(pdbSpinModel);
        m_lblNoOfPDB = new JLabel(getUIResourceBundle().getString("ADD_PDB_LBL"));
        m_lblNoOfPDB.setLabelFor(m_noOfPDB);
        m_pdbName = new JTextField();
        m_pdbNameDesc = new JLabel(getUIResourceBundle().getString("PDB_NAME_LBL"));
        m_pdbNameDesc.setLabelFor(m_pdbName);

        LayoutUtils.addComponent(m_lblNoOfPDB, panelCdb, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(
                5, 50, 5, 5));
        LayoutUtils.addComponent(m_noOfPDB, panelCdb, -1, -1, 0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, .5, 0.0);

        LayoutUtils.addComponent(m_pdbNameDesc, panelCdb, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(
                5, 50, 5, 5));
        LayoutUtils.addComponent(m_pdbName, panelCdb, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0);
        LayoutUtils.addComponent(Box.createGlue(), panelCdb, -1, -1, 0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0);

        LayoutUtils.addComponent(Box.createGlue(), panelCdb, -1, -1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.5, 1.0);
        titledCDBPane = new TitledPane(m_cdbCheckBox, panelCdb);

        // The group makes the two radio buttons mutually exclusive; both report selection changes
        // to itemStateChanged.
        ButtonGroup group = new ButtonGroup();
        group.add(m_doNotCreatePDB);
        group.add(m_createPDBs);
        m_doNotCreatePDB.addItemListener(this);
        m_createPDBs.addItemListener(this);


        // Only the labels, name field and spinner are disabled here; the radio buttons get their
        // enabled state from initializePage and itemStateChanged.
        m_pdbNameDesc.setEnabled(false);
        m_pdbName.setEnabled(false);
        m_lblNoOfPDB.setEnabled(false);
        m_noOfPDB.setEnabled(false);
        m_cdbCheckBox.addItemListener(this);
        // Spinner changes switch the name label between single-name and prefix wording in
        // stateChanged.
        m_noOfPDB.addChangeListener(this);


        return titledCDBPane;
    }

    // -------------- Document listener Methods ------------------

    public void changedUpdate(DocumentEvent e)
    {

    }

    /*
     * 
     * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
     */

    public void insertUpdate(DocumentEvent e)
    {
        // Typing into the global name regenerates the SID only while suggestion is on, so a SID
        // the user has typed is not overwritten.
        if (suggestSid)
        {
            updateSid();
        }
    }

    /**
     * Deleting characters from the global name is handled the same way as inserting them.
     */
    public void removeUpdate(DocumentEvent e)
    {
        if (suggestSid)
        {
            updateSid();
        }
    }

    // Suggests a SID from the alphanumeric characters of the database name
    private void updateSid()
    {
        String dbName = "";
        dbName = getDBNamefromDBEdit();
        String sid = txtSID.getText().trim();
        StringBuffer suggSID = new StringBuffer();

        // Truncation happens before filtering, so the result can be shorter than the limit. With a
        // limit of 8, the name "my_database1" (12 chars) is cut to "my_datab" and filtered to
        // "mydatab" (7 chars), while "orcl" from "orcl.example.com" passes through unchanged. When
        // the length equals the limit, the substring is the whole name.
        int len = dbName.length();
        if (len + 1 > getSidMaximumChar())
        {
            sid = dbName.substring(0, getSidMaximumChar());
        }
        else
        {
            sid = dbName;
        }
        for (int i = 0; i < sid.length(); i++)
        {
            if (Character.isLetterOrDigit(sid.charAt(i)))
            {
                suggSID.append(sid.charAt(i));
            }
        }
        sid = suggSID.toString();
        // Setting the text programmatically raises no key events, so suggestSid is not changed by
        // this call.
        txtSID.setText(sid);
    }

    /**
     * The limit depends only on host.isOPS(): 8 when it is true, 12 otherwise. Both platform
     * branches return the same values.
     */
    private int getSidMaximumChar()
    {
        Host host = getHost();
        if (OsUtilsBase.isWindows())
        {
            if (host.isOPS())
            {
                return 8;
            }
            return 12;
        }
        else // Other Platforms
        {
            if (host.isOPS())
            {
                return 8;
            }
            return 12;
        }
    }

    // ------------- Key Listener Methods ------------------
    /*
     * 
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    public void keyTyped(KeyEvent e)
    {
    }

    public void keyPressed(KeyEvent e)
    {
    }

    /**
     * Key releases in the SID field are what switch suggestion off and on.
     */
    public void keyReleased(KeyEvent e)
    {
        // Arrow keys only move the caret, so they must not change the suggestion state.
        if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT)
        {
            // do nothing if arrow keys presses
            return;
        }

        String sid = txtSID.getText().trim();

        // Any non-blank text the user leaves in the SID field turns suggestion off. Clearing the
        // field, even to just spaces, turns it back on, and the next global-name edit refills it.
        suggestSid = sid.equals("");

        // To enforce the sid length property
        if (!suggestSid)
        {
            if (sid.length() > getSidMaximumChar())
            {
                sid = sid.substring(0, getSidMaximumChar());
                txtSID.setText(sid);
            }
        }
    }

    // --------- Page Manager Nested Callbacks Implementation -------------------

    public void processInput(FlowContext flowContext)
    {
        Host host = getHost();
        CommonAttributes comnAttr = host.getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
        // The SID is not editable for this policy type, so derive it from the database name
        if (host.getPolicyType() == 1)
        {
            updateSid();
        }

        CommonAttributes commAttr = host.getCommonAttributes();
        commAttr.setGDBName(txtGDBName.getText());
        commAttr.setSID(txtSID.getText());
        commAttr.setEMCentralMode(false);
        ConfigContext context = host.getConfigContext();
        // A source DatabaseInfo is created on demand so the setters that follow always have a
        // target. An existing one is reused and updated in place.
        if (context.getSourceDbInfo() == null)
        {
            DatabaseInfo dbInfo = new DatabaseInfo(context.getOracleHome(), 0,null);
            context.setSourceDbInfo(dbInfo);
        }

        // The SID is read back from CommonAttributes after setSID above, so moving these lines
        // above it would store a stale SID.
        context.getSourceDbInfo().setDbSid(host.getCommonAttributes().getSID());
        context.getSourceDbInfo().setDbUniqueName(host.getCommonAttributes().getDBUniqueName());

        context.getSourceDbInfo().setDBDomain(host.getCommonAttributes().getDBDomain());

        context.getSourceDbInfo().setDBName(host.getCommonAttributes().getDBName());

        context.getSourceDbInfo().setDBType("RAC");
 
        context.setConfigType(host.getDataBaseType());
        int policyType = host.getPolicyType();

        // set context to servicecentric

        if (policyType == 1)
        {
            context.getSourceDbInfo().setServiceCentric(true);
        }

        // Database type 2 is the one for which onSetActive shows the service-name field. Only then
        // is that field stored, in both the OPS attributes and the source info.
        if (host.getDataBaseType() == 2)
        {
            comnAttr.getOPSAttributes().setRACOneServiceName(txtSrvName.getText());
            context.getSourceDbInfo().setRacOneServiceName(txtSrvName.getText());

        }
        // The SID prefix takes the same text as the SID, including any value updateSid just
        // derived for policy type 1.
        opsAttr.setSidPrefix(txtSID.getText());
        commAttr.setEnableDBConsolidation(m_cdbCheckBox.isSelected());

        //set db consolidation attributes
        commAttr.setEnableDBConsolidation(m_cdbCheckBox.isSelected());
        // Example: consolidation on, "create" selected, spinner at 3 and name " sales " give name
        // "sales", count 3 and setPluggableDatabase("true", true, 3). With "do not create"
        // selected the bean gets an empty name and count 0, giving setPluggableDatabase("true",
        // true, 0).
        if (m_cdbCheckBox.isSelected())
        {
            PluggableDatabaseBean pdbBean = host.getDBStorageAtributes().getPluggableDatabaseBean();
            
            if (m_doNotCreatePDB.isSelected())
            {
                pdbBean.m_pdbDBName = "";
                pdbBean.m_iPDBCount = 0;
            }
            else
            {
                pdbBean.m_pdbDBName = m_pdbName.getText().trim();
                // The spinner value is converted through its text form; the spinner model keeps it
                // a whole number from 1 to 9999.
                pdbBean.m_iPDBCount = Integer.valueOf(m_noOfPDB.getValue().toString());

            }
            
            host.getInitParamAttributes().setPluggableDatabase("true",true, pdbBean.m_iPDBCount );           
        }
        else
        {
            // With consolidation off, the PluggableDatabaseBean is left as it was and only the
            // init parameter is switched off.
            host.getInitParamAttributes().setPluggableDatabase("false",false, 0 );  
        }
    }

    /**
     * Keeps the text before the first dot of the trimmed global name: "orcl.example.com" gives
     * "orcl", "orcl" gives "orcl", and ".example" gives an empty string.
     */
    private String getDBNamefromDBEdit()
    {
        String dbName = "";
        String gdbName = txtGDBName.getText().trim();
        int index = gdbName.indexOf(".");
        if (index > -1)
        {
            dbName = gdbName.substring(0, index);
        }
        else
        {
            dbName = gdbName;
        }
        return dbName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(ItemEvent event)
    {

        // The checkbox sets every PDB control, including both radio buttons, to its own state,
        // except that the name and count inputs are enabled only while "create PDBs" is selected.
        // The description always ends up enabled.
        if (event.getSource() == m_cdbCheckBox)
        {
            cdbDesc.setEnabled(true);
            m_pdbNameDesc.setEnabled(m_cdbCheckBox.isSelected());
            m_pdbName.setEnabled(m_cdbCheckBox.isSelected() && m_createPDBs.isSelected());
            m_lblNoOfPDB.setEnabled(m_cdbCheckBox.isSelected());
            m_noOfPDB.setEnabled(m_cdbCheckBox.isSelected() && m_createPDBs.isSelected());           
            m_doNotCreatePDB.setEnabled(m_cdbCheckBox.isSelected());
            m_createPDBs.setEnabled(m_cdbCheckBox.isSelected());
           
        }
        // if user select Do Not Create Pluggable Database Radio Button
        if (event.getSource() == m_doNotCreatePDB && m_doNotCreatePDB.isSelected())
        {
            // Only the inputs are disabled; their labels keep their current enabled state.
            m_pdbName.setEnabled(false);
            m_noOfPDB.setEnabled(false);
        }
        // if user select CreatePluggable Database Radio Button
        if (event.getSource() == m_createPDBs && m_createPDBs.isSelected())
        {
            // Name and count are enabled only while the create button is both selected and
            // enabled, which also requires the checkbox to be on.
            m_pdbName.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
            m_noOfPDB.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
        }                  
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent
     * )
     */
    public void stateChanged(ChangeEvent event)
    {
        // A count of 1 asks for a single PDB name, and any larger count asks for a name prefix.
        // The active-help key is re-registered to match, so with the spinner at 2 the field shows
        // the prefix label and prefix help.
        if (event.getSource() == m_noOfPDB)
        {
            int pdbNumbers = Integer.valueOf(m_noOfPDB.getValue().toString());
            if (pdbNumbers == 1)
            {
                m_pdbNameDesc.setText(getUIResourceBundle().getString("PDB_NAME_LBL"));
                ActiveHelpManager.registerComponent(m_pdbName, "TypicalDatabaseConfPage.m_pdbName");
            }
            else
            {
                m_pdbNameDesc.setText(getUIResourceBundle().getString("PDB_NAMKE_PREFIX"));
                ActiveHelpManager.registerComponent(m_pdbName, "DatabaseNamePage.m_pdbPrefix");
            }
        }
    }

    /**
     * The checkbox is preset from the storage attributes' PDB list only when mode 128 is set;
     * otherwise its current state is kept. The create option is then selected each time, and the
     * enabled states of the radio buttons, name and count are brought in line with the checkbox.
     */
    public void initializePage()
    {
        Host host = getHost();
        if (host.isModeSet(128))
        {
            if (host.getDBStorageAtributes().m_pdbBeanList.size() > 0)
            {
                m_cdbCheckBox.setSelected(true);
            }
            else
            {
                m_cdbCheckBox.setSelected(false);
            }
        }
        // Selecting this button fires itemStateChanged, which may enable name and count before the
        // lines below settle them again.
        m_createPDBs.setSelected(true);
        m_doNotCreatePDB.setEnabled(m_cdbCheckBox.isSelected());
        m_createPDBs.setEnabled(m_cdbCheckBox.isSelected());
        txtGDBName.requestDefaultFocus();
        m_pdbName.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
        m_noOfPDB.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());

    }

    /**
     * Add ActiveHelp
     * 
     */
    public void addActiveHelp()
    {
        ActiveHelpManager.registerComponent(txtGDBName, "TypicalDatabaseConfPage.txtGDBName");
        ActiveHelpManager.registerComponent(txtSID, "DatabaseNamePage.txtSID");
        ActiveHelpManager.registerComponent(txtSrvName, "DatabaseNamePageRAC.txtSrvName");
        ActiveHelpManager.registerComponent(m_cdbCheckBox, "DatabaseNamePage.m_cdbCheckBox");
        ActiveHelpManager.registerComponent(m_noOfPDB, "DatabaseNamePage.m_noOfPDB");
        ActiveHelpManager.registerComponent(m_pdbName, "TypicalDatabaseConfPage.m_pdbName");
        ActiveHelpManager.registerComponent(m_createPDBs, "DatabaseNamePage.m_createPDBs");
        ActiveHelpManager.registerComponent(m_doNotCreatePDB, "DatabaseNamePage.m_doNotCreatePDB");

    }

    public void registerInlineValidator()
    {

        // The validator is named by class and method strings, so renaming DBIdentifierValidator or
        // validateSID is not caught when compiling.
        registerWithInlineValidator("oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator", "validateSID", txtSID);
    }

    /**
     * Problems are added to the validation status messages instead of being thrown, so all checks
     * below run and each can add its own message.
     */
    public void doValidate(FlowContext flowContext)
    {
        if (getHost().getDataBaseType() == 2)
        {
            // For type 2 the source info is marked RAC One and given the service name held in the
            // OPS attributes, which processInput fills from the service-name field.
            getHost().getConfigContext().getSourceDbInfo().setRacOne(true);
            getHost().getConfigContext().getSourceDbInfo().setRacOneServiceName(
                    getHost().getCommonAttributes().getOPSAttributes().getRACOneServiceName());
        }
        validateDBIdentification();

        // The PDB checks apply only when the template is not a container template; for a container
        // template onSetActive hides these controls.
        if (!getHost().getTemplateManager().isTemplateCDB())
        {
            // CreatePDB validation
            DBIdentifierValidator dbiValidator = new DBIdentifierValidator();
            try
            {
                dbiValidator.validatePDBName();
            }
            catch (ValidationException e)
            {
                getValidationStatusMessages().add(new ValidationStatusMessage(e.getMessage()));
            }

            int pdbNumbers = Integer.valueOf(m_noOfPDB.getValue().toString());
            // The spinner allows up to 9999, so 253 to 9999 reach this check. A value of 300 with
            // PDB creation chosen, for example, adds the message with the bounds 1 and 252.
            if (m_cdbCheckBox.isSelected() && m_createPDBs.isSelected() && (pdbNumbers > 252 || pdbNumbers < 1))
            {
                ResourceBundle m_msgBundle = BackendResource.getBackendResource().getMessageResource();
                String msg = MessageFormat.format(m_msgBundle.getString("PDB_NUMBER_MAX_LIMIT"), 1,
                        252);
                getValidationStatusMessages().add(new ValidationStatusMessage(msg));
            }
            // CreatePDB validation ends
        }

    }

    public void validateDBIdentification()
    {
        ConfigContext config = getHost().getConfigContext();
        DBIdentificationCheck dbIdCheck = new DBIdentificationCheck();
        ValidationResultSet rs = dbIdCheck.validate(config);
        if (rs.getStatus() != "SUCCESS")
        {
            // Only the first message of a failing check is shown; any further messages in the
            // result set are dropped.
            ArrayList errMsgs = rs.getValidationMsgs();
            ValidationMessage vm = (ValidationMessage) errMsgs.get(0);
            validationStatusMessages.add(new ValidationStatusMessage(vm.getMessage()));
        }
    }

    /**
     * Visibility depends on database type first. Types 2 and 1 differ only in showing or hiding
     * the service name. Any other type shows the SID, hides the service name and returns early,
     * skipping the policy, CDB and license handling below.
     */
    public void onSetActive()
    {
        Host host = getHost();

        if (host.getDataBaseType() == 2)
        {
            txtSrvName.setVisible(true);
            lblSrvName.setVisible(true);

        }
        else
        {
            if (host.getDataBaseType() == 1)
            {
                txtSrvName.setVisible(false);
                lblSrvName.setVisible(false);
            }
            else
            {
                txtSID.setVisible(true);
                lblSID.setVisible(true);
                txtSrvName.setVisible(false);
                lblSrvName.setVisible(false);
                return;

            }
        }

        // in policy managed mode, sid can be neglected
        Trace.out("host Admin/Policy type" + host.getPolicyType());
        // Policy type 0 shows the SID. Other policy types hide it, and for type 1 processInput
        // derives it from the global name.
        if (host.getPolicyType() == 0)
        {
            txtSID.setVisible(true);
            lblSID.setVisible(true);
        }
        else
        {
            txtSID.setVisible(false);
            lblSID.setVisible(false);
        }

        // A container template forces consolidation on and locks it, hiding the PDB choices. With
        // mode 128 and no install template it is forced off and locked. Otherwise the checkbox
        // follows the stored consolidation setting and the PDB controls are shown.
        if (getHost().getTemplateManager().isTemplateCDB())
        {
            m_cdbCheckBox.setSelected(true);
            m_cdbCheckBox.setEnabled(false);
            cdbDesc.setEnabled(true);
            
            m_noOfPDB.setVisible(false);
            m_pdbName.setVisible(false);
            m_createPDBs.setVisible(false);
            m_doNotCreatePDB.setVisible(false);
            m_lblNoOfPDB.setVisible(false);
            m_pdbNameDesc.setVisible(false);

            
        }
        else if (getHost().isModeSet(128) && !getHost().getTemplateManager().isInstallTemplate())
        {
            m_cdbCheckBox.setSelected(false);
            m_cdbCheckBox.setEnabled(false);
            cdbDesc.setEnabled(false);

            m_noOfPDB.setVisible(false);
            m_pdbName.setVisible(false);
            m_createPDBs.setVisible(false);
            m_doNotCreatePDB.setVisible(false);
            m_lblNoOfPDB.setVisible(false);
            m_pdbNameDesc.setVisible(false);
        }
        else
        {
            m_cdbCheckBox.setEnabled(true);
            m_cdbCheckBox.setSelected(getHost().getCommonAttributes().isEnableDBConsolidation());
            cdbDesc.setEnabled(true);

            m_noOfPDB.setVisible(true);
            m_pdbName.setVisible(true);
            m_createPDBs.setVisible(true);
            m_doNotCreatePDB.setVisible(true);
            m_lblNoOfPDB.setVisible(true);
            m_pdbNameDesc.setVisible(true);
        }

        boolean hasEELicense = getHost().getCommonAttributes().getOracleHomeObject().hasEELicense();
        Trace.out("hasEELicence: "+hasEELicense);
        // Without the license the count spinner and its label are hidden, so any PDB count comes
        // from the spinner's current value, which is 1 unless it was changed earlier. The create
        // option also gets its alternative label and help key.
        if (!hasEELicense)
        {
            m_noOfPDB.setVisible(false);
            m_lblNoOfPDB.setVisible(false);
            
            m_createPDBs.setText(getUIResourceBundle().getString("CREATE_PDB_LBL_SE"));
            ActiveHelpManager.registerComponent(m_createPDBs, "DatabaseNamePage.m_createPDBs_SE");
        }
    }

    public void onNext(FlowContext flowContext)
    {
        if (getHost().isModeSet(1))
        {
            // mark the database options page for re-initialization
            CommonDO commonDO = flowContext.getBean(CommonDO.class);
            // The key has the form Class.toString() produces for the options page, "class "
            // followed by the full class name. Renaming or moving that class without updating this
            // string would leave the flag set under a stale key.
            commonDO.initNeeded.put("class oracle.sysman.assistants.dbca.wizard.view.DBOptionsPage", true);
        }
    }
}
