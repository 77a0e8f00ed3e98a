/*
 * Tests the layouts add-in: activating a layout runs the listeners' init and shows the views
 * they open, a new layout is written with the listeners' settings, a sub-layout of an inactive
 * layout only becomes that layout's choice, and saveAll writes dirty layouts only.
 */
package oracle.ide.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.ide.view.View;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LayoutsTest {
  /** Records the calls and keeps one setting, "width", in each layout. */
  static class Recorder implements LayoutListener {
    final List<String> calls = new ArrayList<String>();
    final List<View> shown = new ArrayList<View>();

    public void init(Layout layout) {
      calls.add("init " + layout.getShortLabel());
    }

    public void close(Layout layout) {
      calls.add("close " + layout.getShortLabel());
    }

    public void save(Layout layout) {
      layout.setProperty("width", "300");
    }

    public void addOpenedViews(Layout layout, List openedViews) {
      openedViews.add((View) () -> shown.add(null));
    }

    public View getView(ViewId id) {
      return null;
    }

    public void addView(ViewId id, View view) {
    }
  }

  @AfterEach
  void clearUserDir() {
    // later test classes in this JVM fall back to the default settings folder
    System.clearProperty("ide.user.dir");
  }

  @Test
  void layoutCycleRunsTheListeners(@TempDir Path dir) throws Exception {
    System.setProperty("ide.user.dir", dir.toString());
    Layouts layouts = new Layouts();
    Layouts.setLayouts(layouts);
    assertSame(layouts, Layouts.getLayouts());
    Recorder rec = new Recorder();
    layouts.addLayoutListener("R", rec);

    IdeLayout design = layouts.getDesignLayout();
    layouts.activateLayout(design);
    assertEquals(List.of("init Editing"), rec.calls);
    assertEquals(1, rec.shown.size());
    assertTrue(layouts.isDesignActive());

    Layout child = layouts.newLayout(design);
    File file = URLFileSystem.toFile(child.getURL());
    assertTrue(file.getParentFile().toString().startsWith(dir.toString()));
    assertTrue(Files.readString(file.toPath()).contains("width=300"));
    assertSame(design, child.getOwner());

    IdeLayout other = new IdeLayout(layouts.buildLayoutURL("Other"), "Other", null, 0);
    layouts.add(other);
    Layout otherChild = layouts.newLayout(other);
    layouts.activateLayout(otherChild);
    assertSame(otherChild, other.getActiveLayout());
    assertSame(design, layouts.getActiveLayout());

    layouts.activateLayout(child);
    assertEquals(List.of("init Editing", "close Editing", "init Editing"), rec.calls);
    assertSame(child, layouts.getActiveSubLayout());

    design.setProperty("height", "200");
    assertTrue(design.isDirty());
    layouts.saveAll();
    assertFalse(design.isDirty());
    assertTrue(Files.readString(URLFileSystem.toFile(design.getURL()).toPath()).contains("height=200"));
    assertFalse(URLFileSystem.exists(other.getURL()));
  }
}
