/*
 * Reads the storage assistant's command line. Command-line mode needs -silent and one command:
 * -createDiskGroup, -mountDiskGroup, -dismountDiskGroup, -dropDiskGroup or -labelDisks, with their
 * options: -diskGroupName <name>, -disk <path> (repeatable) or -diskList <p1,p2,...>,
 * -redundancy EXTERNAL|NORMAL|HIGH, -diskString <discovery path>, -au_size <MB>,
 * -compatible.asm/-compatible.rdbms/-compatible.advm <version>, -labelPrefix <prefix>,
 * -sysAsmPassword <pw>; -createVolume -volumeName -volumeDiskGroup -volumeSizeGB, -createACFS
 * -acfsVolumeDevice [-acfsMountPoint], -convertToFlexASM -asmNetworks <if/subnet,...> [-asmListenerPort <port>]
 * [-asmCardinality <n>]. -help prints the usage. process gives the command's operation code.
 */
package oracle.sysman.assistants.usmca.cli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.assistants.usmca.exception.InvalidCmdLineArgException;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;

/** The parsed command line. */
public class UsmcaCmdLineParser {
    /** Operation: make disk groups. */
    public static final short CREATE_DISKGROUP = 1;
    /** Operation: mount disk groups. */
    public static final short MOUNT_DISKGROUP = 2;
    /** Operation: dismount disk groups. */
    public static final short DISMOUNT_DISKGROUP = 3;
    /** Operation: drop disk groups. */
    public static final short DROP_DISKGROUP = 4;
    /** Operation: label disks (the code the label-disks screen uses). */
    public static final short LABEL_DISKS = 54;
    /** Operation: make a volume. */
    public static final short CREATE_VOLUME = 5;

    /**
     * Maps each command flag to its operation code. process looks every argument up here, and a
     * second command flag on the same line is rejected.
     */
    private static final Map<String, Short> COMMANDS = new LinkedHashMap<>();
    static {
        COMMANDS.put("-createDiskGroup", CREATE_DISKGROUP);
        COMMANDS.put("-mountDiskGroup", MOUNT_DISKGROUP);
        COMMANDS.put("-dismountDiskGroup", DISMOUNT_DISKGROUP);
        COMMANDS.put("-dropDiskGroup", DROP_DISKGROUP);
        COMMANDS.put("-labelDisks", LABEL_DISKS);
        COMMANDS.put("-createVolume", CREATE_VOLUME);
        // The ACFS and Flex ASM commands take their operation codes from UsmcaModel, not from the
        // constants above.
        COMMANDS.put("-createACFS", UsmcaModel.CREATE_ACFS);
        COMMANDS.put("-convertToFlexASM", UsmcaModel.CONVERT_TO_FLEX_ASM);
    }
    /**
     * Options that take the following argument as their value. -disk and -diskList add to the disk
     * list. Every other option is stored in values, where a repeated option keeps the last value
     * given.
     */
    private static final List<String> VALUE_OPTIONS = Arrays.asList("-diskGroupName", "-disk",
        "-diskList", "-redundancy", "-diskString", "-au_size", "-compatible.asm",
        "-compatible.rdbms", "-compatible.advm", "-labelPrefix", "-sysAsmPassword", "-volumeName",
        "-volumeDiskGroup", "-volumeSizeGB", "-acfsVolumeDevice", "-acfsMountPoint", "-asmNetworks",
        "-asmListenerPort", "-asmCardinality");

    private final String[] args;
    private boolean silent;
    private short operation;
    private String command;
    private final Map<String, String> values = new LinkedHashMap<>();
    private final List<String> disks = new ArrayList<>();

    /** Holds the arguments; process reads them. */
    public UsmcaCmdLineParser(String[] args) {
        // A null array is read as no arguments, so process returns 0. The clone keeps later
        // changes to the caller's array out of the parse.
        this.args = args == null ? new String[0] : args.clone();
    }

    /**
     * Looks a message key up in the generic resource bundle, filling in the given arguments.
     */
    private static String generic(String key, String... a) {
        return UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", key, a);
    }

    /** Reads the arguments and gives the operation code (0 for none, the window opens). */
    public short process() throws InvalidCmdLineArgException {
        // One pass, left to right. A value option also consumes the next argument by advancing i,
        // so that value is never looked up as an option itself.
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("-silent")) {
                silent = true;
            } else if (a.equals("-help") || a.equals("-h")) {
                // -help prints the usage and ends the JVM at once, before the arguments after it
                // are read or any check below runs.
                System.out.println(usage());
                System.exit(0);
            } else if (COMMANDS.containsKey(a)) {
                // For example, "-mountDiskGroup -dropDiskGroup" fails here on the second flag.
                if (command != null) {
                    throw new InvalidCmdLineArgException(generic("MALFORMED_COMMANDLINE"));
                }
                command = a;
                operation = COMMANDS.get(a);
            } else if (VALUE_OPTIONS.contains(a)) {
                // A value that starts with "-" counts as missing. So "-diskGroupName -silent"
                // fails, and a value such as "-1" cannot be given.
                if (i + 1 >= args.length || args[i + 1].startsWith("-")) {
                    throw new InvalidCmdLineArgException(generic("CLA_NOT_FORMED", a + " <value>"));
                }
                String v = args[++i];
                if (a.equals("-disk")) {
                    disks.add(v);
                } else if (a.equals("-diskList")) {
                    // "-diskList a, ,b" adds "a" and "b": each piece is trimmed and empty ones are
                    // dropped. Disks from -disk and -diskList end up in one list, in the order
                    // given.
                    for (String d : v.split(",")) {
                        if (!d.trim().isEmpty()) {
                            disks.add(d.trim());
                        }
                    }
                } else {
                    values.put(a, v);
                }
            } else {
                // Any other argument fails here, including a bare value that follows no option.
                throw new InvalidCmdLineArgException(generic("INVALID_CLA_ARGUMENT", a));
            }
        }
        // A command needs -silent, and -silent needs a command. With neither, process returns 0.
        if (command != null && !silent) {
            throw new InvalidCmdLineArgException(generic("SPECIFY_SILENT"));
        }
        if (silent && command == null) {
            throw new InvalidCmdLineArgException(generic("MALFORMED_COMMANDLINE"));
        }
        // Picks the option each operation cannot do without. Mount, dismount, drop, label and
        // create disk group all need -diskGroupName.
        String need = operation == CREATE_VOLUME ? "-volumeName"
            : operation == UsmcaModel.CREATE_ACFS ? "-acfsVolumeDevice"
            : operation == UsmcaModel.CONVERT_TO_FLEX_ASM ? "-asmNetworks" : "-diskGroupName";
        // Checked only when a command was given. -createVolume also needs -volumeDiskGroup and
        // -volumeSizeGB.
        if (command != null && (values.get(need) == null
            || operation == CREATE_VOLUME && (values.get("-volumeDiskGroup") == null || values.get("-volumeSizeGB") == null))) {
            throw new InvalidCmdLineArgException(generic("NOT_ALL_OPTIONS", command));
        }
        // Creating a disk group or labelling disks needs at least one disk, from -disk or
        // -diskList.
        if ((operation == CREATE_DISKGROUP || operation == LABEL_DISKS) && disks.isEmpty()) {
            throw new InvalidCmdLineArgException(generic("NOT_ALL_OPTIONS", command));
        }
        String r = getRedundancy();
        // The redundancy is compared without regard to case, so "normal" passes, but getRedundancy
        // still returns it as typed.
        if (r != null && !Arrays.asList("EXTERNAL", "NORMAL", "HIGH").contains(r.toUpperCase())) {
            throw new InvalidCmdLineArgException(generic("INVALID_CLA_VALUE", "-redundancy", "EXTERNAL|NORMAL|HIGH"));
        }
        // The size must be digits with an optional decimal part. "10" and "2.5" pass; ".5", "1e3"
        // and "-1" fail.
        if (values.containsKey("-volumeSizeGB") && !values.get("-volumeSizeGB").matches("\\d+(\\.\\d+)?")) {
            throw new InvalidCmdLineArgException(generic("INVALID_CLA_VALUE", "-volumeSizeGB", "<GB>"));
        }
        if (values.containsKey("-au_size")) {
            try {
                // This only checks that the value parses as an int: "3" passes and "1.5" fails.
                // The number itself is not compared with any list.
                Integer.parseInt(values.get("-au_size"));
            } catch (NumberFormatException e) {
                throw new InvalidCmdLineArgException(generic("INVALID_CLA_VALUE", "-au_size", "1|2|4|8|16|32|64"));
            }
        }
        // This is 0 when no command was given, because operation keeps its default.
        return operation;
    }

    /** The usage text. */
    public static String usage() {
        return "asmca -silent <command>\n"
            + "  -createDiskGroup -diskGroupName <name> (-disk <path>)... | -diskList <p1,p2>\n"
            + "      [-redundancy EXTERNAL|NORMAL|HIGH] [-diskString <discovery path>] [-au_size <MB>]\n"
            + "      [-compatible.asm <v>] [-compatible.rdbms <v>] [-compatible.advm <v>] [-sysAsmPassword <pw>]\n"
            + "  -mountDiskGroup | -dismountDiskGroup | -dropDiskGroup -diskGroupName <name>\n"
            + "  -labelDisks -diskGroupName <name> -diskList <p1,p2> [-labelPrefix <prefix>]\n"
            + "  -createVolume -volumeName <name> -volumeDiskGroup <disk group> -volumeSizeGB <GB>\n"
            + "  -createACFS -acfsVolumeDevice <device> [-acfsMountPoint <path>]\n"
            + "  -convertToFlexASM -asmNetworks <if/subnet,...> [-asmListenerPort <port>] [-asmCardinality <n>]";
    }

    /** Whether -silent was given. */
    public boolean isSilent() {
        return silent;
    }

    /** The disk group name. */
    public String getDiskGroupName() {
        return values.get("-diskGroupName");
    }

    /** The disks given. */
    public List<String> getDisks() {
        // Returns the list the parser fills, not a copy, so changes made by the caller show in
        // later calls.
        return disks;
    }

    /** The redundancy, or null. */
    public String getRedundancy() {
        return values.get("-redundancy");
    }

    /** An option's value, or null. */
    public String getValue(String option) {
        // Keys are the option names with their leading dash, for example getValue("-asmNetworks").
        return values.get(option);
    }
}
