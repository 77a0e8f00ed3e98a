/*
 * The status-bar control that shows the sub-layouts of the active layout in a combo box and
 * activates the one the user picks.
 */
package oracle.ide.layout;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Layout picker of the status bar.
 */
public class LayoutActivator {
  private final Layouts _layouts;
  private final JComboBox<Layout> _combo = new JComboBox<Layout>();
  private boolean _updating;
  private IdeLayout _lastActive;

  public LayoutActivator(Layouts layouts) {
    _layouts = layouts;
    refresh();
    _combo.addActionListener(e -> {
      Layout picked = (Layout) _combo.getSelectedItem();
      if (!_updating && picked != null && picked != _layouts.getActiveSubLayout()) {
        _layouts.activateLayout(picked);
      }
    });
  }

  /** The IdeLayout whose sub-layouts were listed last. */
  public IdeLayout getLastActive() {
    return _lastActive;
  }

  /** Lists the sub-layouts of the now active layout. */
  public void update() {
    refresh();
  }

  public void show() {
    _combo.setVisible(true);
  }

  public void hide() {
    _combo.setVisible(false);
  }

  /** Lists the active layout's defaults and sub-layouts again. */
  public void refresh() {
    _updating = true;
    try {
      IdeLayout owner = _layouts.getActiveLayout();
      _lastActive = owner;
      DefaultComboBoxModel<Layout> model = new DefaultComboBoxModel<Layout>();
      model.addElement(owner.getDefaults());
      for (Iterator it = owner.getChildren(); it.hasNext(); ) {
        model.addElement((Layout) it.next());
      }
      model.setSelectedItem(owner.getActiveLayout());
      _combo.setModel(model);
    } finally {
      _updating = false;
    }
  }

  public Component getGUI() {
    return _combo;
  }

  public Layout getSelectedLayout() {
    return (Layout) _combo.getSelectedItem();
  }

  public void setSelectedLayout(Layout layout) {
    _updating = true;
    try {
      if (((DefaultComboBoxModel<Layout>) _combo.getModel()).getIndexOf(layout) < 0) {
        ((DefaultComboBoxModel<Layout>) _combo.getModel()).addElement(layout);
      }
      _combo.setSelectedItem(layout);
    } finally {
      _updating = false;
    }
  }
}
