/*
 * Adds a grid context-menu entry that opens the find and highlight dialog for the current grid,
 * but only for grids that are not hosted inside a dialog. The shared instance creates the action
 * once, and a fresh menu item is built each time a menu opens. handleEvent checks the conditions
 * again because the command can arrive separately from the menu.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import javax.swing.JMenuItem;

import oracle.dbtools.raptor.controls.grid.AbstractRaptorGridModel;
import oracle.dbtools.raptor.controls.grid.FinderHighlighter;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

public class FindHighlight extends GridContextMenuItem {
	private static FindHighlight _instance=null;
	public static final String _cmdFindHighight = "cmdFindHighight";
	public static final int _cmdIdFindHighight = Ide
			.findOrCreateCmdID(_cmdFindHighight);

	// Actions
	private IdeAction _actionFindHighight;


	public static FindHighlight getInstance() {
		if (_instance == null) {
			_instance = new FindHighlight();
		}
		return _instance;
	}

	private FindHighlight() {
		super();
		initAction();
	}

	private void initAction() {
		if (_actionFindHighight == null) {
			_actionFindHighight = createAction(_cmdIdFindHighight, Messages.getString("FindHighlight.0"), null);
		}
	}


	@Override
	protected boolean canShow(ContextMenu contextMenu) {
		return _table!=null && !_table.isHostedInDialog();
	}

	@Override
	protected void createAndShowMenu(ContextMenu contextMenu) {
		JMenuItem mi = contextMenu.createMenuItem(_actionFindHighight);
		contextMenu.add(mi);
	}

	@Override
	public boolean handleEvent(IdeAction action, Context context) {
	   // Rechecks the hosting condition because _table may have changed after the menu was shown;
	   // a null model also leaves the event unhandled.
	   if (action.getCommandId() == _cmdIdFindHighight && _table != null && !_table.isHostedInDialog()) {
  		   AbstractRaptorGridModel model = _table.getGridModel();
	       if(model!=null){
	    	   FinderHighlighter.showDialog(_table);
	    	   return true;
	       }
		}
	   return false;
	}

	@Override
	public boolean update(IdeAction action, Context context) {
		// Returns whether a table is currently resolved, without touching the action's enabled
		// state.
		return _table!=null;
	}

}
