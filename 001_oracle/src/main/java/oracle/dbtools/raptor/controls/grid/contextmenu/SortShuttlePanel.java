/*
 * Lets the user build a multi-column grid sort by shuttling sortable columns from an unsorted list
 * into an ordered sort list. It keeps each chosen column's GridColumnSortParameter in step with
 * that list. createGUI adds direction radio buttons, nulls checkboxes and a collapsible history
 * list. The constructor fills that history from the grid's persisted sort clauses and wires the
 * apply and delete actions. init rebuilds both lists from the columns' current sort parameters,
 * and the shuttle, selection and action listeners write order, direction and nulls choices back
 * onto the GridColumn objects themselves.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.dbtools.raptor.controls.ShuttlePanel;
import oracle.dbtools.raptor.controls.grid.GridColumn;
import oracle.dbtools.raptor.controls.grid.GridColumnSortParameter;
import oracle.dbtools.raptor.controls.grid.GridColumnSortParameter.NullsOption;
import oracle.dbtools.raptor.controls.grid.RaptorGridPersistedSettings;
import oracle.dbtools.raptor.controls.grid.RaptorGridPersistedSettings.GridSettings;
import oracle.dbtools.raptor.controls.grid.RaptorGridTable;
import oracle.javatools.controls.HyperlinkButton;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.util.Pair;

public class SortShuttlePanel extends ShuttlePanel<GridColumn> {

	private JRadioButton _rdbAscending;

	private JRadioButton _rdbDescending;

	private JCheckBox _cbxNullFirst;

	private JCheckBox _cbxNullLast;

	/**
	 * Holds one entry per remembered sort, each an ArrayList of column/parameter pairs; its
	 * renderer shows the entry through getSortString.
	 */
	private JList _historyList;

	private HyperlinkButton _historyDeleteButton;

	private HyperlinkButton _historyDeleteAllButton;

	private HyperlinkButton _historySelectButton;

	/**
	 * Column list last passed to init; getSortString uses positions in it for the index form, so
	 * init must have run before a history entry is deleted.
	 */
	private List<GridColumn> _gridCols;

	private boolean _listenersAdded;

	private boolean _nullsUnsupported;

	private static final long serialVersionUID = 1L;

	public SortShuttlePanel(String title, String fromLabel, String toLabel, final RaptorGridTable table) {
		super(title, fromLabel, toLabel);

		// Settings may be null when nothing is persisted for this grid's unique name; sorts then
		// stays null and is still passed to GridSorter.getSorts, whose result is checked for null
		// below.
		RaptorGridPersistedSettings settings = RaptorGridPersistedSettings.loadPersistedSettings(table.getGridUniqueName());
		ArrayList<String> sorts = null;
		final DefaultListModel listModel = new DefaultListModel();
		if (settings != null) {
			sorts = settings.getSortClauses();
		}
		final ArrayList<ArrayList<Pair<GridColumn, GridColumnSortParameter>>> data = GridSorter.getSorts(sorts, (List<GridColumn>) table.getGridModel().getGridColumns());
		// fill the history list with the persisted sorts
		if (data != null) {
			for (ArrayList<Pair<GridColumn, GridColumnSortParameter>> s : data) {
				listModel.addElement(s);
			}
		}
		// _historyList and the history buttons are assigned only in createGUI and their fields
		// have no initializers, so they are expected to exist already once the super constructor
		// returns.
		_historyList.setModel(listModel);
		_historyList.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel comp = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				// Shows each entry with column names rather than the numeric positions used when
				// it is persisted.
				comp.setText(getSortString((ArrayList)value, true));
				return comp;
			}

		});
		_historyList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					applyPrevSort((List) table.getGridModel().getGridColumns());
				}
			}
		});
		// Enter is listened for on the panel itself; like a double-click and the select button, it
		// applies whichever history entry is currently selected.
		this.addKeyListener(new KeyAdapter() {
			/**
			 * Invoked when a key has been pressed.
			 * See the class description for {@link KeyEvent} for a definition of
			 * a key pressed event.
			 */
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					applyPrevSort((List) table.getGridModel().getGridColumns());
				}

			}
		});
		_historySelectButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				applyPrevSort((List) table.getGridModel().getGridColumns());
			}
		});
		_historyDeleteButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Each selected entry is removed from the model and turned into its index form,
				// which is the form handed to deletePersistentSettings, so the matching stored
				// clause is removed too.
				Object[] selected = _historyList.getSelectedValues();
				ArrayList<String> sorts = new ArrayList<String>();
				for (Object o : selected) {
					ArrayList<Pair<GridColumn, GridColumnSortParameter>> value = (ArrayList)o;
					sorts.add(getSortString(value, false));
					((DefaultListModel)_historyList.getModel()).removeElement(o);
				}
				RaptorGridPersistedSettings.deletePersistentSettings(table, GridSettings.SORT_CLAUSES, sorts);
				// With no history left, every column's sort parameter is cleared and init moves
				// all sortable columns back into the from list.
				if(_historyList.getModel().getSize() == 0) {
					for(GridColumn c : table.getGridModel().getGridColumns()) {
						c.setSortParameter(null);
					}
					init((List) table.getGridModel().getGridColumns());
				}
			}
		});
		_historyDeleteAllButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Selects every entry so the same removal path as the single delete is reused; an
				// empty list gives end -1 and nothing is done.
				int start = 0;
				int end = _historyList.getModel().getSize() -1;
				if(end >= 0) {
					_historyList.setSelectionInterval(start, end);
					Object[] selected = _historyList.getSelectedValues();
					ArrayList<String> sorts = new ArrayList<String>();
					for(Object o : selected) {
						ArrayList<Pair<GridColumn, GridColumnSortParameter>> value = (ArrayList)o;
						sorts.add(getSortString(value, false));
						((DefaultListModel)_historyList.getModel()).removeElement(o);
					}
					RaptorGridPersistedSettings.deletePersistentSettings(table, GridSettings.SORT_CLAUSES, sorts);
					if(_historyList.getModel().getSize() == 0) {
						for(GridColumn c : table.getGridModel().getGridColumns()) {
							c.setSortParameter(null);
						}
						init((List) table.getGridModel().getGridColumns());
					}
				}
			}
		});
	}

	/**
	 * Joins each pair as a column label, the direction and, unless NONE, the nulls option,
	 * separated by commas. With withColName false the label is the column's 1-based position in
	 * _gridCols; the int addition happens before the string concatenation, so index 2 gives "3 ".
	 * The final substring drops the trailing ", ", so value is expected to hold at least one pair,
	 * since an empty one would make the end index -2.
	 */
	private String getSortString(ArrayList<Pair<GridColumn, GridColumnSortParameter>> value, boolean withColName) {
		StringBuilder text = new StringBuilder();
		for (Pair<GridColumn, GridColumnSortParameter> p : value) {
			GridColumn col = p.getFirst();
			GridColumnSortParameter sortP = p.getSecond();
			if(withColName) {
				text.append(col.getOriginal() + " ");
			} else {
				text.append(_gridCols.indexOf(col)+1 + " ");
			}
			text.append(sortP.getSortDir().toString());
			if(sortP.getNullsOption() != NullsOption.NONE) {
				text.append(" " + sortP.getNullsOption().toString());
			}
			text.append(", ");
		}
		return text.substring(0, text.length() - 2).toString();
	}

	protected void createGUI() throws Exception {
		super.createGUI();

		this._rdbAscending = new JRadioButton();
		// Ascending is the default direction, so a column shuttled in before any choice is made
		// gets an ascending parameter in assignSortOrder.
		this._rdbAscending.setSelected(true);

		this._rdbDescending = new JRadioButton();
		this._cbxNullFirst = new JCheckBox();
		this._cbxNullLast = new JCheckBox();

		this._rdbAscending.setText(Messages.getString("SortShuttlePanel.0")); //$NON-NLS-1$
		this._rdbDescending.setText(Messages.getString("SortShuttlePanel.1")); //$NON-NLS-1$
		this._cbxNullFirst.setText(Messages.getString("SortShuttlePanel.2")); //$NON-NLS-1$
		this._cbxNullLast.setText(Messages.getString("SortShuttlePanel.3")); //$NON-NLS-1$

		ActionListener l = new MyActionListener();

		this._rdbAscending.addActionListener(l);
		this._rdbDescending.addActionListener(l);
		this._cbxNullFirst.addActionListener(l);
		this._cbxNullLast.addActionListener(l);

		// Only the two direction buttons are grouped; the two nulls checkboxes are kept mutually
		// exclusive by MyActionListener instead.
		ButtonGroup bgOrder = new ButtonGroup();
		bgOrder.add(this._rdbAscending);
		bgOrder.add(this._rdbDescending);

		JPanel sortParamPanel = new JPanel(new GridBagLayout());
		sortParamPanel.add(this._rdbAscending, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		sortParamPanel.add(this._rdbDescending, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		sortParamPanel.add(this._cbxNullFirst, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		sortParamPanel.add(this._cbxNullLast, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		// Placed at grid cell (1,1) of this panel's layout, anchored north with a 25-pixel top
		// inset.
		this.add(sortParamPanel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(25, 5,
				5, 5), 0, 0));

		_historyList = new JList();
		_historyList.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		final JScrollPane scrolls = new JScrollPane(_historyList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		final HeaderPanel<JScrollPane> historyHeaderPanel = new HeaderPanel<JScrollPane>(scrolls, true);
		final Header header = historyHeaderPanel.getHeader();
		header.setText(Messages.getString("SortShuttlePanel.8")); //$NON-NLS-1$
		header.setLevel(Header.Level.SUB);
		// History starts collapsed; its header carries the delete, delete all and apply controls
		// added below.
		header.setExpanded(false);
		_historyDeleteButton = new HyperlinkButton(Messages.getString("SortShuttlePanel.9")); //$NON-NLS-1$
		_historyDeleteAllButton = new HyperlinkButton(Messages.getString("SortShuttlePanel.10")); //$NON-NLS-1$
		_historySelectButton = new HyperlinkButton(Messages.getString("SortShuttlePanel.11")); //$NON-NLS-1$
		header.addActionControl(_historyDeleteButton);
		header.addActionControl(_historyDeleteAllButton);
		header.addActionControl(_historySelectButton);
		// Spans both grid columns in row 2 and takes all extra space through weights of 1 in both
		// directions.
		this.add(historyHeaderPanel, new GridBagConstraints(0, 2, 2, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
				0, 0));
	}

	/**
	 * Does nothing for null columns. Sortable columns that already carry a sort parameter go to
	 * the to list, sorted by their natural ordering; the other sortable columns go to the from
	 * list, and non-sortable columns appear in neither.
	 */
	@Override
	public void init(List<GridColumn> columns) {
		if (columns != null) {
			GridColumn c;
			this._gridCols = columns;
			mdlFrom.removeAllElements();
			mdlTo.removeAllElements();
			List<GridColumn> to = new ArrayList<GridColumn>();
			for (Object o : columns) {
				c = (GridColumn) o;
				if (c.isSortable()) {
					if (c.getSortParameter() != null) {
						to.add(c);
					} else {
						mdlFrom.addElement(c);
					}
				}
			}
			Collections.sort(to);
			for (Object o : to) {
				mdlTo.addElement(o);
			}
			lstFrom.setModel(mdlFrom);
			lstTo.setModel(mdlTo);

			// Preselects the first sorted column so direction and nulls changes apply to it; on an
			// empty to list JList ignores this index.
			lstTo.setSelectedIndex(0);

			shuttle.setEnabled(true);
			lstFrom.setEnabled(true);
			lstTo.setEnabled(true);

			shuttle.validate();

			if (!_listenersAdded) {
				shuttle.addShuttleListener(new MyShuttleListener());
				lstTo.addListSelectionListener(new MyListSelectionListener());
				_listenersAdded = true;
			}
		}
	}

	/**
	 * Called when items leave the sort list; clears the parameter of every column now in the from
	 * list, so removed columns stop sorting.
	 */
	private void removeSortParam() {
		List<GridColumn> l = getFromList();
		for (Iterator<GridColumn> iterator = l.iterator(); iterator.hasNext();) {
			GridColumn c = iterator.next();
			c.setSortParameter(null);
		}
	}

	/**
	 * Renumbers the sort list so position i gets order i+1; for example, the third row gets order
	 * 3. Columns without a parameter, which are those just shuttled in, get a new one built from
	 * the current direction radio and getNullsOption.
	 */
	private void assignSortOrder() {
		List<GridColumn> l = this.getToList();
		GridColumnSortParameter sortParam;
		for (int i = 0; i < l.size(); i++) {
			sortParam = l.get(i).getSortParameter();
			if (sortParam != null) {
				sortParam.setSortOrder(i + 1);
			} else {
				l.get(i).setSortParameter(
						new GridColumnSortParameter(i + 1, this._rdbAscending.isSelected() ? GridColumnSortParameter.SortDir.ASCENDING
								: GridColumnSortParameter.SortDir.DESCENDING, getNullsOption()));
			}
		}
	}

	/**
	 * Moves and reorders both renumber the sort list and then refresh the controls from the
	 * selected column; removals only clear parameters.
	 */
	private class MyShuttleListener implements ShuttleListener {
		public void shuttleItemsMoved(ShuttleEvent event) {
			assignSortOrder();
			setButtonState();
		}

		public void shuttleItemsRemoved(ShuttleEvent event) {
			removeSortParam();
		}

		public void shuttleItemsReordered(ShuttleEvent event) {
			assignSortOrder();
			setButtonState();
		}
	}

	/**
	 * First keeps the nulls checkboxes exclusive: checking one unchecks and disables the other,
	 * and unchecking re-enables it. Then it writes the current direction and nulls option onto
	 * every selected sort-list column. Each of those columns holds a parameter, because init and
	 * assignSortOrder only place such columns there.
	 */
	private class MyActionListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			e.getSource();
			if (e.getSource() == _cbxNullFirst) {
				_cbxNullLast.setEnabled(!_cbxNullFirst.isSelected());
				if (_cbxNullFirst.isSelected()) {
					_cbxNullLast.setSelected(false);
				}
			}

			if (e.getSource() == _cbxNullLast) {
				_cbxNullFirst.setEnabled(!_cbxNullLast.isSelected());
				if (_cbxNullLast.isSelected()) {
					_cbxNullFirst.setSelected(false);
				}
			}
			int[] sel = lstTo.getSelectedIndices();
			for (int x : sel) {
				if (x != -1) {
					GridColumn sortCol = (GridColumn) mdlTo.get(x);
					GridColumnSortParameter.SortDir dir =
							_rdbAscending.isSelected() ? GridColumnSortParameter.SortDir.ASCENDING : GridColumnSortParameter.SortDir.DESCENDING;
					sortCol.getSortParameter().setSortDir(dir);
					NullsOption opts = getNullsOption();
					sortCol.getSortParameter().setNullsOption(opts);
					lstTo.repaint();
				}
			}
		}
	}

	private class MyListSelectionListener implements ListSelectionListener {
		@Override
		public void valueChanged(ListSelectionEvent e) {
			// Ignores intermediate adjusting events and an empty selection, so the controls are
			// synced once per settled selection.
			if (lstTo.getSelectedIndex() != -1 && !e.getValueIsAdjusting()) {
				setButtonState();
			}

		}
	}

	/**
	 * Disabling both checkboxes makes getNullsOption return NONE even if one of them is checked.
	 */
	public void supportsOrderingNulls(boolean supports) {
		_nullsUnsupported = !supports;
		_cbxNullFirst.setEnabled(supports);
		_cbxNullLast.setEnabled(supports);
	}

	/**
	 * Copies the selected sort column's direction and nulls option into the controls, enabling
	 * only the checked nulls box when one is set and both boxes when NONE; both stay disabled
	 * when nulls ordering is unsupported. setSelected does not
	 * fire their ActionListeners, so the column's parameter is not rewritten by this sync.
	 */
	private void setButtonState() {
		if (lstTo.getSelectedIndex() != -1) {
			GridColumn sortCol = (GridColumn) mdlTo.get(lstTo.getSelectedIndex());
			boolean isSortAsc = sortCol.getSortParameter().getSortDir() == GridColumnSortParameter.SortDir.ASCENDING;
			_rdbAscending.setSelected(isSortAsc);
			_rdbDescending.setSelected(!isSortAsc);
			NullsOption nullsOpt = sortCol.getSortParameter().getNullsOption();
			if (nullsOpt == NullsOption.FIRST) {
				_cbxNullFirst.setSelected(true);
				_cbxNullFirst.setEnabled(true);
				_cbxNullLast.setEnabled(false);
				_cbxNullLast.setSelected(false);
			} else if (nullsOpt == NullsOption.LAST) {
				_cbxNullLast.setSelected(true);
				_cbxNullLast.setEnabled(true);
				_cbxNullFirst.setEnabled(false);
				_cbxNullFirst.setSelected(false);
			} else if (nullsOpt == NullsOption.NONE) {
				_cbxNullLast.setSelected(false);
				_cbxNullFirst.setSelected(false);
				_cbxNullLast.setEnabled(true);
				_cbxNullFirst.setEnabled(true);
			}
			if (_nullsUnsupported) {
				_cbxNullFirst.setEnabled(false);
				_cbxNullLast.setEnabled(false);
			}
		}
	}

	/**
	 * A box counts only when it is both enabled and checked; if both count, FIRST wins.
	 */
	private NullsOption getNullsOption() {
		boolean nullsFirst = _cbxNullFirst.isEnabled() && _cbxNullFirst.isSelected();
		boolean nullsLast = _cbxNullLast.isEnabled() && _cbxNullLast.isSelected();
		GridColumnSortParameter.NullsOption opts = null;
		if (nullsFirst) {
			opts = GridColumnSortParameter.NullsOption.FIRST;
		} else if (nullsLast) {
			opts = GridColumnSortParameter.NullsOption.LAST;
		} else {
			opts = GridColumnSortParameter.NullsOption.NONE;
		}
		return opts;
	}

	/**
	 * Does nothing without a selected history entry. Otherwise every column's parameter is cleared
	 * first, so columns absent from the entry drop out of the sort. Copies of the entry's stored
	 * parameters are then attached to their columns, and init rebuilds both lists from them.
	 */
	private void applyPrevSort(List<GridColumn> cols) {
		ArrayList<Pair<GridColumn, GridColumnSortParameter>> sort =
				(ArrayList<Pair<GridColumn, GridColumnSortParameter>>) _historyList.getSelectedValue();
		if (sort != null) {
			for (GridColumn c : cols) {
				c.setSortParameter(null);
			}
			for (Pair p : sort) {
				GridColumn col = (GridColumn) p.getFirst();
				GridColumnSortParameter sortP = (GridColumnSortParameter) p.getSecond();
				col.setSortParameter(new GridColumnSortParameter(sortP));
			}
			this.init(cols);
		}
	}
}
