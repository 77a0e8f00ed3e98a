/*
 * Shows a Swing form for the Microsoft SQL Server gateway that takes host, port, server name and
 * database name. Widgets are built and named in the constructor and placed on a GridBag panel by
 * buildUI. When the flow sends INIT, the fields are loaded from the shared TGInstallSettings bean.
 * processInput writes them back to the bean's SQL Server settings and also packs them into a
 * four-string connection array. localize fills the labels from the resource bundle, and getView
 * returns the panel.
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

@ViewDef(id = "MSQLGUI")
public class MSQLGUI implements View {

  private static final Logger logger = Logger.getLogger(MSQLGUI.class.getName());
  /**
   * Every label text shown by localize is fetched from this resource.
   */
  private Resource resource = Application.getInstance()
      .getResource("oracle.install.ivw.tg.resource.TGDialogLabelResID");

  /**
   * Built by buildUI during construction and returned unchanged by getView.
   */
  private JPanel basePanel;
  private MultilineLabel labelDialogDesc = new MultilineLabel();
  private JLabel labelHostname = new JLabel();
  private JTextField hostname;
  private JLabel labelPortNumber;
  /**
   * Holds the port; processInput saves getValue into the bean and the typed text into the
   * connection array.
   */
  private WholeNumberField portNumber;
  private JLabel labelServerName;
  private JTextField serverName;
  private JLabel labelDBName;
  private JTextField dbName;

  /**
   * Names use the "MSQLGUI." prefix and match the active-help keys registered in buildUI.
   */
  public MSQLGUI() {
    // instantiate components
    labelHostname.setName("MSQLGUI.labelHostname");
    hostname = new JTextField(15);
    hostname.setName("MSQLGUI.hostname");
    labelPortNumber = new JLabel();
    labelPortNumber.setName("MSQLGUI.labelPortNumber");
    // 15 sets the preferred column width only.
    portNumber = new WholeNumberField(15);
    portNumber.setName("MSQLGUI.portNumber");
    labelServerName = new JLabel();
    labelServerName.setName("MSQLGUI.labelServerName");
    serverName = new JTextField(15);
    serverName.setName("MSQLGUI.serverName");
    labelDBName = new JLabel();
    labelDBName.setName("MSQLGUI.labelDBName");
    dbName = new JTextField(15);
    dbName.setName("MSQLGUI.dbName");

    // Runs last, since layout, label links and help registration all need the fields created
    // above.
    buildUI();

  }

  protected void buildUI() {
    // panel
    basePanel = new JPanel();
    basePanel.setLayout(new GridBagLayout());
    // Row 0 holds the description across three columns, with a 30-pixel gap below it before the
    // first input row.
    LayoutUtils.addComponent(labelDialogDesc, basePanel, 0, 0, 3, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0, new Insets(5, 5, 30, 5));
    // Each pair uses rows 1 to 4: an unweighted, unfilled label in column 0 and a field in column
    // 1 that stretches horizontally with weight 1.0.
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
    // The glue in row 5 takes all spare width and height, so the form stays at the top left.
    LayoutUtils.addComponent(Box.createGlue(), basePanel, 0, 5, 1, 2, GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, 1.0, 1.0);

    // Linking labels to fields lets a label's mnemonic focus its field and gives assistive tools
    // the field's label.
    labelHostname.setLabelFor(hostname);
    labelPortNumber.setLabelFor(portNumber);
    labelServerName.setLabelFor(serverName);
    labelDBName.setLabelFor(dbName);

    // The help keys are identical to the component names set in the constructor.
    ActiveHelpManager.registerComponent(this.hostname, "MSQLGUI.hostname");
    ActiveHelpManager.registerComponent(this.portNumber, "MSQLGUI.portNumber");
    ActiveHelpManager.registerComponent(this.serverName, "MSQLGUI.serverName");
    ActiveHelpManager.registerComponent(this.dbName, "MSQLGUI.dbName");

  }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType) {
    // INIT is the only event handled; others leave the widgets untouched.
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
    hostname.setText(tgBean.getTG4MsqlHost());
    // The bean's numeric port is turned into decimal text, e.g. 1433 shows as "1433".
    portNumber.setText(Integer.toString(tgBean.getTG4MsqlPort()));
    serverName.setText(tgBean.getTG4MsqlSrvNm());
    dbName.setText(tgBean.getTG4MsqlDBNm());

  }

  /**
   * Copies the widget values into the shared bean without validating them.
   */
  @Override
  public void processInput(FlowContext flowContext) throws UncheckedValidationException {
    TGInstallSettings bean = flowContext.getBean(TGInstallSettings.class);
    logger.log(Level.INFO, "Gateway for Informix Database entering processInput");

    // All four settings and the connection array are written only when the port text is non-null;
    // otherwise the bean keeps its earlier values.
    if (portNumber.getText() != null) {
      bean.setTG4MsqlPort(portNumber.getValue());
      bean.setTG4MsqlHost(hostname.getText());
      bean.setTG4MsqlSrvNm(serverName.getText());
      bean.setTG4MsqlDBNm(dbName.getText());
      // The array order is host, port, server, database, e.g. {"sqlhost", "1433", "srv1", "db1"};
      // consumers of the array rely on these positions.
      List<String> lstConStr = new ArrayList<>();
      lstConStr.add(hostname.getText());
      lstConStr.add(portNumber.getText());
      lstConStr.add(serverName.getText());
      lstConStr.add(dbName.getText());
      bean.setMsqlConStr(lstConStr.toArray(new String[0]));
    }
  }

  @Override
  public Component getView() {
    return basePanel;
  }

  @Override
  public void localize(FlowContext flowContext) {
    // Skips all work until buildUI has created the panel.
    if (basePanel != null) {
      // Each lookup passes a key, an English fallback text and no format arguments.
      labelDialogDesc.setText(resource.getString("TG_4_MSQL_DIALOG_DESC", "Please provide the following installation details for the Oracle Database Gateway for Microsoft SQL Server.*", new Object[] {}));
      String text = resource.getString("TG_4_MSQL_HOSTNAME_LABEL", "Microsoft SQL Server Database Server Host Na&me:*",
          new Object[] {});
      SwingUtils.setText(labelHostname, text);
      text = resource.getString("TG_4_MSQL_PORT_NUM_LABEL", "Microsoft SQL Server Database Server &Port Number:*", new Object[] {});
      SwingUtils.setText(labelPortNumber, text);
      text = resource.getString("TG_4_MSQL_SERVER_NAME_LABEL", "Microsoft SQL Server Se&rver Name:*", new Object[] {});
      SwingUtils.setText(labelServerName, text);
      text = resource.getString("TG_4_MSQL_DB_NAME_LABEL", "Microsoft SQL Server &Database Name:*", new Object[] {});
      SwingUtils.setText(labelDBName, text);

    }
  }
  
}
