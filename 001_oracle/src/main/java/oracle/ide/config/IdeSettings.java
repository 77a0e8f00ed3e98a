/*
 * The IDE's settings: the key binding options, and a lookup of named settings objects (such as
 * "environment-options") under which nothing is stored.
 */
package oracle.ide.config;

import oracle.ide.keyboard.KeyStrokeOptions;

/**
 * Settings of the IDE, by name.
 */
public class IdeSettings {
  private final KeyStrokeOptions _keyStrokeOptions = new KeyStrokeOptions();

  /** The settings object stored under the key: null, since none is stored. */
  public Object getData(String key) {
    return null;
  }

  public KeyStrokeOptions getKeyStrokeOptions() {
    return _keyStrokeOptions;
  }
}
