/*
 * A JTable that takes editors and renderers per cell, keyed by "row:col" strings, and uses the
 * JTable defaults for cells without one. It gives every column at or beyond a threshold a tooltip
 * showing the cell's value. It can also end any open edit on demand.
 */
package oracle.spatial.georaster.tools.etl.ui;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/** 
 * Customized table that allows for different editors 
 *   for different cells.
 */
 
public class CustomJTable extends JTable {

    /**
     * Keys are built from the view row and column, so row 2, column 1 becomes "2:1".
     */
    private Hashtable<String,TableCellEditor> cellEditors = new Hashtable<String,TableCellEditor>();
    private Hashtable<String,TableCellRenderer> cellRenderers = new Hashtable<String,TableCellRenderer>();
    /**
     * First column index that gets value tooltips.
     */
    private int toolTipColumns;

    public CustomJTable(int cols) {
      super();
      toolTipColumns = cols;
    }

    /**
     * A null editor or negative index is ignored, and a second add for the same cell replaces the
     * first.
     */
    public void addCellEditor(int row, int col, TableCellEditor editor) {
        if(editor == null || row < 0 || col < 0)
            return;
        cellEditors.put((""+row+":"+col), editor);
    }

    public void removeCellEditor(int row, int col) {
        cellEditors.remove((""+row+":"+col));
    }

    public TableCellEditor getCellEditor(int row, int col) {
        TableCellEditor editor =
            cellEditors.get((""+row+":"+col));
        if(editor != null) return editor;
        return super.getCellEditor(row, col);
    }

    public void addCellRenderer(int row, int col, TableCellRenderer renderer) {
        if(renderer == null || row < 0 || col < 0)
            return;
        cellRenderers.put((""+row+":"+col), renderer);
    }

    public void removeCellRenderer(int row, int col) {
        cellRenderers.remove((""+row+":"+col));
    }

    public TableCellRenderer getCellRenderer(int row, int col) {
        TableCellRenderer renderer =
            cellRenderers.get((""+row+":"+col));
        if(renderer != null) return renderer;
        return super.getCellRenderer(row, col);
    }

    /**
     * editCellAt first asks the active editor to stop, which commits its value; row -1 then starts
     * no new edit.
     */
    public void forceTableEndEditing() {
      editCellAt(-1,-1);
    }

    /**
     * The tooltip shows the cell value as text, so a null value shows as "null".
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
      Component c = super.prepareRenderer(renderer, row, column);
      if (c instanceof JComponent) {
        JComponent jc = (JComponent)c;
        if (column >= toolTipColumns) {
          jc.setToolTipText(String.valueOf(getValueAt(row, column)));
        }
      }
      return c;
    }
}
