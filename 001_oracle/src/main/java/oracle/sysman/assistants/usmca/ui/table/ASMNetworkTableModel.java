/*
 * The rows of the Flex ASM conversion dialog: this machine's IPv4 network interfaces (loopback
 * left out), each with a tick box, the interface name, its subnet (network address) and whether
 * the interface is up. Cells are read as getData(column, row).
 */
package oracle.sysman.assistants.usmca.ui.table;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.util.hasi.HAListenerUtils;

/** Network rows. */
public class ASMNetworkTableModel extends AbstractTableModel
{
  private static final String[] COLUMN_KEYS =
    { "", "FLEX_ASM_INTERFACE_NAME", "FLEX_ASM_INTERFACE_SUBNET", "FLEX_ASM_INTERFACE_TYPE" };

  private final List<Object[]> m_rows = new ArrayList<Object[]>();

  /** The rows for the model's cluster (the second argument is not used). */
  public ASMNetworkTableModel(UsmcaModel model, Object unused)
  {
  }

  /** Reads the interfaces; a failure leaves no rows. */
  public void loadData()
  {
    m_rows.clear();
    try
    {
      for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
      {
        if (ni.isLoopback())
        {
          continue;
        }
        for (InterfaceAddress ia : ni.getInterfaceAddresses())
        {
          if (ia.getAddress().getAddress().length == 4)
          {
            String inUse = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
              ni.isUp() ? "FLEX_ASM_INTERFACE_INUSE_YES" : "FLEX_ASM_INTERFACE_INUSE_NO");
            m_rows.add(new Object[] { Boolean.FALSE, ni.getName(),
              HAListenerUtils.networkOf(ia.getAddress(), ia.getNetworkPrefixLength()), inUse });
          }
        }
      }
    }
    catch (SocketException e)
    {
      m_rows.clear();
    }
  }

  /** The cell of a column and row. */
  public Object getData(int column, int row)
  {
    return m_rows.get(row)[column];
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
    return column == 0;
  }

  public Object getValueAt(int row, int column)
  {
    return getData(column, row);
  }

  public void setValueAt(Object value, int row, int column)
  {
    m_rows.get(row)[column] = value;
    fireTableCellUpdated(row, column);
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
}
