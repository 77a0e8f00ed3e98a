/*
 * Presents a two-choice screen for where the gateway's queue manager runs, local or remote, and
 * keeps the choice in TGInstallSettings as a WbspLoc value. The constructor makes both radio
 * buttons with Local preselected; buildUI groups them and maps each button model to its WbspLoc.
 * On INIT, onEvent pushes a stored location into the buttons through setWbspLoc. processInput
 * reads the selection back through getWbspLoc and stores it in the bean, and localize sets the
 * description and button texts.
 */
package oracle.install.ivw.tg.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.swing.SwingUtils;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.ivw.tg.bean.TGInstallSettings;

/**
 * The view id WBSPGUI also prefixes the component names and help keys.
 */
@ViewDef(id = "WBSPGUI")
public class WBSPGUI implements View {

    private static final Logger logger = Logger.getLogger(
                                                 WBSPGUI.class.getName());
    /**
     * Resource object for getting localized strings.
     */
    private Resource resource =
        Application.getInstance().getResource(
            "oracle.install.ivw.tg.resource.TGDialogLabelResID");

    /**
     * Base panel for holding the rest of the components.
     */
    private JPanel basePanel;

    /**
     * Label for the description in the dialog.
     */
    private MultilineLabel labelDialogDesc = null;

    
    /**
     * ButtonGroup associated with the radio buttons for determining
     * if the Gateway driver should use Local/Remote.
     */
    private ButtonGroup buttonGroup = null;

    /**
     * Radio button for the choice of Local.
     */
    private JRadioButton rdoLocal = null;

    /**
     * Radio button for the choice of Remote.
     */
    private JRadioButton rdoRemote = null;
    
    /**
     * Mapping from button's models to the corresponding WBSPLoc .
     */
    private HashMap<ButtonModel, TGInstallSettings.WbspLoc> buttonMap = null;
    
    /**
     * Label for the Local radio button.
     */
    private JLabel labelLocal = null;

    /**
     * Label for the Remote radio button.
     */
    private JLabel labelRemote = null;

    /**
     * Default constructor.
     * 
     */
    public WBSPGUI() {
        
        // The description label is created here rather than at its declaration, where it starts as
        // null.
        this.labelDialogDesc = new MultilineLabel();

        this.rdoLocal = new JRadioButton();
        // Local starts selected. Once buildUI adds it to the button group, the group takes it as
        // the current selection, so getWbspLoc yields LOCAL until another choice is made.
        this.rdoLocal.setSelected(true);
        this.rdoLocal.setName("WBSPGUI.rdo");

        this.labelLocal = new JLabel();
        this.labelLocal.setName("WBSPGUI.labelLocal");

        this.rdoRemote = new JRadioButton();
        this.rdoRemote.setSelected(false);
        this.rdoRemote.setName("WBSPGUI.rdoRemote");

        this.labelRemote = new JLabel();
        this.labelRemote.setName("WBSPGUI.labelRemote");

        // Build user interface.
        this.buildUI();
    }

    /**
     * Build method for initializing and arranging screen components.
     */
    protected void buildUI() {

        this.basePanel = new JPanel();
        this.basePanel.setLayout(new GridBagLayout());

        LayoutUtils.addComponent(this.labelDialogDesc, this.basePanel, 0, 0, 3,
                                 1, GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0,
                                 new Insets(5, 5, 30, 5));

        // The Local button fills horizontally with weight 1.0, so it takes the width of column 0;
        // the Remote button in row 2 keeps its preferred size.
        LayoutUtils.addComponent(this.rdoLocal, this.basePanel, 0, 1, 1, 1,
                                 GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0);
        
        LayoutUtils.addComponent(this.rdoRemote, this.basePanel, 0, 2, 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0, 0.0);

        // Add "filler panel" for expanding GUI components.
        LayoutUtils.addComponent(Box.createGlue(), this.basePanel, 0, 3, 1, 2,
                                 GridBagConstraints.BOTH,
                                 GridBagConstraints.NORTHWEST, 1.0, 1.0);
        
        // Initialize button group.
        this.buttonGroup = new ButtonGroup();
        // Add buttons to button group.
        this.buttonGroup.add(this.rdoLocal);
        // Grouping makes the two buttons mutually exclusive: selecting one clears the other, which
        // setWbspLoc relies on when it selects only one button.
        this.buttonGroup.add(this.rdoRemote);

        // Initialize button self model map.
        this.buttonMap = new HashMap<ButtonModel, TGInstallSettings.WbspLoc>();
        // Map button models to values.
        this.buttonMap.put(this.rdoLocal.getModel(),
                           TGInstallSettings.WbspLoc.LOCAL);
        // The keys are button models because ButtonGroup.getSelection returns the selected
        // button's model rather than the button itself.
        this.buttonMap.put(this.rdoRemote.getModel(),
                           TGInstallSettings.WbspLoc.REMOTE);
        // register button self help accessibility label
        ActiveHelpManager.registerComponent(this.rdoLocal,
                                            "WBSPGUI.rdoLocal");

        ActiveHelpManager.registerComponent(this.rdoRemote,
                                            "WBSPGUI.rdoRemote");
    }

    /**
     * Sets the install location for the Gateway driver: local or remote.
     * 
     * @param wbspLoc Location for the Gateway driver.
     */
    public void setWbspLoc(TGInstallSettings.WbspLoc wbspLoc) {

        // A null argument would throw NullPointerException at this switch, so callers must pass a
        // non-null location; onEvent checks for null first. Any constant other than LOCAL or
        // REMOTE falls to the default branch and leaves the selection unchanged.
        switch (wbspLoc) {
        case LOCAL:
            this.rdoLocal.setSelected(true);
            break;
        case REMOTE:
            this.rdoRemote.setSelected(true);
            break;
        default:
            break;
        }
        // Logs the requested value whether or not it changed the selection.
        logger.info("WBSPGUI WbspLoc is: " + wbspLoc);
    }

    /**
     * Returns the install location for the Gateway driver: local or remote.
     * 
     * @return Location for the Gateway driver.
     */
    public TGInstallSettings.WbspLoc getWbspLoc() {
        // Looks the selected model up in buttonMap; for example, with Remote selected it returns
        // REMOTE. If the group had no selection, getSelection would return null and the HashMap
        // lookup would return null too.
        return this.buttonMap.get(this.buttonGroup.getSelection());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEvent(FlowContext flowContext, EventType eventType) {

        // Lookup the InstallSettings bean and cast it to it's interface.
        TGInstallSettings installSettings =
            flowContext.getBean(
                TGInstallSettings.class);

        // The bean is fetched before the switch, so it is looked up on every event, although only
        // INIT uses it.
        switch (eventType) {

        case INIT:

            // Get and display the location of the Gateway driver from the
            // install settings.
            TGInstallSettings.WbspLoc wbspLoc = installSettings.getWbspLoc();

            // A null stored location leaves the buttons as they are: Local by default, or the
            // user's last choice.
            if (wbspLoc != null) {
                this.setWbspLoc(wbspLoc);
            }

            break;
        default:
            break;
        }
    }

    /**
     * The group has held a selection since construction, so getWbspLoc returns LOCAL or REMOTE and
     * a location is always written.
     */
    @Override
    public void processInput(FlowContext flowContext) {
        // Lookup the InstallSettings bean and cast it to it's interface.
        TGInstallSettings installSettings =
            flowContext.getBean(TGInstallSettings.class);

        // Set the location of the Gateway driver in the install
        // settings.
        TGInstallSettings.WbspLoc wbspLoc =
            this.getWbspLoc();

        installSettings.setWbspLoc(wbspLoc);
        logger.info("TG4Wbsp WbspLoc is set to: " + wbspLoc);
    }

    @Override
    public Component getView() {
        return this.basePanel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void localize(FlowContext flowContext) {

        // Set UI component text.
        if (this.basePanel != null) {

            String text;

            // Description label.
            text =
                    this.resource.getString("TG_4_WBSP_DIALOG_DESC",
                                             "Select the install location for Websphere MQ Queue Manager." +
                                             " Select Local if the MQM runs on the same machine as the" +
                                             " gateway, otherwise select Remote if the MQM runs on a" +
                                             " different machine than the gateway.");
            // The description sits in row 0, spanning three columns above both buttons.
            this.labelDialogDesc.setText(text);

            // Local label.
            text =
                    this.resource.getString("TG_4_WBSP_LOCAL_LABEL",
                                             "&LOCAL*");
            // The captions go on the radio buttons themselves through SwingUtils.setText, so each
            // button carries its own text.
            SwingUtils.setText(this.rdoLocal, text);

            // Remote.
            text =
                    this.resource.getString("TG_4_WBSP_REMOTE_LABEL",
                                             "&REMOTE*");
            SwingUtils.setText(this.rdoRemote, text);
        }
    }
}
