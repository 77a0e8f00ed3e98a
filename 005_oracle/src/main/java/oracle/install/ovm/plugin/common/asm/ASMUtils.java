/*
 * Gathers ASM storage settings for a database appliance and turns them into package definitions,
 * appliance properties and deploy commands. fillASMParameterBean queries the running instance
 * through SQLUtils for the disk group names and redundancy, resolves the ASM home, base and OS
 * groups, and then sizes the raw disks. createASMPackageDefinitions and createASMAppliance read
 * that same ASMParameterBean, so the fill step must run before them. At rehydrate time,
 * runSihaDeploy and rehydrateAsmForRac read back the property names that createASMAppliance wrote
 * (DATA_ASM_DISKS and the rest) and pass them to shell scripts or to asmca. The CRS helpers set up
 * a fixed three-disk group and write it into an installer response file, and versions starting
 * with 10.2 or 11.1 take their own branch in several methods.
 */
package oracle.install.ovm.plugin.common.asm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.type.FreeSpaceUnit;
import oracle.as.assemblybuilder.external.common.type.SharedFileSystemType;
import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.packages.PackageDefinitionBuilder;
import oracle.as.assemblybuilder.introspector.plugin.util.RehydrateUtil;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.install.ovm.plugin.common.util.ExternalCommandCallerImpl;
import oracle.install.ovm.plugin.common.util.FileUtils;
import oracle.install.ovm.plugin.common.util.OHPermissionChanger;
import oracle.install.ovm.plugin.common.util.OSGroups;
import oracle.install.ovm.plugin.common.util.OSGroupsResolver;
import oracle.install.ovm.plugin.common.util.OracleBaseResolver;
import oracle.install.ovm.plugin.common.util.PluginException;
import oracle.install.ovm.plugin.common.util.SQLUtils;
import oracle.install.ovm.plugin.sidb.dehydrator.DBParameterBean;
import oracle.security.misc.Checksum;

public class ASMUtils {

    /**
     * Mount options passed to every NFS and raw definition built in createASMPackageDefinitions;
     * packageDefForOcrVotDskOnAsm uses its own literal with the same options in a different order.
     */
    private static final String sharedMountOptions = "rw,bg,hard,nointr,rsize=32768,wsize=32768,tcp,vers=3,timeo=600,"
            + "actimeo=0";
    /**
     * Size of the asm_base system definition, given as FreeSpaceUnit.MEGABYTES.
     */
    private static final int asmBaseSize = 500;
    /**
     * Lookup table for byteToHex: index 0..15 gives the lowercase hex digit for one nibble.
     */
    private static final char[] HEX_DIGIT = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Returns the type column of v$asm_diskgroup for the named group, as text returned by
     * SQLUtils. The name is placed inside quotes in the SQL text, so it must match the stored
     * group name exactly. If no row matches and SQLUtils returns an empty string, that empty
     * string is returned unchanged.
     */
    public static String getDiskGroupRedundancy(String oracleHome,
            String oracleSid, String diskGroupName, String sysDBAUserName,
            String sysDBAPassword, boolean isOSAuth, Logger logger)
            throws PluginException {
        String redundancy = SQLUtils.sqlCommand(oracleHome, oracleSid,
                "select type from v$asm_diskgroup where name='" + diskGroupName
                        + "';", sysDBAUserName, sysDBAPassword, isOSAuth,
                logger);
        if (redundancy.equalsIgnoreCase("EXTERN")) // The DB reports 'EXTERN',
                                                   // mapped to 'EXTERNAL'
            return "EXTERNAL";
        return redundancy;
    }

    /**
     * Derives the data group name from the path of datafile 1. For
     * "+DATA/orcl/datafile/system.256", split gives "+DATA" first, and substring(1) drops the
     * leading '+', which leaves "DATA".
     */
    public static String getDataASMDiskGroupName(String oracleHome,
            String oracleSid, String sysDBAUserName, String sysDBAPassword,
            boolean isOSAuth, Logger logger) throws PluginException {
        String output = SQLUtils
                .sqlCommand(oracleHome, oracleSid,
                        "select name from v$datafile where file#='1';",
                        sysDBAUserName, sysDBAPassword, isOSAuth, logger);
        if (!output.isEmpty()) {
            String out[] = output.split("/");
            // A file system path such as "/u01/oradata/..." splits with an empty first element, so
            // the result is "" and the database is treated as having no data disk group.
            if (!(out[0].isEmpty()))
                return (out[0].substring(1));
            else
                return "";
        }
        return "";
    }

    /**
     * Applies the same parsing to the recovery destination. "+FRA" has no slash, so out[0] is
     * "+FRA" and the result is "FRA". An empty query result also gives "".
     */
    public static String getRecoveryASMDiskGroupName(String oracleHome,
            String oracleSid, String sysDBAUserName, String sysDBAPassword,
            boolean isOSAuth, Logger logger) throws PluginException {
        String output = SQLUtils.sqlCommand(oracleHome, oracleSid,
                "select name from v$recovery_file_dest;", sysDBAUserName,
                sysDBAPassword, isOSAuth, logger);
        if (!output.isEmpty()) {
            String out[] = output.split("/");
            if (!(out[0].isEmpty()))
                return (out[0].substring(1));
            else
                return "";
        }
        return "";
    }

    /**
     * Scales the usable size by the number of copies: EXTERNAL gives 1 and HIGH gives 3. Anything
     * else, including NORMAL or "", gives 2. Example: NORMAL with 3000 gives 6000.
     */
    public static int getDisksSize(String diskRedundancy, int totalSize) {
        int redundancy = 2;
        if (diskRedundancy.equalsIgnoreCase("EXTERNAL"))
            redundancy = 1;
        else if (diskRedundancy.equalsIgnoreCase("HIGH"))
            redundancy = 3;
        return redundancy * totalSize;
    }

    /**
     * Start index is inclusive and end index is exclusive. Every path is followed by a comma, so
     * (4, 8) gives "/dev/raw/asm4,/dev/raw/asm5,/dev/raw/asm6,/dev/raw/asm7,". Later
     * String.split(",") calls drop the trailing empty piece. An empty range gives "".
     */
    public static String calculateASMDiskPaths(int initialIndex, int finalIndex) {
        StringBuilder ASMDiskPaths = new StringBuilder();
        for (int i = initialIndex; i < finalIndex; i++)
            ASMDiskPaths.append("/dev/raw/asm" + i + ",");
        return ASMDiskPaths.toString();
    }

    /**
     * Fills the per-disk sizes and path lists for each side whose storage type is ASM. Each disk
     * gets at least 1024 (megabytes, as createASMPackageDefinitions declares). When neither type
     * is ASM, nothing is set and the "" lists from fillASMParameterBean stay in place.
     */
    public static void calculateASMDisksSizesAndPaths(int oradataSize,
            int recoverySize, ASMParameterBean asmParameter,
            String dataStorageType, String recoveryStorageType) {
        if (dataStorageType.equalsIgnoreCase("ASM")
                && recoveryStorageType.equalsIgnoreCase("ASM")) {
            // Each disk group gets 4 disks (8 when shared);
            // redundancy * (recoverySize + oradataSize) = total size of all disks
            if (asmParameter.getDataASMDiskGroupName().equalsIgnoreCase(
                    asmParameter.getRecoveryASMDiskGroupName())) {
                int totalSize = getDisksSize(
                        asmParameter.getDataASMDiskGroupRedundancy(),
                        oradataSize + recoverySize);
                // Example: NORMAL redundancy with data 5000 and recovery 3000 gives 16000 in
                // total, and 16000 / 8.0 = 2000 per disk. A total of 6000 would give 750, which is
                // raised to 1024.
                asmParameter.setDataASMDisksSize((int) Math.ceil(Math.max(1024,
                        totalSize / 8.0)));
                // With a shared group, all eight disks asm0..asm7 go to the data list. The
                // recovery list and size are not set here, so the recovery list stays "".
                asmParameter.setDataASMDisks(calculateASMDiskPaths(0, 8));
            } else {
                int totalSize = getDisksSize(
                        asmParameter.getDataASMDiskGroupRedundancy(),
                        oradataSize);
                // Separate groups: data uses asm0..asm3 and recovery uses asm4..asm7. Each side is
                // sized from its own redundancy, e.g. EXTERNAL data of 10000 gives 2500 per disk.
                asmParameter.setDataASMDisksSize((int) Math.ceil(Math.max(1024,
                        totalSize / 4.0)));
                asmParameter.setDataASMDisks(calculateASMDiskPaths(0, 4));
                totalSize = getDisksSize(
                        asmParameter.getRecoveryASMDiskGroupRedundancy(),
                        recoverySize);
                asmParameter.setRecoveryASMDisksSize((int) Math.ceil(Math.max(
                        1024, totalSize / 4.0)));
                asmParameter.setRecoveryASMDisks(calculateASMDiskPaths(4, 8));
            }
        } else if (dataStorageType.equalsIgnoreCase("ASM")) {
            // Only data is on ASM, so it takes four disks and the recovery fields are left
            // untouched.
            int totalSize = getDisksSize(
                    asmParameter.getDataASMDiskGroupRedundancy(), oradataSize);
            asmParameter.setDataASMDisksSize((int) Math.ceil(Math.max(1024,
                    totalSize / 4.0)));
            asmParameter.setDataASMDisks(calculateASMDiskPaths(0, 4));
        } else if (recoveryStorageType.equalsIgnoreCase("ASM")) {
            int totalSize = getDisksSize(
                    asmParameter.getRecoveryASMDiskGroupRedundancy(),
                    recoverySize);
            asmParameter.setRecoveryASMDisksSize((int) Math.ceil(Math.max(1024,
                    totalSize / 4.0)));
            // Only recovery is on ASM, so it takes asm0..asm3 itself because no data disks use
            // those paths.
            asmParameter.setRecoveryASMDisks(calculateASMDiskPaths(0, 4));
        }
    }

    /**
     * Order matters here. Each redundancy query uses the group name stored just before it, and the
     * disk lists are reset to "" before calculateASMDisksSizesAndPaths, so a side not on ASM ends
     * with an empty list, which createASMPackageDefinitions checks. Both the SQL calls and
     * OracleBaseResolver can throw PluginException, which leaves the bean partly filled.
     */
    public static void fillASMParameterBean(String oracleHome, String oracleSid,
            int oradataSize, int recoverySize,
            ASMParameterBean asmParameter, String dataStorageType,
            String recoveryStorageType, Logger logger, boolean singleHome,
            String sysDBAUserName, String sysDBAPassword, boolean isOSAuth,
            String dbVersion) throws PluginException {

        // DataASMDiskGroupName property
        if (dataStorageType.equalsIgnoreCase("ASM")) {
            asmParameter.setDataASMDiskGroupName(getDataASMDiskGroupName(
                    oracleHome, oracleSid, sysDBAUserName, sysDBAPassword,
                    isOSAuth, logger));
            asmParameter.setDataASMDiskGroupRedundancy(getDiskGroupRedundancy(
                    oracleHome, oracleSid,
                    asmParameter.getDataASMDiskGroupName(), sysDBAUserName,
                    sysDBAPassword, isOSAuth, logger));
        } else {
            asmParameter.setDataASMDiskGroupName("");
            asmParameter.setDataASMDiskGroupRedundancy("");
        }
        // Reset even when data is on ASM; calculateASMDisksSizesAndPaths fills it in again below.
        asmParameter.setDataASMDisks("");
        // RecoveryASMDiskGroupName property
        if (recoveryStorageType.equalsIgnoreCase("ASM")) {
            asmParameter
                    .setRecoveryASMDiskGroupName(getRecoveryASMDiskGroupName(
                            oracleHome, oracleSid, sysDBAUserName,
                            sysDBAPassword, isOSAuth, logger));
            asmParameter.setRecoveryASMDiskGroupRedundancy(getDiskGroupRedundancy(
                    oracleHome, oracleSid,
                    asmParameter.getRecoveryASMDiskGroupName(),
                    sysDBAUserName, sysDBAPassword, isOSAuth, logger));
        } else {
            asmParameter.setRecoveryASMDiskGroupName("");
            asmParameter.setRecoveryASMDiskGroupRedundancy("");
        }
        asmParameter.setRecoveryASMDisks("");
        // Only a single-home setup changes ASM home or base here. Otherwise the home from
        // getParameterValues (crsHome) is kept, and the base is left as it was.
        if (singleHome) {
            // ASMHome and ASMBase properties
            if (!(dbVersion.startsWith("10.2") || dbVersion.startsWith("11.1"))
                    && (null != asmParameter.getAsmHome())
                    && (!asmParameter.getAsmHome().isEmpty())) {
                // For versions other than 10.2 and 11.1 with a non-empty ASM home, the base is
                // found by running an external command. Otherwise both are stored as the literal
                // "NULL", which createASMAppliance later writes into ASM_HOME and ASM_BASE.
                asmParameter.setAsmBase(new OracleBaseResolver(asmParameter
                        .getAsmHome(), logger)
                        .resolve(new ExternalCommandCallerImpl()));
            } else {
                asmParameter.setAsmHome("NULL");
                asmParameter.setAsmBase("NULL");
            }
        }

        // Calculation of disk sizes and paths
        calculateASMDisksSizesAndPaths(oradataSize, recoverySize, asmParameter,
                dataStorageType, recoveryStorageType);

        // OSGroups property
        if (!(dbVersion.startsWith("10.2") || dbVersion.startsWith("11.1"))) {
            // For 10.2 and 11.1 the three groups are empty strings, so generateGroupsString then
            // yields three spaces.
            asmParameter.setGroups(new OSGroupsResolver(
                    asmParameter.getAsmHome(), logger).resolve());
        } else {
            OSGroups osgroups = new OSGroups();
            osgroups.setOSDBA("");
            osgroups.setOSOPER("");
            osgroups.setOSASM("");
            asmParameter.setGroups(osgroups);
        }
    }

    /**
     * Validation is delegated to ASMParameterHandler, built with the single-home flag taken from
     * dbParameter, and any PluginException it raises propagates.
     */
    public static void validateASMParameters(Appliance appliance,
            DBParameterBean dbParameter, ASMParameterBean asmParameter,
            Logger logger) throws PluginException {

        ASMParameterHandler asmParameterHandler = new ASMParameterHandler(
                asmParameter, dbParameter, logger, dbParameter.isSingleHome());
        asmParameterHandler.validateParameters(appliance);
    }

    /**
     * Registers system definitions. For single-home setups newer than 10.2 or 11.1, asm_base and
     * asm_home go on NFS. Then there is one raw definition per data disk, and then one per
     * recovery disk. singleHome is unboxed, so it must be non-null. Naming example: with separate
     * groups, data gives db_asm_disk_0..3 and recovery gives db_asm_disk_4..7. With recovery only,
     * recovery gives db_asm_disk_0..3. With a shared group, the recovery list is empty and only
     * the eight data definitions are made.
     */
    public static void createASMPackageDefinitions(
            Boolean singleHome,
            PackageDefinitionBuilder packageBuilder, ASMParameterBean asmParameter,
            String dataStorageType, String recoveryStorageType,
            String dbVersion) {
        if (singleHome && !(dbVersion.startsWith("10.2") ||
                            dbVersion.startsWith("11.1"))) {
            packageBuilder.setSystemDefinition("asm_base",
                    asmParameter.getAsmBase(), null, false, false,
                    sharedMountOptions, false, SharedFileSystemType.NFS,
                    asmBaseSize, FreeSpaceUnit.MEGABYTES, "grid", "oinstall");
            // Exclude patterns are relative to the ASM home: local .ora files in network/admin,
            // audit files, the log directory, and whatever FileUtils.findDirsFiles reports for
            // this host name.
            List<String> asmHomeExcludes = new ArrayList<String>();
            asmHomeExcludes.add("network" + File.separator + "admin"
                    + File.separator + "*.ora");
            asmHomeExcludes.add("rdbms" + File.separator + "audit"
                    + File.separator + "*");
            asmHomeExcludes.add("log");

            try {
                // The trailing separator lets replace strip the home prefix, turning
                // "/u01/grid/x/y" into "x/y" so the exclude is relative like the fixed ones.
                String ohome = new File(asmParameter.getAsmHome()).getCanonicalPath() + File.separator;
                for (String fl : FileUtils.findDirsFiles(asmParameter.getAsmHome(),
                    InetAddress.getLocalHost().getHostName())) {
                    asmHomeExcludes.add(fl.replace(ohome,""));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // asm_home is sized as 50 of FreeSpaceUnit.SIZE_PERCENTAGE rather than a fixed number
            // of megabytes.
            packageBuilder.setSystemDefinition("asm_home",
                    asmParameter.getAsmHome(), asmHomeExcludes,
                    false, false, sharedMountOptions, true,
                    SharedFileSystemType.NFS, 50, FreeSpaceUnit.SIZE_PERCENTAGE,
                    "grid", "oinstall");
        }

        // The list from calculateASMDiskPaths ends with a comma, and split drops the trailing
        // empty piece, so this loops over 4 or 8 real paths.
        if (!asmParameter.getDataASMDisks().isEmpty()) {
            String[] dataASMDiskPaths = asmParameter.getDataASMDisks().split(
                    ",");
            for (int i = 0; i < dataASMDiskPaths.length; i++) {
                packageBuilder.setSystemDefinition("db_asm_disk_" + i,
                        dataASMDiskPaths[i], null, true, false, sharedMountOptions,
                        false, SharedFileSystemType.RAW,
                        asmParameter.getDataASMDisksSize(),
                        FreeSpaceUnit.MEGABYTES, "grid", "oinstall");
            }
        }
        // The recovery numbering is moved past the data disks only when data is on ASM, which
        // keeps definition names unique.
        int totalDiskCount = 0;
        if (dataStorageType.equalsIgnoreCase("ASM")) {
            totalDiskCount = 4;
        }
        if (!asmParameter.getRecoveryASMDisks().isEmpty()) {
            String[] recoveryASMDiskPaths = asmParameter.getRecoveryASMDisks()
                    .split(",");
            for (int i = 0; i < recoveryASMDiskPaths.length; i++) {
                packageBuilder.setSystemDefinition("db_asm_disk_"
                        + (totalDiskCount + i), recoveryASMDiskPaths[i], null,
                        true, false, sharedMountOptions, false,
                        SharedFileSystemType.RAW,
                        asmParameter.getRecoveryASMDisksSize(),
                        FreeSpaceUnit.MEGABYTES, "grid", "oinstall");
            }
        }
    }

    /**
     * Each group is followed by one space, and runSihaDeploy relies on that trailing space when it
     * appends the database OSDBA group. Example: "dba oper asmadmin ".
     */
    private static String generateGroupsString(ASMParameterBean asmParameter) {
        String groupsString;
        groupsString = asmParameter.getGroups().getOSDBA() + " "
                + asmParameter.getGroups().getOSOPER() + " "
                + asmParameter.getGroups().getOSASM() + " ";
        return groupsString;
    }

    /**
     * Publishes the bean as system properties under the names that runSihaDeploy and
     * rehydrateAsmForRac read back. The discovery strings are fixed to "/dev/raw/asm*", which
     * matches every path calculateASMDiskPaths produces, and the owner is fixed to "grid".
     */
    public static void createASMAppliance(ASMParameterBean asmParameter,
            Appliance appliance) {
        appliance.setSystemProperty("ASM_HOME", false,
                asmParameter.getAsmHome());
        appliance.setSystemProperty("ASM_BASE", false,
                asmParameter.getAsmBase());
        appliance.setSystemProperty("ASM_OWNER", false, "grid");
        appliance.setSystemProperty("ASM_GROUPS", false,
                generateGroupsString(asmParameter));
        appliance.setSystemProperty("ASM_OSDBA_GROUP", false, asmParameter
                .getGroups().getOSDBA());
        appliance.setSystemProperty("DATA_ASM_DISK_GROUP_NAME", false,
                asmParameter.getDataASMDiskGroupName());
        appliance.setSystemProperty("DATA_ASM_DISK_GROUP_REDUNDANCY", false,
                asmParameter.getDataASMDiskGroupRedundancy());
        appliance.setSystemProperty("DATA_ASM_DISCOVERY_STRING", false,
                "/dev/raw/asm*");
        appliance.setSystemProperty("DATA_ASM_DISKS", false,
                asmParameter.getDataASMDisks());
        appliance.setSystemProperty("RECOVERY_ASM_DISK_GROUP_NAME", false,
                asmParameter.getRecoveryASMDiskGroupName());
        appliance.setSystemProperty("RECOVERY_ASM_DISK_GROUP_REDUNDANCY",
                false, asmParameter.getRecoveryASMDiskGroupRedundancy());
        appliance.setSystemProperty("RECOVERY_ASM_DISCOVERY_STRING", false,
                "/dev/raw/asm*");
        appliance.setSystemProperty("RECOVERY_ASM_DISKS", false,
                asmParameter.getRecoveryASMDisks());
    }

    public static void updateASMAppliance(ASMParameterBean asmParameter,
            Appliance appliance) {
        // Registers the asm-password user property with an empty value. runSihaDeploy,
        // createAsmcaPropertiesFile and writeAsmParametersToRspFile later read it from props under
        // the same key.
        appliance.setUserPasswordProperty("asm-password", true, "");
    }

    /**
     * returns "NULL" in case of an empty string
     */
    private static String getStringValueOrNull(String str) {
        // str must be non-null. An empty value becomes the literal "NULL", which runSihaDeploy
        // compares against to tell whether a disk group exists.
        if (str.isEmpty()) {
            return "NULL";
        }
        return str;
    }

    private static List<String> parseOracleGroups(String oracleGroups) {
        // Splits on single spaces, so "dba oper asmadmin dba " gives four entries because split
        // drops trailing empty strings.
        return Arrays.asList(oracleGroups.split(" "));
    }

    /**
     * Runs db-os-fixup.sh from scriptsRoot through /bin/sh, passing owner, base and home, then
     * each OS group as its own argument. Exceptions from runCommand propagate, so runSihaDeploy
     * stops before the deploy script.
     */
    private static void osFixUpforSIHA(String oracleGroups,
        String scriptsRoot, String oracleOwner, String oracleBase, String oracleHome,
        RehydrateUtil rehydrateUtil) throws Exception {
        List<String> args = new ArrayList<String>();
        args.add("/bin/sh");
        args.add(scriptsRoot + "/db-os-fixup.sh");
        args.add(scriptsRoot);
        args.add(oracleOwner);
        args.add(oracleBase);
        args.add(oracleHome);
        args.addAll(parseOracleGroups(oracleGroups));
        rehydrateUtil.runCommand(false, null, args.toArray(new String[0]));
    }

    /**
     * Each byte becomes two characters, high nibble first. The mask after the unsigned shift keeps
     * negative bytes in range: (byte) 0xAF gives "af". A null input returns null.
     */
    private static String byteToHex(byte[] data) {
        if (data == null) {
            return null;
        }
        
        int len = data.length;
        StringBuffer buf = new StringBuffer(len * 2);
            
        for (int pos = 0; pos < len; pos++) {
            buf.append(HEX_DIGIT[(data[pos] >>> 4) & 0x0f]);
            buf.append(HEX_DIGIT[data[pos] & 0x0f]);
        }
            
        return buf.toString();
    }
    
    // Keyed MD5 of the given string, as lowercase hex
    private static String getObfuscated(String str) throws Exception {
        String res = "";
        byte[] key = "KEY_PLACEHOLDER".getBytes(); // and this is the 'key'
        byte[] b_out = Checksum.MD5(str.getBytes(), key);
        res = byteToHex(b_out);
        return res;
    }
    
    /**
     * Runs the OS fix-up script and then the deploy script at scriptPath, feeding the ASM password
     * on stdin. Every property read below must exist in props (as createASMAppliance and DB setup
     * publish them), or the get call returns null and a NullPointerException follows. 10.2 and
     * 11.1 take home and base from DB_HOME and DB_BASE, and prepend sidbInput to the stdin text;
     * newer versions use ASM_HOME and ASM_BASE.
     */
    public static void runSihaDeploy(HashMap<String, TypedValue> props,
            String scriptPath, RehydrateUtil rehydrateUtil,
            String oracleOwner, String scriptsRoot,
            String listenerPort, String dbVersion,
            String sidbInput,
            String oracleSid, String oracleHomeName, String gdbName, 
            String listenerName, String originalSid, String oracleGroup,
            String dataStorageType, String dataASMDiskGroupName,
            String recoveryStorageType, String recoveryASMDiskGroupName)
            throws Exception {
        
        TypedValue passwordValue = props.get("asm-password");
        // When no asm-password is present, the stdin line is just "X". Otherwise it is "X"
        // followed by the password.
        String asmAccountPassword = "X";
        String asmAccountPasswordOnly = "";
        if (passwordValue != null) {
            asmAccountPasswordOnly = new String(passwordValue.getPasswordValue()
                    .getAsChar());
            asmAccountPassword = "X" + asmAccountPasswordOnly;
        }
        String input = "";
        if (dbVersion.startsWith("10.2") || dbVersion.startsWith("11.1")) {
            input = sidbInput;
        }
        input = input + asmAccountPassword + "\n";
        String oracleHome = "";
        String oracleBase = "";
        if (dbVersion.startsWith("10.2") || dbVersion.startsWith("11.1")) {
            oracleHome = props.get("DB_HOME").getStringValue();
            oracleBase = props.get("DB_BASE").getStringValue();
        } else {
            oracleHome = props.get("ASM_HOME").getStringValue();
            oracleBase = props.get("ASM_BASE").getStringValue();
        }
        String dataDiscoveryString = getStringValueOrNull(props.get(
                "DATA_ASM_DISCOVERY_STRING").getStringValue());
        // Drops the last character, so "/dev/raw/asm*" becomes "/dev/raw/asm" before it is handed
        // to the script.
        dataDiscoveryString = dataDiscoveryString.substring(0, dataDiscoveryString
                .length() - 1);
        String recoveryDiscoveryString = getStringValueOrNull(props.get(
                "RECOVERY_ASM_DISCOVERY_STRING").getStringValue());
        recoveryDiscoveryString = recoveryDiscoveryString.substring(0,
                recoveryDiscoveryString.length() - 1);
        String dataDiskGroupName = getStringValueOrNull(props.get(
                "DATA_ASM_DISK_GROUP_NAME").getStringValue());

        String recoveryDiskGroupName = getStringValueOrNull(props.get(
                "RECOVERY_ASM_DISK_GROUP_NAME").getStringValue());

        // "/dev/raw/asm0,...,/dev/raw/asm3," splits into 4 entries, and that count is passed as
        // the number of disks for the group.
        String[] dataDisks = props.get("DATA_ASM_DISKS").getStringValue().split(
                ",");
        String dataNumberOfDisks = String.valueOf(dataDisks.length);

        String[] recoveryDisks = props.get("RECOVERY_ASM_DISKS").getStringValue()
                .split(",");
        String recoveryNumberOfDisks = String.valueOf(recoveryDisks.length);

        String dataDiskRedundancy = getStringValueOrNull(props.get(
                "DATA_ASM_DISK_GROUP_REDUNDANCY").getStringValue());

        String recoveryDiskRedundancy = getStringValueOrNull(props.get(
                "RECOVERY_ASM_DISK_GROUP_REDUNDANCY").getStringValue());

        String permissionsFilesList = ".ovab_db_plugin_restore_file_permissions.sh";

        // ASM_GROUPS already ends with a space from generateGroupsString, so appending the DB
        // OSDBA group plus a space gives a space-separated list that parseOracleGroups can split.
        String oracleGroups = props.get("ASM_GROUPS").getValueAsString();
        String dbOSDBAGroup = props.get("DB_OSDBA_GROUP").getValueAsString();
        oracleGroups = oracleGroups + dbOSDBAGroup + " ";
        osFixUpforSIHA(oracleGroups, scriptsRoot, oracleOwner, oracleBase, oracleHome, rehydrateUtil);
        // Only the password without the "X" prefix goes into the digest, and only the 10.2/11.1
        // command passes that digest on.
        String obfuscatedASMPassword = getObfuscated(asmAccountPasswordOnly);
        
        String diskString1 = "";
        String diskString2 = "";
        String diskGroupName1 = "";
        String diskGroupName2 = "";
        String disksForGroup1 = "";
        String disksForGroup2 = "";
        String disk1 = "";
        String disk2 = "";
        String disk3 = "";
        String disk4 = "";
        String disk5 = "";
        String disk6 = "";
        String disk7 = "";
        String disk8 = "";
        String diskRedundancy1 = "";
        String diskRedundancy2 = "";
        // The script takes a fixed layout: two discovery strings, two group names, two counts,
        // eight disk slots and two redundancies. The group that is on ASM always fills the first
        // slots. The disk arrays must hold at least 4 entries, or 8 in the shared case, as
        // calculateASMDiskPaths provides.
        if (!dataDiskGroupName.equalsIgnoreCase("NULL")
                && !recoveryDiskGroupName.equalsIgnoreCase("NULL")) {
            if (!dataDiskGroupName.equalsIgnoreCase(recoveryDiskGroupName)) {
                diskString1 = dataDiscoveryString;
                diskString2 = recoveryDiscoveryString;
                diskGroupName1 = dataDiskGroupName;
                diskGroupName2 = recoveryDiskGroupName;
                disksForGroup1 = dataNumberOfDisks;
                disksForGroup2 = recoveryNumberOfDisks;
                disk1 = dataDisks[0];
                disk2 = dataDisks[1];
                disk3 = dataDisks[2];
                disk4 = dataDisks[3];
                disk5 = recoveryDisks[0];
                disk6 = recoveryDisks[1];
                disk7 = recoveryDisks[2];
                disk8 = recoveryDisks[3];
                diskRedundancy1 = dataDiskRedundancy;
                diskRedundancy2 = recoveryDiskRedundancy;

            } else {
                // Same group name on both sides: the data list holds asm0..asm7 in this layout, so
                // all eight slots come from it.
                diskString1 = dataDiscoveryString;
                diskString2 = recoveryDiscoveryString;
                diskGroupName1 = dataDiskGroupName;
                diskGroupName2 = recoveryDiskGroupName;
                disksForGroup1 = dataNumberOfDisks;
                disksForGroup2 = recoveryNumberOfDisks;
                disk1 = dataDisks[0];
                disk2 = dataDisks[1];
                disk3 = dataDisks[2];
                disk4 = dataDisks[3];
                disk5 = dataDisks[4];
                disk6 = dataDisks[5];
                disk7 = dataDisks[6];
                disk8 = dataDisks[7];
                diskRedundancy1 = dataDiskRedundancy;
                diskRedundancy2 = recoveryDiskRedundancy;
            }
        } else if (!dataDiskGroupName.equalsIgnoreCase("NULL")) {
            diskString1 = dataDiscoveryString;
            diskString2 = recoveryDiscoveryString;
            diskGroupName1 = dataDiskGroupName;
            diskGroupName2 = recoveryDiskGroupName;
            disksForGroup1 = dataNumberOfDisks;
            disksForGroup2 = recoveryNumberOfDisks;
            disk1 = dataDisks[0];
            disk2 = dataDisks[1];
            disk3 = dataDisks[2];
            disk4 = dataDisks[3];
            // Recovery is not on ASM, so slots 5..8 get the literal "NULL".
            disk5 = "NULL";
            disk6 = "NULL";
            disk7 = "NULL";
            disk8 = "NULL";
            diskRedundancy1 = dataDiskRedundancy;
            diskRedundancy2 = recoveryDiskRedundancy;
        } else {
            // Only recovery is on ASM here, so the recovery values move to the first position and
            // the data values to the second.
            diskString1 = recoveryDiscoveryString;
            diskString2 = dataDiscoveryString;
            diskGroupName1 = recoveryDiskGroupName;
            diskGroupName2 = dataDiskGroupName;
            disksForGroup1 = recoveryNumberOfDisks;
            disksForGroup2 = dataNumberOfDisks;
            disk1 = recoveryDisks[0];
            disk2 = recoveryDisks[1];
            disk3 = recoveryDisks[2];
            disk4 = recoveryDisks[3];
            disk5 = "NULL";
            disk6 = "NULL";
            disk7 = "NULL";
            disk8 = "NULL";
            diskRedundancy1 = recoveryDiskRedundancy;
            diskRedundancy2 = dataDiskRedundancy;
        }

        if (dbVersion.startsWith("10.2") || dbVersion.startsWith("11.1")) {
            rehydrateUtil.runCommand(input.getBytes(), null,
                    new String[] { "/bin/sh", scriptPath, oracleHome,
                            oracleBase, oracleOwner, diskString1, diskString2,
                            diskGroupName1, diskGroupName2, disksForGroup1,
                            disksForGroup2, disk1, disk2, disk3, disk4, disk5,
                            disk6, disk7, disk8, diskRedundancy1,
                            diskRedundancy2, obfuscatedASMPassword, listenerPort,
                            oracleSid, oracleHomeName, gdbName, listenerName,
                            originalSid, oracleGroup, dataStorageType,
                            dataDiskGroupName, recoveryStorageType,
                            recoveryDiskGroupName, dbVersion,
                            dbVersion.substring(0,4), scriptsRoot });
        } else {
            rehydrateUtil.runCommand(input.getBytes(), null,
                    new String[] { "/bin/sh", scriptPath, oracleHome, oracleBase,
                            oracleOwner, diskString1, diskString2,
                            diskGroupName1, diskGroupName2, disksForGroup1,
                            disksForGroup2, disk1, disk2, disk3, disk4, disk5,
                            disk6, disk7, disk8, diskRedundancy1,
                            diskRedundancy2, scriptsRoot, permissionsFilesList,
                            listenerPort, dbVersion, dbVersion.substring(0,4) });

        }
     }

    /**
     * A single home takes the ASM home from the asmHome job parameter, and a cluster takes it from
     * crsHome. A missing key causes a NullPointerException.
     */
    public static void getParameterValues(Map<String, JobParameter> jobParams,
            ASMParameterBean asmParameter, boolean singleHome) {
        if (singleHome) {
            asmParameter.setAsmHome(jobParams.get("asmHome").getValue());
        } else {
            asmParameter.setAsmHome(jobParams.get("crsHome").getValue());
        }
        asmParameter.setSudoPassword(jobParams.get("sudoPassword")
                .getPasswordValue());
    }

    /**
     * The resource path is scriptsRoot joined directly to the script name, so scriptsRoot must end
     * with a separator. "scripts/" gives "scripts/oh-change-permissions.sh".
     */
    public static void oHPermissionsChanger(Logger logger, Appliance appliance,
            String asmHome, char[] sudoPassword, String scriptsRoot,
            ClassLoader classLoader) throws PluginException {
        OHPermissionChanger oHPermissionsChanger = new OHPermissionChanger(
                appliance, logger, asmHome, sudoPassword, classLoader
                        .getResourceAsStream(scriptsRoot
                            + "oh-change-permissions.sh"));
        oHPermissionsChanger.execute();
    }

    /**
     * Fixed three-disk layout for the CRS disk group. It matches the paths
     * packageDefForOcrVotDskOnAsm defines and is read back by writeAsmParametersToRspFile and
     * rehydrateAsmForRac.
     */
    public static void addCrsASMPropsToAppliance(Appliance appliance) {
        appliance.setSystemProperty("CRS_ASM_DISKS", false,
                "/dev/raw/ovmocrvd0,/dev/raw/ovmocrvd1,/dev/raw/ovmocrvd2");
        appliance.setSystemProperty("CRS_ASM_DISCOVERY_STRING", false,
                "/dev/raw/ovmocrvd*");
        appliance.setSystemProperty("CRS_ASM_DISK_GROUP_NAME", false,
                "OVMOCRVD");
        appliance.setSystemProperty("CRS_ASM_DISK_GROUP_REDUNDANCY", false,
                "NORMAL");
    }

    public static void addCrsASMUserPropsToAppliance(Appliance appliance) {
        // Same asm-password registration as updateASMAppliance, for the CRS path.
        appliance.setUserPasswordProperty("asm-password", true, "");
    }

    public static void packageDefForOcrVotDskOnAsm(
            PackageDefinitionBuilder packageBuilder) {
        // Makes raw definitions crs_asm_disk_0..2 of 1 gigabyte each, with an empty exclude list,
        // for the paths set in addCrsASMPropsToAppliance.
        String[] disks = "/dev/raw/ovmocrvd0,/dev/raw/ovmocrvd1,/dev/raw/ovmocrvd2"
                .split(",");
        for (int i = 0; i < disks.length; i++) {
            packageBuilder.setSystemDefinition("crs_asm_disk_" + i, disks[i],
                    new ArrayList<String>(), true, false,
                    "rw,bg,hard,nointr,rsize=32768,wsize=32768,tcp,actimeo=0,"
                            + "vers=3,timeo=600", false,
                    SharedFileSystemType.RAW, 1, FreeSpaceUnit.GIGABYTES,
                    "grid", "oinstall");
        }
    }

    /**
     * Writes the asm-password value twice, as the ASM and monitor passwords, to
     * /tmp/asmca.properties for the ASM assistant. asm-password must be present in props, or
     * dereferencing it throws.
     */
    public static void createAsmcaPropertiesFile(
            HashMap<String, TypedValue> props) {
        TypedValue asmPasswordValue = props.get("asm-password");
        String asmPasswd = new String(asmPasswordValue.getPasswordValue()
                .getAsChar());
        try {
            Path asmcaPropPath = Paths.get("/tmp/asmca.properties");
            // Deleting first lets createFile succeed when a file is left from an earlier run;
            // createFile would otherwise throw FileAlreadyExistsException.
            Files.deleteIfExists(asmcaPropPath);
            Files.createFile(asmcaPropPath, PosixFilePermissions
                    .asFileAttribute(PosixFilePermissions.fromString("rw-------")));
            // FileWriter opens the file just created and truncates it. The rw------- mode set at
            // creation stays in place.
            PrintWriter asmcaPropWriter = new PrintWriter(new BufferedWriter(
                    new FileWriter("/tmp/asmca.properties")));
            asmcaPropWriter.println("oracle.assistants.asm|S_ASMPASSWORD="
                    + asmPasswd);
            asmcaPropWriter
                    .println("oracle.assistants.asm|S_ASMMONITORPASSWORD="
                            + asmPasswd);
            asmcaPropWriter.flush();
            asmcaPropWriter.close();

            // Ownership is moved to CRS_OWNER:CRS_GROUP, so both properties must exist in props.
            Runtime.getRuntime().exec(new String[] { "chown",
                    props.get("CRS_OWNER").getValueAsString() + ":"
                            + props.get("CRS_GROUP").getValueAsString(),
                    "/tmp/asmca.properties" });
            Runtime.getRuntime().exec("chmod 700 /tmp/asmca.properties");

        } catch (IOException e) {
            // An IOException is printed and rethrown unchecked, so callers see it as a
            // RuntimeException.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds and runs a silent asmca command as oracleOwner. Example with CRS on ASM: asmca
     * -silent -diskString "/dev/raw/asm*,/dev/raw/ovmocrvd*" -createDiskGroup -diskgroupName DATA
     * -disk /dev/raw/asm0 ... -redundancy NORMAL. The DATA and RECOVERY properties and
     * asm-password must be present in props.
     */
    public static void rehydrateAsmForRac(UtilFactory utilFactory,
            HashMap<String, TypedValue> props, String oracleOwner,
            String oracleHome, String crsStorageType) throws Exception {

        String dataDiskString = props.get("DATA_ASM_DISCOVERY_STRING")
                .getStringValue();
        // When CRS is on ASM, its disks are added to the discovery string with a comma.
        if (crsStorageType.equalsIgnoreCase("ASM")) {
            dataDiskString = dataDiskString
                    + ","
                    + props.get("CRS_ASM_DISCOVERY_STRING")
                            .getStringValue();
        }
        // The quote characters become part of the argument itself, because it is passed as one
        // array element.
        dataDiskString = "\"" + dataDiskString + "\"";
        String dataDiskGroupName = props
                .get("DATA_ASM_DISK_GROUP_NAME").getStringValue();
        String dataDisks = props.get("DATA_ASM_DISKS")
                .getStringValue();
        String dataDiskGroupRedundancy = props.get(
                "DATA_ASM_DISK_GROUP_REDUNDANCY").getStringValue();

        String recoveryDiskGroupName = props.get(
                "RECOVERY_ASM_DISK_GROUP_NAME").getStringValue();
        String recoveryDisks = props.get("RECOVERY_ASM_DISKS")
                .getStringValue();
        String recoveryDiskGroupRedundancy = props.get(
                "RECOVERY_ASM_DISK_GROUP_REDUNDANCY").getStringValue();

        String asmPasswd = new String(props.get("asm-password")
                .getPasswordValue().getAsChar());
        // The password is sent twice on stdin, but only on the -configureASM path below; the
        // -createDiskGroup run gets no input.
        String input = asmPasswd + "\n" + asmPasswd + "\n";

        String command = oracleHome + File.separator + "bin" + File.separator
                + "asmca";
        ArrayList<String> args = new ArrayList<String>();
        Collections.addAll(args, new String[] { command, "-silent",
                "-diskString", dataDiskString });
        if (!crsStorageType.equalsIgnoreCase("ASM")) {
            args.add("-configureASM");
        } else {
            args.add("-createDiskGroup");
        }
        // Each disk is added as its own -disk pair, followed by the group's redundancy.
        if ((dataDiskGroupName != null) && (!dataDiskGroupName.isEmpty())) {
              args.add("-diskgroupName");
              args.add(dataDiskGroupName);
              String[] disksArray = dataDisks.split(",");
              for (int i = 0; i < disksArray.length; i++) {
                  args.add("-disk");
                  args.add(disksArray[i]);
              }
              args.add("-redundancy");
              args.add(dataDiskGroupRedundancy);
        }
        // The recovery group is skipped when it is empty or has the same name as the data group
        // (ignoring case), so a shared group is created once with the data disks.
        if ((recoveryDiskGroupName != null) && (!recoveryDiskGroupName.isEmpty())
            && (!recoveryDiskGroupName.equalsIgnoreCase(dataDiskGroupName))) {
              args.add("-diskgroupName");
              args.add(recoveryDiskGroupName);
              String[] disksArray = recoveryDisks.split(",");
              for (int i = 0; i < disksArray.length; i++) {
                  args.add("-disk");
                  args.add(disksArray[i]);
              }
              args.add("-redundancy");
              args.add(recoveryDiskGroupRedundancy);
        }

        String[] cmdArray = new String[args.size()];
        args.toArray(cmdArray);

        if (!crsStorageType.equalsIgnoreCase("ASM")) {
            utilFactory.getRehydrateUtil().runCommandAs(oracleOwner,
                    input.getBytes(), null, cmdArray);
        } else {
            utilFactory.getRehydrateUtil().runCommandAs(oracleOwner, null, null,
                    cmdArray);
        }
    }

    public static void writeAsmParametersToRspFile(PrintWriter rspWriter,
            HashMap<String, TypedValue> props, String crsVersion) {
        TypedValue asmPasswordValue = props.get("asm-password");
        String asmPasswd = new String(asmPasswordValue.getPasswordValue()
                .getAsChar());
        String asmDiskGrpName = props.get(
                "CRS_ASM_DISK_GROUP_NAME").getValueAsString();
        String asmDiskGrpRedundancy = props.get(
                "CRS_ASM_DISK_GROUP_REDUNDANCY").getValueAsString();
        String asmDisks = props.get("CRS_ASM_DISKS")
                .getValueAsString();
        String asmDisksDiscoveryString = props.get(
                "CRS_ASM_DISCOVERY_STRING").getValueAsString();

        rspWriter.println("oracle.install.asm.SYSASMPassword=" + asmPasswd);
        rspWriter.println("oracle.install.asm.diskGroup.name="
                + asmDiskGrpName);
        rspWriter.println("oracle.install.asm.diskGroup.redundancy="
                + asmDiskGrpRedundancy);
        if (crsVersion.startsWith("11.2.0.3")) {
            rspWriter.println("oracle.install.asm.diskGroup.AUSize=1");
        }
        rspWriter.println("oracle.install.asm.diskGroup.disks=" + asmDisks);
        rspWriter.println("oracle.install.asm.diskGroup.diskDiscoveryString="
                + asmDisksDiscoveryString);
        rspWriter.println("oracle.install.asm.monitorPassword=" + asmPasswd);
        if (crsVersion.startsWith("11.2.0.2")) {
            rspWriter.println("oracle.install.asm.useExistingDiskGroup=false");
        }
    }
}
