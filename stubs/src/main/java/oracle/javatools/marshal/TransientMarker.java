/*
 * Stand-in for the IDE framework's TransientMarker: a getter declared to throw it is left out when
 * an object is marshalled. It is never thrown.
 */
package oracle.javatools.marshal;

/**
 * Marks a bean property as not persisted.
 */
public class TransientMarker extends RuntimeException {
  private TransientMarker() {
  }
}
