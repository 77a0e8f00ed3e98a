/*
 * Stand-in for the IDE platform's sortable table: a JTable whose rows are sorted through a row
 * sorter by the comparators a NiceTableModel gives; getBaseModel is the unsorted model.
 */
package oracle.javatools.controls.nicetable;

import java.awt.Color;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Table sorting its view of the base model.
 */
public class NiceTable extends JTable {
  private boolean _sorted;

  @Override
  public void setModel(TableModel model) {
    super.setModel(model);
    if (_sorted) {
      installSorter();
    }
  }

  /** The unsorted model rows are stored in. */
  public TableModel getBaseModel() {
    return getModel();
  }

  /** The base-model index of a view row. */
  public int convertRowToModelIndex(int viewRow) {
    return convertRowIndexToModel(viewRow);
  }

  /** Switches sorting of the view on or off. */
  public void setSorted(boolean sorted) {
    _sorted = sorted;
    if (sorted) {
      installSorter();
    } else {
      setRowSorter(null);
    }
  }

  /** Sorts the view by one column. */
  public void setSortColumn(int column, boolean ascending) {
    if (getRowSorter() != null) {
      getRowSorter().setSortKeys(Collections.singletonList(
        new RowSorter.SortKey(column, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING)));
    }
  }

  /** Sorts the view again after the base model changed. */
  public void reSort() {
    if (getRowSorter() instanceof TableRowSorter) {
      ((TableRowSorter) getRowSorter()).sort();
    }
  }

  /** Not kept: nothing reads it. */
  public void setSortColumnBackgroundColor(Color color) {
  }

  private void installSorter() {
    TableModel model = getModel();
    TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(model);
    if (model instanceof NiceTableModel) {
      for (int c = 0; c < model.getColumnCount(); c++) {
        Comparator comp = ((NiceTableModel) model).getColumnSortComparator(c);
        if (comp != null) {
          sorter.setComparator(c, comp);
        }
      }
    }
    setRowSorter(sorter);
  }
}
