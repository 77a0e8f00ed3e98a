/* Plain checks shared by the installer pages: empty text and free disk space at a path. */
package oracle.install.library.util;

import java.io.File;

/** Shared input checks. */
public final class GenericValidation {
    private GenericValidation() {
    }

    /** Whether the text is null or blank. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Compares the free space at a path with a requirement in megabytes. The path need not exist:
     * its nearest existing parent is measured. Returns the free megabytes minus the requirement,
     * so a negative value means too little space.
     */
    public static long validateForFreeSpace(long requiredMB, String path) throws InstallException {
        if (isEmpty(path)) {
            throw new InstallException("no location given");
        }
        File dir = new File(path).getAbsoluteFile();
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            throw new InstallException("no existing parent of " + path);
        }
        long freeMB = dir.getUsableSpace() / (1024L * 1024L);
        return freeMB - requiredMB;
    }
}
