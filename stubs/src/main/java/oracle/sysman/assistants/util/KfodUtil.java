/*
 * Stand-in for the assistants' disk discovery helper (oracle.sysman.assistants.util): disk sizes
 * found under a discovery string. Here a discovery string is a file glob; each matching file's
 * size is taken as the disk's size (a disk stand-in is a plain file).
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

/** Disk discovery. */
public final class KfodUtil {
    private KfodUtil() {
    }

    /** Path to size in MB of each disk the discovery strings (comma separated) find (the home runs no tool here). */
    public static HashMap<String, Integer> getSizeOfDisksMap(String oracleHome, String diskGroupName, String diskString) {
        HashMap<String, Integer> sizes = new HashMap<>();
        if (diskString == null) {
            return sizes;
        }
        for (String pattern : diskString.split(",")) {
            pattern = pattern.trim();
            if (pattern.isEmpty()) {
                continue;
            }
            File f = new File(pattern);
            Path dir = f.getParentFile() == null ? Paths.get(".") : f.getParentFile().toPath();
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, f.getName())) {
                for (Path p : ds) {
                    if (Files.isRegularFile(p)) {
                        sizes.put(p.toString(), (int) (Files.size(p) / (1024 * 1024)));
                    }
                }
            } catch (IOException e) {
                // no such folder: nothing found
            }
        }
        return sizes;
    }
}
