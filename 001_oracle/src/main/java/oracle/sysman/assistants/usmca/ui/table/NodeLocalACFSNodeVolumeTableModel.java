/*
 * The rows of the cluster file system dialog's node-local table: one row per node, a list of a
 * tick box, the node name and the volume chosen for it. Cells are read as getData(column, row);
 * the header's tick box (select all) is item 0 of the header.
 */
package oracle.sysman.assistants.usmca.ui.table;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;

/** Node-to-volume rows. */
public class NodeLocalACFSNodeVolumeTableModel extends AbstractTableModel
{
  private static final String[] COLUMN_KEYS =
    { "", "RAC_ACFS_NODELOCALFS_NODE", "RAC_ACFS_NODELOCALFS_VOLUME" };

  private final ArrayList m_rows;
  private boolean m_selectAll;

  /** The rows given (each a list: Boolean, node, volume); the second argument is not used. */
  public NodeLocalACFSNodeVolumeTableModel(UsmcaModel model, Object unused, ArrayList rows)
  {
    m_rows = rows == null ? new ArrayList() : rows;
  }

  /** The cell of a column and row. */
  public Object getData(int column, int row)
  {
    return ((ArrayList) m_rows.get(row)).get(column);
  }

  /** Sets the cell of a column and row. */
  public void setData(int column, int row, Object value)
  {
    ((ArrayList) m_rows.get(row)).set(column, value);
  }

  /** Sets the header's select-all box (item 0). */
  public void setData(int item, Boolean selected)
  {
    m_selectAll = selected.booleanValue();
  }

  /** Whether the header's select-all box is ticked. */
  public boolean getSelectAll()
  {
    return m_selectAll;
  }

  /** The row of a node (Boolean, node, volume). */
  public ArrayList getNodeVolumeAt(int row)
  {
    return (ArrayList) m_rows.get(row);
  }

  public int getRowCount()
  {
    return m_rows.size();
  }

  public int getColumnCount()
  {
    return COLUMN_KEYS.length;
  }

  public String getColumnName(int column)
  {
    return column == 0 ? "" : UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", COLUMN_KEYS[column]);
  }

  public Class<?> getColumnClass(int column)
  {
    return column == 0 ? Boolean.class : String.class;
  }

  public boolean isCellEditable(int row, int column)
  {
    return column != 1;
  }

  public Object getValueAt(int row, int column)
  {
    return getData(column, row);
  }

  public void setValueAt(Object value, int row, int column)
  {
    setData(column, row, value);
    fireTableCellUpdated(row, column);
  }

  /** Announces that every row changed. */
  public void invalidateRows()
  {
    fireTableDataChanged();
  }

  /** Announces that the header item changed. */
  public void invalidateItem(int item)
  {
    fireTableChanged(new javax.swing.event.TableModelEvent(this, javax.swing.event.TableModelEvent.HEADER_ROW));
  }
}
