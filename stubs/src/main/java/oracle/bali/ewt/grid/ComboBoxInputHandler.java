/* Stand-in for the Swing widget kit's oracle.bali.ewt.grid.ComboBoxInputHandler, written from its callers: edits
   cells by choosing from a list of items. */
package oracle.bali.ewt.grid;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.table.TableCellEditor;

/** Stand-in: combo-box cell editing. */
public class ComboBoxInputHandler implements CellInputHandler {
    private final JComboBox<Object> combo = new JComboBox<>();
    private final DefaultCellEditor editor = new DefaultCellEditor(combo);

    /** A combo-box handler with no items yet. */
    public ComboBoxInputHandler() {
    }

    /** Sets the items offered. */
    public void setItems(Object[] items) {
        combo.setModel(new DefaultComboBoxModel<>(items));
    }

    @Override
    public Component getEditControl(Grid grid, int column, int row) {
        return combo;
    }

    @Override
    public TableCellEditor getCellEditor() {
        return editor;
    }
}
