/*
 * The find/highlight palette (needs a display): finding selects the next matching cell, and
 * highlighting adds a search parameter to the grid that counts its matches.
 */
package oracle.dbtools.raptor.controls.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FinderHighlighterTest {

    private static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)
                && (text == null || (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T t = find((Container) child, type, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @AfterEach
    void restore() {
        System.clearProperty("ide.user.dir");
    }

    @Test
    void findsAndHighlights() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        // settings of its own: none saved by another grid applies to this one
        System.setProperty("ide.user.dir", Files.createTempDirectory("gridsettings").toString());
        RaptorGridTest.EmpModel model = new RaptorGridTest.EmpModel();
        model.open(null);
        model.fetchAllRows(false);
        // open queues a structure change on the event thread: let it pass, so the table is not built while that thread rebuilds its columns
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        final RaptorGridTable table = new RaptorGridTable(model);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                FinderHighlighter.showDialog(table);
            }
        });
        Container pane = Ide.getMainWindow().getLayeredPane();
        FinderHighlighter palette = find(pane, FinderHighlighter.class, null);
        final SearchField field = find(palette, SearchField.class, null);
        final AbstractButton findButton = find(palette, AbstractButton.class, "Find");
        final AbstractButton highlightButton = find(palette, AbstractButton.class, "Highlight");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                findButton.setSelected(true);
                field.getTextField().setText("EMP1");
                field.fireSearch(SearchEvent.Direction.FORWARD);
            }
        });
        // the first match after the current cell (0,0) is EMP1 in row 0, column 1
        assertEquals(0, table.getSelectedRow());
        assertEquals(1, table.getSelectedColumn());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                highlightButton.setSelected(true);
                field.fireSearch(SearchEvent.Direction.FORWARD);
            }
        });
        assertEquals(1, table.getSearchParams(false).size());
        // EMP1, EMP10, EMP11, EMP12
        assertEquals(4, table.getSearchParams(false).get(0).getMatchCount(table));
    }
}
