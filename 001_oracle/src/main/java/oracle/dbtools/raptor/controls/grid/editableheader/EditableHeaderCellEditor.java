/*
 * Provides a header cell editor whose component is one panel holding a sort-indicator label on the
 * left, the column name in the centre and a combo box on the right. getTableCellEditorComponent
 * copies the header value into the name label and selects the combo entry whose index equals the
 * column number. getCellEditorValue then returns the name label's text, so editing hands back the
 * value it was given. Mouse clicks on the panel only rotate the sort label's text. All of this
 * state lives in the single instance and is reused for every header cell it edits.
 */
package oracle.dbtools.raptor.controls.grid.editableheader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class EditableHeaderCellEditor extends AbstractCellEditor implements TableCellEditor {

	/**
	 * Top-level editor component holding the sort indicator, the column name and the selection box.
	 */
	private JPanel _editorComponent = new JPanel(new BorderLayout());

	private JLabel _colName;
	private JComboBox _box;
	private JLabel _sortLabel;

	public EditableHeaderCellEditor() {
		// The model holds seven entries, "All" at index 0 followed by "1" to "6" at indices 1 to
		// 6, which getTableCellEditorComponent selects by column number.
		DefaultComboBoxModel mdl = new DefaultComboBoxModel();
		mdl.addElement("All");
		mdl.addElement("1");
		mdl.addElement("2");
		mdl.addElement("3");
		mdl.addElement("4");
		mdl.addElement("5");
		mdl.addElement("6");
		
		_box = new JComboBox();
		_box.setModel(mdl);
		
		_colName = new JLabel();
		// The label starts at "<", so a fresh editor shows the first state of the three-step cycle
		// driven by the click listener below.
		_sortLabel = new JLabel("<");
		_editorComponent.add(_sortLabel,BorderLayout.WEST);
		_editorComponent.add(_colName,BorderLayout.CENTER);
		_editorComponent.add(_box,BorderLayout.EAST);

		// Each click cycles the sort indicator through "<", ">" and none.
		_editorComponent.addMouseListener(new MouseListener() {

			
			@Override
			public void mouseReleased(MouseEvent e) {
			}
			
			@Override
			public void mousePressed(MouseEvent e) {
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
			}
			
			@Override
			public void mouseClicked(MouseEvent e) {
				// Swing delivers a double click as two mouseClicked events with counts 1 and 2, so
				// the rotation below runs on both: starting from "<", a double click ends at ""
				// rather than ">".
				if(e.getClickCount()==2){
					System.out.println("sort");
				}
				// Cycle rule: "<" becomes ">", ">" becomes empty, and any other text, including
				// empty, returns to "<".
				if(_sortLabel.getText().equals("<")){
					_sortLabel.setText(">");
				}else if(_sortLabel.getText().equals(">")){
					_sortLabel.setText("");
				}else 
					_sortLabel.setText("<");
							
			}
		});
	}

	/**
	 * Return a component that can be drawn in place of the header cell.
	 */
	public Component getComponent() {
		return _editorComponent;
	}

	/**
	 * Always returns true to indicate that the header cell is editable.
	 */
	@Override
	public boolean isCellEditable(EventObject anEvent) {
		// Accepts every event, including null, so any gesture that asks to start editing is
		// granted.
		return true;
	}

	/**
	 * Return the current value contained in the editor, which is the displayed column name.
	 */
	@Override
	public Object getCellEditorValue() {
		System.out.println("H:"+_colName.getText());
		return _colName.getText();
	}

	/**
	 * Set up the editor with the current header value.
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		System.out.println("D:"+column + ":"+ row + ":"+value);
		// A null header value shows as an empty name rather than the text "null".
		_colName.setText(value != null ? value.toString() : "");
		// Column 0 selects "All" and column 3 selects "3"; the model has only indices 0 to 6, and
		// JComboBox rejects an index outside its item range with an IllegalArgumentException, so
		// a column number beyond that range clears the selection instead.
		_box.setSelectedIndex(column < _box.getItemCount() ? column : -1);
		return _editorComponent;
	}
}
