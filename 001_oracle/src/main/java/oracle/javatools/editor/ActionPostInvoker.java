/*
 * Told after an editor action ran.
 */
package oracle.javatools.editor;

/**
 * Follows editor actions.
 */
public interface ActionPostInvoker {
  void invokedAction(String actionId);
}
