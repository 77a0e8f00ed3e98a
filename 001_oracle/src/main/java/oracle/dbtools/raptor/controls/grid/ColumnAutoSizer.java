/*
 * Sets grid column widths to fit their content: the header text, the values of the loaded rows,
 * or both (optimum), for all or only the selected columns; AUTO_FIT_SCREEN fits the optimum
 * widths and then shrinks the columns in proportion so the table fits the visible width. The
 * modes are the menu labels the column menu shows for them.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Fits grid columns to their content.
 */
public final class ColumnAutoSizer {
    public static final String AUTO_FIT_ON_HEADER = Messages.getString("ColumnAutoSizer.0");
    public static final String AUTO_FIT_ON_DATA = Messages.getString("ColumnAutoSizer.1");
    public static final String AUTO_FIT_OPTIMUM = Messages.getString("ColumnAutoSizer.2");
    public static final String AUTO_FIT_SCREEN = Messages.getString("ColumnAutoSizer.3");
    public static final String AUTO_FIT_ALL = Messages.getString("ColumnAutoSizer.4");
    public static final String AUTO_FIT_SELECTED = Messages.getString("ColumnAutoSizer.5");

    private static final int MARGIN = 6;
    private static final int MAX_ROWS = 1000;

    private ColumnAutoSizer() {
    }

    private static boolean onHeader(String mode) {
        return !AUTO_FIT_ON_DATA.equals(mode);
    }

    private static boolean onData(String mode) {
        return !AUTO_FIT_ON_HEADER.equals(mode);
    }

    /**
     * @return the width that fits the column's header and/or the values of the first rows loaded
     *         (by mode; at most maxRows of them when maxRows is above 1, else up to 1000), plus a
     *         small margin
     */
    public static int getMaxColumnWidth(JTable table, TableColumn column, String mode, int maxRows) {
        int width = 15;
        int view = table.convertColumnIndexToView(column.getModelIndex());
        if (onHeader(mode)) {
            TableCellRenderer r = column.getHeaderRenderer();
            if (r == null && table.getTableHeader() != null) {
                r = table.getTableHeader().getDefaultRenderer();
            }
            if (r != null) {
                Component c = r.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, view);
                width = Math.max(width, c.getPreferredSize().width + MARGIN);
            }
        }
        if (onData(mode) && view >= 0) {
            int rows = table.getModel() instanceof AbstractRaptorGridModel
                ? ((AbstractRaptorGridModel) table.getModel()).getLoadedRowCount() : table.getRowCount();
            int limit = maxRows > 1 ? Math.min(maxRows, MAX_ROWS) : MAX_ROWS;
            for (int row = 0; row < Math.min(rows, limit); row++) {
                TableCellRenderer r = table.getCellRenderer(row, view);
                Component c = table.prepareRenderer(r, row, view);
                width = Math.max(width, c.getPreferredSize().width + MARGIN);
            }
        }
        return width;
    }

    /** Fits every column by mode; with AUTO_FIT_SCREEN the table is then fitted to its viewport. */
    public static void autoResizeTable(JTable table, String mode) {
        int[] all = new int[table.getColumnCount()];
        for (int i = 0; i < all.length; i++) {
            all[i] = i;
        }
        resize(table, all, mode);
    }

    /** Fits the selected columns by mode. */
    public static void autoResizeSelectedColumns(JTable table, String mode) {
        resize(table, table.getSelectedColumns(), mode);
    }

    private static void resize(JTable table, int[] viewColumns, String mode) {
        int total = 0;
        for (int v : viewColumns) {
            TableColumn col = table.getColumnModel().getColumn(v);
            int w = getMaxColumnWidth(table, col, mode, 0);
            col.setPreferredWidth(w);
            total += w;
        }
        Container parent = table.getParent();
        if (AUTO_FIT_SCREEN.equals(mode) && parent != null && parent.getWidth() > 0 && total > parent.getWidth()) {
            double factor = (double) parent.getWidth() / total;
            for (int v : viewColumns) {
                TableColumn col = table.getColumnModel().getColumn(v);
                col.setPreferredWidth(Math.max(15, (int) (col.getPreferredWidth() * factor)));
            }
        }
    }
}
