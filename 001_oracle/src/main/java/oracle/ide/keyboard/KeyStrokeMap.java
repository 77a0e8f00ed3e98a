/*
 * Key bindings of one scope: each key stroke sequence is bound to a command id.
 */
package oracle.ide.keyboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Key sequences to command ids.
 */
public class KeyStrokeMap {
  private final Map<KeyStrokes, Integer> _map = new LinkedHashMap<KeyStrokes, Integer>();

  public void put(KeyStrokes keys, Integer cmdId) {
    _map.put(keys, cmdId);
  }

  public Integer remove(KeyStrokes keys) {
    return _map.remove(keys);
  }

  /** The bound key sequences. */
  public Set keySet() {
    return _map.keySet();
  }

  /** The command bound to the sequence, or null. */
  public Integer getBindingFor(KeyStrokes keys) {
    return _map.get(keys);
  }

  /** The sequences bound to the command, in binding order. */
  public List getKeyStrokesFor(Integer cmdId) {
    List<KeyStrokes> list = new ArrayList<KeyStrokes>();
    for (Map.Entry<KeyStrokes, Integer> e : _map.entrySet()) {
      if (e.getValue().equals(cmdId)) {
        list.add(e.getKey());
      }
    }
    return list;
  }

  /** The bound sequences that begin with the given one (itself included). */
  public List getKeyStrokesStartingWith(KeyStrokes prefix) {
    List<KeyStrokes> list = new ArrayList<KeyStrokes>();
    for (KeyStrokes k : _map.keySet()) {
      if (k.startsWith(prefix)) {
        list.add(k);
      }
    }
    return list;
  }

  public int size() {
    return _map.size();
  }
}
