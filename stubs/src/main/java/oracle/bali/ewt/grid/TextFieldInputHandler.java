/* Stand-in for the Swing widget kit's oracle.bali.ewt.grid.TextFieldInputHandler, written from its callers: edits
   cells with a text field. */
package oracle.bali.ewt.grid;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/** Stand-in: text-field cell editing. */
public class TextFieldInputHandler implements CellInputHandler {
    private final JTextField field = new JTextField();
    private final DefaultCellEditor editor = new DefaultCellEditor(field);

    /** A text-field handler. */
    public TextFieldInputHandler() {
    }

    /** A new text-field handler. */
    public static TextFieldInputHandler createTextFieldInputHandler() {
        return new TextFieldInputHandler();
    }

    /** A new text-field handler. */
    public static TextFieldInputHandler getCellInputHandler() {
        return new TextFieldInputHandler();
    }

    @Override
    public Component getEditControl(Grid grid, int column, int row) {
        return field;
    }

    @Override
    public TableCellEditor getCellEditor() {
        return editor;
    }
}
