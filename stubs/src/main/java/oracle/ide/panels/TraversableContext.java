/*
 * Stand-in for the IDE host's settings-page context: the objects a preferences page edits,
 * looked up by key.
 */
package oracle.ide.panels;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects handed to preference pages, by key.
 */
public class TraversableContext {
  private final Map<String, Object> _data = new HashMap<String, Object>();

  public Object find(String key) {
    return _data.get(key);
  }

  public void put(String key, Object value) {
    _data.put(key, value);
  }
}
