/*
 * Adds a grid column-header menu entry that opens a modal shuttle dialog for choosing which
 * columns of the current grid are shown. The one shared instance builds its IDE action once and
 * lazily builds a single menu item that later menus reuse. When the command fires, it works on the
 * inherited _table, which the base class set when the menu opened. Confirming the dialog applies
 * the hidden and shown lists to the table and saves the grid's persisted settings, and either
 * outcome returns focus to the table.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JMenuItem;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.dbtools.raptor.controls.ShuttlePanel;
import oracle.dbtools.raptor.controls.grid.GridColumn;
import oracle.dbtools.raptor.controls.grid.RaptorGridPersistedSettings;
import oracle.dbtools.raptor.controls.grid.RaptorGridTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.DialogSizeKeeper;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;

public class ColumnSelector extends GridHeaderContextMenuItem {
	public static final String _cmdGridColumnSelector = "cmdGridColumnSelector";
	public static final int _cmdIdGridColumnSelector = Ide
			.findOrCreateCmdID(_cmdGridColumnSelector);

	// Actions
	private IdeAction _actionGridColumnSelector;
	/**
	 * Dialog of the latest invocation, kept in a field so the shuttle listener can toggle its OK
	 * button.
	 */
	private JEWTDialog dlg = null;

	// Singleton
	private static ColumnSelector _instance = null;

	public static GridHeaderContextMenuItem getInstance() {
		if (_instance == null) {
			_instance = new ColumnSelector();
		}
		return _instance;
	}

	/**
	 * Built from the first menu that asks for it and then handed back to every later menu.
	 */
	private JMenuItem _mi = null;

	private void initAction() {
		if (_actionGridColumnSelector == null) {
			_actionGridColumnSelector = createAction(
					_cmdIdGridColumnSelector,
					Messages.getString("ColumnSelector.1"), null);
		}
	}

	private ColumnSelector() {
		super();
		initAction();
	}

	@Override
	public boolean handleEvent(IdeAction action, Context context) {
		// Only this command is handled; with no resolved table, returning false leaves the event
		// unclaimed.
		if (action.getCommandId() == _cmdIdGridColumnSelector && _table != null) {
			final ShuttlePanel<GridColumn> shuttle = new ShuttlePanel<GridColumn>(
					Messages.getString("ColumnSelector.0"), Messages.getString("ColumnSelector.3"),
					Messages.getString("ColumnSelector.4"));
			shuttle.getShuttle().setLayoutReversed(true);
			// Currently shown columns start in the target list and hidden ones in the source list,
			// so the target list is the set that stays visible.
			shuttle.setToList(_table.getShownColumns());
			shuttle.setFromList(_table.getHiddenColumns());
			TableColumnRenderer ren = new TableColumnRenderer(_table);
			shuttle.setFromListRenderer(ren);
			shuttle.setToListRenderer(ren);
			Dimension d = shuttle.getPreferredSize();
			// Pads the shuttle's preferred size so the dialog has room; for example, a 400 by 300
			// preference becomes 550 by 400.
			d.setSize(d.getWidth() + 150D, d.getHeight()
					+ 100D);
			HelpSystem.getHelpSystem().registerTopic(shuttle,
					"f1_managecolumns_html");
			dlg = OnePageWizardDialogFactory.createJEWTDialog(shuttle,
					null, Messages.getString("ColumnSelector.2"),
					7);
			// Any action event raised by the dialog closes it; whether it counted as cancelled is
			// read back after setVisible returns.
			dlg.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					((JEWTDialog) e.getSource()).closeDialog(false);
				}
			});
			dlg.setSize(d);
			dlg.setModal(true);
			DialogSizeKeeper.attachToComponent(dlg, "Locales selector"
					+ ".dialogSize");
			dlg.setLocationRelativeTo(null);
			shuttle.getShuttle().addShuttleListener(new ShuttleListener(){

				public void shuttleItemsMoved(ShuttleEvent event) {
					// Keeps at least one column visible: after a move, removal or reorder, OK is
					// disabled whenever the target list is empty.
					dlg.setOKButtonEnabled(shuttle.getToList().size() > 0);
				}
				public void shuttleItemsRemoved(ShuttleEvent event) {
					dlg.setOKButtonEnabled(shuttle.getToList().size() > 0);
				}
				public void shuttleItemsReordered(ShuttleEvent event) {
					dlg.setOKButtonEnabled(shuttle.getToList().size() > 0);
				}});
			// Blocks here because the dialog is modal, so the code below runs only after it
			// closes.
			dlg.setVisible(true);
			if(!dlg.isCancelled()){
				// Columns left in the source list are hidden and those in the target list are
				// shown, then the result is saved so it persists for this grid.
				_table.hideColumns(shuttle.getFromList(), shuttle.getToList());
				RaptorGridPersistedSettings.savePersistentSettings(_table);
			}
			_table.requestFocusInWindow();
			return true;

		}
		return false;
	}

	@Override
	public boolean update(IdeAction action, Context context) {
		// Enabled only when a table is resolved and that table reports that column selection is
		// possible right now.
		action.setEnabled(_table != null && _table.canColumnSelectNow());
		return true;
	}

	private static class TableColumnRenderer extends DefaultListCellRenderer {

		TableColumnRenderer(RaptorGridTable table) {
		}

		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);

			GridColumn c = (GridColumn) value;
			// Lists show each column by its getOriginal text rather than by the column object's
			// default string.
			setText(c.getOriginal());
			return this;
		}
	}


	@Override
	protected boolean canShow(ContextMenu contextMenu) {
		// No null check is needed here, because the base class's menuWillShow calls this only
		// after _table is set.
		return _table.isColumnSelectorAvailable();
	}

	@Override
	protected void createAndShowMenu(ContextMenu contextMenu) {
		createJMenuItem(contextMenu);
		contextMenu.add(_mi);
	}

	private void createJMenuItem(ContextMenu contextMenu) {
		if (_mi == null) {
			_mi = contextMenu.createMenuItem(_actionGridColumnSelector);
		}
	}

	@Override
	public JMenuItem[] getJMenuItems(ContextMenu contextMenu) {
		createJMenuItem(contextMenu);
		return new JMenuItem[] { _mi };
	}
}
