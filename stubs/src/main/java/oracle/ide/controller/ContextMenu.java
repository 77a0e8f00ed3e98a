/*
 * Stand-in for the IDE host's oracle.ide.controller.ContextMenu: a pop-up menu filled, each time
 * it is shown, by its registered listeners for the context it is shown in. Items made from
 * IdeActions run the action through its controllers in that context.
 */
package oracle.ide.controller;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;
import oracle.javatools.util.Pair;

/**
 * A context menu and its contributors.
 */
public class ContextMenu {
    private final JPopupMenu _popup = new JPopupMenu();
    private final List<Pair<Class, ContextMenuListener>> _listeners = new ArrayList<Pair<Class, ContextMenuListener>>();
    private Context _context = new Context();

    public Context getContext() {
        return _context;
    }

    public JPopupMenu getGUI() {
        return _popup;
    }

    /** Adds a contributor for views of the given class (null for all). */
    public void addContextMenuListener(Class viewClass, ContextMenuListener listener) {
        _listeners.add(new Pair<Class, ContextMenuListener>(viewClass, listener));
    }

    public void addContextMenuListener(ContextMenuListener listener) {
        addContextMenuListener(null, listener);
    }

    public List<Pair<Class, ContextMenuListener>> getContextMenuListeners() {
        return _listeners;
    }

    public void add(JMenuItem item) {
        _popup.add(item);
    }

    public void addSeparator() {
        if (_popup.getComponentCount() > 0) {
            _popup.addSeparator();
        }
    }

    /**
     * @return a new submenu with the label, whose "&amp;" marks the mnemonic (the weight orders
     *         menus in the host)
     */
    public JMenu createMenu(String label, float weight) {
        JMenu menu = new JMenu(oracle.bali.share.nls.StringUtils.stripMnemonic(label));
        int mnemonic = oracle.bali.share.nls.StringUtils.getMnemonicKeyCode(label);
        if (mnemonic != 0) {
            menu.setMnemonic(mnemonic);
        }
        return menu;
    }

    /** @return an item running the action through its controllers in this menu's context */
    public JMenuItem createMenuItem(final IdeAction action) {
        JMenuItem item = new JMenuItem(action);
        item.putClientProperty(IdeAction.CONTEXT_MENU_PROPERTY, this);
        return item;
    }

    /**
     * Builds the menu for the context (the listeners add their items) and shows it at x, y of
     * invoker.
     */
    public void show(Context context, Component invoker, int x, int y) {
        _context = context;
        _popup.removeAll();
        for (Pair<Class, ContextMenuListener> p : _listeners) {
            p.getSecond().menuWillShow(this);
        }
        if (_popup.getComponentCount() > 0 && invoker.isShowing()) {
            _popup.show(invoker, x, y);
        }
    }
}
