/*
 * Collects the queue manager name and channel for a remote queue manager and stores them in
 * TGInstallSettings. The constructor creates and names the two label-field pairs, then buildUI
 * lays them out under a description and registers their help keys. On INIT, onEvent loads both
 * fields from the bean; processInput writes them back as two properties and as a two-entry string
 * array. localize fills in the texts.
 */
package oracle.install.ivw.tg.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.UncheckedValidationException;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.swing.SwingUtils;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.ivw.tg.bean.TGInstallSettings;

/**
 * The id WbspRemoteGUI prefixes every component name and help key in this class.
 */
@ViewDef(id = "WbspRemoteGUI")
public class WbspRemoteGUI implements View {

    private static final Logger logger = Logger.getLogger(
                                              WbspRemoteGUI.class.getName());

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
     * Label for the dialog's description.
     */
    private MultilineLabel labelDialogDesc = new MultilineLabel();

    /**
     * Label for Queue Manager.
     */
    private JLabel labelQueueMgr = new JLabel();

    /**
     * Text field for Queue Manager.
     */
    private JTextField queueMgr;
    
    /**
     * Label for Channel.
     */
    private JLabel labelChannel;

    /**
     * Text field for Channel.
     */
    private JTextField channel;
    
    /**
     * Default constructor.
     * 
     */
    public WbspRemoteGUI() {
        // labelQueueMgr comes from its field initializer, so only its name is set here, while the
        // channel label is created below. The 15 is the column count that sets each field's
        // preferred width.
        this.labelQueueMgr.setName("WbspRemoteGUI.labelQueueMgr");
        this.queueMgr = new JTextField(15);
        this.queueMgr.setName("WbspRemoteGUI.queueMgr");

        this.labelChannel = new JLabel();
        this.labelChannel.setName("WbspRemoteGUI.labelChannel");
        this.channel = new JTextField(15);
        this.channel.setName("WbspRemoteGUI.channel");
        
        // Build user interface.
        this.buildUI();
    }
    /**
     * Build method for initializing and arranging screen components.
     */
    protected void buildUI() {

        this.basePanel = new JPanel();
        this.basePanel.setLayout(new GridBagLayout());

        // Uses the same grid scheme as TERAGUI: a three-column description in row 0 with 30 pixels
        // below it, then label and field pairs in columns 0 and 1.
        LayoutUtils.addComponent(this.labelDialogDesc, this.basePanel, 0, 0, 3, 1, 
                                 /* fill */GridBagConstraints.HORIZONTAL, 
                                 /* anchor */GridBagConstraints.NORTHWEST, 1.0, 
                                 0.0, new Insets(5, 5, 30, 5));
        
        LayoutUtils.addComponent(this.labelQueueMgr, this.basePanel, 0, 1, 1, 1, 
                                 /* fill */GridBagConstraints.NONE, 
                                 /* anchor */GridBagConstraints.NORTHWEST, 
                                 0.0, 0.0);

        // The field gets weight 1.0 and horizontal fill, so widening the panel stretches the field
        // while the label keeps its width.
        LayoutUtils.addComponent(this.queueMgr, this.basePanel, 1, 1, 1, 1, 
                                 /* fill */GridBagConstraints.HORIZONTAL, 
                                 /* anchor */GridBagConstraints.NORTHWEST, 1.0, 
                                 0.0);

        LayoutUtils.addComponent(this.labelChannel, this.basePanel, 0, 2, 1, 
                                 1, GridBagConstraints.NONE, 
                                 GridBagConstraints.NORTHWEST, 0.0, 0.0);

        // The glue added next at row 3, with both weights 1.0, takes all spare height and holds
        // the two rows at the top.
        LayoutUtils.addComponent(this.channel, this.basePanel, 1, 2, 1, 1, 
                                 GridBagConstraints.HORIZONTAL, 
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0);
        
        // Add "filler panel" for expanding GUI components.
        LayoutUtils.addComponent(Box.createGlue(), this.basePanel, 0, 3, 1, 2, 
                                 /* fill */GridBagConstraints.BOTH, 
                                 /* anchor */GridBagConstraints.NORTHWEST, 1.0, 
                                 1.0);

        // Register label for hidden text.
        this.labelQueueMgr.setLabelFor(this.queueMgr);
        // Each label is bound to its field, so assistive technology reads the label as the field's
        // name and a label mnemonic focuses the field.
        this.labelChannel.setLabelFor(this.channel);
        
        // Help keys match the fields' component names.
        ActiveHelpManager.registerComponent(this.queueMgr, "WbspRemoteGUI.queueMgr");
        ActiveHelpManager.registerComponent(this.channel, "WbspRemoteGUI.channel");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEvent(FlowContext flowContext, EventType eventType) {
        
        // Lookup the tgBean bean and cast it to it's interface.
        TGInstallSettings tgBean =
            flowContext.getBean(TGInstallSettings.class);

        // Only INIT loads values. The bean lookup above runs for every event, and a context
        // without a TGInstallSettings would fail the cast.
        switch (eventType) {

        case INIT:
            // Both fields are overwritten from the bean on each INIT, replacing anything typed
            // earlier.
            this.queueMgr.setText(tgBean.getTG4WbspRemoteMgr());
            this.channel.setText(tgBean.getTG4WbspRemoteChannel());
            break;
        default:
            break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processInput(FlowContext flowContext)
            throws UncheckedValidationException {

        // Get a handle to the InstallSettings object.
        TGInstallSettings bean =
            flowContext.getBean(TGInstallSettings.class);
        
        // Logged at INFO on every call, before the settings are updated.
        logger.log(Level.INFO,
                       "Gateway for Remote WebSphere entering processInput");

        // Update install settings.
        bean.setTG4WbspRemoteMgr(this.queueMgr.getText());
        // Unlike TERAGUI, there is no guard here: both values are stored as typed, including empty
        // text.
        bean.setTG4WbspRemoteChannel(this.channel.getText());
        
        // The same two values also go into an ordered array, with the queue manager at index 0 and
        // the channel at index 1; for example, "QM1" and "CH1" give {"QM1", "CH1"}.
        List<String> lstConStr = new ArrayList<String>();
        lstConStr.add(this.queueMgr.getText());
        lstConStr.add(this.channel.getText());
        bean.setWbspRemoteStr(lstConStr.toArray(new String[0]));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getView() {
        // Returns the panel built during construction.
        return this.basePanel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void localize(FlowContext flowContext) {

        // Set UI component text.
        if (this.basePanel != null) {

            // The guard always passes after construction, since the constructor runs buildUI,
            // which sets basePanel.
            String text;

            // Description label.
            text =
                    this.resource.getString("TG_4_WBSP_REMOTE_DIALOG_DESC",
                                             "Please enter the name of the remote Websphere MQ Queue Manager " +
                                             "and Channel*");
            this.labelDialogDesc.setText(text);

            // Queue Manager label.
            text =
                    this.resource.getString("TG_4_WBSP_REMOTE_QUEUEMGR_LABEL",
                                             "Queue Manager:*");
            // Each label text comes from its resource key with an English default and goes through
            // SwingUtils.setText.
            SwingUtils.setText(this.labelQueueMgr, text);
            
            // Channel label.
            text =
                    this.resource.getString("TG_4_WBSP_REMOTE_CHANNEL_LABEL",
                                             "Channel:*");
            SwingUtils.setText(this.labelChannel, text);
            
        }
    } //localize
}
