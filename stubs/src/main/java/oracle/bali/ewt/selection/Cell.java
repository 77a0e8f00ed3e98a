/* Stand-in for the Swing widget kit's oracle.bali.ewt.selection.Cell, written from its callers: a grid cell's
   column and row. */
package oracle.bali.ewt.selection;

/** Stand-in: a grid cell position. */
public class Cell {
    /** Column index. */
    public int column;
    /** Row index. */
    public int row;

    /** The cell at the column and row. */
    public Cell(int column, int row) {
        this.column = column;
        this.row = row;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Cell && ((Cell) o).column == column && ((Cell) o).row == row;
    }

    @Override
    public int hashCode() {
        return column * 31 + row;
    }
}
