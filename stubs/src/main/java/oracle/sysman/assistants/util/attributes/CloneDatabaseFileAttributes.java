/*
 * Stand-in for the assistants' attributes (oracle.sysman.assistants.util.attributes): the files of a
 * database being moved or cloned: its source instance, whether they are on ASM, and the map file
 * naming each file's new place (a properties file, old path = new path).
 */
package oracle.sysman.assistants.util.attributes;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** A database's files for a move or clone. */
public class CloneDatabaseFileAttributes {
    /** The instance the files come from. */
    public String m_sourceInstanceName;
    private boolean useASM;

    /** Whether the files are on ASM. */
    public boolean getUseASM() {
        return useASM;
    }

    /** Reads a map file. */
    public static Properties loadMapfile(String path) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            p.load(in);
        }
        return p;
    }
}
