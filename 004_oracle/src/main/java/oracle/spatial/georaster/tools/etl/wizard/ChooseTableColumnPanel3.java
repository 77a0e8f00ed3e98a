/*
 * Third page of the loading and export wizard: the table and its raster column that the batch
 * loads into or exports from. Choosing a table lists its raster columns; leaving the page sets the
 * loader application's current table and column.
 */
package oracle.spatial.georaster.tools.etl.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.spatial.georaster.tools.etl.Messages;
import oracle.spatial.georaster.tools.etl.core.BatchLoaderApp;

/**
 * Table and column page.
 */
public class ChooseTableColumnPanel3 extends JPanel implements WizardValidateListener {
  private BatchLoaderApp application;
  public JComboBox tableNamesComboBox = new JComboBox();
  public JComboBox columnNamesComboBox = new JComboBox();

  public ChooseTableColumnPanel3(BatchLoaderApp application) {
    this.application = application;
    setLayout(new GridBagLayout());
    setBorder(BorderFactory.createTitledBorder(Messages.CHOOSE_TABLE_COLUMN));
    add(new JLabel(Messages.TABLE), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    add(tableNamesComboBox, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    add(new JLabel(Messages.COLUMN), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    add(columnNamesComboBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    tableNamesComboBox.addActionListener(e -> listColumns());
  }

  /** Lists the raster columns of the chosen table. */
  private void listColumns() {
    Object table = tableNamesComboBox.getSelectedItem();
    if (table == null)
      return;
    columnNamesComboBox.removeAllItems();
    int index = 0;
    java.util.List<String> columns = application.getGeoRasterColumnNames(table.toString());
    for (int i = 0; i < columns.size(); i++) {
      columnNamesComboBox.addItem(columns.get(i));
      if (columns.get(i).equalsIgnoreCase(application.currentColumn))
        index = i;
    }
    if (!columns.isEmpty())
      columnNamesComboBox.setSelectedIndex(index);
  }

  /** Keeps the chosen table and column; stays on the page when none is chosen. */
  public void wizardValidatePage(WizardEvent event) {
    if (event.getID() != WizardEvent.WIZARD_VALIDATE_PAGE)
      return;
    Object table = tableNamesComboBox.getSelectedItem(), column = columnNamesComboBox.getSelectedItem();
    if (table == null || column == null) {
      JOptionPane.showMessageDialog(this, Messages.NOITEM_SELECTED, Messages.ERROR, JOptionPane.ERROR_MESSAGE);
      event.cancel();
      return;
    }
    if (!table.toString().equalsIgnoreCase(application.currentTable)
        || !column.toString().equalsIgnoreCase(application.currentColumn))
      application.updatingFile = false;
    application.currentTable = table.toString();
    application.currentColumn = column.toString();
  }
}
