/*
 * Builds a submenu in the grid's context menu that gathers the items contributed by the header
 * context menu. createAndShowMenu walks the header menu's listeners and keeps those that are
 * GridHeaderContextMenuItem instances. It adds the JMenuItems each one returns, so header actions
 * such as the sort dialog can also be reached from the grid body. The entry has no action of its
 * own: handleEvent returns false and update always returns true.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.javatools.util.Pair;

public class HeaderMenu extends GridContextMenuItem {
    

    private static HeaderMenu _instance = null;
    public static final String _cmdHeaderMenu = "cmdHeaderMenu";
    public static final int _cmdIdHeaderMenu = Ide.findOrCreateCmdID(_cmdHeaderMenu);
    private IdeAction _actionHeaderMenu;

    private HeaderMenu() {
        super();
        initAction();

    }
    
    public static HeaderMenu getInstance() {
        if (_instance == null) {
            _instance = new HeaderMenu();
        }
        return _instance;
    }

    private void initAction() {
        if (_actionHeaderMenu == null) {
            _actionHeaderMenu = createAction(_cmdIdHeaderMenu, Messages.getString("HeaderMenu.0"), null);
        }
    }

    protected boolean canShow(ContextMenu contextMenu) {
        // Appears only when the context has a view and a table is attached.
        if (contextMenu.getContext().getView() != null) {
            return _table != null;
        }
        return false;
    }

    protected void createAndShowMenu(ContextMenu contextMenu) {
        contextMenu.addSeparator();
        JMenu mi = contextMenu.createMenu(Messages.getString("HeaderMenu.0"), MenuConstants.WEIGHT_ADDITIONAL_MENU);
        mi.setSelected(false);
        // Listeners are read from the table's header menu, while their items are created against
        // the current context menu.
        ContextMenu menu = _table.getHeaderContextMenu();
        List<Pair<Class, ContextMenuListener>> list = menu.getContextMenuListeners();
        for (Pair p: list) {
            ContextMenuListener cml = (ContextMenuListener)p.getSecond();
            // Other listener types are ignored.
            if ( cml instanceof GridHeaderContextMenuItem ) {
                JMenuItem[] jmis = ((GridHeaderContextMenuItem)cml).getJMenuItems(contextMenu);
                if ( jmis != null ) {
                    ((GridHeaderContextMenuItem)cml).getTableFromContext(contextMenu.getContext());
                    for (JMenuItem jmi : jmis ) {
                        mi.add(jmi);                        
                    }
                }
            }
        }
        contextMenu.add(mi);
        
    }
    
    @Override
    public boolean handleEvent(IdeAction action, Context context) {
        return false;
    }
    
    public boolean update(IdeAction action, Context context) {
        return true;

    }
    
}
