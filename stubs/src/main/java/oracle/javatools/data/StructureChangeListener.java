/*
 * Stand-in for the IDE framework's listener to changes of a list structure.
 */
package oracle.javatools.data;

import java.util.EventListener;

/**
 * Told when the values of a list structure change.
 */
public interface StructureChangeListener extends EventListener {
  void structureValuesChanged(StructureChangeEvent event);
}
