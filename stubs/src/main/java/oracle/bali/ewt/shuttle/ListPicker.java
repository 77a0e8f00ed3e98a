/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.shuttle.ListPicker: one side of a
 * shuttle, a list whose items can be taken out and put in (kept sorted when asked).
 */
package oracle.bali.ewt.shuttle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

/** A list side of a shuttle. */
public class ListPicker {
  final JList list;
  private boolean sorted;

  public ListPicker(JList list) {
    this.list = list;
  }

  public JList getList() {
    return list;
  }

  public void setItemsSorted(boolean sorted) {
    this.sorted = sorted;
  }

  private JScrollPane pane;

  JScrollPane getComponent() {
    if (pane == null)
      pane = new JScrollPane(list);
    return pane;
  }

  List<Object> items() {
    ListModel model = list.getModel();
    List<Object> items = new ArrayList<Object>();
    for (int i = 0; i < model.getSize(); i++)
      items.add(model.getElementAt(i));
    return items;
  }

  /** Replaces the items, in the list's own model where it is a changeable one. */
  void setItems(List<Object> items) {
    if (sorted)
      Collections.sort(items, (a, b) -> String.valueOf(a).compareTo(String.valueOf(b)));
    if (list.getModel() instanceof DefaultListModel) {
      DefaultListModel model = (DefaultListModel) list.getModel();
      model.clear();
      for (Object o : items)
        model.addElement(o);
    } else {
      list.setListData(items.toArray());
    }
  }

  /** Takes out the selected items (all items with <code>all</code>) and returns them. */
  Object[] take(boolean all) {
    List<Object> items = items();
    List<Object> taken = new ArrayList<Object>();
    int[] sel = list.getSelectedIndices();
    if (all)
      taken.addAll(items);
    else
      for (int i : sel)
        taken.add(items.get(i));
    items.removeAll(taken);
    setItems(items);
    return taken.toArray();
  }

  void put(Object[] added) {
    List<Object> items = items();
    Collections.addAll(items, added);
    setItems(items);
  }
}
