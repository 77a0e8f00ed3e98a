/* Stand-in for the installer host's text logs (oracle.sysman.oii.oiio.oiiol). */
package oracle.sysman.oii.oiio.oiiol;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/** Writes the command logs of a home. */
public final class OiiolTextLogger {
    private OiiolTextLogger() {
    }

    /**
     * Writes plug-in commands to <home>/cfgtoollogs/configToolAllCommands, or to
     * configToolFailedCommands for a failed run; appends or replaces.
     */
    public static void writePlugInCommands(String home, String text, boolean failed, boolean append)
            throws IOException {
        File dir = new File(home, "cfgtoollogs");
        dir.mkdirs();
        File f = new File(dir, failed ? "configToolFailedCommands" : "configToolAllCommands");
        try (Writer w = new FileWriter(f, append)) {
            w.write(text);
        }
    }
}
