/*
 * An observer of model changes: told the changed object and the update message.
 */
package oracle.ide.model;

/**
 * Observer of model changes.
 */
public interface Observer {
  void update(Object observed, UpdateMessage change);
}
