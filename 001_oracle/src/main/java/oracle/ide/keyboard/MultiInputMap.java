/*
 * The input map the IDE installs on a component for its key bindings: single key strokes mapped
 * to the names of the commands they run, falling back to the component's own map.
 */
package oracle.ide.keyboard;

import javax.swing.InputMap;

/**
 * Input map filled from the IDE's key maps.
 */
public class MultiInputMap extends InputMap {
}
