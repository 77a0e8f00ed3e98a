/*
 * The table of the storage assistant's disk labelling screens: a spread table over a
 * LabelDisksTableModel whose cell area is a LabelDisksGrid. The model also names the columns.
 */
package oracle.sysman.assistants.usmca.ui.table;

import javax.swing.table.TableColumn;

import oracle.bali.ewt.table.SpreadTable;

/** Disk labelling table. */
public class LabelDisksTable extends SpreadTable
{
  /**
   * A table of the data model; the column names come from the column header model, and there
   * is no row header (null).
   */
  public LabelDisksTable(LabelDisksTableModel data, LabelDisksTableModel columnHeaders, Object rowHeaders)
  {
    super(new LabelDisksGrid(data));
  }

  /** Shows or hides a column. */
  public void setColumnVisible(int column, boolean visible)
  {
    TableColumn c = getGrid().getColumnModel().getColumn(column);
    if (!visible)
    {
      c.setMinWidth(0);
      c.setMaxWidth(0);
      c.setPreferredWidth(0);
    }
    else
    {
      TableColumn defaults = new TableColumn();
      c.setMaxWidth(Integer.MAX_VALUE);
      c.setMinWidth(defaults.getMinWidth());
      c.setPreferredWidth(defaults.getPreferredWidth());
    }
  }
}
