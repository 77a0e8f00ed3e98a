/*
 * The key bindings in use: one global map and a local map per keyboard context. Choosing a preset
 * copies its bindings from the contexts; every change is told to the change listeners.
 */
package oracle.ide.keyboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The user's current key bindings.
 */
public class KeyStrokeOptions {
  private KeyStrokeMap _global = new KeyStrokeMap();
  private HashMap<KeyStrokeContext, KeyStrokeMap> _locals = new HashMap<KeyStrokeContext, KeyStrokeMap>();
  private final List<ChangeListener> _listeners = new ArrayList<ChangeListener>();

  public KeyStrokeMap getGlobalKeyMap() {
    return _global;
  }

  /** The local bindings of a context (empty when it has none). */
  public KeyStrokeMap getLocalKeyMap(KeyStrokeContext ksc) {
    KeyStrokeMap map = _locals.get(ksc);
    return map != null ? map : new KeyStrokeMap();
  }

  public HashMap getLocalKeyMaps() {
    return new HashMap<KeyStrokeContext, KeyStrokeMap>(_locals);
  }

  /** Replaces the bindings by those of the named preset in every context of the registry. */
  public void applyPreset(KeyStrokeContextRegistry registry, String presetName) {
    KeyStrokeMap global = new KeyStrokeMap();
    HashMap<KeyStrokeContext, KeyStrokeMap> locals = new HashMap<KeyStrokeContext, KeyStrokeMap>();
    for (Iterator it = registry.getAllContexts(); it.hasNext(); ) {
      KeyStrokeContext ksc = (KeyStrokeContext) it.next();
      Object preset = KeyStrokeContextRegistry.searchPreset(ksc, presetName);
      if (preset == null) {
        continue;
      }
      KeyStrokeMap g = ksc.getPresetKeyStrokeMap(preset, true);
      for (Object k : g.keySet()) {
        global.put((KeyStrokes) k, g.getBindingFor((KeyStrokes) k));
      }
      locals.put(ksc, ksc.getPresetKeyStrokeMap(preset, false));
    }
    _global = global;
    _locals = locals;
    fireChange();
  }

  public synchronized void addChangeListener(ChangeListener l) {
    _listeners.add(l);
  }

  private void fireChange() {
    List<ChangeListener> copy;
    synchronized (this) {
      copy = new ArrayList<ChangeListener>(_listeners);
    }
    ChangeEvent e = new ChangeEvent(this);
    for (ChangeListener l : copy) {
      l.stateChanged(e);
    }
  }
}
