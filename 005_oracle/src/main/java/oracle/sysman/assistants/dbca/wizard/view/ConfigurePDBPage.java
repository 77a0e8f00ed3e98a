/*
 * Drives the pluggable-database options step of the wizard as a tabbed pane. The pane holds a
 * directory-service tab, added first and only when the directory service is installed, and a Data
 * Vault/OLS tab after it. The flow framework calls onEvent: INIT picks the help topic, LOAD
 * prepares the tabs and sets whether the vault tab is shown, and UNLOAD clears the directory tab's
 * PDB-create flag. processInput copies the PDB name and the vault/OLS choices into the shared
 * InteractiveHost singleton. validate collects problems into validationStatusMessages rather than
 * throwing. Tab changes refresh the help topic and, on the vault tab, sync the OLS directory
 * checkbox and the directory-registration flag with the host.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.wizard.DirectoryServiceConfigPage;
import oracle.sysman.assistants.util.wizard.MnemonicPanel;
import oracle.sysman.assistants.util.wizard.TabbedWizardPanel;

/**
 * The view id "configurePDB" is also the key that updateHelpTopic uses to set and register this
 * page's help topic.
 */
@ViewDef(id="configurePDB")
public class ConfigurePDBPage extends MnemonicPanel
                              implements View, CompositeValidator, ChangeListener
{

    /** Plugable tab pane which can store multiple tab  */
    private TabbedWizardPanel   pdbOptionTabPane            = null;
    /** Data Vault tab  */
    private VaultExistingUserPage dataVaultTab;
    /** Directory service tab  */
    private DirectoryServiceConfigPage oidTab;
    /** Variable to indicates whether Data vault and ols options can be configured  */
    private boolean             m_dvPossibe                 = false;
    /**
     * Set to true in the constructor because the vault tab is always added there, so LOAD only
     * inserts or removes the tab when this flag disagrees with m_dvPossibe.
     */
    private boolean             m_dvTabPresent              = false;
    /**
     * Tab titles double as lookup keys: getDVIndex and updateTabIndex find tab positions by
     * comparing titles, not by stored positions.
     */
    private String              dataVaultTabStr             = "";
    /**
     * Assigned only in the constructor branch that adds the directory tab.
     */
    private String              oidTabStr                   = "";
    /**
     * The starting values assume the directory tab comes first. updateTabIndex recomputes both
     * before each use and sets -1 for a missing tab; without the directory service the vault tab
     * sits at 0, giving PDB_DV_TAB_IDX 0 and PDB_OID_TAB_IDX -1.
     */
    private int                 PDB_OID_TAB_IDX     = 0;
    private int                 PDB_DV_TAB_IDX      = 1;

    /** DBCA UI resources */
    ResourceBundle              m_uiRbundle;
    /** Common Wizard resources  */
    ResourceBundle              m_wizardbundle              = ResourceBundle
    .getBundle("oracle.sysman.assistants.util.wizard.WizardResourceBundle");

    /**
     * Read once in the constructor; oidTab is created only when this is true, so every use of
     * oidTab is guarded by this flag or by a null check.
     */
    private boolean isOIDInstalled = false;
    /**
     * Replaced on every onEvent call; getFlowContext returns null until the first event arrives.
     */
    private FlowContext m_flowContext = null;

    /**
     * validate adds messages here instead of throwing; the list is cleared at the start of each
     * validate call.
     */
    private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();

    /** Constructor  */
    public ConfigurePDBPage()
    {
        /** Creates the view for the PDB operation as a tab pane.
         *  The Directory Service tab is added only if Directory Service is installed.
         *  dataVaultTab  - It is same as existing user page, it has both Data vault and OLS.
         */

        this.setLayout(new GridBagLayout());

        // The tab pane must exist before any tab is added to it below.
        this.pdbOptionTabPane = new TabbedWizardPanel();
        m_uiRbundle = UIResource.getUIResource().getResource();

        this.isOIDInstalled = InteractiveHost.getInstance().isDirServiceInstalled();

        /** Add OID tab  */
        if (this.isOIDInstalled)
        {
            oidTabStr = m_wizardbundle.getString("DIRECTORY_SERVICE");
            /** Create tab with title */
            this.oidTab = new DirectoryServiceConfigPage(true);
            /** Call onCreate to intialize directory service UI */
            oidTab.onCreate();
            // Added before the vault tab, so when present the directory tab is always at index 0.
            pdbOptionTabPane.addTab(oidTabStr, oidTab);
        }

        /** Data Vault tab  */
        dataVaultTabStr = m_uiRbundle.getString("ORACLE_DV");
        this.dataVaultTab = new VaultExistingUserPage(true);
        this.pdbOptionTabPane.addTab(dataVaultTabStr,this.dataVaultTab);
        this.m_dvTabPresent = true;

        //Layoututils.addcompoenet will add component to parent dbca main panel GridbagLayout.
        LayoutUtils.addComponent(pdbOptionTabPane,this, -1,
                                 -1,0,1,1,10,1.0,1.0);
        /** Listen for tab selection event */
        this.pdbOptionTabPane.addChangeListener(this);

        /** add active help */
        this.addActiveHelp();
    }

    /** IPFlow Life cycle method  */
    public void onEvent(final FlowContext flowContext, final EventType eventType)
    {
        // Kept for getFlowContext, whatever the event type.
        this.m_flowContext = flowContext;

        if (eventType == EventType.INIT)
        {
            /** Update help topic based on tab index  */
            updateHelpTopic();
        }

        // LOAD runs each time the page is entered, so the tab set and panel states are refreshed
        // on every visit.
        if (eventType == EventType.LOAD)
        {
            Trace.out("Intialize...");


            /** Intialize the page  */
            this.initialise();

            Trace.out("calling DV on Set Active .......");

            // The vault panel is activated before the option check and the tab insertion or
            // removal below.
            this.dataVaultTab.getVaultPanel().onSetActive();

            if (this.isOIDInstalled)
                this.oidTab.isPDBCreate = true;

            /** Check whether options are supported  */
            checkOptionAvailable();

            /**
             * Based on options, add or remove the Data Vault tab
             */
            if (this.m_dvPossibe == true && this.m_dvTabPresent == false)
            {
                /** Get the last tab index */
                final int dvindex = this.pdbOptionTabPane.getTabCount();
                // Inserting at the current tab count appends the vault tab at the end, so the
                // directory tab keeps index 0.
                this.pdbOptionTabPane.insertTab(dataVaultTabStr, null, this.dataVaultTab,null, dvindex);
                this.m_dvTabPresent = true;
            }
            else if (this.m_dvPossibe == false && this.m_dvTabPresent == true)
            {
                // The vault tab is found by its title, because its position depends on whether the
                // directory tab exists.
                this.pdbOptionTabPane.removeTabAt(getDVIndex());
                this.m_dvTabPresent = false;

            }
            // Runs only after the tab set is final, so the OID credential fields are refreshed
            // only while the vault tab is shown.
            if(this.m_dvTabPresent)
                this.dataVaultTab.getVaultPanel().showHideOIDCredentials();
        }

        if(eventType == EventType.UNLOAD)
        {
            // Clears the flag set on LOAD so the directory tab leaves PDB-create mode when this
            // page is left.
            if (this.isOIDInstalled)
                this.oidTab.isPDBCreate = false;

        }
    }

    private int getDVIndex()
    {
        // Linear search by title; returns -1 when no tab carries the vault title.
        int tabcount = this.pdbOptionTabPane.getTabCount();
        for (int i = 0 ; i <tabcount ; i++)
        {
            if(this.pdbOptionTabPane.getTitleAt(i, true).equals(dataVaultTabStr))
                return i;
        }
        return -1;
    }

    /** For capturing the values  */
    public void processInput(final FlowContext flowContext)
    {
        // Order: the PDB name is stored first, then the vault and OLS options; the directory tab
        // is validated last.
        processPDBOptionTab();

        processDataVaultTab(flowContext);
        // Directory input is validated only when moving forward, so going back leaves the page
        // without running it.
        if( this.isOIDInstalled && flowContext.getFlowDirection() == FlowDirection.FORWARD)
        {
             this.oidTab.doValidate(flowContext);
        }
    }

    private void processPDBOptionTab()
    {
        final Host host = InteractiveHost.getInstance();
        final DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
        final PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
        // Copies the PDB name from the storage bean into the common-attributes variable
        // "PDB_NAME".
        host.getCommonAttributes().setVariable("PDB_NAME", pdbAttr.m_pdbDBName);
    }

    /** Process data vault inputs  */
    private void processDataVaultTab(final FlowContext flowContext)
    {
         // The DV options are stored before the OLS options; only setOLSOptions receives the flow
         // context.
         this.dataVaultTab.getVaultPanel().setDVOptions();
         this.dataVaultTab.getVaultPanel().setOLSOptions(flowContext);
    }

    /** Return JComponent for this view  */
    public Component getView()
    {
        return this;
    }

    public void localize(final FlowContext flowContext)
    {
    }

    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
    {
        return validationStatusMessages;
    }

    /** Validate data before going to review page.  */
    public void validate(final FlowContext flowContext)
            throws ValidationException
    {
          // Both lists are cleared so messages from an earlier pass do not survive into this one.
          this.getValidationStatusMessages().clear();
          this.dataVaultTab.getValidationStatusMessages().clear();

          final Host host = InteractiveHost.getInstance();
          //get Backend resource bundle
          final ResourceBundle backendRBundle = BackendResource.getBackendResource().getMessageResource();

          // Traces the directory-registration choice that the check below depends on.
          Trace.out( " isDSRegistrationSelected() " + host.isDSRegistrationSelected());
          final CommonAttributes commonAttr = host.getCommonAttributes();
          // When DV, OLS and directory registration are all unselected, a single NO_CONF_SEL_PDB
          // message is added and no other check runs.
          if ((commonAttr.isConfigureDV() == false) && (commonAttr.isConfigureOLS() == false)  && (host.isDSRegistrationSelected() == false))
          {
              this.getValidationStatusMessages().add(new ValidationStatusMessage(backendRBundle.getString("NO_CONF_SEL_PDB")));
              return;
          }


            // DV checks run only when the configure-DV checkbox is both enabled and selected. All
            // DV checks share one try, so the first failure (owner, then password, then manager
            // and manager password when the manager box is ticked) skips the rest.
            if(this.dataVaultTab.getVaultPanel().m_configDV.isEnabled() && this.dataVaultTab.getVaultPanel().m_configDV.isSelected())
            {
                try
                {
                    /** validate owner  */
                    this.dataVaultTab.getVaultPanel().validateDVOwner();

                    /** validate password  */
                    this.dataVaultTab.getVaultPanel().validateOwnerPassword();

                      /** Validate Manager information if it has enabled */

                      if (this.dataVaultTab.getVaultPanel().m_managerChkbox.isSelected())
                      {
                          /** Validate DV Manager  */
                          this.dataVaultTab.getVaultPanel().validateDVMgr();

                          /** Validate Manager password  */
                          this.dataVaultTab.getVaultPanel().validateMgrPassword();
                      }
                }
                catch (final ValidationException e)
                {
                    // The failure becomes a status message; this method does not rethrow it.
                    this.getValidationStatusMessages().add(new ValidationStatusMessage(e));
                }
            }

            /** OLS */
            try
            {
                // OLS is checked in its own try, so a DV failure and an OLS failure can both be
                // reported in one pass.
                this.dataVaultTab.validateOLS();
            }
            catch (final ValidationException e)
            {
                this.getValidationStatusMessages().add(new ValidationStatusMessage(e));
            }

    }

    /** Find the options available in this page  */
    void checkOptionAvailable()
    {
        /** Data Vault and OLS options are always available  */
        this.m_dvPossibe = true;
    }

    /** Listen for Tab selection
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    public void stateChanged(final ChangeEvent e)
    {
        /** Update active help based on the tab index  */
        updateHelpTopic();
        // The vault tab's index is looked up again on every change, since the tab may have been
        // inserted or removed on LOAD.
        if (this.pdbOptionTabPane.getSelectedIndex() == getDVIndex())
        {
            final Host host = InteractiveHost.getInstance();
            /**
             *  The OLS+OID check box is enabled only if Directory Service registration
             *  is selected and OLS OID is installed in the CDB.
             */
            if (this.isOIDInstalled)
            {
                // The OLS directory checkbox is usable only when directory registration is
                // selected and OLS OID is installed in the CDB.
                boolean isOIDPossible = host.isDSRegistrationSelected() && host.getCommonAttributes().isOLSOIDInstalledInCDB();
                if (!isOIDPossible)
                {
                    // The box is cleared before it is disabled so a stale selection is not kept
                    // while the user cannot change it.
                    this.dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setSelected(false);
                    this.dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setEnabled(false);
                }
                else
                {
                    // Otherwise its enabled state follows the configure-OLS checkbox, so it stays
                    // disabled while OLS cannot be configured.
                    this.dataVaultTab.getVaultPanel().m_olsOIDCheckBox.setEnabled(this.dataVaultTab.getVaultPanel().m_configOLS.isEnabled());
                }
                /** Update Directory Service registration from the OID tab selection  */
                if(host.getContextOperation() == 8)
                {
                    // The registration flag is derived from the directory tab. For a registered
                    // database, a selected keepRegnDB gives false, otherwise true. For an
                    // unregistered one, a selected registerDB gives true, otherwise false.
                    if(host.isDSRegistered())
                    {
                        if(this.oidTab.keepRegnDB.isSelected())
                            host.setDSRegistration(false);
                        else host.setDSRegistration(true);
                    }
                    else
                    {
                        if(this.oidTab.registerDB.isSelected())
                            host.setDSRegistration(true);
                        else host.setDSRegistration(false);
                    }
                    // Refreshed after the registration flag changes so the credential fields match
                    // the new choice.
                    this.dataVaultTab.getVaultPanel().showHideOIDCredentials();

                }


            }
        }

    }

    public void addActiveHelp()
    {
        // oidTab is null when the directory service is not installed.
        if(this.oidTab!=null)
            this.oidTab.addActiveHelp();
    }

    /** Intialize the OID tab with backend values
     */
    public void initialise()
    {
        /** Initialize OID panel  */
        if(this.isOIDInstalled)
        {
            // The directory panel is filled from the host's current values on every LOAD, then its
            // help is attached.
            this.oidTab.initializePage(InteractiveHost.getInstance());
            this.oidTab.addActiveHelp();
        }

    }

    public FlowContext getFlowContext()
    {
        return this.m_flowContext;
    }

    /** Helper Method for updating help topic based on selected tab  */
    private void updateHelpTopic()
    {
        /** Need to update index , depending on the tabs  */
        updateTabIndex();
        final Application application = Application.getInstance();

        Trace.out("selected index : "+this.pdbOptionTabPane.getSelectedIndex());

        // Indices were just recomputed by updateTabIndex; a -1 index, for a tab that is absent,
        // never matches a selected index.
        if (this.pdbOptionTabPane.getSelectedIndex() == this.PDB_OID_TAB_IDX)
        {
            application.getHelpManager().setHelpTopic("configurePDB", "dbca_pdb_dir_service");
        }
        else if (this.pdbOptionTabPane.getSelectedIndex() == this.PDB_DV_TAB_IDX)
        {
            application.getHelpManager().setHelpTopic("configurePDB", "dbca_pdb_dbvault_ols");
        }

        // Registers the page for help on every call, after any topic change above.
        application.getHelpManager().registerComponentForHelp(this.getView(),"configurePDB");
        Trace.out("help topic : "+application.getHelpManager().getHelpTopic("configurePDB"));

    }

    /** Helper Method for updating index  */
    private void updateTabIndex()
    {
        // Both indices are reset to -1 first, so a tab that is not found keeps -1 instead of an
        // old position.
        int tabcount = this.pdbOptionTabPane.getTabCount();
        PDB_OID_TAB_IDX = -1;
        PDB_DV_TAB_IDX = -1;
        for (int i = 0 ; i <tabcount ; i++)
        {
            if(this.pdbOptionTabPane.getTitleAt(i, true).equals(oidTabStr))
                PDB_OID_TAB_IDX = i;
            if(this.pdbOptionTabPane.getTitleAt(i, true).equals(dataVaultTabStr))
                PDB_DV_TAB_IDX = i;
        }
    }
}
