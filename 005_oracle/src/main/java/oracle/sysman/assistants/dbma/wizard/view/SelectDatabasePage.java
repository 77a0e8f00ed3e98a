/*
 * Builds the wizard page where the user picks which existing database to process, and carries that
 * choice into the shared flow beans. initializePage calls getData, and getData runs loadData (plus
 * getTBDBsFromOCR when HA registration is required) to fill three parallel vectors of database
 * name, SID and home. getData then groups those entries into DatabaseHome objects whose items come
 * from getDBItem. The home combo box and the radio-button table show that list, and the selected
 * home index plus each home's dbIndex mark the current choice. doValidate checks the Windows
 * service password and SYSDBA credentials, then calls doProcessing to load the database into the
 * engine. onNext copies the selection, defaults and command-line overrides into DBUADO and the
 * CompManager.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import oracle.bali.ewt.border.TitledPane;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowControl;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.net.ca.cx.GetListenerInfo;
import oracle.net.ca.cx.backend.Listener;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.OracleDBVersion;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.StepSQLPlusEngine;
import oracle.sysman.assistants.util.wizard.CommonDO;

/**
 * Registered as the flow view "selectDatabase". The page is its own ItemListener for the home
 * combo box, so every selection change in the combo rebuilds the database table through
 * itemStateChanged.
 */
@ViewDef(id = "selectDatabase")
public class SelectDatabasePage extends DBMAWizardPanel implements ItemListener
{

  // //////////////////////////////////////////////////////////////////////////
  // Private Data
  // //////////////////////////////////////////////////////////////////////////

  private TitledPane dbHomeTitlePane;

  private TitledPane databaseAreaTitlePane;

  private TitledPane passwdAreaTitlePane;

  private JLabel lblDBHome;

  private JLabel lblDBHomeTitle;

  private JLabel lblDatabaseTitle;

  private JLabel lblWinPasswdAreaTitle;

  private JLabel lblWinUsrName;

  private JLabel lblWinPasswd;

  private JLabel lblSysDbaUsrName;

  private JLabel lblSysDbaPasswd;

  private JTextField txtWinUsrName;

  private JTextField txtSysDbaUsrName;

  private JPasswordField pwdWinPasswd;

  private JPasswordField pwdSysDbaPasswd;

  private JComboBox cbxDBHome;

  // Table containing all the databases.
  private JTable dbTable;

  private JScrollPane dbScrollpane;

  private ButtonGroup buttonGroup;

  private JPanel panedbHomeLoc;

  private JPanel paneDatabase;

  private JPanel paneWinPasswdAreaLoc;

  private JLabel lblTargetDBHome;

  private JLabel lblTargetDBHomeLoc;

  private JLabel lblTargetDBHomeVersion;

  private JLabel lblTargetDBHomeVer;

  private JLabel lblDBHomeVersion;

  private JLabel lblDBHomeVer;

  /**
   * DatabaseHome entries built by getData, in the same order that initializePage adds their paths
   * to cbxDBHome, so a combo index is also an index into this list.
   */
  private ArrayList dbHomeList;

  /**
   * The home being upgraded to, built in getData from comMgr.getNewOracleHome(); its path and
   * version fill the target labels and later go to DBUADO.setTargetHome.
   */
  private DatabaseHome targetOracleHome;

  /**
   * Index of the selected home in dbHomeList, copied from the combo box's selected index; it is -1
   * while the combo box is empty.
   */
  private int dbHomeIndex;

  /**
   * SID per discovered database, parallel to m_databasesHome and m_dbNames: element i of all three
   * vectors describes the same database, so they must always be appended together. An empty string
   * means no local instance was found.
   */
  private Vector m_databasesSid;

  /**
   * Home path per discovered database; getData groups databases by this value.
   */
  private Vector m_databasesHome;

  /**
   * Database name per discovered database; for SIDs found on the local machine this equals the
   * SID.
   */
  private Vector m_dbNames;

  /**
   * Recomputed by onDatabaseChanged. When false, the SYSDBA user name and password fields are
   * shown, must be filled in, and are checked in doValidate and used in doProcessing.
   */
  private boolean m_osAuthentication;

  /**
   * True when a stored Windows service password was found for the new home; the password field is
   * then pre-filled and disabled, and addActiveHelp registers a different help key for it.
   */
  private boolean m_winSvcPasswordSaved = false;

  /** The wizard bundle */
  ResourceBundle m_wizardbundle = ResourceBundle
      .getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");

  /**
   * Backend message bundle; supplies the RUN_ON_LOCAL_NODE validation text.
   */
  private ResourceBundle m_errBundle = BackendResource.getBackendResource()
      .getMessageResource();

  /**
   * Utility message bundle; supplies the Windows service password validation texts.
   */
  ResourceBundle utilResBundle = UtilResource.getUtilResource()
      .getMessageResource();

  /**
   * Builds the page's two titled areas: the database selection pane in row 0 and the credentials
   * pane in row 1. The vertical weight of 4.0 against 0.0 gives almost all extra height to the
   * database table. Data is not loaded here; initializePage does that.
   */
  @Override
  public void onCreate()
  {
    // Get the localized resource bundle
    m_wizardbundle = getWizardResourceBundle();

    this.setLayout(new GridBagLayout());

    lblDatabaseTitle = new JLabel(m_wizardbundle.getString("LABEL_SELECT_DB"));

    paneDatabase = getDatabasesPanel();

    // create a title for each pane 
    databaseAreaTitlePane = new TitledPane();

    // set which label is contained in the above created title
    databaseAreaTitlePane.setLayout(new GridBagLayout());
    databaseAreaTitlePane.setTitle(lblDatabaseTitle);
    databaseAreaTitlePane.setContent(paneDatabase);

    passwdAreaTitlePane = new TitledPane();

    // set which label is contained in the above created title
    passwdAreaTitlePane.setLayout(new GridBagLayout());
    lblWinPasswdAreaTitle = new JLabel(m_wizardbundle
        .getString("LABEL_PASSWORD_TITLE"));
    passwdAreaTitlePane.setTitle(lblWinPasswdAreaTitle);

    paneWinPasswdAreaLoc = getPasswdAreaPane();

    passwdAreaTitlePane.setContent(paneWinPasswdAreaLoc);

    // The database pane spans two grid columns and takes all extra width and height, while the
    // credentials pane below keeps its preferred height.
    LayoutUtils.addComponent(databaseAreaTitlePane, this, 0, 0, 2, 1, 1,
        GridBagConstraints.NORTHWEST, 1.0, 4.0);

    LayoutUtils.addComponent(passwdAreaTitlePane, this, 0, 1, 1, 1, 1,
        GridBagConstraints.NORTHWEST, 1.0, 0.0);

  }

  /**
   * Creates the pane only once and returns the cached panel afterwards. The layout is: target home
   * and version in rows 0–1, source home combo and version in rows 2–3, and the scrolling database
   * table from row 4. Because the combo box gets this page as its item listener here, dbHomeList
   * must be filled before any item is added to or removed from the combo box.
   */
  private JPanel getDatabasesPanel()
  {
    if (paneDatabase != null)
    {
      return paneDatabase;
    }

    paneDatabase = new JPanel();
    paneDatabase.setLayout(new GridBagLayout());

    cbxDBHome = new JComboBox();
    cbxDBHome.addItemListener(this);

    lblDBHome = new JLabel(m_wizardbundle
        .getString("LABEL_SOURCE_ORACLE_HOME"));
    lblDBHome.setLabelFor(cbxDBHome);

    lblDBHomeVersion = new JLabel(m_wizardbundle
        .getString("LABEL_SOURCE_ORACLE_HOME_VERSION"));
    lblDBHomeVer = new JLabel();

    lblTargetDBHome = new JLabel(m_wizardbundle
        .getString("LABEL_TARGET_ORACLE_HOME"));
    lblTargetDBHomeLoc = new JLabel();

    lblTargetDBHomeVersion = new JLabel(m_wizardbundle
        .getString("LABEL_TARGET_ORACLE_HOME_VERSION"));
    lblTargetDBHomeVer = new JLabel();

    // add target Oracle Home
    LayoutUtils.addComponent(lblTargetDBHome, paneDatabase, 0, 0, 1, 1, 0,
        GridBagConstraints.NORTHWEST, 0.0, 0.0);
    LayoutUtils.addComponent(lblTargetDBHomeLoc, paneDatabase, 1, 0, 1, 1, 0,
        GridBagConstraints.NORTHWEST, 0.0, 0.0);
    LayoutUtils.addComponent(lblTargetDBHomeVersion, paneDatabase, 0, 1, 1, 1,
        0, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    LayoutUtils.addComponent(lblTargetDBHomeVer, paneDatabase, 1, 1, 1, 1, 0,
        GridBagConstraints.NORTHWEST, 0.0, 0.0);

    // add dbhome
    LayoutUtils.addComponent(lblDBHome, paneDatabase, 0, 2, 1, 1, 0,
        GridBagConstraints.NORTHWEST, 0.0, 0.0);
    LayoutUtils.addComponent(cbxDBHome, paneDatabase, 1, 2, 1, 1, 2,
        GridBagConstraints.NORTHWEST, 1.0, 0.0);
    LayoutUtils.addComponent(lblDBHomeVersion, paneDatabase, 0, 3, 1, 1, 0,
        GridBagConstraints.NORTHWEST, 0.0, 0.0);
    LayoutUtils.addComponent(lblDBHomeVer, paneDatabase, 1, 3, 1, 1, 0,
        GridBagConstraints.NORTHWEST, 0.0, 0.0);

    // add dbtable
    dbTable = new JTable()
    {
      // Repaints the whole table after every model change, because the cells hold live
      // JRadioButton and JLabel components whose look changes without going through the renderer's
      // normal data path.
      @Override
      public void tableChanged(TableModelEvent e)
      {
        super.tableChanged(e);
        repaint();
      }
    };
    dbScrollpane = new JScrollPane(dbTable);
    LayoutUtils.addComponent(dbScrollpane, paneDatabase, 0, 4, 2, 2, 1,
        GridBagConstraints.NORTHWEST, 1.0, 1.0);

    return paneDatabase;
  }

  /**
   * Creates the credentials pane once. A Windows service-user row (read-only user name plus
   * password) appears only when the new home requires a service password; otherwise txtWinUsrName
   * and pwdWinPasswd stay null, which is why onNext and doValidate check them. The SYSDBA user
   * name and password row is always created, and onDatabaseChanged later shows or hides it.
   */
  private JPanel getPasswdAreaPane()
  {
    if (paneWinPasswdAreaLoc != null)
    {
      return paneWinPasswdAreaLoc;
    }

    paneWinPasswdAreaLoc = new JPanel();
    paneWinPasswdAreaLoc.setLayout(new GridBagLayout());

    if (OsUtilsBase.isWindows()
        && ((OsUtilsWindows) OsUtilsBase.getOsUtils())
            .isServiceUserPasswordRequired(WizardCompManager.getInstance()
                .getNewOracleHome()))
    {
      lblWinUsrName = new JLabel(m_wizardbundle
          .getString("LABEL_WINDOWS_SER_USER"));
      lblWinPasswd = new JLabel(m_wizardbundle.getString("LABEL_PASSWORD"));

      txtWinUsrName = new JTextField();
      // set value of the txtWinUsrName
      txtWinUsrName.setText(WizardCompManager.getInstance()
          .getServiceUserName());
      txtWinUsrName.setEditable(false);
      pwdWinPasswd = new JPasswordField();

      LayoutUtils.addComponent(lblWinUsrName, paneWinPasswdAreaLoc, 0, 0, 1,
          1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0);

      LayoutUtils.addComponent(txtWinUsrName, paneWinPasswdAreaLoc, 1, 0, 1,
          1, 2, GridBagConstraints.NORTHWEST, 0.5, 0.0);

      LayoutUtils.addComponent(lblWinPasswd, paneWinPasswdAreaLoc, 2, 0, 1, 1,
          0, GridBagConstraints.NORTHWEST, 0.0, 0.0);

      LayoutUtils.addComponent(pwdWinPasswd, paneWinPasswdAreaLoc, 3, 0, 1, 1,
          2, GridBagConstraints.NORTHWEST, 0.5, 0.0);

      // A stored service password is only looked up in OPS mode; outside OPS,
      // m_winSvcPasswordSaved stays false and the user must type the password.
      if (getCompManager().getCommonAttributes().isOPS())
      {
        m_winSvcPasswordSaved = CommonUtils
            .checkStoredWindowsSerivcePassword(WizardCompManager.getInstance()
                .getNewOracleHome());
      }
      // When a stored password exists it is pre-filled and the field is disabled, so doValidate
      // still checks it. If the lookup returns null, the field stays editable and empty.
      if (m_winSvcPasswordSaved)
      {
        String pass = CommonUtils.getStoredWindowsSerivcePassword(WizardCompManager
            .getInstance().getNewOracleHome());
        if (pass != null)
        {
          pwdWinPasswd.setText(pass);
          pwdWinPasswd.setEnabled(false);
        }
      }
    }
    lblSysDbaUsrName = new JLabel(m_wizardbundle
        .getString("LABEL_SYSDBA_USER_NAME"));
    lblSysDbaPasswd = new JLabel(m_wizardbundle.getString("LABEL_PASSWORD"));

    txtSysDbaUsrName = new JTextField();

    pwdSysDbaPasswd = new JPasswordField();

    LayoutUtils.addComponent(lblSysDbaUsrName, paneWinPasswdAreaLoc, 0, 1, 1,
        1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0);

    LayoutUtils.addComponent(txtSysDbaUsrName, paneWinPasswdAreaLoc, 1, 1, 1,
        1, 2, GridBagConstraints.NORTHWEST, 0.5, 0.0);

    LayoutUtils.addComponent(lblSysDbaPasswd, paneWinPasswdAreaLoc, 2, 1, 1,
        1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0);

    LayoutUtils.addComponent(pwdSysDbaPasswd, paneWinPasswdAreaLoc, 3, 1, 1,
        1, 2, GridBagConstraints.NORTHWEST, 0.5, 0.0);

    return paneWinPasswdAreaLoc;
  }

  /**
   * Builds a separate panel with only the target home location and version plus a glue row. It
   * assigns the same label fields that getDatabasesPanel assigns, so whichever pane was built last
   * owns the labels that initializePage writes to.
   */
  private JPanel getDatabaseHomePane()
  {
    if (panedbHomeLoc != null)
    {
      return panedbHomeLoc;
    }

    panedbHomeLoc = new JPanel();
    panedbHomeLoc.setLayout(new GridBagLayout());

    lblTargetDBHome = new JLabel(m_wizardbundle
        .getString("LABEL_TARGET_ORACLE_HOME"));
    lblTargetDBHomeLoc = new JLabel();

    lblTargetDBHomeVersion = new JLabel(m_wizardbundle
        .getString("LABEL_TARGET_ORACLE_HOME_VERSION"));
    lblTargetDBHomeVer = new JLabel();

    LayoutUtils.addComponent(lblTargetDBHome, panedbHomeLoc, 0, 0, 1, 1, 0,
        GridBagConstraints.NORTHWEST, 0.0, 0.0);
    LayoutUtils.addComponent(lblTargetDBHomeLoc, panedbHomeLoc, 1, 0, 1, 1, 0,
        GridBagConstraints.NORTHWEST, 0.0, 0.0);
    LayoutUtils.addComponent(lblTargetDBHomeVersion, panedbHomeLoc, 0, 1, 1,
        1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    LayoutUtils.addComponent(lblTargetDBHomeVer, panedbHomeLoc, 1, 1, 1, 1, 0,
        GridBagConstraints.NORTHWEST, 0.0, 0.0);

    LayoutUtils.addComponent(Box.createGlue(), panedbHomeLoc, 0, 2, 2, 1, 0,
        GridBagConstraints.NORTHWEST, 1.0, 0.0);

    return panedbHomeLoc;
  }

  /**
   * Turns the databases of the selected home into table rows of five cells: radio button, name,
   * version, status label and type. For example, a home holding two databases yields a 2×5 array.
   * With no homes at all it yields zero rows. The ButtonGroup made here is replaced in
   * updateDatabasesPanel.
   */
  private Object[][] getAvailableDatabases()
  {
    ArrayList databases = new ArrayList(0);
    if (dbHomeList.size() > 0)
    {
      databases = ((DatabaseHome) dbHomeList.get(dbHomeIndex)).getDbs();
    }
    Iterator it = databases.iterator();
    buttonGroup = new ButtonGroup();

    Object[][] rowData = new Object[databases.size()][5];
    int index = 0;
    while (it.hasNext())
    {
      DatabaseItem db = (DatabaseItem) it.next();
      rowData[index][0] = new JRadioButton();
      rowData[index][1] = db.getDbNameSid();
      rowData[index][2] = db.getVersion();
      JLabel status = new JLabel();
      status.setText(db.getStatus());
      // The icon is chosen by comparing the status text with the localized DB_STATUS_UP string.
      // Any other value, including the empty initial status, gets the down icon.
      if (m_wizardbundle.getString("DB_STATUS_UP").equals(db.getStatus()))
      {
        status.setIcon(new ImageIcon(this.getClass().getResource(
            "/oracle/sysman/assistants/util/images/up.gif")));
      }
      else
      {
        status.setIcon(new ImageIcon(this.getClass().getResource(
            "/oracle/sysman/assistants/util/images/down.gif")));
      }
      rowData[index][3] = status;
      rowData[index][4] = db.getType();
      index++;
    }
    return rowData;
  }

  /**
   * Runs each time the page is initialized. It clears the three parallel vectors, rediscovers
   * databases through getData, and then fills the combo box. The first home is selected and its
   * version shown; adding the first item to an empty combo box can also select it and fire
   * itemStateChanged. The final updateDatabasesPanel call makes sure the table matches home 0.
   */
  @Override
  public void initializePage()
  {
    dbHomeIndex = 0;
    m_databasesSid = new Vector(5);
    m_databasesHome = new Vector(5);
    m_dbNames = new Vector(5);

    getData();

    cbxDBHome.removeAllItems();
    // getData must run first, because targetOracleHome is only created there.
    lblTargetDBHomeLoc.setText(targetOracleHome.getHome());
    lblTargetDBHomeVer.setText(targetOracleHome.getVersion());
    Iterator it = dbHomeList.iterator();
    boolean first = true;
    while (it.hasNext())
    {
      DatabaseHome dbHome = (DatabaseHome) it.next();
      cbxDBHome.addItem(dbHome.getHome());
      if (first)
      {
        cbxDBHome.setSelectedItem(dbHome.getHome());
        lblDBHomeVer.setText(dbHome.getVersion());
        first = false;
        dbHomeIndex = 0;
      }
    }
    updateDatabasesPanel();
  }

  /**
   * Rebuilds the table with a fresh model for the selected home, then reinstalls the renderers,
   * editor, button group and listeners, because setModel discards the previous column setup.
   * Columns are looked up by their localized header text, so the five header strings must be
   * distinct. Finally it preselects row 0 and refreshes the credential fields for that database.
   */
  private void updateDatabasesPanel()
  {
    Object[][] rowData = getAvailableDatabases();
    String[] columnNames = { m_wizardbundle.getString("LABEL_SELECT"),
        m_wizardbundle.getString("LABEL_NAME_SID"),
        m_wizardbundle.getString("LABEL_VERSION"),
        m_wizardbundle.getString("LABEL_DB_STATUS"),
        m_wizardbundle.getString("LABEL_TYPE") };
    dbTable.setModel(new DBTableModel(rowData, columnNames));
    dbTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    dbTable.getColumnModel().setColumnMargin(2);
    dbTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    dbTable.getTableHeader().setReorderingAllowed(false);

    dbTable.getColumn(m_wizardbundle.getString("LABEL_SELECT")).setCellRenderer(
        new RadioButtonRenderer());
    dbTable.getColumn(m_wizardbundle.getString("LABEL_SELECT")).setCellEditor(
        new RadioButtonEditor(new JCheckBox()));
    dbTable.getColumn(m_wizardbundle.getString("LABEL_SELECT")).setMaxWidth(40);

    dbTable.getColumn(m_wizardbundle.getString("LABEL_DB_STATUS")).setCellRenderer(
        new LabelRenderer());

    dbTable.setRowSelectionAllowed(true);  
    dbTable.setColumnSelectionAllowed(false);
    
    int iNoOfRow = dbTable.getRowCount();
    buttonGroup = new ButtonGroup();
    for (int i = 0; i < iNoOfRow; i++)
    {
      final int row = i;
      // All radio buttons join one ButtonGroup so only one can be on. The listener acts only while
      // OS authentication is in effect: it clears any typed credentials and re-runs
      // onDatabaseChanged with the selected home and the name held in the clicked row.
      buttonGroup.add((JRadioButton) dbTable.getModel().getValueAt(i, 0));
      ((JRadioButton) dbTable.getModel().getValueAt(i, 0))
          .addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            {
              if (m_osAuthentication)
              {
                cleanSysDbaUsrNamePassword();
                onDatabaseChanged((String) cbxDBHome.getSelectedItem(),
                    (String) dbTable.getModel().getValueAt(row, 1));
              }
            }
          });
      ((JRadioButton) dbTable.getModel().getValueAt(i, 0))
          .setHorizontalAlignment(SwingConstants.CENTER);
    }
    // Row 0 starts selected, which matches each DatabaseHome's default dbIndex of 0.
    if( iNoOfRow > 0 )
    {
    	((JRadioButton) dbTable.getModel().getValueAt(0, 0)).setSelected(true);
    }
    // Every home in dbHomeList was created in getData with at least one database, so row 0 exists
    // whenever the list is non-empty.
    if (dbHomeList.size() > 0)
    {
      onDatabaseChanged((String) cbxDBHome.getSelectedItem(),
          (String) dbTable.getModel().getValueAt(0, 1));
    }
    else
    {
      // With nothing to upgrade, the SYSDBA fields are hidden. The titled pane stays visible only
      // when a Windows service password row is shown; otherwise the whole pane is hidden.
      if (OsUtilsBase.isWindows()
          && ((OsUtilsWindows) OsUtilsBase.getOsUtils())
              .isServiceUserPasswordRequired(WizardCompManager.getInstance()
                  .getNewOracleHome()))
      {
        txtSysDbaUsrName.setVisible(false);
        pwdSysDbaPasswd.setVisible(false);
        lblSysDbaUsrName.setVisible(false);
        lblSysDbaPasswd.setVisible(false);
        validate();
        repaint();
      }
      else
      {
        passwdAreaTitlePane.setVisible(false);
        validate();
        repaint();
      }
    }
  }

  /**
   * Table model whose only editable column is column 0, so the radio-button editor is the only
   * editor that ever starts. setValueAt just passes through to DefaultTableModel.
   */
  private class DBTableModel extends DefaultTableModel
  {
    private static final long serialVersionUID = 1L;

    DBTableModel(Object[][] objData, String[] strHeader)
    {
      super(objData, strHeader);

    }

    @Override
    public void setValueAt(Object value, int row, int column)
    {
      super.setValueAt(value, row, column);
    }

    @Override
    public boolean isCellEditable(int iRow, int iCol)
    {
      if (iCol != 0)
        return false;
      return true;
    }
  }

  /**
   * Returns the JRadioButton stored in the cell itself, not a copy. As a side effect, it records
   * the row into the current home's dbIndex whenever that row paints as selected. This is how a
   * table row click reaches processInput, doValidate, onNext and doProcessing: for example,
   * selecting row 2 triggers a repaint and sets dbIndex to 2.
   */
  class RadioButtonRenderer implements TableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
      if (value == null)
        return null;
      JRadioButton c = (JRadioButton) value;
      if (isSelected)
      {
        DatabaseHome dbHome = (DatabaseHome) dbHomeList.get(dbHomeIndex);
        dbHome.setDbIndex(row);
      }
      return c;
    }
  }

  // To handle the event of changing radio button within the grid
  class RadioButtonEditor extends DefaultCellEditor implements ItemListener
  {
    /**
     * The radio button currently being edited. The editor listens to its item state so that
     * toggling it ends the edit at once.
     */
    private JRadioButton button;

    public RadioButtonEditor(JCheckBox checkBox)
    {
      super(checkBox);
    }

    //Implement the one method defined by TableCellEditor.
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column)
    {
      if (value == null)
        return null;
      // The listener is added each time editing starts and removed in getCellEditorValue, so a
      // button does not collect duplicate listeners across edits.
      button = (JRadioButton) value;
      button.addItemListener(this);
      return (Component) value;
    }

    public Object getCellEditorValue()
    {
      button.removeItemListener(this);
      return button;
    }

    /**
     * Stopping the edit makes JTable call getCellEditorValue and store the same button back into
     * the model, so the click takes effect without a second click.
     */
    public void itemStateChanged(ItemEvent e)
    {
      super.fireEditingStopped();
    }
  }

  // To handle the rendering of label in Status(DB) column.
  class LabelRenderer implements TableCellRenderer
  {
    /**
     * Returns the JLabel stored in the status cell, so the text and up/down icon set in
     * getAvailableDatabases are drawn as is.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
      if (value == null)
        return null;
      JLabel c = (JLabel) value;

      if (isSelected)
      {
        int colCount = table.getColumnCount();
        for (int i = 0; i < colCount; i++)
          ;
      }
      return c;
    }
  }

  /**
   * Fills the three parallel vectors in this order: HA-registered databases (through
   * getTBDBsFromOCR, only when HA registration is required), then cluster databases when bOPS is
   * true, then SIDs enumerated on the machine. Later sources skip names that earlier ones already
   * added. If bOPS is true and cUtils is null, the method returns before any SIDs are enumerated.
   */
  @SuppressWarnings("unchecked")
public void loadData(OsUtils util, ClusterUtils cUtils, CompManager compMgr,
      boolean bOPS)
  {
    Vector haDbsv = new Vector();
    // haDbsv holds every name returned for HA-registered databases, including names whose home
    // could not be resolved, so those SIDs are still skipped below.
    if (compMgr.isHARegistrationRequired()) haDbsv=getTBDBsFromOCR();

    String localNode = null;
    if (bOPS)
    {
      String[] clustDbs = null;

      if (cUtils == null)
      {
        Trace.out("ClusterUtils object was null, aborting.");
        return;
      }

      try
      {
        Trace.out("getting the databases from OCR");
        // If either call fails, both results are nulled, the cluster loop is skipped and only
        // local SIDs are considered.
        clustDbs = cUtils.getDatabases();
        localNode = cUtils.getLocalNode();
      }
      catch (ClusterException e)
      {
        Trace.out("Error in getting the databases from OCR");
        Trace.out(e);
        clustDbs = null;
        localNode = null;
      }

      // Process the databases in the list
      String oracleHome = null;
      String localInst = null;
      ClusterDatabaseUtils cdbUtils = null;
      if (clustDbs != null && clustDbs.length != 0)
      {
        Trace.out("Extracting oracle home of each database");
        for (int j = 0; j < clustDbs.length; j++)
        {
          // On Unix, skip cluster databases whose name is already listed as a SID.
          if (OsUtilsBase.isUnix() && m_databasesSid.contains(clustDbs[j]))
            continue;
          
          Trace.out("Reading config information of database:" + clustDbs[j]);

          cdbUtils = new ClusterDatabaseUtils(clustDbs[j], cUtils);
          cdbUtils.setVersion();
          try
          {
            if (cdbUtils.getVersion().equals(Version.get92Version()))
            {
              String dbDomain = null;
              String opsName = clustDbs[j];
              try
              {
                dbDomain = cdbUtils.getDatabaseDomain();
              }
              catch (ConfigurationException e)
              {
                dbDomain = null;
              }
              if (dbDomain != null && dbDomain.length() > 0)
              {
                opsName += '.' + dbDomain;
              }
            }

            Trace.out("Loading configuration of database:" + clustDbs[j]);

            // load must succeed before getOracleHome and getInstance. Its ConfigurationException
            // skips the database by leaving oracleHome null.
            cdbUtils.load();

            Trace.out("Database has "
                + cdbUtils.getVersion().toString()
                + " configuration");

            oracleHome = cdbUtils.getOracleHome();
            // The local instance is looked up only when the local node is known; otherwise the SID
            // recorded below is the empty string.
            if (localNode != null)
            {
              localInst = cdbUtils.getInstance(localNode);
            }
          }
          catch (ConfigurationException e)
          {
            Trace.out("Error retrieving database configuration for: "
                + clustDbs[j]);
            Trace.out(e.getMessage());
            oracleHome = null;
            localInst = null;
          }

          Trace.out("Location instance for the db " + clustDbs[j]
              + "is" + localInst);

          // Release the cdbUtils reference
          if (cdbUtils != null)
          {
            cdbUtils = null;
          }

          // Only databases with a resolved home are recorded, and then all three vectors grow
          // together. An empty SID later makes doValidate report that the tool must run on a node
          // that hosts an instance.
          if (oracleHome != null)
          {
            Trace.out("Adding database: " + clustDbs[j]
                + " for display");
            if (localInst != null)
            {
              m_databasesSid.addElement(localInst);
            }
            else
            {
              m_databasesSid.addElement("");
            }
            m_databasesHome.addElement(oracleHome);
            m_dbNames.addElement(clustDbs[j]);
          }
          oracleHome = null;
        }
      }
    }

    // Tackle the non-clustered db's
    String[] sids = util.enumerateSIDs();
    for (int i = 0; i < sids.length; i++)
    {
    	Trace.out("current enumerateSID "+sids[i]);
      String sidCAP = sids[i].toUpperCase();
      String sidLower = sids[i].toLowerCase();
      // On Windows, SIDs are compared case-insensitively against the SIDs already collected, and
      // grid management database SIDs are skipped too. The Unix branch below uses exact matches
      // but also checks database names.
      if (OsUtilsBase.isWindows())
      {
        boolean foundService = false;
        // Skip SIDs already known from OCR or belonging to the grid management database
        if (haDbsv.contains(sids[i]))
        {
          foundService = true;
        }
        else
        {
          if (HADatabaseUtils.isGridMgmtDBSid(sids[i]))
           {
            foundService = true;
          }
          else
          {
            for (int j = 0; j < m_databasesSid.size(); j++)
            {
                Trace.out("m_databasesSid[ " + j + " ] = " + m_databasesSid.get(j));
              if (((String) m_databasesSid.get(j)).equalsIgnoreCase(sids[i]))
              {
                foundService = true;
              }
            }
          }
        }
        if (foundService)
        {
          Trace.out("Found match for m_databasesSid " + sidCAP);
          continue;
        }
      }
      // Skip oratab entries that belong to clustered/tb/siha databases already listed
      else if (OsUtilsBase.isUnix())
      {
        if (haDbsv.contains(sids[i]) || m_dbNames.contains(sids[i]) ||
            m_databasesSid.contains(sids[i]) || HADatabaseUtils.isGridMgmtDBSid(sids[i]))
        {
          Trace.out("Skipping rac database entry in oratab" + sids[i]);
          continue;
        }
      }

      // A local SID is kept only if util maps it to a home that exists and is valid. For these
      // entries the name and the SID are the same string.
      String oracleHome = util.getOracleHome(sids[i]);

      OracleHome home = new OracleHome(oracleHome);
      if (oracleHome != null && home.homeExistsAndIsValid())
      {
        m_databasesSid.addElement(sids[i]);
        m_databasesHome.addElement(oracleHome);
        m_dbNames.addElement(sids[i]);
      }
    }
  }

  /**
   * Queries HAUtils for registered databases and appends each one with a resolvable home to the
   * parallel vectors. For a non-cluster database it uses the first instance of all of them; for a
   * cluster database it uses the first instance on the local node. It returns all registered
   * names, even ones that failed, so that loadData can skip matching SIDs.
   */
  @SuppressWarnings("unchecked")
private Vector getTBDBsFromOCR()
  {
    String localNode = null;
    String haDbs[] = null;
    HAUtils haUtils = HAUtils.getInstance();
    HADatabaseUtils hadbUtils = null;
    try
    {
      Trace.out("getting the tb/siha databases from OCR");
      haDbs = haUtils.getDatabases();
      localNode = haUtils.getLocalNode();
      Trace.out("localNode " + localNode);
    }
    catch(NotExistsException e)
    {
      Trace.out("Error in getting the tb/siha databases from OCR");
      Trace.out(e.getMessage());
      Trace.out(e);
      haDbs = null;
      localNode = null;
    }
    catch(ClusterUtilException e)
    {
      Trace.out("Error in getting the tb/siha databases from OCR");
      Trace.out(e.getMessage());
      Trace.out(e);
      haDbs = null;
      localNode = null;
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("Error in getting the tb/siha databases from OCR");
      Trace.out(e.getMessage());
      Trace.out(e);
      haDbs = null;
      localNode = null;
    }
    String oracleHome = null;
    boolean isClusterDB = false;
    String localInst = null;
    // Each exception type is handled the same way: the database is logged and left out of the
    // vectors.
    if (haDbs != null && haDbs.length != 0)
     {
      Trace.out("Extracting oracle home of each database");
      for (int j = 0; j < haDbs.length; j++)
      {
        Trace.out("Reading config information of database:" + haDbs[j]);

        try
        {
          Version version = haUtils.getDatabaseVersion(haDbs[j]);
          hadbUtils = new HADatabaseUtils(haDbs[j], version);
          oracleHome = hadbUtils.getOracleHome();
          isClusterDB = hadbUtils.isClusteDB();
          String[] insts = null;
          if(!isClusterDB)
          {
            insts = hadbUtils.getInstances();
          }
          else
          {
            // A null or blank local node leaves insts null, so a cluster database gets an empty
            // SID.
            if(null!=localNode && !"".equals(localNode.trim()))
            {
              insts = hadbUtils.getInstances(localNode);
            }
          }
          if (insts != null && insts.length > 0) localInst = insts[0];
          Trace.out("localInst "+localInst);
        }
        catch (SoftwareModuleException e)
        {
          Trace.out("Error retrieving database configuration for: "
              + haDbs[j]);
          Trace.out(e.getMessage());
          oracleHome = null;
          localInst = null;
        }
        catch (NotExistsException e)
        {
          Trace.out("Error retrieving database configuration for: "
              + haDbs[j]);
          Trace.out(e.getMessage());
          oracleHome = null;
          localInst = null;
        }
        catch (InstallException e)
        {
          Trace.out("Error retrieving database configuration for: "
              + haDbs[j]);
          Trace.out(e.getMessage());
          oracleHome = null;
          localInst = null;
        }
        catch (NodeException e)
        {
          Trace.out("Error retrieving database configuration for: "
              + haDbs[j]);
          Trace.out(e.getMessage());
          oracleHome = null;
          localInst = null;
        }

        if (oracleHome != null)
        {
          Trace.out("Adding database: " + haDbs[j]
              + " for display");
          m_dbNames.addElement(haDbs[j]);
          if (localInst != null)
          {
            m_databasesSid.addElement(localInst);
          }
          else
          {
            m_databasesSid.addElement("");
          }
          m_databasesHome.addElement(oracleHome);
        }
        // Both values are reset on every pass so that a failure for one database cannot reuse the
        // previous database's home or instance.
        oracleHome = null;
        localInst = null;
      }
    }
    Vector haDbsv = new Vector();
    if (haDbs != null)
    {
      for (int i = 0; i < haDbs.length; i++)
        haDbsv.add(haDbs[i]);
    }
    return haDbsv;
  }

  /**
   * Create a list of distinct OracleHomes and add databases and instances to
   * them.
   */
  private void getData()
  {
    // OPS mode also reads cluster databases through the CompManager's ClusterUtils; otherwise only
    // locally enumerated SIDs (plus any HA-registered ones) are loaded.
    OsUtils util = OsUtilsBase.getOsUtils();

    CompManager comMgr = WizardCompManager.getInstance();
    if (comMgr.getCommonAttributes().isOPS())
    {
      Trace.out("Loading databases, instances found in OraTab & OCR");
      loadData(util, comMgr.getClusterUtils(), comMgr, true);
    }
    else
    {
      Trace.out("Loading databases instance found in OraTab/Registry");
      loadData(util, null, comMgr, false);
    }

    targetOracleHome = new DatabaseHome(comMgr.getNewOracleHome(),
        new OracleHome(comMgr.getNewOracleHome()).getVersion());
    dbHomeList = new ArrayList();

    // Walks m_databasesHome with i as the shared index into the parallel vectors, and groups
    // entries by home path, ignoring case on Windows. For example, two databases under the same
    // path become one DatabaseHome with two DatabaseItems. Whether an unseen home is added depends
    // on the mode; a database in a home that is not added is dropped from the page.
    Iterator it = m_databasesHome.iterator();
    int i = 0;
    while (it.hasNext())
    {
      String oh = (String) it.next();
      DatabaseHome sourceOracleHome = null;
      int index = 0;
      boolean found = false;
      Iterator ith = dbHomeList.iterator();
      while (ith.hasNext())
      {
        DatabaseHome dbh = (DatabaseHome) ith.next();
        String dbhs = dbh.getHome();
        if (oh.equals(dbhs)
            || (OsUtilsBase.isWindows() && oh.equalsIgnoreCase(dbhs)))
        {
          found = true;
          break;
        }
        index++;
      }
      if (found)
      {
        // Known home: the item is appended to that home's existing list, so table row order
        // follows discovery order.
        sourceOracleHome = (DatabaseHome) dbHomeList.get(index);
        ArrayList dbs = sourceOracleHome.getDbs();
        DatabaseItem db = getDBItem(comMgr, oh, (String)m_dbNames.get(i), (String)m_databasesSid.get(i));
        dbs.add(db);
      }
      else if (!found && comMgr.isModeSet(1))
      {
        // In mode 1 every newly seen home is added, whatever its version.
        sourceOracleHome = new DatabaseHome(oh, new OracleHome(oh).getVersion());
        ArrayList dbs = new ArrayList();
        DatabaseItem db = getDBItem(comMgr, oh, (String)m_dbNames.get(i), (String)m_databasesSid.get(i));
        dbs.add(db);
        sourceOracleHome.setDbs(dbs);
        dbHomeList.add(sourceOracleHome);
      }
      else if (!found && comMgr.isModeSet(16))
      {
        // In mode 16 a home is added only if its version can be read, compares equal to the target
        // version, and is not the same path as the target home. A home whose version lookup throws
        // is logged and skipped.
        OsUtils osUtils = OsUtilsBase.getOsUtils();
        String ohVersion = null;
        try
        {
        	ohVersion = new OracleHome(oh).getVersion();
        }
        catch(Exception e)
        {
        	Trace.out("Oracle Home is not configured properly in HAS"+e.getMessage());
        }
        if (ohVersion != null && OracleDBVersion.compareVersion(ohVersion, targetOracleHome.getVersion())==0 
            && !osUtils.isSamePath(comMgr.getNewOracleHome(), oh))
        {
        	sourceOracleHome = new DatabaseHome(oh, new OracleHome(oh).getVersion());
            ArrayList dbs = new ArrayList();
            DatabaseItem db = getDBItem(comMgr, oh, (String)m_dbNames.get(i), (String)m_databasesSid.get(i));
            dbs.add(db);
            sourceOracleHome.setDbs(dbs);
            dbHomeList.add(sourceOracleHome);
        }
      }
      i++;
    }
  }

  /**
   * Builds one table entry. It starts with empty status and type and a null version, then fills
   * them in one of three ways. If the database is HA-registered and its version is readable,
   * registry data is used. If it is HA-registered but that lookup fails, cluster utilities are
   * used and the type is RAC. Everything else is queried through its local instance and typed SI.
   */
  @SuppressWarnings("unchecked")
  private DatabaseItem getDBItem(CompManager compManager, String oh, String dbName, String sid)
  {
    DatabaseItem db = new DatabaseItem(dbName, sid, null, "", "", true, new ArrayList(), "03-FEB-11 09.30.36.229758 PM");
  
    // get db version
    String dbVersion = "";
    boolean isRunning = false;
    /*
     * For tb/siha databases registered in OCR, the version, status and type
     * are taken from OCR; other databases are queried through a local
     * instance.
     */
    if(compManager.isHARegistrationRequired())
    {
      HAUtils haUtils = HAUtils.getInstance();
      HADatabaseUtils hadbUtils = null; 
      boolean dbExist = false;
      try
      {
        // isDatabaseExists failures only log, leaving dbExist false, so the database falls through
        // to the local-instance path.
        dbExist = haUtils.isDatabaseExists(dbName);
      }
      catch (InstallException e)
      {
        Trace.out("Error in getting the tb/siha database from OCR");
        Trace.out(e.getMessage());
        Trace.out(e);
      }
      catch (SoftwareModuleException e)
      {
        Trace.out("Error in getting the tb/siha databases from OCR");
        Trace.out(e.getMessage());
        Trace.out(e);
      }
      Trace.out("getting the tb/siha database from OCR");
      if(dbExist)
      {
        Version dbVer = null;
        boolean isTBDB = false;
        try
        {
          dbVer = haUtils.getDatabaseVersion(dbName);
          // isTBDB is set only after getDatabaseVersion returns, so any of the caught exceptions
          // sends the database down the cluster path below.
          isTBDB = true;
        }
        catch (DatabaseException e)
        {
          Trace.out("cannot check tb db "+dbName);
          Trace.out(e.getMessage());
          Trace.out(e);
        }
        catch (SoftwareModuleException e)
        {
          Trace.out("cannot check tb db "+dbName);
          Trace.out(e.getMessage());
          Trace.out(e);
        }
        catch (NotExistsException e)
        {
          Trace.out("cannot check tb db "+dbName);
          Trace.out(e.getMessage());
          Trace.out(e);
        }
        catch (InstallException e)
        {
          Trace.out("cannot check tb db "+dbName);
          Trace.out(e.getMessage());
          Trace.out(e);
        }
        if(isTBDB)
        {
          try
          {
            dbVersion = dbVer.toString();
            db.setVersion(dbVersion);
            hadbUtils = new HADatabaseUtils(dbName, dbVer);
            isRunning = hadbUtils.isRunning();
            if(isRunning) db.setStatus(m_wizardbundle.getString("DB_STATUS_UP"));
            else db.setStatus(m_wizardbundle.getString("DB_STATUS_DOWN"));
            if(OracleDBVersion.compareVersion(dbVersion, "11.2.0.2") >= 0)
            {
              DatabaseType dbType = hadbUtils.getDatabaseType();
              if(dbType != null && dbType == DatabaseType.RAC)
                db.setType(m_wizardbundle.getString("DB_TYPE_RAC"));
              else if (dbType != null && dbType == DatabaseType.RACOneNode)
                db.setType(m_wizardbundle.getString("DB_TYPE_RACONE"));
              else if (dbType != null && dbType == DatabaseType.SIDB)
                db.setType(m_wizardbundle.getString("DB_TYPE_SIHA"));
            }
            else
            {
              if (hadbUtils.isClusteDB())
                db.setType(m_wizardbundle.getString("DB_TYPE_RAC"));
              else
                db.setType(m_wizardbundle.getString("DB_TYPE_SIHA"));
            }
            }
          catch (NotExistsException e)
          {
            Trace.out("Error in getting the tb/siha database from OCR");
            Trace.out(e.getMessage());
            Trace.out(e);
          }
          catch (SoftwareModuleException e)
          {
            Trace.out("Error in getting the tb/siha databases from OCR");
            Trace.out(e.getMessage());
            Trace.out(e);
          }
          // The item is returned even if a status or type lookup threw, keeping whatever fields
          // were already set.
          return db;
        }
        try
        {
          dbVer = Cluster.getParallelServerVersion(dbName);
        }
        catch (Exception e)
        {
          Trace.out("cannot get PS version");
          Trace.out(e.getMessage());
          Trace.out(e);
        }
        if (dbVer != null)
          dbVersion = dbVer.toString();
        ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(dbName,
            compManager.getClusterUtils());
        cdbUtils.setVersion();
        try
        {
          cdbUtils.load();
        }
        catch (ConfigurationException ce2)
        {
          Trace.out(ce2.getMessage());
          Trace.out(ce2);
        }
        try
        {
          isRunning = cdbUtils.isRunning();
          Trace.out("getting version for the database" + sid);
          String localNode = compManager.getClusterUtils()
              .getLocalNode();
          String localInstance = cdbUtils.getInstance(localNode);
          // When this node hosts an instance, version and status are read over SQL from that
          // instance. The status line below then overwrites that status with cdbUtils.isRunning().
          if (localInstance != null && !localInstance.equals(""))
          {
            db = populateVersionAndStatusFromLocalInstance(localInstance, oh, db);
          }
        }
        catch (oracle.ops.mgmt.database.DatabaseException e)
        {
          Trace.out("Failed to get database Running status"
              + e.getMessage());
        }
        catch (ConfigurationException ce1)
        {
          Trace.out("Exception in getting local Instance"
              + ce1.getMessage());
        }
        catch (ClusterException ce2)
        {
          Trace.out("Exception in getting local node"
              + ce2.getMessage());
        }
        Trace.out("is database " + dbName + "Running" + isRunning);
        if (isRunning) db.setStatus(m_wizardbundle.getString("DB_STATUS_UP"));
          else db.setStatus(m_wizardbundle.getString("DB_STATUS_DOWN"));
        db.setType(m_wizardbundle.getString("DB_TYPE_RAC"));
        return db;
      }
    }
    // Non-HA databases are typed SI, and their version and status come only from the
    // local-instance SQL query.
    db = populateVersionAndStatusFromLocalInstance(sid, oh, db);
    db.setType(m_wizardbundle.getString("DB_TYPE_SI"));
    return db;
  }

  /**
   * Method to check if database is started
   * 
   * @param engine -
   *          engine running the sqlplus session
   * @param handler -
   *          StepErrorHandler
   * 
   * @return boolean - true if started else false
   */
  public boolean isDBStarted(StepSQLInterface engine,
      StepErrorHandler handler)
  {
    // Saves the handler's fatal flag and forces all errors fatal, so that a failing query throws
    // instead of returning quietly. The finally block restores the saved flag on every path. A
    // non-empty result means started; an exception or an empty result means down.
    boolean bFatalState = handler.isAnyErrorFatal();
    try
    {
      handler.setAnyErrorFatal(true);
      String[] statusQuery = engine
          .executeQuery("select count(*) from v$instance;");

      // If the Query above ran fine then the instance is up and we can
      // return successfully.
      if (statusQuery.length > 0)
      {
        return true;
      }// end if
    }// end try
    catch (Exception e)
    {
      Trace.out("Exception during check for DB Started->assuming db down");
      return false;
    }
    finally
    { // restore old fatal state
      handler.setAnyErrorFatal(bFatalState);
    }// end finally
    return false;
  }

  /**
   * One row of the database table. dbNameSid is what the table shows and what is compared with
   * DBUADO's stored name to detect a changed selection; sid is what connections use.
   */
  class DatabaseItem
  {
    private String dbNameSid;

    /**
     * Can be empty for cluster databases without a local instance. doProcessing overwrites it with
     * the SID the engine resolved.
     */
    private String sid;

    private String version;

    private String status;

    private String type;

    private boolean archiveLog;

    private ArrayList grps = new ArrayList();

    private String backupTS;

    public DatabaseItem(String dbNameSid, String sid, String version, String status,
        String type, boolean archiveLog, ArrayList grps, String backupTS)
    {
      this.dbNameSid = dbNameSid;
      this.sid = sid;
      this.version = version;
      this.status = status;
      this.type = type;
      this.grps = grps;
      this.backupTS = backupTS;
    }

    public String getDbNameSid()
    {
      return dbNameSid;
    }

    public void setDbNameSid(String dbNameSid)
    {
      this.dbNameSid = dbNameSid;
    }

    public String getSid()
    {
      return sid;
    }

    public void setSid(String sid)
    {
      this.sid = sid;
    }

    public String getVersion()
    {
      return version;
    }

    public void setVersion(String version)
    {
      this.version = version;
    }

    public String getStatus()
    {
      return status;
    }

    public void setStatus(String status)
    {
      this.status = status;
    }

    public String getType()
    {
      return type;
    }

    public void setType(String type)
    {
      this.type = type;
    }

    public ArrayList getGrps()
    {
      return grps;
    }

    public void setGrps(ArrayList grps)
    {
      this.grps = grps;
    }

    /**
     * @return the backupTS
     */
    public String getBackupTS()
    {
      return backupTS;
    }

    /**
     * @param backupTS
     *          the backupTS to set
     */
    public void setBackupTS(String backupTS)
    {
      this.backupTS = backupTS;
    }

  }

  /**
   * A source home and the databases found in it, plus which of them is selected.
   */
  class DatabaseHome
  {
    private String home;

    private String version;

    private ArrayList dbs = new ArrayList();

    /**
     * Index into dbs of the selected row. RadioButtonRenderer writes it; the default 0 matches the
     * row that updateDatabasesPanel preselects.
     */
    private int dbIndex = 0;

    public DatabaseHome(String home, String version)
    {
      this.home = home;
      this.version = version;
    }

    public String getHome()
    {
      return home;
    }

    public void setHome(String home)
    {
      this.home = home;
    }

    public String getVersion()
    {
      return version;
    }

    public void setVersion(String version)
    {
      this.version = version;
    }

    public ArrayList getDbs()
    {
      return dbs;
    }

    public void setDbs(ArrayList dbs)
    {
      this.dbs = dbs;
    }

    public int getDbIndex()
    {
      return dbIndex;
    }

    public void setDbIndex(int dbIndex)
    {
      this.dbIndex = dbIndex;
    }

  }

  /**
   * Fires for both deselect and select events of the combo box. getSelectedIndex is -1 while the
   * box is empty, for example during removeAllItems, and then the table is not rebuilt.
   * Credentials are cleared only if the rebuild, through onDatabaseChanged, left OS authentication
   * off.
   */
  public void itemStateChanged(ItemEvent e)
  {
    JComboBox cb = (JComboBox) e.getSource();
    dbHomeIndex = cb.getSelectedIndex();
    lblDBHomeVer.setText("");
    if (dbHomeIndex >=0 )
    {
      DatabaseHome dbHome = (DatabaseHome) dbHomeList.get(dbHomeIndex);
      lblDBHomeVer.setText(dbHome.getVersion());
      updateDatabasesPanel();
    }
    if (!m_osAuthentication)
    {
      cleanSysDbaUsrNamePassword();
    }
  }

  /*
   * Clean Username and Password for Database Login
   */
  public void cleanSysDbaUsrNamePassword()
  {
    // The null checks allow this to run before getPasswdAreaPane has created the fields.
    if (txtSysDbaUsrName != null)
    {
      txtSysDbaUsrName.setText("");
    }
    if (pwdSysDbaPasswd != null)
    {
      pwdSysDbaPasswd.setText(null);
    }
  }

  /*
   * Process the given input in User Interface
   */
  @Override
  public void processInput(FlowContext flowContext)
  {
    DBUADO db = flowContext.getBean(DBUADO.class);
    CommonDO dbCommon = flowContext.getBean(CommonDO.class);

    DatabaseHome dbHome = null;
    ArrayList dbs = null;
    DatabaseItem dbItem = null;
    if (dbHomeList.size() > 0)
    {
      dbHome = (DatabaseHome) dbHomeList.get(dbHomeIndex);
      dbs = dbHome.getDbs();
      dbItem = (DatabaseItem) dbs.get(dbHome.getDbIndex());
    }

    // Get the DBUA engine
    CompManager cmpMgr = WizardCompManager.getInstance();

    if (dbs != null
        && dbItem != null
        &&
        // Only when the selection differs from the stored database
        (db.getDatabaseName() == null || !dbItem.getDbNameSid().equals(
            db.getDatabaseName())))
    {
      // Some keys are shared between RAC and Single instance DB. May get
      // confusing
      // when the wizard is used in both modes.
      if (m_wizardbundle.getString("DB_TYPE_SI").equals(dbItem.getType()))
      {
        // Force the step up for a single instance database
        // Not enclosing it inside an ifNot because, may change from Flow
        // Context
        flowContext.setAttribute("dbType", DBUADO.DBType.SIDB);
      }
      else if (m_wizardbundle.getString("DB_TYPE_SIHA").equals(dbItem.getType()))
      {
        // Force the step up for a single instance database in HA
        // Not enclosing it inside an ifNot because, may change from Flow
        // Context
        flowContext.setAttribute("dbType", DBUADO.DBType.SIHA);
      }
      else if (m_wizardbundle.getString("DB_TYPE_RACONE").equals(dbItem.getType())) 
      {
        flowContext.setAttribute("dbType", DBUADO.DBType.RACONE);
      }
      else if (m_wizardbundle.getString("DB_TYPE_RAC").equals(dbItem.getType()))
      {
        flowContext.setAttribute("dbType", DBUADO.DBType.RACDB);
      }
    }/* No Else */
  }// end of processinput

  /*
   * Validates the given inputs in user Interface
   */
  @Override
  public void doValidate(FlowContext flowContext)
  {
    DBUADO db = flowContext.getBean(DBUADO.class);
    CommonDO dbCommon = flowContext.getBean(CommonDO.class);

    DatabaseHome dbHome = null;
    ArrayList dbs = null;
    DatabaseItem dbItem = null;

    if (dbHomeList.size() > 0)
    {
      dbHome = (DatabaseHome) dbHomeList.get(dbHomeIndex);
      dbs = dbHome.getDbs();
      dbItem = (DatabaseItem) dbs.get(dbHome.getDbIndex());
    }

    // If this is a clustered database with a dbName (different from
    // instanceName that is) then
    // The we have special handling to do if no instnce is found on the 'local
    // node'.
    if (dbItem != null
        && dbHome != null
        && (dbItem.getType().equalsIgnoreCase(m_wizardbundle
            .getString("DB_TYPE_RAC")) 
            || dbItem.getType().equalsIgnoreCase(m_wizardbundle
                .getString("DB_TYPE_RACONE")))
        && m_dbNames.contains(dbItem.getDbNameSid()))
    {
      // Yes it is a clustered database with a db Name
      // The local instance needs to be found to run the dbua.
      int i = m_dbNames.indexOf(dbItem.getDbNameSid());
      if (m_databasesSid.get(i).equals(""))
      {
        // Local instance was blank - report that dbua must run on the local node
        Trace.out("Local instance empty for dbName"
            + dbItem.getDbNameSid());
        getValidationStatusMessages().add(
            new ValidationStatusMessage(m_errBundle
                .getString("RUN_ON_LOCAL_NODE")));
        return;
      }
    }

    // Check the passwd entered by customer.
    if (OsUtilsBase.isWindows()
        && ((OsUtilsWindows) OsUtilsBase.getOsUtils())
            .isServiceUserPasswordRequired(WizardCompManager.getInstance()
                .getNewOracleHome()))
    {
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      // The password is trimmed, so a value made only of spaces counts as empty.
      String winServicePassword = (pwdWinPasswd.getPassword() == null ? ""
          : new String(pwdWinPasswd.getPassword())).trim();
      if (winServicePassword.length() == 0)
      {
        // Error Message.
        validationStatusMessages.add(new ValidationStatusMessage(utilResBundle
            .getString("WINDOWS_SERVICE_PASSWORD_EMPTY")));
        return;
      }

      boolean validPassword = false;
      try
      {
        validPassword = ((OsUtilsWindows) osUtils).checkServiceUserCredentials(
            WizardCompManager.getInstance().getNewOracleHome(),
            winServicePassword);
      }
      catch (WindowsSecurityException e)
      {
        Trace.out(e.getMessage());
        // Error Message.
        validationStatusMessages.add(new ValidationStatusMessage(MessageFormat
            .format(utilResBundle
                .getString("WINDOWS_SERVICE_PASSWORD_CHECK_FAILED_DETAILS"), e
                .getMessage())));
        return;
      }

      // Error Message. 
      if (!validPassword)
      {
        validationStatusMessages.add(new ValidationStatusMessage(utilResBundle
            .getString("WINDOWS_SERVICE_PASSWORD_INCORRECT")));
        return;
      }
    }

    if(!m_osAuthentication)
    {
        // A trial SYSDBA connection with the typed credentials; any of the three failures becomes
        // a validation message carrying the exception text. When either field is empty, a message
        // is added and validation stops.
        if(txtSysDbaUsrName!= null && !txtSysDbaUsrName.getText().equals("") && pwdSysDbaPasswd!= null && !String.valueOf(pwdSysDbaPasswd.getPassword()).equals(""))
        {
            try
            {
                CompManager cmpMgr = WizardCompManager.getInstance();
                Database db1 = cmpMgr.getDatabase();
                StepSQLInterface sqlEngine = new StepSQLPlusEngine(new OracleHome(dbHome.getHome()), dbItem.getSid());
                try
                {
                    sqlEngine.connect(txtSysDbaUsrName.getText(), String.valueOf(pwdSysDbaPasswd.getPassword()), "SYSDBA");
                }
                finally
                {
                    try
                    {
                        sqlEngine.done();
                    }
                    catch (Exception e)
                    {
                        Trace.out("Ignoring exception during sqlEngine done" + e.getMessage());
                    }
                }
            }
            catch(SQLFatalErrorException sqlfee)
            {
                getValidationStatusMessages().add(
                        new ValidationStatusMessage(sqlfee.getMessage()));  
                return;
            }
            catch(IOException ioe)
            {
            getValidationStatusMessages().add(
                    new ValidationStatusMessage(ioe.getMessage()));  
                return;
            }
            catch(InterruptedException ine)
            {
                getValidationStatusMessages().add(
                        new ValidationStatusMessage(ine.getMessage()));  
                return;
            }    
        }
        else
        {
        	 getValidationStatusMessages().add(
                     new ValidationStatusMessage("Sys dba Username and passwrd are empty"));
             return;
        }
    }

    if ((dbs != null
        && dbItem != null
        && (
        // Only when the selection differs from the stored database
        (db.getDatabaseName() == null || !dbItem.getDbNameSid().equals(
            db.getDatabaseName()))))
        || (Boolean) flowContext.getAttribute("needDoProcessing"))
    {
      Trace.out("need doProcessing() true");
      // Show the info message
      Application.showStatus(m_wizardbundle.getString("DB_INFO_MSG"));

      // Call doProcessing()
      boolean obtainDbInfo = doProcessing();

      // Hide the info message
      Application.hideStatus();

      // Stores the inverse of success, so a failed doProcessing forces processing again on the
      // next validation.
      flowContext.setAttribute("needDoProcessing", obtainDbInfo ? false : true);

    }

  } // end of doValidate

  /*
   * After Validating the given inputs,it validates the fields for moving the next
   * page
   */
  @Override
  public void onNext(FlowContext flowContext)
  {
    DBUADO db = flowContext.getBean(DBUADO.class);
    CommonDO dbCommon = flowContext.getBean(CommonDO.class);

    DatabaseHome dbHome = null;
    ArrayList dbs = null;
    DatabaseItem dbItem = null;
    if (dbHomeList.size() > 0)
    {
      dbHome = (DatabaseHome) dbHomeList.get(dbHomeIndex);
      dbs = dbHome.getDbs();
      dbItem = (DatabaseItem) dbs.get(dbHome.getDbIndex());
    }

    if (dbs != null
        && dbItem != null
        &&
        // Only when the selection differs from the stored database
        (db.getDatabaseName() == null || !dbItem.getDbNameSid().equals(
            db.getDatabaseName())))
    {
      // Get the DBUA engine
      CompManager cmpMgr = WizardCompManager.getInstance();
      Database database = cmpMgr.getDatabase();
      CmdLineArgs cmdLineArgs = cmpMgr.getCmdLineArgs();

      // Set the context to be initialized if we are going to change the db
      // selected this time around.
      if (!dbItem.getDbNameSid().equals(db.getDatabaseName()))
      {
        // Pages are named by the "class " + name form of Class.toString. Mode 1 resets the
        // validation, options and backup pages, and outside OPS also the data-file move and
        // network pages; mode 16 resets only the move-database options page.
        if (cmpMgr.isModeSet(1))
        {
          setInitNeeded(
              flowContext,
              "class oracle.sysman.assistants.dbma.wizard.view.ValidationPage");
          setInitNeeded(
              flowContext,
              "class oracle.sysman.assistants.dbma.wizard.view.OptionsPage");
          if (!cmpMgr.isOPS())
          {
            setInitNeeded(
                flowContext,
                "class oracle.sysman.assistants.dbma.wizard.view.MoveDataFilesPage");
            setInitNeeded(
                flowContext,
                "class oracle.sysman.assistants.util.wizard.NetworkConfigurationPage");
          }
          setInitNeeded(
              flowContext,
              "class oracle.sysman.assistants.dbma.wizard.view.BackupRestorePage");
        }
        else if (cmpMgr.isModeSet(16))
        {
          setInitNeeded(
              flowContext,
              "class oracle.sysman.assistants.dbma.wizard.view.MoveDatabaseOptionsPage");
        }
      }

      cmpMgr.initConfigContext();

      int cpuCnt = 1;
      

      // Update the models and engines on this page, using the GUI
      db.setDatabaseName(dbItem.getDbNameSid());
      db.setSID(dbItem.getSid());
      if (m_wizardbundle.getString("DB_TYPE_SI").equals(dbItem.getType()))
      {
        // Force the step up for a single instance database
        // Not enclosing it inside an ifNot because, may change from Flow
        // Context
        db.setDBType(DBUADO.DBType.SIDB);
      }
      else if (m_wizardbundle.getString("DB_TYPE_SIHA").equals(dbItem.getType()))
      {
        // Force the step up for a single instance database in HA
        // Not enclosing it inside an ifNot because, may change from Flow
        // Context
        db.setDBType(DBUADO.DBType.SIHA);
      }
      else if (m_wizardbundle.getString("DB_TYPE_RACONE").equals(dbItem.getType()))
      {
        db.setDBType(DBUADO.DBType.RACONE);
      }
      else if (m_wizardbundle.getString("DB_TYPE_RAC").equals(dbItem.getType()))
      {
        db.setDBType(DBUADO.DBType.RACDB);
        // Allow the step up for a multiInstance database
        flowContext.setAttribute("racDbWtMltplInst", true);
      }
      // The source home is taken from the currently selected combo entry, the same home dbItem
      // came from.
      db.setSourceHome(((DatabaseHome) dbHomeList.get(dbHomeIndex)).getHome());
      db.setTargetHome(targetOracleHome.getHome());
      db.setBackupTS(dbItem.getBackupTS());
      
      // Check for windows user if needed.
      if (pwdWinPasswd != null
          && pwdWinPasswd.getPassword() != null
          && pwdWinPasswd.getPassword().length > 0)
      {
        cmpMgr.setServiceUserPassword(String.valueOf(pwdWinPasswd
            .getPassword()));
        cmpMgr.getCommonAttributes().setOsServicePassword(
            String.valueOf(pwdWinPasswd.getPassword()));
        cmpMgr.getCommonAttributes().setOsServiceUserName(
            cmpMgr.getServiceUserName());
      }

      db.setDBChanged(true);
      // The archive mode comes from the engine's Database, which doProcessing has just loaded for
      // this selection.
      if (database.isDBinArchiveMode())
      {
        db.setArchiveLogOn(true);
      }
      else
      {
        db.setArchiveLogOn(false);
      }
      db.setTurnOffTS(false);
      db.setStatistics(false);
      db.setParallelism("4");
      db.setRecompile(true);

      // Recompile parallelism is the CPU count minus one, or "1" when the count is 1; for example
      // a count of 8 gives "7". A count given on the command line further below replaces this
      // value.
      cpuCnt = 1;
      if(cmpMgr.getCpuCnt() != null)
        cpuCnt = new Integer(cmpMgr.getCpuCnt()).intValue();
      if(cpuCnt != 1)
        db.setParallelismRecompile(new Integer(cpuCnt - 1).toString());
      else
        db.setParallelismRecompile("1");
      db.setStatistics(false);
      db.setTimezone(false);
      db.setTurnOffTS(false);
      // Set Diagnostic Dest
      Trace.out("set Diagnostic Dest");
      String defaultADR = cmpMgr.getDefaultADR();
      db.setAdr(defaultADR);
      String newAuditLocation = cmpMgr.getDefaultAudit();
      db.setAudit(newAuditLocation);
      db.setPreUpgScripts(null);
      db.setPostUpgScripts(null);
      // In mode 16 the diagnostic and audit locations and the custom scripts start from the
      // CompManager defaults, and are overridden only when the move-database argument is set.
      if (cmpMgr.isModeSet(16))
      {
        cmpMgr.setDiagDest(cmpMgr.getDefaultADR());
        cmpMgr.setNewAuditLocation(cmpMgr.getDefaultAudit());
        cmpMgr.setCustomScripts(null);
        if (cmdLineArgs.m_moveDatabase)
        {
          if (cmdLineArgs.m_diagDest != null)
            cmpMgr.setDiagDest(cmdLineArgs.m_diagDest);
          if (cmdLineArgs.m_auditDest != null)
            cmpMgr.setNewAuditLocation(cmdLineArgs.m_auditDest);
          if (cmdLineArgs.m_scripts != null)
            cmpMgr.setCustomScripts(cmdLineArgs.m_scripts);
        }
      }

      if (cmdLineArgs.m_disableArchiveLogMode)
      {
        db.setArchiveLogOn(false);
      }
      if (cmdLineArgs.m_turnOffUserTablespaces)
      {
        db.setTurnOffTS(true);
      }
      if (cmdLineArgs.m_gatheringStatistics)
      {
        db.setStatistics(true);
      }
      if (cmdLineArgs.m_parallelism != null)
      {
        db.setParallelism(cmdLineArgs.m_parallelism);
      }
      // Unlike the other flags, recompile is always taken from the command-line value, replacing
      // the default set above.
      db.setRecompile(cmdLineArgs.m_runUtlrp);
      if (cmdLineArgs.m_CpuCount != null)
      {
        db.setParallelismRecompile(new Integer(cmdLineArgs.m_CpuCount)
            .toString());
      }
      db.setTimezone(cmdLineArgs.m_upgradeTimezone);
      // Set Diagnotic Dest from command line
      String cmdLineAdr = cmdLineArgs.m_diagDest;
      if (cmdLineAdr != null && !cmdLineAdr.equals(""))
      {
        db.setAdr(cmdLineAdr.trim());
      }
      String cmdLineAudit = cmdLineArgs.m_auditDest;
      if (cmdLineAudit != null && !cmdLineAudit.equals(""))
      {
        db.setAudit(cmdLineAudit.trim());
      }
      if (cmdLineArgs.m_preUpgScripts != null
          && cmdLineArgs.m_preUpgScripts.length > 0)
      {
        db.setPreUpgScripts(cmdLineArgs.m_preUpgScripts);
      }

      if (cmdLineArgs.m_scripts != null && cmdLineArgs.m_scripts.length > 0)
      {
        db.setPostUpgScripts(cmdLineArgs.m_scripts);
      }
      
      db.setCommonLocDataFileRBtn(true);

      // The SID "xe" in any case gets data-file and recovery-area moves turned on and empty SID
      // and global name fields; every other SID gets moves off and the SID field preset to
      // "enterSID".
      if (dbItem.getSid().equalsIgnoreCase("xe"))
      {
        db.setMvDataFilesChkBox(true);
        db.setMvFRAChkBox(true);
        db.setTxtSID("");
        db.setTxtGDBName("");
      }
      else
      {
        db.setMvDataFilesChkBox(false);
        db.setMvFRAChkBox(false);
        db.setTxtSID("enterSID");
      }

      // Reset the dbcommon dbName from the unique name of the selected database
      dbCommon.setCustomDBName(cmpMgr.getInitParamAttributes().getDBUniqueName());

      // If database is SIDB or SIHA then only populate listener names list
      if (db.getDBType().equals(DBUADO.DBType.SIDB)
          || db.getDBType().equals(DBUADO.DBType.SIHA))
      {
        // Register Listeners
        cmpMgr.setListenersToRegister(GetListenerInfo
            .getRegisteredListenersFromOracleHome(dbHome.getHome(), dbItem
                .getDbNameSid()));

        // Listeners named on the command line replace the list read from the source home's
        // configuration.
        if (cmdLineArgs.m_selectListeners != null)
        {
          ArrayList<Listener> lsnrLst = cmpMgr.getLsnrsFromCmdLine(cmdLineArgs.m_selectListeners);
          cmpMgr.setListenersToRegister(lsnrLst);
        }
        if (cmdLineArgs.m_createListener != null)
        {

          // The argument is split on ":". "LSNR2:1522" gives name and port, and a name alone gets
          // the default port 1521. Any other token count leaves both entries null.
          String lsnrParamsToCreate[] = new String[2];
          StringTokenizer tokens = new StringTokenizer(
              cmdLineArgs.m_createListener, ":");
          if (tokens.countTokens() == 2)
          {
            lsnrParamsToCreate[0] = tokens.nextToken();
            lsnrParamsToCreate[1] = tokens.nextToken();
          }
          else if (tokens.countTokens() == 1)
          {
            lsnrParamsToCreate[0] = tokens.nextToken();
            // Default port
            lsnrParamsToCreate[1] = "1521";
          }
          cmpMgr.setLsnrParamsToCreate(lsnrParamsToCreate);
        }
      }

      // Set the guaranteed restore point stuff if applicable and the
      // database is in
      // archive log mode.
      if (cmpMgr.getFlashbackMode() && cmpMgr.getDatabase().isDBinArchiveMode())
      {
        // Restore-point options apply only when flashback mode is on and the database is in
        // archive log mode.
        if (cmdLineArgs.m_useGRP != null && !cmdLineArgs.m_useGRP.equals(""))
        {
          getCompManager().getDatabase().setExistingGRPName(cmdLineArgs.m_useGRP);
        }
        if (cmdLineArgs.m_createGRP)
        {
          getCompManager().getDatabase().setCreateGRP(true);
        }
      }

      // The restore script is read whole, with "\n" after every line, into the CompManager. A
      // missing file or a read error only logs, so the script is left unset.
      if (cmdLineArgs.m_existingBackupRestoreScript != null
          && !cmdLineArgs.m_existingBackupRestoreScript.equals(""))
      {
        File rmanRestoreScript = new File(
            cmdLineArgs.m_existingBackupRestoreScript);
        if (rmanRestoreScript != null && rmanRestoreScript.exists())
        {
          StringBuffer bufferRman = new StringBuffer();
          try (BufferedReader buffer = new BufferedReader(new FileReader(
              cmdLineArgs.m_existingBackupRestoreScript)))
          {
            String line;
            line = buffer.readLine();
            while (line != null)
            {
              bufferRman.append(line);
              bufferRman.append("\n");
              line = buffer.readLine();
            }
            cmpMgr.setExistingBackupRestoreScript(bufferRman.toString());
          }
          catch (FileNotFoundException fnfe)
          {
            Trace.out("Failed to read from rmanRestoreScriptFile "
                + fnfe.getMessage());
          }
          catch (IOException ioe)
          {
            Trace.out("Cannot read from the file existingBackupRestoreScript "
                + ioe.getMessage());
          }
        }
      }
      cmpMgr.getDatabase().setBackupLocation(cmdLineArgs.m_backupLocation);

      // The step context is set last, after all DBUADO and CompManager values are in place.
      dbCommon.setStepContext(cmpMgr);
    }/* Else not needed */
  } // end of on Next

  /*
   * Sets the selected database on the engine and collects its information.
   * Returns false and stops the flow if this fails.
   */
  public boolean doProcessing()
  {
    // Set the database on the engine
    DatabaseHome dbHome = (DatabaseHome) dbHomeList.get(dbHomeIndex);
    // Loads the selected database into the engine, stores its unique name and, without OS
    // authentication, the SYSDBA credentials, then gathers database information. Any failure stops
    // the flow and returns false, which doValidate records in "needDoProcessing".
    ArrayList dbs = dbHome.getDbs();
    DatabaseItem dbItem = (DatabaseItem) dbs.get(dbHome.getDbIndex());

    FlowContext flowContext = getFlowContext();

    if (!WizardCompManager.getInstance().setSelectedDatabase(dbHome.getHome(),
        dbItem.getSid()))
    {
      FlowControl control = flowContext.getFlowControl();
      control.stop();
      return false;
    }

    String m_oracleDBName = dbItem.getDbNameSid();

    // set database name
    if (m_oracleDBName != null && m_oracleDBName.trim().length() != 0)
    {
      // A blank or null name leaves the unique name already in the init parameters unchanged.
      WizardCompManager.getInstance().getInitParamAttributes().setDBUniqueName(m_oracleDBName);
    }

    CommonAttributes commAttr = WizardCompManager.getInstance()
        .getCommonAttributes();

    // Without OS authentication, connect as SYSDBA with the given credentials
    if (!m_osAuthentication)
    {
      // SYSDBA_USER_NAME is static, so the upper-cased user name applies to every CommonAttributes
      // user in this JVM, not only this instance. The password is stored under that name.
      CommonAttributes.SYSDBA_USER_NAME = txtSysDbaUsrName.getText().toUpperCase();
      commAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME,
          new String(pwdSysDbaPasswd.getPassword()));
    }

    // Collect the database informations.
    if (!WizardCompManager.getInstance().obtainDatabaseInformation())
    {
      CompManager compMgr = WizardCompManager.getInstance();

      FlowControl control = flowContext.getFlowControl();

      // Every failure path stops the flow. Only in OPS, when the HA manager needs a local SID and
      // the database is a TB database, is a message added: RUN_ON_LOCAL_NODE when the database is
      // not DB-centric or is RAC One, or the exception text if that check throws.
      if (compMgr.getCommonAttributes().isOPS())
      {
        HACompManager haCompMgr = compMgr.getHACompManager();
        String localSid = null;
        if (haCompMgr != null && haCompMgr.isLocalSidRequired())
        {
          if (compMgr.getDatabase().isTBDB())
          {
            HADatabaseUtils hadbUtils = compMgr.getCommonAttributes()
                .getOPSAttributes().getHAdbUtils();
            try
            {
              if (!hadbUtils.isDBCentricDatabase()||hadbUtils.isRACOneDatabase())
              {
                // Error Message.
                getValidationStatusMessages().add(
                    new ValidationStatusMessage(m_errBundle
                        .getString("RUN_ON_LOCAL_NODE")));
              }
            }
            catch (SoftwareModuleException e)
            {
              Trace.out("cannot find policy managed db");
              Trace.out(e.getMessage());
              Trace.out(e);
              getValidationStatusMessages().add(
                  new ValidationStatusMessage(e
                      .getMessage()));
            }
            catch (NotExistsException e)
            {
              Trace.out("cannot find policy managed db");
              Trace.out(e.getMessage());
              Trace.out(e);
              getValidationStatusMessages().add(
                  new ValidationStatusMessage(e
                      .getMessage()));
            }
            catch (ServerGroupException e)
            {
              Trace.out("cannot find policy managed db");
              Trace.out(e.getMessage());
              Trace.out(e);
              getValidationStatusMessages().add(
                  new ValidationStatusMessage(e
                      .getMessage()));
            }
            control.stop();
            return false;
          }
          else
          {
            control.stop();
            return false;
          }
        }
        else
        {
          control.stop();
          return false;
        }
      }
      else
      {
        control.stop();
        return false;
      }
    }

    // Replaces the row's SID, which may be empty, with the one the engine resolved, so later
    // lookups use a real instance name.
    dbItem.setSid(WizardCompManager.getInstance().getCommonAttributes()
        .getSID());

    return true;
  }

  /*
   * Shows or hides the SYSDBA credential fields depending on whether OS
   * authentication is available for the selected database.
   */
  private void onDatabaseChanged(final String oracleHome, final String oracleSid)
  {
    // OS authentication counts as available only when both the source home and the new home allow
    // it for this SID. The Windows branch below recomputes it from the new home alone.
    m_osAuthentication = Database.isOSAuthentication(oracleHome, oracleSid)
        && Database.isOSAuthentication(getCompManager().getNewOracleHome(),
            oracleSid);

    Trace.out("OS Auth available for OH:=" + oracleHome + " for OracleSID:="
        + oracleSid);

    if (m_osAuthentication && OsUtilsBase.isWindows())
    {
      m_osAuthentication = Database.isOSAuthentication(WizardCompManager
          .getInstance().getNewOracleHome(), oracleSid);
      Trace.out("OS Auth available for OH:="
          + WizardCompManager.getInstance().getNewOracleHome()
          + " for OracleSID :=" + oracleSid);
    }

    // Without OS authentication, the SYSDBA fields and their titled pane are made visible.
    // validate and repaint are needed because visibility changes do not relayout the page on their
    // own.
    if (!m_osAuthentication)
    {
      // show the username/passwd entry fields.
      Trace.out("OS Authentication not available" + oracleHome + oracleSid);
      txtSysDbaUsrName.setVisible(true);
      pwdSysDbaPasswd.setVisible(true);
      lblSysDbaUsrName.setVisible(true);
      lblSysDbaPasswd.setVisible(true);
      passwdAreaTitlePane.setVisible(true);
      validate();
      repaint();
    }
    else
    {
      // With OS authentication, the SYSDBA fields are hidden. The titled pane stays visible only
      // if it still holds the Windows service-user row; otherwise the whole pane is hidden.
      if (OsUtilsBase.isWindows()
          && ((OsUtilsWindows) OsUtilsBase.getOsUtils())
              .isServiceUserPasswordRequired(WizardCompManager.getInstance()
                  .getNewOracleHome()))
      {
        // since database oracle home prerequisites are same, hence hide
        // sysdba username/password when os authentication is set for
        // both.
        txtSysDbaUsrName.setVisible(false);
        pwdSysDbaPasswd.setVisible(false);
        lblSysDbaUsrName.setVisible(false);
        lblSysDbaPasswd.setVisible(false);
        validate();
        repaint();
      }
      else
      {
        // hide the entire title pane as nothing to be shown
        passwdAreaTitlePane.setVisible(false);
        validate();
        repaint();
      }
    }
  }

  @Override
  public void onSetActive()
  {
    // With no candidate homes, the forward direction is locked, so Next cannot reach processInput
    // or onNext with nothing selected.
    if (dbHomeList.size() == 0)
    {
      getFlowContext().getFlowControl().lock(FlowDirection.FORWARD, true);
    }
  }

  /**
   * adding active help
   */
  public void addActiveHelp()
  {
    // Help is registered only for the Windows service-user fields, which exist only when the new
    // home requires a service password. A pre-filled, disabled password gets the "Disable" help
    // key.
    if (OsUtilsBase.isWindows())
    {
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      if (((OsUtilsWindows) osUtils)
          .isServiceUserPasswordRequired(WizardCompManager.getInstance()
              .getNewOracleHome()))
      {
        ActiveHelpManager.registerComponent(txtWinUsrName,
            "SelectDatabasePage.txtWinUsrName");
        
        if (m_winSvcPasswordSaved)
        {
          ActiveHelpManager.registerComponent(pwdWinPasswd,
              "SelectDatabasePage.pwdWinPasswdDisable");
        }
        else
          ActiveHelpManager.registerComponent(pwdWinPasswd,
              "SelectDatabasePage.pwdWinPasswd");
      }
    }
  }

  public void registerInlineValidator()
  {

  }
  
	/**
	 * Connects as SYSDBA with empty user name and password, relying on OS authentication. The
	 * version comes from the CATPROC row of dba_registry, or from v$instance if that query fails
	 * or returns nothing. Status comes from isDBStarted. An IO, SQL or interrupt failure marks the
	 * database down and leaves its version unchanged.
	 */
	private DatabaseItem populateVersionAndStatusFromLocalInstance(String sid, String oh, DatabaseItem db)
	{
	    String dbVersion = "";
	    CompManager compManager = getCompManager();
	    StepSQLInterface sqlEngine = null;
	    try
	    {
		      Trace.out("Oracle HOme processing" + oh + "sid processing" + sid);
		      sqlEngine = Database.getStepSQLInterface(oh, sid);
		      // Connect to the database
		      compManager.getCommonAttributes();
		      sqlEngine.connect("", "", "SYSDBA");
		      // Fetch the version
		      String catprocVersionSQL = "select version from dba_registry where comp_id='CATPROC'";
		      String[] catprocVers = null;
		      try
		      {
		        catprocVers = sqlEngine.executeQuery(catprocVersionSQL);
		      }
		      catch (Exception e)
		      {
		        catprocVers = null;
		        Trace.out("dba_registry view does not exists");
		      }
		      // An empty result is treated like a missing view, so the instance version is used as
		      // the fallback.
		      if (catprocVers != null && catprocVers.length > 0)
		      {
		        dbVersion = catprocVers[0];
		        Trace.out("Source Database Version :=" + catprocVers[0]);
		      }
		      else
		      {
		        // Fall back to the instance version
		      	 String[] instanceVers = sqlEngine.executeQuery("select version from v$instance");
		      	 if (instanceVers != null && instanceVers.length > 0)
		      	 {
		         dbVersion = instanceVers[0];
		         Trace.out("Source Database Version :=" + instanceVers[0]);
		      	 }
		      }
		        Trace.out("dbversion" + dbVersion);
			  db.setVersion(dbVersion);
			  boolean isRunning = isDBStarted(sqlEngine, compManager.getStepErrorHandler());
		      if (isRunning) db.setStatus(m_wizardbundle.getString("DB_STATUS_UP"));
		      else db.setStatus(m_wizardbundle.getString("DB_STATUS_DOWN"));
	    }
	    catch (IOException ex)
	    {
	      Trace.out("Error when obtaining db info" + ex.getMessage());
	      // Instance is probably down. Init param file plus various data
	      // dictionary
	      // views are not accessible. Do nothing here.
	      db.setStatus(m_wizardbundle.getString("DB_STATUS_DOWN"));
	    }
	    catch (SQLFatalErrorException ex)
	    {
	      Trace.out("Error when obtaining db info" + ex.getMessage());
	      // Instance is probably down. Init param file plus various data
	      // dictionary
	      // views are not accessible. Do nothing here.
	      db.setStatus(m_wizardbundle.getString("DB_STATUS_DOWN"));
	    }
	    catch (InterruptedException ex)
	    {
	      Trace.out("Error when obtaining db info" + ex.getMessage());
	      // Instance is probably down. Init param file plus various data
	      // dictionary
	      // views are not accessible. Do nothing here.
	      db.setStatus(m_wizardbundle.getString("DB_STATUS_DOWN"));
	    }
	    // The engine is released on every path once it was created, and errors while releasing it
	    // are only logged.
	    try
	    {
	      if (sqlEngine != null)
	        sqlEngine.done();
	    }
	    catch (Exception e)
	    {
	      Trace.out("Ignoring exception during sqlEngine done"
	          + e.getMessage());
	    }
	    return db;
	}
  
}
