/*
 * Tests of the text-search wizard add-in, run as the host runs it (under a display): the add-in
 * puts its item in the Tools menu, the item opens the wizard for the active project, the user steps
 * through the eight pages against a database of the driver stand-in, and Finish writes the index
 * scripts and the search page with its services package.
 */
package oracle.text.wizards.textsearch;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Ide;
import oracle.javatools.Environment;
import oracle.jdeveloper.model.JProject;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One end-to-end test loads the add-in, clicks its Tools item on a separate thread and steps the
 * wizard from this thread. It then reads the generated files under the project folder.
 */
class TextWizardTest
{
  @TempDir
  Path dir;

  /**
   * Runs the call on the Swing event thread and waits for it to finish. The one-element arrays
   * carry the result and any caught Exception out of the lambda, and the exception is rethrown on
   * the calling thread so that a failing wizard step fails the test.
   */
  static <T> T onEdt(Callable<T> call) throws Exception
  {
    Object[] out = new Object[1];
    Exception[] err = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try { out[0] = call.call(); } catch (Exception e) { err[0] = e; }
    });
    if (err[0] != null) throw err[0];
    @SuppressWarnings("unchecked") T t = (T) out[0];
    return t;
  }

  /**
   * Searches the component tree depth-first in child order, so index 0 is the first match found. A
   * matching container is both added and searched, so nested matches follow their parent in the
   * list.
   */
  static <T extends Component> List<T> find(Container root, Class<T> type)
  {
    List<T> found = new ArrayList<T>();
    for (Component c : root.getComponents())
    {
      if (type.isInstance(c)) found.add(type.cast(c));
      if (c instanceof Container) found.addAll(find((Container) c, type));
    }
    return found;
  }

  @Test
  void toolsMenuRunsTheWizardAndFinishWritesThePspApplication() throws Exception
  {
    // On a headless machine the test is skipped, not failed.
    Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
    String url = "jdbc:oracle:thin:@localhost:1521:textwiz";
    // Creates the docs table with a date column and a timestamp(3) column, so the display-column
    // page must list those types in the name(TYPE) form checked later.
    try (Connection c = DriverManager.getConnection(url, "scott", "tiger"); Statement s = c.createStatement())
    {
      s.execute("create table docs (id number primary key, title varchar2(100), body clob, added date, stamped timestamp(3))");
    }
    // The demo entry holds the url, user, password and driver class. The system property below
    // points the connection lookup at this store.
    Properties cm = new Properties();
    cm.setProperty("demo.url", url);
    cm.setProperty("demo.user", "scott");
    cm.setProperty("demo.password", "tiger");
    cm.setProperty("demo.JdbcDriver", "oracle.jdbc.driver.OracleDriver");
    File store = dir.resolve("connections.properties").toFile();
    try (FileOutputStream out = new FileOutputStream(store)) { cm.store(out, null); }
    System.setProperty("oracle.jdeveloper.cm.connections", store.getPath());
    // mkdirs must create the folder. The project is rooted at proj/src, yet the generated files
    // are expected in proj, one level up.
    File src = dir.resolve("proj/src").toFile();
    assertTrue(src.mkdirs());
    Ide.setActiveProject(new JProject("proj", src));

    // the host loads the add-in; it adds "Invoke Text Wizard..." to Tools
    onEdt(() -> { new WizardAddinTextSearch().initialize(); return null; });
    JMenu tools = Environment.getJMenu("Tools");
    // The add-in's item is taken as the last entry in Tools, so the check relies on nothing being
    // added after it.
    JMenuItem item = tools.getItem(tools.getItemCount() - 1);
    assertEquals("Invoke Text Wizard...", item.getText());
    // The click runs on its own thread so that this thread stays free to poll for the dialog and
    // drive it. The thread is joined only after the dialog is disposed.
    Thread user = new Thread(item::doClick);
    user.start();

    WizardDialog dialog = null;
    // Polls every 100 ms for up to 300 tries, about 30 seconds. It looks for a showing wizard
    // dialog whose wizard is a RealWizard and ignores other dialogs.
    for (int i = 0; i < 300 && dialog == null; i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof WizardDialog && w.isShowing() && ((WizardDialog) w).getWizard() instanceof RealWizard)
          dialog = (WizardDialog) w;
    }
    assertNotNull(dialog, "wizard dialog shown");
    Wizard wizard = dialog.getWizard();
    assertEquals(8, wizard.getPageCount());
    // The first next is taken only when the wizard starts on the welcome page at index 0. After
    // that, every next must return true to show that the page advanced.
    if (wizard.getSelectedPage().getIndex() == 0)
      assertTrue(onEdt(wizard::next));                       // welcome -> application name
    assertTrue(onEdt(wizard::next));                         // name + folder -> connection
    assertTrue(onEdt(wizard::next));                         // connection -> table and column
    Container p3 = (Container) wizard.getSelectedPage().getInteractiveArea();
    List<JComboBox> combos = find(p3, JComboBox.class);
    // The first combo box must already hold DOCS, the one table this test creates. The second
    // combo box then picks the indexed column in name(TYPE) form.
    assertEquals("DOCS", combos.get(0).getSelectedItem());
    onEdt(() -> { combos.get(1).setSelectedItem("BODY(CLOB)"); return null; });
    assertTrue(onEdt(wizard::next));                         // -> display columns
    // With no column moved to the chosen side, the display-column page refuses to advance. One
    // moved column is enough to enable it.
    assertFalse(wizard.getSelectedPage().canAdvance(), "no display column chosen yet");
    Container p4 = (Container) wizard.getSelectedPage().getInteractiveArea();
    Shuttle shuttle = find(p4, Shuttle.class).get(0);
    JList from = find(shuttle, JList.class).get(0);
    List<Object> listed = new ArrayList<Object>();
    // Collects every entry of the shuttle's first list, which holds the available columns, to
    // check that the date and timestamp(3) columns appear with their types.
    for (int i = 0; i < from.getModel().getSize(); i++) listed.add(from.getModel().getElementAt(i));
    assertTrue(listed.contains("ADDED(DATE)") && listed.contains("STAMPED(TIMESTAMP(3))"), listed.toString());
    // Selects TITLE in the available list and moves it right, which is why the generated PSP query
    // selects TITLE.
    onEdt(() -> { from.setSelectedValue("TITLE(VARCHAR2)", false); shuttle.moveRight(false); return null; });
    assertTrue(wizard.getSelectedPage().canAdvance());
    assertTrue(onEdt(wizard::next));                         // -> services
    assertTrue(onEdt(wizard::next));                         // -> format and type
    Container p6 = (Container) wizard.getSelectedPage().getInteractiveArea();
    // The second combo box on the format and type page sets the page type to psp, so a .psp page
    // and its services package are expected.
    onEdt(() -> { find(p6, JComboBox.class).get(1).setSelectedItem("psp"); return null; });
    assertTrue(onEdt(wizard::next));                         // -> summary
    // finish must return true. The dialog is then disposed on the event thread, and the click
    // thread gets up to five seconds to end.
    assertTrue(onEdt(wizard::finish));
    onEdt(() -> { SwingUtilities.getWindowAncestor(wizard).dispose(); return null; });
    user.join(5000);

    // The files are named mysearch, because the name page was passed without edits.
    Path out = dir.resolve("proj");
    String index = Files.readString(out.resolve("mysearch_createIndex.sql"));
    assertTrue(index.contains("create index DOCS_idx on DOCS(BODY)"), index);
    assertTrue(index.contains("SECTION GROUP CTXSYS.HTML_SECTION_GROUP"), index);
    assertTrue(Files.readString(out.resolve("mysearch_synchronizeIndex.sql")).contains("ctx_ddl.sync_index('DOCS_idx'"));
    String psp = Files.readString(out.resolve("mysearch.psp"));
    // The PSP query selects the chosen display column TITLE together with the score, under a
    // FIRST_ROWS hint.
    assertTrue(psp.contains("select /*+ FIRST_ROWS */ rowid, \"TITLE\",  score(1) scr"), psp);
    assertTrue(psp.contains("mysearchServices.showHTMLDoc?p_id="), psp);
    String services = Files.readString(out.resolve("mysearchServices.sql"));
    assertTrue(services.contains("create or replace package mysearchServices as"), services);
    assertTrue(services.contains("procedure showHTMLDoc (p_id in varchar2, p_query in varchar2) is"), services);
    // The services package carries the HTML document procedure but no gist procedure, because gist
    // was never chosen on the services page.
    assertFalse(services.contains("procedure get_gist"), "gist not chosen");
  }
}
