/*
 * The rows of the storage assistant's disk labelling screens: the filter-driver disks the ASM
 * instance sees (candidate disks only, or all), each with a tick box, the label to give it, its
 * path, size (MB) and header status. Ticked disks with their labels become the disk group
 * options the label operation works on.
 */
package oracle.sysman.assistants.usmca.ui.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import oracle.sysman.assistants.usmca.model.UsmcaDiskGroupOptions;
import oracle.sysman.assistants.usmca.model.UsmcaDiskModel;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.usmca.service.UsmcaService;

/** Disk labelling rows. */
public class LabelDisksTableModel extends AbstractTableModel
{
  private static final String[] COLUMN_KEYS =
    { "", "LABEL_DISKS_LABEL_NAME_COLUMN", "LABEL_DISKS_DISK_PATH_COLUMN", "LABEL_DISKS_SIZE_COLUMN",
      "LABEL_DISKS_STATUS_COLUMN" };
  private static final String[] COLUMN_NAMES = { "", "Label", "Disk Path", "Size (MB)", "Status" };

  private final UsmcaModel m_model;
  private ArrayList<UsmcaDiskModel> m_disks = new ArrayList<UsmcaDiskModel>();
  private ArrayList<Boolean> m_selected = new ArrayList<Boolean>();
  private boolean m_selectAll;
  private int m_sortColumn = -1;

  /** The rows of the model's instance (the second argument is not used). */
  public LabelDisksTableModel(UsmcaModel model, Object unused)
  {
    m_model = model;
  }

  /**
   * Reads the disks: mode 1 candidate disks only, 0 all filter-driver disks, with the discovery
   * string given (null: the instance's own). A failed read leaves no rows.
   */
  public void loadData(int mode, String discoveryString)
  {
    ArrayList disks = null;
    try
    {
      disks = UsmcaService.getInstance().fetchAFDDisks(m_model, mode, discoveryString);
    }
    catch (Exception e)
    {
      disks = null;
    }
    m_disks = new ArrayList<UsmcaDiskModel>();
    m_selected = new ArrayList<Boolean>();
    if (disks != null)
    {
      for (Object d : disks)
      {
        m_disks.add((UsmcaDiskModel) d);
        m_selected.add(Boolean.FALSE);
      }
    }
  }

  /** Reads the disks again after the discovery string changed. */
  public void updateAndLoadData(int mode, String discoveryString)
  {
    loadData(mode, discoveryString);
  }

  public int getRowCount()
  {
    return m_disks.size();
  }

  public int getColumnCount()
  {
    return COLUMN_NAMES.length;
  }

  public String getColumnName(int column)
  {
    if (column == 0)
    {
      return "";
    }
    try
    {
      return UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", COLUMN_KEYS[column]);
    }
    catch (RuntimeException e)
    {
      return COLUMN_NAMES[column];
    }
  }

  public Class<?> getColumnClass(int column)
  {
    return column == 0 ? Boolean.class : String.class;
  }

  public boolean isCellEditable(int row, int column)
  {
    return column == 0 || column == 1;
  }

  public Object getValueAt(int row, int column)
  {
    UsmcaDiskModel d = m_disks.get(row);
    switch (column)
    {
      case 0: return m_selected.get(row);
      case 1: return d.getLabel() == null ? "" : d.getLabel();
      case 2: return d.getDiskPath();
      case 3: return String.valueOf(d.getSize());
      default: return d.getHeaderStatus();
    }
  }

  public void setValueAt(Object value, int row, int column)
  {
    if (column == 0)
    {
      setData(row, (Boolean) value);
    }
    else if (column == 1)
    {
      m_disks.get(row).setLabel(value == null ? null : value.toString().trim());
    }
    fireTableCellUpdated(row, column);
  }

  /** Ticks or unticks a row. */
  public void setData(int row, Boolean selected)
  {
    m_selected.set(row, selected);
  }

  /** Whether the header's select-all box is ticked. */
  public boolean getSelectAll()
  {
    return m_selectAll;
  }

  /** Sets the header's select-all box. */
  public void setSelectAll(boolean selectAll)
  {
    m_selectAll = selectAll;
  }

  /** Ticks or unticks every row and the select-all box. */
  public void selectAllApplicable(boolean selected)
  {
    m_selectAll = selected;
    for (int i = 0; i < m_selected.size(); i++)
    {
      m_selected.set(i, Boolean.valueOf(selected));
    }
  }

  /** The tick of each row. */
  public ArrayList<Boolean> getDisksSelectedStatus()
  {
    return m_selected;
  }

  /** Whether any row is ticked. */
  public boolean isDiskSelected()
  {
    return m_selected.contains(Boolean.TRUE);
  }

  /** Whether a ticked row has no label. */
  public boolean isDiskSelectedWithEmptyLabel()
  {
    for (int i = 0; i < m_disks.size(); i++)
    {
      if (m_selected.get(i) && isBlank(m_disks.get(i).getLabel()))
      {
        return true;
      }
    }
    return false;
  }

  /** Whether a ticked row lacks its label (as isDiskSelectedWithEmptyLabel). */
  public boolean isLabelNameMissing()
  {
    return isDiskSelectedWithEmptyLabel();
  }

  /** Whether two ticked rows have the same label (case ignored). */
  public boolean hasRepeatedLabelName()
  {
    Set<String> seen = new HashSet<String>();
    for (int i = 0; i < m_disks.size(); i++)
    {
      String l = m_disks.get(i).getLabel();
      if (m_selected.get(i) && !isBlank(l) && !seen.add(l.toUpperCase()))
      {
        return true;
      }
    }
    return false;
  }

  /** Labels the ticked rows prefix1, prefix2, ... in row order. */
  public void assignPrefix(String prefix)
  {
    int n = 0;
    for (int i = 0; i < m_disks.size(); i++)
    {
      if (m_selected.get(i))
      {
        m_disks.get(i).setLabel(prefix + (++n));
      }
    }
    fireTableDataChanged();
  }

  /** The ticked disks with their labels, as the disk group to label. */
  public UsmcaDiskGroupOptions getSelectedDisksGroupOptions()
  {
    UsmcaDiskGroupOptions dg = new UsmcaDiskGroupOptions();
    for (int i = 0; i < m_disks.size(); i++)
    {
      if (m_selected.get(i))
      {
        dg.getDiskList().add(m_disks.get(i));
      }
    }
    dg.setCreateLabel(true);
    return dg;
  }

  /**
   * Sorts the rows by a column (the tick column does not sort); true when the order was set,
   * a second click on the same column reverses it.
   */
  public boolean sort(final int column)
  {
    if (column <= 0 || column >= getColumnCount() || m_disks.isEmpty())
    {
      return false;
    }
    final boolean reverse = column == m_sortColumn;
    m_sortColumn = reverse ? -1 : column;
    ArrayList<Integer> order = new ArrayList<Integer>();
    for (int i = 0; i < m_disks.size(); i++)
    {
      order.add(i);
    }
    Collections.sort(order, new Comparator<Integer>()
    {
      public int compare(Integer a, Integer b)
      {
        int c;
        if (column == 3)
        {
          c = Integer.compare(m_disks.get(a).getSize(), m_disks.get(b).getSize());
        }
        else
        {
          c = String.valueOf(getValueAt(a, column)).compareToIgnoreCase(String.valueOf(getValueAt(b, column)));
        }
        return reverse ? -c : c;
      }
    });
    ArrayList<UsmcaDiskModel> disks = new ArrayList<UsmcaDiskModel>();
    ArrayList<Boolean> selected = new ArrayList<Boolean>();
    for (int i : order)
    {
      disks.add(m_disks.get(i));
      selected.add(m_selected.get(i));
    }
    m_disks = disks;
    m_selected = selected;
    return true;
  }

  /** Announces rows added. */
  public void addRows(int start, int count)
  {
    if (count > 0)
    {
      fireTableRowsInserted(start, start + count - 1);
    }
  }

  /** Announces rows removed. */
  public void removeRows(int start, int count)
  {
    fireTableDataChanged();
  }

  /** Announces that every row changed. */
  public void invalidateRows()
  {
    fireTableDataChanged();
  }

  /** Announces that a row (or the select-all box, item 0 of the header) changed. */
  public void invalidateItem(int row)
  {
    if (row < getRowCount())
    {
      fireTableRowsUpdated(row, row);
    }
  }

  private static boolean isBlank(String s)
  {
    return s == null || s.trim().isEmpty();
  }
}
