/*
 * Shows a page where the user picks the network protocol, SNA or TCP/IP, for the APPC gateway, and
 * keeps that choice in step with the TG settings bean. The constructor builds two radio buttons in
 * one ButtonGroup, so at most one is selected, and maps each button model to its Protocol value.
 * On INIT the bean's saved protocol, if there is one, selects a button. processInput reads the
 * group's selection back through the map and stores it in the bean, and localize fills in the
 * texts from the TG resource bundle.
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
import oracle.install.ivw.tg.bean.TGInstallSettings.Protocol;

@ViewDef(id="APPCGUI")
public class APPCGUI implements View{
    private static final Logger logger =
    Logger.getLogger(APPCGUI.class.getName());
	private Resource resource =
	Application.getInstance().getResource("oracle.install.ivw.tg.resource.TGDialogLabelResID");

  private JPanel basePanel;
  private MultilineLabel labelDialogDesc = null;
  private ButtonGroup buttonGroup  = null;
  private JRadioButton rdoSNA = null;
  private JRadioButton rdoTCPIP = null;
  /**
   * Looked up by the group's selected model, so getProtocol needs no branch for each button.
   */
  private HashMap<ButtonModel, Protocol> buttonMap = null;
  public APPCGUI(){
      labelDialogDesc = new MultilineLabel();
      rdoSNA = new JRadioButton();
      // SNA starts selected, so a bean with no saved protocol leaves SNA as the answer.
      rdoSNA.setSelected(true);
      rdoSNA.setName("APPCGUI.rdoSNA");
      rdoTCPIP = new JRadioButton();
      rdoTCPIP.setSelected(false);
      rdoTCPIP.setName("APPCGUI.rdoTCPIP");
      buildUI();
  }
  
  protected void buildUI(){
      basePanel = new JPanel();
      basePanel.setLayout(new GridBagLayout());
      
      LayoutUtils.addComponent(labelDialogDesc, basePanel, 0, 0, 3, 1,
              GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
              1.0, 0.0, new Insets(5, 5, 30, 5));
      
      LayoutUtils.addComponent(rdoSNA, basePanel, 0, 1, 1, 1,
              GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
              1.0, 0.0);

      LayoutUtils.addComponent(rdoTCPIP, basePanel, 0, 2, 1, 1,
              GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0,
              0.0);
      // The glue in row 3 takes all spare height, keeping the description and buttons at the top.
      LayoutUtils.addComponent(Box.createGlue(), basePanel, 0, 3, 1, 2,
              GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
              1.0, 1.0);

      buttonGroup = new ButtonGroup();
      // The buttons are selected before they join the group; adding the already selected SNA
      // button makes it the group's selection, so getSelection is not null afterwards.
      buttonGroup.add(rdoSNA);
      buttonGroup.add(rdoTCPIP);
      
      buttonMap = new HashMap<ButtonModel, Protocol>();
      buttonMap.put(rdoSNA.getModel(),Protocol.SNA);
      buttonMap.put(rdoTCPIP.getModel(),Protocol.TCPIP);

      ActiveHelpManager.registerComponent(rdoSNA, "APPCGUI.rdoSNA");
      ActiveHelpManager.registerComponent(rdoTCPIP, "APPCGUI.rdoTCPIP");
      
  }
  
  public void setProtocol(Protocol protocol)
  {
      // Selecting a button inside the group clears the other one; a protocol with no case here
      // leaves the selection as it was but is still logged.
      switch(protocol){
        case SNA:
            rdoSNA.setSelected(true);
            break;
        case TCPIP:
            rdoTCPIP.setSelected(true);
            break;
      }
      logger.info("APPCGUI Protocol is: " + protocol);
  }
  
  public Protocol getProtocol()
  {
      // Returns null only if the group has no selection.
      return buttonMap.get(buttonGroup.getSelection());
  }
  
  public void onEvent(FlowContext flowContext, EventType eventType) {
      TGInstallSettings installSettings =
          flowContext.getBean(TGInstallSettings.class);

      switch (eventType) {
      case INIT:
          Protocol protocol = installSettings.getProtocol();
          // A null saved protocol keeps the current selection.
          if(protocol != null){
              setProtocol(protocol);
          }
          break;
      default:
      }
  }
  
  public void processInput(FlowContext flowContext) {
      TGInstallSettings installSettings =
          flowContext.getBean(TGInstallSettings.class);
      Protocol protocol = getProtocol();
      // The bean always receives whatever is selected, including the SNA default when the user
      // changed nothing.
      installSettings.setProtocol(protocol);
      logger.info("TG4Appc Protocol is set to: " + protocol);
  }
  
  public Component getView() {
      return basePanel;
  }

  public void localize(FlowContext flowContext) {
      if (basePanel != null) {
          labelDialogDesc.setText(this.resource.getString("TG_4_APPC_DIALOG_DESC",
                                                    "You need to specify your network package for your gateway DG4APPC. Select SNA, if DG4APPC communicates with the OLTP via SNA, otherwise select TCP/IP.*"));

          String text = this.resource.getString("TG_4_APPC_SNA_LABEL",
                  "SN&A*");
          SwingUtils.setText(rdoSNA, text);
          
          text = this.resource.getString("TG_4_APPC_TCPIP_LABEL",
                  "&TCP/IP*");
          SwingUtils.setText(rdoTCPIP, text);
      }
  }

}
