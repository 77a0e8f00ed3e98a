/*
 * Collects the host, port, server name and database name for an Informix gateway install step as a
 * Swing form. The constructor creates and names the widgets, then buildUI lays them out on a
 * GridBag panel and registers them for active help. On the INIT flow event the fields are filled
 * from the shared TGInstallSettings bean. processInput later copies the edited values back into
 * that bean, both as separate settings and as a four-element connection string array. localize
 * sets the label texts from the resource bundle, and getView hands the panel to the flow.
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

@ViewDef(id = "IFMXGUI")
public class IFMXGUI implements View {

  private static final Logger logger = Logger.getLogger(IFMXGUI.class.getName());
  /**
   * Label texts come from this resource and are looked up by key in localize.
   */
  private Resource resource = Application.getInstance()
      .getResource("oracle.install.ivw.tg.resource.TGDialogLabelResID");

  /**
   * Created in buildUI; getView returns it, and localize does nothing while it is still null.
   */
  private JPanel basePanel;
  private MultilineLabel labelDialogDesc = new MultilineLabel();
  private JLabel labelHostname = new JLabel();
  private JTextField hostname;
  private JLabel labelPortNumber;
  /**
   * Port entry; processInput stores its numeric value through getValue but puts its raw text into
   * the connection string.
   */
  private WholeNumberField portNumber;
  private JLabel labelServerName;
  private JTextField serverName;
  private JLabel labelDBName;
  private JTextField dbName;

  /**
   * Each widget gets a name prefixed with the view id, and buildUI registers the same strings for
   * active help, so renaming one side alone leaves them out of step.
   */
  public IFMXGUI() {
    // instantiate components
    labelHostname.setName("IFMXGUI.labelHostname");
    // 15 is the preferred width in columns, not a length limit.
    hostname = new JTextField(15);
    hostname.setName("IFMXGUI.hostname");
    labelPortNumber = new JLabel();
    labelPortNumber.setName("IFMXGUI.labelPortNumber");
    portNumber = new WholeNumberField(15);
    portNumber.setName("IFMXGUI.portNumber");
    labelServerName = new JLabel();
    labelServerName.setName("IFMXGUI.labelServerName");
    serverName = new JTextField(15);
    serverName.setName("IFMXGUI.serverName");
    labelDBName = new JLabel();
    labelDBName.setName("IFMXGUI.labelDBName");
    dbName = new JTextField(15);
    dbName.setName("IFMXGUI.dbName");

    // Must run after every field above is created, because it adds them to the panel and links
    // labels to them.
    buildUI();

  }

  protected void buildUI() {
    // panel
    basePanel = new JPanel();
    basePanel.setLayout(new GridBagLayout());
    // The description sits in row 0, spans three columns and fills horizontally; the 30-pixel
    // bottom inset separates it from the input rows.
    LayoutUtils.addComponent(labelDialogDesc, basePanel, 0, 0, 3, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0, new Insets(5, 5, 30, 5));
    // Labels sit in column 0 with no fill and zero weight, so they keep their preferred width
    // while the field in column 1, weighted 1.0, takes all extra horizontal space.
    LayoutUtils.addComponent(labelHostname, basePanel, 0, 1, 1, 1, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, 0, 0);
    LayoutUtils.addComponent(hostname, basePanel, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0);
    LayoutUtils.addComponent(labelPortNumber, basePanel, 0, 2, 1, 1, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, 0, 0);
    LayoutUtils.addComponent(portNumber, basePanel, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0);
    LayoutUtils.addComponent(labelServerName, basePanel, 0, 3, 1, 1, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, 0, 0);
    LayoutUtils.addComponent(serverName, basePanel, 1, 3, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0);
    LayoutUtils.addComponent(labelDBName, basePanel, 0, 4, 1, 1, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, 0, 0);
    LayoutUtils.addComponent(dbName, basePanel, 1, 4, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0);
    // Glue at row 5 has weight 1.0 in both directions and absorbs leftover space, which keeps the
    // four input rows packed at the top left when the panel grows.
    LayoutUtils.addComponent(Box.createGlue(), basePanel, 0, 5, 1, 2, GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, 1.0, 1.0);

    // setLabelFor ties each label to its field for accessibility, so a label mnemonic moves focus
    // to the field.
    labelHostname.setLabelFor(hostname);
    labelPortNumber.setLabelFor(portNumber);
    labelServerName.setLabelFor(serverName);
    labelDBName.setLabelFor(dbName);

    // These keys match the component names set in the constructor.
    ActiveHelpManager.registerComponent(this.hostname, "IFMXGUI.hostname");
    ActiveHelpManager.registerComponent(this.portNumber, "IFMXGUI.portNumber");
    ActiveHelpManager.registerComponent(this.serverName, "IFMXGUI.serverName");
    ActiveHelpManager.registerComponent(this.dbName, "IFMXGUI.dbName");

  }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType) {
    // Only INIT reloads the fields from the bean; every other event is ignored, so user edits stay
    // in the widgets until processInput copies them back.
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
    // The stored port is shown as its decimal text, e.g. 1526 becomes "1526".
    portNumber.setText(Integer.toString(tgBean.getTG4IfmxPort()));
    hostname.setText(tgBean.getTG4IfmxHost());
    serverName.setText(tgBean.getTG4IfmxSrvNm());
    dbName.setText(tgBean.getTG4IfmxDBNm());

  }

  /**
   * Writes the form back into the shared bean; it only reads the widgets and does no checking of
   * its own.
   */
  @Override
  public void processInput(FlowContext flowContext) throws UncheckedValidationException {
    TGInstallSettings bean = flowContext.getBean(TGInstallSettings.class);
    logger.log(Level.INFO, "Gateway for Informix Database entering processInput");

    if (portNumber.getText() != null) {
      bean.setTG4IfmxPort(portNumber.getValue());
      bean.setTG4IfmxHost(hostname.getText());
      bean.setTG4IfmxSrvNm(serverName.getText());
      bean.setTG4IfmxDBNm(dbName.getText());
      // The order is host, port text, server name, database name; e.g. host1, 1526, srv1 and db1
      // give {"host1", "1526", "srv1", "db1"}, and any reader of the array depends on this order.
      List<String> lstConStr = new ArrayList<>();
      lstConStr.add(hostname.getText());
      lstConStr.add(portNumber.getText());
      lstConStr.add(serverName.getText());
      lstConStr.add(dbName.getText());
      bean.setIfmxConStr(lstConStr.toArray(new String[0]));
    }
  }

  @Override
  public Component getView() {
    return basePanel;
  }

  @Override
  public void localize(FlowContext flowContext) {
    // Each call overwrites every label's text with the bundle string for its key.
    if (basePanel != null) {
      // Each lookup passes a key, an English text and an empty argument array.
      labelDialogDesc.setText(
          resource.getString("TG_4_IFMX_DIALOG_DESC", "Please provide the following installation details for the Oracle Database Gateway for Informix Database.*", new Object[] {}));
      String text = resource.getString("TG_4_IFMX_HOSTNAME_LABEL", "Informix Database Server Host Na&me:*",
          new Object[] {});
      SwingUtils.setText(labelHostname, text);
      text = resource.getString("TG_4_IFMX_PORT_NUM_LABEL", "Informix Database Server Po&rt Number:*", new Object[] {});
      SwingUtils.setText(labelPortNumber, text);
      text = resource.getString("TG_4_IFMX_SERVER_NAME_LABEL", "Informix Ser&ver Name:*", new Object[] {});
      SwingUtils.setText(labelServerName, text);
      text = resource.getString("TG_4_IFMX_DB_NAME_LABEL", "Informix &Database Name:*", new Object[] {});
      SwingUtils.setText(labelDBName, text);

    }
  }
  
}
