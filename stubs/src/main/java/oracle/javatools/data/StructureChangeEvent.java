/*
 * Stand-in for the IDE framework's structure change event: names the list structure that changed.
 */
package oracle.javatools.data;

import java.util.EventObject;

/**
 * A change of a list structure.
 */
public class StructureChangeEvent extends EventObject {
  public StructureChangeEvent(ListStructure source) {
    super(source);
  }

}
