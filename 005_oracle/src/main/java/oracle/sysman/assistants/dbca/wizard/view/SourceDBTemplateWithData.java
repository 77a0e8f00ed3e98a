/*
 * Wizard view that lets the user pick an existing database in the Oracle home as a source.
 * onCreate builds a description label and a combo box, and initializePage fills the combo with
 * cluster or single-instance database names. processInput copies the chosen name into the host's
 * SID, the clone bean and the credential settings. onSetActive rewrites the description each time
 * the page is shown, depending on host mode bit 16.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.util.NotExistsException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;

/**
 * Registered as view sourceDbTmplData; the combo stays empty until initializePage runs, and
 * processInput does nothing without a selected item.
 */
@ViewDef(id = "sourceDbTmplData")
public class SourceDBTemplateWithData extends DBCAWizardPanel
{

  private MultiLineLabel tmplDBDesc;
  private JLabel         dbInstanceLabel;
  private JComboBox      m_dbInstanceEdit;

  public SourceDBTemplateWithData()
  {
  }
  
  @Override
  public void onCreate()
  {
    setLayout(new GridBagLayout());
    String dbDesc = getUIResourceBundle().getString("CLONE_SOURCE_DB_DESC");
    tmplDBDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), dbDesc);
    LayoutUtils.addComponent(tmplDBDesc,
                             this, 0, 0, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,  new Insets(5, 5, 25, 15));
    
    String dbInstance = getUIResourceBundle().getString("CLONE_SOURCE_INSTANCE_LABEL");
    dbInstanceLabel =  new JLabel(dbInstance);
    m_dbInstanceEdit = new JComboBox();
    dbInstanceLabel.setLabelFor(m_dbInstanceEdit);
    LayoutUtils.addComponent(dbInstanceLabel,
                             this, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 15, 5));
    LayoutUtils.addComponent(m_dbInstanceEdit,
                             this, 1, 1, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 15, 15, 25));
    
    LayoutUtils.addComponent(Box.createGlue(),
                             this, 0, 2, 2, 1, GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(15, 5, 225, 15));
    
  }

  @Override
  public void processInput(FlowContext flowContext)
  {
    Host host = getHost();
    CloneDatabaseBean cdbattr = host.getDBStorageAtributes().getCloneDatabaseBean();
    if (m_dbInstanceEdit.getSelectedItem() == null)
      return;
    // host.getDatabaseSid is called with the selected name; if the SID is still null or blank
    // afterwards, the name itself becomes the SID and then names the clone source.
    host.getDatabaseSid(m_dbInstanceEdit.getSelectedItem().toString());
 
    if(host.getCommonAttributes().getSID() == null || host.getCommonAttributes().getSID().trim().length() == 0)
      host.getCommonAttributes().setSID(m_dbInstanceEdit.getSelectedItem().toString());
    
    cdbattr.setSourceDBName(host.getCommonAttributes().getSID());
    // Clone credentials and host credentials are set to empty strings, and the credential service
    // takes the selected name; with an empty combo, getSelectedItem() returns null and
    // processInput returns before setting anything.
    cdbattr.m_sysUserName="";
    cdbattr.m_sysPassword="";
    host.setCredService(m_dbInstanceEdit.getSelectedItem().toString() );
    host.setCredUser("");
    host.setCredPw("");
    
  }
  
  public void initializePage()
  {
    Host host = getHost();
    String oh = host.getCommonAttributes().getOracleHome();
    // On a cluster host, each database's user-assigned name comes from HAUtils.getAllDatabases; a
    // lookup failure is only traced, and the combo gets no entries.
    if (host.isOPS()) {
      List<Database> dbList = new ArrayList<Database>();
      
      try
      {
        dbList = HAUtils.getInstance().getAllDatabases(oh);
      }
      catch (SoftwareModuleException e)
      {
        Trace.out(e);
      }
      catch (NotExistsException e)
      {
        Trace.out(e);
      }
      for (Database db : dbList)
      {
        m_dbInstanceEdit.addItem(db.getUserAssignedName());
      }
      
    }
    else {
      // Otherwise the single-instance names from getSIDatabases are added in the order returned.
      String[] dbNames = HAUtils.getInstance().getSIDatabases(oh);
      for (String db : dbNames)
      {
        m_dbInstanceEdit.addItem(db);
      }
    }
    
  }

  @Override
  public void addActiveHelp()
  {
  }

  @Override
  public void registerInlineValidator()
  {
    
  }
  
  @Override
  public void doValidate(FlowContext flowContext)
  {
    
  }

  @Override
  public void onSetActive()
  {
    String dbDesc = null;
    Host host = getHost();
   
    // Evaluated on every activation, so the description follows the current mode bit 16 rather
    // than the text set in onCreate.
    if (host.isModeSet(16)) { 
      dbDesc = getUIResourceBundle().getString("SOURCE_DB_DESC");
    } else
    {
      dbDesc = getUIResourceBundle().getString("CLONE_SOURCE_DB_DESC");
    }
    tmplDBDesc.setText(dbDesc);
  }
}
