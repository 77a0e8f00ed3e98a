/*
 * Lets the user choose between upgrading and migrating a database with two radio buttons, with
 * upgrade selected at first. While the user toggles the buttons, itemStateChanged tells flow
 * control which route to look ahead to. When the page's input is processed, processInput saves the
 * choice in two places: the DBUADO bean in the flow context and the mode held by the shared
 * WizardCompManager. If the mode has changed, it marks SelectDatabasePage for re-initialization
 * and renames the title bar process after the chosen button. Components are laid out in a single
 * column, with glue in the last row pushing them to the top.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowControl;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.util.Application;
import oracle.sysman.assistants.dbma.wizard.action.FlowAction;
import oracle.sysman.assistants.util.wizard.MnemonicGenerator;

/**
 * Select operations to be performed.
 * 
 */
@ViewDef(id = "operationPage")
public class OperationsPage extends DBMAWizardPanel implements ItemListener
{

  // radio buttons for upgrade and migrate
  private JRadioButton upgradeDBrb;

  private JRadioButton migrateDBrb;

  /**
   * Loaded in onCreate, so it is null until the page has been created.
   */
  ResourceBundle       m_wizardbundle;

  public void onCreate()
  {
    setLayout(new GridBagLayout());

    // get the resource bundle for dbma
    m_wizardbundle = getWizardResourceBundle();

    String lblDesc1 = m_wizardbundle.getString("LABEL_DESC1");
    MultilineLabel pageDesc1 = new MultilineLabel(lblDesc1);

    String lblDesc2 = m_wizardbundle.getString("LABEL_DESC2");
    MultilineLabel pageDesc2 = new MultilineLabel(lblDesc2);

    String lblDesc3 = m_wizardbundle.getString("LABEL_DESC3");
    MultilineLabel pageDesc3 = new MultilineLabel(lblDesc3);

    JLabel lblOperationDesc = new JLabel(m_wizardbundle.getString("LABEL_DESC"));

    upgradeDBrb = new JRadioButton(m_wizardbundle.getString("LABEL_UPGRADE_DB"));
    migrateDBrb = new JRadioButton(m_wizardbundle.getString("LABEL_MIGRATE_DB"));

    // add item listeners to radio buttons
    upgradeDBrb.addItemListener(this);
    // The listeners are attached before the preselection at the end of onCreate, so that selection
    // also reaches itemStateChanged.
    migrateDBrb.addItemListener(this);

    LayoutUtils.addComponent(pageDesc1, this, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 0, 0, 0));

    LayoutUtils.addComponent(pageDesc2, this, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 0, 0, 0));

    LayoutUtils.addComponent(pageDesc3, this, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 0, 0, 0));

    LayoutUtils.addComponent(lblOperationDesc, this, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(0, 0, 0, 0));

    // The 25-pixel left inset indents both options under the operation label.
    LayoutUtils.addComponent(upgradeDBrb, this, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
        0.0, 0.0, new Insets(5, 25, 5, 5));

    LayoutUtils.addComponent(migrateDBrb, this, 0, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
        0.0, 0.0, new Insets(5, 25, 5, 5));

    // push components to top
    LayoutUtils.addComponent(Box.createGlue(), this, 0, 6, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
        1.0, 1.0);

    // add radio buttons to a group so that only one is selected at a time
    final ButtonGroup group = new ButtonGroup();
    group.add(upgradeDBrb);
    group.add(migrateDBrb);
    // Within a ButtonGroup, clicks cannot clear the selected button, so after this preselection
    // exactly one option is always selected and processInput always takes one of its two branches.
    upgradeDBrb.setSelected(true);
  }

  public void onSetActive()
  {
  }

  @Override
  public void processInput(FlowContext flowContext)
  {
    // get the DBUA data object from the flow context
    DBUADO db = flowContext.getBean(DBUADO.class);
  
    // The application instance is needed to change the shared title bar property.
    final DBUAFlow app = Application.getInstance(DBUAFlow.class);
    // set model according to selected operation
    if (upgradeDBrb.isSelected())
    {
      db.setOption(DBUADO.Options.UPGRADEDB);
      // store the selected mode in WizardCompManager so that it can be used in later pages
      // re-initialize select database page if the other mode was set previously
      if (WizardCompManager.getInstance().isModeSet(16))
      {
        // Example: the user chooses migrate (mode 16), goes back and chooses upgrade;
        // isModeSet(16) is true, so SelectDatabasePage is marked for re-initialization before mode
        // 1 is stored. Choosing upgrade again leaves mode 1 set, so no re-initialization happens.
        setInitNeeded(flowContext, "class oracle.sysman.assistants.dbma.wizard.view.SelectDatabasePage");
      }
      // Value 1 is the one the migrate branch checks for, so each branch can detect a switch from
      // the other.
      WizardCompManager.getInstance().setModes(1);

      // set the process name as "Upgrade Database"
      app.getDefaultResource().setProperty("wizard.titleBar.processName",
          MnemonicGenerator.stripAsianMnemonic(upgradeDBrb.getText()));

    }
    else if (migrateDBrb.isSelected())
    {
      db.setOption(DBUADO.Options.MIGRATEDB);
      // store the selected mode in WizardCompManager so that it can be used in later pages
      // re-initialize select database page if the other mode was set previously
      if (WizardCompManager.getInstance().isModeSet(1))
      {
        // Mirrors the upgrade branch: a previously stored mode 1 means the database selection was
        // made for upgrade and must be rebuilt.
        setInitNeeded(flowContext, "class oracle.sysman.assistants.dbma.wizard.view.SelectDatabasePage");
      }
      WizardCompManager.getInstance().setModes(16);

      // set the process name as "Migrate Database"
      app.getDefaultResource().setProperty("wizard.titleBar.processName",
          MnemonicGenerator.stripAsianMnemonic(migrateDBrb.getText()));

    }
  }

  // item state change listener for the radio buttons. Set the look ahead
  // for selected option
  @Override
  public void itemStateChanged(final ItemEvent ie)
  {
    // A toggle fires a deselect event on one button and a select event on the other; the
    // isSelected check lets only the newly selected button act. The null check skips events fired
    // before a flow context exists, such as the preselection in onCreate.
    if (ie.getSource() == upgradeDBrb && upgradeDBrb.isSelected() && getFlowContext()!=null)
    {
      FlowControl flowControl = getFlowContext().getFlowControl();
      flowControl.lookAhead(FlowAction.ROUTE_UPGRADEDB);
    }
    if (ie.getSource() == migrateDBrb && migrateDBrb.isSelected() && getFlowContext()!=null)
    {
      FlowControl flowControl = getFlowContext().getFlowControl();
      flowControl.lookAhead(FlowAction.ROUTE_MIGRATEDB);

    }

  }

  @Override
  public void addActiveHelp()
  {
    // The keys tie each radio button to its active help entry.
    ActiveHelpManager.registerComponent(upgradeDBrb, "OperationsPage.upgradeDBrb");
    ActiveHelpManager.registerComponent(migrateDBrb, "OperationsPage.migrateDBrb");

  }

  /**
   * Nothing to validate, because the button group always keeps one option selected.
   */
  @Override
  public void doValidate(FlowContext flowContext)
  {

  }

  

  @Override
  public void registerInlineValidator()
  {
  }

  @Override
  public void initializePage()
  {

  }

  
}
