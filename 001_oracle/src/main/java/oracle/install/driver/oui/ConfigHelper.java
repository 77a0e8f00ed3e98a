/* Sets up the configuration session the driver uses. */
package oracle.install.driver.oui;

import oracle.install.driver.oui.config.ConfigClient;

/** Configuration helper. */
public final class ConfigHelper {
    private ConfigHelper() {
    }

    /** Starts a fresh configuration session client for this setup. */
    public static void init() {
        ConfigClient.setConfigClient(new ConfigClient());
    }
}
