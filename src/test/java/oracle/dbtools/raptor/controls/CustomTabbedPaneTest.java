/*
 * The custom tabbed pane keeps strip, model and cards in step: selecting shows a tab's panel,
 * removing a tab calls its close listeners, and only closeable tabs go with remove-all; the UI
 * helpers strip trailing ellipses and write a grid's rows as XML elements.
 */
package oracle.dbtools.raptor.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import oracle.dbtools.raptor.format.ResultSetFormatterWrapper;
import oracle.ide.controls.customtab.DefaultCustomTabPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomTabbedPaneTest {

    @Test
    void tabsPanelsAndCloseListeners() {
        CustomTabbedPane tabs = new CustomTabbedPane();
        final List<String> closed = new ArrayList<String>();
        JPanel one = new JPanel();
        JPanel two = new JPanel();
        List<ITabCloseListner> listeners = new ArrayList<ITabCloseListner>();
        listeners.add(new ITabCloseListner() {
            public void tabClosed() {
                closed.add("one");
            }
        });
        tabs.addTab(null, "one", one, listeners);
        tabs.addTab(null, "two", two, null);
        assertEquals(2, tabs.getNumberOfTabs());
        tabs.setSelectedIndex(1);
        assertEquals(1, tabs.getSelectedIndex());
        assertEquals(two, tabs.getActivePanel());
        tabs.removeTab((DefaultCustomTabPage) tabs.getTabModel().get(0));
        assertEquals(List.of("one"), closed);
        assertEquals(1, tabs.getNumberOfTabs());
        // a tab added without close listeners cannot be closed
        tabs.removeAllTabs();
        assertEquals(1, tabs.getNumberOfTabs());
    }

    @Test
    void ellipsesAndXmlExport(@TempDir Path dir) throws Exception {
        assertEquals("Save", UIUtils.stripElipses("Save..."));
        assertEquals("Save...x", UIUtils.stripElipses("Save...x"));
        Class.forName("org.h2.Driver");
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:uiutils")) {
            c.createStatement().execute("create table t (id int, \"Order Date\" varchar(10))");
            c.createStatement().execute("insert into t values (1, 'a]]>b')");
            Path out = dir.resolve("t.xml");
            UIUtils.tableToXml(new ResultSetFormatterWrapper(c.createStatement().executeQuery("select * from t")),
                               out.toString(), "UTF-8", true, false);
            String xml = Files.readString(out);
            assertTrue(xml.contains("<Order_Date><![CDATA[a]]]]><![CDATA[>b]]></Order_Date>"), xml);
        }
    }
}
