/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.shuttle.Shuttle: two lists with
 * buttons between them that move the selected items (or all of them) from one list to the other,
 * and, for a reorderable right list, buttons that move its selected item up or down. Each change
 * is told to the shuttle's listeners.
 */
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

/** A two-list chooser. */
public class Shuttle extends JPanel {
  private ListPicker fromPicker;
  private ListPicker toPicker;
  private final JPanel fromSide = new JPanel(new BorderLayout());
  private final JPanel toSide = new JPanel(new BorderLayout());
  private final JButton[] buttons = {
    new JButton(">"), new JButton("<"), new JButton(">>"), new JButton("<<"),
    new JButton("Up"), new JButton("Down")
  };
  private final List<ShuttleListener> listeners = new ArrayList<ShuttleListener>();
  private final JPanel middle = new JPanel(new GridLayout(0, 1, 2, 2));
  private boolean reversed;

  public Shuttle() {
    setLayout(new GridLayout(1, 3, 5, 5));
    for (JButton b : buttons)
      middle.add(b);
    buttons[0].addActionListener(e -> moveRight(false));
    buttons[1].addActionListener(e -> moveLeft(false));
    buttons[2].addActionListener(e -> moveRight(true));
    buttons[3].addActionListener(e -> moveLeft(true));
    buttons[4].addActionListener(e -> reorder(-1));
    buttons[5].addActionListener(e -> reorder(1));
    layoutSides();
  }

  private void layoutSides() {
    removeAll();
    add(reversed ? toSide : fromSide);
    add(middle);
    add(reversed ? fromSide : toSide);
    revalidate();
  }

  /** Puts the chosen list on the left. */
  public void setLayoutReversed(boolean reversed) {
    this.reversed = reversed;
    layoutSides();
  }

  public void setFromPicker(ListPicker picker) {
    if (fromPicker != null)
      fromSide.remove(fromPicker.getComponent());
    fromPicker = picker;
    fromSide.add(picker.getComponent(), BorderLayout.CENTER);
    fromSide.revalidate();
    fromSide.repaint();
  }

  public void setToPicker(ListPicker picker) {
    if (toPicker != null)
      toSide.remove(toPicker.getComponent());
    toPicker = picker;
    toSide.add(picker.getComponent(), BorderLayout.CENTER);
    toSide.revalidate();
    toSide.repaint();
    buttons[4].setVisible(picker instanceof ReorderableListPicker);
    buttons[5].setVisible(picker instanceof ReorderableListPicker);
  }

  /** Places a header: constraint "FromHeader" or "ToHeader". */
  public void add(Component header, Object constraint) {
    if ("FromHeader".equals(constraint))
      fromSide.add(header, BorderLayout.NORTH);
    else if ("ToHeader".equals(constraint))
      toSide.add(header, BorderLayout.NORTH);
    else
      super.add(header, constraint);
  }

  /** Mnemonics of the move, remove, move-all, remove-all, up and down buttons, in that order. */
  public void setButtonMnemonics(int[] mnemonics) {
    for (int i = 0; i < mnemonics.length && i < buttons.length; i++)
      buttons[i].setMnemonic(mnemonics[i]);
  }

  public void addShuttleListener(ShuttleListener listener) {
    listeners.add(listener);
  }

  /** Moves the selected items (or all) to the right list. */
  public void moveRight(boolean all) {
    Object[] items = fromPicker.take(all);
    if (items.length == 0)
      return;
    toPicker.put(items);
    for (ShuttleListener l : new ArrayList<ShuttleListener>(listeners))
      l.shuttleItemsMoved(new ShuttleEvent(this, items));
  }

  /** Moves the selected items (or all) back to the left list. */
  public void moveLeft(boolean all) {
    Object[] items = toPicker.take(all);
    if (items.length == 0)
      return;
    fromPicker.put(items);
    for (ShuttleListener l : new ArrayList<ShuttleListener>(listeners))
      l.shuttleItemsRemoved(new ShuttleEvent(this, items));
  }

  /** Moves the right list's selected item up (-1) or down (1). */
  public void reorder(int delta) {
    if (!(toPicker instanceof ReorderableListPicker) || !((ReorderableListPicker) toPicker).move(delta))
      return;
    for (ShuttleListener l : new ArrayList<ShuttleListener>(listeners))
      l.shuttleItemsReordered(new ShuttleEvent(this, toPicker.getList().getSelectedValues()));
  }
}
