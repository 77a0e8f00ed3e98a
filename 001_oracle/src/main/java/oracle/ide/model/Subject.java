/*
 * A model object others can observe: attached observers are told its update messages.
 */
package oracle.ide.model;

/**
 * An observable model object.
 */
public interface Subject {
  void attach(Observer observer);

  void detach(Observer observer);

  /** Tells every attached observer. */
  void notifyObservers(Object observed, UpdateMessage change);
}
