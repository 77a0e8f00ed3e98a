/*
 * Stand-in for the installer host's API entry (oracle.sysman.oii.oiic): sets up the install
 * environment from the inventory pointer file (see OiiiInstallAreaControl).
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;

/** The installer's environment for this run. */
public final class OiicAPIInstaller {
    /** Returned when the central inventory is not found. */
    public static final int INVENTORY_NOT_FOUND = 1001;
    private static final OiicAPIInstaller INSTANCE = new OiicAPIInstaller();
    private File inventory;

    private OiicAPIInstaller() {
    }

    /** The installer of this run. */
    public static OiicAPIInstaller getAPIInstallerInstance() {
        return INSTANCE;
    }

    /**
     * Reads the inventory pointer; returns 0 when the inventory it names exists, else
     * {@link #INVENTORY_NOT_FOUND}.
     */
    public synchronized int initInstallEnvironment(Map<?, ?> properties, boolean silent, int mode)
            throws OiicIllegalStateException, OiicInstallAPIException {
        if (properties == null) {
            throw new OiicIllegalStateException("no install properties");
        }
        try {
            Properties ptr = OiiiInstallAreaControl.readInvPtr();
            String loc = ptr.getProperty("inventory_loc");
            inventory = loc == null ? null : new File(loc);
        } catch (IOException e) {
            throw new OiicInstallAPIException("cannot read " + OiiiInstallAreaControl.getInvPtrFile(), e);
        }
        return inventory != null && inventory.isDirectory() ? 0 : INVENTORY_NOT_FOUND;
    }

    /** The inventory's log directory, or null when no inventory was found. */
    public synchronized String getDefaultLogLoc() {
        if (inventory == null || !inventory.isDirectory()) {
            return null;
        }
        File logs = new File(inventory, "logs");
        logs.mkdirs();
        return logs.getAbsolutePath();
    }
}
