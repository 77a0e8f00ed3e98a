/*
 * Sets grid column widths to fit their content: the header text, the values of the loaded rows,
 * or both (optimum), for all or only the selected columns; AUTO_FIT_SCREEN then shrinks the
 * columns in proportion so the table fits the visible width.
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
    public static final int AUTO_FIT_ON_HEADER = 1;
    public static final int AUTO_FIT_ON_DATA = 2;
    public static final int AUTO_FIT_OPTIMUM = AUTO_FIT_ON_HEADER | AUTO_FIT_ON_DATA;
    public static final int AUTO_FIT_SCREEN = 4;
    public static final int AUTO_FIT_ALL = 8;
    public static final int AUTO_FIT_SELECTED = 16;

    private static final int MARGIN = 6;
    private static final int MAX_ROWS = 1000;

    private ColumnAutoSizer() {
    }

    /**
     * @return the width that fits the column's header and/or the values of up to 1000 loaded rows
     *         (by mode), plus a small margin; at least minWidth
     */
    public static int getMaxColumnWidth(JTable table, TableColumn column, int mode, int minWidth) {
        int width = minWidth;
        int view = table.convertColumnIndexToView(column.getModelIndex());
        if ((mode & AUTO_FIT_ON_HEADER) != 0) {
            TableCellRenderer r = column.getHeaderRenderer();
            if (r == null && table.getTableHeader() != null) {
                r = table.getTableHeader().getDefaultRenderer();
            }
            if (r != null) {
                Component c = r.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, view);
                width = Math.max(width, c.getPreferredSize().width + MARGIN);
            }
        }
        if ((mode & AUTO_FIT_ON_DATA) != 0 && view >= 0) {
            int rows = table.getModel() instanceof AbstractRaptorGridModel
                ? ((AbstractRaptorGridModel) table.getModel()).getLoadedRowCount() : table.getRowCount();
            for (int row = 0; row < Math.min(rows, MAX_ROWS); row++) {
                TableCellRenderer r = table.getCellRenderer(row, view);
                Component c = table.prepareRenderer(r, row, view);
                width = Math.max(width, c.getPreferredSize().width + MARGIN);
            }
        }
        return width;
    }

    /** Fits every column by mode; with AUTO_FIT_SCREEN the table is then fitted to its viewport. */
    public static void autoResizeTable(JTable table, int mode) {
        int[] all = new int[table.getColumnCount()];
        for (int i = 0; i < all.length; i++) {
            all[i] = i;
        }
        resize(table, all, mode);
    }

    /** Fits the selected columns by mode. */
    public static void autoResizeSelectedColumns(JTable table, int mode) {
        resize(table, table.getSelectedColumns(), mode);
    }

    private static void resize(JTable table, int[] viewColumns, int mode) {
        int fitMode = mode & AUTO_FIT_OPTIMUM;
        if (fitMode == 0) {
            fitMode = AUTO_FIT_OPTIMUM;
        }
        int total = 0;
        for (int v : viewColumns) {
            TableColumn col = table.getColumnModel().getColumn(v);
            int w = getMaxColumnWidth(table, col, fitMode, 15);
            col.setPreferredWidth(w);
            total += w;
        }
        Container parent = table.getParent();
        if ((mode & AUTO_FIT_SCREEN) != 0 && parent != null && parent.getWidth() > 0 && total > parent.getWidth()) {
            double factor = (double) parent.getWidth() / total;
            for (int v : viewColumns) {
                TableColumn col = table.getColumnModel().getColumn(v);
                col.setPreferredWidth(Math.max(15, (int) (col.getPreferredWidth() * factor)));
            }
        }
    }
}
