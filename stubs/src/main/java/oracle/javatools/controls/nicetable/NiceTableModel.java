/*
 * Stand-in for the IDE platform's sortable table model: per column, the alignment and the
 * comparator that sorts it.
 */
package oracle.javatools.controls.nicetable;

import java.util.Comparator;

import javax.swing.table.TableModel;

/**
 * A table model telling NiceTable how to align and sort each column.
 */
public interface NiceTableModel extends TableModel {
  int getColumnAlignment(int column);

  Comparator getColumnSortComparator(int column);
}
