/*
 * Lets the user choose where database files and recovery-area files go (an ASM diskgroup or a file
 * system), whether to use OMF, the recovery area size and unit, and archive mode. onCreate builds
 * the two titled panes and wires the buttons. initializePage detaches the item listeners, seeds
 * the controls from command-line arguments, init parameters and the current template, then
 * reattaches the listeners. While the page is shown, itemStateChanged swaps remembered ASM and
 * file-system paths and may start default loads that report back through
 * updateComponentAfterBackendLoad or cleanupTimeOutInterrupt. doValidate writes the choices into
 * the host's init parameters and storage attributes, then checks space.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.util.WindowUtils;
import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.UIHost;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.commonui.DiskGroupSelectionDialog;
import oracle.sysman.assistants.util.commonui.MultiplexOMFLocationsDialog;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import oracle.sysman.assistants.util.wizard.MnemonicDialog;

/**
 * This page specifies database area and recovery area page.
 */
@ViewDef(id = "dbArea")

public class DatabaseAreaPage extends DBCAWizardPanel implements
        ItemListener, ActionListener {
    // GUI variables

    private TitledPane dbAreaTitlePane;

    private TitledPane recoveryAreaTitlePane;

    private JPanel btnPane;

    //Variables for labels
    private JLabel lblStorageType;

    private JLabel lblFRAStorageType;

    private JLabel lblCommLocation;

    private JLabel lblFRALoc;

    private JLabel lblFRASize;

    private JLabel lblComonAreaTitle;

    private JLabel lblRecoveryAreaTitle;

    // Variables for text Boxes and Combo Boxes
    private JComboBox cbxStorageType;

    private JComboBox cbxFRAStorageType;

    private JRadioButton m_templateLocationsChkBox;

    private JRadioButton m_databaseDestChkBox;

    private JPanel paneCommonLoc;

    private JPanel paneFRALoc;

    private JTextField m_dbCreateFileDestEdit;

    private JTextField m_dbRecoveryFileDestEdit;

    private JCheckBox m_recoveryAreaChkBox;

    private JCheckBox m_enableArchiveChkBox;

    private JCheckBox m_omfChkBox;

    private JButton btnEditArcMode;

    private JButton btnDBArea;

    private JButton btnFRAArea;

    private JButton btnMultiplex;

    private JButton btnFileLocVar;

    private JSpinner m_dbRecoveryFileSizeEdit;

    private JComboBox m_dbRecoveryFileSizeUnitChoice;

    /**
     * True while the database-area combo shows the ASM entry as far as this page has acted on it;
     * itemStateChanged compares against it so that only a real change of storage kind swaps the
     * text field contents.
     */
    private boolean m_asmSelected = false;

    /**
     * Recovery-area counterpart of m_asmSelected, kept separately because the two combos can hold
     * different storage kinds.
     */
    private boolean m_fra_asmSelected = false;

    /**
     * File-system text of the database-area field, saved when switching to ASM and restored when
     * switching back; setStorageLocation resets it to empty, which makes the next switch load a
     * default instead.
     */
    private String m_prevDataLoc = "";

    /**
     * Diskgroup text of the database-area field, saved when switching to the file system and
     * restored when switching back to ASM.
     */
    private String m_prevASMDataLoc = "";

    /**
     * Recovery-area file-system text, saved and restored by the recovery combo handler just as
     * m_prevDataLoc is for the database area.
     */
    private String m_fra_prevDataLoc = "";

    /**
     * Recovery-area diskgroup text, saved and restored by the recovery combo handler.
     */
    private String m_fra_prevASMDataLoc = "";

    /** are ASM credentials needed? */
    private boolean m_needASMCreds = true;

    /** the list of confirmed diskgroups */
    private ArrayList m_confirmedDG = new ArrayList();

    /** default diskgroup for db create file dest */
    private String m_defaultASMStorage = null;

    /** default diskgroup for db recovery area dest */
    private String m_defaultASMFra = null;

    /** default FS location for db create file dest */
    private String m_defaultCFSStorage = null;

    /** default FS location for recovery area dest */
    private String m_defaultCFSFra = null;

    /**
     * Localized label of the file-system entry in both storage combos; code decides the storage
     * kind by comparing the selected item with this label, so it must be read before the combos
     * are built.
     */
    private String m_fileSystem;

    /**
     * Localized label of the ASM entry; it is always the first item of both combos, so a freshly
     * built combo starts with ASM selected.
     */
    private String m_asm;

    /**
     * Set only on cluster hosts while the panes are built. There, false means the file-system
     * entry was never added to either combo. It stays false on single instance, which is why later
     * guards test that the host is not a cluster or has this licence.
     */
    private boolean hasEELicense;

    private boolean m_asmNotRunningConfirmed = false;

    /**
     * Control file paths captured by setFRALocation in control-file-list order; element 0 is where
     * control files are moved back to when the recovery area is switched off.
     */
    private String[] m_originalCtlPaths;

    /**
     * True when seeding found the recovery area enabled by the command line or by
     * db_recovery_file_dest; processRecoveryArea compares it with the check box to detect that the
     * user turned the area off.
     */
    private boolean m_originalFRAState;

    /**
     * Recovery area path found at seeding; processRecoveryArea moves control files away from it,
     * then replaces it with the new path so the move is not repeated.
     */
    private String m_originalFRAArea;

    /**
     * Cleared by cleanupTimeOutInterrupt after a default load times out; every code path that
     * would load a default checks it, and nothing in this class sets it back to true.
     */
    private boolean m_loadDefault = true;

    /**
     * Default message timeout for loading default storage locations.
     */
    public static final int DEFAULT_STORAGE_LOAD_TIMEOUT = 120;

    /**
     * Called when this panel is created.
     */
    public void onCreate() {
        // Both titled panes and the button row are stacked in one grid, with glue in the last row
        // soaking up extra space.
        setLayout(new GridBagLayout());

        // The two storage labels are needed by both pane builders below, which put them into their
        // combos.
        m_fileSystem = getUIResourceBundle().getString("FILE_SYSTEM");
        m_asm = getUIResourceBundle().getString("ORACLE_STORAGE_MANAGER");

        // Common Location Pane
        String lblComonAreaTitleStr = getUIResourceBundle().getString(
                "DATABASE_FILES");
        lblComonAreaTitle = new JLabel(lblComonAreaTitleStr);
        // Building the panes also creates every control that the listener methods and initialize
        // later touch, so onCreate must run before initializePage.
        paneCommonLoc = getCommonLocationPane();
        dbAreaTitlePane = new TitledPane();
        dbAreaTitlePane.setLayout(new GridBagLayout());
        dbAreaTitlePane.setTitle(lblComonAreaTitle);
        dbAreaTitlePane.setContent(paneCommonLoc);

        // Recovery Location Pane
        String lblRecoveryAreaTitleStr = getUIResourceBundle().getString(
                "RECOVERY_RELATED_FILES");
        lblRecoveryAreaTitle = new JLabel(lblRecoveryAreaTitleStr);
        paneFRALoc = getFRALocationPane();
        recoveryAreaTitlePane = new TitledPane(lblRecoveryAreaTitle, paneFRALoc);

        // Database files pane on row 0 and recovery pane on row 1, each spanning two columns.
        LayoutUtils.addComponent(dbAreaTitlePane, this, 0, 0, 2, 1, 1,
                GridBagConstraints.NORTHWEST, 0.0, 0.0);
        LayoutUtils.addComponent(recoveryAreaTitlePane, this, 0, 1, 2, 1, 1,
                GridBagConstraints.NORTHWEST, 0.0, 0.0);

        btnPane = getButtonPanel();
        // The Variables button sits in column 1 of row 2, anchored to the north-east.
        LayoutUtils.addComponent(btnPane, this, 1, 2, 1, 1, 0,
                GridBagConstraints.NORTHEAST, 0.25, 0.0);
        // The glue has weights 1.0 in both directions, so the panes stay packed at the top-left
        // when the page grows.
        LayoutUtils.addComponent(Box.createGlue(), this, 0, 3, 1, 1, 0,
                GridBagConstraints.NORTHWEST, 1.0, 1.0);

        // Only action listeners are attached here; item listeners are attached by initializePage
        // after seeding, so programmatic selections made while seeding run no handlers.
        btnFileLocVar.addActionListener(this);
        btnDBArea.addActionListener(this);
        btnFRAArea.addActionListener(this);
    }

    private JPanel getButtonPanel() {
        // Holds only the Variables button, which actionPerformed answers by opening a
        // VariablesDialog.
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());

        String btnFileLocVarStr = getUIResourceBundle().getString(
                "VARIABLES_BUTTON");
        btnFileLocVar = new JButton(btnFileLocVarStr);

        LayoutUtils.addComponent(btnFileLocVar, buttonPanel, 1, 0, 1, 1, 2,
                GridBagConstraints.NORTHEAST, 0.5, 0.0, new Insets(0, 5, 5, 5));
        return buttonPanel;
    }

    private JPanel getFRALocationPane() {
        // Builds the recovery-area controls: storage combo, enable check box, destination field
        // with browse button, size spinner with unit combo, and the archive-mode check box with
        // its edit button.
        JPanel fraLocationPane = new JPanel();
        fraLocationPane.setLayout(new GridBagLayout());
        String lblFRAStorageTypeStr = getUIResourceBundle().getString(
                "STORAGE_TYPE");
        lblFRAStorageType = new JLabel(lblFRAStorageTypeStr);

        // The combo always offers ASM. The file system is added for single instance, or for a
        // cluster with the licence. Otherwise the host storage type is set to 1, the value this
        // page also sets whenever ASM is picked.
        Host host = getHost();
        Vector fs = new Vector();
        fs.add(m_asm);
        if (host.isOPS()) {
            this.hasEELicense = host.getCommonAttributes().getOracleHomeObject().hasEELicense();

            if (this.hasEELicense) {
                fs.add(m_fileSystem);
            } else {
                // Cluster configuration needs to use ASM for storage.
                host.setStorageType(1);
            }
        } else {
            // Single instance
            fs.add(m_fileSystem);
        }
        cbxFRAStorageType = new JComboBox(fs);

        lblFRAStorageType.setLabelFor(cbxFRAStorageType);
        LayoutUtils.addComponent(lblFRAStorageType, fraLocationPane, 0, 0, 1,
                1, 0, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5,
                        5, 0));
        LayoutUtils.addComponent(cbxFRAStorageType, fraLocationPane, 1, 0, 1,
                1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5,
                        5, 0));

        String cbUseFRAStr = getUIResourceBundle().getString(
                "RECOVERY_AREA_OPTION");
        m_recoveryAreaChkBox = new JCheckBox(cbUseFRAStr);
        LayoutUtils.addComponent(m_recoveryAreaChkBox, fraLocationPane, 0, 1,
                2, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0,
                        5, 5, 0));

        String lblFRALocStr = getUIResourceBundle().getString("RECOVERY_AREA");
        lblFRALoc = new JLabel(lblFRALocStr);
        m_dbRecoveryFileDestEdit = new JTextField();
        lblFRALoc.setLabelFor(m_dbRecoveryFileDestEdit);

        String lblFRASizeStr = getUIResourceBundle().getString(
                "RECOVERY_AREA_SIZE");
        lblFRASize = new JLabel(lblFRASizeStr);

        // create Spinner for the recovery area size
        SpinnerModel sgaSpinModel = new SpinnerNumberModel(Integer.valueOf(0),
                Integer.valueOf(0), null, Integer.valueOf(1));
        m_dbRecoveryFileSizeEdit = new JSpinner(sgaSpinModel);
        JSpinner.NumberEditor editor = new JSpinner.NumberEditor(
                m_dbRecoveryFileSizeEdit, "#");
        m_dbRecoveryFileSizeEdit.setEditor(editor);

        lblFRASize.setLabelFor(m_dbRecoveryFileSizeEdit);

        String btnFRAAreaStr = getUIResourceBundle().getString("BROWSE_BTN");
        btnFRAArea = new JButton(btnFRAAreaStr);

        LayoutUtils.addComponent(lblFRALoc, fraLocationPane, 0, 2, 1, 1, 0,
                GridBagConstraints.NORTHWEST, 0.5, 0.0,
                new Insets(0, 25, 5, 0));
        LayoutUtils.addComponent(m_dbRecoveryFileDestEdit, fraLocationPane, 1,
                2, 1, 1, 2, GridBagConstraints.NORTHWEST, 2.0, 0.0,
                new Insets(0, 5, 5, 0));
        LayoutUtils.addComponent(btnFRAArea, fraLocationPane, 2, 2, 1, 1, 2,
                GridBagConstraints.NORTHWEST, 0.5, 0.0, new Insets(0, 5, 5, 0));

        LayoutUtils.addComponent(lblFRASize, fraLocationPane, 0, 3, 1, 1, 0,
                GridBagConstraints.NORTHWEST, 0.5, 0.0,
                new Insets(0, 25, 5, 0));
        LayoutUtils.addComponent(m_dbRecoveryFileSizeEdit, fraLocationPane, 1,
                3, 1, 1, 2, GridBagConstraints.NORTHWEST, 2.0, 0.0,
                new Insets(0, 5, 5, 0));

        // Entry order matters: setFRALocation selects index 0, expecting the megabytes entry added
        // first, while onRecoveryAreaChanged maps units by label text rather than index.
        m_dbRecoveryFileSizeUnitChoice = new JComboBox();
        m_dbRecoveryFileSizeUnitChoice.addItem(getUIResourceBundle().getString(
                "M_BYTES"));
        m_dbRecoveryFileSizeUnitChoice.addItem(getUIResourceBundle().getString(
                "G_BYTES"));
        m_dbRecoveryFileSizeUnitChoice.addItem(getUIResourceBundle().getString(
                "K_BYTES"));
        m_dbRecoveryFileSizeUnitChoice.addItem(getUIResourceBundle().getString(
                "BYTES"));
        // This listener is also added by addDBAreaItemListeners; since removeDBAreaItemListeners
        // removes one registration before that, initializePage leaves a single registration in
        // place.
        m_dbRecoveryFileSizeUnitChoice.addItemListener(this);
        LayoutUtils.addComponent(m_dbRecoveryFileSizeUnitChoice,
                fraLocationPane, 2, 3, 1, 1, 0,
                GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 5, 5, 0));

        String cbEnableArchStr = getUIResourceBundle().getString(
                "ENABLE_ARCHIVE_MODE");
        m_enableArchiveChkBox = new JCheckBox(cbEnableArchStr);

        String btnEditArcModeStr = getUIResourceBundle().getString(
                "EDIT_ARCHIVE_PARAMS_TITLE");
        btnEditArcMode = new JButton(btnEditArcModeStr);
        // setFRALocation enables this button only when archive mode is already on, and the archive
        // check box handler toggles it afterwards.
        btnEditArcMode.addActionListener(this);

        LayoutUtils.addComponent(m_enableArchiveChkBox, fraLocationPane, 0, 4,
                1, 1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0,
                        5, 5, 0));
        LayoutUtils.addComponent(btnEditArcMode, fraLocationPane, 1, 4, 1, 1,
                0, GridBagConstraints.NORTHWEST, 1.0, 0.0,
                new Insets(0, 5, 5, 0));
        return fraLocationPane;
    }

    /**
     * Initializes Common Location Panel
     *
     */
    private JPanel getCommonLocationPane() {

        // Builds the database-files controls: storage combo, the template and database-area
        // radios, destination field with browse button, the OMF check box and the redo multiplex
        // button.
        Trace.out("Inside getCommonLocationPane");
        JPanel commonLocationPane = new JPanel();
        commonLocationPane.setLayout(new GridBagLayout());

        String lblStorageTypeStr = getUIResourceBundle().getString(
                "STORAGE_TYPE");
        lblStorageType = new JLabel(lblStorageTypeStr);
        Host host = getHost();

        // The same licence rule as the recovery pane applies: on an unlicensed cluster only ASM is
        // offered, and the host storage type is set to 1.
        Vector fs = new Vector();
        fs.add(m_asm);
        if (host.isOPS()) {
        	this.hasEELicense = host.getCommonAttributes().getOracleHomeObject().hasEELicense();

        	if (this.hasEELicense) {
        		fs.add(m_fileSystem);
        	} else {
        		// Cluster configuration needs to use ASM for storage.
				host.setStorageType(1);
			}

        } else {
            // Single instance
            fs.add(m_fileSystem);
        }

        cbxStorageType = new JComboBox(fs);

        lblStorageType.setLabelFor(cbxStorageType);
        LayoutUtils.addComponent(lblStorageType, commonLocationPane, 0, 0, 1,
                1, 0, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5,
                        5, 0));
        LayoutUtils.addComponent(cbxStorageType, commonLocationPane, 1, 0, 1,
                1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5,
                        5, 0));

        String rbTempLocStr = getUIResourceBundle().getString(
                "TEMPALTE_LOCATIONS_OPTION");
        // The template-locations radio starts selected; setStorageLocation may later select the
        // database-area radio or disable this one.
        m_templateLocationsChkBox = new JRadioButton(rbTempLocStr, true);

        String rbCommonLocStr = getUIResourceBundle().getString(
                "DATABASE_AREA_OPTION");
        m_databaseDestChkBox = new JRadioButton(rbCommonLocStr);

        LayoutUtils.addComponent(m_templateLocationsChkBox, commonLocationPane,
                0, 1, 2, 1, 1, GridBagConstraints.NORTHWEST, 0.0, 0.0,
                new Insets(0, 5, 5, 0));
        LayoutUtils.addComponent(m_databaseDestChkBox, commonLocationPane, 0,
                2, 2, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(
                        0, 5, 5, 0));

        String lblCommLocationStr = getUIResourceBundle().getString(
                "DATABASE_AREA_TITLE");
        lblCommLocation = new JLabel(lblCommLocationStr);
        m_dbCreateFileDestEdit = new JTextField();
        lblCommLocation.setLabelFor(m_dbCreateFileDestEdit);

        String btnDBAreaStr = getUIResourceBundle().getString("BROWSE_BTN");
        btnDBArea = new JButton(btnDBAreaStr);

        LayoutUtils
                .addComponent(lblCommLocation, commonLocationPane, 0, 3, 1, 1,
                        0, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(
                                0, 25, 5, 0));
        LayoutUtils.addComponent(m_dbCreateFileDestEdit, commonLocationPane, 1,
                3, 1, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0,
                new Insets(0, 5, 5, 0));
        LayoutUtils.addComponent(btnDBArea, commonLocationPane, 2, 3, 1, 1, 2,
                GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 5, 5, 0));

        String cbUseOMFStr = getUIResourceBundle().getString("USE_OMF");
        m_omfChkBox = new JCheckBox(cbUseOMFStr);
        LayoutUtils.addComponent(m_omfChkBox, commonLocationPane, 0, 4, 1, 1,
                1, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 25,
                        5, 0));

        String btnMultiplexStr = getUIResourceBundle().getString(
                "MULTIPLEX_REDO");
        btnMultiplex = new JButton(btnMultiplexStr);
        // Opens the multiplex dialog; initialize and the OMF handler keep it enabled only while
        // OMF is checked.
        btnMultiplex.addActionListener(this);
        LayoutUtils.addComponent(btnMultiplex, commonLocationPane, 1, 4, 1, 1,
                0, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 5, 5,
                        0));

        // The group makes the radios exclusive, so selecting one deselects the other and, once
        // listeners are attached, fires item events on both.
        ButtonGroup group = new ButtonGroup();
        group.add(m_templateLocationsChkBox);
        group.add(m_databaseDestChkBox);
        return commonLocationPane;
    }

    // Adding Item Listener to Database Area and Recovery Area
    private void addDBAreaItemListeners() {
        // Attaches this page to every control that itemStateChanged handles; called only after
        // seeding by initializePage.
        m_dbRecoveryFileSizeUnitChoice.addItemListener(this);
        m_databaseDestChkBox.addItemListener(this);
        m_templateLocationsChkBox.addItemListener(this);
        m_recoveryAreaChkBox.addItemListener(this);
        cbxStorageType.addItemListener(this);
        cbxFRAStorageType.addItemListener(this);
        m_enableArchiveChkBox.addItemListener(this);
        m_omfChkBox.addItemListener(this);
    }

    // Removing Item Listener from Database area and Recovery Area
    private void removeDBAreaItemListeners() {
        // Detached before seeding so that setSelected and setSelectedItem calls in
        // setStorageLocation and setFRALocation don't load defaults or rewrite init parameters
        // through the handlers.
        m_dbRecoveryFileSizeUnitChoice.removeItemListener(this);
        m_databaseDestChkBox.removeItemListener(this);
        m_templateLocationsChkBox.removeItemListener(this);
        m_recoveryAreaChkBox.removeItemListener(this);
        cbxStorageType.removeItemListener(this);
        cbxFRAStorageType.removeItemListener(this);
        m_enableArchiveChkBox.removeItemListener(this);
        m_omfChkBox.removeItemListener(this);
    }

    /**
     * Initializes user interaction on the panel.
     */

	public void initialize() {
        Trace.out("Inside initialize");

        // Database area is seeded before the recovery area; both read the licence flag set while
        // the panes were built.
        setStorageLocation();

        setFRALocation();
        // Enablement is recomputed from the final radio state because the radio handler, which
        // normally does this, is detached while seeding.
        m_dbCreateFileDestEdit.setEnabled(m_databaseDestChkBox.isSelected());
        btnDBArea.setEnabled(m_databaseDestChkBox.isSelected());
        m_omfChkBox.setEnabled(m_databaseDestChkBox.isSelected());
        btnMultiplex.setEnabled(m_omfChkBox.isSelected());

    }

    /**
     * Loads user editable inputs from memory.
     */
    public void setStorageLocation() {

        // Resets per-visit memory; null default caches make loadDefaultStorage fetch again instead
        // of reusing old values.
        m_asmSelected = false;
        m_prevDataLoc = "";
        m_prevASMDataLoc = "";
        m_needASMCreds = true;
        m_defaultASMStorage = null;
        m_defaultASMFra = null;
        m_defaultCFSStorage = null;
        m_defaultCFSFra = null;

        m_dbCreateFileDestEdit.setText("");
        m_dbCreateFileDestEdit.setText("");

        // Diskgroups confirmed in an earlier visit are forgotten.
        m_confirmedDG.clear();

        Host host = getHost();

        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
        DBParameter param = initParamAttrib
                .getDBParameter("db_create_file_dest");

        // Sources are tried in order: command-line datafile destination, an included
        // db_create_file_dest, the template location on single instance, a cluster already set to
        // storage type 1, a verified cluster template location, and a fallback. A leading "+"
        // marks a diskgroup in each. Example: a command-line "+DATA" selects the database-area
        // radio, shows "+DATA", sets storage type 1 and picks the ASM entry.
        if (host.getCommandLineArguments().m_datafileDest != null
                && !host.getCommandLineArguments().m_datafileDest.equals("")) {
            Trace.out("command Line dataFileDest is set");

            m_databaseDestChkBox.setSelected(true);
            m_dbCreateFileDestEdit.setText(host.getCommandLineArguments().m_datafileDest);

            m_databaseDestChkBox.setSelected(true);

            if (host.getCommandLineArguments().m_datafileDest.trim()
                    .startsWith("+")) {
                host.setStorageType(1);
                m_asmSelected = true;
                cbxStorageType.setSelectedItem(m_asm);
            }
        } else if (param.isInclude()) {
            Trace.out("DB_CREATE_FILE_DEST is set");

            m_databaseDestChkBox.setSelected(true);
            m_dbCreateFileDestEdit.setText(param.getStringValue());
            m_omfChkBox.setSelected(true);

            if (param.getStringValue() != null
                    && param.getStringValue().trim().startsWith("+")) {
                host.setStorageType(1);
                m_asmSelected = true;
                cbxStorageType.setSelectedItem(m_asm);

                m_databaseDestChkBox.setSelected(true);
            }
        }

        else if (!host.isOPS()) {
            m_templateLocationsChkBox.setEnabled(true);
            m_templateLocationsChkBox.setSelected(true);
            String datafileStorage = getDefaultTemplateLocation();
            if (datafileStorage.startsWith("+")) {
                host.setStorageType(1);
                m_asmSelected = true;
                cbxStorageType.setSelectedItem(m_asm);
            } else {
                cbxStorageType.setSelectedItem(m_fileSystem);
            }
        }

        else if (host.getStorageType() == 1) {
            m_asmSelected = true;
            String datafileStorage = getDefaultTemplateLocation();
            if (datafileStorage.startsWith("+")) {
                m_templateLocationsChkBox.setEnabled(true);
                m_templateLocationsChkBox.setSelected(true);
            } else {
                m_templateLocationsChkBox.setEnabled(false);
                m_templateLocationsChkBox.setSelected(false);
                m_databaseDestChkBox.setSelected(true);
                loadDefaultStorage(m_dbCreateFileDestEdit, false);

                m_omfChkBox.setSelected(true);
            }

        }

        else if (verifyTemplateLocation()) {
            m_templateLocationsChkBox.setEnabled(true);
            m_templateLocationsChkBox.setSelected(true);
            String datafileStorage = getDefaultTemplateLocation();

            if (datafileStorage.startsWith("+")) {
                host.setStorageType(1);
                m_asmSelected = true;
                cbxStorageType.setSelectedItem(m_asm);
            } else if (this.hasEELicense) {
                // Set file system as storage type only if the install
                // supports EE
                cbxStorageType.setSelectedItem(m_fileSystem);
            }
        } else {
            Trace.out("Template location validation failed, disabling it.");
            m_templateLocationsChkBox.setSelected(false);
            m_databaseDestChkBox.setSelected(true);
            m_templateLocationsChkBox.setEnabled(false);

            if (validateASMUse(true)) {
                host.setStorageType(1);
                m_asmSelected = true;
                cbxStorageType.setSelectedItem(m_asm);
            } else if (this.hasEELicense) {
                // Set file system as storage type only if the install
                // supports EE
                cbxStorageType.setSelectedItem(m_fileSystem);
            }

            // A combo built from a non-empty list starts on its first item, ASM, so when neither
            // branch above changed it the page still shows ASM and the flags are aligned with that
            // here.
            if (cbxStorageType.getSelectedItem().toString().equals(m_asm)) {
                host.setStorageType(1);
                m_asmSelected = true;
            }

            // Skipped after a timed-out load; the second argument is true for a file-system
            // default.
            if (m_loadDefault)
                loadDefaultStorage(m_dbCreateFileDestEdit, !m_asmSelected);

            // On ASM or a cluster, a DB-centric file-system install only keeps the database-area
            // radio; every other case checks OMF.
            if (m_asmSelected || host.isOPS()) {
                // Select the use OMF check-box also for filesystem
                // based install.
                if (!m_asmSelected && host.getIsDBCentric()) {
                    m_databaseDestChkBox.setSelected(true);
                } else {
                    m_omfChkBox.setSelected(true);
                }
            }
        }

        // The file-system entry exists exactly when the host is not a cluster or has the licence,
        // mirroring the pane builders, so this never selects an absent item.
        if (!m_asmSelected && (!host.isOPS() || this.hasEELicense)) {
            // set Storage type
            cbxStorageType.setSelectedItem(m_fileSystem);
        }

    }

    /**
     * Loads user editable inputs from memory.
     */
    public void setFRALocation() {

        // Resets recovery-area memory for this visit.
        m_fra_asmSelected = false;
        m_fra_prevDataLoc = "";
        m_fra_prevASMDataLoc = "";

        m_dbRecoveryFileDestEdit.setText("");

        Host host = getHost();

        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
        DBParameter param = initParamAttrib
                .getDBParameter("db_recovery_file_dest");

        // Control file paths are snapshotted before any move, so processRecoveryArea can put
        // control files back here if the recovery area is switched off.
        ControlFileBean attr = host.getDBStorageAtributes()
                .getControlFileAttribute();
        ArrayList imageList = attr.getcontrolFiles();
        m_originalCtlPaths = new String[imageList.size()];

        for (int m = 0; m < imageList.size(); m++) {
            ControlFile image = (ControlFile) (imageList.get(m));
            if (image.getName() != null && !image.getName().equals("")) {
                m_originalCtlPaths[m] = image.getPath();
            }
        }

        // Command-line recovery destination wins over db_recovery_file_dest; with neither, the
        // check box stays unchecked.
        String commandLineRecoveryArea = host.getCommandLineArguments().m_recoveryAreaDest;
        if (commandLineRecoveryArea != null
                && !commandLineRecoveryArea.equals("")) {
            Trace.out("command Line m_recoveryAreaDest is set");

            m_originalFRAState = true;
            m_originalFRAArea = commandLineRecoveryArea;
            m_recoveryAreaChkBox.setSelected(true);
            m_dbRecoveryFileDestEdit.setText(commandLineRecoveryArea);

            // A "+" prefix picks the ASM entry; otherwise the file system is picked, but only if
            // that entry exists in the combo.
            if (commandLineRecoveryArea.trim().startsWith("+")) {
                Trace.out("ASM being selected as part of m_recoveryAreaDest");
                m_fra_asmSelected = true;// select ASM for recovery area
                cbxFRAStorageType.setSelectedItem(m_asm);
            } else if (!host.isOPS() || this.hasEELicense) {
                Trace.out("FS being selected as part of m_recoveryAreaDest");
                m_fra_asmSelected = false; // select FS for recovery area
                cbxFRAStorageType.setSelectedItem(m_fileSystem);
            }
        } else if (param.isInclude()) {
            Trace.out("DB_RECOVERY_FILE_DEST is set");
            m_recoveryAreaChkBox.setSelected(true);

            m_originalFRAState = true;

            m_originalFRAArea = param.getStringValue();

            if (param.getStringValue() != null) {
                if (param.getStringValue().trim().startsWith("+")) {
                    Trace
                            .out("ASM being selected for FRA as part of DB_RECOVERY_FILE_DEST");
                    m_dbRecoveryFileDestEdit.setText(param.getStringValue());
                    cbxFRAStorageType.setSelectedItem(m_asm);
                    m_fra_asmSelected = true;
                } else {

                    // On a cluster a file-system destination is kept only if verifyLocation
                    // accepts it. Otherwise ASM is chosen when usable (checked silently), and in
                    // both cases a default location is loaded instead of the parameter.
                    if (host.isOPS()) {
                        if (verifyLocation(param.getStringValue())) {
                            Trace
                                    .out("FS being selected for FRA as part of DB_RECOVERY_FILE_DEST");
                            m_dbRecoveryFileDestEdit.setText(param.getStringValue());
                            m_fra_asmSelected = false;
                        } else {
                            if (validateASMUse(true)) {
                                Trace
                                        .out("ASM being selected for FRA as DB_RECOVERY_FILE_DEST is not shared and it is ASM env");
                                cbxFRAStorageType.setSelectedItem(m_asm);
                                m_fra_asmSelected = true;
                                if (m_loadDefault)
                                    loadDefaultStorage(m_dbRecoveryFileDestEdit, !m_fra_asmSelected);
                            } else {
                                m_fra_asmSelected = false;
                                if (m_loadDefault)
                                    loadDefaultStorage(m_dbRecoveryFileDestEdit, !m_fra_asmSelected);
                            }
                        }
                    } else {
                        Trace
                                .out("FS being selected as part of DB_RECOVERY_FILE_DEST");
                        m_dbRecoveryFileDestEdit.setText(param.getStringValue());
                        m_fra_asmSelected = false;
                    }
                }
            }
        }

        // Same guard as the database area: the file-system entry is selected only where the combo
        // contains it.
        if (!m_fra_asmSelected && (!host.isOPS() || this.hasEELicense)) {
            // set FRA Storage Type
            cbxFRAStorageType.setSelectedItem(m_fileSystem);
        }

        param = initParamAttrib
                .getDBParameter("db_recovery_file_dest_size");
        // The size is normalised to megabytes: the parameter is rewritten in megabytes and the
        // unit combo shows its first entry, megabytes.
        if (param.isInclude()) {
            int dbRecAreaSize = param.getValueInMB();
            param.setValue(dbRecAreaSize);
            param.setUnit(StorageEntity.MBYTES.intValue());
            m_dbRecoveryFileSizeUnitChoice.setSelectedIndex(0);
            String size = Integer.toString(dbRecAreaSize);
            // The string round trip yields the same int; the spinner holds an Integer.
            m_dbRecoveryFileSizeEdit.setValue(Integer.valueOf(size));
        } else {
            m_dbRecoveryFileSizeEdit.setValue(Integer.valueOf("0"));
        }

        // Editing archive parameters is offered only if archive mode is already on in the init
        // parameters.
        btnEditArcMode.setEnabled(initParamAttrib.hasArchiveMode());
    }

    /**
     * Actions taken when moving to next page.
     *
     * @param flowContext The <code>FlowContext</code> for the wizard.
     */
    public void processInput(FlowContext flowContext) {
        // On leaving the page with storage type 1 in central mode and no non-blank ASMSNMP
        // password, a modal dialog asks for one and stores it on the management option bean.
        String asmSnmpPwd = getHost().getManagementOptionBean().getAsmSnmpPassword();

        if ((getHost().getStorageType() == 1)
                && getHost().getCommonAttributes().isEMCentralMode()
                && (asmSnmpPwd == null || asmSnmpPwd.trim().length() == 0)) {
            showAsmPasswordDialog();
        }
    }

    /**
     * Processes database area.
     *
     * @param flowContext The <code>FlowContext</code> for the wizard.
     */
    public void processDatabaseArea(FlowContext flowContext) {
        // Writes the database-area choices into init parameters and storage attributes; invalid
        // input adds a validation message and returns. doValidate runs it after
        // processRecoveryArea.
        ResourceBundle rbundle = getBackendMsgResourceBundle();

        Host host = getHost();
        InitParamAttributes initParamAttrib = host.getInitParamAttributes();

        DBParameter omfparam = initParamAttrib
                .getDBParameter("db_create_file_dest");
        // Kept as literal placeholder text inside the paths built below.
        String dbUniqueNameVar = "{DB_UNIQUE_NAME}";

        // Get Data file folder and validate existence
        if (m_databaseDestChkBox.isSelected() &&
                (m_dbCreateFileDestEdit.getText() == null
                        || m_dbCreateFileDestEdit.getText().trim().equals(""))) {

            Object[] values = {getUIResourceBundle().getString("DATABASE_DEST_LABEL")};
            getValidationStatusMessages().add(
                    new ValidationStatusMessage(MessageFormat.format(
                            rbundle.getString("INVALID_VALUE"), values)));
            return;
        }

        // With OMF, db_create_file_dest takes the field text and control_files is dropped from the
        // parameter set.
        if (m_omfChkBox.isSelected()) {
            omfparam.setValue(m_dbCreateFileDestEdit.getText());
            initParamAttrib.getDBParameter("control_files")
                    .setInclude(false);

        } else {
            // Without OMF, explicit control files are allowed only for database types 2 or 0 or a
            // DB-centric host; otherwise a warning is added and the flow is stopped.
            if (host.getDataBaseType() == 2
                    || host.getDataBaseType() == 0
                    || host.getIsDBCentric()) {
                omfparam.setInclude(false);

                initParamAttrib.getDBParameter("control_files").setInclude(true);
            } else {

                getValidationStatusMessages().add(new ValidationStatusMessage(rbundle.getString("POLICY_DB_OMF_WARN")));
                // Unlike the other early returns, which only add a message, this one also stops
                // the flow control.
                flowContext.getFlowControl().stop();
                return;
            }

        }
        // Storage type 1 is what the page sets whenever ASM is chosen in the database-area combo.
        if (host.getStorageType() == 1) {

            // Diskgroup settings are written only when the user named a destination rather than
            // using template locations.
            if (m_templateLocationsChkBox.isSelected() == false) {

                // Validate the disk group name
                ASMUtils utils = ASMUtils.getASMUtils();
                // Normalisation example: " data " becomes "DATA" and then "+DATA". "/u01" becomes
                // "+/U01", whose text after the "+" starts with "/", so a file path is rejected
                // here.
                String dgName = m_dbCreateFileDestEdit.getText().trim().toUpperCase();

                if (!dgName.startsWith(HAASMUtils.ASM_PLUS))
                    dgName = HAASMUtils.ASM_PLUS + dgName;

                if (dgName.substring(1).startsWith("/")) {
                    Object[] values = {getUIResourceBundle().getString("DATABASE_DEST_LABEL")};
                    getValidationStatusMessages().add(
                            new ValidationStatusMessage(MessageFormat.format(
                                    rbundle.getString("INVALID_VALUE"), values)));
                    return;
                }

                String[] pathArray = new String[1];
                pathArray[0] = dgName;
                // The storage attributes are rebuilt with the diskgroup as the single location and
                // the current OMF choice.
                host.getDBStorageAtributes().updateStorageAttributes(
                        1, m_omfChkBox.isSelected(),
                        pathArray);
                // With mode 128 set, the clone attributes get the same diskgroup.
                if (host.isModeSet(128)) {
                    host.getDBStorageAtributes().getCloneDatabaseBean()
                            .updateCloneAttributes(1,
                                    dgName);
                }

                // With mode 32 the spfile becomes e.g. "+DATA/{DB_UNIQUE_NAME}/spfile{SID}.ora";
                // otherwise the template manager places password and spfiles under
                // "+DATA/{DB_UNIQUE_NAME}".
                if (host.isModeSet(32)) {
                    String sidVar = "{SID}";
                    initParamAttrib.setSPFile(dgName + "/" + dbUniqueNameVar
                            + "/" + "spfile" + sidVar + ".ora");
                } else {
                    host.getTemplateManager().updatePasswordAndSPFiles(
                            dgName + "/" + dbUniqueNameVar, host);
                }

                // Without OMF, the diskgroup is recorded on the shared ASMUtils before
                // control_files is refilled from the storage attributes.
                if (!m_omfChkBox.isSelected()) {
                    utils = ASMUtils.getASMUtils();
                    utils.setCurrentDiskGroupName(dgName);
                    initParamAttrib.getDBParameter(
                            "control_files").setValue(
                            host.getDBStorageAtributes()
                                    .getControlFilesForInitParam(), true);
                }
            }

            // In central mode this flag is cleared; only setStorageLocation sets it true again.
            if (m_needASMCreds) {
                if (host.getCommonAttributes().isEMCentralMode() == true) {


                    m_needASMCreds = false;
                }
            }
        } else {

            // File-system branch.
            if (m_databaseDestChkBox.isSelected()) {
                String dataFileFolder = m_dbCreateFileDestEdit.getText();

                // The datafile folder keeps the text with its variables; only a local copy is
                // expanded for the checks below. An unknown variable adds a message but the checks
                // still run, while a format error is only traced.
                host.getCommonAttributes().setDatafileFolder(dataFileFolder);
                try {
                    dataFileFolder = host.getCommonAttributes().replaceVariables(dataFileFolder);
                } catch (VariableNotFoundException e) {
                    Trace.out(e.getMessage());
                    getValidationStatusMessages().add(new ValidationStatusMessage(e.getMessage()));
                } catch (VariableFormatException e) {
                    Trace.out(e.getMessage());
                }

                // Creating on a cluster: the folder must be writable, then isShared is run across
                // the cluster nodes; a SharedDeviceException from it becomes a validation message
                // without returning.
                if (host.isOPS() && host.isDBCreationMode()) {
                    try {

                        String dir = dataFileFolder;

                        if (host.getStorageType() != 1) {
                            if (!OsUtilsBase.isDirWritable(dir)) {
                                String[] args = new String[1];
                                args[0] = dir;
                                String msg = MessageFormat.format(rbundle.getString("PATH_NOT_WRITABLE"),
                                        (Object[]) args);
                                getValidationStatusMessages().add(new ValidationStatusMessage(msg));
                                return;
                            } else {
                                String[] folders = {dir};
                                ClusterUtils.isShared(folders, host.getCommonAttributes().getOPSAttributes()
                                        .getNodeNames());
                            }
                        }
                    } catch (SharedDeviceException ex) {
                        Trace.out(ex.getMessage());
                        getValidationStatusMessages().add(new ValidationStatusMessage(ex.getMessage()));
                    }
                }

                // The verifier receives the unexpanded field text.
                host.getVerifier().setOradataDest(m_dbCreateFileDestEdit.getText());
            } else if (m_omfChkBox.isSelected() && host.isOPS()) {
                // Since the user did not chose the data file location, the
                // password and spfiles go under the DB unique name directory.
                String datafileDir = m_dbCreateFileDestEdit.getText();
                // Example with a '/' separator: "/u02/oradata" becomes
                // "/u02/oradata/{DB_UNIQUE_NAME}/", where password and spfiles are then placed.
                if (datafileDir.endsWith(CommonAttributes.FILE_SEPARATOR) == false) {
                    datafileDir = datafileDir + CommonAttributes.FILE_SEPARATOR;
                }
                datafileDir = datafileDir + dbUniqueNameVar.toUpperCase()
                        + CommonAttributes.FILE_SEPARATOR;
                host.getTemplateManager().updatePasswordAndSPFiles(
                        datafileDir, host);
            }
            Trace
                    .out("Storage Attribute OMF Mode " + host.getDBStorageAtributes().getControlFileAttribute().OMFMode);
            Trace
                    .out("Storage Attribute OSM Mode " + host.getDBStorageAtributes().getControlFileAttribute().OSMMode);
            Trace.out("set omf param " + omfparam.isInclude());
            // Storage attributes are rebuilt only when the control-file OMF mode disagrees with
            // the db_create_file_dest include flag, or the OSM mode flag is still set, which the
            // diskgroup update above may leave behind.
            if (host.getDBStorageAtributes().getControlFileAttribute().OMFMode != omfparam
                    .isInclude()
                    || host.getDBStorageAtributes().getControlFileAttribute().OSMMode) {
                String path = null;

                // The base is the template datafile folder in variable form, or the field text
                // plus the separator and "{DB_UNIQUE_NAME}"; a trailing separator is always
                // ensured.
                if (m_templateLocationsChkBox.isSelected()) {
                    path = host.getCommonAttributes()
                            .getDatafileFolderInVars();
                } else {
                    path = m_dbCreateFileDestEdit.getText().trim();
                    String dbUniqVar = "{DB_UNIQUE_NAME}";
                    path = path + CommonAttributes.FILE_SEPARATOR + dbUniqVar;
                }

                if (path.endsWith(CommonAttributes.FILE_SEPARATOR) == false) {
                    path = path + CommonAttributes.FILE_SEPARATOR;
                }

                String pathArray[] = {path};
                host.getDBStorageAtributes().updateStorageAttributes(
                        host.getStorageType(), m_omfChkBox.isSelected(),
                        pathArray);
                if (host.isModeSet(128)) {
                    host.getDBStorageAtributes().getCloneDatabaseBean()
                            .updateCloneAttributes(host.getStorageType(),
                                    pathArray[0]);
                }

                // update redo control paths
                initParamAttrib.getDBParameter(
                        "control_files").setValue(
                        host.getDBStorageAtributes()
                                .getControlFilesForInitParam(),
                        !m_omfChkBox.isSelected());

                // On single instance the spfile goes under ORACLE_HOME in "dbs" on Unix or
                // "database" elsewhere; mode 32 keeps the "{SID}" placeholder, otherwise the real
                // SID is used, e.g. SID "ABC" gives "{ORACLE_HOME}/dbs/spfileABC.ora".
                if (!host.isOPS()) {

                    String dbHomeVar = "{ORACLE_HOME}";
                    String dbDir = null;

                    if (OsUtilsBase.isUnix()) {
                        dbDir = "dbs";
                    } else {
                        dbDir = "database";
                    }

                    if (host.isModeSet(32)) {
                        String sidVar = "{SID}";
                        initParamAttrib.setSPFile(dbHomeVar
                                + CommonAttributes.FILE_SEPARATOR + dbDir
                                + CommonAttributes.FILE_SEPARATOR + "spfile"
                                + sidVar + ".ora");
                    } else {
                        initParamAttrib.setSPFile(dbHomeVar
                                + CommonAttributes.FILE_SEPARATOR + dbDir
                                + CommonAttributes.FILE_SEPARATOR + "spfile"
                                + host.getCommonAttributes().getSID() + ".ora");
                    }

                }
            }
        }
    }

    /**
     * Processes Recovery Area
     */
    private void processRecoveryArea() {

        // Writes recovery-area and archive-mode choices into the init parameters, moving control
        // files when the area moves or is switched off; invalid input adds a message and returns.
        // doValidate runs it before processDatabaseArea.
        Host host = getHost();
        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
        DBParameter recoveryParam = initParamAttrib
                .getDBParameter("db_recovery_file_dest");
        DBParameter recoverySizeParam = initParamAttrib
                .getDBParameter("db_recovery_file_dest_size");
        ResourceBundle rbundle = getBackendMsgResourceBundle();
        UtilResource.getUtilResource().getMessageResource();

        // Actions after Recovery Area
        boolean fraAreaChanged = false;

        // An enabled recovery area with an empty destination is rejected before anything changes.
        if (m_recoveryAreaChkBox.isSelected()) {
            if (m_dbRecoveryFileDestEdit.getText() == null
                    || m_dbRecoveryFileDestEdit.getText().trim().equals("")) {

                Object[] values = {getUIResourceBundle().getString("RECOVERY_AREA")};
                getValidationStatusMessages().add(
                        new ValidationStatusMessage(MessageFormat.format(
                                rbundle.getString("INVALID_VALUE"), values)));
                return;
            }

            // The file system is meant whenever the recovery combo shows anything other than the
            // ASM entry; a null selection counts as ASM.
            boolean isFileSystem = cbxFRAStorageType.getSelectedItem() != null
                    && !cbxFRAStorageType.getSelectedItem().equals(m_asm);

            // Move the control files kept on the original recovery area to
            // the new one
            if (m_originalFRAArea != null && isFileSystem) {
                File origDir = new File(m_originalFRAArea);
                File newDir = new File(m_dbRecoveryFileDestEdit.getText());

                if (!origDir.equals(newDir) && isControlFileOnFRA(m_originalFRAArea)) {
                    host.getTemplateManager().updateControlFiles(host,
                            m_dbRecoveryFileDestEdit.getText(), 1, true);

                    fraAreaChanged = true;
                }
            }

            // Diskgroup format check can only be performed for ASM
            if (!isFileSystem) {
                String dgName = m_dbRecoveryFileDestEdit.getText();
                if (dgName.startsWith("+"))
                    dgName = dgName.substring(1);

                if (dgName.startsWith("/")) {

                    Object[] values = {getUIResourceBundle().getString("RECOVERY_AREA")};
                    getValidationStatusMessages().add(
                            new ValidationStatusMessage(MessageFormat.format(
                                    rbundle.getString("INVALID_VALUE"), values)));
                    return;
                }
            }

            // Validate recovery area for RAC
            if (host.isOPS()) {

                try {

                    String dir = host.getCommonAttributes().replaceVariables(
                            m_dbRecoveryFileDestEdit.getText());

                    if (isFileSystem) {
                        if (!OsUtilsBase.isDirWritable(dir)) {
                            String[] args = new String[1];
                            args[0] = dir;
                            String msg = MessageFormat.format(rbundle
                                    .getString("PATH_NOT_WRITABLE"),
                                    (Object[]) args);
                            getValidationStatusMessages().add(
                                    new ValidationStatusMessage(msg));
                            return;
                        } else {
                            String[] folders = {dir};
                            String[] nodeList = host.getCommonAttributes()
                                    .getOPSAttributes().getNodeNames();

                            ClusterUtils
                                    .isSharedFileSystem(folders, nodeList);

                        }
                    }

                } catch (Exception e) {
                    Trace.out(e);

                    getValidationStatusMessages().add(new ValidationStatusMessage(e.getMessage()));
                }
            }

            // A diskgroup value always gets one "+" prefix: "FRA" becomes "+FRA", while "+FRA" is
            // kept.
            String recoveryArea = m_dbRecoveryFileDestEdit.getText();

            if (isFileSystem == false) {
                if (!recoveryArea.startsWith("+")) {
                    recoveryArea = "+" + recoveryArea;
                }
            }
            recoveryParam.setValue(recoveryArea);
            // Size and unit are taken from the spinner and unit combo after the destination is
            // set.
            onRecoveryAreaChanged();
        } else {
            // When the area that was enabled at seeding is switched off on file-system storage,
            // control files sitting on it are moved back to the first saved control-file path.
            if (host.getStorageType() != 1
                    && m_originalFRAState != m_recoveryAreaChkBox.isSelected()) {
                // Move the control files off the disabled recovery area
                if (isControlFileOnFRA(m_originalFRAArea)) {
                    host.getTemplateManager()
                            .updateControlFiles(host,
                                    m_originalCtlPaths[0],
                                    1, true);
                }
            }
            recoveryParam.setInclude(false);
            recoverySizeParam.setInclude(false);
            // Archive mode is reset here but set again below from the check box, so the check box
            // has the final say.
            initParamAttrib.setArchiveMode(false);

        }

        // Without OMF during creation, control_files is refreshed so any control-file move above
        // is reflected in the parameter.
        DBParameter controlfileparam = initParamAttrib
                .getDBParameter("control_files");
        if (!initParamAttrib.isOMFMode() && controlfileparam != null
                && host.isDBCreationMode()) {
            controlfileparam.setValue(host.getDBStorageAtributes()
                    .getControlFilesForInitParam(), true);
        }

        // Actions after Enable Archive Mode
        initParamAttrib.setArchiveMode(m_enableArchiveChkBox.isSelected());

        // if archive mode has been enabled
        if (m_enableArchiveChkBox.isSelected()
                && m_recoveryAreaChkBox.isSelected() == false) {

            // Make sure atleast one of the archive destinations were set
            boolean bArchiveSet = false;

            for (int i = 0; i < initParamAttrib.m_nTotalArchiveDests; i++) {

                DBParameter param = initParamAttrib
                        .getDBParameter(InitParamAttributes
                                .getArchiveDestName(i));

                if (param != null && param.isInclude() && !param.isCommented()) {
                    bArchiveSet = true;
                    break;
                }
            }

            if (bArchiveSet == false) {
                getValidationStatusMessages().add(new ValidationStatusMessage(rbundle.getString("NO_ARCHIVE_DEST_SET")));
            }
        }

        // After a move the new path becomes the original, so a second validation pass compares
        // against it and does not move the control files again.
        if (fraAreaChanged) {
            // if fra area changed during current session, we reset it
            m_originalFRAArea = m_dbRecoveryFileDestEdit.getText();
            fraAreaChanged = false;
        }

    }

    /**
     * Actions taken when recovery area change.
     */

    private void onRecoveryAreaChanged() {

        // Applies the spinner size to db_recovery_file_dest_size: zero or less excludes the
        // parameter; otherwise value and unit are set. Example: 10 with the gigabytes label gives
        // value 10 with the GBYTES unit; an unrecognised label keeps megabytes.
        Host host = getHost();

        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
        DBParameter param = initParamAttrib
                .getDBParameter("db_recovery_file_dest_size");
        // The spinner model holds Integers, so parsing toString() gives back the same number.
        int fraSize = Integer.valueOf(m_dbRecoveryFileSizeEdit.getValue()
                .toString());
        if (fraSize <= 0) {
            param.setInclude(false);
        } else {
            param.setValue(fraSize);

            // set the units
            short unit = (short) StorageEntity.MBYTES.intValue();// defaulting
            // to
            // MBytes
            String selectedItem = (String) m_dbRecoveryFileSizeUnitChoice
                    .getSelectedItem();
            if (getUIResourceBundle().getString("BYTES").equals(selectedItem)) {
                unit = (short) StorageEntity.BYTES.intValue();
            } else if (getUIResourceBundle().getString("K_BYTES").equals(
                    selectedItem)) {
                unit = (short) StorageEntity.KBYTES.intValue();
            } else if (getUIResourceBundle().getString("M_BYTES").equals(
                    selectedItem)) {
                unit = (short) StorageEntity.MBYTES.intValue();
            } else if (getUIResourceBundle().getString("G_BYTES").equals(
                    selectedItem)) {
                unit = (short) StorageEntity.GBYTES.intValue();
            } else if (getUIResourceBundle().getString("T_BYTES").equals(
                    selectedItem)) {
                unit = (short) StorageEntity.TBYTES.intValue();
            }
            param.setUnit(unit);// set the unit

        }
    }

    /**
     * Fills the given field with a default location and returns it. Single-instance file system is
     * read from common attributes each time; cluster file system and ASM use the caches, else
     * pre-loaded shared storage, else a background load. While a background load runs the field is
     * left to be filled later, and the return value is whatever the cache held, which is null.
     */
    private String loadDefaultStorage(JTextField textField, boolean isFS) {

        Host host = getHost();

        if (isFS) {
            // FS is selected

            if (!host.isOPS()) {
                // single instance, no backend load
                m_defaultCFSStorage = host.getCommonAttributes()
                        .getDatabaseAreaInVars();
                m_defaultCFSFra = host.getCommonAttributes()
                        .getRecoveryAreaInVars();

                // The field's identity decides which cache applies: the database-area field uses
                // the storage cache, any other field the recovery cache.
                String defaultFS = (textField == this.m_dbCreateFileDestEdit) ? m_defaultCFSStorage
                        : m_defaultCFSFra;
                textField.setText(defaultFS);
                return defaultFS;
            } else {
                // for cluster check if default load required
                String defaultFS = (textField == this.m_dbCreateFileDestEdit) ? m_defaultCFSStorage
                        : m_defaultCFSFra;

                // Null means not loaded yet; loadDefaultFS stores empty strings when nothing is
                // found, so an empty cache is reused rather than reloaded.
                if (defaultFS == null) {
                    String sharedStorage = host.getCommonAttributes()
                            .getOPSAttributes().getSharedStorage();
                    if (sharedStorage != null) {
                        Trace
                                .out("Shared storage pre-loaded. Making use of it");
                        // Both caches are filled at once: shared storage "/shared" gives
                        // "/shared/oradata" and "/shared/fast_recovery_area" with a '/' separator.
                        m_defaultCFSStorage = sharedStorage + File.separator
                                + "oradata";
                        m_defaultCFSFra = sharedStorage + File.separator
                                + "fast_recovery_area";
                        if (textField == this.m_dbCreateFileDestEdit) {
                            defaultFS = m_defaultCFSStorage;
                        } else {
                            defaultFS = m_defaultCFSFra;
                        }
                        textField.setText(defaultFS);
                    } else {
                        Trace
                                .out("Shared storage not pre-loaded. Doing backend load");
                        // updateComponentAfterBackendLoad and cleanupTimeOutInterrupt take the
                        // same component and use its identity to pick the combo and caches to work
                        // on.
                        showWaitMessageAndLoadComp(
                                textField,
                                getUIResourceBundle().getString(
                                        "FS_DEFAULT_LOADING"),
                                DEFAULT_STORAGE_LOAD_TIMEOUT);
                    }
                } else {
                    textField.setText(defaultFS);
                }
                return defaultFS;
            }
        } else {
            // asm is selected

            String defaultFS = (textField == this.m_dbCreateFileDestEdit) ? m_defaultASMStorage
                    : m_defaultASMFra;

            if (defaultFS == null) {
                showWaitMessageAndLoadComp(textField, getUIResourceBundle()
                        .getString("ASM_DEFAULT_LOADING"),
                        DEFAULT_STORAGE_LOAD_TIMEOUT);
            } else {
                textField.setText(defaultFS);
            }
            return defaultFS;
        }
    }

    /**
     * This method acts as ItemListener implementation.
     *
     * @param event The <code>ItemEvent</code> fired.
     */

    @Override
	public void itemStateChanged(ItemEvent event) {
        // Handlers are chosen by event source; they run only while initializePage has the
        // listeners attached.
        Object source = event.getSource();
        int select = event.getStateChange();

        Host host = getHost();

        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
        DBParameter param = initParamAttrib
                .getDBParameter("db_create_file_dest");
        DBParameter recoveryParam = initParamAttrib
                .getDBParameter("db_recovery_file_dest");

        // Switching to ASM saves the file-system text, sets storage type 1, loads a default
        // diskgroup only if no diskgroup text was saved, shows it and checks OMF. Example: with
        // "/u02/oradata" typed, switching to ASM and back restores "/u02/oradata".
        if (event.getSource() == this.cbxStorageType) {
            if (cbxStorageType.getSelectedItem() == null) {
                return;
            }
            if (cbxStorageType.getSelectedItem().equals(m_asm)) { // ASM
                // selected
                if (m_asmSelected == false) {

                    m_prevDataLoc = m_dbCreateFileDestEdit.getText();
                    host.setStorageType(1);

                    // Load pre-saved default value for ASM disk group
                    if (m_loadDefault && (m_prevASMDataLoc == null || m_prevASMDataLoc.length() == 0)) {
                        m_prevASMDataLoc = loadDefaultStorage(
                                m_dbCreateFileDestEdit, false);
                    }
                    m_dbCreateFileDestEdit.setText(m_prevASMDataLoc);
                    m_omfChkBox.setSelected(true);

                    m_asmSelected = true;
                }
            } else { // file system selected

                if (m_asmSelected == true) {
                    m_prevASMDataLoc = m_dbCreateFileDestEdit.getText();
                    // Load pre-saved default value for FS
                    if (m_loadDefault && (m_prevDataLoc == null || m_prevDataLoc.length() == 0)) {
                        m_prevDataLoc = loadDefaultStorage(
                                m_dbCreateFileDestEdit, true);
                    }
                    m_dbCreateFileDestEdit.setText(m_prevDataLoc);

                    m_asmSelected = false;

                    // Returning to the file system re-checks OMF for database type 2 and sets
                    // storage type 0.
                    if (host.getDataBaseType() == 2) {
                        m_omfChkBox.setSelected(true);
                    }
                    host.setStorageType(0);
                }
            }

            // The radio's listener is detached while it is forced on, so its handler doesn't load
            // a default over the location just restored.
            m_databaseDestChkBox.removeItemListener(this);
            m_databaseDestChkBox.setSelected(true);
            m_dbCreateFileDestEdit.setEnabled(true);
            m_omfChkBox.setEnabled(true);
            btnDBArea.setEnabled(true);
            m_databaseDestChkBox.addItemListener(this);
        } else if (source == m_omfChkBox) {

            // OMF controls the multiplex button and the inclusion of db_create_file_dest.
            if (select == ItemEvent.SELECTED) {
                btnMultiplex.setEnabled(true);
            } else {
                btnMultiplex.setEnabled(false);
            }

            param.setInclude(m_omfChkBox.isSelected());

            // Checking OMF with an empty field on file-system storage (type 0) fills in the
            // database area in variable form.
            if (m_omfChkBox.isSelected()
                    && m_dbCreateFileDestEdit.getText().trim().length() == 0
                    && host.getStorageType() == 0) {
                m_dbCreateFileDestEdit.setText(host.getCommonAttributes()
                        .getDatabaseAreaInVars());
            }

        } else if (source == m_databaseDestChkBox) {

            // Selecting the database-area radio loads a default into an empty field; deselection,
            // which the button group causes when the template radio is chosen, disables the field,
            // OMF box and browse button.
            if (select == ItemEvent.SELECTED) {
                String dest = m_dbCreateFileDestEdit.getText();
                if (m_loadDefault && dest.trim().length() == 0) {
                    // Load default Storage
                    loadDefaultStorage(this.m_dbCreateFileDestEdit, !m_asmSelected);
                }
                m_dbCreateFileDestEdit.setEnabled(true);

                m_omfChkBox.setEnabled(true);
                btnDBArea.setEnabled(true);
            } else {
                m_dbCreateFileDestEdit.setEnabled(false);
                m_omfChkBox.setEnabled(false);
                btnDBArea.setEnabled(false);
            }

        } else if (source == m_enableArchiveChkBox) {
            // Archive-mode changes go to the init parameters at once as well as toggling the edit
            // button.
            if (select == ItemEvent.SELECTED) {
                btnEditArcMode.setEnabled(true);
            } else {
                btnEditArcMode.setEnabled(false);
            }

            initParamAttrib.setArchiveMode(m_enableArchiveChkBox.isSelected());

        } else if (source == m_recoveryAreaChkBox) {
            // The recovery check box enables its controls and sets the include flag of both
            // recovery parameters; the destination value is written along with the include flag.
            if (select == ItemEvent.SELECTED) {
                m_dbRecoveryFileDestEdit.setEnabled(true);
                m_dbRecoveryFileSizeEdit.setEnabled(true);
                this.btnFRAArea.setEnabled(true);
                m_dbRecoveryFileSizeUnitChoice.setEnabled(true);
            } else {
                m_dbRecoveryFileDestEdit.setEnabled(false);
                m_dbRecoveryFileSizeEdit.setEnabled(false);
                this.btnFRAArea.setEnabled(false);
                m_dbRecoveryFileSizeUnitChoice.setEnabled(false);
            }

            recoveryParam.setValue(m_dbRecoveryFileDestEdit.getText(),
                    m_recoveryAreaChkBox.isSelected());
            recoveryParam.setInclude(m_recoveryAreaChkBox.isSelected());

            DBParameter recoverySizeparam = initParamAttrib
                    .getDBParameter("db_recovery_file_dest_size");
            recoverySizeparam.setInclude(m_recoveryAreaChkBox.isSelected());

        } else if (event.getSource() == this.cbxFRAStorageType) {
            if (cbxFRAStorageType.getSelectedItem() == null) {
                return;
            }

            if (cbxFRAStorageType.getSelectedItem().equals(m_asm)) {
                if (m_fra_asmSelected == false) {

                    m_fra_prevDataLoc = m_dbRecoveryFileDestEdit.getText();

                    // Load pre-saved FRA value for ASM disk group
                    if (m_loadDefault && (m_fra_prevASMDataLoc == null || m_fra_prevASMDataLoc.length() == 0)) {
                        m_fra_prevASMDataLoc = loadDefaultStorage(
                                m_dbRecoveryFileDestEdit, false);
                    }
                    m_dbRecoveryFileDestEdit.setText(m_fra_prevASMDataLoc);

                    m_fra_asmSelected = true;
                }
            } else {
                if (m_fra_asmSelected == true) {
                    m_fra_prevASMDataLoc = m_dbRecoveryFileDestEdit.getText();
                    // Load pre-saved FRA value for FS
                    if (m_loadDefault && (m_fra_prevDataLoc == null || m_fra_prevDataLoc.length() == 0)) {
                        m_fra_prevDataLoc = loadDefaultStorage(
                                m_dbRecoveryFileDestEdit, true);
                    }
                    m_dbRecoveryFileDestEdit.setText(m_fra_prevDataLoc);

                    m_fra_asmSelected = false;
                }
            }

        } else if (event.getSource() == this.m_dbRecoveryFileSizeUnitChoice) {
            // fire the content changed
            Integer fraSize = Integer.valueOf(m_dbRecoveryFileSizeEdit
                    .getValue().toString());
            m_dbRecoveryFileSizeEdit.setValue(fraSize.intValue() + 1);
            m_dbRecoveryFileSizeEdit.setValue(fraSize);
        }
    }

    /**
     * This method acts as ActionListener implementation.
     *
     * @param e <code>ActionEvent</code> fired
     */

    @Override
	public void actionPerformed(ActionEvent e) {
        // Both browse buttons open invokeFileDialog; the flag tells it which field's storage kind
        // to use.
        if (e.getSource() == btnDBArea) {

            String title = getUIResourceBundle().getString("SELECT_DB_AREA");
            invokeFileDialog(m_dbCreateFileDestEdit, title, true);
        } else if (e.getSource() == btnFRAArea) {

            String title = getUIResourceBundle().getString("SELECT_FRA_AREA");
            invokeFileDialog(m_dbRecoveryFileDestEdit, title, false);

        } else if (e.getSource() == btnEditArcMode) {

            // Host storage type is synced from the combo before the dialog is built with the host.
            if (cbxStorageType.getSelectedItem().toString().equals(m_asm) == true) {
                getHost().setStorageType(1);
            } else if (cbxStorageType.getSelectedItem().toString()
                    .equals(m_fileSystem) == true) {
                getHost().setStorageType(0);
            }

            MultiplexOMFLocationsDialog multiplex = new MultiplexOMFLocationsDialog(
                    getHost(), (JFrame) getTopLevelAncestor(), true);

            multiplex.setVisible(true);

        } else if (e.getSource() == btnMultiplex) {

            if (cbxStorageType.getSelectedItem().toString().equals(m_asm) == true) {
                getHost().setStorageType(1);
            } else if (cbxStorageType.getSelectedItem().toString()
                    .equals(m_fileSystem
                    ) == true) {
                getHost().setStorageType(0);
            }

            MultiplexOMFLocationsDialog multiplex = new MultiplexOMFLocationsDialog(
                    getHost(), (JFrame) getTopLevelAncestor(), false);

            multiplex.setVisible(true);

        } else if (e.getSource() == btnFileLocVar) {

            // Opens the file-location variables dialog on the host.
            VariablesDialog varDialog = new VariablesDialog(getHost());

            varDialog.setVisible(true);

        }

    }

    /**
     * Returns true only if a path was chosen. Diskgroup mode, taken from host storage type for the
     * database area and from the recovery combo otherwise, opens a diskgroup dialog seeded with
     * the field text and prefixes the pick with "+".
     */
    private boolean invokeFileDialog(JTextField textField, String title,
                                     boolean databaseArea) {

        Host host = getHost();
        String selPath = null;
        if ((host.getStorageType() == 1 && databaseArea)
                || (cbxFRAStorageType.getSelectedItem() == m_asm && !databaseArea)) {
            DiskGroupSelectionDialog diskGroupDialog = new DiskGroupSelectionDialog(
                    (JFrame) getTopLevelAncestor(), false, textField
                    .getText());

            diskGroupDialog.setVisible(true);

            selPath = diskGroupDialog.getSelectedDiskGroup();

            if (selPath != null) {
                textField.setText(HAASMUtils.ASM_PLUS + selPath);
            }

        } else {
            // File-system mode opens a directory-only chooser starting at the field text, or the
            // base directory when empty, with variables expanded; an expansion failure is traced
            // and the raw path used.
            DatabaseAreaPage page = this;
            JFileChooser filechooser;
            filechooser = new JFileChooser();
            filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            filechooser.setDialogTitle(title);
            filechooser.setApproveButtonText("OK");

            String initPath = textField.getText();

            if (initPath == null || initPath.trim().length() == 0) {
                initPath = host.getCommonAttributes().getOracleBase();
            }

            try {
                initPath = host.getCommonAttributes().replaceVariables(initPath);
            } catch (Exception e) {
                Trace.out(e);
            }

            filechooser.setCurrentDirectory(new File(initPath));

            int returnVal = filechooser.showOpenDialog(page);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                selPath = filechooser.getSelectedFile().getPath();
                textField.setText(selPath);
            }

        }

        if (selPath == null) {
            return (false);
        }

        return (true);
    }

    /**
     * Checks the SYSTEM datafile location from getDefaultTemplateLocation.
     */
    private boolean verifyTemplateLocation() {
        return (this.verifyLocation(getDefaultTemplateLocation()));
    }

    /**
     * A "+" location passes unchecked. Otherwise variables are expanded and isShared is run across
     * the nodes; its result is only traced, so the method returns true whenever no exception
     * occurs and false on any exception.
     */
    private boolean verifyLocation(String location) {

        if (location.startsWith("+")) {
            return (true);
        } else {
            try {
                Host host = getHost();

                String[] folders = {host.getCommonAttributes()
                        .replaceVariables(location)};

                Trace.out("Sharedness check for SYSTEM tablespace location");
                Trace
                        .out("bShared="
                                + ClusterUtils.isShared(
                                        folders,
                                        host.getCommonAttributes()
                                                .getOPSAttributes()
                                                .getNodeNames()));

                return (true);

            } catch (Exception e) {

                Trace.out(e);
            }
        }

        return (false);
    }

    /**
     * Finds where the template puts the first SYSTEM datafile: clone templates search the clone
     * datafile list, others take the first datafile of the SYSTEM tablespace (names compared
     * ignoring case). With none found it falls back to the host datafile folder.
     */
    private String getDefaultTemplateLocation() {
        String datafileStorage = null;
        Host host = getHost();
        if (host.getTemplateManager().getCurrentTemplate().isClone()) {
            CloneDatabaseBean cloneAttr = host.getDBStorageAtributes()
                    .getCloneDatabaseBean();
            for (int i = 0; i < cloneAttr.getDatafiles().size(); i++) {
                CloneDataFileAttributes datafile = (CloneDataFileAttributes) (cloneAttr
                        .getDatafiles().get(i));
                if (datafile.m_tblSpace.equalsIgnoreCase("SYSTEM")) {
                    datafileStorage = datafile.m_filepath;
                    break;
                }
            }
        } else {
            DatabaseStorageAttributes storageAttributes = host
                    .getDBStorageAtributes();
            String[] tablespaceNames = storageAttributes.getTablespaceNames();

            for (int i = 0; i < tablespaceNames.length; i++) {
                if (tablespaceNames[i].equalsIgnoreCase("SYSTEM")) {
                    StorageTablespaceBean tbsAttr = storageAttributes
                            .getTablespace(tablespaceNames[i]);
                    int j = 0;
                    // j is 0 here, so this takes the first datafile when the list is non-empty.
                    if (j < tbsAttr.getDatafilesList().size()) {
                        StorageDatafileBean dfAttr = (StorageDatafileBean) tbsAttr
                                .getDatafilesList().get(j);
                        datafileStorage = dfAttr.getName();
                    }
                }
            }
        }
        if (datafileStorage == null) {
            datafileStorage = host.getDatafileFolder();
        }
        return datafileStorage;
    }

    /**
     * Listeners are detached around initialize so seeding fires no handlers, then reattached for
     * user interaction.
     */
    public void initializePage() {
        removeDBAreaItemListeners();
        initialize();
        addDBAreaItemListeners();
    }

    // Add Active help for components
    public void addActiveHelp() {

        // Registers each control with its help key; keys are plain strings that the help manager
        // looks up.
        ActiveHelpManager.registerComponent(cbxStorageType,
                "DatabaseAreaPage.cbxStorageType");
        ActiveHelpManager.registerComponent(cbxFRAStorageType,
                "DatabaseAreaPage.cbxFRAStorageType");
        ActiveHelpManager.registerComponent(m_templateLocationsChkBox,
                "DatabaseAreaPage.m_templateLocationsChkBox");
        ActiveHelpManager.registerComponent(m_databaseDestChkBox,
                "DatabaseAreaPage.m_databaseDestChkBox");
        ActiveHelpManager.registerComponent(m_dbCreateFileDestEdit,
                "DatabaseAreaPage.m_dbCreateFileDestEdit");
        ActiveHelpManager.registerComponent(m_omfChkBox,
                "DatabaseAreaPage.m_omfChkBox.");
        ActiveHelpManager.registerComponent(m_recoveryAreaChkBox,
                "DatabaseAreaPage.m_recoveryAreaChkBox");
        ActiveHelpManager.registerComponent(m_dbRecoveryFileDestEdit,
                "DatabaseAreaPage.m_dbRecoveryFileDestEdit");
        ActiveHelpManager.registerComponent(m_dbRecoveryFileSizeEdit,
                "DatabaseAreaPage.m_dbRecoveryFileSizeEdit");
        ActiveHelpManager.registerComponent(m_enableArchiveChkBox,
                "DatabaseAreaPage.m_enableArchiveChkBox");
    }

    /**
     * Registers input controls with the inline validator.
     */
	public void registerInlineValidator() {
        // The validator class and method are named by string, so renaming them is not caught at
        // compile time; the unit combo is passed along so size checks see the chosen unit.
        registerWithInlineValidator(
                "oracle.sysman.assistants.dbca.wizard.validator.DatabaseAreaValidator",
                "validateFRASize", m_dbRecoveryFileSizeEdit,
                new JComboBox[]{m_dbRecoveryFileSizeUnitChoice});
    }

    /**
     * Perform validation.
     *
     * @param flowContext The <code>FlowContext</code> for the wizard.
     */
    public void doValidate(FlowContext flowContext) {
        // Recovery area is processed first, so control-file moves and control_files updates are in
        // place before processDatabaseArea may rebuild storage attributes.
        processRecoveryArea();
        processDatabaseArea(flowContext);

        // Skip storage checks when there are any pending errors.
        boolean isError = false;
        // A single FATAL message skips the space check.
        for (ValidationStatusMessage message : getValidationStatusMessages()) {
            if (message.getSeverity() == Severity.FATAL) {
                isError = true;
                break;
            }
        }

        if (!isError) {
            // Check enough space in database area.
            List<ValidationMessage> storageCheckErrors = getHost().getVerifier().validateDatabaseAreaSpace(
                    getHost().getCommonAttributes().getDBUniqueName());

            //use the error message to populate in the validation status messages
            for (ValidationMessage pwdStorageCheckError : storageCheckErrors) {
                getValidationStatusMessages().add(new ValidationStatusMessage(pwdStorageCheckError.getMessage()));
            }
        }
    }

    /**
     * Invoked when the view becomes active.
     */
    public void onSetActive() {
    }

    /**
     * ASM is usable when the instance validates and reports at least one diskgroup; initMode true
     * suppresses the explanatory messages, as every call in this class does.
     */
    private boolean validateASMUse(boolean initMode) {

        ASMUtils utils = ASMUtils.getASMUtils();
        getHost();

        try {
            utils.validateASMInstance();
        } catch (InstanceAccessException e) {
            if (!initMode) {
                getHost().getMessageHandler().showMessage(
                        BackendResource.getBackendResource()
                                .getMessageResource().getString(
                                        "CAN_NOT_USE_ASM")
                                + "\n\n" + e.getMessage());
            }
            return false;
        }

        if (utils.getNumberOfDiskGroups() == 0) {
            Trace.out("No disk group found");
            if (!initMode) {
                getHost().getMessageHandler().showMessage(
                        BackendResource.getBackendResource()
                                .getMessageResource().getString(
                                        "CAN_NOT_USE_ASM")
                                + "\n\n"
                                + BackendResource.getBackendResource()
                                .getMessageResource().getString(
                                                "NO_DISKGROUPS_FOUND"));
            }
            return false;
        }

        return true;
    }

    /**
     * Fills the field after a background default load. The component picks the combo (recovery
     * field or, for anything else, database area), and the combo's selection decides between a
     * diskgroup and a shared file-system default.
     */
    public void updateComponentAfterBackendLoad(Component component) {

        String textFieldData = "";

        JComboBox dropDown = cbxStorageType;
        boolean isRecoveryArea = false;

        if (component == m_dbRecoveryFileDestEdit) {
            dropDown = cbxFRAStorageType;
            isRecoveryArea = true;
        }

        if (dropDown.getSelectedItem().equals(m_asm)) {
            textFieldData = loadDefaultAsmDG(getHost(),
                    isRecoveryArea);
        } else {
            textFieldData = loadDefaultFS(getHost(),
                    isRecoveryArea);
        }
        Trace.out("Setting Storage location to " + textFieldData);
        ((JTextField) component).setText(textFieldData);

    }

    /**
     * Load default file system option, for db create file dest and recovery
     *
     * @return default value
     */
    private String loadDefaultFS(Host host, boolean isRecoveryArea) {
        // load the file system default value
        InitParamAttributes initParamAttrib = host.getInitParamAttributes();

        // Refills both file-system caches from shared storage, or sets them to empty strings so
        // loadDefaultStorage won't load again. An included db_recovery_file_dest then overrides
        // the matching recovery cache, ASM for "+" paths and file system otherwise.
        DBParameter recoveryParam = initParamAttrib
                .getDBParameter("db_recovery_file_dest");

        // Call backend HAUtils and load shared storage
        String[] nodeList = host.getCommonAttributes()
                .getOPSAttributes().getNodeNames();
        String cfsPath = HAUtils.getInstance().getSharedStorage(nodeList);
        if (cfsPath != null) {
            m_defaultCFSStorage = cfsPath + File.separator + "oradata";
            m_defaultCFSFra = cfsPath + File.separator
                    + "fast_recovery_area";
        } else {
            // No shared storage, so put defaults to empty
            // there are no shared file system. Invalidate the defaults so that
            // we don't try to load these again.
            m_defaultCFSStorage = "";
            m_defaultCFSFra = "";
        }

        // If already stored in InitParamAttributes, use it
        if (recoveryParam.isInclude()) {
            String fraPath = (String) recoveryParam.getStringValue();
            if (fraPath != null) {
                if (fraPath.startsWith("+")) {
                    // Goes to ASM FRA
                    m_defaultASMFra = fraPath;
                } else {
                    // It's a CFS FRA
                    m_defaultCFSFra = fraPath;
                }
            }
        }

        return isRecoveryArea ? m_defaultCFSFra : m_defaultCFSStorage;
    }

    private String loadDefaultAsmDG(Host host, boolean isRecoveryArea) {

        // load the default DG, accounting for the db recovery parameter if
        // it is set
        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
        // fetch the db recovery parameter if it exists
        DBParameter recoveryParam = initParamAttrib
                .getDBParameter("db_recovery_file_dest");

        // Call backend ASMUtils to get default value
        String[] dgArray = ASMUtils.getASMUtils().getDefaultDiskgroups();

        // The first default diskgroup serves both fields, and a second one, if any, serves the
        // recovery area: ["DATA","FRA"] gives "DATA" and "FRA", ["DATA"] gives "DATA" for both.
        if (dgArray != null && dgArray.length > 0) {
            m_defaultASMStorage = dgArray[0];
            m_defaultASMFra = dgArray[0];
            if (dgArray.length > 1) {
                m_defaultASMFra = dgArray[1];
            }

            // if user has mentioned a value for recovery area
            // change the value now
            if (recoveryParam.isInclude()) {
                // An included recovery destination is overwritten with the default recovery
                // diskgroup.
                recoveryParam.setValue(m_defaultASMFra);
            }
        } else {
            // no disk groups found
            m_defaultASMStorage = "";
            m_defaultASMFra = "";
        }

        return isRecoveryArea ? m_defaultASMFra : m_defaultASMStorage;
    }

    public void cleanupTimeOutInterrupt(Component interruptedComponent) {
        // After a timeout no more default loads are started. Saved texts and caches of the storage
        // kind shown in the matching combo are cleared (ASM when the component is unknown), and
        // the field is emptied.
        m_loadDefault = false;

        boolean isAsm = true;
        if (interruptedComponent == this.m_dbCreateFileDestEdit) {
            isAsm = cbxStorageType.getSelectedItem().equals(m_asm);
        } else if (interruptedComponent == this.m_dbRecoveryFileDestEdit) {
            isAsm = cbxFRAStorageType.getSelectedItem().equals(m_asm);
        }

        if (isAsm) {
            m_prevASMDataLoc = "";
            m_fra_prevASMDataLoc = "";
            m_defaultASMStorage = null;
            m_defaultASMFra = null;
        } else {
            m_prevDataLoc = "";
            m_fra_prevDataLoc = "";
            m_defaultCFSStorage = null;
            m_defaultCFSFra = null;
        }

        ((JTextField) interruptedComponent).setText("");
    }

    public void showTimeOutMessage(Component componentLoaded) {
        // Tells the user the default path load timed out.
        getHost()
                .getMessageHandler()
                .showMessage(
                        getUIResourceBundle().getString(
                                "DEFAULT_PATH_LOAD_TIMEOUT"),
                        1, 1, 0);

    }

    private void showAsmPasswordDialog() {
        // The host's top-level frame points at the dialog's parent while the dialog is up and is
        // restored afterwards; the dialog is application-modal, so setVisible blocks until OK
        // hides it.
        UIHost host = (UIHost) getHost();

        java.awt.Frame oldFrame = host.getTopLevelFrame();

        AsmPasswordDialog asmPwdDialog = new AsmPasswordDialog();

        host.setTopLevelFrame((java.awt.Frame) asmPwdDialog.getParent());

        asmPwdDialog.setVisible(true);
        asmPwdDialog.dispose();
        host.setTopLevelFrame(oldFrame);
    }

    /**
     * Modal prompt for the ASMSNMP password, parented on the host's top-level frame; OK is its
     * only way to store the value.
     */
    private class AsmPasswordDialog extends MnemonicDialog implements
            ActionListener {

        private int HEIGHT = 325;

        private final int WIDTH = 550;

        private Frame m_frame;

        private JPasswordField asmSnmpPwd;

        private JButton m_okButton;

        public AsmPasswordDialog() {
            super(((UIHost) DatabaseAreaPage.this.getHost()).getTopLevelFrame(), Dialog.ModalityType.APPLICATION_MODAL);

            m_frame = (Frame) ((UIHost) DatabaseAreaPage.this.getHost()).getTopLevelFrame();
            onCreate();
            setSize(WIDTH, HEIGHT);
            pack();
            WindowUtils.centerWindow(this);
        }

        private void onCreate() {
            this.setTitle(DatabaseAreaPage.this.getUIResourceBundle().getString(
                    "ASNMP_PWD_DIALOG_TITLE"));
            EwtComponent infoPanel = new EwtComponent();
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            infoPanel.setLayout(gbl);

            JLabel asmSnmpPwdLbl = new JLabel(DatabaseAreaPage.this.getUIResourceBundle().getString(
                    "ASMSNMP_SPECIFIC_CREDENTIALS"));
            asmSnmpPwd = new JPasswordField(20);
            asmSnmpPwdLbl.setLabelFor(asmSnmpPwd);

            Layout.AddComponent(asmSnmpPwdLbl, infoPanel, gbl, gbc,
                    0, 18, -1, -1,
                    -1, 1, 0.0, 0.0, new Insets(20, 20, 20, 0));
            Layout.AddComponent(asmSnmpPwd, infoPanel, gbl, gbc,
                    0, 18, -1, -1,
                    0, 1, 1.0, 0.0, new Insets(20,
                            10, 20, 10));

            setLayout(new BorderLayout());

            m_okButton = new JButton(DatabaseAreaPage.this.getUIResourceBundle().getString(
                    "OK_BUTTON"));
            m_okButton.addActionListener(this);

            ButtonBar buttonBar = new ButtonBar();
            buttonBar.add(m_okButton);
            add(infoPanel, BorderLayout.CENTER);
            add(buttonBar, BorderLayout.SOUTH);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Stores the trimmed password on the management option bean, then hides the dialog,
            // letting showAsmPasswordDialog continue.
            DatabaseAreaPage.this.getHost().getManagementOptionBean().setAsmSnmpPassword((new String(asmSnmpPwd.getPassword())).trim());
            setVisible(false);
        }
    }

    /**
     * Reports whether any control file path begins with the given location, compared both as
     * written and with variables expanded; null gives false.
     */
    private boolean isControlFileOnFRA(String fraLocation) {
        if (fraLocation != null) {
            // The trailing separator stops "/u03/fra" from matching "/u03/fra2/control01.ctl".
            if (!fraLocation.endsWith(CommonAttributes.FILE_SEPARATOR)) {
                fraLocation += CommonAttributes.FILE_SEPARATOR;
            }

            Trace.out("fraLocation=" + fraLocation);

            String replacedFraLocation = fraLocation;
            try {
                replacedFraLocation = getHost().getCommonAttributes().replaceVariables(fraLocation);
            } catch (VariableNotFoundException e) {
            } catch (VariableFormatException e) {
            }

            Trace.out("replacedFraLocation=" + replacedFraLocation);

            ArrayList imageList = getHost().getDBStorageAtributes().getControlFileAttribute()
                    .getcontrolFiles();

            for (int i = 0; i < imageList.size(); i++) {
                ControlFile image = (ControlFile) imageList.get(i);

                Trace.out("ControlFile Path=" + image.getPath());
                if (image.getPath().startsWith(fraLocation)
                        || image.getPath().startsWith(replacedFraLocation)) {
                    Trace.out("Control file originally on FRA");
                    return true;
                }
            }
        }

        return false;
    }

}
