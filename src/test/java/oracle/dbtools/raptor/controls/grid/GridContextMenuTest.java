/*
 * The grid's context menus: items registered with the header menu appear under the Header submenu
 * of the cell menu, the auto-fit command widens a column to its values, the delete-settings
 * command removes the grid's saved settings, and the single record view saves each editor's value
 * to its own column.
 */
package oracle.dbtools.raptor.controls.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.controls.grid.contextmenu.ColumnAutoFit;
import oracle.dbtools.raptor.controls.grid.contextmenu.DeleteSettings;
import oracle.dbtools.raptor.controls.grid.contextmenu.HeaderMenu;
import oracle.dbtools.raptor.controls.grid.contextmenu.SingleRecordViewPanel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.view.View;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GridContextMenuTest {
    @BeforeAll
    static void settingsFolder() throws Exception {
        System.setProperty("ide.user.dir", Files.createTempDirectory("gridmenu").toString());
    }

    @AfterAll
    static void restore() {
        System.clearProperty("ide.user.dir");
    }

    private static Context context(RaptorGridTable table) {
        Context ctx = new Context();
        ctx.setEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true));
        ctx.setProperty("RaptorGridTable", table);
        ctx.setView(new View() {
            public void show() {
            }
        });
        return ctx;
    }

    @Test
    void headerItemsAndCommands() throws Exception {
        // a grid name of its own: the command's save thread may still write after this test ends
        RaptorGridTest.EmpModel model = new RaptorGridTest.EmpModel() {
            public String getModelUniqueName() {
                return "select id, name from emp order by id";
            }
        };
        model.open(null);
        // open queues a structure change on the event thread: let it pass, so the table is not built while that thread rebuilds its columns
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        RaptorGridTable table = new RaptorGridTable(model);
        table.getHeaderContextMenu().addContextMenuListener(DeleteSettings.getInstance());
        table.getContextMenu().addContextMenuListener(HeaderMenu.getInstance());

        ContextMenu menu = table.getContextMenu();
        menu.show(context(table), table, 5, 5);
        JMenu header = (JMenu) menu.getGUI().getComponent(0);
        assertEquals("Header", header.getText());
        assertEquals("Delete Persisted Settings...", header.getItem(0).getText());

        table.getColumnModel().getColumn(1).setPreferredWidth(2);
        ColumnAutoFit fit = ColumnAutoFit.getInstance();
        fit.menuWillShow(menu);
        IdeAction fitOnValue = IdeAction.get(Ide.findOrCreateCmdID(ColumnAutoFit.CMD_AUTO_FIT_ALL_ON_VALUE));
        assertTrue(fit.handleEvent(fitOnValue, menu.getContext()));
        assertTrue(table.getColumnModel().getColumn(1).getPreferredWidth() > 15);
        // the command saved the grid's settings (on a thread of its own); deleting them leaves none
        long until = System.currentTimeMillis() + 30000;
        while (RaptorGridPersistedSettings.loadPersistedSettings(model.getModelUniqueName()) == null
               && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertTrue(RaptorGridPersistedSettings.loadPersistedSettings(model.getModelUniqueName()) != null);
        IdeAction delete = IdeAction.get(DeleteSettings._cmdIdDeleteSettings);
        assertTrue(delete.performAction(menu.getContext()));
        assertNull(RaptorGridPersistedSettings.loadPersistedSettings(model.getModelUniqueName()));
    }

    @Test
    void singleRecordViewSavesEachEditorToItsOwnColumn() throws Exception {
        final List<Integer> written = new ArrayList<Integer>();
        RaptorGridTest.EmpModel model = new RaptorGridTest.EmpModel() {
            public Object getValueAt(int row, int column) {
                // column 0 holds a link value, which the form shows read-only
                return column == 0 ? "SQLDEV:LINK:TABLE:SCOTT:EMP:T" : super.getValueAt(row, column);
            }

            public void setValueAt(Object value, int row, int column) {
                written.add(column);
            }
        };
        model.open(null);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        RaptorGridTable table = new RaptorGridTable(model);
        table.setEditable(true);
        SingleRecordViewPanel form = new SingleRecordViewPanel(table, 0);
        form.save();
        // only the name column has an editor; the link column is left alone
        assertEquals(Arrays.asList(1), written);
    }
}
