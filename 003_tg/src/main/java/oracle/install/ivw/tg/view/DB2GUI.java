/*
 * Collects the connection details for the DB2 gateway: server host, DRDA listener port, database
 * name and target type. The constructor creates and names each field, offers IOS, LUW and ZOS as
 * target types with IOS preselected, and then lays them out as label and field pairs. On INIT the
 * fields are filled from the TG settings bean. processInput writes them back both one by one and
 * as a four-part connection string array, and localize sets the label texts from the TG resource
 * bundle.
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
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

@ViewDef(id="DB2GUI")
public class DB2GUI implements View {
    private static final Logger logger =
    Logger.getLogger(DB2GUI.class.getName());
    
	private Resource resource =
	Application.getInstance().getResource("oracle.install.ivw.tg.resource.TGDialogLabelResID");

    private JPanel basePanel;
    private MultilineLabel labelDialogDesc = new MultilineLabel();
    private JLabel labelHostname = new JLabel();
    private JTextField hostname ;
    private JLabel labelPortNumber;
    /**
     * WholeNumberField gives the port both as text and as a number; the bean takes the number and
     * the connection string takes the text.
     */
    private WholeNumberField portNumber;
    private JLabel labelDBName;
    private JTextField dbName;
    private JLabel labelTargetType;
    private JComboBox targetType;
    private DefaultComboBoxModel targetTypeModel;
    
    public DB2GUI()
  {
    labelHostname.setName("DB2GUI.labelHostname");
    hostname = new JTextField(15);
    hostname.setName("DB2GUI.hostname");
    labelPortNumber = new JLabel();
    labelPortNumber.setName("DB2GUI.labelPortNumber");
    portNumber = new WholeNumberField(15);
    portNumber.setName("DB2GUI.portNumber");
    labelDBName = new JLabel();
    labelDBName.setName("DB2GUI.labelDBName");
    dbName = new JTextField(15);
    dbName.setName("DB2GUI.dbName");
    labelTargetType = new JLabel();
    labelTargetType.setName("DB2GUI.labelTargetType");
    targetType = new JComboBox();
    // The model holds the only choices the combo offers, and the user sees them in this order.
    targetTypeModel = new DefaultComboBoxModel();
    targetTypeModel.addElement("IOS");
    targetTypeModel.addElement("LUW");
    targetTypeModel.addElement("ZOS");
    // IOS stays selected until INIT loads a value from the bean.
    targetTypeModel.setSelectedItem("IOS");
    targetType.setModel(targetTypeModel);
    targetType.setName("DB2GUI.serverName");

    buildUI();
  }
  
  protected void buildUI() {
      basePanel = new JPanel();
      basePanel.setLayout(new GridBagLayout());
        
      LayoutUtils.addComponent(labelDialogDesc, basePanel, 0, 0, 3, 1,
              GridBagConstraints.HORIZONTAL,
              GridBagConstraints.NORTHWEST, 1.0,
              0.0, new Insets(5, 5, 30, 5));
      
	  // Labels sit in column 0 with no horizontal weight and fields sit in column 1 with weight
	  // 1.0, so only the fields widen when the panel grows.
	  LayoutUtils.addComponent(this.labelHostname, this.basePanel, 0, 1, 1, 1, 
              GridBagConstraints.NONE, 
              GridBagConstraints.NORTHWEST, 0.0, 
              0.0);
	  LayoutUtils.addComponent(this.hostname, this.basePanel, 1, 1, 1, 1, 
              GridBagConstraints.HORIZONTAL, 
              GridBagConstraints.NORTHWEST, 1.0, 
              0.0);
	  LayoutUtils.addComponent(this.labelPortNumber, this.basePanel, 0, 2, 1, 1, 
              GridBagConstraints.NONE, 
              GridBagConstraints.NORTHWEST, 0.0, 
              0.0);
	  LayoutUtils.addComponent(this.portNumber, this.basePanel, 1, 2, 1, 1, 
              GridBagConstraints.HORIZONTAL, 
              GridBagConstraints.NORTHWEST, 1.0, 
              0.0);
      LayoutUtils.addComponent(this.labelDBName, this.basePanel, 0, 3, 1, 1, 
              GridBagConstraints.NONE, 
              GridBagConstraints.NORTHWEST, 0.0, 
              0.0);
      LayoutUtils.addComponent(this.dbName, this.basePanel, 1, 3, 1, 1, 
              GridBagConstraints.HORIZONTAL, 
              GridBagConstraints.NORTHWEST, 1.0, 
              0.0);
      LayoutUtils.addComponent(this.labelTargetType, this.basePanel, 0, 4, 1, 1, 
              GridBagConstraints.NONE, 
              GridBagConstraints.NORTHWEST, 0.0, 
              0.0);
      LayoutUtils.addComponent(this.targetType, this.basePanel, 1, 4, 1, 1, 
              GridBagConstraints.HORIZONTAL, 
              GridBagConstraints.NORTHWEST, 1.0, 
              0.0);
              
      // The glue in row 5 has vertical weight 1.0 and takes up spare height, pinning the rows
      // above it to the top.
      LayoutUtils.addComponent(Box.createGlue(), basePanel, 0, 5, 1, 2,
              GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
              1.0, 1.0);

      // setLabelFor links each label to its field, so the label's mnemonic moves focus to the
      // field and accessibility tools read the pair together.
      labelHostname.setLabelFor(hostname);
      labelPortNumber.setLabelFor(portNumber);
      labelTargetType.setLabelFor(targetType);
      labelDBName.setLabelFor(dbName);

      ActiveHelpManager.registerComponent(hostname, "DB2GUI.hostname");
      ActiveHelpManager.registerComponent(portNumber, "DB2GUI.portNumber");
      ActiveHelpManager.registerComponent(targetType, "DB2GUI.targetType");
      ActiveHelpManager.registerComponent(dbName, "DB2GUI.dbName");
  }  
  public void onEvent(FlowContext flowContext, EventType eventType){
	  // Only INIT loads values; other events leave the fields as the user left them.
	  switch (eventType) {
	    case INIT:
	          initialize(flowContext);
	          break;
	  }
  }

  private void initialize(FlowContext flowContext){
	  TGInstallSettings tgBean = (flowContext.getBean(TGInstallSettings.class));
	  // The port is shown as its decimal text; for example, 50000 becomes "50000".
	  this.portNumber.setText(Integer.toString(tgBean.getTG4Db2Port()));
	  this.hostname.setText(tgBean.getTG4Db2Host());
	  // The combo is not editable, so a bean value other than IOS, LUW or ZOS does not change the
	  // current selection.
	  this.targetType.setSelectedItem(tgBean.getTG4Db2TargetType());
	  this.dbName.setText(tgBean.getTG4Db2DBNm());
  }
  
  
  public void processInput(FlowContext flowContext)
	throws UncheckedValidationException {
		TGInstallSettings bean = (flowContext.getBean(TGInstallSettings.class));
          logger.log(Level.INFO, "Gateway for Informix Database entering processInput");
          // When the port text is null nothing is copied, and the bean keeps its earlier values.
          if (this.portNumber.getText() != null) {
              bean.setTG4Db2Port(this.portNumber.getValue());
              bean.setTG4Db2Host(this.hostname.getText());
              bean.setTG4Db2DBNm(this.dbName.getText());
              bean.setTG4Db2TargetType(this.targetType.getSelectedItem().toString());
	          // The array order is fixed: host, port text, database name, target type; for
	          // example, db2host, 50000, SAMPLE and LUW give {"db2host", "50000", "SAMPLE",
	          // "LUW"}.
	          List<String>  lstConStr = new ArrayList<String>();
              lstConStr.add(this.hostname.getText());
              lstConStr.add(this.portNumber.getText());
              lstConStr.add(this.dbName.getText());
              lstConStr.add(this.targetType.getSelectedItem().toString());
	          bean.setDb2ConStr(lstConStr.toArray(new String[]{}));
	  }
  }
  
  /**
   * Returns the panel built in buildUI, since this class is not itself a component.
   */
  public Component getView()
  {
      return basePanel;
  }
  
  public void localize(FlowContext flowContext){
	  // basePanel is set by buildUI, so the texts are applied only once the panel exists.
	  if (basePanel != null) {
	      labelDialogDesc.setText(this.resource.getString("TG_4_DB2_DIALOG_DESC",
	                                                "Please provide the following installation details for the Oracle Database Gateway for DB2 UDB database.*"));
	      
	      String text = this.resource.getString("TG_4_DB2_HOSTNAME_LABEL",
	              "DB2 UDB Server Host Name or &IP Address:*");
	      SwingUtils.setText(labelHostname, text);
	      
	      text = this.resource.getString("TG_4_DB2_PORT_NUM_LABEL",
	              "DB2 UDB DRDA server Listener Po&rt Number:*");
	      SwingUtils.setText(labelPortNumber, text);
          
          text = this.resource.getString("TG_4_DB2_DB_NAME_LABEL",
                  "DB2 UDB &Database Name:*");
          SwingUtils.setText(labelDBName, text);

          text = this.resource.getString("TG_4_DB2_TARGET_TYPE_LABEL",
                  "DB2 UDB &Target Type:*");
          SwingUtils.setText(labelTargetType, text);

	  }

  }
   
  
}
