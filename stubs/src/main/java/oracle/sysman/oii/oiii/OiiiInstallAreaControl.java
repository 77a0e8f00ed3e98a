/*
 * Stand-in for the installer host's inventory control (oracle.sysman.oii.oiii): the central
 * inventory is found through the inventory pointer file (-Doracle.installer.invPtrLoc=…, else
 * /etc/oraInst.loc) holding inventory_loc=<dir> and inst_group=<group>.
 */
package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Where the central inventory is. */
public final class OiiiInstallAreaControl {
    private OiiiInstallAreaControl() {
    }

    /** The inventory pointer file. */
    public static File getInvPtrFile() {
        return new File(System.getProperty("oracle.installer.invPtrLoc", "/etc/oraInst.loc"));
    }

    /** The entries of the inventory pointer file; empty when there is none. */
    public static Properties readInvPtr() throws IOException {
        Properties p = new Properties();
        File f = getInvPtrFile();
        if (f.isFile()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            }
        }
        return p;
    }

    /** Whether no inventory was ever set up on this machine (no pointer file). */
    public static boolean isCleanMachine() {
        return !getInvPtrFile().exists();
    }
}
