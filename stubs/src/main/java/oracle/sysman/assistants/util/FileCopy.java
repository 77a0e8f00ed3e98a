/* Stand-in for the assistants' file helpers (oracle.sysman.assistants.util): copies a file, making the target folder. */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** File copy. */
public final class FileCopy {
    private FileCopy() {
    }

    /** Copies a file over any existing target. */
    public static void copy(String from, String to) throws IOException {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
