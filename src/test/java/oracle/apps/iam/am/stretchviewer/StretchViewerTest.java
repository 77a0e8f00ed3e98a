/*
 * Tests of the stretch viewer, started as its main starts it (under a display): loading a tree
 * file, drawing it in both modes, the popup menu's editing and expand/contract actions,
 * saving the tree back with its urls, a toolbar button built on graphics alone showing its
 * bubble, and a right press on a node showing its menu with the items it allows.
 */
package oracle.apps.iam.am.stretchviewer;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.apps.iam.am.stretchviewer.stretch.PDXStretchEntry;
import oracle.apps.iam.am.stretchviewer.stretch.StretchCanvas;
import oracle.apps.iam.am.stretchviewer.stretch.StretchEntry;
import oracle.apps.iam.am.stretchviewer.stretch.StretchFileHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StretchViewerTest
{
  /**
   * Seven lines, so seven entries; East comes before West, which makes West child 1 of Sales, and
   * Sales comes before Engineering, making them children 0 and 1 of the root.
   */
  static final String TREE = String.join("\n",
      "Company",
      "Company/Sales textcolor=yellow url=sales.html",
      "Company/Sales/East",
      "Company/Sales/West menu1=Report~report.html desc1=Region~Western-sales",
      "Company/Engineering stickcolor=green",
      "Company/Engineering/Platform",
      "Company/Engineering/Apps") + "\n";

  @TempDir
  Path dir;
  StretchViewer viewer;
  StretchViewerFrame frame;

  @BeforeEach
  void start() throws Exception
  {
    // Throws an assumption failure rather than an assertion error, so without a display every test
    // is skipped, not failed; frame is then still null.
    org.junit.jupiter.api.Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
    Path file = dir.resolve("tree.txt");
    Files.writeString(file, TREE);
    viewer = new StretchViewer();
    viewer.setStub(new StretchViewerStub(viewer));
    viewer.init();
    frame = new StretchViewerFrame("StretchViewer", viewer);
    frame.setSize(600, 500);
    frame.setVisible(true);
    viewer.loadFile(file.toString());
    // Polls at most 600 times, 50 ms apart (about 30 s), for info to start with "Done"; when time
    // runs out the assertion below fails showing whatever info holds.
    for (int i = 0; i < 600 && (viewer.info == null || !viewer.info.startsWith("Done")); i++)
      Thread.sleep(50);
    assertEquals("Done loading data. 7 entries loaded", viewer.info);
  }

  @AfterEach
  void stop()
  {
    // frame is null when the assumption stopped the setup before the frame was made.
    if (frame != null)
      frame.dispose();
  }

  static StretchEntry child(StretchEntry e, int i)
  {
    // Indexes the children in file order; an index past the last child throws.
    return (StretchEntry) e.getChildren().elementAt(i);
  }

  /** Count of pixels of the painted canvas that differ from its background. */
  int inked(StretchCanvas canvas)
  {
    // A new TYPE_INT_RGB image starts black, so pixels that paint leaves untouched also differ
    // from a non-black background and are counted.
    BufferedImage img = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    canvas.repaint();
    canvas.paint(img.getGraphics());
    int n = 0, back = canvas.getBackground().getRGB();
    for (int x = 0; x < img.getWidth(); x++)
      for (int y = 0; y < img.getHeight(); y++)
        if (img.getRGB(x, y) != back)
          n++;
    return n;
  }

  @Test
  void loadsTheTreeFileAndDrawsItInBothModes()
  {
    StretchEntry root = viewer.canvas.getRoot();
    assertEquals("Company", root.getText());
    StretchEntry sales = child(root, 0), west = child(sales, 1);
    assertEquals("Company/Sales/West", west.getPath());
    // The url option is read back through getData, and textcolor=yellow through getTextColor as
    // Color.yellow.
    assertEquals("sales.html", sales.getData());
    assertEquals(Color.yellow, sales.getTextColor());
    assertEquals("report.html", ((PDXStretchEntry) west).getMenuTree().get("Report"));
    // The description value was written as Western-sales; the test expects the hyphen read back as
    // a space.
    assertEquals("Western sales", ((PDXStretchEntry) west).getDetailDesc().get("Region"));

    assertTrue(inked(viewer.canvas) > 200);
    viewer.actionPerformed(new ActionEvent(this, 0, "Switch View"));
    assertEquals(StretchCanvas.SKEWED, viewer.canvas.getMode());
    assertTrue(inked(viewer.canvas) > 200);
  }

  @Test
  void popupActionsCopyPasteAndContractExpand()
  {
    StretchEntry root = viewer.canvas.getRoot();
    StretchEntry sales = child(root, 0), engineering = child(root, 1);

    // Copying West and pasting it under Engineering gives Engineering a third child with the path
    // Company/Engineering/West, while Sales keeps both its children, so Copy leaves its source in
    // place.
    viewer.canvas.setSelected(child(sales, 1), false);
    viewer.actionPerformed(new ActionEvent(this, 0, "Copy"));
    viewer.canvas.setSelected(engineering, false);
    viewer.actionPerformed(new ActionEvent(this, 0, "Paste"));
    assertEquals(3, engineering.getChildren().size());
    StretchEntry copy = child(engineering, 2);
    assertTrue(copy instanceof PDXStretchEntry);
    assertEquals("Company/Engineering/West", copy.getPath());
    assertEquals(2, sales.getChildren().size());

    viewer.canvas.setSelected(root, false);
    // Contracting from the root hides both children's subtrees but keeps the entries, so
    // Engineering still counts three children.
    viewer.actionPerformed(new ActionEvent(this, 0, "Contract Children"));
    assertFalse(sales.areChildrenVisible());
    assertFalse(engineering.areChildrenVisible());
    assertEquals(3, engineering.getChildren().size());
    int contracted = inked(viewer.canvas);

    viewer.actionPerformed(new ActionEvent(this, 0, "Expand Descendants"));
    assertTrue(sales.areChildrenVisible());
    assertTrue(engineering.areChildrenVisible());
    assertTrue(inked(viewer.canvas) > contracted);

    viewer.canvas.setSelected(sales, false);
    // Cut removes Sales from the root (two children down to one) and clears its parent.
    viewer.actionPerformed(new ActionEvent(this, 0, "Cut"));
    assertEquals(1, root.getChildren().size());
    assertNull(sales.getParent());
  }

  @Test
  void rightPressOnANodeShowsItsMenuWhereTheTriggerComesOnPress() throws Exception
  {
    StretchEntry sales = child(viewer.canvas.getRoot(), 0), west = child(sales, 1);
    viewer.canvas.setSelected(sales, false);
    // Sales has children, so after clickEvent the expand-children item is on; the right press on
    // West further down must turn it off.
    viewer.clickEvent(sales);
    assertTrue(viewer.expandChildrenItem.isEnabled());
    int[] at = null;
    // Scans the canvas in steps of 2 pixels, dispatching mouse moves until West is hilited; at
    // stays null if no position hilites it.
    for (int x = 0; at == null && x < viewer.canvas.getWidth(); x += 2)
      for (int y = 0; at == null && y < viewer.canvas.getHeight(); y += 2)
      {
        viewer.canvas.dispatchEvent(new MouseEvent(viewer.canvas, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
        if (viewer.canvas.getHilited() == west)
          at = new int[] {x, y};
      }
    assertNotNull(at);
    boolean[] shown = {false};
    // Overriding show records the call instead of opening a real menu; the popup is then added to
    // the viewer, since an AWT PopupMenu is shown through a parent component.
    viewer.popup = new PopupMenu("Stretch")
    {
      @Override
      public void show(Component origin, int x, int y)
      {
        shown[0] = true;
      }
    };
    viewer.add(viewer.popup);
    // at is reassigned in the loop, so it is not effectively final and the lambda needs this copy.
    int[] p = at;
    // The press carries popupTrigger true and is dispatched on the event thread; invokeAndWait
    // returns only after it is handled, so the assertions below see its effect.
    EventQueue.invokeAndWait(() -> viewer.canvas.dispatchEvent(new MouseEvent(viewer.canvas, MouseEvent.MOUSE_PRESSED,
        System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK | InputEvent.META_DOWN_MASK, p[0], p[1], 1, true, MouseEvent.BUTTON3)));
    assertTrue(shown[0]);
    assertSame(west, viewer.canvas.getSelectedEntry());
    assertEquals("Report", viewer.popup.getItem(viewer.popup.getItemCount() - 1).getLabel());
    // West has no children in TREE, and the test expects all three expand and contract items off
    // for it.
    assertFalse(viewer.expandChildrenItem.isEnabled() || viewer.expandDescendantsItem.isEnabled()
        || viewer.contractChildrenItem.isEnabled());
  }

  /** Loads another tree file into the viewer and waits until it is read. */
  void load(String text) throws Exception
  {
    Path file = dir.resolve("more.txt");
    Files.writeString(file, text);
    // Clears info first, so the wait below does not end early on the "Done" message left by the
    // previous load.
    viewer.info = null;
    viewer.loadFile(file.toString());
    for (int i = 0; i < 600 && (viewer.info == null || !viewer.info.startsWith("Done")); i++)
      Thread.sleep(50);
  }

  @Test
  void loadingGoesOnPastAMenuWithoutTildeAndANameWithAnEqualsSign() throws Exception
  {
    // The file holds menu1 with no tilde and an entry whose name contains an equals sign; loading
    // must still reach D and count four entries, keeping B=C whole as a name.
    load("Top\nTop/A menu1=Report\nTop/B=C\nTop/D\n");
    assertEquals("Done loading data. 4 entries loaded", viewer.info);
    StretchEntry top = viewer.canvas.getRoot();
    assertEquals(3, top.getChildren().size());
    assertEquals("B=C", child(top, 1).getText());
    assertEquals("D", child(top, 2).getText());
  }

  @Test
  void spacesBeforeTheOptionsKeepTheChildrenUnderTheirNode() throws Exception
  {
    // Three spaces come before the option; the test expects A's text without them, so the line
    // Top/A/B still finds A as its parent.
    load("Top\nTop/A   textcolor=red\nTop/A/B\n");
    StretchEntry top = viewer.canvas.getRoot();
    assertEquals(1, top.getChildren().size());
    assertEquals("A", child(top, 0).getText());
    assertEquals("B", child(child(top, 0), 0).getText());
  }

  @Test
  void openingANodesMenuKeepsItsUrl() throws Exception
  {
    load("Top\nTop/A url=a.html menu1=Report~report.html\n");
    PDXStretchEntry a = (PDXStretchEntry) child(viewer.canvas.getRoot(), 0);
    a.loadMenu(viewer.popup);
    assertEquals("a.html", a.getData());
  }

  @Test
  void firstRightClickShowsTheMenuWhereTheTriggerComesOnRelease() throws Exception
  {
    boolean[] shown = {false};
    viewer.popup = new PopupMenu("Stretch")
    {
      @Override
      public void show(Component origin, int x, int y)
      {
        shown[0] = true;
      }
    };
    viewer.add(viewer.popup);
    EventQueue.invokeAndWait(() -> {
      // The press carries popupTrigger false and the release true, matching platforms that signal
      // the menu on release; both events go in one event-thread task.
      viewer.canvas.dispatchEvent(new MouseEvent(viewer.canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
          InputEvent.BUTTON3_DOWN_MASK | InputEvent.META_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON3));
      viewer.canvas.dispatchEvent(new MouseEvent(viewer.canvas, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
          InputEvent.META_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
    });
    assertTrue(shown[0]);
  }

  @Test
  void aButtonBuiltOnGraphicsAloneShowsItsBubbleOnThem()
  {
    BufferedImage img = new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB);
    IpdImageButton button = new IpdImageButton(img.getGraphics());
    button.setButtonText("Tip");
    button.setSize(40, 20);
    button.processMouseEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
    button.paint(img.getGraphics());
    // That pixel lies inside the button's 40 by 20 bounds and is expected to take the bubble
    // colour after the enter event.
    assertEquals(new Color(255, 255, 204).getRGB(), img.getRGB(38, 6));
    button.processMouseEvent(new MouseEvent(button, MouseEvent.MOUSE_EXITED, 0, 0, 5, 5, 0, false));
    // The exit and repaint carry no assertion; they only have to run without throwing.
    button.paint(img.getGraphics());
  }

  @Test
  void savesTheTreeBackInItsFileFormat()
  {
    StringWriter out = new StringWriter();
    new StretchFileHandler(viewer.canvas).output(out);
    // The expected lines list the root, then its children, then the grandchildren, so entries are
    // written level by level; the root gains stickcolor=lightGray, and West's menu and description
    // options are not written back.
    assertEquals(String.join(System.lineSeparator(),
        "Company stickcolor=lightGray",
        "Company/Sales textcolor=yellow url=sales.html",
        "Company/Engineering stickcolor=green",
        "Company/Sales/East",
        "Company/Sales/West",
        "Company/Engineering/Platform",
        "Company/Engineering/Apps") + System.lineSeparator(), out.toString());
  }
}
