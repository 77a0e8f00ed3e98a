/*
 * A fixed-size two-dimensional table of values (pairwise paths, costs, flags).
 */
package oracle.spatial.network.lod;

/**
 * Rows by columns of T; unset cells are null.
 */
public class Matrix<T>
{
    private final Object[][] cells;

    public Matrix(int rows, int columns)
    {
        cells = new Object[rows][columns];
    }

    public T get(int row, int column) { return (T) cells[row][column]; }
    public void set(int row, int column, T value) { cells[row][column] = value; }
    public int getRowDimension() { return cells.length; }
    public int getColumnDimension() { return cells.length == 0 ? 0 : cells[0].length; }
}
