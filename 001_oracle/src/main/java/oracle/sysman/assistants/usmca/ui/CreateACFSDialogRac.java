/*
 * Collects the settings for a new ACFS file system on a cluster and hands them to the model to
 * create. The file system is either one cluster-wide file system on a single volume, or node-local
 * file systems that pair each chosen node with its own volume. The constructor reads the node list
 * and the volumes not yet used by ACFS, then builds the widgets and a node-to-volume table whose
 * rows come from a default mapping. The ACFS type combo decides which widgets are visible, and
 * every action reads that same combo index to choose its path. OK and Show Command both run
 * validatePage first. OK then fills the model's file system list, sets the operation type and runs
 * the model operation through a wait dialog, whose callback is doProcessing, before reporting the
 * model's status.
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.ComboBoxInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.WindowUtils;
import oracle.cluster.server.Node;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.sysman.assistants.usmca.backend.USMInstance;
import oracle.sysman.assistants.usmca.backend.USMInstanceRac;
import oracle.sysman.assistants.usmca.backend.USMVolumeManagerRac;
import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.model.UsmcaOFSOptions;
import oracle.sysman.assistants.usmca.model.UsmcaVolumeModel;
import oracle.sysman.assistants.usmca.model.UsmcaVolumeOptions;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.usmca.service.UsmcaService;
import oracle.sysman.assistants.usmca.ui.table.NodeLocalACFSNodeVolumeTable;
import oracle.sysman.assistants.usmca.ui.table.NodeLocalACFSNodeVolumeTableModel;
import oracle.sysman.assistants.usmca.util.UsmcaCommandsUtil;
import oracle.sysman.assistants.usmca.util.UsmcaUIUtils;
import oracle.sysman.assistants.usmca.util.UsmcaUtil;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.wizard.MnemonicGenerator;

/**
 * Dialog for creating a cluster or node local ACFS file system on RAC.
 */
public class CreateACFSDialogRac extends UsmcaBaseDialog
    implements ActionListener, ComponentListener, ItemListener, HeaderItemInputHandler, KeyListener, PropertyChangeListener,
                   WaitDialogProcess
{
  private MultiLineLabel           m_pageInfo;
  private MultiLineLabel           m_volumeDeviceInfo;
  private JLabel                   m_acfsTypeLabel;
  private JComboBox                m_acfsTypeComboBox;
  /**
   * Indexes of the two entries of the ACFS type combo, in the order initComponents adds them.
   * Every branch on the file system type compares getSelectedIndex against these.
   */
  private static int CLUSTER_ACFS = 0;
  private static int NODELOCAL_ACFS = 1;
  private JLabel                   m_mountPointLabel;
  private JTextField               m_mountPointTextField;
  private PushButton               m_mountPointBrowse;
  private JLabel                   m_userLabel;
  private JTextField               m_userTextField;
  private JTextField               m_groupTextField;
  private JLabel                   m_groupLabel;
  private JTextField               m_mountOptionsTextField;
  private JLabel                   m_mountOptionsLabel;
  private JTextField               m_descriptionTextField;
  private JLabel                   m_descriptionLabel;
  private JTextField             m_applicationIDTextField;
  private JLabel                 m_applicationIDLabel;
  private JCheckBox                m_autoMountCheckBox;
  private JLabel                   m_autoMountLabel;
  private MultiLineLabel           m_clusterACFSInfo;
  private JLabel                   m_clusterACFSVolumeLabel;
  private JComboBox                m_clusterACFSVolumeComboBox;
  private JLabel                   m_clusterACFSFSTypeLabel;
  private JComboBox                m_clusterACFSFSTypeComboBox;
  private MultiLineLabel           m_nodeLocalACFSInfo;
  private JLabel                   m_nodeLocalACFSFSTypeLabel;
  private JComboBox                m_nodeLocalACFSFSTypeComboBox;
  /**
   * Model and table for the node-local mapping. Each row is a list holding a Boolean check flag,
   * the node name and the chosen volume string, which the rest of the dialog reads back by column
   * index 0, 1 and 2.
   */
  private NodeLocalACFSNodeVolumeTableModel  m_nodeLocalFSVolumeMappingTableModel;
  private NodeLocalACFSNodeVolumeTable       m_nodeLocalFSVolumeMappingTable;
  private EWTScrollPane              m_nodeLocalFSVolumeMappingScrollPane;
  /**
   * Row lists given to the table model, rebuilt by loadNodeLocalACSVolumeData from the default
   * selections.
   */
  private ArrayList       m_nodeLocalFSVolumeMappingData;
  /**
   * Pixel widths for the check, node and volume columns, applied in column order.
   */
  private int m_nodeLocalFSTableColumnWidths[];
  /**
   * Default volume string per node name, filled by loadDefaultTableData. A node left without a
   * spare volume maps to the select-volume prompt.
   */
  private HashMap m_nodeLocalFSVolumeMappingSelection = new HashMap();
  private PushButton               m_showCommandButton;
  private PushButton               m_okButton;
  private PushButton               m_cancelButton;
  private PushButton               m_helpButton;

  private JPanel                   m_buttonPanel;

  /**
   * Created anew by each doCreate call and used to run the model operation.
   */
  private WaitDialog               m_waitDialog;
  /**
   * Volumes whose usage is not ACFS, in fetch order. m_volumeMap holds the same volumes keyed by
   * the string the combos and the table show, so a selected item can be turned back into its
   * options.
   */
  private ArrayList                m_volumes;
  private HashMap                  m_volumeMap;
  /**
   * Cached once at construction. It decides whether user and group are shown, checked and passed
   * on.
   */
  private boolean                  m_isWindows;
  /**
   * Defaults copied into the user and group fields on non-Windows systems.
   */
  private String                   m_currentOwner;
  private String                   m_currentGroup;

  protected UsmcaLogger           m_logger;

/**
 * Nodes that volume operations run on. It is never null after the constructor, and the table has
 * one row per entry.
 */
private String[] m_nodeList = null;
/**
 * Prompt text that stands for "no volume chosen". It is item 0 of the table's volume list, and
 * every reader of a row's volume compares against it with equals.
 */
private String m_selectVolumeText = null;
  /**
   * The constructor
   * 
   * @param owner
   *          The instance of the parent frame for this dialog.
   * @param title
   *          The title for the dialog.
   * @param parent
   *          The instance of the applications parent dialog.
   * @param model
   *          The instance of the model.
   */
  public CreateACFSDialogRac(JFrame owner, String title, UsmcaUI parent, UsmcaModel model)
  {
    super(owner, title, parent, model);
    setResizable(true);
    m_logger = new UsmcaLogger(getClass().getName());
    // Loaded before any table data is built, since the default mapping and the initial check flags
    // compare against this text.
    m_selectVolumeText = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_NODELOCALFS_SELECT_VOLUME");
    m_isWindows  = OsUtilsBase.isWindows();

    if (!m_isWindows)
    {
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      m_currentOwner = osUtils.getCurrentUser();
      m_currentGroup = osUtils.getCurrentUserGroup();
      
      // initComponents seeds the user and group fields from these two values, so both fields start
      // out holding empty strings.
      m_currentOwner = "";
      m_currentGroup = "";
    }
    
    // The node list must be in place before loadVolumeData and createDialog, because the table
    // builds one row per node. A null list becomes an empty array, so those loops run zero times
    // and the table has no rows.
    USMInstanceRac usmInstance = (USMInstanceRac)USMInstance.getInstance(m_model);
    m_nodeList = ((USMVolumeManagerRac)usmInstance.getVolumeManager()).getVolumeOperationNodes();
    if( m_nodeList == null )
      m_nodeList = new String[0];
    
    // Fills m_volumes and m_volumeMap. Both combos and the table's volume editor are built from
    // them.
    loadVolumeData();
    setButtonMask(0);
    createDialog();
    // Asian locales get 100 more pixels of height, 650 by 650 instead of 650 by 550.
    if (!MnemonicGenerator.isAsianLocale)
    {
      setSize(650, 550);
      setPreferredSize(650, 550);
    }
    else
    {
      setSize(650, 650);
      setPreferredSize(650, 650);
    }

    // Centering runs after the size is set, so the position is computed from the final dimensions.
    WindowUtils.centerWindow(this, getParent());
  }

  /**
   * Fetches every volume through the service and keeps only those whose usage is not "ACFS", so
   * such volumes never appear in a combo or in the table. Both the list and the map are rebuilt
   * from scratch on each call. If the fetch throws, the error is only logged, and the fields keep
   * whatever they held before the failing step, except that a map still null is set to an empty
   * map. getVolumeDevices treats a null list as having no volumes.
   */
  private void loadVolumeData()
  {
    try
    {
      UsmcaService m_service = UsmcaService.getInstance();
      UsmcaVolumeModel m_volumeModel = m_service.fetchVolumes(m_model);
      ArrayList volumes = m_volumeModel.getVolumes();
      m_volumes = new ArrayList();
      m_volumeMap = new HashMap();

      if (volumes != null)
      {
        for (int i = 0; i < volumes.size(); i++)
        {
          UsmcaVolumeOptions volume = (UsmcaVolumeOptions)volumes.get(i);
          if (!"ACFS".equals(volume.getUsage()))
          {
            m_volumes.add(volume);
            // When two volumes share a display string, both stay in the list, but the map keeps
            // only the later one.
            m_volumeMap.put(volume.getVolumeString(), volume);
          }
        }
      }
    }
    catch(Exception e)
    {    	
      m_logger.logThrow("Exception", e);
      if (m_volumeMap == null)
        m_volumeMap = new HashMap();
    }
  }

  /**
   * Builds the widgets and then lays them out; initPanels uses every field that initComponents
   * sets. Any exception is logged and printed, so construction still completes, with the dialog
   * only partly built.
   */
  private void createDialog()
  {
    try
    {
      initComponents();
      initPanels();
    }
    catch (Exception e)
    {
    	m_logger.logThrow("Exception", e);
    	e.printStackTrace();
    	
      m_logger.logException("createDialog", "Exception", e);
    }
  }

  /**
   * Initialize all object used in the dialog.
   */
  private void initComponents()
  {
    String text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "CREATE_ACFS_RAC_PAGE_INFO");
    m_pageInfo = new MultiLineLabel(WordWrapper.getTextWrapper(), text);

    m_volumeDeviceInfo = new MultiLineLabel(WordWrapper.getTextWrapper(), "");
    m_volumeDeviceInfo.setText(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "CREATE_OFS_VOLUME_DEVICE_INFO_RAC"));

    m_acfsTypeLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_TYPE"));
    // The order of these two items is what makes CLUSTER_ACFS index 0 and NODELOCAL_ACFS index 1.
    m_acfsTypeComboBox = new JComboBox(new Object[]{
                                                        UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_CLUSTERFS"),
                                                        UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_NODELOCALFS")
                                                     });
    // A change of type reaches itemStateChanged, which swaps the type-specific widgets.
    m_acfsTypeComboBox.addItemListener(this);

    m_mountPointLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "VOL_MOUNT_POINT_COLUMN"));
    m_mountPointLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_MOUNT_POINT"));
    m_mountPointTextField = new JTextField(20);
    // Key releases from this field also reach keyReleased, which ignores them because their source
    // is not the table header.
    m_mountPointTextField.addKeyListener(this);
    m_mountPointLabel.setLabelFor(m_mountPointTextField);

    m_mountPointBrowse = new PushButton();
    UsmcaUIUtils.setMnemonic(m_mountPointBrowse, UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "BROWSE"));
    m_mountPointBrowse.setLeftmost(true);
    m_mountPointBrowse.setRightmost(true);
    m_mountPointBrowse.addActionListener(this);
	
    m_userLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_USER_NAME"));
    m_userTextField = new JTextField(20);
    m_userLabel.setLabelFor(m_userTextField);

    m_groupLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_GROUP_NAME"));
    m_groupTextField = new JTextField(20);
    m_groupLabel.setLabelFor(m_groupTextField);

    // Only non-Windows systems prefill owner and group. On Windows these fields are not laid out
    // at all.
    if (!m_isWindows)
    {
      m_userTextField.setText(m_currentOwner);
      m_groupTextField.setText(m_currentGroup);
    }

    m_mountOptionsLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_MOUNT_OPTIONS"));
    m_mountOptionsTextField = new JTextField(20);
    m_mountOptionsLabel.setLabelFor(m_mountOptionsTextField);
    
    m_descriptionLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_DESCRIPTION"));
    m_descriptionTextField = new JTextField(20);    
    m_descriptionLabel.setLabelFor(m_descriptionTextField);
    
    
    m_applicationIDLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_APPLICATION_ID"));
    m_applicationIDTextField = new JTextField(20);
    
    m_applicationIDLabel.setLabelFor(m_applicationIDTextField);

    m_autoMountLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_AUTO_MOUNT"));
    // Auto mount starts checked, and doCreate passes its state as is.
    m_autoMountCheckBox = new JCheckBox("", true);
    m_autoMountLabel.setLabelFor(m_autoMountCheckBox);

    text = null;
    text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "ACFS_USAGE_INFO");
    
    
    m_clusterACFSInfo = new MultiLineLabel(WordWrapper.getTextWrapper(), text);
    // This call creates m_clusterACFSVolumeComboBox, so it has to run before the cluster volume
    // label is tied to that combo below. Passing true reloads the volume data first.
    fillClusterACFSVolumeDevices(true);
    m_clusterACFSVolumeLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_CLUSTERFS_VOLUME"));
    
    
    m_clusterACFSFSTypeLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_CLUSTERFS_FSTYPE"));
    
    // The cluster fs type list comes from UsmcaUtil, and doCreate uses the selected entry as the
    // fs type of the cluster file system.
    m_clusterACFSFSTypeComboBox = new JComboBox(UsmcaUtil.getACFSClusterFSTypes());
    m_clusterACFSFSTypeLabel.setLabelFor(m_clusterACFSFSTypeComboBox);
    
    m_clusterACFSVolumeLabel.setLabelFor(m_clusterACFSVolumeComboBox);
    
    text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "REGISTER_MOUNTPOINT_INFO_RAC");
    m_nodeLocalACFSInfo = new MultiLineLabel(WordWrapper.getTextWrapper(), text);    
    m_nodeLocalACFSFSTypeLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_NODELOCALFS_FSTYPE"));
    // doCreate uses the entry selected here as the fs type of every node-local file system.
    m_nodeLocalACFSFSTypeComboBox = new JComboBox(UsmcaUtil.getACFSNodeLocalFSTypes());
    m_nodeLocalACFSFSTypeLabel.setLabelFor(m_nodeLocalACFSFSTypeComboBox);
 
    m_showCommandButton = new PushButton();
    text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "SHOW_COMMAND");
    UsmcaUIUtils.setMnemonic(m_showCommandButton, text);
    m_showCommandButton.addActionListener(this);

    m_okButton = new PushButton();
    text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "OK");
    UsmcaUIUtils.setMnemonic(m_okButton, text);
    m_okButton.setLeftmost(true);
    m_okButton.addActionListener(this);

    m_cancelButton = new PushButton();
    text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "CANCEL");
    UsmcaUIUtils.setMnemonic(m_cancelButton, text);
    m_cancelButton.addActionListener(this);

    m_helpButton = new PushButton();
    text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "HELP");
    UsmcaUIUtils.setMnemonic(m_helpButton, text);
    m_helpButton.setRightmost(true);
    m_helpButton.addActionListener(this);

  }

  /**
   * Align all panels.
   */
  private void initPanels()
  {
    // The buttons appear in the panel in the order OK, Show Command, Cancel, Help.
    m_buttonPanel = new JPanel();
    m_buttonPanel.add(m_okButton);
    m_buttonPanel.add(m_showCommandButton);
    m_buttonPanel.add(m_cancelButton);
    m_buttonPanel.add(m_helpButton);

    JPanel m_finalPanel = new JPanel();
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    m_finalPanel.setLayout(gridbag);

    // create the label info panel
    Layout.AddComponent(m_pageInfo, m_finalPanel, gridbag, constraints, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0,
        0.0, new Insets(5, 5, 5, 5));
    Layout.AddComponent(m_volumeDeviceInfo, m_finalPanel, gridbag, constraints, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        1.0, 0.0, new Insets(5, 5, 5, 5));
    
    
    // The rows appear in the order of these calls, each row a label followed by its control.
    Layout.AddComponent(m_acfsTypeLabel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, .12,
        0.0, new Insets(10, 5, 0, 0));
    Layout.AddComponent(m_acfsTypeComboBox, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        1.0, 0.0, new Insets(10, 0, 0, 5));
    
    Layout.AddComponent(m_mountPointLabel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, .12,
        0.0, new Insets(10, 5, 0, 0));
    Layout.AddComponent(m_mountPointTextField, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, -1, 1,
        1.0, 0.0, new Insets(10, 0, 0, 5));
    Layout.AddComponent(m_mountPointBrowse, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        1.0, 0.0, new Insets(10, 0, 0, 5));
        
    Layout.AddComponent(m_autoMountLabel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, .12,
        0.0, new Insets(10, 5, 0, 0));
    Layout.AddComponent(m_autoMountCheckBox, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        1.0, 0.0, new Insets(10, 0, 0, 5));

    // show user name, group, mount options for non windows 
    if (!OsUtilsBase.isWindows())
    {
      // These rows are skipped on Windows, where validatePage and doCreate also leave user and
      // group out.
      Layout.AddComponent(m_mountOptionsLabel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, .12,
          0.0, new Insets(10, 5, 0, 0));
      Layout.AddComponent(m_mountOptionsTextField, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
          1.0, 0.0, new Insets(10, 0, 0, 5));
     
      Layout.AddComponent(m_userLabel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, .12,
          0.0, new Insets(10, 5, 0, 0));
      Layout.AddComponent(m_userTextField, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
          1.0, 0.0, new Insets(10, 0, 0, 5));
      
      Layout.AddComponent(m_groupLabel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, .12,
          0.0, new Insets(10, 5, 0, 0));
      Layout.AddComponent(m_groupTextField, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
          1.0, 0.0, new Insets(10, 0, 0, 5));

    }
    
    Layout.AddComponent(m_descriptionLabel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, .12,
        0.0, new Insets(10, 5, 0, 0));
    Layout.AddComponent(m_descriptionTextField, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        1.0, 0.0, new Insets(10, 0, 0, 5));
    
    
    Layout.AddComponent(m_applicationIDLabel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, .12,
        0.0, new Insets(10, 5, 0, 0));
    Layout.AddComponent(m_applicationIDTextField, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        1.0, 0.0, new Insets(10, 0, 0, 5));
        
    
    // The cluster volume row and the node-local table are both always added.
    // showACFSFileSystemObjects hides whichever one does not apply.
    Layout.AddComponent(m_clusterACFSVolumeLabel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, .12,
        0.0, new Insets(10, 5, 0, 0));
    Layout.AddComponent(m_clusterACFSVolumeComboBox, m_finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        1.0, 0.0, new Insets(10, 0, 0, 5));
    
    
    // The default mapping must exist before the rows are built from it, and the rows must exist
    // before the model is constructed over m_nodeLocalFSVolumeMappingData.
    loadDefaultTableData();
    loadNodeLocalACSVolumeData();
    m_nodeLocalFSTableColumnWidths = new int[]{40,200,350};
    m_nodeLocalFSVolumeMappingTableModel = new NodeLocalACFSNodeVolumeTableModel(m_model, null, m_nodeLocalFSVolumeMappingData);
    m_nodeLocalFSVolumeMappingTable = new NodeLocalACFSNodeVolumeTable(m_nodeLocalFSVolumeMappingTableModel,
        m_nodeLocalFSVolumeMappingTableModel, null);
    UsmcaUIUtils.setSpreadTableGenericProperties(m_nodeLocalFSVolumeMappingTable);

    // set the column widths
    for (int i = 0; i < m_nodeLocalFSTableColumnWidths.length; i++)
    {
      m_nodeLocalFSVolumeMappingTable.setColumnWidth(i, m_nodeLocalFSTableColumnWidths[i]);
    }

    Grid grid = m_nodeLocalFSVolumeMappingTable.getGrid();

    // Column 0 edits and paints as a check box. That is the flag validatePage, doCreate and
    // doShowCommand test for each row.
    grid.setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
    grid.setColumnPainter(0, CheckPainter.getPainter());
    ComboBoxInputHandler volumesCombo = new ComboBoxInputHandler();
    // The volume editor lists the prompt first and then every spare volume string, so a row can be
    // set back to "no volume".
    volumesCombo.setItems(getVolumeDevices(false, true).toArray());
    grid.setColumnCellInputHandler(2, volumesCombo);
    
    grid.setSelectionTransparent(true);
    grid.setPreferredColumnsOnScreen(3);
    grid.setPreferredRowsOnScreen(6);
    // propertyChange uses these events to repaint a check cell as soon as it is selected.
    grid.addPropertyChangeListener(this);
    Header colHeader = m_nodeLocalFSVolumeMappingTable.getColumnHeader();
    // Clicks and key releases on the column header drive the select-all toggle in mouseClicked and
    // keyReleased.
    colHeader.setItemInputHandler(this);
    colHeader.addKeyListener(this);
    colHeader.setPainter(0, CheckPainter.getPainter());
    
    m_nodeLocalFSVolumeMappingScrollPane = new EWTScrollPane(m_nodeLocalFSVolumeMappingTable, 20, 30);

    Layout.AddComponent(m_nodeLocalFSVolumeMappingScrollPane, m_finalPanel, gridbag, constraints, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0,
        1, 1.0, 0.0, new Insets(10, 5, 0, 0));

    Layout.AddComponent(m_buttonPanel, m_finalPanel, gridbag, constraints, GridBagConstraints.NONE, GridBagConstraints.CENTER, -1, -1, 0, 1,
                        1.0, 0.0, new Insets(5, 0, 5, 0));
    
    // This runs after the scroll pane exists, because showACFSFileSystemObjects changes its
    // visibility. Index 0 is selected by default, so the cluster widgets show first.
    if (m_acfsTypeComboBox.getSelectedIndex() == CLUSTER_ACFS )
    	showACFSFileSystemObjects(true);
    else
    	showACFSFileSystemObjects(false);
    
    setContent(m_finalPanel);
  }

  /**
   * For a cluster file system, shows the cluster volume and fs type widgets. For a node-local one,
   * shows the node-local fs type combo, the mapping table and the application ID instead. The two
   * sets are always set to opposite visibility, and the shared fields such as mount point stay
   * visible in both modes.
   */
  private void showACFSFileSystemObjects(boolean showCluster)
  {
	  if (showCluster)
	  {
		  m_clusterACFSFSTypeLabel.setVisible(true);
		  m_clusterACFSFSTypeComboBox.setVisible(true);
		  m_clusterACFSVolumeLabel.setVisible(true);		
		  m_clusterACFSVolumeComboBox.setVisible(true);
		  
		  m_nodeLocalACFSFSTypeLabel.setVisible(false);
		  m_nodeLocalACFSFSTypeComboBox.setVisible(false);
		  m_nodeLocalFSVolumeMappingScrollPane.setVisible(false);
		  
		  m_applicationIDLabel.setVisible(false);
		  m_applicationIDTextField.setVisible(false);
	  }
	  else
	  {
		  m_clusterACFSFSTypeLabel.setVisible(false);
		  m_clusterACFSFSTypeComboBox.setVisible(false);
		  m_clusterACFSVolumeLabel.setVisible(false);		
		  m_clusterACFSVolumeComboBox.setVisible(false);
		  
		  m_nodeLocalACFSFSTypeLabel.setVisible(true);
		  m_nodeLocalACFSFSTypeComboBox.setVisible(true);
		  m_nodeLocalFSVolumeMappingScrollPane.setVisible(true);
		  
		  m_applicationIDLabel.setVisible(true);
		  m_applicationIDTextField.setVisible(true);
	  }
  }
  
  /**
   * Gives each node a default volume by position. Example: nodes n1, n2, n3 and the list [prompt,
   * v1, v2] map n1 to v1, n2 to v2 and n3 to the prompt. The list always starts with the prompt,
   * so the size check passes even with no volumes, and every node then gets the prompt.
   */
  private void loadDefaultTableData()
  {
	    ArrayList volumeDevices = getVolumeDevices(false, true);
	    if( volumeDevices != null && volumeDevices.size() > 0 )
		{
			for (int i = 0; i < m_nodeList.length; i++)
	        {
	          String node = m_nodeList[i];
	          // entry 0 is the "select volume" text, so node i defaults to volume i + 1
	          m_nodeLocalFSVolumeMappingSelection.put(node, ((i+1) < volumeDevices.size())? volumeDevices.get(i+1):m_selectVolumeText);
	        }
	    }
  }
  
  /**
   * Rebuilds one row per node, in node order, from the default mapping. An existing list is
   * cleared rather than replaced, so the same list object stays in use.
   */
  private void loadNodeLocalACSVolumeData()
  {
	    if (m_nodeLocalFSVolumeMappingData == null)
	    {
	      m_nodeLocalFSVolumeMappingData = new ArrayList();
	    }
	    else
	    {
	      m_nodeLocalFSVolumeMappingData.clear();
	    }
	    
	    for (int i = 0; i < m_nodeList.length; i++)
	    {
	      String node = m_nodeList[i];
	      ArrayList volumeData = new ArrayList();
	      String selection = (String)m_nodeLocalFSVolumeMappingSelection.get(node);
	      // A row starts checked only when its default is a real volume. In the example above, n1
	      // and n2 start checked and n3 does not.
	      if (m_selectVolumeText.equals(selection))
	    	  volumeData.add(new Boolean(false));
	      else
		      volumeData.add(new Boolean(true));
	      
	      
		volumeData.add(node);
	      volumeData.add(m_nodeLocalFSVolumeMappingSelection.get(node));	  
	      
	    
	      m_nodeLocalFSVolumeMappingData.add(volumeData);
	    }
	  
  }
  
  /**
   * Creates the cluster volume combo on the first call and empties it on later calls, then adds
   * every spare volume string with no prompt entry. Swing selects the first item added, so the
   * first spare volume is the default. With no volumes the combo stays empty and getSelectedItem
   * returns null, which validatePage reports as a missing volume device.
   */
  private void fillClusterACFSVolumeDevices(boolean refreshData)
  {
	  if( m_clusterACFSVolumeComboBox == null )
	  {
		  m_clusterACFSVolumeComboBox = new JComboBox(); 
		  m_clusterACFSVolumeComboBox.addItemListener(this);
	  }
	  else
	  {
		  m_clusterACFSVolumeComboBox.removeAllItems();
	  }
	  
	  if( refreshData )
		  loadVolumeData();
	  
	  ArrayList data = getVolumeDevices(refreshData, false);
	    
	  for( int i = 0; i < data.size(); i++)
	  {
		  m_clusterACFSVolumeComboBox.addItem(data.get(i));
	  }
	  	  
  }
  
  /**
   * Returns the display strings of m_volumes in fetch order, with the prompt in front when
   * addSelect is true. When refreshData is true it reloads from the service first. A null or empty
   * volume list yields just the prompt, or an empty list when addSelect is false.
   */
  private ArrayList getVolumeDevices(boolean refreshData, boolean addSelect)
  {
	    ArrayList volDevices = new ArrayList();
	    if(addSelect)
	    	volDevices.add(m_selectVolumeText);
	    
	    if( refreshData )
	    	loadVolumeData();
	    
	    if (m_volumes != null && m_volumes.size() > 0)
	    {
	      for (int i = 0; i < m_volumes.size(); i++)
	      {
	        UsmcaVolumeOptions volume = (UsmcaVolumeOptions)m_volumes.get(i);
	        volDevices.add(volume.getVolumeString());
	      }
	    }
	    return volDevices;
  }
 
  /**
   * Only the type combo is acted on. Events from the cluster volume combo, which also registers
   * this listener, fall through. Swing fires one event for the deselected item and one for the
   * selected item; both compute visibility from the current index, so the second call repeats the
   * same result.
   */
  public void itemStateChanged(ItemEvent e)
  {
  	  if (e.getSource() == m_acfsTypeComboBox)
  	  {
  		if (m_acfsTypeComboBox.getSelectedIndex() == CLUSTER_ACFS )
	    	showACFSFileSystemObjects(true);
	    else
	    	showACFSFileSystemObjects(false);
  	  }

  }
  
  /**
   * Re-fits the mapping table through UsmcaUIUtils, passing 30 as given. Resizes of any other
   * component are ignored.
   */
  public void componentResized(ComponentEvent e)
  {    

    if (e.getComponent() == m_nodeLocalFSVolumeMappingTable)
    {
    	UsmcaUIUtils.resizeSpreadTable(m_nodeLocalFSVolumeMappingTable, 30);
    }

  }
  
  public void componentMoved(ComponentEvent e)
  {
    // intentionally left empty as is not used
  }
  
  public void componentShown(ComponentEvent e)
  {
    // intentionally left empty as is not used
  }
  
  public void componentHidden(ComponentEvent e)
  {
    // intentionally left empty as is not used
  }
  /**
   * Only header item 0, the check column, reacts to a click. The header's select-all flag is
   * flipped first. Then every row's column 0 is set to the flag as read back afterwards, so all
   * rows end up checked or all end up unchecked, whatever their mixed state was. Invalidating the
   * header item and the rows makes the table show the new values.
   */
  public void mouseClicked(MouseEvent e, Header header, int itemIndex)
  {
	    if (itemIndex == 0)
	    {
	      m_nodeLocalFSVolumeMappingTableModel.setData(itemIndex, new Boolean(!m_nodeLocalFSVolumeMappingTableModel.getSelectAll()));

	      for (int i = 0; i < m_nodeLocalFSVolumeMappingTableModel.getRowCount(); i++)
	      {
	        m_nodeLocalFSVolumeMappingTableModel.setData(0, i, new Boolean(m_nodeLocalFSVolumeMappingTableModel.getSelectAll()));
	      }

	      m_nodeLocalFSVolumeMappingTableModel.invalidateItem(itemIndex);
	      m_nodeLocalFSVolumeMappingTableModel.invalidateRows();
	    }

	  }
  
  public void mousePressed(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseDragged(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseReleased(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseEntered(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseExited(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseMoved(MouseEvent e, Header header, int itemIndex)
  {
  }

  /**
   * Keyboard path for the same select-all toggle. Releasing the space key while header item 0 has
   * focus does exactly what a click on it does in mouseClicked.
   */
  public void keyReleased(KeyEvent e)
  {
    if (e.getSource() == m_nodeLocalFSVolumeMappingTable.getColumnHeader())
    {
      int itemIndex = m_nodeLocalFSVolumeMappingTable.getColumnHeader().getFocusItem();
      int key = e.getKeyChar();
      if (key == ' ')
      {
        if (itemIndex == 0)
        {
          m_nodeLocalFSVolumeMappingTableModel.setData(itemIndex, new Boolean(!m_nodeLocalFSVolumeMappingTableModel.getSelectAll()));

          for (int i = 0; i < m_nodeLocalFSVolumeMappingTableModel.getRowCount(); i++)
          {
            m_nodeLocalFSVolumeMappingTableModel.setData(0, i, new Boolean(m_nodeLocalFSVolumeMappingTableModel.getSelectAll()));
          }

          m_nodeLocalFSVolumeMappingTableModel.invalidateItem(itemIndex);
          m_nodeLocalFSVolumeMappingTableModel.invalidateRows();
        }
      }
    }
  }

  public void keyPressed(KeyEvent e)
  {
    // noop
  }

  public void keyTyped(KeyEvent e)
  {
    // noop
  }

  /**
   * Repaints the cell when exactly one cell is selected and it lies in column 0, so the check mark
   * updates at once. Any exception while reading the selection or painting is caught and ignored.
   */
  public void propertyChange(PropertyChangeEvent e)
  {

    if ("selection".equals(e.getPropertyName()))
    {
      // repaint the check box cell when it gets selected
      try
      {
        Grid grid = m_nodeLocalFSVolumeMappingTable.getGrid();
        TwoDSelection selection = grid.getSelection();
        Cell selectedCell = selection.getSingleCell();

        if (selectedCell != null)
        {
          if (0 == selectedCell.column)
          {
            grid.paintCell(selectedCell.column, selectedCell.row);
          }
        }
      }
      catch(Exception ex)
      {

      }
    }
  }
    
  /**
   * Each button is handled by comparing the event source. The tests are independent ifs, but one
   * event has one source, so only one branch runs. Cancel dismisses with true, while a finished
   * create in doCreate dismisses with false.
   */
  public void actionPerformed(ActionEvent e)
  {
	if (e.getSource() == m_helpButton)
    {
     renderHelp("usmca_cs_create_ofs_create_rac");
    }
    if (e.getSource() == m_cancelButton)
    {
      dismissDialog(true);
    }
    if (e.getSource() == m_showCommandButton)
    {
      if (validatePage())
        doShowCommand();
    }
    if (e.getSource() == m_mountPointBrowse)
    {
      JFileChooser chooser = null;
      String currentDir = m_mountPointTextField.getText();
      // The chooser opens in the typed directory when the field is not empty, and only directories
      // can be picked. Cancelling the chooser leaves the field unchanged.
      if (currentDir != null && currentDir.length() > 0)
      {
        chooser = new JFileChooser(currentDir);
      }
      else
        chooser = new JFileChooser();
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      int status = chooser.showOpenDialog(this);
      if (status == JFileChooser.APPROVE_OPTION)
      {
        m_mountPointTextField.setText(chooser.getSelectedFile().getAbsolutePath());
      }
    }
    if (e.getSource() == m_okButton)
    {
      if (validatePage())
        doCreate();
    }
  
      }

  /**
   * Runs the operation set up on the model while the wait dialog is shown.
   */
  public void doProcessing()
  {
    // Runs the operation type and file system list that doCreate stores on the model just before
    // starting the wait dialog, so it relies on doCreate having set them first.
    m_model.performOperation();
  }

  /**
   * Validates the entries in the page.
   * 
   * @return True if the page is valid
   */
  private boolean validatePage()
  {        
    // The checks run in a fixed order, and most later ones are guarded by isEverythingFine, so the
    // first failure usually supplies the message. The node-local enablement check differs: it
    // gathers one line for each failing node.
    boolean isEverythingFine = true;
    String message = null;
    // Nodes on which the user and group are looked up later: every node for a cluster file system,
    // but only the checked nodes for node-local ones.
    String[] validationNodes = null;
    if (m_acfsTypeComboBox.getSelectedIndex() == CLUSTER_ACFS )
    {
    	validationNodes = m_nodeList;
	    // Looks the selected display string up in m_volumeMap. An empty combo gives null, which is
	    // reported the same way as a blank device.
	    UsmcaVolumeOptions volume = (UsmcaVolumeOptions)m_volumeMap.get(m_clusterACFSVolumeComboBox.getSelectedItem());
	    if(volume != null)
	    {
	    	String volumeDevice = volume.getVolumeDevice();
	    	if(volumeDevice == null || volumeDevice.trim().length() == 0)
	    	{
	    		isEverythingFine = false;
	            String label = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "VOL_DEVICE_COLUMN");
	            message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "NULL_VALUE", new String[] { label });	    			
	    		
	    	}
	    	else 
	    	{
	    		//we are good; lets check for the volume status.
	            m_logger.logInfo("Selected volume device " + volumeDevice);

	    		// The volume must be running on every node. Names are collected from the returned
	    		// nodes and compared with m_nodeList.
	    		List<Node> runningNodeList = HAASMUtils.getRunningNodesForVolume(volumeDevice);
	            if (runningNodeList == null || runningNodeList.size() == 0) 
	            {
	            	isEverythingFine = false;
	                message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "ACFS_VOLUME_NOT_ENABLED");
	            }
	            else if (runningNodeList.size() != m_nodeList.length)
	            {
	              // Not Enabled on all nodes
	            	ArrayList runningNodes = new ArrayList(runningNodeList.size());
	            	try{
	                    for (int i = 0; i < runningNodeList.size(); i++)
	                    {
	                      runningNodes.add(runningNodeList.get(i).getName());
	                    }
	                }
	                catch (NodeException nodeException)
	                {
	                  m_logger.logInfo(nodeException.getMessage());
	                }
	                // Example: nodes a, b, c with the volume running on a and c give the down
	                // nodes [b], which are named in the message. If the counts differ but the
	                // subtraction finds no node, the volume is accepted.
	                List downNodes = StringUtil.subtractList(Arrays.asList(m_nodeList), runningNodes);
	                if (downNodes != null && downNodes.size() > 0)
	                {
	                	isEverythingFine = false;
	                  message =
	                                UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "ACFS_VOLUME_NOT_ENABLED_NODES",
	                                                         new Object[] {StringUtil.listToString((ArrayList)downNodes)});

	                }
	            }

	    	}
	    }
	    else
	    {
	    	isEverythingFine = false;
            String label = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "VOL_DEVICE_COLUMN");
            message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "NULL_VALUE", new String[] { label });	    			    		
	    }
	    
    }
    else
    {
        ArrayList volumes = new ArrayList();
        ArrayList nodes = new ArrayList();
        //make sure each node is selected to exactly one volume
        Boolean hasDups = false;
        // First pass over the checked rows: each must hold a real volume that is neither blank nor
        // the prompt. If several rows fail, the message names the last such node.
        for(int i = 0;i < m_nodeLocalFSVolumeMappingTableModel.getRowCount(); i++)
        {
            Boolean bSelected = (Boolean)m_nodeLocalFSVolumeMappingTableModel.getData(0, i);
            if( bSelected )
            {
                //save volume
                ArrayList row = m_nodeLocalFSVolumeMappingTableModel.getNodeVolumeAt(i);
            	String volumeString = (String)row.get(2);   
            	if( volumeString != null && volumeString.trim().length() > 0 && !volumeString.equals(m_selectVolumeText) )
            	{
            		volumes.add(row.get(2));
            	}
            	else
            	{
            		String node = (String)m_nodeLocalFSVolumeMappingTableModel.getData(1, i);
            		isEverythingFine = false;
            		message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "ACFS_VOLUME_NOT_SELECTED_FOR_NODE", new Object[] {node});
            	}
            }
        }

        // This is reached only when every checked row has a volume, so an empty list here means
        // that no row was checked.
        if( isEverythingFine && volumes.size() == 0 )
        {
      		isEverythingFine = false;
      		message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_NODELOCALFS_ATLEAST_ONENODE");
        	
        }
        
        // Each volume is compared with every other one. Example: [v1, v2, v1] finds a match and
        // rejects the page, because two nodes may not be given the same volume.
        if( isEverythingFine )
        {
            for(int i = 0;i < volumes.size(); i++)
            {
            	String volume = (String)volumes.get(i);
            	for( int j = 0; j < volumes.size(); j++)
            	{
            		if( i != j )
            		{
            			if( volume.equals(volumes.get(j)) )
            			{
            				hasDups = true;
            				break;
            			}
            		}
            	}
            }
            
            if( hasDups )
            {
      		  isEverythingFine = false;
      		  message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_NODELOCALFS_SAME_VOLUME");
            }
        }

        if( isEverythingFine )
        {
        
          int numOfNodes = m_nodeLocalFSVolumeMappingTableModel.getRowCount();
          // The message is reset to empty so that the per-node failures below can be joined with
          // newlines.
          message = "";

      	  for(int i = 0; i < numOfNodes; i++)
      	  {       	  
      	    Boolean bSelected = (Boolean)m_nodeLocalFSVolumeMappingTableModel.getData(0,i );
      		if( bSelected )
          	{
            	String node = (String)m_nodeLocalFSVolumeMappingTableModel.getData(1,i);
                nodes.add(node);
            	
  	    		
  	    		String volumeString = (String)m_nodeLocalFSVolumeMappingTableModel.getData(2,i);  
  	            if( volumeString != null && volumeString.trim().length() > 0 && !volumeString.equals(m_selectVolumeText) )
  	            {
		            UsmcaVolumeOptions volume = (UsmcaVolumeOptions)m_volumeMap.get(volumeString);
			    	String volumeDevice = volume.getVolumeDevice();
			    	if(volumeDevice != null && volumeDevice.length() > 0 )
			    	{
			    		m_logger.logInfo("Selected volume device " + volumeDevice);
		
			    		// The text is built before the check so that it serves both failure cases
			    		// below: the volume runs on no node, or it runs but not on this row's
			    		// node.
			    		String msg =
		                            UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "ACFS_VOLUME_NOT_ENABLED_NODE",
		                                                     new Object[] {volumeDevice, node});
	
			    		List<Node> runningNodeList = HAASMUtils.getRunningNodesForVolume(volumeDevice);
			            if (runningNodeList == null || runningNodeList.size() == 0)
			            {
			            	isEverythingFine = false;
			          	    if( message.length() == 0)
			          	    	message = msg;
			          	    else
			          	    	message += "\n" + msg;
			            }
			            else
			            {
				            if (runningNodeList != null)
				            {
				            	ArrayList runningNodes = new ArrayList(runningNodeList.size());
					            try
				                {
				                  for (int j = 0; j < runningNodeList.size(); j++)
				                  {
				                    runningNodes.add(runningNodeList.get(j).getName());
				                  }
				                }
				                catch (NodeException nodeException)
				                {
				                  m_logger.logInfo(nodeException.getMessage());
				                }

			                
					            // Unlike the cluster case, a node-local volume only has to be
					            // running on its own node. Example: v1 chosen for n2 but running
					            // only on n1 adds the message for n2.
					            if (!runningNodes.contains(node))
					            {
					            	isEverythingFine = false;
					          	    if( message.length() == 0)
					          	    	message = msg;
					          	    else
					          	    	message += "\n" + msg;
					            }
				            }
			            
			            }
			    	}
  	            }
          	}
        	  
          }
        }
      
        // Only checked rows contribute, so user and group are later checked just on those nodes.
        validationNodes = (String[]) nodes.toArray(new String[nodes.size()]);
    }
    
    if ( isEverythingFine )
    {
    	// The mount point must not be blank. UsmcaUIUtils.validateMountPoint then returns an error
    	// text, or null when the path is accepted, and that return value becomes the message.
    	String mountPoint = m_mountPointTextField.getText();
    	
    	if( mountPoint == null || mountPoint.trim().length() == 0 )
    	{
      		isEverythingFine = false;
            String label = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_MOUNT_POINT");
            message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "NULL_VALUE", new String[] { label });
    	}
    	else
    	{
    		message = UsmcaUIUtils.validateMountPoint(mountPoint, m_model.isRac(),m_model.getOracleHome());
    		if (message != null)
		            {
		          	    isEverythingFine = false;
		            }    	  		
    	}
    }

    
    if( !m_isWindows )
    {
    	String owner = m_userTextField.getText();
    	String group = m_groupTextField.getText();

    	// On non-Windows, user and group are paired. A blank user with a non-blank group fails
    	// here, the next check fails a blank group with a non-blank user, and leaving both blank
    	// passes.
    	if( isEverythingFine && (owner == null || owner.trim().length() == 0)
    		&& (group == null || group.trim().length() > 0) )
    	{
    		isEverythingFine = false;
            String label = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RAC_ACFS_USER_NAME");
            message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "NULL_VALUE", new String[] { label });

    	}

    	if( isEverythingFine && (group == null || group.trim().length() == 0)
        		&& (owner == null || owner.trim().length() > 0) )
    	{
    		isEverythingFine = false;
            String label = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "ACFS_GROUP_LABEL");
            message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "NULL_VALUE", new String[] { label });
    	}
    }
    
    if( isEverythingFine )
    {
      // Check for ' ' in applicationId
      String appId = m_applicationIDTextField.getText();
      // Only a space inside the trimmed text is rejected. Example: " app1 " passes, "my app"
      // fails, and a blank ID passes.
      if(appId != null && appId.trim().length() > 0 && appId.trim().indexOf(" ") != -1)
      {
        isEverythingFine = false;
        message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "INVALID_APPLICATION_ID");
      }
    }
    // Every failure up to this point is shown once as an error, and the method then returns false.
    if (!isEverythingFine)
    {
      String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "VALIDATION_ERROR");
      UsmcaAlert alert = UsmcaAlert.getInstance();
      alert.showErrorMessage(this, title, message);
    }
    
    // The user and group lookups on validationNodes run last, and only after everything else has
    // passed.
    if(isEverythingFine && !m_isWindows)
    {
    	String owner = m_userTextField.getText().trim();
    	String group = m_groupTextField.getText().trim();

      if (owner != null && owner.trim().length() > 0) 
      {
        // isValidUser returns null when the user is accepted on those nodes and an error text
        // otherwise. The group is checked only when the user passed.
        String exceptionMessage = UsmcaUtil.isValidUser(validationNodes, owner);
        if(exceptionMessage != null)
        {
          isEverythingFine = false;
          message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "INVALID_ACFS_USER_NAME", new String[] {exceptionMessage});
        }
      }

      if( isEverythingFine && group != null && group.trim().length() > 0 )
      {
        String exceptionMessage = UsmcaUtil.isValidGroup(validationNodes, group);
        if (exceptionMessage != null)
        {
          isEverythingFine = false;
          message = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "INVALID_ACFS_GROUP_NAME",new String[] {exceptionMessage});
        }
      }

      if (!isEverythingFine)
      {
        String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "VALIDATION_ERROR");
        String continueYesNo = UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "CONTINUE_YES_NO");
        UsmcaAlert alert = UsmcaAlert.getInstance();
        // Unlike the earlier failures, this one offers to continue. A return of 3 from
        // showConfirmDialog sets the result back to true; any other value keeps the page invalid.
        int ret = alert.showConfirmDialog(this, title, message + "\n" + continueYesNo);
        if(ret == 3)
        {
          isEverythingFine = true;
        }
      }

     
    }

    return isEverythingFine;
  }

  /**
   * Shows the model's status message in a one-column grid dialog. Only when the status type is 0
   * does it set a title and column name and add a row holding the script path that getDBHomeScript
   * builds for the Oracle home. Otherwise the title and column name stay null and the grid has no
   * rows. The column's editor is replaced by a text field that is made non-editable, so the cell
   * text cannot be changed.
   */
  private void showResultDialog(String oracleHome)
  {
    String columnName = null;
    String title = null;
    ArrayList<ArrayList> rows = new ArrayList<ArrayList>();

    if (m_model.getStatusType() == 0)
    {
      title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "RUN_ACFS_SCRIPT_WINDOW_TITLE");
      columnName = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "ACFS_SCRIPT_LOCATION");
      ArrayList<String> row = new ArrayList<String>();
      row.add(UsmcaCommandsUtil.getDBHomeScript(oracleHome));
      rows.add(row);
    }

    String[] columnNames = new String[] { columnName };
    // At 610 pixels the single column fits inside the 675-pixel-wide dialog set below.
    int[] columnWidths = new int[] { 610 };

    String message = m_model.getStatus();

    GenericGridDialog gridDialog = null;
    gridDialog = new GenericGridDialog(m_parent, title, message, m_parent, m_model, columnNames,
                                       columnWidths, rows);

    gridDialog.setSize(675, 575);
    gridDialog.setPreferredSize(675, 575);
    SpreadTable table = gridDialog.getTable();
    Grid grid = table.getGrid();
    // The editor at row 0, column 0 is fetched only to make its text field read-only.
    grid.setColumnCellInputHandler(0, TextFieldInputHandler.getCellInputHandler());
    CellInputHandler inputHandler = grid.getColumnCellInputHandler(0);
    JTextField field = (JTextField)inputHandler.getEditControl(grid, 0, 0);
    field.setEditable(false);

    gridDialog.setVisible(true);
  }

  /**
   * Create the offs outside of the wizard.
   */
  private void doCreate()
  {
    // Reuses the model's file system list when one exists, emptying it so that only this dialog's
    // entries are submitted. Otherwise it starts a new list, which is stored back on the model
    // below.
    ArrayList ofss = m_model.getUsmcaOFSModel().getOFSs();
    if (ofss != null)
      ofss.clear();
    else
      ofss = new ArrayList();

    String mountOptions = m_mountOptionsTextField.getText();
    boolean autoMount = m_autoMountCheckBox.isSelected();
    String description = m_descriptionTextField.getText();
    String mountPoint = m_mountPointTextField.getText();
    
    String owner = null;
    String group = null;

    // On Windows, owner and group stay null and are never set on the options.
    if (!m_isWindows)
    {
      owner = m_userTextField.getText().trim();
      group = m_groupTextField.getText().trim();
    }
    
    if (m_acfsTypeComboBox.getSelectedIndex() == CLUSTER_ACFS )
    {
    	UsmcaOFSOptions ofs = new UsmcaOFSOptions();
	    // validatePage has already required that this lookup finds a volume with a non-blank
	    // device.
	    UsmcaVolumeOptions volume = (UsmcaVolumeOptions)m_volumeMap.get(m_clusterACFSVolumeComboBox.getSelectedItem());
	    String volumeDevice = volume.getVolumeDevice();
	    String volumeName = volume.getVolumeName();
	    String diskGroupName = volume.getDiskGroup();
		String fsType = (String)m_clusterACFSFSTypeComboBox.getSelectedItem();

		// A cluster file system gets a null node and no application ID, unlike the node-local
		// entries.
		String node = null;
		
        ofs.setVolumeDevice(volumeDevice);
        ofs.setVolume(volumeName);
        ofs.setMountAtStartup(false);
        ofs.setDiskGroup(diskGroupName);
        if (!m_isWindows)
        {
          ofs.setOwner(owner);
          ofs.setGroup(group);
        }

        ofs.setAutoMount(autoMount);
        ofs.setNode(node);
        ofs.setDescription(description);
        
        ofs.setMountOptions(mountOptions);
        ofs.setMountPoint(mountPoint);
        ofs.setFsType(fsType);
        ofs.setAcfsType(100);
        ofss.add(ofs);
    }
    else
    {
        // Creates one options entry for each checked row that has a real volume. The entries share
        // mount point, fs type, application ID, owner, group and options, and differ only in node
        // and volume. Example: n1 with v1 checked, n2 unchecked and n3 with v2 checked give two
        // entries.
        String fsType = (String)m_nodeLocalACFSFSTypeComboBox.getSelectedItem();
        String appId =  m_applicationIDTextField.getText().trim();
        int numOfNodes = m_nodeLocalFSVolumeMappingTableModel.getRowCount();

        for(int i = 0; i < numOfNodes; i++)
        {
          Boolean bSelected = (Boolean)m_nodeLocalFSVolumeMappingTableModel.getData(0,i );
          if( bSelected )
          {
            String node = (String)m_nodeLocalFSVolumeMappingTableModel.getData(1,i);
            String volumeString = (String)m_nodeLocalFSVolumeMappingTableModel.getData(2,i);
            if( volumeString != null && volumeString.trim().length() > 0 && !volumeString.equals(m_selectVolumeText) )
            {
            	
                UsmcaVolumeOptions volume = (UsmcaVolumeOptions)m_volumeMap.get(volumeString);          
                String volumeDevice = volume.getVolumeDevice();
                String diskGroupName = volume.getDiskGroup();          
                String volumeName = volume.getVolumeName();
                UsmcaOFSOptions ofs = new UsmcaOFSOptions();
                ofs.setVolumeDevice(volumeDevice);
                ofs.setVolume(volumeName);
                ofs.setMountAtStartup(false);
                ofs.setDiskGroup(diskGroupName);
                if (!m_isWindows)
                {
                  ofs.setOwner(owner);
                  ofs.setGroup(group);
                }
                ofs.setAutoMount(autoMount);
                ofs.setNode(node);
                ofs.setAppId(appId);
                ofs.setDescription(description);
                ofs.setMountPoint(mountPoint);
                ofs.setMountOptions(mountOptions);
                ofs.setFsType(fsType);
                ofs.setAcfsType(100);
                ofss.add(ofs);
            }
          }
        }
    }

    // The list and the operation type must be on the model before the wait dialog starts, because
    // doProcessing only calls performOperation.
    m_model.getUsmcaOFSModel().setOFSs(ofss);
    m_model.setOperationType((short)17);

    String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "CREATING_OFS_TITLE");
    String message =
                     UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "CREATING_ACFS");
    m_waitDialog = new WaitDialog(m_parent, title, message, this);

    m_waitDialog.waitForProcessing();
    UsmcaAlert alert = UsmcaAlert.getInstance();

    String oracleHome = m_model.getCommonAttributes().getOracleHome();

    // Status type 0 shows the script dialog on non-Windows and a plain success message on Windows,
    // and type 1 always shows the result dialog; both then close this dialog. Any other status
    // type shows the error and leaves the dialog open for another try.
    if (m_model.getStatusType() == 0)
    {
      if (!m_isWindows)
      {
        showResultDialog(oracleHome);
      }
      else
        alert.showSuccessMessage(this, title, m_model.getStatus());

      dismissDialog(false);
    }
    else if (m_model.getStatusType() == 1)
    {
      showResultDialog(oracleHome);
      dismissDialog(false);
    }
    else
    {
      alert.showErrorMessage(this, title, m_model.getStatus());
    }
  }

  /**
   * Show the commands that we will run to create the offs.
   */
  private void doShowCommand()
  {
	// Builds preview text and only displays it: a heading, the create command or commands, a
	// heading for the register step, and then the register commands. In node-local mode the
	// table's pending cell edit is committed first, so a volume still being edited is included.
	String createCommand = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "CREATE_OFS_COMMAND");
    String oracleHome = m_model.getCommonAttributes().getOracleHome();
    String commandToShow = createCommand + ":" + "\n";   
    String mountPoint = m_mountPointTextField.getText();
    boolean autoMount = m_autoMountCheckBox.isSelected();
    String description = m_descriptionTextField.getText();
    String mountOptions = m_mountOptionsTextField.getText();
    String owner = null;
    String group = null;
    
    if (!m_isWindows)
    {
      owner = m_userTextField.getText().trim();
      group = m_groupTextField.getText().trim();
    }
   
    String fsType = null;
    
    if (m_acfsTypeComboBox.getSelectedIndex() == CLUSTER_ACFS )
    {
    	String node = null;
        String appId = null;
    	// The fs type passed to both command builders here is the literal "ACFS".
    	fsType = "ACFS";
	    UsmcaVolumeOptions volume = (UsmcaVolumeOptions)m_volumeMap.get(m_clusterACFSVolumeComboBox.getSelectedItem());
	    
	    String volumeDevice = volume.getVolumeDevice();
	    String diskGroupName = volume.getDiskGroup();
	    String volumeName = volume.getVolumeName();     	
	    
	    
	    commandToShow += UsmcaCommandsUtil.getCreateACFSCommand(oracleHome, volumeDevice,
        		fsType);
	    
	    // Three newlines separate the create command from the register section.
	    commandToShow += "\n" + "\n" + "\n";
	    
	    // The register heading comes from a different resource key on Windows, with a colon
	    // appended.
	    if (!m_isWindows)
            commandToShow += UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "REGISTER_MOUNTPOINT_COMMANDS_ROOT");
          else
            commandToShow += UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "MOUNT_OFS_DIALOG_TITLE")
                + ":";	    
	    
	    // The first element of each returned row is a command line, and each one is added after a
	    // blank line.
	    ArrayList<ArrayList> rows =
                UsmcaCommandsUtil.getACFSDBhomeCommands(
                	                                      m_model.isRac(),
                                                          oracleHome, 
                                                          diskGroupName,
                                                          volumeName, 
                                                          volumeDevice, mountPoint, 
                                                          owner, 
                                                          group, 
                                                          fsType, 
                                                          mountOptions, 
                                                          autoMount, 
                                                          description,
                                                          appId,
                                                          node);
	    
            for (ArrayList row : rows)
            {
              commandToShow += "\n" + "\n" + (String)row.get(0);
             }
    }
    else
    {
    	//create command for the node and then register command for the node.
    	m_nodeLocalFSVolumeMappingTable.getGrid().commitCellEdit();
    	fsType = "ACFS";
        String appId =  m_applicationIDTextField.getText();
    	int numOfNodes = m_nodeLocalFSVolumeMappingTableModel.getRowCount();
        String createCmd = "";
        String registerCmd = "";

	      // Rows are read in table order. Create commands are collected one per line and register
	      // commands separately, so the text shows all creates before the register heading and all
	      // registers after it. A checked row that still holds the prompt is only logged.
	      for(int i = 0; i < numOfNodes; i++)
	      {
		      Boolean bSelected = (Boolean)m_nodeLocalFSVolumeMappingTableModel.getData(0,i );
		      if( bSelected )
		      {
		    	    String node = (String)m_nodeLocalFSVolumeMappingTableModel.getData(1,i);
		    	    String volumeString = (String)m_nodeLocalFSVolumeMappingTableModel.getData(2,i);     	    
		    	    
		            if( volumeString != null && volumeString.trim().length() > 0 && !volumeString.equals(m_selectVolumeText) )
		            {      	            	
			            UsmcaVolumeOptions volume = (UsmcaVolumeOptions)m_volumeMap.get(volumeString);
			    	    String volumeDevice = volume.getVolumeDevice();
			    	    String diskGroupName = volume.getDiskGroup();          
			    	    String volumeName = volume.getVolumeName();
					    
					    createCmd += UsmcaCommandsUtil.getCreateACFSCommand(oracleHome, volumeDevice,
		                		fsType) + "\n";
					    
					   ArrayList<ArrayList> rows =
		                        UsmcaCommandsUtil.getACFSDBhomeCommands(
		                        	                                      m_model.isRac(),
		                                                                  oracleHome, 
		                                                                  diskGroupName,
		                                                                  volumeName, 
		                                                                  volumeDevice, mountPoint, 
		                                                                  owner, 
		                                                                  group, 
		                                                                  fsType, 
		                                                                  mountOptions, 
		                                                                  autoMount, 
		                                                                  description,
		                                                                  appId,
		                                                                  node);
			    	    
		                    // Here each register command goes on its own line with no blank line
		                    // between, unlike the cluster preview.
		                    for (ArrayList row : rows)
		                    {
		                      registerCmd += "\n" + (String)row.get(0);		                      
		                     }
		                    
		            }
		            else
		            {
		            	m_logger.logInfo("Node not selected " + node);
		            }
		      }
	      }
	      
	      // A trailing newline separates the create block from the register heading.
	      commandToShow +=  createCmd + "\n";     		
	      	
	      if (!m_isWindows)
	            commandToShow += UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "REGISTER_MOUNTPOINT_COMMANDS_ROOT");
	          else
	            commandToShow += UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "MOUNT_OFS_DIALOG_TITLE")
	                + ":";
	      
	      commandToShow += registerCmd;
    
    }
   
    String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "SHOW_COMMAND");
    UsmcaAlert alert = UsmcaAlert.getInstance();
    alert.showPlainMessage(this, title, commandToShow);
  }


  /**
   * Builds <Oracle base>/acfsmounts/<disk group>_<volume name>, with both names lowercased and
   * CommonAttributes.FILE_SEPARATOR between the parts. Example: base /u01/app/oracle, disk group
   * DATA and volume DBHOME1 give /u01/app/oracle/acfsmounts/data_dbhome1 when the separator is
   * "/". A null or empty Oracle base returns an empty string.
   */
  private String getDefaultDBHomeMountPoint(UsmcaVolumeOptions volume)
  {
    StringBuffer dbHomeMountPoint = new StringBuffer();
    
    String dbHomeName = volume.getVolumeName().toLowerCase();
    String diskGroupName = volume.getDiskGroup();
    
    String oracleBase = m_model.getCommonAttributes().getOracleBase();
    if (oracleBase != null && oracleBase.length() > 0)
    {
      dbHomeMountPoint.append(oracleBase);
      dbHomeMountPoint.append(CommonAttributes.FILE_SEPARATOR)
        .append("acfsmounts")
        .append(CommonAttributes.FILE_SEPARATOR)
        .append(diskGroupName.toLowerCase())
        .append("_")
        .append(dbHomeName);
    }
    return dbHomeMountPoint.toString();

  }

}
