/*
 * Stand-in for the IDE host's command action: one shared Swing action per command id, named by
 * the command name the id was made for.
 */
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;

import oracle.ide.Ide;

/**
 * The action of an IDE command.
 */
public class IdeAction extends AbstractAction {
  private static final Map<Integer, IdeAction> ACTIONS = new HashMap<Integer, IdeAction>();

  private final int _cmdId;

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

  public void actionPerformed(ActionEvent e) {
  }
}
