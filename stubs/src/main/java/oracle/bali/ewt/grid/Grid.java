/* Stand-in for the Swing widget kit's oracle.bali.ewt.grid.Grid, written from its callers: the cell area of a
   spread table, a JTable with per-column input handlers and painters; a change of selection is told as the
   "selection" property. */
package oracle.bali.ewt.grid;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;

/** Stand-in: grid of cells. */
public class Grid extends JTable {
    private final Map<Integer, CellInputHandler> inputHandlers = new HashMap<>();
    private int columnsOnScreen = 0;
    private int rowsOnScreen = 0;

    /** A grid over the model. */
    public Grid(TableModel model) {
        super(model);
        setAutoResizeMode(AUTO_RESIZE_OFF);
        getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                firePropertyChange("selection", null, getSelection());
            }
        });
        getColumnModel().getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                firePropertyChange("selection", null, getSelection());
            }
        });
        setCellSelectionEnabled(true);
    }

    /** Sets the input handler of a column. */
    public void setColumnCellInputHandler(int column, CellInputHandler handler) {
        inputHandlers.put(column, handler);
        if (column < getColumnModel().getColumnCount()) {
            getColumnModel().getColumn(column).setCellEditor(handler == null ? null : handler.getCellEditor());
        }
    }

    /** The input handler of a column, or null. */
    public CellInputHandler getColumnCellInputHandler(int column) {
        return inputHandlers.get(column);
    }

    /** Sets the painter of a column's cells. */
    public void setColumnPainter(int column, TableCellRenderer painter) {
        if (column < getColumnModel().getColumnCount()) {
            getColumnModel().getColumn(column).setCellRenderer(painter);
        }
    }

    /** Width of a column in pixels. */
    public int getColumnWidth(int column) {
        return getColumnModel().getColumn(column).getWidth();
    }

    /** Sets the width of a column in pixels. */
    public void setColumnWidth(int column, int width) {
        getColumnModel().getColumn(column).setPreferredWidth(width);
        getColumnModel().getColumn(column).setWidth(width);
    }

    /** Whether a column shows (has a width). */
    public boolean isColumnVisible(int column) {
        return getColumnWidth(column) > 0;
    }

    /** Number of columns that show. */
    public int getVisibleColumnCount() {
        int n = 0;
        for (int i = 0; i < getColumnCount(); i++) {
            if (isColumnVisible(i)) {
                n++;
            }
        }
        return n;
    }

    /** Size of the area the cells are shown in. */
    public Dimension getInnerSize() {
        java.awt.Container p = getParent();
        return p instanceof javax.swing.JViewport ? p.getSize() : getSize();
    }

    /** The selected cells. */
    public TwoDSelection getSelection() {
        final int[] rows = getSelectedRows();
        final int[] cols = getSelectedColumns();
        return new TwoDSelection() {
            @Override
            public Cell getSingleCell() {
                return rows.length == 1 && cols.length == 1 ? new Cell(cols[0], rows[0]) : null;
            }

            @Override
            public boolean isEmpty() {
                return rows.length == 0 || cols.length == 0;
            }
        };
    }

    /** Ends the edit under way, keeping the value entered. */
    public void commitCellEdit() {
        if (isEditing()) {
            getCellEditor().stopCellEditing();
        }
    }

    /** Repaints one cell. */
    public void paintCell(int column, int row) {
        repaint(getCellRect(row, column, true));
    }

    /** Whether the selection is drawn see-through (here: the look's selection colours stay). */
    public void setSelectionTransparent(boolean transparent) {
        setSelectionBackground(transparent ? getBackground() : javax.swing.UIManager.getColor("Table.selectionBackground"));
        setSelectionForeground(transparent ? getForeground() : javax.swing.UIManager.getColor("Table.selectionForeground"));
    }

    /** Whether the focused cell is outlined (not applied here). */
    public void setDrawFocusCellHighlite(boolean draw) {
    }

    /** Columns the preferred size makes room for. */
    public void setPreferredColumnsOnScreen(int columns) {
        this.columnsOnScreen = columns;
        updateViewportSize();
    }

    /** Rows the preferred size makes room for. */
    public void setPreferredRowsOnScreen(int rows) {
        this.rowsOnScreen = rows;
        updateViewportSize();
    }

    private void updateViewportSize() {
        Dimension d = getPreferredScrollableViewportSize();
        int w = d.width;
        if (columnsOnScreen > 0) {
            w = 0;
            for (int i = 0; i < Math.min(columnsOnScreen, getColumnCount()); i++) {
                w += getColumnWidth(i);
            }
        }
        int h = rowsOnScreen > 0 ? rowsOnScreen * getRowHeight() : d.height;
        setPreferredScrollableViewportSize(new Dimension(w, h));
    }
}
