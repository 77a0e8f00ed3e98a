/*
 * Stand-in for the IDE host's command action: one shared Swing action per command id, named by
 * the command name the id was made for.
 */
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;

/**
 * The action of an IDE command.
 */
public class IdeAction extends AbstractAction {
  private static final Map<Integer, IdeAction> ACTIONS = new HashMap<Integer, IdeAction>();

  private final int _cmdId;
  private final List<Controller> _controllers = new CopyOnWriteArrayList<Controller>();

  protected IdeAction(int cmdId) {
    super(Ide.findCmdName(cmdId));
    _cmdId = cmdId;
  }

  /** The action of the command, made on first use. */
  public static synchronized IdeAction get(int cmdId) {
    IdeAction a = ACTIONS.get(cmdId);
    if (a == null) {
      a = new IdeAction(cmdId);
      ACTIONS.put(cmdId, a);
    }
    return a;
  }

  /**
   * The action of the command, made on first use, with the menu label, mnemonic, icon and enabled
   * state given (cmdClass, category and data are kept for the host and unused here).
   */
  public static synchronized IdeAction get(int cmdId, String cmdClass, String name, String category,
                                           Integer mnemonic, Icon icon, Object data, boolean enabled) {
    IdeAction a = get(cmdId);
    if (name != null) {
      a.putValue(NAME, name);
    }
    if (mnemonic != null && mnemonic.intValue() != 0) {
      a.putValue(MNEMONIC_KEY, mnemonic);
    }
    if (icon != null) {
      a.putValue(SMALL_ICON, icon);
    }
    a.setEnabled(enabled);
    return a;
  }

  /** Adds a controller that handles and updates this command. */
  public void addController(Controller controller) {
    if (!_controllers.contains(controller)) {
      _controllers.add(controller);
    }
  }

  /** Lets the controllers handle the command in context; @return true when one handled it */
  public boolean performAction(Context context) {
    for (Controller c : _controllers) {
      if (c.handleEvent(this, context)) {
        return true;
      }
    }
    return false;
  }

  /** The action of the command if it was made, else null. */
  public static synchronized IdeAction find(int cmdId) {
    return ACTIONS.get(cmdId);
  }

  public int getCommandId() {
    return _cmdId;
  }

  /** Sets a value without firing a property change. */
  public void putValueDirectly(String key, Object value) {
    super.putValue(key, value);
  }

  /** Client property of a menu item naming the ContextMenu whose context the command runs in. */
  public static final String CONTEXT_MENU_PROPERTY = "ide.contextMenu";

  /**
   * Runs the command through its controllers, in the context of the context menu the item came
   * from, else in the host's current context.
   */
  public void actionPerformed(ActionEvent e) {
    Object menu = e.getSource() instanceof javax.swing.JComponent
      ? ((javax.swing.JComponent) e.getSource()).getClientProperty(CONTEXT_MENU_PROPERTY) : null;
    performAction(menu instanceof ContextMenu ? ((ContextMenu) menu).getContext() : Context.newIdeContext());
  }
}
