/*
 * Tests the keyboard dockable: once installed it is docked and visible under the View menu, and
 * its table lists the bindings of the preset in use, read from an accelerator file. A typed
 * letter's text reads back as the same key stroke.
 */
package oracle.ide.keyboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import oracle.ide.Ide;
import oracle.ide.controller.MenuManager;
import oracle.ide.docking.DockStation;
import oracle.ide.layout.Layouts;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyboardDockableTest {
  @Test
  void dockableListsTheCurrentBindings(@TempDir Path dir) throws Exception {
    Path file = dir.resolve("accelerators.xml");
    Files.writeString(file,
      "<document><preset name='Default'><context name='Editor'>" +
      "<map action='Copy' scope='global'><accel>ctrl C</accel></map>" +
      "<map action='Indent' scope='local'><accel>TAB</accel></map>" +
      "</context></preset></document>");
    KeyStrokeContextRegistry kscr = Ide.getKeyStrokeContextRegistry();
    kscr.addAcceleratorDefinitionFile(file.toUri().toURL());
    kscr.loadAcceleratorDefinitionFiles();
    Ide.getSettings().getKeyStrokeOptions().applyPreset(kscr, "Default");
    if (Layouts.getLayouts() == null) {
      Layouts.setLayouts(new Layouts());
    }

    KeyboardDockable.initialize();
    DockStation ds = DockStation.getDockStation();
    ds.getDockableFactory("KF").install();
    KeyboardDockable dockable = (KeyboardDockable) ds.getDockableFactory("KF").getDockable(null);
    assertTrue(ds.isDockableVisible(dockable));
    assertEquals("Keyboard", MenuManager.getJMenu("View").getItem(0).getText());

    JTable table = (JTable) ((JScrollPane) ((JTabbedPane) dockable.getGUI()).getComponentAt(0))
      .getViewport().getView();
    assertEquals(2, table.getRowCount());
    assertEquals("Copy", table.getValueAt(0, 1));
    assertEquals("ctrl C", table.getValueAt(0, 3).toString());
    assertEquals("local", table.getValueAt(1, 2));
  }

  @Test
  void typedLetterReadsBackAsWritten() {
    KeyStroke typed = KeyStroke.getKeyStroke('a');
    assertEquals(typed, KeyStroke2String.fromString(KeyStroke2String.toString(typed)));
  }
}
