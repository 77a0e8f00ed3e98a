/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.shuttle.ReorderableListPicker: a
 * shuttle side whose selected item can be moved up or down.
 */
package oracle.bali.ewt.shuttle;

import java.util.List;

import javax.swing.JList;

/** A list side whose order the user sets. */
public class ReorderableListPicker extends ListPicker {
  public ReorderableListPicker(JList list) {
    super(list);
  }

  /** Moves the selected item by <code>delta</code> places; false when it cannot move. */
  boolean move(int delta) {
    int i = list.getSelectedIndex();
    List<Object> items = items();
    if (i < 0 || i + delta < 0 || i + delta >= items.size())
      return false;
    items.add(i + delta, items.remove(i));
    setItems(items);
    list.setSelectedIndex(i + delta);
    return true;
  }
}
