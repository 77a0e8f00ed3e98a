/*
 * The settings of one extension: named values kept per extension id for the running program.
 */
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of an extension.
 */
public final class ClientSetting {
    private static final Map<String, ClientSetting> SETTINGS = new HashMap<String, ClientSetting>();

    private final Map<String, Object> _data = new HashMap<String, Object>();

    private ClientSetting() {
    }

    /** @return the settings of the extension, made empty on first use */
    public static synchronized ClientSetting findOrCreate(String extensionId) {
        ClientSetting s = SETTINGS.get(extensionId);
        if (s == null) {
            s = new ClientSetting();
            SETTINGS.put(extensionId, s);
        }
        return s;
    }

    /** @return the value under key, or null */
    public synchronized Object getData(String key) {
        return _data.get(key);
    }

    public synchronized void putData(String key, Object value) {
        _data.put(key, value);
    }
}
