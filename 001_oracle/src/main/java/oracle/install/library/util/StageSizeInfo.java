/*
 * Disk space an install type needs, in megabytes. Sizes come from the system properties
 * oracle.install.stageSize.<type> and, when the Oracle home offset is wanted,
 * oracle.install.stageSize.<type>.offset, which the install stage sets.
 */
package oracle.install.library.util;

/** Space needed by install types. */
public final class StageSizeInfo {
    private StageSizeInfo() {
    }

    /** The megabytes the install type needs; fails when the stage gives no size for it. */
    public static long getSize(String installType, boolean considerOracleHomeOffset)
            throws InstallException {
        long size = read("oracle.install.stageSize." + installType, true);
        if (considerOracleHomeOffset) {
            size += read("oracle.install.stageSize." + installType + ".offset", false);
        }
        return size;
    }

    private static long read(String key, boolean required) throws InstallException {
        String value = System.getProperty(key);
        if (value == null) {
            if (required) {
                throw new InstallException("no stage size for " + key);
            }
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new InstallException("bad stage size " + key + "=" + value, e);
        }
    }
}
