/*
 * Builds a wizard panel with a sample-schema checkbox and a custom-script chooser, and copies
 * their state into the shared InteractiveHost singleton. The constructor creates both titled
 * panes, attaches the checkbox listener and then runs intialize. intialize enables or disables the
 * checkbox according to which host mode bits are set, and according to the sample-schema option's
 * feasibility and dependents. Every toggle goes through onSampleSchemaStateChange, which adds or
 * clears transportable datafile records or sets the option tablespace, and always ends in
 * configureSampleSchema to record the choice. The checkbox is a static field, so the static
 * helpers act on whichever page was built last and throw NullPointerException before any page
 * exists.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * Acts as its own listener: itemStateChanged handles the checkbox and actionPerformed handles the
 * browse button, and each checks the event source before doing anything.
 */
public class SampleSchemaPage extends JPanel implements ItemListener,ActionListener
{
  private TitledPane      m_sampleSchemaPane;
  private TitledPane      m_customScriptPane;
  private MultiLineLabel  sampleSchemaDesc;
  /**
   * Static so the static helpers below can read and enable it; it is null until the first page is
   * built, and each later construction replaces it with a new checkbox.
   */
  public static JCheckBox        specifySchema;

  private MultiLineLabel  m_customScriptLabel;
  private JLabel          m_lblScriptPath;
  public JTextField       m_txtScriptPath;
  private JButton         m_browseScript ;

  /**
   * Created hidden in getSampleSchemaPane and hidden again at the start of intialize.
   */
  JPasswordField m_sysPwd ;
  JLabel m_sysPwdLbl ;

  /**
   * Set by the field initializer, which runs before the constructor body, so the pane builders can
   * already look up label text.
   */
  ResourceBundle  m_uiRbundle = UIResource.getUIResource().getResource();

  public SampleSchemaPage()
  {
    setLayout(new GridBagLayout());
    LayoutUtils.addComponent(getSampleSchemaPane(),
                             this, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
                             1, GridBagConstraints.NORTHWEST, 1.0, 1.0);
    LayoutUtils.addComponent(getCustomScriptPane(),
                             this, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
                             1, GridBagConstraints.NORTHWEST, 0.0, 0.0);

    LayoutUtils.addComponent(Box.createGlue(),
                             this, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                             1, GridBagConstraints.NORTHWEST, 1.0, 1.0);

    // Must come after getSampleSchemaPane, which creates the static checkbox; any earlier and this
    // call would dereference null.
    specifySchema.addItemListener(this);
    // Runs after the listener is attached, so a selection change made by intialize also reaches
    // itemStateChanged.
    intialize();
  }

  private TitledPane getCustomScriptPane()
  {
    // Built lazily: repeated calls return the same pane and never add the components a second
    // time.
    if (m_customScriptPane != null)
    {
      return m_customScriptPane;
    }

    JPanel csPanel = new JPanel();
    csPanel.setLayout(new GridBagLayout());
    String csDescStr               = m_uiRbundle.getString("CUSTOM_SCRIPT_TAB_DESC");
    m_customScriptLabel            =
      new MultiLineLabel(WordWrapper.getTextWrapper(), csDescStr);

    LayoutUtils.addComponent(m_customScriptLabel,
                             csPanel, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
                             1, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5, 0, 5));

    m_lblScriptPath = new JLabel(m_uiRbundle.getString("SCRIPT_SELECT_LABEL"));
    String btnDBAreaStr = m_uiRbundle.getString("BROWSE_BTN");
    m_txtScriptPath = new JTextField();
    m_lblScriptPath.setLabelFor(m_txtScriptPath);
    m_browseScript = new JButton(btnDBAreaStr);
    LayoutUtils.addComponent(m_lblScriptPath,
                             csPanel, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                             0, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(5, 5, 5, 5));

    LayoutUtils.addComponent(m_txtScriptPath,
                             csPanel, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1,
                             1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.5, 0.0);

    LayoutUtils.addComponent(m_browseScript,
                             csPanel, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1,
                             1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.5, 0.0);

    LayoutUtils.addComponent(Box.createGlue(),
                             csPanel, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                             1, GridBagConstraints.NORTHWEST, 1.0, 1.0);

    JLabel csPaneltitle = new JLabel(m_uiRbundle.getString("CUSTOM_SCRIPT_TAB_TITLE"));
    m_customScriptPane = new TitledPane(csPaneltitle, csPanel);

    // Browse clicks reach actionPerformed, which opens the file chooser and rewrites the host's
    // custom script list.
    m_browseScript.addActionListener(this);

    return m_customScriptPane;
  }

  private TitledPane getSampleSchemaPane()
  {
    // Same lazy pattern as getCustomScriptPane: the first call builds the pane and later calls
    // return it.
    if (m_sampleSchemaPane != null)
    {
      return m_sampleSchemaPane;
    }

    JPanel sampleSchemaPanel = new JPanel();
    sampleSchemaPanel.setLayout(new GridBagLayout());

    String[] args = {"EXAMPLE","150"};
    // MessageFormat puts EXAMPLE into placeholder {0} and 150 into {1} of the resource text;
    // values with no matching placeholder are dropped.
    String sampleSchemaDescStr = MessageFormat.format(m_uiRbundle.getString("DB_OPTION_TAB_CLONE_DB_DESC"), (Object[]) args);

    sampleSchemaDesc            =
        new MultiLineLabel(WordWrapper.getTextWrapper(), sampleSchemaDescStr);

    LayoutUtils.addComponent(sampleSchemaDesc,
                             sampleSchemaPanel, GridBagConstraints.RELATIVE,
                             GridBagConstraints.RELATIVE, 0, 1, 1, GridBagConstraints.NORTHWEST, 3.0,
                             1.0, new Insets(5, 5, 0, 5));

    String specifySchemaStr = m_uiRbundle.getString("PLUGIN_TBS_TAB_TITLE");
    specifySchema      = new JCheckBox(specifySchemaStr);

    LayoutUtils.addComponent(specifySchema,
                             sampleSchemaPanel, GridBagConstraints.RELATIVE,
                             GridBagConstraints.RELATIVE, 0, 1, 0, GridBagConstraints.NORTHWEST, 3.0,
                             0.0, new Insets(5, 5, 15, 5));

    m_sysPwdLbl      = new JLabel(m_uiRbundle.getString("SYS_USER_PWD"));
    m_sysPwd       = new JPasswordField();

    m_sysPwdLbl.setLabelFor(m_sysPwd);

    LayoutUtils.addComponent(m_sysPwdLbl,
                             sampleSchemaPanel, GridBagConstraints.RELATIVE,
                             GridBagConstraints.RELATIVE, 1, 1, 0, GridBagConstraints.NORTHWEST, 1.0,
                             0.0, new Insets(5, 5, 15, 0));

    LayoutUtils.addComponent(m_sysPwd,
                             sampleSchemaPanel, GridBagConstraints.RELATIVE,
                             GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST, 2.0,
                             0.0);

    m_sysPwdLbl.setVisible(false);
    m_sysPwd.setVisible(false);

    JLabel scPaneltitle = new JLabel(m_uiRbundle.getString("PLUGIN_TBS_TAB_TITLE"));
    m_sampleSchemaPane = new TitledPane(scPaneltitle, sampleSchemaPanel);

    return m_sampleSchemaPane;
  }

  private void intialize()
  {

    m_sysPwdLbl.setVisible(false);
    m_sysPwd.setVisible(false);

    Host host = InteractiveHost.getInstance();

    // Mode bit 128: existing transportable datafile records are cleared first, so
    // onSampleSchemaStateChange can rebuild them from the choice restored from
    // host.needSampleSchema.
    if(host.isModeSet(128)) {
      removeTransportableDatafiles();
      boolean wasSelected = specifySchema.isSelected();
      specifySchema.setSelected(host.needSampleSchema());
      if (specifySchema.isSelected() == wasSelected)
        onSampleSchemaStateChange(specifySchema.isSelected());
    }
    else if(host.isModeSet(262144)) {

    // Mode bit 262144: the checkbox stays usable only when getCreatePDBType() returns 1; any other
    // type forces it off and clears the host's sample-schema flag.
    PluggableDatabaseBean pdbAttr = host.getDBStorageAtributes().getPluggableDatabaseBean();

    if(pdbAttr.getCreatePDBType()==1) {
        specifySchema.setEnabled(true);
      }
      else {
        specifySchema.setEnabled(false);
        specifySchema.setSelected(false);
        host.setNeedSampleSchema(false);
      }
    }
    else {

      // In all other modes the option must be feasible for the Oracle home object and have every
      // dependent selected; if either check fails, the box is disabled and unchecked and the
      // option is marked unselected in DBOptionAttributes.
      DatabaseOption option  = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);

      boolean bFeasible = option.feasible(host.getCommonAttributes().getOracleHomeObject());
      Trace.out("if Sample Schema feasible  : " + bFeasible);

      StepManager stepMgr = host.getStepManager();
      // the dependents' feasibility is checked but not used to enable the option
      boolean bDependentFeasible = true;
      stepMgr.areDependentsFeasible(option.getID());
      Trace.out("if Sample Schema dependent feasible  : " + bFeasible);

      DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();

      if( bFeasible && bDependentFeasible && isDependentSelected() ){
        specifySchema.setEnabled(true);
      }
      else {
        specifySchema.setEnabled(false);
        specifySchema.setSelected(false);
        dbOptionAtr.setOptionSelected(false, option.getID());
      }


    }


}

  /**
   * Delegates to StepManager.areDependentsSelected for the sample-schema option, using the current
   * option selections; it reads only host state, never page state.
   */
  protected static boolean isDependentSelected(){
    Host host = InteractiveHost.getInstance();
    DatabaseOption option  = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);

    StepManager stepMgr = host.getStepManager();
      DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();

    boolean depSel = stepMgr.areDependentsSelected(option.getID(), dbOptionAtr);
    Trace.out("if Sample Schema dependent selected : " + depSel);
    return depSel ;
  }

  /**
   * Changes only the enabled state, never the selection, so a box that was checked and is now
   * disabled keeps its value.
   */
  protected static void setEnableDisableSampleSchema() {

      specifySchema.setEnabled(isDependentSelected());
  }

  /**
   * Reads the static checkbox, so it throws NullPointerException if no page has been constructed
   * yet.
   */
  public static boolean getSampleSchemaOptionSelection(){
    return specifySchema.isSelected();
  }

  /**
   * Item events fire on both select and deselect; the handler passes the box's current state
   * rather than reading the event.
   */
  public void itemStateChanged(ItemEvent event)
  {
    if (event.getSource() == specifySchema)
    {
      onSampleSchemaStateChange(specifySchema.isSelected());
    }
  }

  private void onSampleSchemaStateChange(boolean installState)
  {
    Host host = InteractiveHost.getInstance();
    DatabaseOption option  = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
    StepManager stepMgr = host.getStepManager();
      DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
    stepMgr.areDependentsSelected(option.getID(), dbOptionAtr);

    if(installState)
    {
      // A selection with mode bit 128, a transportable option and an install template registers
      // one transportable datafile; otherwise, under mode bit 1, the option tablespace is set to
      // SYSAUX; in other modes nothing but configureSampleSchema runs.
      if(host.isModeSet(128) && option.isTransportable(host.getCommonAttributes().getOracleHome()) && host.getTemplateManager().isInstallTemplate()){
        Trace.out("Tbs Name: " +option.getDefaultTablespaceName());
        Trace.out("Datafile Name: " +option.getDefaultDatafileName());
        addTransportableDatafiles(option.getDefaultTablespaceName() ,option.getDefaultDatafileName() );
      }
      else if (host.isModeSet(1)) {
        host.getDBStorageAtributes().setOptionTablespace( StepID.SAMPLE_SCHEMA, "SYSAUX");
      }
    }
    else {
      // On deselect, the whole transportable datafile list is cleared, not just the entry for this
      // option.
      if(host.isModeSet(128) && option.isTransportable(host.getCommonAttributes().getOracleHome()) && host.getTemplateManager().isInstallTemplate())
        removeTransportableDatafiles();
    }

    // Runs on every toggle, so the host's flags always follow the checkbox.
    configureSampleSchema();
  }

  private void configureSampleSchema()
  {
    Host host = InteractiveHost.getInstance();

    Trace.out("SampleSchemaPage::->configureSampleSchema()");

    host.setNeedSampleSchema(specifySchema.isSelected());

    DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
  // With DB consolidation enabled, the option is recorded as unselected even when the box is
  // checked, while host.needSampleSchema still matches the box.
  if(host.getCommonAttributes().isEnableDBConsolidation() == true )
      dbOptionAtr.setOptionSelected(false, StepID.SAMPLE_SCHEMA);
    else
      dbOptionAtr.setOptionSelected(specifySchema.isSelected(), StepID.SAMPLE_SCHEMA);
  }

  private void addTransportableDatafiles(String tablespaceName, String datafileName)
  {
    Host host = InteractiveHost.getInstance();

    Trace.out("SampleSchemaPage::->addTransportableDatafiles()");
    String defaultId = "-1";
    String defaultSize = "130";
    String tblSpaceContents = "PERMANENT";
    // The SYSAUX path from getDefaultFolder is used as a prefix exactly as stored, with no
    // separator added; if there is no SYSAUX datafile, the prefix is empty and fileName is just
    // datafileName.
    String fileName = getDefaultFolder()+ datafileName;

    CloneDatabaseBean cloneDBBean = host.getDBStorageAtributes().getCloneDatabaseBean();
    // Each call appends another record with id -1, size 130.0 (parsed from "130") and PERMANENT
    // contents.
    cloneDBBean.m_transportableDatafiles.addElement(new CloneDataFileAttributes(fileName, tablespaceName, defaultId, Double.valueOf(defaultSize).doubleValue(), tblSpaceContents));
  }

  private void removeTransportableDatafiles()
  {
    Host host = InteractiveHost.getInstance();
    CloneDatabaseBean cloneDBBean = host.getDBStorageAtributes().getCloneDatabaseBean();
    // Removes every transportable datafile record, whichever option added it.
    cloneDBBean.m_transportableDatafiles.removeAllElements();
  }

  /**
   * Walks the clone bean's datafiles in order and returns the m_filepath of the first one whose
   * tablespace equals SYSAUX ignoring case; returns an empty string when nothing matches or the
   * list is empty.
   */
  private String getDefaultFolder()
  {
    Host host = InteractiveHost.getInstance();
    String fileDestination = "";
    CloneDatabaseBean cloneDBBean = host.getDBStorageAtributes().getCloneDatabaseBean();

    for (int i = 0; i < cloneDBBean.getDatafiles().size(); i++)
    {
      CloneDataFileAttributes datafile = (CloneDataFileAttributes)cloneDBBean.getDatafiles().get(i);
      if (datafile.m_tblSpace.equalsIgnoreCase("SYSAUX"))
      {
        fileDestination = datafile.m_filepath;
        break;
      }
    }
    return fileDestination;
  }
  public   void actionPerformed(ActionEvent e)
  {
    if(e.getSource() == m_browseScript)
    {
      Host host = InteractiveHost.getInstance();

      String title = m_uiRbundle.getString("ADD_SCRIPT_DLG_TITLE");
      invokeFileDialog(m_txtScriptPath, title);

      // The list is rebuilt from the text field whether or not the chooser was approved, so
      // cancelling registers again whatever path the field already held; the list never holds more
      // than one script.
      Vector scripts = host.getDBOptionAttributes().getCustomScripts();
      scripts.clear();

      String fileName = m_txtScriptPath.getText();

      // A field that is blank or only whitespace turns custom script runs off.
      if(fileName.trim().length() > 0)
      {
        scripts.addElement(fileName);
        host.getDBOptionAttributes().setRunCustomScripts(true);
      }
      else
      {
        host.getDBOptionAttributes().setRunCustomScripts(false);
      }
    }

  }


  private boolean invokeFileDialog(JTextField textField, String title)
  {
    Host host = InteractiveHost.getInstance();

    String selPath = null;
    JPanel rootPanel = this;

    JFileChooser filechooser = new JFileChooser();
    filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    filechooser.setDialogTitle(title);
    filechooser.setApproveButtonText("OK");


    String initPath = textField.getText();

    // The chooser starts from the field's current text, or from the Oracle base when the field is
    // blank.
    if(initPath == null || initPath.trim().length() == 0)
      initPath = host.getCommonAttributes().getOracleBase();

    try
    {
      // A failed variable expansion is only traced, and the unexpanded path is used.
      initPath = host.getCommonAttributes().replaceVariables(initPath);
    }
    catch(Exception e)
    {
      Trace.out(e);
    }


    // If the path names a file rather than a directory, JFileChooser opens in its parent
    // directory.
    filechooser.setCurrentDirectory(new File(initPath));
    int returnVal = filechooser.showOpenDialog(rootPanel);
    if(returnVal == JFileChooser.APPROVE_OPTION)
    {
      selPath = filechooser.getSelectedFile().getPath();
      textField.setText(selPath);
    }

    // Returns true only when the user approved a selection; otherwise the text field is left
    // unchanged.
    if(selPath == null)
      return false;

    return true;

  }
  private void setTwoTask()
  {


  }

  /**
   * Returns false at the first dependent option that DBOptionAttributes does not mark as selected;
   * with no dependents it returns true.
   */
  boolean isSampleSchemaPossible() {
    Host host = InteractiveHost.getInstance();

    DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();

    DatabaseOption option      = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
    StepID[]        depOptionsID = option.getDependents();
    int             size         = depOptionsID.length;
    StepID          stepId;

    for (int i = 0; i < size; i++) {
      stepId = depOptionsID[i];
      if(!dbOptionAtr.isOptionSelected(stepId)) {
    return false;
      }
    }


    return true;
  }

  /**
   * Registers the default help keys; showSampleSchemas may later register the checkbox again under
   * the PDB key.
   */
  public  void addActiveHelp() {
    ActiveHelpManager.registerComponent(specifySchema,
                                                "SampleSchemaPage.specifySchema");
    ActiveHelpManager.registerComponent(m_txtScriptPath,
                                                "SampleSchemaPage.m_txtScriptPath");
  }

  /**
   * Returns null on success or for a blank path, and a formatted FILE_DOES_NOT_EXISTS message
   * naming the path when the file is missing. A blank path returns early and leaves the host's
   * script list and run flag as they were; an existing file replaces the list with that single
   * path and turns script runs on.
   */
  public String  validateAndProcessScriptFile() {

    String  fileName=m_txtScriptPath.getText();

    if(fileName==null || fileName.trim().length()==0){
      return null;
    }
    else {
      // Only existence is checked, so a path naming a directory also passes.
      File scripeFile  = new File(fileName);
      if(!scripeFile.exists()){
        ResourceBundle  rbundle = BackendResource.getBackendResource().getMessageResource() ;
        String[] values={fileName};
        return MessageFormat.format(rbundle.getString("FILE_DOES_NOT_EXISTS"), (Object[]) values);

      }else{
          Host host = InteractiveHost.getInstance();

           Vector scripts = host.getDBOptionAttributes().getCustomScripts();
            scripts.clear();
            if(fileName.trim().length() > 0)
            {
                scripts.addElement(fileName);
              host.getDBOptionAttributes().setRunCustomScripts(true);
            }
            else
            {
              host.getDBOptionAttributes().setRunCustomScripts(false);
            }


           return null;
      }
    }
  }

  public void showSampleSchemas(boolean showSampleSchemas){
     // The constructor built this pane, so it is never null here.
     m_sampleSchemaPane.setVisible(showSampleSchemas);
     Host host = InteractiveHost.getInstance();
     boolean showPDBSSHelp = false;
     // Mode bit 128 enables the box unconditionally, mode bit 1 enables it only while its
     // dependents are selected, and other modes leave the enabled state as it was.
     if(host.isModeSet(128)) {
             Trace.out("enable sample schema for cle db");
             specifySchema.setEnabled(true);
     }else if (host.isModeSet(1)) {
       setEnableDisableSampleSchema();
     }

     // The PDB-specific help key is used only when DB consolidation is enabled and there is
     // exactly one PDB; an m_iPDBCount of 3, for example, falls back to the default key.
     if(host.getCommonAttributes().isEnableDBConsolidation() == true )
     {
       int pdbNumber = host.getDBStorageAtributes().getPluggableDatabaseBean().m_iPDBCount;
       showPDBSSHelp = pdbNumber == 1;
       if(pdbNumber == 1) {showPDBSSHelp = true;}
       else {showPDBSSHelp= false;}
     }
     else
     {
     showPDBSSHelp = false;
     }

     Trace.out("showPDBSSHelp " + showPDBSSHelp);
      if(showPDBSSHelp)
     {
     ActiveHelpManager.registerComponent(specifySchema,
                                                "SampleSchemaPage.specifySchemaPDB");
      }
     else
       {
     ActiveHelpManager.registerComponent(specifySchema,
                                                 "SampleSchemaPage.specifySchema");
       }
  }
  
}
