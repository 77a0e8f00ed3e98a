/*
 * The settings of one extension, one object per extension id for the running program. Nothing
 * stores values in them, so every lookup answers null.
 */
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of an extension.
 */
public final class ClientSetting {
    private static final Map<String, ClientSetting> SETTINGS = new HashMap<String, ClientSetting>();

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

    /** @return null: no value is stored under any key */
    public Object getData(String key) {
        return null;
    }
}
