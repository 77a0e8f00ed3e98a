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
}
