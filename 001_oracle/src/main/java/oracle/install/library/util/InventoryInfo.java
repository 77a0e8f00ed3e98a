/*
 * The central inventory of installed homes: read from the inventory.xml under the folder named by
 * the system property oracle.install.inventory (no inventory means no homes).
 */
package oracle.install.library.util;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Homes registered in the central inventory. */
public final class InventoryInfo {
    private static final Pattern HOME_LOC = Pattern.compile("<HOME\\b[^>]*\\bLOC=\"([^\"]*)\"");

    private InventoryInfo() {
    }

    /** The inventory as it is now on disk. */
    public static InventoryInfo getInstance() {
        return new InventoryInfo();
    }

    /** The locations of the registered homes. */
    public List<String> getHomeLocations() throws InstallException {
        List<String> homes = new ArrayList<>();
        String inv = System.getProperty("oracle.install.inventory");
        if (inv == null) {
            return homes;
        }
        File xml = new File(new File(inv, "ContentsXML"), "inventory.xml");
        if (!xml.isFile()) {
            return homes;
        }
        try {
            Matcher m = HOME_LOC.matcher(new String(Files.readAllBytes(xml.toPath()), "UTF-8"));
            while (m.find()) {
                homes.add(m.group(1));
            }
        } catch (java.io.IOException e) {
            throw new InstallException("cannot read " + xml, e);
        }
        return homes;
    }

    /** Whether a home is registered at the location. */
    public boolean isHomeWithLocationExist(String location) throws InstallException {
        File wanted = new File(location).getAbsoluteFile();
        for (String home : getHomeLocations()) {
            if (new File(home).getAbsoluteFile().equals(wanted)) {
                return true;
            }
        }
        return false;
    }
}
