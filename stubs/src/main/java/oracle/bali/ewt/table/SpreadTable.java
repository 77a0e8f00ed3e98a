/* Stand-in for the Swing widget kit's oracle.bali.ewt.table.SpreadTable, written from its callers: a table made
   of a column header over a grid of cells (no row header here: getRowHeader gives null). */
package oracle.bali.ewt.table;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;

/** Stand-in: spreadsheet-like table. */
public class SpreadTable extends JPanel {
    private final Grid grid;
    private final Header columnHeader;
    private int defaultColumnWidth = 75;

    /** An empty table. */
    public SpreadTable() {
        this(new DefaultTableModel());
    }

    /** A table over the model. */
    public SpreadTable(TableModel model) {
        this(new Grid(model));
    }

    /** A table showing the given grid (a subclass's own cell area). */
    protected SpreadTable(Grid cellGrid) {
        super(new BorderLayout());
        grid = cellGrid;
        columnHeader = new Header(grid.getColumnModel());
        grid.setTableHeader(columnHeader);
        add(columnHeader, BorderLayout.NORTH);
        add(grid, BorderLayout.CENTER);
        grid.getModel().addTableModelListener(e -> applyDefaultWidths());
        applyDefaultWidths();
    }

    private void applyDefaultWidths() {
        for (int i = 0; i < grid.getColumnCount(); i++) {
            if (grid.getColumnModel().getColumn(i).getPreferredWidth() == 75) {
                grid.setColumnWidth(i, defaultColumnWidth);
            }
        }
    }

    /** The cell area. */
    public Grid getGrid() {
        return grid;
    }

    /** The column header. */
    public Header getColumnHeader() {
        return columnHeader;
    }

    /** The row header; this table has none. */
    public Header getRowHeader() {
        return null;
    }

    /** Sets the width columns get until set one by one. */
    public void setDefaultColumnWidth(int width) {
        this.defaultColumnWidth = width;
        applyDefaultWidths();
    }

    /** Sets the width of a column. */
    public void setColumnWidth(int column, int width) {
        grid.setColumnWidth(column, width);
    }

    /** Sets the row header's width (not applied: no row header shows). */
    public void setRowHeaderWidth(int width) {
    }

    /** Whether lines are drawn between columns. */
    public void setVerticalSeparatorsVisible(boolean visible) {
        grid.setShowVerticalLines(visible);
    }

    /** Whether lines are drawn between rows. */
    public void setHorizontalSeparatorsVisible(boolean visible) {
        grid.setShowHorizontalLines(visible);
    }
}
