/*
 * Shows one row of a RaptorGridTable as a form, with a column-name label beside an editor
 * component for each cell, under a toolbar and inside a vertically scrolling panel. navigateTo
 * rebuilds the form for a row and selects that row in the table. next, prev, first and last call
 * save to write the edited values back before they move. A listener on the grid model's fetch
 * tasks disables the toolbar actions while a fetch is scheduled and re-enables them when it ends.
 * When a fetch finishes, the listener also redraws the current row.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import oracle.dbtools.raptor.backgroundTask.RaptorTaskAdapter;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskEvent;
import oracle.dbtools.raptor.controls.grid.AbstractRaptorGridModel;
import oracle.dbtools.raptor.controls.grid.RaptorGridTable;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpSystem;

public class SingleRecordViewPanel extends JPanel{
	
	private static final long serialVersionUID = 0L;
	private RaptorGridTable _table;
	/**
	 * The value -1 means no row is shown yet, so save does nothing until navigateTo accepts a row.
	 */
	private int _currRow = -1;
	/**
	 * Holds the editors created for the current row, in the order the columns were visited. Only
	 * cells that took the editor branch get an editor; six-part cells get a null entry so that the
	 * index matches the column. The list is cleared on every navigateTo, and save reads it back.
	 */
	private ArrayList<TableCellEditor> _values = new ArrayList<TableCellEditor>();
	private Toolbar _toolbar;
	private JPanel _panel;
    private TaskListener _taskListener;


	public SingleRecordViewPanel(RaptorGridTable table, int row) {
		HelpSystem.getHelpSystem().registerTopic(this, "f1_singlerecordgridview_html");

		_table = table;
		// jbInit must run before navigateTo, because navigateTo fills _panel. If row is out of
		// range, _currRow stays at -1.
		jbInit();
		
		navigateTo(row);

        AbstractRaptorGridModel model = _table.getGridModel();
        if (model!=null) {
            // The listener is kept in a field so removeTaskListener can detach it. It is only
            // registered when the table has a grid model.
            _taskListener = new TaskListener();
            model.addFetchTaskListener(_taskListener);
        }

	}
	
	private void jbInit() {
		this.setLayout(new GridBagLayout());
		
		_toolbar = new Toolbar();
		_toolbar.setFloatable(true);
		add(_toolbar, new GridBagConstraints(0,0, 1,1, 0.5,0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5,5,0,0), 0, 0));
		
		_panel = new JPanel(new GridBagLayout());
		
		JScrollPane scrollPane = new JScrollPane(_panel);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		
		add(scrollPane, new GridBagConstraints(0,1, 1,1, 0.5,1.0d,
					GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5,5,0,0), 0, 0));
	}

	public void navigateTo(int row) {
		// An out-of-range row is ignored, so next on the last row or prev on the first row leaves
		// the form unchanged. save has still run in those cases.
		if (row<0 || row>=_table.getRowCount()) {
			return;
		}
		_currRow = row;
		_panel.removeAll();
		_values.clear();
		
		Component c = null;
		JTextComponent textComp;
		String name = null;
		for(int i=0; i<_table.getColumnCount(); i++) {
			name = _table.getColumnName(i);
			JLabel label = new JLabel(name);

			Object value = _table.getValueAt(_currRow,i);
			_panel.add(label, new GridBagConstraints(0,i, 1,1, 0.0d,0.1d,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5,5,0,0), 0, 0));
			// A null value becomes an empty string with zero tokens. StringTokenizer skips empty
			// parts, so "a::b" counts two tokens, not three.
			StringTokenizer toks = new StringTokenizer(value!=null ? value.toString():"", ":");
			int len = toks.countTokens();
			
			// Link values have six colon-separated parts: SQLDEV:LINK:<type>:<path>:<name>:<link type>
			if (len==6) {
				_values.add(null);
				// A six-part value whose first two tokens are not SQLDEV and LINK gets only its
				// label and no component in column 1.
				String key = toks.nextToken();
				if (key.equals("SQLDEV")) {
					key = toks.nextToken();
					if (key.equals("LINK")) {
						toks.nextToken();
						toks.nextToken();
						// The fifth token is shown in a read-only field. No editor is recorded for
						// it, so save never writes this cell.
						String link = toks.nextToken();
						toks.nextToken();
						textComp = new JTextField(link);
						textComp.setEditable(false);
						_panel.add(textComp, new GridBagConstraints(1,i, 1,1, 1.0d,0.1d,
								GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5,5,0,0), 0, 0));
					}
				}
			} else {
				TableCellEditor cellEditor = _table.getCellEditor(_currRow, i);
				_values.add(cellEditor);
				c = cellEditor.getTableCellEditorComponent(_table, value, false, _currRow, i);
				// Size the editor component to its minimum size.
				if (c != null) {
					c.setPreferredSize(c.getMinimumSize());
					_panel.add(c, new GridBagConstraints(1,i, 1,1, 1.0d,0.1d,
							GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5,5,0,0), 0, 0));
				} else {
					// This fallback is used when the editor returns no component. The field is not
					// tracked, so edits typed into it are not saved.
					textComp = new JTextField(value != null ? value.toString() : "");
					_panel.add(textComp,
							new GridBagConstraints(1, i, 1, 1, 1.0d, 0.1d, GridBagConstraints.NORTHWEST,
									GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
				}
			}
		}

		
		_panel.revalidate();
		_panel.repaint();
		// getGraphics returns null until the panel is displayable, so the forced repaint only
		// happens once the panel is on screen.
		if (getGraphics() != null){
			this.paintAll(getGraphics());
		}

		// These lines switch the table to row selection and select and scroll to the shown row, so
		// the table stays in step with the form.
		_table.setColumnSelectionAllowed(false);
		_table.setRowSelectionAllowed(true);
		_table.getSelectionModel().setSelectionInterval(row, row);
		_table.scrollRectToVisible(_table.getCellRect(row, 0, false));
	}

	public int getCurrentRow() {
		return _currRow;
	}

	public void next() {
		save();
		navigateTo(_currRow+1);
	}

	public void prev() {
		save();
		navigateTo(_currRow-1);
	}
	
	public void first() {
		save();
		navigateTo(0);
	}

	public void last() {
		if (_table.allRowsFetched()) {
			save();

			navigateTo(_table.getRowCount()-1);
		} else {
			save();
			// When rows are still unfetched, _currRow is set directly from the model's total row
			// count and navigateTo is not called. When the fetch task finishes, the listener calls
			// navigateTo(_currRow) to show that row.
			AbstractRaptorGridModel model = _table.getGridModel();
			if (model!=null) {
				_currRow = model.getTotalRows(false)-1;
			} else {
				_currRow = _table.getRowCount() - 1;
			}
				
			_table.getValueAt(_currRow, 0);
		}
		
	}

	public void save() {
		// For each collected editor i, its getCellEditorValue is written to column i of the
		// current row.
		if (_currRow > -1 && _table.isEditable()) {
			Object value = null;
			for(int i=0; i<_values.size(); i++) {
				TableCellEditor c = _values.get(i);
				if (c == null) {
					continue;
				}
				
				value = c.getCellEditorValue();
				_table.setValueAt(value, _currRow, i);
			}
		}
	}

	/**
	 * Searches depth-first and returns the first JTextComponent found, or null when there is none.
	 */
	public JTextComponent findTextComp(Component comp) {
		if(comp instanceof JTextComponent){
			return (JTextComponent)comp;
		} else if (comp instanceof Container) {
			 int len = ((Container)comp).getComponents().length;
			    Component[] a = ((Container)comp).getComponents();
			    for(int i = 0 ; i < len ; i++){
			        JTextComponent found = findTextComp(a[i]);
			        if (found != null) {
			            return found;
			        }
			    }
		}
		return null;
	}
	
	public Toolbar getToolBar() {
		return _toolbar;
	}

	/**
	 * A task listener for the grid model
	 */
	private class TaskListener extends RaptorTaskAdapter {
		
		public void taskScheduled(RaptorTaskEvent event) {
			// The toolbar is updated through invokeLater, so the change runs on the Swing event
			// thread.
			Runnable r = new Runnable() {

				public void run() {
					updateToolbarActions(false);
				}

			};
			SwingUtilities.invokeLater(r);

		}

		public void taskFailed(RaptorTaskEvent event) {
			Runnable r = new Runnable() {

				public void run() {
					updateToolbarActions(true);
				}

			};
			SwingUtilities.invokeLater(r);
		}

		public void taskCancelled(RaptorTaskEvent event) {
			Runnable r = new Runnable() {

				public void run() {
					updateToolbarActions(true);
				}

			};
			SwingUtilities.invokeLater(r);
		}

		public void taskFinished(RaptorTaskEvent event) {
			Runnable r = new Runnable() {

				public void run() {
					updateToolbarActions(true);
					// Rebuilds the form so newly fetched data, including a row chosen by last, is
					// shown.
					navigateTo(_currRow);
				}

			};
			SwingUtilities.invokeLater(r);


		}
		
	}

	private void updateToolbarActions(boolean state) {
		// A hidden panel leaves the toolbar actions untouched.
		if (!isVisible()) {
			return;
		}
		Action[] actions = _toolbar.getActions();
		for (Action action : actions) {
			action.setEnabled(state);
		}
	}
	
	
	void removeTaskListener() {
		// Detaches the task listener from the grid model.
		AbstractRaptorGridModel model = _table.getGridModel();
		if(model!=null && _taskListener!=null) {
			model.removeFetchTaskListener(_taskListener);
		}
	}

}
