/*
 * The result grid: a model fetching rows on demand into the disk-backed row store (database
 * values kept through their proxies), the table's sort text and search highlighting, and the grid
 * settings saved under the model's name and applied to a new table; the example host's grid over a
 * query on the database stand-in.
 */
package oracle.dbtools.raptor.controls.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskProgressUpdater;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.RaptorTask;
import oracle.sql.CHAR;
import oracle.sql.CharacterSet;
import oracle.sql.NUMBER;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RaptorGridTest {
    /** A settings folder for each test: a table's background save may land after the test ends. */
    @BeforeEach
    void settingsFolder() throws Exception {
        Path settings = Files.createTempDirectory("gridsettings");
        System.setProperty("ide.user.dir", settings.toString());
    }

    @AfterEach
    void restore() {
        System.clearProperty("ide.user.dir");
    }

    /** 12 rows of (ID NUMBER, NAME CHAR) fetched in pages from memory into the row store. */
    static class EmpModel extends AbstractRaptorGridModel {
        final List<GridColumn> cols = Arrays.asList(new GridColumn(0, "ID", null), new GridColumn(1, "NAME", null));
        int fetched;

        EmpModel() {
            _data = new RaptorGridRows();
        }

        public List<? extends GridColumn> getGridColumns() {
            return cols;
        }

        public String getModelUniqueName() {
            return "select id, name from emp";
        }

        public boolean isSortable() {
            return true;
        }

        public int getColumnCount() {
            return cols.size();
        }

        public boolean isFilterApplied() {
            return false;
        }

        protected int findTotalRows(boolean withFilter) {
            return 12;
        }

        protected RaptorTask<List<RaptorGridRowModel>> createFetchTask(String taskName, boolean determinate,
                                                                      IRaptorTaskRunMode runMode, int fetchCount) {
            throw new UnsupportedOperationException();
        }

        protected void fetchNext(int fetchCount, IRaptorTaskProgressUpdater progressUpdater) throws ExecutionException {
            try {
                for (int i = 0; i < fetchCount && fetched < 12; i++, fetched++) {
                    List<RaptorGridCell> row = new ArrayList<RaptorGridCell>();
                    row.add(new RaptorGridCell(new NUMBER(fetched + 1)));
                    row.add(new RaptorGridCell(new CHAR("EMP" + (fetched + 1), CharacterSet.make(CharacterSet.AL32UTF8_CHARSET))));
                    addRow(row);
                }
            } catch (Exception e) {
                throw new ExecutionException(e);
            }
            _alRowsFetched = fetched >= 12;
        }
    }

    @Test
    void fetchesPagesIntoTheRowStore() throws Exception {
        EmpModel model = new EmpModel();
        model.open(null);
        assertEquals(5, model.getLoadedRowCount());
        assertEquals(10, model.getRowCount());
        // asking for a row past the loaded ones fetches the next page
        assertEquals(new NUMBER(7), model.getValueAt(6, 0));
        assertEquals(10, model.getLoadedRowCount());
        model.fetchAllRows(false);
        assertTrue(model.allRowsFetched());
        assertEquals(12, model.getRowCount());
        // values come back from the store through their proxies
        Object name = model.getValueAt(11, 1);
        assertTrue(name instanceof CHAR);
        assertEquals("EMP12", ((CHAR) name).stringValue());
        assertEquals("EMP3", model.getDisplayValueAt(2, 1, 100));
        assertEquals("#", model.getRowHeaderModel().getColumnName(0));
        model.closeModel();
        assertEquals(0, model.getLoadedRowCount());
    }

    @Test
    void sortTextAndSearchHighlighting() throws Exception {
        EmpModel model = new EmpModel();
        model.open(null);
        // open queues a structure change on the event thread: let it pass, so the table is not built while that thread rebuilds its columns
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        RaptorGridTable table = new RaptorGridTable(model);
        assertEquals("", table.getSortString());
        model.cols.get(1).setSortParameter(new GridColumnSortParameter(1, GridColumnSortParameter.SortDir.DESCENDING,
                                                                       GridColumnSortParameter.NullsOption.LAST));
        model.cols.get(0).setSortParameter(new GridColumnSortParameter(2, GridColumnSortParameter.SortDir.ASCENDING,
                                                                       GridColumnSortParameter.NullsOption.NONE));
        assertEquals("NAME DESC NULLS LAST, ID ASC", table.getSortString());

        RaptorGridSearchParameter p = new RaptorGridSearchParameter();
        p.setSearchString("emp3"); // one row whatever the pages fetched so far (emp1 also starts EMP10..EMP12)
        p.setIgnoreCase(true);
        p.setStartsWith(true);
        p.setEnabled(true);
        p.setColor(Color.YELLOW);
        table.addHighLightParam(p);
        int matched = 0;
        for (int row = 0; row < table.getRowCount(); row++) {
            if (p.matches(table, row, 1)) {
                matched++;
            }
            assertFalse(p.matches(table, row, 0));
        }
        assertEquals(1, matched);
        assertEquals(1, p.getMatchCount(table));
    }

    @Test
    void settingsAreSavedAndApplied() throws Exception {
        EmpModel model = new EmpModel();
        model.open(null);
        // open queues a structure change on the event thread: let it pass, so the table is not built while that thread rebuilds its columns
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        RaptorGridTable table = new RaptorGridTable(model);
        table.getColumnModel().getColumn(1).setPreferredWidth(222);
        RaptorGridSearchParameter p = new RaptorGridSearchParameter("EMP2", null);
        p.setPersist(true);
        p.setColor(Color.RED);
        table.addHighLightParam(p);
        RaptorGridPersistedSettings.savePersistentSettings(table, false);

        RaptorGridPersistedSettings loaded = RaptorGridPersistedSettings.loadPersistedSettings(model.getModelUniqueName());
        assertEquals(222, loaded.getColumnWidths()[1]);
        assertEquals(Color.RED, loaded.getSearchParams().get(0).getColor());

        RaptorGridTable other = new RaptorGridTable(new EmpModel());
        RaptorGridPersistedSettings.applyPersistentSettings(other);
        assertEquals(222, other.getColumnModel().getColumn(1).getPreferredWidth());
        assertEquals("EMP2", other.getSearchParams(true).get(0).getSearchString().toString());

        assertTrue(RaptorGridPersistedSettings.deletePersistentSettings(table));
        assertNull(RaptorGridPersistedSettings.loadPersistedSettings(model.getModelUniqueName()));
    }

    @Test
    void gridOverAQueryOnTheDatabase() throws Exception {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@//localhost:1521/gridquery", "scott", "tiger")) {
            c.createStatement().execute("create table dept (deptno number(4), dname varchar2(14))");
            try (PreparedStatement p = c.prepareStatement("insert into dept values (?, ?)")) {
                for (int i = 1; i <= 12; i++) {
                    p.setInt(1, i * 10);
                    p.setString(2, "DEPT" + i);
                    p.executeUpdate();
                }
            }
            QueryGridExample model = new QueryGridExample(c, "select deptno, dname from dept order by deptno");
            model.open(null);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
            RaptorGridTable table = new RaptorGridTable(model);
            assertEquals("DNAME", table.getColumnName(1));
            assertEquals(5, model.getLoadedRowCount());
            // the table reading a row past the first page fetches the next page into the row store
            assertEquals("DEPT7", table.getValueAt(6, 1));
            assertEquals(10, model.getLoadedRowCount());
            assertTrue(model._data instanceof RaptorGridRows);
            assertEquals(12, model.getTotalRows(false));
            assertEquals("DEPT12", model.getDisplayValueAt(11, 1, 100));
        }
    }
}
