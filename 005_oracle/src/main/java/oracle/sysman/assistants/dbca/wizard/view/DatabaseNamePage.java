/*
 * Builds the wizard page where the user enters the global database name and SID and chooses
 * whether to create a container database with pluggable databases. The two titled panes are built
 * lazily and cached, so onCreate and any later getter calls share the same widgets. While
 * suggestSid is true, every edit of the global name rewrites the SID field from its first label;
 * typing a SID switches this off until the field is cleared. onSetActive and initializePage set
 * which CDB controls are visible and enabled, the item and change listeners keep them consistent,
 * doValidate checks the values, and processInput copies the final values into the host's common,
 * storage and init-parameter attributes.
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
import oracle.install.commons.flow.EventType;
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
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.wizard.CommonDO;

/**
 * This class represents the page that appears if user elected to create
 * a custom database. It contains the DBName and SID widgets.
 */
@ViewDef(id = "srvrDetail")
public class DatabaseNamePage extends DBCAWizardPanel implements KeyListener, DocumentListener, ItemListener, ChangeListener {

   // Used in the construction of the DB and server titled panes
   private JLabel    lblGDBName;
   private JLabel    lblSID;
   private JLabel    lblSrvName;
   private MultilineLabel cdbDesc;

   private JTextField  txtGDBName;
   private JTextField  txtSID;
   private JTextField  txtSrvName;
   private JCheckBox   m_cdbCheckBox;
   TitledPane          titledDBPane;
   TitledPane          titledCDBPane;
   private JSpinner    m_noOfPDB;
   private JLabel      m_lblNoOfPDB;
   private JLabel      m_pdbNameDesc;
   private JTextField  m_pdbName;
   private String      m_oldGDBName;
   private JRadioButton m_doNotCreatePDB;
   private JRadioButton m_createPDBs;

   // True while the SID is suggested from the global database name
   private boolean     suggestSid = true;
   
   
   /**
    * Upper bound that doValidate enforces on the PDB count; the spinner itself accepts up to 9999,
    * so larger values are only caught at validation.
    */
   public static final int MAXIMUM_PDB_NUMBER = 252;
   /**
    * Lower bound for the PDB count, used both as the spinner's start and minimum value and in the
    * doValidate range check.
    */
   public static final int MINIMUM_PDB_NUMBER = 1;

   /**
    * Constructs the database name/sid selection page and adds the listeners
    * for the input text boxes. (For SID suggestion)
    */
   public void onCreate() {
      // Row 0 holds the name/SID pane and row 1 the CDB pane; each getter builds its pane only
      // once and caches it in a field.
      setLayout(new GridBagLayout());
      LayoutUtils.addComponent(getDatabaseDetailPane(), this, 0, 0, 2, 1, 1, 18, 1.0, 1.0, new Insets(0,0,0,0));
      LayoutUtils.addComponent(getCDBPane(), this, 0, 1, 2, 1, 1, 18, 1.0, 1.0, new Insets(5,0,0,0));
   }
   
   /**
    * Constructs the TitledPane for database level information such as Global db name
    * @return titledDBPane
    */
   public TitledPane getDatabaseDetailPane() {
      
      
      // Cached after the first call, so the labels, fields and listeners are created and wired
      // exactly once.
      if (titledDBPane!= null)
         return titledDBPane;

      JPanel panedbDetailLoc = new JPanel();

      panedbDetailLoc.setLayout(new GridBagLayout());

      //DB detail panel
      String lblGDBNameStr = getUIResourceBundle().getString("GDB_NAME_LABEL");
      lblGDBName = new JLabel(lblGDBNameStr);
      // Unlike the other labels, the SID label text is a fixed string and not read from the
      // resource bundle.
      String lblSIDStr = "SID:";
      lblSID = new JLabel(lblSIDStr);

      String lblSrvNameStr = getUIResourceBundle().getString("SERV_LABEL");
      lblSrvName = new JLabel(lblSrvNameStr);
      txtGDBName = new JTextField(1);
      txtSID = new JTextField(1);
      txtSrvName = new JTextField();
      lblGDBName.setLabelFor(txtGDBName);
      lblSID.setLabelFor(txtSID);
      lblSrvName.setLabelFor(txtSrvName);

      // Each row puts the label in column 0, the stretching text field in column 1 and glue in
      // column 2, so the fields share the width with the glue instead of filling the row.
      LayoutUtils.addComponent(lblGDBName, panedbDetailLoc, 0, 1, 1, 1, GridBagConstraints.NONE, 18, 0.0, 0.0);
      LayoutUtils.addComponent(txtGDBName, panedbDetailLoc, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, 18, 1.0, 0.0);
      LayoutUtils.addComponent(Box.createGlue(), panedbDetailLoc, 2, 1, 1, 1, GridBagConstraints.NONE, 18, 1.0, 0.0);

      LayoutUtils.addComponent(lblSID, panedbDetailLoc, 0, 2, 1, 1, GridBagConstraints.NONE, 18, 0.0, 0.0);
      LayoutUtils.addComponent(txtSID, panedbDetailLoc, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, 18, 1.0, 0.0);
      LayoutUtils.addComponent(Box.createGlue(), panedbDetailLoc, 2, 2, 1, 1, GridBagConstraints.NONE, 18, 1.0, 0.0);

      LayoutUtils.addComponent(Box.createGlue(), this, 0, 7, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                1.0, 1.0);

      String titledDBPaneStr = getUIResourceBundle().getString("DB_NAME_PAGE_TITLE");
      titledDBPane = new TitledPane(new JLabel(titledDBPaneStr), panedbDetailLoc);
      // Edits of the global name reach insertUpdate/removeUpdate, which drive the SID suggestion;
      // the SID field gets a key listener so keyReleased can tell whether the user has typed a SID
      // of their own.
      txtGDBName.getDocument().addDocumentListener(this);
      txtSID.addKeyListener(this);
      
      return titledDBPane;
   }
   
   /**
    * Constructs the TitledPane for CDB level information
    * @return titledCDBPane
    */
   public TitledPane getCDBPane() {

       // Same lazy caching as getDatabaseDetailPane; the listeners at the end are registered only
       // on the first build.
       if (titledCDBPane != null)
               return titledCDBPane;

       JPanel panelCdb = new JPanel();
       panelCdb.setLayout(new GridBagLayout());
       
       // CDB Check Box
       String cdbCheckBoxStr = getUIResourceBundle().getString("ENABLE_DB_CONSOLIDATION");
       m_cdbCheckBox = new JCheckBox(cdbCheckBoxStr);
       
       String cdbDescStr = getUIResourceBundle().getString("DB_CONSOLIDATION_DESC");
       cdbDesc = new MultilineLabel(cdbDescStr);

       LayoutUtils.addComponent(cdbDesc, panelCdb, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, 18, 1.0, 0.0);
       
       m_doNotCreatePDB = new JRadioButton(getUIResourceBundle().getString("DO_NOT_CREATE_PDB_LBL"));
       m_createPDBs     = new JRadioButton(getUIResourceBundle().getString("CREATE_PDB_LBL"));
       LayoutUtils.addComponent(m_doNotCreatePDB, panelCdb, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, 18, 1.0, 0.0, new Insets(5,25,5,5));
       LayoutUtils.addComponent(m_createPDBs, panelCdb, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, 18, 1.0, 0.0, new Insets(5,25,5,5));
       
       // Number of PDBs spinner
       SpinnerModel pdbSpinModel = new SpinnerNumberModel(Integer.valueOf(DatabaseNamePage.MINIMUM_PDB_NUMBER), Integer.valueOf(DatabaseNamePage.MINIMUM_PDB_NUMBER), Integer.valueOf(9999), Integer.valueOf(1));
       m_noOfPDB = new JSpinner(pdbSpinModel);
              
       // Number of PDBs label
       m_lblNoOfPDB = new JLabel(getUIResourceBundle().getString("ADD_PDB_LBL"));
       m_lblNoOfPDB.setLabelFor(m_noOfPDB);
       
       m_pdbName = new JTextField();
       
       m_pdbNameDesc = new JLabel(getUIResourceBundle().getString("PDB_NAME_LBL"));
       m_pdbNameDesc.setLabelFor(m_pdbName);
       
       // The 50-pixel left inset indents the count and name rows under the radio buttons, which
       // themselves sit 25 pixels in.
       LayoutUtils.addComponent(m_lblNoOfPDB, panelCdb, -1, -1, 1, 1, GridBagConstraints.NONE, 18, 0.0, 0.0, new Insets(5,50,5,5));
       LayoutUtils.addComponent(m_noOfPDB, panelCdb, -1,-1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, 18, 0.5, 0.0);
       LayoutUtils.addComponent(m_pdbNameDesc, panelCdb, -1,-1,1, 1, GridBagConstraints.NONE, 18, 0.0, 0.0, new Insets(5,50,5,5));
       LayoutUtils.addComponent(m_pdbName, panelCdb, -1,-1, 1, 1, GridBagConstraints.HORIZONTAL, 18, 1.0, 0.0);
       
       LayoutUtils.addComponent(Box.createGlue(), panelCdb, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, 18, 1.0, 0.0);
       LayoutUtils.addComponent(Box.createGlue(), panelCdb, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, 18, 1.5, 1.0);

       // The CDB check box serves as the pane's title, so ticking it is what enables the controls
       // inside (see itemStateChanged).
       titledCDBPane = new TitledPane(m_cdbCheckBox, panelCdb);

       // Grouping makes the two radio buttons mutually exclusive; both report to itemStateChanged,
       // which switches the name field and spinner on or off.
       ButtonGroup group = new ButtonGroup();
       group.add(m_doNotCreatePDB);
       group.add(m_createPDBs);
       m_doNotCreatePDB.addItemListener(this);
       
       m_createPDBs.addItemListener(this);
       // All PDB inputs start disabled and stay so until the CDB check box is selected.
       m_pdbNameDesc.setEnabled(false);
       m_pdbName.setEnabled(false);
       m_lblNoOfPDB.setEnabled(false);
       m_noOfPDB.setEnabled(false);
       
       m_cdbCheckBox.addItemListener(this);
       m_noOfPDB.addChangeListener(this);
       
       return titledCDBPane;
   }

   /**
    * Called if text is inserted into the global database name field. This method exists
    * because of the implementation of the DocumentListener interface
    *
    * @param e
    *               DocumentEvent object
    */
   public void insertUpdate(DocumentEvent e) {
      // Only suggests while the user has not typed a SID; keyReleased sets suggestSid from whether
      // the SID field is empty.
      if (suggestSid)
         updateSid();
   }

   /**
    * Called if a character is removed from a widget. This method exists because of the
    * implementation of the DocumentListener interface
    *
    * @param e
    *               DocumentEvent object
    */
   public void removeUpdate(DocumentEvent e) {
      if (suggestSid)
         updateSid();
   }

   /**
    * This method is a listener for the DB name field. When updated, it will suggest a SID by
    * using the first n letters of the DB Name where n = MAX number of characters in a SID. This
    * method ignores any invalid symbols.
    */
   private void updateSid() {
      // Takes the part of the global name before the first dot, cuts it to the SID length limit,
      // then drops every character that is not a letter or digit.
      String dbName = "";        // Database Name
      dbName = getDBNamefromDBEdit();
      String sid = txtSID.getText().trim(); // Used to hold Database Name w/o symbols so it can be converted into a SID
      StringBuffer suggSID = new StringBuffer();
      int len = dbName.length();

      // (len + 1) > max is the same as len >= max. For example, with a limit of 12,
      // "inventory_main" (14 chars) becomes "inventory_ma" and then "inventoryma"; because the cut
      // happens before filtering, the result can be shorter than the limit.
      if ((len + 1) > getSidMaximumChar())
         sid = dbName.substring(0, getSidMaximumChar());
      else
         sid = dbName;

      // Loops through Database Name to only get valid characters and to suggest a SID
      for (int i = 0; i < sid.length(); i++) {
         if (Character.isLetterOrDigit(sid.charAt(i)))
            suggSID.append(sid.charAt(i));
      }

      // An empty or all-symbol database name gives an empty SID, which overwrites whatever the
      // field held.
      sid = suggSID.toString();
      // Setting the text programmatically fires no key events, so keyReleased does not run and
      // suggestSid stays true.
      txtSID.setText(sid);
   }

   /**
    * @return the maximum number of characters in a SID
    */
   private int getSidMaximumChar() {
      // Returns 8 when host.isOPS() is true and 12 otherwise; the Windows branch gives the same
      // values as the non-Windows path.
      Host host = InteractiveHost.getInstance();

      if (OsUtilsBase.isWindows()) {
         if (host.isOPS())
            return 8;
         else
            return 12;
      }

      if (host.isOPS())
         return 8;
      else
         return 12;
   }

   /*
    * Implemented from KeyListener
    */
   public void keyTyped(KeyEvent e) {
   }

   /*
    * Implemented from KeyListener
    */
   public void keyPressed(KeyEvent e) {
   }

   /**
    * Method for Key Release; SID suggestion from the database name stays on only while the
    * SID field is empty. Left and right arrow keys are ignored.
    * @param e
    */
   public void keyReleased(KeyEvent e) {
      // Arrow keys only move the caret, so they must not change the suggestion state.
      if ((e.getKeyCode() != KeyEvent.VK_LEFT) && (e.getKeyCode() != KeyEvent.VK_RIGHT)) {
         String sid = txtSID.getText().trim();
         // Any other key release re-evaluates suggestion: a non-empty SID (after trim) turns it
         // off, and clearing the field turns it back on.
         suggestSid = (sid.equals("")) ? true : false;

         if (!suggestSid)
            if (sid.length() > this.getSidMaximumChar()) {
               sid = sid.substring(0, this.getSidMaximumChar());
               txtSID.setText(sid);
            }
      }
   }

   public void processInput(FlowContext flowContext) {

      Host host = getHost();
      CommonAttributes comnAttr = host.getCommonAttributes();
      // Keeps the global unique name as it stood before this page's values are written into the
      // common attributes below.
      m_oldGDBName = comnAttr.getGlobalDBUniqueName();
      // Update the common attributes
      CommonAttributes commAttr = host.getCommonAttributes();
      // The text fields are stored untrimmed, exactly as entered.
      commAttr.setGDBName(txtGDBName.getText());
      
      commAttr.setSID(txtSID.getText());
      commAttr.setEMCentralMode(false);
      ConfigContext context = host.getConfigContext();
      // When no source database info exists yet, a new one is created for the configured Oracle
      // home, so the setters below always have a target.
      if (context.getSourceDbInfo() == null) {
         DatabaseInfo dbInfo = new DatabaseInfo(context.getOracleHome(), 0,
                   null);
         context.setSourceDbInfo(dbInfo);
      }
      // These four values are read back from the common attributes after the page's GDB name and
      // SID have been stored there.
      context.getSourceDbInfo().setDbSid(host.getCommonAttributes().getSID());
      context.getSourceDbInfo().setDbUniqueName(host.getCommonAttributes().getDBUniqueName());
      context.getSourceDbInfo().setDBDomain(host.getCommonAttributes().getDBDomain());
      context.getSourceDbInfo().setDBName(host.getCommonAttributes().getDBName());
      commAttr.setEnableDBConsolidation(m_cdbCheckBox.isSelected());
      if( m_cdbCheckBox.isSelected()) {
         PluggableDatabaseBean pdbBean =  host.getDBStorageAtributes().getPluggableDatabaseBean();
         // Choosing not to create a PDB stores an empty name and a count of 0; otherwise the
         // trimmed name field and the spinner value are stored.
         if(m_doNotCreatePDB.isSelected()) {
            pdbBean.m_pdbDBName = "";
            pdbBean.m_iPDBCount = 0;
         } else {
            pdbBean.m_pdbDBName  =m_pdbName.getText().trim();
            // The SpinnerNumberModel holds Integers, so converting through toString and
            // Integer.valueOf yields the plain count.
            pdbBean.m_iPDBCount =  Integer.valueOf(m_noOfPDB.getValue().toString()).intValue();
         }
         // The init parameters receive the PDB count just stored in the bean, which is 0 in the
         // "do not create" case.
         host.getInitParamAttributes().setPluggableDatabase("true",true,pdbBean.m_iPDBCount);
      } else {
         // With consolidation off, the PDB bean is left unchanged and only the init parameters are
         // set to a non-pluggable database with a count of 0.
         host.getInitParamAttributes().setPluggableDatabase("false",false,0);

      }
   }

   /**
    * This method returns DbName field value from DBEdit panel.
    * @return String
    */
   private String getDBNamefromDBEdit() {
      String dbName = "";
      String gdbName = txtGDBName.getText().trim();
      // Only the first dot counts: for "sales.eu.local" the name is "sales", and a name without
      // dots is returned whole after trimming.
      int index = gdbName.indexOf(".");

      if (index > -1)
         dbName = gdbName.substring(0, index);
      else
         dbName = gdbName;

      return dbName;
   }

   public void doOnEvent(FlowContext flowContext, EventType eventType) {
   }

   public void registerInlineValidator() {

      // The validator is given by class name and method name as strings, so it is run against the
      // SID field's content when the inline validator triggers.
      registerWithInlineValidator("oracle.sysman.assistants.dbca.wizard.validator.DBIdentifierValidator", "validateSID",
                     txtSID);
   }

   public void doValidate(FlowContext flowContext) {

      CommonAttributes comnAttr = getHost().getCommonAttributes();
      comnAttr.getGDBName();
      comnAttr.getSID();

      // The database identification check runs only when the host reports that an oratab entry
      // exists.
      if (!getHost().noEntryinOratab())
         validateDBIdentification();

      // PDB name and count checks are skipped for CDB templates, where onSetActive hides those
      // controls; otherwise the name check runs even if the CDB box is unchecked, and the count
      // check only while the CDB box is ticked and "create PDBs" is selected.
      if (!getHost().getTemplateManager().isTemplateCDB()) {
         try {
         DBIdentifierValidator.validatePDBName();
         } catch (ValidationException ve) {
            // A failed PDB name check is recorded as a status message, so the count check below
            // still runs.
            validationStatusMessages.add(new ValidationStatusMessage(ve));
         }
         int pdbNumbers = Integer.valueOf(m_noOfPDB.getValue().toString()).intValue();
         if(m_cdbCheckBox.isSelected() && m_createPDBs.isSelected() && (pdbNumbers > MAXIMUM_PDB_NUMBER || pdbNumbers < MINIMUM_PDB_NUMBER)) {
            ResourceBundle m_msgBundle = BackendResource.getBackendResource().getMessageResource();
            // The message pattern receives the bounds as {0}=1 and {1}=252.
            String msg = MessageFormat.format(m_msgBundle.getString("PDB_NUMBER_MAX_LIMIT"), new Object[] { MINIMUM_PDB_NUMBER, MAXIMUM_PDB_NUMBER});
            validationStatusMessages.add(new ValidationStatusMessage(msg));
         }
      }
   }

   public void validateDBIdentification() {

      ConfigContext config = getHost().getConfigContext();
      DBIdentificationCheck dbIdCheck = new DBIdentificationCheck();
      // DBIdentificationCheck validates the whole config context, not just the values typed on
      // this page.
      ValidationResultSet rs = dbIdCheck.validate(config);

      if (rs.getStatus() != "SUCCESS") {
         ArrayList errMsgs = rs.getValidationMsgs();
         // Only the first message of a failing result set is reported on this page.
         ValidationMessage vm = (ValidationMessage) errMsgs.get(0);
         validationStatusMessages.add(new ValidationStatusMessage(vm.getMessage()));
      }
   }

   public void onNext(FlowContext flowContext) {
      // When mode bit 1 is set, the options page is flagged for re-initialization; the map key
      // follows the "class <name>" form that Class.toString() produces.
      if (getHost().isModeSet(1)) {
         CommonDO commonDO = flowContext.getBean(CommonDO.class);
         commonDO.initNeeded.put("class oracle.sysman.assistants.dbca.wizard.view.DBOptionsPage",true);
      }
   }

   /*
    * (non-Javadoc)
    *
    * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.
    * ChangeEvent)
    */
   @Override
   public void stateChanged(ChangeEvent event) {
      // Only the PDB count spinner is handled; the page registers no other change sources.
      if (event.getSource() == m_noOfPDB) {
         int pdbNumbers = Integer.valueOf(m_noOfPDB.getValue().toString()).intValue();
         // A single PDB takes a full name, several PDBs take a name prefix
         if (pdbNumbers == 1) {
            m_pdbNameDesc.setText(getUIResourceBundle().getString("PDB_NAME_LBL"));
            ActiveHelpManager.registerComponent(m_pdbName, "TypicalDatabaseConfPage.m_pdbName");
         } else {
            m_pdbNameDesc.setText(getUIResourceBundle().getString("PDB_NAMKE_PREFIX"));
            ActiveHelpManager.registerComponent(m_pdbName, "DatabaseNamePage.m_pdbPrefix");
         }
      }
   }
   
   /*
    * (non-Javadoc)
    *
    * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
    */
   public void itemStateChanged(ItemEvent event) {
      // Ticking or clearing the CDB box enables or disables the PDB controls together, except that
      // the name and count inputs are enabled only while "create PDBs" is selected; cdbDesc is
      // always left enabled here.
      if (event.getSource() == m_cdbCheckBox) {
         cdbDesc.setEnabled(true);
         m_pdbNameDesc.setEnabled(m_cdbCheckBox.isSelected());
         m_pdbName.setEnabled(m_cdbCheckBox.isSelected() && m_createPDBs.isSelected());
         m_lblNoOfPDB.setEnabled(m_cdbCheckBox.isSelected());
         m_noOfPDB.setEnabled(m_cdbCheckBox.isSelected() && m_createPDBs.isSelected());
         m_doNotCreatePDB.setEnabled(m_cdbCheckBox.isSelected());
         m_createPDBs.setEnabled(m_cdbCheckBox.isSelected());}

      // Selecting "do not create" disables the name and count inputs but leaves their labels as
      // they were.
      if( event.getSource() == m_doNotCreatePDB)
         if(m_doNotCreatePDB.isSelected()) {
            m_pdbName.setEnabled(false);
            m_noOfPDB.setEnabled(false);
         }

      if( event.getSource() == m_createPDBs)
         if(m_createPDBs.isSelected()) {
            // Also checking isEnabled means a selected but disabled radio button, as when the CDB
            // box is unticked, does not switch the inputs on.
            m_pdbName.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
            m_noOfPDB.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
         }
   }

   @Override
   public void changedUpdate(DocumentEvent e) {
   }

   public void initializePage() {
      Host host = getHost();
      // When mode bit 128 is set, the CDB box is ticked exactly when the storage attributes
      // already hold at least one PDB bean.
      if (host.isModeSet(128)) {
         if (host.getDBStorageAtributes().m_pdbBeanList.size() > 0) {
            m_cdbCheckBox.setSelected(true);
         } else {
            m_cdbCheckBox.setSelected(false);
         }
      }
      // "Create PDBs" is selected every time the page is initialized, so any earlier "do not
      // create" choice is reset.
      m_createPDBs.setSelected(true);
      m_doNotCreatePDB.setEnabled(m_cdbCheckBox.isSelected());
      m_createPDBs.setEnabled(m_cdbCheckBox.isSelected());
      txtGDBName.requestDefaultFocus();
      // Name and count become enabled only when "create PDBs" is both selected and enabled, which
      // follows from the CDB box state set above.
      m_pdbName.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
      m_noOfPDB.setEnabled(m_createPDBs.isSelected() && m_createPDBs.isEnabled());
   }

   public void addActiveHelp() {
      // The PDB name field starts with the single-PDB help entry; stateChanged swaps it for the
      // prefix entry when the count exceeds 1.
      ActiveHelpManager.registerComponent(txtGDBName,"TypicalDatabaseConfPage.txtGDBName");
      ActiveHelpManager.registerComponent(txtSID,"DatabaseNamePage.txtSID");
      ActiveHelpManager.registerComponent(m_cdbCheckBox, "DatabaseNamePage.m_cdbCheckBox");
      ActiveHelpManager.registerComponent(m_noOfPDB, "DatabaseNamePage.m_noOfPDB");
      ActiveHelpManager.registerComponent(m_pdbName, "TypicalDatabaseConfPage.m_pdbName");
      
      ActiveHelpManager.registerComponent(m_createPDBs, "DatabaseNamePage.m_createPDBs");
      ActiveHelpManager.registerComponent(m_doNotCreatePDB, "DatabaseNamePage.m_doNotCreatePDB");

   }
   
   public void onSetActive() {
        // CDB templates force the box on and lock it, hiding the PDB controls entirely.
        if (getHost().getTemplateManager().isTemplateCDB()) {
                m_cdbCheckBox.setSelected(true);
                m_cdbCheckBox.setEnabled(false);
                cdbDesc.setEnabled(true);
                m_noOfPDB.setVisible(false);
                m_pdbName.setVisible(false);
                m_createPDBs.setVisible(false);
                m_doNotCreatePDB.setVisible(false);
                m_lblNoOfPDB.setVisible(false);
                m_pdbNameDesc.setVisible(false);
        } else if (getHost().isModeSet(128) && !getHost().getTemplateManager().isInstallTemplate()) {
                m_cdbCheckBox.setSelected(false);
                m_cdbCheckBox.setEnabled(false);
                cdbDesc.setEnabled(false);
                m_noOfPDB.setVisible(false);
                m_pdbName.setVisible(false);
                m_createPDBs.setVisible(false);
                m_doNotCreatePDB.setVisible(false);
                m_lblNoOfPDB.setVisible(false);
                m_pdbNameDesc.setVisible(false);
        } else {
            m_cdbCheckBox.setEnabled(true);
            // In every other case the box is editable and reflects the consolidation flag last
            // stored by processInput.
            m_cdbCheckBox.setSelected(getHost().getCommonAttributes().isEnableDBConsolidation());
            cdbDesc.setEnabled(true);
            m_noOfPDB.setVisible(true);
            m_pdbName.setVisible(true);
            m_createPDBs.setVisible(true);
            m_doNotCreatePDB.setVisible(true);
            m_lblNoOfPDB.setVisible(true);
            m_pdbNameDesc.setVisible(true);
            
        }
        // This license check runs after the three cases above, so it can hide the count controls
        // again even when the last branch showed them.
        boolean hasEELicense = getHost().getCommonAttributes().getOracleHomeObject().hasEELicense();
        Trace.out("hasEELicence: "+ hasEELicense);
        if (!hasEELicense) {
            m_noOfPDB.setVisible(false);
            m_lblNoOfPDB.setVisible(false);
            // Without that license, only the count spinner and its label are hidden; the create
            // option gets an alternative label and help entry, and the name field stays visible.
            m_createPDBs.setText(getUIResourceBundle().getString("CREATE_PDB_LBL_SE"));
            ActiveHelpManager.registerComponent(m_createPDBs, "DatabaseNamePage.m_createPDBs_SE");
        }
  }

}
