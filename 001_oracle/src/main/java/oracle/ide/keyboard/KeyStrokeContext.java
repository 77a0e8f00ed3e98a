/*
 * A keyboard context: the actions that can be bound in one part of the IDE (globally or only
 * while that part has focus) and the preset bindings each keyboard scheme gives them.
 */
package oracle.ide.keyboard;

import java.util.List;
import java.util.Set;

/**
 * Bindable actions and their preset bindings.
 */
public interface KeyStrokeContext {
  String getName();

  /** The actions of the global or the local scope (may be null). */
  Set getAllActions(boolean global);

  /** The presets (schemes) this context defines bindings for. */
  List getAllPresets();

  /** The bindings of a preset in the global or local scope. */
  KeyStrokeMap getPresetKeyStrokeMap(Object preset, boolean global);
}
