/*
 * Runs editor actions by id.
 */
package oracle.javatools.editor;

/**
 * Something that runs an action given its id.
 */
public interface ActionInvoker {
  /** Runs the action of that id. */
  void invokeAction(String actionId);
}
