/* Stand-in for the installer host's Windows calls (oracle.sysman.oii.oiix), from the SystemRoot variable. */
package oracle.sysman.oii.oiix;

import java.io.File;
import java.io.IOException;

/** Windows directories. */
public final class OiixWinOps {
    private OiixWinOps() {
    }

    /** The Windows directory. */
    public static String getWindowsDirectory() throws IOException {
        String root = System.getenv("SystemRoot");
        if (root == null) {
            throw new IOException("not a Windows system");
        }
        return root;
    }

    /** The Windows system directory. */
    public static String getWindowsSystemDirectory() throws IOException {
        return getWindowsDirectory() + File.separator + "System32";
    }
}
