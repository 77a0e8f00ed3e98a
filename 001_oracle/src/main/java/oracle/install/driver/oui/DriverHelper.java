/* Helpers of the setup driver. */
package oracle.install.driver.oui;

import java.io.File;

/** Facts the driver needs about the install media. */
public final class DriverHelper {
    private DriverHelper() {
    }

    /**
     * Whether the prerequisite checks of the verification framework can run: the framework
     * (stage/cvu beside the installer's startup location) ships with the media.
     */
    public static boolean isCVUEnabled() {
        String startup = System.getProperty("oracle.installer.startup_location");
        return startup != null && new File(startup + "/../stage/cvu").isDirectory();
    }
}
