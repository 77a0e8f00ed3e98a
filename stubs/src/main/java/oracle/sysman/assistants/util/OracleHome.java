/* Stand-in for the assistants' home helper (oracle.sysman.assistants.util): an Oracle home folder. */
package oracle.sysman.assistants.util;

import java.io.File;

/** An Oracle home. */
public class OracleHome {
    private final String path;

    /** A home at the path. */
    public OracleHome(String path) {
        this.path = path;
    }

    /** The path. */
    public String getPath() {
        return path;
    }

    /** A program under bin/. */
    public String getBinary(String name) {
        return path + File.separator + "bin" + File.separator + name;
    }

    @Override
    public String toString() {
        return path;
    }

    /** The home's version: the setting db.version (default 12.1.0.2.0). */
    public String getVersion() {
        return System.getProperty("db.version", "12.1.0.2.0");
    }
    /** The backup tool of the home. */
    public String getRman() {
        return getBinary("rman");
    }
    /** Whether the home holds an enterprise edition licence: no licence can be checked here, so none. */
    public boolean hasEELicense() {
        return false;
    }

    /** Whether the home is a folder holding a bin folder. */
    public boolean homeExistsAndIsValid() {
        return path != null && new File(path, "bin").isDirectory();
    }
}
