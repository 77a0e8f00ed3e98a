/* Stand-in for the Swing widget kit's oracle.bali.ewt.grid.BooleanInputHandler, written from its callers: edits
   Boolean cells with a check box. */
package oracle.bali.ewt.grid;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/** Stand-in: check-box cell editing. */
public class BooleanInputHandler implements CellInputHandler {
    private final JCheckBox box = new JCheckBox();
    private final DefaultCellEditor editor;

    /** A check-box handler. */
    public BooleanInputHandler() {
        box.setHorizontalAlignment(SwingConstants.CENTER);
        editor = new DefaultCellEditor(box);
    }

    /** A new check-box handler. */
    public static BooleanInputHandler getCellInputHandler() {
        return new BooleanInputHandler();
    }

    @Override
    public Component getEditControl(Grid grid, int column, int row) {
        return box;
    }

    @Override
    public TableCellEditor getCellEditor() {
        return editor;
    }
}
