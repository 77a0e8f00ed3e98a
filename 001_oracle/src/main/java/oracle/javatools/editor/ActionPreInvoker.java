/*
 * Asked before an editor action runs; returning true takes the action over.
 */
package oracle.javatools.editor;

/**
 * Gets the first chance at an editor action.
 */
public interface ActionPreInvoker {
  boolean invokeAction(String actionId);
}
