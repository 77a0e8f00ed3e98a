/*
 * Second page of the loading and export wizard: load image files into rasters, export rasters to
 * image files, or run existing batch files. Leaving the page sets the loader application's state
 * and output format.
 */
package oracle.spatial.georaster.tools.etl.wizard;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.spatial.georaster.tools.etl.Messages;
import oracle.spatial.georaster.tools.etl.core.BatchLoaderApp;

/**
 * Option page.
 */
public class ChooseAnOptionPanel2 extends JPanel implements WizardValidateListener {
  private BatchLoaderApp application;
  public JRadioButton loadRadioButton = new JRadioButton(Messages.LOAD_TO_GEORASTER, true);
  public JRadioButton extractRadioButton = new JRadioButton(Messages.EXTRACT_FROM_GEORASTER);
  public JRadioButton executeRadioButton = new JRadioButton(Messages.EXECUTE_BATCH_FILE);

  public ChooseAnOptionPanel2(BatchLoaderApp application) {
    this.application = application;
    setLayout(new GridLayout(3, 1));
    setBorder(BorderFactory.createTitledBorder(Messages.CHOOSE_OPTION));
    ButtonGroup group = new ButtonGroup();
    for (JRadioButton b : new JRadioButton[] {loadRadioButton, extractRadioButton, executeRadioButton}) {
      group.add(b);
      add(b);
    }
  }

  /** Sets the state the later pages follow. */
  public void wizardValidatePage(WizardEvent event) {
    if (event.getID() != WizardEvent.WIZARD_VALIDATE_PAGE)
      return;
    int state = loadRadioButton.isSelected() ? BatchLoaderApp.STATE_LOAD
        : extractRadioButton.isSelected() ? BatchLoaderApp.STATE_EXTRACT : BatchLoaderApp.STATE_RUN;
    if (state != application.state)
      application.updatingFile = false;
    application.state = state;
    if (state == BatchLoaderApp.STATE_LOAD)
      application.currentOuputDriver = BatchLoaderApp.GEORASTER;
    else if (state == BatchLoaderApp.STATE_EXTRACT)
      application.currentOuputDriver = BatchLoaderApp.GTIFF;
  }
}
