/*
 * Collects the host, listener port, relational database map name and connection descriptor for the
 * Oracle Database Provider for DRDA gateway. Unlike the other pages, the class is itself the
 * JPanel that is shown, so getView returns this. buildUI, called once by the constructor, creates
 * every field and places it in a two-column grid. Each event from the flow reloads the fields from
 * the TG settings bean, with DRDAAS and oracle_sid filling in an empty map name or connection
 * descriptor. processInput copies all four values back without checks.
 */
package oracle.install.ivw.tg.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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
import oracle.install.commons.swing.WholeNumberField;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.ivw.tg.bean.TGInstallSettings;
import oracle.install.library.util.GenericValidation;

/**
 * UI holder class which receives the hostName, mapName
 * ConnectdDesc and Port number of Oracle Database Provider for DRDA
 * 
 */
@SuppressWarnings("serial")
@ViewDef(id = "DRDAASGUI")
public class DRDAASGUI extends JPanel implements View {

	/**
	 * All components are created in buildUI rather than at declaration, so they stay null until
	 * the constructor has run it.
	 */
	private MultilineLabel labelDialogDesc;

	private JTextField txtHostName;

	private JLabel lblHostName;

	private JLabel lblMapName;

	private JTextField txtMapName;

	private JLabel lblPortNumber;

	private WholeNumberField txtPortNumber;

	private JLabel lblConnDesc;

	private JTextField txtConnDesc;

	private Resource resource = Application.getInstance().getResource(
			"oracle.install.ivw.tg.resource.TGDialogLabelResID");
	
    private static final Logger logger = Logger.getLogger(DRDAASGUI.class
            .getName());
    
    /**
     * Shown in the map name field whenever the bean holds no map name.
     */
    private static final String DEFAULT_MAP_NAME = "DRDAAS";
    
    /**
     * Shown in the connection descriptor field whenever the bean holds none.
     */
    private static final String DEFAULT_CONN_DESC = "oracle_sid"; 

	public DRDAASGUI() {
		buildUI();
	}

	/**
	 * Builds the UI
	 */
	public void buildUI() {
		// Components are created before layout because LayoutUtils adds them to this panel.
		this.labelDialogDesc = new MultilineLabel();
		
		this.txtHostName = new JTextField(20);
		
		this.txtMapName = new JTextField(20);

		this.txtPortNumber = new WholeNumberField(20);
		
		this.txtConnDesc = new JTextField(20);

		this.lblHostName = new JLabel();

		this.lblMapName = new JLabel();

		this.lblPortNumber = new JLabel();

		this.lblConnDesc = new JLabel();

		this.setLayout(new GridBagLayout());

		// The description spans both columns of row 0; every cell fills in both directions with
		// horizontal weight 1.0, so labels and fields share any extra width.
		LayoutUtils.addComponent(this.labelDialogDesc, this, 0, 0, 2, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 0.0);

		LayoutUtils.addComponent(this.lblHostName, this, 0, 1, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 0.0);

		LayoutUtils.addComponent(this.txtHostName, this, 1, 1, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 0.0);

		LayoutUtils.addComponent(this.lblPortNumber, this, 0, 2, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 0.0);

		LayoutUtils.addComponent(this.txtPortNumber, this, 1, 2, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 0.0);

		LayoutUtils.addComponent(this.lblMapName, this, 0, 3, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 0.0);

		LayoutUtils.addComponent(this.txtMapName, this, 1, 3, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 0.0);
		
		LayoutUtils.addComponent(this.lblConnDesc, this, 0, 4, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 0.0);

		LayoutUtils.addComponent(this.txtConnDesc, this, 1, 4, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 0.0);

		// The glue in row 5 is the only cell with vertical weight, so it takes the spare height
		// and keeps the rows at the top.
		LayoutUtils.addComponent(Box.createGlue(), this, 0, 5, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				1.0, 1.0);

		// setLabelFor ties each label's mnemonic and accessible name to its field.
		this.lblHostName.setLabelFor(this.txtHostName);

		this.lblPortNumber.setLabelFor(this.txtPortNumber);

		this.lblMapName.setLabelFor(this.txtMapName);
		
		this.lblConnDesc.setLabelFor(txtConnDesc);

		ActiveHelpManager.registerComponent(this.txtHostName,
				"DRDAASGUI.txtHostName");

		ActiveHelpManager.registerComponent(this.txtPortNumber,
				"DRDAASGUI.txtPortNumber");

		ActiveHelpManager.registerComponent(this.txtMapName,
				"DRDAASGUI.txtMapName");
		
		ActiveHelpManager.registerComponent(this.txtConnDesc,
				"DRDAASGUI.txtConnDesc");
		
	}

	/**
	 * Loads the default values from java bean if present
	 */
	public void onEvent(FlowContext flowContext, EventType eventType) {
		// The event type is not checked, so every event refills the fields from the bean.
		TGInstallSettings tgBean = (flowContext
				.getBean(TGInstallSettings.class));
		
		if (!GenericValidation.isEmpty(tgBean.getDRDAASMapName())){
			this.txtMapName.setText(tgBean.getDRDAASMapName());
		}else{
			this.txtMapName.setText(DEFAULT_MAP_NAME);
		}
		
		if (!GenericValidation.isEmpty(tgBean.getDRDAASConnDesc())){
			this.txtConnDesc.setText(tgBean.getDRDAASConnDesc());
		}else{
			this.txtConnDesc.setText(DEFAULT_CONN_DESC);
		}
		
		// An empty host name in the bean leaves the field's current text, which starts out empty.
		if (!GenericValidation.isEmpty(tgBean.getDRDAASHostName())){
			this.txtHostName.setText(tgBean.getDRDAASHostName());
		}
		
		
		// The port is set on every call, whatever value the bean holds.
		this.txtPortNumber.setValue(tgBean.getDRDAASPortNumber());
	}

	/**
	 * Gets the information from UI and set into java bean
	 */
	public void processInput(FlowContext flowContext)
			throws UncheckedValidationException {
		TGInstallSettings tgBean = (flowContext
				.getBean(TGInstallSettings.class));
		logger.log(Level.INFO,
				"Oracle Database Provider for DRDA entering processInput");
		
		// Empty text is stored as it is; none of these values is checked or given a default here.
		tgBean.setDRDAASPortNumber(txtPortNumber.getValue());
		tgBean.setDRDAASMapName(txtMapName.getText());
		tgBean.setDRDAASConnDesc(txtConnDesc.getText());
		tgBean.setDRDAASHostName(txtHostName.getText());

	}

	/**
	 * Returns this as a component which acts as a holder for the other UI
	 * components
	 */
	public Component getView() {
		// The panel itself is the view component and holds every field built in buildUI.
		return this;
	}

	/**
	 * Localize all the label components
	 */
	public void localize(FlowContext flowContext) {

		// No null guard is needed here because the constructor has already created the labels.
		this.labelDialogDesc.setText(this.resource.getString(
				"TG_DRDAAS_DIALOG_DESC",
				"Please provide the following installation details for the Oracle Database Gateway for Oracle Database Provider for DRDA.*"));

		// placeholder text comes from default value in english
        String text = this.resource.getString(
				"TG_DRDAAS_HOSTNAME_LABEL", "Se&rver Host Name or IP Address:*");
        SwingUtils.setText(this.lblHostName, text);
        
        text = this.resource.getString("TG_DRDAAS_PORT_NUM_LABEL",
                "Oracle Database Provider for DRDA Listener &Port Number:*");
        SwingUtils.setText(this.lblPortNumber, text);
        
        text = this.resource.getString(
                "TG_DRDAAS_CONN_DESC_LABEL", "&Connection Descriptor:*");
        SwingUtils.setText(this.lblConnDesc, text);

        text = this.resource.getString(
				"TG_DRDAAS_MAP_NAME_LABEL", "Relational &Database Map Name:*");
        SwingUtils.setText(this.lblMapName, text);
	}

}
