/*
 * The commands the storage assistant writes into a script for the root user when it puts a
 * database home on an ASM file system: mount the volume, then hand the mount point to the home's
 * owner.
 */
package oracle.sysman.assistants.usmca.util;

import java.io.File;

import oracle.sysman.assistants.usmca.log.UsmcaLogger;

/** Root commands. */
public final class UsmcaCommandsUtil {
    private UsmcaCommandsUtil() {
    }

    /** The script file for the database-home commands (in the log folder). */
    public static String getDBHomeScript(String oracleHome) {
        return UsmcaLogger.LOG_DIRECTORY + File.separator + "scripts" + File.separator + "acfs_script.sh";
    }

    /** Mounts a volume device on a mount point (-o all when mounting every registered file system). */
    public static String getMountACFSCommand(String oracleHome, boolean all, String volumeDevice, String mountPoint) {
        return all ? "/bin/mount -t acfs -o all" : "/bin/mount -t acfs " + volumeDevice + " " + mountPoint;
    }

    /** Gives the mount point to the home's owner and group. */
    public static String getDBHomeChownCommand(String owner, String group, String mountPoint) {
        return "chown " + owner + ":" + group + " " + mountPoint;
    }

    /** Lets the owner and group use the mount point. */
    public static String getDBHomeChmodCommand(String mountPoint) {
        return "chmod 775 " + mountPoint;
    }

    /** The ASM command-line utility of a home. */
    public static String getAsmcmdUtility(String oracleHome) {
        return oracleHome + File.separator + "bin" + File.separator + "asmcmd";
    }

    private static String srvctl(String oracleHome) {
        return oracleHome + File.separator + "bin" + File.separator + "srvctl";
    }

    /** Registers an ACFS file system with the cluster software. */
    public static String getAddACFSResourceCommand(String oracleHome, String volumeDevice, String diskGroup,
            String volumeName, String mountPoint, String owner) {
        return srvctl(oracleHome) + " add filesystem -device " + volumeDevice + " -diskgroup " + diskGroup
            + " -volume " + volumeName + " -path " + mountPoint + " -user " + owner;
    }

    /** Starts a registered ACFS file system. */
    public static String getStartACFSResourceCommand(String oracleHome, String volumeDevice) {
        return srvctl(oracleHome) + " start filesystem -device " + volumeDevice;
    }

    /** Shows the state of a registered ACFS file system. */
    public static String getStatusACFSResourceCommand(String oracleHome, String volumeDevice) {
        return srvctl(oracleHome) + " status filesystem -device " + volumeDevice;
    }

    /** Stops a registered ACFS file system. */
    public static String getStopACFSResourceCommand(String oracleHome, String volumeDevice) {
        return srvctl(oracleHome) + " stop filesystem -device " + volumeDevice + " -force";
    }

    /** Removes an ACFS file system from the cluster software. */
    public static String getDeleteACFSResourceCommand(String oracleHome, String volumeDevice) {
        return srvctl(oracleHome) + " remove filesystem -device " + volumeDevice + " -force";
    }

    /** The root script that finishes the conversion to Flex ASM (in the log folder; local node first). */
    public static String getASMConversionScript(String oracleHome, boolean localNode) {
        return UsmcaLogger.LOG_DIRECTORY + File.separator + "scripts" + File.separator
            + (localNode ? "converttoFlexASM.sh" : "converttoFlexASM_remote.sh");
    }

    /** Restarts the cluster software of the home on this node. */
    public static String getCrsBounceScript(String oracleHome) {
        String crsctl = oracleHome + File.separator + "bin" + File.separator + "crsctl";
        return crsctl + " stop crs -f; " + crsctl + " start crs -wait";
    }

    /** Makes an ASM cluster file system on a volume device. */
    public static String getCreateACFSCommand(String oracleHome, String volumeDevice, String fsType) {
        return "/sbin/mkfs -t " + fsType.toLowerCase() + " " + volumeDevice;
    }

    /**
     * The commands (each a row whose first cell is the command) that register, start and hand over
     * a file system on a volume: with the cluster software (isRac, or a mount registered to start
     * automatically) through srvctl, else a plain mount; then owner and permissions.
     */
    public static java.util.ArrayList<java.util.ArrayList> getACFSDBhomeCommands(boolean isRac, String oracleHome,
            String diskGroup, String volumeName, String volumeDevice, String mountPoint, String owner, String group,
            String fsType, String mountOptions, boolean autoMount, String description, String appId, String node) {
        java.util.ArrayList<java.util.ArrayList> rows = new java.util.ArrayList<java.util.ArrayList>();
        if (isRac || autoMount) {
            String add = getAddACFSResourceCommand(oracleHome, volumeDevice, diskGroup, volumeName, mountPoint,
                owner == null || owner.isEmpty() ? System.getProperty("user.name") : owner);
            if (node != null) {
                add += " -node " + node;
            }
            if (appId != null && !appId.isEmpty()) {
                add += " -appid " + appId;
            }
            if (mountOptions != null && !mountOptions.trim().isEmpty()) {
                add += " -mountowner " + (owner == null || owner.isEmpty() ? System.getProperty("user.name") : owner)
                    + " -options \"" + mountOptions.trim() + "\"";
            }
            if (description != null && !description.trim().isEmpty()) {
                add += " -description \"" + description.trim() + "\"";
            }
            rows.add(row(add));
            rows.add(row(getStartACFSResourceCommand(oracleHome, volumeDevice)));
        } else {
            rows.add(row(getMountACFSCommand(oracleHome, false, volumeDevice, mountPoint)));
        }
        if (owner != null && !owner.isEmpty()) {
            rows.add(row(getDBHomeChownCommand(owner, group, mountPoint)));
            rows.add(row(getDBHomeChmodCommand(mountPoint)));
        }
        return rows;
    }

    private static java.util.ArrayList row(String command) {
        java.util.ArrayList r = new java.util.ArrayList();
        r.add(command);
        return r;
    }
}
