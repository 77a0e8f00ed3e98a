/*
 * Builds a wizard page where the user picks a database type (single instance, RAC or RAC One), a
 * management style (policy or admin managed) and a template from a table, then writes those
 * choices into the shared Host. onCreate assembles the layout through getDatabaseDetailPane and
 * getTemplatePanel, which build their panels lazily, and initializePage then hides or adjusts the
 * type controls according to Host's cluster flag. processInput copies the selections into Host and
 * its template manager, and doValidate loads whichever template was last set there, so
 * processInput must run before doValidate for the current choice to be the one loaded. The details
 * button sets and loads the selected template itself and shows it in a SummaryDialog.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import oracle.bali.ewt.border.TitledPane;
import oracle.cluster.winsecurity.Credentials;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * One instance listens to both combo boxes for item changes and to the details button for actions.
 */
@ViewDef(id = "dbIdentification")
public class DatabaseTypePage extends DBCAWizardPanel implements ItemListener, ActionListener {

    /**
     * Data members
     */
    private TitledPane dbIDTitlePane;
    private TitledPane templateAreaTitlePane;

    private javax.swing.JLabel lblDBType;

    private javax.swing.JLabel lblConfigType;

    private javax.swing.JLabel lblDBDetailTitle;

    private javax.swing.JLabel lblTemplateTitle;

    private javax.swing.JComboBox cbxDBType;

    private javax.swing.JComboBox cbxConfigType;

    private JScrollPane tmScrollpane;

    private JPopupMenu popup;

    private JMenuItem menuItem;

    private JPanel panedbDetailLoc;

    private JPanel paneTemplate;

    private TemplateTablePane tablePane;

    /**
     * Localized combo labels are kept here because every selection is identified by comparing the
     * chosen item's text to these strings, not by its index.
     */
    private String singleInstance;

    private String rac;

    private String racOne;

    private String adminManaged;

    private String policyManaged;

    private JButton m_showDetailsButton;

    /**
     * Both content panels come from getters that cache their result in fields, so any later call
     * to those getters returns the same panels rather than new ones.
     */
    public void onCreate() {
        // Main content pane will have two panels
        setLayout(new GridBagLayout());

        // Create Database Detail title pane
        String lblDBDetailTitleStr = getUIResourceBundle().getString("SELECT_DATABASE_TYPE");
        lblDBDetailTitle = new JLabel(lblDBDetailTitleStr);
        panedbDetailLoc = getDatabaseDetailPane();
        dbIDTitlePane = (new TitledPane());
        this.dbIDTitlePane.setLayout((new GridBagLayout()));
        this.dbIDTitlePane.setTitle(lblDBDetailTitle);
        this.dbIDTitlePane.setContent(panedbDetailLoc);

        // Create Template Area title pane
        final String lblTemplateTitleStr = getUIResourceBundle().getString("SELECT_TEMPLATE");
        lblTemplateTitle = new JLabel(lblTemplateTitleStr);
        paneTemplate = getTemplatePanel();
        templateAreaTitlePane = new TitledPane();
        templateAreaTitlePane.setLayout(new GridBagLayout());
        templateAreaTitlePane.setTitle(lblTemplateTitle);
        templateAreaTitlePane.setContent(paneTemplate);

        // Add the the title panes to content panel
        LayoutUtils.addComponent(dbIDTitlePane, this, 0, 0, 2, 1, 1, GridBagConstraints.NORTHWEST,
                1.0, 1.0);
        // Both title panes span two columns; the vertical weights 1.0 and 4.0 give the template
        // area four times the type pane's share of spare height, e.g. 100 spare pixels split as 20
        // and 80.
        LayoutUtils.addComponent(templateAreaTitlePane, this, 0, 1, 2, 1, 1,
                GridBagConstraints.NORTHWEST, 1.0, 4.0);

        m_showDetailsButton = new JButton(getUIResourceBundle().getString("SHOW_DETAILS_BUTTON"));
        // The button sits in row 2 below both panes, anchored to the lower right and not
        // stretched.
        LayoutUtils.addComponent(m_showDetailsButton, this, 0, 2, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.SOUTHEAST, 1.0, 0.0);
        // Clicks reach actionPerformed, which checks the event source before acting.
        m_showDetailsButton.addActionListener(this);

        popup = new JPopupMenu();
        menuItem = new JMenuItem("show Detail");
        popup.add(menuItem);
    }

    /**
     * Returns the cached panel when present; otherwise builds a description over a scrolled
     * TemplateTablePane and stores that table in tablePane, which processInput and actionPerformed
     * read the selection from, so this must run before either of them.
     */
    public JPanel getTemplatePanel() {
        if (paneTemplate != null)
            return paneTemplate;

        paneTemplate = new JPanel();
        paneTemplate.setLayout(new GridBagLayout());

        final MultilineLabel mlTemplDesc = new MultilineLabel();

        final String strTemplDesc = getUIResourceBundle().getString("TEMPLATE_PAGE_DESC");
        mlTemplDesc.setText(strTemplDesc);

        tablePane = new TemplateTablePane();

        tmScrollpane = new JScrollPane(tablePane);

        // Add the description and the template table to the panel
        LayoutUtils.addComponent(mlTemplDesc, paneTemplate, 0, 0, 2, 1, 1, GridBagConstraints.NORTHWEST,
                1.0, 0.0, new Insets(10, 5, 5, 5));
        LayoutUtils.addComponent(tmScrollpane, paneTemplate, 0, 1, 2, 2, 1,
                GridBagConstraints.NORTHWEST, 1.0, 1.0);

        return paneTemplate;
    }

    /**
     * Returns the cached panel when present; otherwise builds two label and combo rows, for
     * database type and configuration type, with glue in row 2 to take up leftover space.
     */
    public JPanel getDatabaseDetailPane() {
        if (panedbDetailLoc != null)
            return panedbDetailLoc;

        panedbDetailLoc = new JPanel();

        panedbDetailLoc.setLayout(new GridBagLayout());

        cbxDBType = new JComboBox();
        // The listener is registered before any item is added, and adding the first item to an
        // empty JComboBox selects it, so itemStateChanged already runs during construction; the
        // label strings and lblConfigType are set before the addItem calls so that handler sees
        // them.
        cbxDBType.addItemListener(this);
        // Create the UI components
        lblDBType = new javax.swing.JLabel(getUIResourceBundle().getString("DATABASE_TYPE"));
        lblDBType.setLabelFor(cbxDBType);
        cbxConfigType = new javax.swing.JComboBox();
        cbxConfigType.addItemListener(this);
        lblConfigType = new javax.swing.JLabel(getUIResourceBundle()
                .getString("ENABLE_LARGE_CLUSTER"));
        lblConfigType.setLabelFor(cbxConfigType);
        cbxConfigType.addItemListener(this);

        LayoutUtils.addComponent(lblDBType, panedbDetailLoc, 0, 0, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST, 0.0, 0.0);
        LayoutUtils.addComponent(cbxDBType, panedbDetailLoc, 1, 0, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0);
        LayoutUtils.addComponent(lblConfigType, panedbDetailLoc, 0, 1, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0);
        LayoutUtils.addComponent(cbxConfigType, panedbDetailLoc, 1, 1, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0);
        LayoutUtils.addComponent(Box.createGlue(), panedbDetailLoc, 1, 2, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 0.0);

        singleInstance = getUIResourceBundle().getString("NON_OPS_RADIO");
        rac = getUIResourceBundle().getString("OPS_RADIO");
        racOne = getUIResourceBundle().getString("RAC_ONE_RADIO");

        // The order of adding sets the default: single instance is selected first, and on a host
        // already marked as a cluster the selection moves to RAC.
        cbxDBType.addItem(singleInstance);
        cbxDBType.addItem(rac);
        cbxDBType.addItem(racOne);

        if (this.getHost().getCommonAttributes().isOPS()) {
            cbxDBType.setSelectedItem(rac);
        }

        adminManaged = getUIResourceBundle().getString("DB_CENTRIC_DATABASE");
        policyManaged = getUIResourceBundle().getString("SERVICE_CENTRIC_DATABASE");

        // Policy managed is added first, so it becomes the default selection.
        cbxConfigType.addItem(policyManaged);
        cbxConfigType.addItem(adminManaged);

        return panedbDetailLoc;
    }

    /**
     * Both combo boxes feed this handler, so cb can be either one; only the database type combo
     * can hold the single-instance text, and choosing it hides the config label and combo, while
     * any other value shows them. The event also fires on deselection, but the current selected
     * item is read either way.
     */
    @Override
    public void itemStateChanged(final ItemEvent e) {
        JComboBox cb = (JComboBox) e.getSource();
        String dbType = (String) cb.getSelectedItem();

        if (dbType.equalsIgnoreCase(singleInstance)) {
            cbxConfigType.setVisible(false);
            lblConfigType.setVisible(false);
        } else {
            cbxConfigType.setVisible(true);
            lblConfigType.setVisible(true);
        }
    }

    /**
     * Maps the chosen type onto Host: RAC One sets both cluster flags true and database type 2,
     * RAC sets them true and type 1, anything else sets them false and type 0. The config combo is
     * read even while hidden, so a single-instance choice still records the policy type of its
     * current item.
     */
    public void processInput(final FlowContext flowContext) {
        final Host host = getHost();
        final String selItem = cbxDBType.getSelectedItem().toString();
        final String configType = cbxConfigType.getSelectedItem().toString();
        Trace.out("selItem " + selItem);
        if (selItem.equalsIgnoreCase(racOne)) {
            host.setOPS(true);
            host.getCommonAttributes().setOPS(true);
            host.setDataBaseType(2);
        } else if (selItem.equalsIgnoreCase(rac)) {
            host.setOPS(true);
            host.getCommonAttributes().setOPS(true);
            host.setDataBaseType(1);
        } else {
            host.setOPS(false);
            host.getCommonAttributes().setOPS(false);
            host.setDataBaseType(0);
        }

        // Admin managed gives policy type 0 and policy managed gives 1; text matching neither
        // leaves the policy type unchanged.
        if (configType.equalsIgnoreCase(adminManaged))
            host.setPolicyType(0);
        else if (configType.equalsIgnoreCase(policyManaged))
            host.setPolicyType(1);

        // The template name and clone flag come from the table's current selection and become the
        // template manager's current template before the flow context is reinitialized.
        final String templateName = tablePane.getSelectedTemplateName();
        final Boolean isClone = tablePane.getSelectedTemplateCloneStatus();
        host.getTemplateManager().setCurrentTemplate(templateName, isClone);
        host.setTemplateName(templateName);
        this.setInitializeAll(flowContext);
    }

    /**
     * Shows a wait message, then loads the current template and records mode 128 for a clone
     * template or 1 otherwise; a failed load is traced, adds a validation message and leaves the
     * modes as they were.
     */
    public void doValidate(FlowContext flowContext) {
        final Host host = getHost();

        // To show Information message

        showWaitMessage(getUIResourceBundle().getString("TEMPLATE_LOADING"));

        // Loading selected template
        if (host.getTemplateManager().loadCurrentTemplate(host)) {
            // Checking if an empty database or cloned template is selected
            if (host.getTemplateManager().getCurrentTemplate().isClone()) {
                host.setModes(128);
            } else {
                host.setModes(1);
            }
        } else {
            // Template loading failed
            Trace.out("Template loading failed");
            validationStatusMessages.add(new ValidationStatusMessage(
                    new ValidationException("Template loading failed")));
        }
        // ret starts true, so when the Windows check below is skipped no validation message is
        // added.
        boolean ret = true;
        OsUtils osUtils = OsUtilsBase.getOsUtils();
        String oh = host.getOracleHome();
        Trace.out("Validation");
        // Policy managed RAC database on Windows in a secured home: check the service user password
        if (OsUtilsBase.isWindows() && host.isOPS()
                && (host.getPolicyType() == 1)
                && osUtils.isServiceUserPasswordRequired(oh)) {
            Trace.out("Windows Policy db in Secured home");
            // The password check needs credentials stored for this Oracle home and an existing
            // wallet; without either the check is skipped and nothing is reported.
            HAUtils haUtils = HAUtils.getInstance(oh);
            Credentials credentials = ((OsUtilsWindows) osUtils).getCredentials(oh);
            if (credentials != null && haUtils.isWalletExists(credentials)) {
                Trace.out("Windows Secure user wallet exists");
                haUtils.loadWalletContents(credentials);
                Trace.out("User wallet loaded");

                try {
                    // A false result adds an incorrect-password validation message; a
                    // WindowsSecurityException is traced and added as a validation message.
                    ret = ((OsUtilsWindows) osUtils).checkServiceUserCredentials(oh,
                            credentials.getPassword());
                    if (ret == false)
                        validationStatusMessages.add(new ValidationStatusMessage(
                                new ValidationException(getBackendMsgResourceBundle().getString(
                                        "INCORRECT_PASSWORD_WALLET"))));
                }
                catch (WindowsSecurityException e) {
                    Trace.out(e.getMessage());
                    validationStatusMessages.add(new ValidationStatusMessage(
                            new ValidationException(e.getMessage())));
                }

            }
        }
        // clear user prompt message
        Application.hideStatus();
    }


    /**
     * Host is asked to check the cluster state before isOPS is read. Without a cluster the whole
     * type pane is hidden and the type combo disabled, leaving whatever item is selected for
     * processInput; with a cluster the config row's visibility follows the current type, as in
     * itemStateChanged.
     */
    public void initializePage() {
        final Host host = getHost();
        host.checkOPS();
        if (!host.getCommonAttributes().isOPS()) {
            this.dbIDTitlePane.setVisible(false);
            cbxDBType.setEnabled(false);
            cbxConfigType.setVisible(false);
            lblConfigType.setVisible(false);
        } else {
            cbxConfigType.setVisible(!cbxDBType.getSelectedItem().equals(singleInstance));
            lblConfigType.setVisible(!cbxDBType.getSelectedItem().equals(singleInstance));
        }
    }

    /**
     * Left empty: this page adds no active help, inline validators or work on activation.
     */
    public void addActiveHelp() {
    }

    public void registerInlineValidator() {
    }

    public void onSetActive() {
    }

    /**
     * Repeats processInput's template steps and loads the template at once, so the dialog shows
     * the table's selection even before the page is submitted; the load result is not checked.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == m_showDetailsButton) {
            Boolean isClone;
            final Host host = getHost();

            // Setting current template

            final String templateName = tablePane.getSelectedTemplateName();
            isClone = tablePane.getSelectedTemplateCloneStatus();
            host.getTemplateManager().setCurrentTemplate(templateName, isClone);
            host.setTemplateName(templateName);
            host.getTemplateManager().loadCurrentTemplate(host);
            SummaryDialog sumDialog = new SummaryDialog(getParentFrame(this));
            sumDialog.setVisible(true);
        }

    }

    /**
     * Walks up from the child's parent, not the child itself, and returns the first Frame found,
     * or null when the component sits inside no Frame; the summary dialog uses that result as its
     * owner.
     */
    public static Frame getParentFrame(Component child) {
        for (Container c = child.getParent(); c != null; c = c.getParent()) {
            if (c instanceof Frame)
                return (Frame) c;
        }
        return null;
    }

}
