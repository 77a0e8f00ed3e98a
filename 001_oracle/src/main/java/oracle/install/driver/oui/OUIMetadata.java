/* Facts about the install media, read from its metadata file. */
package oracle.install.driver.oui;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The install media's metadata. */
public final class OUIMetadata {
    /** The metadata file, relative to the working directory (the media's top). */
    public static final String METADATA_FILE_LOC = "stage/metadata.properties";

    private OUIMetadata() {
    }

    /** Whether the metadata file says the media is for 32-bit (ARCHITECTURE=32). */
    public static boolean is32BitShiphome(String metadataFile) {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(metadataFile)) {
            p.load(in);
        } catch (IOException e) {
            return false;
        }
        return "32".equals(p.getProperty("ARCHITECTURE"));
    }
}
