/*
 * Stand-in for the IDE platform's sortable table model: per column, the comparator that sorts it.
 */
package oracle.javatools.controls.nicetable;

import java.util.Comparator;

import javax.swing.table.TableModel;

/**
 * A table model telling NiceTable how to sort each column.
 */
public interface NiceTableModel extends TableModel {
  Comparator getColumnSortComparator(int column);
}
