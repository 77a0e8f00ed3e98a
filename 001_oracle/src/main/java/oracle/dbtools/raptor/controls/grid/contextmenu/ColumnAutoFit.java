/*
 * Adds the column auto-fit submenus to a grid's context menu and runs the chosen resize. One
 * shared instance builds its IdeActions once. On each right click over a RaptorGridTable or its
 * header, createAndShowMenu stores the table in _table, moves the selection to the clicked cell or
 * column, and adds a Fit All submenu and, when columns are selected, a Fit Selected submenu.
 * handleEvent maps the chosen command ID to a ColumnAutoSizer call on _table, remembers the ID and
 * saves the grid's persisted settings. restoreLast later replays that command for the same table.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import oracle.bali.share.nls.StringUtils;
import oracle.dbtools.raptor.controls.grid.ColumnAutoSizer;
import oracle.dbtools.raptor.controls.grid.RaptorGridPersistedSettings;
import oracle.dbtools.raptor.controls.grid.RaptorGridTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

public class ColumnAutoFit extends GridHeaderContextMenuItem {

	// Implemented as singleton
	private static ColumnAutoFit _instance = null;

	/**
	 * The constants defined here are used to create the menu
	 */
	public static String CMD_AUTO_FIT_ALL_ON_HEADER = Messages.getString("ColumnAutoFit.0"); //$NON-NLS-1$
	public static String CMD_AUTO_FIT_ALL_ON_VALUE = Messages.getString("ColumnAutoFit.1"); //$NON-NLS-1$
	public static String CMD_AUTO_FIT_ALL_BEST = Messages.getString("ColumnAutoFit.2"); //$NON-NLS-1$
	public static String CMD_AUTO_FIT_ALL_FIT_SCREEN = Messages
			.getString("ColumnAutoFit.3"); //$NON-NLS-1$

	public static String CMD_AUTO_FIT_SELECTED_ON_HEADER = Messages.getString("ColumnAutoFit.4"); //$NON-NLS-1$
	public static String CMD_AUTO_FIT_SELECTED_ON_VALUE = Messages.getString("ColumnAutoFit.5"); //$NON-NLS-1$
	public static String CMD_AUTO_FIT_SELECTED_BEST = Messages.getString("ColumnAutoFit.6"); //$NON-NLS-1$

	// Reserve IDs
	private static int _cmdId1 = Ide.findOrCreateCmdID(CMD_AUTO_FIT_ALL_ON_HEADER);
	private static int _cmdId2 = Ide.findOrCreateCmdID(CMD_AUTO_FIT_ALL_ON_VALUE);
	private static int _cmdId3 = Ide.findOrCreateCmdID(CMD_AUTO_FIT_SELECTED_ON_HEADER);
	private static int _cmdId4 = Ide.findOrCreateCmdID(CMD_AUTO_FIT_SELECTED_ON_VALUE);
	private static int _cmdId5 = Ide.findOrCreateCmdID(CMD_AUTO_FIT_ALL_BEST);
	private static int _cmdId6 = Ide.findOrCreateCmdID(CMD_AUTO_FIT_SELECTED_BEST);
	private static int _cmdId7 = Ide.findOrCreateCmdID(CMD_AUTO_FIT_ALL_FIT_SCREEN);
	private IdeAction actionFitSelectedonHeader = null;
	private IdeAction actionFitSelectedonValue = null;
	private IdeAction actionFitSelectedBest = null;
	private IdeAction actionFitAllonHeader = null;
	private IdeAction actionFitAllonValue = null;
	private IdeAction actionFitAllBest = null;
	private IdeAction actionFitAllFitScreen = null;
	private static JMenu menuFitSelected = null;
	private static JMenu menuFitAll = null;
	/**
	 * ID of the last resize that ran. It is static, so it is shared across grids, and restoreLast
	 * replays it.
	 */
	private static int _lastResizeCmd;
	
	/**
	 * Get instance
	 */
	public static ColumnAutoFit getInstance() {
		if (_instance == null) {
			_instance = new ColumnAutoFit();
		}
		return _instance;
	}

	/**
	 * Constructor is set as private as this is implemented as a singleton
	 * 
	 */
	private ColumnAutoFit() {
		super();
		initActions();
	}

	/**
	 * Can show menu item?
	 */
	@Override
	protected boolean canShow(ContextMenu contextMenu) {
		return true;
	}
	
	/**
	 * Creates the auto fit submenus and adds them to the context menu.
	 * 
	 * @param contextMenu the menu to add the items to
	 */
	@Override
	protected void createAndShowMenu(ContextMenu contextMenu){
		// Builds any action not yet created and reuses the existing ones.
		initActions();
		MouseEvent e = null;
		if (contextMenu.getContext().getEvent() instanceof MouseEvent) {
			e = (MouseEvent) contextMenu.getContext().getEvent();
		}

		// Only menus raised by a mouse event on a grid table or its header get submenus.
		// Keyboard-invoked menus return without adding items.
		if (e == null
				|| !(contextMenu.getContext().getEvent().getSource() instanceof JTableHeader  ||
						contextMenu.getContext().getEvent().getSource() instanceof RaptorGridTable)) {
			return;
		}

		Component comp = (Component) contextMenu.getContext().getEvent().getSource();
		if (comp instanceof JTableHeader)
			_table = (RaptorGridTable) ((JTableHeader) comp).getTable();
		else
			_table = (RaptorGridTable)comp;
		
		// A click outside any column (column -1) adds no items.
		int column = _table.columnAtPoint(e.getPoint());
		int row = _table.rowAtPoint(e.getPoint());
		if (column == -1)
			return;

		// With a single selected column, enable cell, row and column selection
		if (_table.getSelectedColumnCount() == 1) {
			_table.setCellSelectionEnabled(true);
			_table.setColumnSelectionAllowed(true);
			_table.setRowSelectionAllowed(true);
		}
		
		TableColumnModel columnModel = _table.getColumnModel();
		int rowCount = _table.getRowCount();

		// Select the clicked cell
		if (rowCount != 0 && _table.getSelectedColumnCount() <= 1) {
			_table.setRowSelectionInterval(row,row);
			_table.setColumnSelectionInterval(column,column);
		}

		// With no column selected, for example on a grid without rows, the clicked column is
		// selected through select, which honours shift and control.
		if (_table.getSelectedColumnCount() == 0) {
			ListSelectionModel selection = columnModel.getSelectionModel();
			select(selection, e, column);
		}

		// Fit All submenu when there is more than one column
		if (_table.getColumnCount() > 1) {
			String labelFitAll = ColumnAutoSizer.AUTO_FIT_ALL;
			menuFitAll = contextMenu.createMenu(labelFitAll, StringUtils.getMnemonicKeyCode(labelFitAll));
			menuFitAll.add(contextMenu.createMenuItem(actionFitAllonHeader));
			menuFitAll.add(contextMenu.createMenuItem(actionFitAllonValue));
			menuFitAll.add(contextMenu.createMenuItem(actionFitAllBest));
			menuFitAll.add(contextMenu.createMenuItem(actionFitAllFitScreen));
			menuFitAll.setSelected(false);
			// This instance registers as controller so that handleEvent and update receive these
			// actions. Enabled state is set again each time the menu opens.
			actionFitAllonHeader.addController(this);
			actionFitAllonHeader.setEnabled(true);

			actionFitAllonValue.addController(this);
			actionFitAllonValue.setEnabled(true);
			
			actionFitAllBest.addController(this);
			actionFitAllBest.setEnabled(true);
			
			actionFitAllFitScreen.addController(this);
			actionFitAllFitScreen.setEnabled(true);
			contextMenu.add(menuFitAll);
		}

		if (_table.getSelectedColumnCount() > 0) {
			// A plain "s" is appended to the label when several columns are selected, for example
			// two.
			String labelFitSelected = (_table.getSelectedColumnCount() > 1) ? ColumnAutoSizer.AUTO_FIT_SELECTED
					+ "s" : ColumnAutoSizer.AUTO_FIT_SELECTED; //$NON-NLS-1$
			menuFitSelected = contextMenu.createMenu(labelFitSelected,
					StringUtils.getMnemonicKeyCode(labelFitSelected));

			menuFitSelected.add(contextMenu.createMenuItem(actionFitSelectedonHeader));
			menuFitSelected.add(contextMenu.createMenuItem(actionFitSelectedonValue));
			menuFitSelected.add(contextMenu.createMenuItem(actionFitSelectedBest));
			menuFitSelected.setSelected(false);
			actionFitSelectedonHeader.addController(this);
			actionFitSelectedonHeader.setEnabled(true);
			actionFitSelectedonValue.addController(this);
			actionFitSelectedonValue.setEnabled(true);
			actionFitSelectedBest.addController(this);
			actionFitSelectedBest.setEnabled(true);
			contextMenu.add(menuFitSelected);
		}
	}

	/**
	 * Invoked when an item has been selected.
	 */
	@Override
	public boolean handleEvent(IdeAction action, Context context) {
		// Returns false when no menu has recorded a table yet, or when the command ID is not one
		// of the seven reserved here.
		boolean ret = true;
		if (_table == null) {
			return false;
		}
		int id = action.getCommandId();

		if (_cmdId1 == id) {
			ColumnAutoSizer.autoResizeTable(_table,
					ColumnAutoSizer.AUTO_FIT_ON_HEADER);
		} else if (_cmdId2 == id) {
			ColumnAutoSizer.autoResizeTable(_table,
					ColumnAutoSizer.AUTO_FIT_ON_DATA);
		} else if (_cmdId3 == id) {
			ColumnAutoSizer.autoResizeSelectedColumns(_table,
					ColumnAutoSizer.AUTO_FIT_ON_HEADER);
		} else if (_cmdId4 == id) {
			ColumnAutoSizer.autoResizeSelectedColumns(_table,
					ColumnAutoSizer.AUTO_FIT_ON_DATA);
		} else if (_cmdId5 == id) {
			ColumnAutoSizer.autoResizeTable(_table,
					ColumnAutoSizer.AUTO_FIT_OPTIMUM);
		} else if (_cmdId6 == id) {
			ColumnAutoSizer.autoResizeSelectedColumns(_table,
					ColumnAutoSizer.AUTO_FIT_OPTIMUM);
		}else if (_cmdId7 == id) {
			ColumnAutoSizer.autoResizeTable(_table,
					ColumnAutoSizer.AUTO_FIT_SCREEN);
		} else
			ret = false;
		
		// Only a recognized command is remembered and written to the grid's persisted settings, so
		// restoreLast replays only a resize that actually ran.
		if( ret ){
			_lastResizeCmd = id;
			RaptorGridPersistedSettings.savePersistentSettings(_table);
		}
		return ret;
	}

	/**
	 * Always reports the actions as enabled.
	 */
	@Override
	public boolean update(IdeAction action, Context context) {
		return true;
	}

	/**
	 * Create the action instances for the actions to execute
	 */
	private void initActions() {
		// Header-based, data-based and optimum fits each get an All action and a Selected action
		// that share one label, with the mnemonic marker stripped. Fitting to the screen exists
		// only for all columns.
		String name = ColumnAutoSizer.AUTO_FIT_ON_HEADER;
		String label = StringUtils.stripMnemonic(name);
		Integer mnemonic = new Integer(StringUtils.getMnemonicKeyCode(name));
		if (actionFitAllonHeader == null)
			actionFitAllonHeader = createAction(_cmdId1, label, null);
		if (actionFitSelectedonHeader == null)
			actionFitSelectedonHeader = createAction(_cmdId3, label, null);

		name = ColumnAutoSizer.AUTO_FIT_ON_DATA;
		label = StringUtils.stripMnemonic(name);
		mnemonic = new Integer(StringUtils.getMnemonicKeyCode(name));
		if (actionFitAllonValue == null)
			actionFitAllonValue = createAction(_cmdId2, label, null);
		if (actionFitSelectedonValue == null)
			actionFitSelectedonValue = createAction(_cmdId4, label, null);
		
		name = ColumnAutoSizer.AUTO_FIT_OPTIMUM;
		label = StringUtils.stripMnemonic(name);
		mnemonic = new Integer(StringUtils.getMnemonicKeyCode(name));
		if (actionFitAllBest == null)
			actionFitAllBest = createAction(_cmdId5, label, null);
		if (actionFitSelectedBest == null)
			actionFitSelectedBest = createAction(_cmdId6, label, null);
		
		name = ColumnAutoSizer.AUTO_FIT_SCREEN;
		label = StringUtils.stripMnemonic(name);
		mnemonic = new Integer(StringUtils.getMnemonicKeyCode(name));
		if (actionFitAllFitScreen == null){
			actionFitAllFitScreen = createAction(_cmdId7, label, null);
		}
	}
		
	/**
	 * Replays the last resize command only when table is the grid the last context menu was opened
	 * on; otherwise nothing happens. The null context is accepted because handleEvent never reads
	 * it.
	 */
	public void restoreLast(RaptorGridTable table){
		IdeAction action = IdeAction.find(_lastResizeCmd);
		if( table == _table && action != null )
			handleEvent(action, null);
	}
	
	/*
	 * Updates the selection model for a click, honouring the shift and control modifiers
	 */
	public static void select(ListSelectionModel selection, MouseEvent e, int selectionIndex) {
		// Shift first undoes the previous anchor-to-lead range, then applies the anchor's selected
		// state from the anchor to the clicked index. For example, with anchor 2 selected, lead 4
		// and a click on 6, indexes 2..4 are removed and then 2..6 are added.
		if (e.isShiftDown()) {
			int anchor = selection.getAnchorSelectionIndex();
			int lead = selection.getLeadSelectionIndex();
			if (anchor != -1) {
				boolean old = selection.getValueIsAdjusting();
				// Adjusting is switched on so that the remove and the add reach listeners as one
				// change, and the previous flag is restored afterwards.
				selection.setValueIsAdjusting(true);
				boolean anchorSelected = selection.isSelectedIndex(anchor);
				if (lead != -1) {
					if (anchorSelected) {
						selection.removeSelectionInterval(anchor, lead);
					} else {
						selection.addSelectionInterval(anchor, lead);
					}
				}
				if (anchorSelected) {
					selection.addSelectionInterval(anchor, selectionIndex);
				} else {
					selection.removeSelectionInterval(anchor, selectionIndex);
				}
				selection.setValueIsAdjusting(old);
			} else {
				// Without an anchor, shift acts like a plain click.
				selection.setSelectionInterval(selectionIndex,
						selectionIndex);
			}
		} else if (e.isControlDown()) {
			// Control toggles only the clicked index and leaves the rest of the selection as it
			// is.
			if (selection.isSelectedIndex(selectionIndex)) {
				selection.removeSelectionInterval(selectionIndex,
						selectionIndex);
			} else {
				selection.addSelectionInterval(selectionIndex,
						selectionIndex);
			}
		} else {
			selection.setSelectionInterval(selectionIndex, selectionIndex);
		}
	}

	@Override
	public JMenuItem[] getJMenuItems(ContextMenu contextMenu) {
		// This method is not used by ColumnAutoFit. It has it's own way of
		// adding its own menu items which is controlled by the
		// createAndShowMenu method.
		return null;
	}

}
