/*
 * Base for grid context-menu entries: on each menu opening it resolves the grid table from the
 * menu context into _table, then adds the subclass's item if the subclass agrees. Subclasses read
 * the same _table later in handleEvent, so it stays set after the menu hides until another menu
 * opening or releaseGrid changes it.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.util.EventObject;

import javax.swing.Icon;
import javax.swing.table.JTableHeader;

import oracle.bali.share.nls.StringUtils;
import oracle.dbtools.raptor.controls.grid.RaptorGridTable;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

public abstract class GridContextMenuItem implements ContextMenuListener,
		Controller {

	protected RaptorGridTable _table = null;

	@Override
	public boolean handleDefaultAction(Context context) {
		return false;
	}

	@Override
	public void menuWillHide(ContextMenu contextMenu) {
		// no-op
	}

	@Override
	public void menuWillShow(ContextMenu contextMenu) {
		// Updates _table before canShow runs, so subclasses can read it there once this null check
		// has passed.
		getTableFromContext(contextMenu.getContext());
		if (_table != null) {

			if (canShow(contextMenu)) {
				createAndShowMenu(contextMenu);
			}
		}
	}

	protected abstract void createAndShowMenu(ContextMenu contextMenu);

	protected abstract boolean canShow(ContextMenu contextMenu);

	protected IdeAction createAction(int id, String name, Icon icon) {
		// Splits a label that carries a mnemonic marker into plain text and the key code of the
		// marked letter.
		String label = StringUtils.stripMnemonic(name);
		Integer mnemonic = new Integer(StringUtils.getMnemonicKeyCode(name));
		IdeAction ret = IdeAction.get(id, null, label, null, mnemonic, icon,
				null, true);
		ret.setEnabled(true);
		// Registering this object as the action's controller routes handleEvent and update calls
		// for the action here.
		ret.addController(this);
		return ret;
	}

	protected void getTableFromContext(Context ctx) {
		EventObject eo = ctx.getEvent();
		Object src = null;
		// A table stored as a context property takes precedence over the event source.
		if (ctx.getProperty("RaptorGridTable") != null) {
			src = ctx.getProperty("RaptorGridTable");
		} else if (eo != null) {
			src = eo.getSource();
		}
		// With neither the property nor an event, _table keeps its previous value.
		if (src != null) {
			getTableFromSrc(src);
		}
	}

	private void getTableFromSrc(Object src) {
		if (src instanceof RaptorGridTable) {
			_table = (RaptorGridTable) src;
		} else if(src instanceof JTableHeader) {
			// A header belonging to some other kind of table leaves _table unchanged, while any
			// other source type clears it.
			if(((JTableHeader) src).getTable() instanceof RaptorGridTable){
				  _table= (RaptorGridTable)(((JTableHeader) src).getTable());
			}
		} else {
			_table=null;
		}
	}

	public void releaseGrid(){
		_table = null;
	}
}
