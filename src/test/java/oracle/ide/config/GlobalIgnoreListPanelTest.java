/*
 * Tests the global ignore list settings page: entries load on entry and are written back on exit;
 * Add skips an entry already present, Restore Defaults replaces the list, and space flips the
 * flag of the selected row.
 */
package oracle.ide.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.util.Pair;

import org.junit.jupiter.api.Test;

class GlobalIgnoreListPanelTest {
  private static <T extends Component> List<T> find(Container c, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)) {
        found.add(type.cast(child));
      }
      if (child instanceof Container) {
        found.addAll(find((Container) child, type));
      }
    }
    return found;
  }

  private static JButton button(Container c, String text) {
    for (JButton b : find(c, JButton.class)) {
      if (text.equals(b.getText())) {
        return b;
      }
    }
    throw new AssertionError(text);
  }

  private static List<String> patterns(GlobalIgnoreList list) {
    List<String> out = new ArrayList<String>();
    for (Object o : list.getList()) {
      out.add(((Pair<String, Boolean>) o).getFirst());
    }
    return out;
  }

  @Test
  void editsReachTheListOnlyOnExit() {
    GlobalIgnoreList list = new GlobalIgnoreList();
    list.setList(new ArrayList<Object>(Arrays.asList(new Pair<String, Boolean>("target", Boolean.TRUE))));
    TraversableContext tc = new TraversableContext();
    tc.put("global-ignore-list", list);

    GlobalIgnoreListPanel panel = new GlobalIgnoreListPanel();
    panel.onEntry(tc);
    JTextField field = find(panel, JTextField.class).get(0);
    field.setText("build");
    button(panel, "Add").doClick();
    field.setText("target");
    button(panel, "Add").doClick();
    assertEquals("target", field.getText());
    assertEquals(Arrays.asList("target"), patterns(list));

    panel.onExit(tc);
    assertEquals(Arrays.asList("target", "build"), patterns(list));

    button(panel, "Restore Defaults").doClick();
    panel.onExit(tc);
    assertEquals(patterns(new GlobalIgnoreList()), patterns(list));
  }

  @Test
  void spaceFlipsTheSelectedRow() {
    GlobalIgnoreList list = new GlobalIgnoreList();
    list.setList(new ArrayList<Object>(Arrays.asList(new Pair<String, Boolean>("target", Boolean.TRUE))));
    TraversableContext tc = new TraversableContext();
    tc.put("global-ignore-list", list);

    GlobalIgnoreListPanel panel = new GlobalIgnoreListPanel();
    panel.onEntry(tc);
    JTable table = find(panel, JTable.class).get(0);
    table.setRowSelectionInterval(0, 0);
    ((KeyListener) table).keyTyped(new KeyEvent(table, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ' '));
    panel.onExit(tc);
    assertFalse(((Pair<String, Boolean>) list.getList().get(0)).getSecond());
  }
}
