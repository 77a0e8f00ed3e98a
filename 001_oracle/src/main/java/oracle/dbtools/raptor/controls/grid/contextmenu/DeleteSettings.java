/*
 * Adds an always-shown grid column-header menu entry that deletes the persisted settings of the
 * grid the menu was opened on. The single shared instance creates its action once, along with one
 * menu item that later menus reuse. handleEvent acts on the table that the base class resolved
 * when the menu opened.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

public class DeleteSettings extends GridHeaderContextMenuItem {
	private static DeleteSettings _instance=null;
	public static final String _cmdDeleteSettings = "cmdDeleteSettings";
	public static final int _cmdIdDeleteSettings = Ide
			.findOrCreateCmdID(_cmdDeleteSettings);

	// Actions
	private IdeAction _actionDeleteSettings;

	private JMenuItem _mi = null;

	public static DeleteSettings getInstance() {
		if (_instance == null) {
			_instance = new DeleteSettings();
		}
		return _instance;
	}

	private DeleteSettings() {
		super();
		initAction();
	}

	private void initAction() {
		if (_actionDeleteSettings == null) {
			_actionDeleteSettings = createAction(_cmdIdDeleteSettings, Messages.getString("DeleteSettings.0"), null);
		}
	}


	@Override
	protected boolean canShow(ContextMenu contextMenu) {
		return true;
	}

	@Override
	protected void createAndShowMenu(ContextMenu contextMenu) {
		createJMenuItem(contextMenu);
		contextMenu.add(_mi);
	}

	private void createJMenuItem(ContextMenu contextMenu) {
		// Created on first request from whichever menu asks first; later calls return the same
		// item.
		if (_mi == null) {
			_mi = contextMenu.createMenuItem(_actionDeleteSettings);
		}
	}

	@Override
	public boolean handleEvent(IdeAction action, Context context) {
		// Returns false for other commands or when no table was resolved, so the event is not
		// claimed.
		if (action.getCommandId() == _cmdIdDeleteSettings && _table != null) {
			_table.deletePersistentSettings();
			return true;
		} else
			return false;
	}

	@Override
	public boolean update(IdeAction action, Context context) {
		// Leaves the action's enabled state unchanged, so this entry is never disabled here.
		return true;
	}

	@Override
	public JMenuItem[] getJMenuItems(ContextMenu contextMenu) {
		createJMenuItem(contextMenu);
		return new JMenuItem[] { _mi };
	}
}
