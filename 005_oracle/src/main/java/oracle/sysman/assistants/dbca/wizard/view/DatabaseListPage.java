/*
 * Shows the existing databases in a table inside a wizard page, lets the user pick one and, when
 * needed, collects SYSDBA user name and password for it. onCreate builds the layout and decides
 * whether the credential fields are shown; onSetActive sets the description and help topic for the
 * current Host mode; initializePage reloads the table when the mode group changes. doValidate
 * copies the credentials into the shared Host, runs mode-specific checks and either adds
 * validation messages or stops the flow. processInput then records the selection, sets the OPS and
 * DB-centric flags on Host and asks every page to reinitialize.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.cluster.common.SoftwareModuleException;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowControl;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.PluggableDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

@ViewDef( id="databaseListPage" )
public class DatabaseListPage extends DBCAWizardPanel
{
  /**
   * One layout and one constraints object are shared by every Layout.AddComponent call in
   * onCreate, so each call must set all the constraint values it relies on.
   */
  private GridBagLayout                      gbl;
  private GridBagConstraints                 gbc;
  private ConstrainedMultiLineLabel          passwordPageDesc;
  private JLabel                             sysDBALabel;
  private JLabel                             userNameLabel;
  private JLabel                             passwordDescLabel;

  private JLabel                             lblTemplateTitle;
  private JTextField                         m_userName;
  private JPasswordField                     m_password;
  private TitledPane                         templateAreaTitlePane;
  private JPanel                             paneTemplate;
  /**
   * Created lazily by getDatabasePanel; every method that reads the selection assumes onCreate has
   * already run, or this is null.
   */
  private DatabasesTable                     tablePane;
  /**
   * Set only on the mode 8192 path of doValidate from the DBA group check; when true, the
   * credential validation there is skipped.
   */
  private boolean                            m_bOraDBA = false;
  private String                             m_passwordPageDescStr;

  /**
   * Refreshed from the table in both doValidate and processInput; used for SID lookups and for the
   * pluggable-database utilities.
   */
  private String m_selDBName;
  private String m_prevSelDBName;
  /**
   * Loaded once per page instance at construction; only the pluggable-database limit messages come
   * from it, the rest from the UI and backend bundles.
   */
  ResourceBundle m_commonbundle = ResourceBundle.getBundle(
    "oracle.sysman.assistants.common.resource.ValidationResourceBundle");
  /**
   * Mode group ("Instance Management" or "Other") seen by the last initializePage call; null until
   * the first call.
   */
  private String m_prev_db_mode;
  /**
   * Result of host.detectOption, written by doProcessing and read by doValidate right after it
   * calls doProcessing in mode 256.
   */
  private boolean m_returnCode;

  /**
   * Method to create the database list page
   */
  public void onCreate()
  {
    this.gbl = new GridBagLayout();
    this.gbc = new GridBagConstraints();
    setLayout(this.gbl);
    Host host = getHost();
    // Starts with the delete-database text; onSetActive replaces it with the text for the current
    // mode each time the page becomes active.
    m_passwordPageDescStr = getUIResourceBundle().getString(
      "DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD");
    this.passwordPageDesc = new ConstrainedMultiLineLabel(
      WordWrapper.getTextWrapper(), m_passwordPageDescStr);
    Layout.AddComponent(this.passwordPageDesc, this, this.gbl, this.gbc, 2, 18,
      -1, -1, 0, 1, 1.0D, 0.0D, new Insets(0, 0, 0, 0));

    String lblTemplateTitleStr = getUIResourceBundle().getString(
      "SELECT_TEMPLATE");
    this.lblTemplateTitle = new JLabel(lblTemplateTitleStr);
    this.templateAreaTitlePane = new TitledPane();
    this.templateAreaTitlePane.setLayout(new GridBagLayout());
    // getDatabasePanel creates tablePane here, which must happen before the selection is read
    // further down in this method.
    this.templateAreaTitlePane.setContent(getDatabasePanel());
    Layout.AddComponent(this.templateAreaTitlePane, this, this.gbl, this.gbc, 1,
      18, -1, -1, 0, 3, 2.0D, 1.0D, new Insets(10, 0, 20, 10));
    String sysDBALabelStr = getUIResourceBundle()
      .getString("OPS_USER_PASSWD_DESC");
    this.sysDBALabel = new JLabel(sysDBALabelStr);
    Layout.AddComponent(this.sysDBALabel, this, this.gbl, this.gbc, 2, 18, -1,
      -1, 0, 1, 1.0D, 0.0D, new Insets(0, 0, 0, 0));

    String userNameLabelStr = getUIResourceBundle().getString("SOURCE_DB_USER");
    this.userNameLabel = new JLabel(userNameLabelStr);
    Layout.AddComponent(this.userNameLabel, this, this.gbl, this.gbc, 0, 17, -1,
      -1, 1, 1, 0.0D, 0.0D, new Insets(10, 0, 0, 0));
    this.m_userName = new JTextField();
    // Ties the label to the field so assistive tools and mnemonics move focus to the text field.
    this.userNameLabel.setLabelFor(this.m_userName);
    Layout.AddComponent(this.m_userName, this, this.gbl, this.gbc, 2, 17, -1,
      -1, 0, 1, 1.0D, 0.0D, new Insets(10, 10, 0, 0));

    String passwordDescLabelStr = getUIResourceBundle().getString(
      "SOURCE_DB_PASSWORD");
    this.passwordDescLabel = new JLabel(passwordDescLabelStr);
    Layout.AddComponent(this.passwordDescLabel, this, this.gbl, this.gbc, 0, 17,
      -1, -1, 1, 1, 0.0D, 0.0D, new Insets(5, 0, 0, 0));
    this.m_password = new JPasswordField();
    this.passwordDescLabel.setLabelFor(this.m_password);
    Layout.AddComponent(this.m_password, this, this.gbl, this.gbc, 2, 17, -1,
      -1, 0, 1, 1.0D, 0.0D, new Insets(5, 10, 0, 0));

    // Field visibility is decided once, from the row selected at creation. If the user is in the
    // DBA group for it, all five credential widgets stay hidden, and doValidate then clears the
    // Host credentials instead of reading these fields.
    String dbName = (String) this.tablePane.getSelectedDBName();
    if (host.isUserInOraDBAGroup(dbName))
      {
        this.sysDBALabel.setVisible(false);
        this.userNameLabel.setVisible(false);
        this.m_userName.setVisible(false);
        this.passwordDescLabel.setVisible(false);
        this.m_password.setVisible(false);
      }
    else
      {
        promptPassword();
      }
  }

  private void promptPassword()
  {
    this.sysDBALabel.setVisible(true);
    this.userNameLabel.setVisible(true);
    this.m_userName.setVisible(true);
    this.passwordDescLabel.setVisible(true);
    this.m_password.setVisible(true);
  }

  /**
   * Builds the table panel only on the first call and returns the same panel afterwards, so only
   * one DatabasesTable is ever created per page.
   */
  public JPanel getDatabasePanel()
  {
    if (this.paneTemplate != null)
      return this.paneTemplate;
    this.paneTemplate = new JPanel();
    this.paneTemplate.setLayout(new GridBagLayout());
    this.tablePane = new DatabasesTable();
    LayoutUtils.addComponent(this.tablePane, this.paneTemplate, 0, 1, 2, 2, 1,
      18, 1.0D, 1.0D);

    return this.paneTemplate;
  }

  public void processInput(FlowContext flowContext)
  {
    Host host = getHost();
    m_selDBName = (String) this.tablePane.getSelectedDBName();
    String databaseSid = "";
    databaseSid = host.getDatabaseSid(m_selDBName);

    // Defaults the database CN to the DB unique name only when none is set, so an earlier value is
    // kept.
    if (host.getDatabaseCN() == null)
      {
        host.setDatabaseCN(host.getCommonAttributes().getDBUniqueName());
      }

    Trace.out("DatabaseListPage re-initializing all pages on DB change");
    // Reinitialize all pages after Database selection
    m_prevSelDBName = m_selDBName;
    // The configuration type is compared case-insensitively with localized labels. For example,
    // the single-instance label gives OPS false; any other non-empty value, the DB-centric label
    // included, gives OPS true. DB-centric is only ever cleared here, never set. A null or empty
    // type leaves both flags and the common attributes untouched.
    String dbConfigurationType = this.tablePane.getDBConfigurationType();
    if (dbConfigurationType != null && dbConfigurationType.length() > 0)
      {
        if (!(dbConfigurationType.equalsIgnoreCase(getUIResourceBundle()
          .getString("DB_CENTRIC_DATABASE"))))
          {
            host.setIsDBCentric(false);
          }
        if (dbConfigurationType.equalsIgnoreCase(getUIResourceBundle()
          .getString("SINGLE_INSTANCE_DB")))
          {
            host.setOPS(false);
          }
        else
          {
            host.setOPS(true);
          }
        Trace.out("OPS is set to " + host.isOPS());
        // Copies the flag into the common attributes so Host and attributes agree.
        host.getCommonAttributes().setOPS(host.isOPS());
      }
    // Marks all later pages for reinitialization, since their contents depend on the newly
    // selected database.
    setInitializeAll(flowContext);
  }

  /**
   * Stores whether option detection succeeded. On an exception outside mode 8192 it shows the
   * message, records failure and stops the flow; in mode 8192 the exception is only traced and
   * m_returnCode keeps its previous value.
   */
  public void doProcessing()
  {
    Host host = getHost();
    try
      {
        this.m_returnCode = host.detectOption();
      }
    catch (Exception e)
      {
        Trace.out(e.getMessage());
        if (!host.isModeSet(8192))
          {
            host.getMessageHandler().showMessage(e.getMessage(), 2);
            this.m_returnCode = false;
            getFlowContext().getFlowControl().stop();
          }
      }
  }

  /**
   * Modes 2048 and 4096 count as one group, all others as "Other", and the table reloads only when
   * the group changes. Example: a first call in mode 256 records "Other" without reloading; a
   * later call in mode 4096 reloads; a following call in mode 2048 does not.
   */
  public void initializePage()
  {
    String presentMode = (getHost().isModeSet(2048)
      || getHost().isModeSet(4096)) ? "Instance Management" : "Other";

    if (m_prev_db_mode != null)
      {
        if (!m_prev_db_mode.equals(presentMode))
          {
            m_prev_db_mode = presentMode;
            Trace.out("Reloading DB List Table");
            this.tablePane.reloadJTable();
          }
      }
    else
      m_prev_db_mode = presentMode;
  }

  public void addActiveHelp()
  {
  }

  public void registerInlineValidator()
  {
  }

  /**
   * Checks run in order: credentials into Host, OPS local-instance lookup, generic Host
   * validation, then the mode-specific branches. Failures either add a ValidationStatusMessage and
   * return, or stop the flow control and carry on.
   */
  public void doValidate(FlowContext flowContext)
  {
    showWaitMessage(getUIResourceBundle().getString("DATABASE_LOADING"));
    HADatabaseUtils dbUtils = null;
    Host host = getHost();
    // Attributes are reinitialized before any of them are read below.
    host.initializeAttributes();
    // Hidden fields mean the user was found in the DBA group, so blank credentials are stored
    // instead.
    if (this.m_userName.isVisible())
      {
        onUserNameChanged(this.m_userName.getText());
        onPasswordChanged(new String(this.m_password.getPassword()));
      }
    else
      {
        host.setCredUser("");
        host.setCredPw("");
      }
    m_selDBName = (String) this.tablePane.getSelectedDBName();
    String databaseSid = "";
    databaseSid = host.getDatabaseSid(m_selDBName);
    CommonAttributes commonAttr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    ResourceBundle msgBundle = getBackendMsgResourceBundle();

    // Starts from the OPS attributes; for OPS databases it is replaced by the value from the HA
    // utilities. If that is null, an error naming the local node is added and validation ends
    // before any other check.
    String localInstanceName = opsAttr.getLocalInstanceName();
    if (host.isOPS())
      try
        {
          dbUtils = new HADatabaseUtils(commonAttr
            .getDBUniqueName());
          localInstanceName = dbUtils.getLocalInstanceName();
          if (localInstanceName == null)
            {
              String args[] = new String[1];
              args[0] = opsAttr.getLocalNodeName();
              Trace.out("args[0]=" + args[0]);
              String errMsg = MessageFormat.format(
                msgBundle.getString("LOCAL_INSTANCE_NULL_ALL_OP"), (Object[]) args);
              this.getValidationStatusMessages().add(
                new ValidationStatusMessage(errMsg));
              return;
            }
        }
      catch (SoftwareModuleException e)
        {
          this.getValidationStatusMessages().add(
            new ValidationStatusMessage(e));
          return;
        }

    CommonAttributes comnAtr = host.getCommonAttributes();
    // SYSDBA_USER_NAME is static, so this sets the user name for every CommonAttributes user, not
    // just this instance; later branches assign it again after the credentials are final.
    CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
    comnAtr.setPassword(host.getCredUser(), host.getCredPw());
    FlowControl flowControl = flowContext.getFlowControl();
    // Generic Host validation is skipped in modes 256 and 262144; a failure stops the flow but the
    // method keeps going.
    if (!host.isModeSet(256) && !host.isModeSet(262144))
      if (!(host.validate()))
        if (flowControl != null) flowControl.stop();

    // For add or delete instance, the default listener connect string (argument false) becomes the
    // credential service, and then a SYSDBA connection is tried; a failed connection is only
    // traced.
    if (host.isModeSet(4096) || host.isModeSet(2048))
      { // Add instance / Delete instance screen
        try
          { // Get the HA utilities for the selected database
            dbUtils = new HADatabaseUtils(commonAttr
              .getDBUniqueName());
          }
        catch (SoftwareModuleException e)
          {
            Trace.out(e);
            if (flowControl != null) flowControl.stop();
            this.getValidationStatusMessages().add(
              new ValidationStatusMessage(e));
            return;
          }
        // Get the default listener connect string
        String credService = dbUtils.getDefaultListenerConnectString(
          false);
        Trace.out("setting connect service " + credService);
        host.setCredService(credService);
        Trace.out("DatabaseListPage: localInstanceName=" + localInstanceName);
        CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
        commonAttr.setPassword(host.getCredUser(), host.getCredPw());
        try
          {
            SQLEngine engine = (SQLEngine) host
              .createStepSQLInterface();
            engine.connect(host.getCredUser(), host.getCredPw(),
              "SYSDBA");
          }
        catch (Exception e)
          {
            Trace.out(e.getMessage());
          }
      }
    else if (host.isModeSet(256))
      { // Configure Database Options screen
        // get all database option objects and initialize them
        DBOptionStep[] allOptions = (DBOptionStep[]) host
          .getStepManager().getAllOptions();
        // add them to DBOPtionAttributes class
        DBOptionAttributes dbOptionAtr = host
          .getDBOptionAttributes();
        dbOptionAtr.initOptions((DatabaseOption[]) (Object) allOptions);
        doProcessing();
        if (this.m_returnCode)
          {
            CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
            comnAtr.setPassword(host.getCredUser(), host.getCredPw());

          }
        else
          {
            if (flowControl != null) flowControl.stop();
          }
        boolean bValid = true;
        Trace.out("bValid=" + bValid);
        if (!bValid)
          if (flowControl != null) flowControl.stop();
        return;
      }
    if (host.isModeSet(8192))
      {
        Trace.out("validate: local instance name=" + localInstanceName);
        String databaseType = this.tablePane.getSelectedDBType();
        String localInstaceName = null;

        // Get the local sid, later used for the OS DBA group check
        String localSid = host.getDatabaseSid(m_selDBName);

        Trace.out("Local SID = " + localSid);
        try
          {
            if (host.isOPS())
              {
                dbUtils = new HADatabaseUtils(commonAttr
                  .getDBUniqueName());
                localInstaceName = dbUtils.getLocalInstanceName();
              }
            else
              localInstaceName = localSid;
          }
        catch (SoftwareModuleException e)
          {
            Trace.out(e);

          }

        // A DB-centric database with no local instance cannot be handled on this node, so a
        // message built from operation, unique name and node is shown and the flow stops.
        if (databaseType.equals(rbundle
          .getString("DB_CENTRIC_DATABASE"))
          && localInstaceName == null)
          {

            String[] args = new String[3];
            args[0] = rbundle.getString("DB_DELETE_OPERATION");
            Trace.out("args[0]=" + args[0]);
            args[1] = commonAttr.getDBUniqueName();
            Trace.out("args[1]=" + args[1]);
            args[2] = opsAttr.getLocalNodeName();
            Trace.out("args[2]=" + args[2]);
            host.getMessageHandler().showMessage(
              MessageFormat.format(msgBundle
                .getString("LOCAL_INSTANCE_NULL"), (Object[]) args));
            if (flowControl != null) flowControl.stop();
          }

        boolean bValid = false;
        CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
        commonAttr.setPassword(host.getCredUser(), host.getCredPw());

        // For an OPS service-centric database whose local instance is not running, credentials are
        // checked through the listener connect string (argument true) rather than the local
        // instance.
        if (host.isOPS())
          {
            String localInstRunning = this.tablePane
              .getInstanceRunningStatus();
            if (localInstRunning.equals(rbundle
              .getString("NOT_RUNNING"))
              && databaseType.equals(rbundle
                .getString("SERVICE_CENTRIC_DATABASE")))
              {
                String credService = dbUtils
                  .getDefaultListenerConnectString(true);
                Trace.out("setting connect service "
                  + credService);
                host.setCredService(credService);
                Trace.out("DatabaseListPage: localInstanceName="
                  + localInstanceName);
                bValid = host.getVerifier().validateCredentials(
                  host.getCredUser(), host.getCredPw(), "SYSDBA",
                  host.getCredService(), true);
                if (!bValid)
                  if (flowControl != null) flowControl.stop();
              }
          }

        // Users outside the DBA group for the local instance must pass a SYSDBA credential check
        // against localInstanceName; either way the context operation is set to 1 afterwards.
        m_bOraDBA = host.isUserInOraDBAGroup(localInstaceName);
        if (!m_bOraDBA)
          {
            bValid = host.getVerifier().validateCredentials(
              host.getCredUser(), host.getCredPw(), "SYSDBA",
              localInstanceName, false);
            Trace.out("bValid=" + bValid);
            if (!bValid)
              if (flowControl != null) flowControl.stop();
          }
        host.setContextOperation(1);
      }
    // Resets the step SQL interface before the pluggable-database queries below; an IOException
    // becomes a validation message and ends validation.
    if (host.isModeSet(262144) /* Plug Database */
      || host.isModeSet(131072) /* Unplug Database */
      || host.isModeSet(2097152) /* Delete Pluggable Database */
      || host.isModeSet(524288))
      {
        try
          {
            host.resetStepSQLInterface();
          }
        catch (IOException e)
          {
            this.getValidationStatusMessages().add(
              new ValidationStatusMessage(e));
            return;
          }
        // The CDB test uses the SID from the common attributes; each of the three exception types
        // becomes a validation message and validation ends.
        PluggableDatabaseUtils pdbUtils = new PluggableDatabaseUtils(
          m_selDBName, host);
        boolean isCDB = false;
        try
          {
            isCDB = pdbUtils.isCDB(host.getCommonAttributes().getSID());
          }
        catch (InterruptedException e)
          {
            this.getValidationStatusMessages().add(
              new ValidationStatusMessage(e));
            return;
          }
        catch (IOException e)
          {
            this.getValidationStatusMessages().add(
              new ValidationStatusMessage(e));
            return;
          }
        catch (SQLFatalErrorException e)
          {
            this.getValidationStatusMessages().add(
              new ValidationStatusMessage(e));
            return;
          }
        // Only a container database can be used in these modes; otherwise the message names the
        // selected database.
        if (!isCDB)
          {
            String args[] = new String[1];
            args[0] = m_selDBName;
            String errorMessage = MessageFormat.format(msgBundle.getString(
              "SELECTED_DB_NOT_CDB"), args[0]);
            this.getValidationStatusMessages().add(
              new ValidationStatusMessage(errorMessage));
            return;
          }
        // For unplug, delete pluggable and mode 524288 the CDB must already hold at least one PDB;
        // a null or empty list gives NO_PDB_FOUND_ERR.
        String[] pdbs = pdbUtils.getAllPDBs(host
          .getCommonAttributes().getSID());
        if (host.isModeSet(
          131072 /* Unplug Database */) || host.isModeSet(
            2097152 /* Delete Pluggable Database */) || host.isModeSet(
              524288))
          { // No PDBs in the database
            if (pdbs == null || pdbs.length == 0)
              {
                String args[] = new String[1];
                args[0] = m_selDBName;
                String errorMessage = MessageFormat.format(msgBundle.getString(
                  "NO_PDB_FOUND_ERR"), args[0]);
                this.getValidationStatusMessages().add(
                  new ValidationStatusMessage(errorMessage));
                return;
              }

          }
        else if (host.isModeSet(262144
        /* Plug Database */))
          {
            // Max 252 PDB's are allowed in CDB
            if (pdbs != null && ((pdbs.length + 1) >= 253))
              {
                String[] args = new String[2];
                args[0] = m_selDBName;
                args[1] = Integer.valueOf(253).toString();
                String errorMessage = MessageFormat.format(m_commonbundle
                  .getString("PDB_LIMIT_REACHED"), (Object[]) args);
                this.getValidationStatusMessages().add(
                  new ValidationStatusMessage(errorMessage));
                return;
              }
            // In SE license only one PDB is allowed per CDB
            if (!host.getCommonAttributes().getOracleHomeObject().hasEELicense())
              {
                if (pdbs != null && pdbs.length >= 1)
                  {
                    String errorMessage = m_commonbundle.getString(
                      "PDB_LIMIT_REACHED_SE");
                    this.getValidationStatusMessages().add(
                      new ValidationStatusMessage(errorMessage));
                    return;
                  }
              }
          }
      }
    // Option detection runs last for the pluggable modes and mode 8192; in mode 8192 a detection
    // exception there does not stop the flow.
    if (host.isModeSet(131072) /* Unplug Database */
      || host.isModeSet(262144) /* Plug Database */
      || host.isModeSet(2097152) /* Delete Pluggable Database */
      || host.isModeSet(524288)
      || host.isModeSet(8192))
      {
        doProcessing();
      }
  }

  /**
   * The first matching mode wins, in the order 4096, 2048, 8192, 256, 131072, 262144, 2097152;
   * setModes is applied again only for the two instance modes. If no mode matches, the description
   * becomes empty.
   */
  public void onSetActive()
  {
    Host host = getHost();
    updateHelpTopic();
    String descString = "";

    if (host.isModeSet(4096))
      {
        host.setModes(4096);
        descString = getUIResourceBundle().getString(
          "ADD_OPS_DATABASE_PAGE_DESC");
      }

    else if (host.isModeSet(2048))
      {
        host.setModes(2048);
        descString = getUIResourceBundle().getString(
          "DELETE_OPS_DATABASE_PAGE_DESC");
      }

    else if (host.isModeSet(8192))
      {
        descString = getUIResourceBundle().getString(
          "DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD");

      }

    else if (host.isModeSet(256))
      {
        descString = getUIResourceBundle().getString(
          "CONFIGURE_DESC_STRING_WITHOUT_PSWD");
      }
    else if (host.isModeSet(131072))
      {
        descString = getUIResourceBundle().getString(
          "UNPLUG_DATABASE_DESC_STRING");
      }
    else if (host.isModeSet(262144))
      {
        descString = getUIResourceBundle().getString(
          "PLUG_DATABASE_DESC_STRING");
      }
    else if (host.isModeSet(2097152))
      {
        descString = getUIResourceBundle().getString(
          "DELETE_PLUGGABLE_DATABASE_DESC_STRING");
      }
    this.passwordPageDesc.setText(descString);
  }

  /**
   * Called only from doValidate, not on each keystroke, so Host sees the typed password only at
   * validation time.
   */
  private void onPasswordChanged(String password)
  {
    getHost().setCredPw(password);
  }

  private void onUserNameChanged(String userName)
  {
    getHost().setCredUser(userName);
  }

  /**
   * Uses the same mode order as onSetActive; plug and unplug share one topic, 8192 and 2097152
   * another. The view is registered for help even when no topic was set.
   */
  private void updateHelpTopic()
  {
    Host host = getHost();
    Application application = Application.getInstance();
    if (host.isModeSet(4096))
      {
        application.getHelpManager().setHelpTopic("databaseListPage",
          "add_instance_list");
      }
    else if (host.isModeSet(2048))
      {
        application.getHelpManager().setHelpTopic("databaseListPage",
          "delete_instance_list");
      }
    else if (host.isModeSet(8192))
      {
        application.getHelpManager().setHelpTopic("databaseListPage",
          "delete_database_list");
      }
    else if (host.isModeSet(256))
      {
        application.getHelpManager().setHelpTopic("databaseListPage",
          "databases");
      }
    else if (host.isModeSet(131072))
      {
        application.getHelpManager().setHelpTopic("databaseListPage",
          "dbca_pdb_db_list");
      }
    else if (host.isModeSet(262144))
      {
        application.getHelpManager().setHelpTopic("databaseListPage",
          "dbca_pdb_db_list");
      }
    else if (host.isModeSet(2097152))
      {
        application.getHelpManager().setHelpTopic("databaseListPage",
          "delete_database_list");
      }

    application.getHelpManager().registerComponentForHelp(getView(),
      "databaseListPage");
  }
}
