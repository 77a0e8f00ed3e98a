/*
 * Reads the central inventory found through the inventory pointer file: whether it exists, its
 * group, and the names of the homes registered in ContentsXML/homes.properties (name=path).
 */
package oracle.install.driver.oui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;

/** The central inventory. */
public final class InventoryInfo {
    private static final InventoryInfo INSTANCE = new InventoryInfo();

    private InventoryInfo() {
    }

    /** The inventory of this machine. */
    public static InventoryInfo getInstance() {
        return INSTANCE;
    }

    private static Properties pointer() {
        try {
            return OiiiInstallAreaControl.readInvPtr();
        } catch (IOException e) {
            return new Properties();
        }
    }

    private File location() {
        String loc = pointer().getProperty("inventory_loc");
        return loc == null ? null : new File(loc);
    }

    /** Whether the pointer names an inventory directory that exists. */
    public boolean isInventoryExist() {
        File inv = location();
        return inv != null && inv.isDirectory();
    }

    /** The Unix group of the inventory (inst_group), or null. */
    public String getUnixGroupName() {
        return pointer().getProperty("inst_group");
    }

    /** The name the home is registered under, else OraHome followed by the next free number. */
    public String computeOracleHomeName(String oracleHome) {
        Properties homes = new Properties();
        File inv = location();
        if (inv != null) {
            try (InputStream in = new FileInputStream(new File(inv, "ContentsXML/homes.properties"))) {
                homes.load(in);
            } catch (IOException e) {
                // no homes registered yet
            }
        }
        String path = new File(oracleHome).getAbsolutePath();
        for (Map.Entry<Object, Object> e : homes.entrySet()) {
            if (new File(e.getValue().toString()).getAbsolutePath().equals(path)) {
                return e.getKey().toString();
            }
        }
        int n = 1;
        while (homes.containsKey("OraHome" + n)) {
            n++;
        }
        return "OraHome" + n;
    }
}
