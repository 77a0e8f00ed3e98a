/*
 * Table model of the keyboard dockable: one row per current key binding (context, command,
 * scope, keys), rebuilt whenever the key binding options change, sortable by any column.
 */
package oracle.ide.keyboard;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import oracle.ide.Ide;

/**
 * The bindings shown by KeyboardDockable.
 */
final class MyModel extends AbstractTableModel implements ChangeListener {
  private static final String[] COLUMNS = { "Context", "Command", "Scope", "Keys" };
  private final List<Dumpable> _rows = new ArrayList<Dumpable>();
  private int _sortColumn = 0;

  MyModel() {
    reload();
  }

  /** Reads the current bindings of every context. */
  void reload() {
    _rows.clear();
    KeyStrokeOptions kso = Ide.getSettings().getKeyStrokeOptions();
    KeyStrokeContextRegistry kscr = Ide.getKeyStrokeContextRegistry();
    for (Iterator it = kscr.getAllContexts(); it.hasNext(); ) {
      KeyStrokeContext ksc = (KeyStrokeContext) it.next();
      for (int i = 0; i < 2; i++) {
        boolean global = i == 0;
        KeyStrokeMap map = global ? kso.getGlobalKeyMap() : kso.getLocalKeyMap(ksc);
        if (ksc.getAllActions(global) == null) {
          continue;
        }
        for (Object k : map.keySet()) {
          Integer cmd = map.getBindingFor((KeyStrokes) k);
          String name = cmd == null ? null : Ide.findCmdName(cmd);
          if (name != null && containsCommand(ksc.getAllActions(global), cmd)) {
            _rows.add(new Dumpable(ksc.getName(), name, global, (KeyStrokes) k));
          }
        }
      }
    }
    sortRows();
    fireTableDataChanged();
  }

  private static boolean containsCommand(java.util.Set actions, Integer cmd) {
    for (Object a : actions) {
      if (a instanceof oracle.ide.controller.IdeAction &&
          ((oracle.ide.controller.IdeAction) a).getCommandId() == cmd.intValue()) {
        return true;
      }
    }
    return false;
  }

  /** Sorts the rows by the column's text, ties kept in dump order. */
  void sort(final int column) {
    _sortColumn = column;
    sortRows();
    fireTableDataChanged();
  }

  private void sortRows() {
    _rows.sort(Comparator.<Dumpable>naturalOrder());
    final int column = _sortColumn;
    _rows.sort(Comparator.comparing((Dumpable d) -> String.valueOf(cell(d, column))));
  }

  public void stateChanged(ChangeEvent e) {
    reload();
  }

  public int getRowCount() {
    return _rows.size();
  }

  public int getColumnCount() {
    return COLUMNS.length;
  }

  @Override
  public String getColumnName(int column) {
    return COLUMNS[column];
  }

  public Object getValueAt(int row, int column) {
    return cell(_rows.get(row), column);
  }

  private static Object cell(Dumpable d, int column) {
    switch (column) {
      case 0: return d._sContext;
      case 1: return d._sActionName;
      case 2: return d._bGlobal ? "global" : "local";
      default: return d._kss;
    }
  }
}
