/*
 * The IDE's settings: named settings objects (such as "environment-options") and the key binding
 * options.
 */
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.keyboard.KeyStrokeOptions;

/**
 * Settings of the IDE, by name.
 */
public class IdeSettings {
  private final Map<String, Object> _data = new HashMap<String, Object>();
  private final KeyStrokeOptions _keyStrokeOptions = new KeyStrokeOptions();

  /** The settings object stored under the key, or null. */
  public synchronized Object getData(String key) {
    return _data.get(key);
  }

  public synchronized void putData(String key, Object value) {
    _data.put(key, value);
  }

  public KeyStrokeOptions getKeyStrokeOptions() {
    return _keyStrokeOptions;
  }
}
