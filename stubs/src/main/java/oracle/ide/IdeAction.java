/*
 * Stand-in for the IDE host's command action (older API): a Swing action with a command id;
 * when performed, its controllers are asked in turn to handle it on the active project's context.
 */
package oracle.ide;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import oracle.ide.addin.Context;
import oracle.ide.addin.Controller;

/** A host command bound to its controllers. */
public class IdeAction extends AbstractAction {
  private static final Map<Integer, IdeAction> actions = new HashMap<Integer, IdeAction>();
  private final int commandId;
  private final List<Controller> controllers = new ArrayList<Controller>();

  private IdeAction(int commandId, String name, Icon icon) {
    super(name, icon);
    this.commandId = commandId;
  }

  /** Returns the action of this command id, made on first use with these properties. */
  public static synchronized IdeAction get(int commandId, String commandClass, String name,
      String category, Integer mnemonic, Icon icon, Object data, boolean enabled) {
    IdeAction action = actions.get(commandId);
    if (action == null) {
      action = new IdeAction(commandId, name, icon);
      if (mnemonic != null)
        action.putValue(MNEMONIC_KEY, mnemonic);
      action.setEnabled(enabled);
      actions.put(commandId, action);
    }
    return action;
  }

  public int getCommandId() {
    return commandId;
  }

  public void addController(Controller controller) {
    controllers.add(controller);
  }

  /** Lets the first controller that handles the command do its work. */
  public void actionPerformed(ActionEvent e) {
    Context context = new Context(Ide.getActiveProject());
    for (Controller c : controllers)
      if (c.handleEvent(this, context))
        return;
  }
}
