/*
 * Example host of the result grid (the grid is a control for other programs): runs a query on a
 * connection and shows its rows in a RaptorGridTable, through a grid model that fetches them in
 * pages into the disk row store RaptorGridRows as the table asks for them. main takes the URL,
 * user, password and query.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.Dimension;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskProgressUpdater;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.RaptorTask;
import oracle.dbtools.raptor.backgroundTask.TaskException;

/**
 * Grid model over the rows of one query.
 */
public class QueryGridExample extends AbstractRaptorGridModel {
    private final String _query;
    private final ResultSet _rs;
    private final List<GridColumn> _cols = new ArrayList<GridColumn>();

    /** Runs the query on conn; its rows are read when the grid fetches them. */
    public QueryGridExample(Connection conn, String query) throws SQLException {
        _query = query;
        _rs = conn.createStatement().executeQuery(query);
        ResultSetMetaData md = _rs.getMetaData();
        for (int i = 0; i < md.getColumnCount(); i++) {
            _cols.add(new GridColumn(i, md.getColumnLabel(i + 1), null));
        }
        _data = new RaptorGridRows();
    }

    public List<? extends GridColumn> getGridColumns() {
        return _cols;
    }

    public String getModelUniqueName() {
        return _query;
    }

    public boolean isSortable() {
        return false;
    }

    public int getColumnCount() {
        return _cols.size();
    }

    public boolean isFilterApplied() {
        return false;
    }

    /** Fetches the remaining rows and counts them. */
    protected int findTotalRows(boolean withFilter) {
        try {
            fetchAllRows(false);
        } catch (ExecutionException e) {
            publishStatusMessage(e.getMessage(), e);
        }
        return getLoadedRowCount();
    }

    protected RaptorTask<List<RaptorGridRowModel>> createFetchTask(String taskName, boolean determinate,
                                                                  IRaptorTaskRunMode runMode, final int fetchCount) {
        return new RaptorTask<List<RaptorGridRowModel>>(taskName, !determinate, runMode) {
            protected List<RaptorGridRowModel> doWork() throws TaskException {
                try {
                    fetchNext(fetchCount, this);
                } catch (ExecutionException e) {
                    throw new TaskException(e);
                }
                return _data;
            }
        };
    }

    /** Reads up to fetchCount more rows into the row store; the statement closes after the last. */
    protected void fetchNext(int fetchCount, IRaptorTaskProgressUpdater progressUpdater) throws ExecutionException {
        try {
            for (int n = 0; n < fetchCount && !_alRowsFetched; n++) {
                if (!_rs.next()) {
                    _alRowsFetched = true;
                    _rs.getStatement().close();
                    break;
                }
                List<RaptorGridCell> row = new ArrayList<RaptorGridCell>();
                for (int i = 1; i <= _cols.size(); i++) {
                    row.add(new RaptorGridCell(_rs.getObject(i)));
                }
                addRow(row);
            }
        } catch (SQLException e) {
            throw new ExecutionException(e);
        }
    }

    /** Opens a window with the grid over the query: URL user password query. */
    public static void main(final String[] args) throws Exception {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        Connection conn = DriverManager.getConnection(args[0], args[1], args[2]);
        final QueryGridExample model = new QueryGridExample(conn, args[3]);
        model.setFetchSize(50);
        model.open(null);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JScrollPane scroll = new JScrollPane(new RaptorGridTable(model));
                JTable rowNumbers = new JTable(model.getRowHeaderModel());
                rowNumbers.setPreferredScrollableViewportSize(new Dimension(50, 0));
                scroll.setRowHeaderView(rowNumbers);
                JFrame frame = new JFrame(args[3]);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(scroll);
                frame.setSize(900, 600);
                frame.setVisible(true);
            }
        });
        System.out.println(model.getLoadedRowCount() + " rows in the grid" + (model.allRowsFetched() ? "" : ", more on scrolling"));
    }
}
