/*
 * Asked in place of the editor kit's action; returning true means it handled the action.
 */
package oracle.javatools.editor;

/**
 * Replaces an editor action.
 */
public interface ActionHookInvoker {
  boolean invokeAction(String actionId);
}
