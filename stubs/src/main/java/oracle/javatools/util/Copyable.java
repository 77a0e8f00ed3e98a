/*
 * Stand-in for the IDE platform's javatools Copyable: an object that copies its state into another.
 */
package oracle.javatools.util;

/**
 * Copies this object's state into the target (a new one when the target is null) and returns it.
 */
public interface Copyable {
  Object copyTo(Object target);
}
