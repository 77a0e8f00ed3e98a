/*
 * Presents a Swing form for the Sybase gateway step with three inputs: host, port and database
 * name. The constructor creates and names the widgets, and buildUI lays them out and registers
 * them with active help. On INIT the fields are loaded from the shared TGInstallSettings bean.
 * processInput stores the values back into the bean's Sybase settings and as a three-element
 * connection array. localize supplies label texts, and getView returns the panel.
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
import oracle.install.commons.swing.WholeNumberField;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.ivw.tg.bean.TGInstallSettings;

@ViewDef(id = "SYBSGUI")
public class SYBSGUI implements View {

  private static final Logger logger = Logger.getLogger(SYBSGUI.class.getName());
  /**
   * Source of every label text set in localize.
   */
  private Resource resource = Application.getInstance()
      .getResource("oracle.install.ivw.tg.resource.TGDialogLabelResID");

  /**
   * Set by buildUI in the constructor; localize checks it before touching labels.
   */
  private JPanel basePanel;
  private MultilineLabel labelDialogDesc = new MultilineLabel();
  private JLabel labelHostname = new JLabel();
  private JTextField hostname;
  private JLabel labelPortNumber;
  /**
   * processInput saves its numeric value to the bean and its text to the connection array.
   */
  private WholeNumberField portNumber;
  private JLabel labelDBName;
  private JTextField dbName;

  /**
   * Component names carry the "SYBSGUI." prefix and match the active-help keys in buildUI.
   */
  public SYBSGUI() {
    // instantiate components
    labelHostname.setName("SYBSGUI.labelHostname");
    hostname = new JTextField(15);
    hostname.setName("SYBSGUI.hostname");
    labelPortNumber = new JLabel();
    labelPortNumber.setName("SYBSGUI.labelPortNumber");
    portNumber = new WholeNumberField(15);
    portNumber.setName("SYBSGUI.portNumber");
    labelDBName = new JLabel();
    labelDBName.setName("SYBSGUI.labelDBName");
    dbName = new JTextField(15);
    dbName.setName("SYBSGUI.dbName");

    // Needs all fields created first, because it adds them to the panel and links the labels to
    // them.
    buildUI();

  }

  protected void buildUI() {
    // panel
    basePanel = new JPanel();
    basePanel.setLayout(new GridBagLayout());
    // The description in row 0 spans three columns with a 30-pixel bottom inset.
    LayoutUtils.addComponent(labelDialogDesc, basePanel, 0, 0, 3, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0, new Insets(5, 5, 30, 5));
    // Rows 1 to 3 pair a fixed-width label in column 0 with a field in column 1 that takes the
    // extra width through weight 1.0.
    LayoutUtils.addComponent(labelHostname, basePanel, 0, 1, 1, 1, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, 0, 0);
    LayoutUtils.addComponent(hostname, basePanel, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0);
    LayoutUtils.addComponent(labelPortNumber, basePanel, 0, 2, 1, 1, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, 0, 0);
    LayoutUtils.addComponent(portNumber, basePanel, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0);
    LayoutUtils.addComponent(labelDBName, basePanel, 0, 3, 1, 1, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, 0, 0);
    LayoutUtils.addComponent(dbName, basePanel, 1, 3, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0);
    // With only three input rows, the glue moves up to row 4 and takes all leftover space, so the
    // inputs stay packed at the top.
    LayoutUtils.addComponent(Box.createGlue(), basePanel, 0, 4, 1, 2, GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, 1.0, 1.0);

    // Each label is linked to its field for mnemonics and accessibility.
    labelHostname.setLabelFor(hostname);
    labelPortNumber.setLabelFor(portNumber);
    labelDBName.setLabelFor(dbName);

    // The keys are the same strings as the component names.
    ActiveHelpManager.registerComponent(this.hostname, "SYBSGUI.hostname");
    ActiveHelpManager.registerComponent(this.portNumber, "SYBSGUI.portNumber");
    ActiveHelpManager.registerComponent(this.dbName, "SYBSGUI.dbName");

  }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType) {
    // Fields are reloaded from the bean only on INIT; other events are ignored.
    switch (eventType) {
    case INIT:
      initialize(flowContext);
      break;
    default:
      break;
    }
  }

  private void initialize(FlowContext flowContext) {
    TGInstallSettings tgBean = flowContext.getBean(TGInstallSettings.class);
    hostname.setText(tgBean.getTG4SybsHost());
    // The port getter returns a boxed number, so intValue unwraps it before it is shown as decimal
    // text, e.g. 5000 becomes "5000".
    portNumber.setText(Integer.toString(tgBean.getTG4SybsPort().intValue() ));
    dbName.setText(tgBean.getTG4SybsDBNm());

  }

  /**
   * Writes the current widget values into the bean and does no validation.
   */
  @Override
  public void processInput(FlowContext flowContext) throws UncheckedValidationException {
    TGInstallSettings bean = flowContext.getBean(TGInstallSettings.class);
    logger.log(Level.INFO, "Gateway for Informix Database entering processInput");

    if (portNumber.getText() != null) {
      bean.setTG4SybsPort(portNumber.getValue());
      bean.setTG4SybsHost(hostname.getText());
      bean.setTG4SybsDBNm(dbName.getText());
      // The connection array has three entries in the order host, port, database, e.g. {"sybhost",
      // "5000", "db1"}; there is no server-name slot.
      List<String> lstConStr = new ArrayList<>();
      lstConStr.add(hostname.getText());
      lstConStr.add(portNumber.getText());
      lstConStr.add(dbName.getText());
      bean.setSybsConStr(lstConStr.toArray(new String[0]));
    }
  }

  @Override
  public Component getView() {
    return basePanel;
  }

  @Override
  public void localize(FlowContext flowContext) {
    // Label updates happen only once buildUI has built the panel.
    if (basePanel != null) {
    	// Each call gives a key, an English text and an empty argument array.
    	labelDialogDesc.setText(resource.getString("TG_4_SYBS_DIALOG_DESC", "Please provide the following installation details for the Oracle Database Gateway for Sybase Database.*", new Object[] {}));
      String text = resource.getString("TG_4_SYBS_HOSTNAME_LABEL", "Sybase Database Server Host Na&me:*",
          new Object[] {});
      SwingUtils.setText(labelHostname, text);
      text = resource.getString("TG_4_SYBS_PORT_NUM_LABEL", "Sybase Database Server Po&rt Number:*", new Object[] {});
      SwingUtils.setText(labelPortNumber, text);
      text = resource.getString("TG_4_SYBS_DB_NAME_LABEL", "Sybase &Database Name:*", new Object[] {});
      SwingUtils.setText(labelDBName, text);

    }
  }
  
}
