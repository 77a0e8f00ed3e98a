/* Stand-in for the Swing widget kit's oracle.bali.ewt.grid.CellInputHandler, written from its callers: edits the
   cells of a grid column through an edit control. */
package oracle.bali.ewt.grid;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

/** Stand-in: cell editing for a grid column. */
public interface CellInputHandler {
    /** The control that edits the cell at the column and row. */
    Component getEditControl(Grid grid, int column, int row);

    /** The Swing editor that does the editing. */
    TableCellEditor getCellEditor();
}
