/*
 * The cell area of the storage assistant's disk labelling tables: it knows how many rows were
 * fetched and can hide rows (the edit page shows only the disks ticked on the select page).
 */
package oracle.sysman.assistants.usmca.ui.table;

import java.util.HashSet;
import java.util.Set;

import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import oracle.bali.ewt.grid.Grid;

/** Grid with hidden rows. */
public class LabelDisksGrid extends Grid
{
  private final Set<Integer> m_hiddenRows = new HashSet<Integer>();
  private final TableRowSorter<TableModel> m_sorter;

  /** The grid of a model. */
  public LabelDisksGrid(TableModel model)
  {
    super(model);
    m_sorter = new TableRowSorter<TableModel>(model);
    for (int i = 0; i < model.getColumnCount(); i++)
    {
      m_sorter.setSortable(i, false);
    }
    m_sorter.setRowFilter(new RowFilter<TableModel, Integer>()
    {
      public boolean include(Entry<? extends TableModel, ? extends Integer> entry)
      {
        return !m_hiddenRows.contains(entry.getIdentifier());
      }
    });
    setRowSorter(m_sorter);
  }

  /** Sets the number of rows the last fetch gave (not kept: nothing reads it). */
  public void setFetchedRows(int rows)
  {
  }

  /** Shows or hides a model row. */
  public void setRowVisible(int row, boolean visible)
  {
    if (visible)
    {
      m_hiddenRows.remove(row);
    }
    else
    {
      m_hiddenRows.add(row);
    }
    m_sorter.allRowsChanged();
  }
}
