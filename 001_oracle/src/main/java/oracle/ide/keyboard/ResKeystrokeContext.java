/*
 * A keyboard context defined by accelerator definition files: for each preset (keyboard scheme)
 * the global and local bindings of named commands. Its actions are the commands the files bind.
 */
package oracle.ide.keyboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;

/**
 * A context read from accelerator files.
 */
public class ResKeystrokeContext implements KeyStrokeContext {
  private final String _name;
  private final Set<Object> _globalActions = new LinkedHashSet<Object>();
  private final Set<Object> _localActions = new LinkedHashSet<Object>();
  private final List<String> _presets = new ArrayList<String>();
  private final Map<String, KeyStrokeMap> _globalMaps = new HashMap<String, KeyStrokeMap>();
  private final Map<String, KeyStrokeMap> _localMaps = new HashMap<String, KeyStrokeMap>();

  public ResKeystrokeContext(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  /** Binds a command of the preset to a key sequence in the global or local scope. */
  public void addBinding(String preset, String commandName, boolean global, KeyStrokes keys) {
    if (!_presets.contains(preset)) {
      _presets.add(preset);
    }
    int cmdId = Ide.findOrCreateCmdID(commandName);
    (global ? _globalActions : _localActions).add(IdeAction.get(cmdId));
    Map<String, KeyStrokeMap> maps = global ? _globalMaps : _localMaps;
    KeyStrokeMap map = maps.get(preset);
    if (map == null) {
      map = new KeyStrokeMap();
      maps.put(preset, map);
    }
    if (keys != null) {
      map.put(keys, cmdId);
    }
  }

  public Set getAllActions(boolean global) {
    return new LinkedHashSet<Object>(global ? _globalActions : _localActions);
  }

  public List getAllPresets() {
    return new ArrayList<String>(_presets);
  }

  /** The preset's bindings; an empty map when it has none in that scope. */
  public KeyStrokeMap getPresetKeyStrokeMap(Object preset, boolean global) {
    KeyStrokeMap map = (global ? _globalMaps : _localMaps).get(preset);
    return map != null ? map : new KeyStrokeMap();
  }

  @Override
  public String toString() {
    return _name;
  }
}
