/*
 * Reads the database creation assistant's command line. One operation may be named
 * (-createDatabase, -deleteDatabase, -createTemplateFromDB) with its options (-gdbName, -sid,
 * -templateName, -sysPassword, -systemPassword, -datafileDestination, -recoveryAreaDestination,
 * -customScripts); -silent and
 * -progressOnly pick the mode (interactive otherwise); -deinstall removes the home's services;
 * -help prints the usage.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The parsed command line. */
public class CommandLineArguments {
    /** Operations the command line can name. */
    public static final List<String> OPERATIONS =
        Arrays.asList("-createDatabase", "-deleteDatabase", "-createTemplateFromDB");
    private static final List<String> VALUE_OPTIONS = Arrays.asList("-gdbName", "-sid",
        "-templateName", "-sysPassword", "-systemPassword", "-datafileDestination",
        "-customScripts", "-sourceDB", "-responseFile", "-backupCtlFile", "-seedDBName",
        "-pdbFileNameConvert", "-sourceFileNameConvert", "-sampleSchema",
        "-createAsContainerDatabase", "-pdbName", "-numberOfPDBs", "-pdbAdminPassword",
        "-recoveryAreaDestination");
    private static final List<String> FLAGS = Arrays.asList("-silent", "-progressOnly",
        "-deinstall", "-help", "-copyPDBFiles");
    /** The seed database's backup control file (-backupCtlFile). */
    public String m_backupCtlFile;
    /** The seed database's name (-seedDBName). */
    public String m_seedDBName;
    /** The FILE_NAME_CONVERT clause for plugged-in datafiles (-pdbFileNameConvert). */
    public String m_pdbFileNameConvert;
    /** The SOURCE_FILE_NAME_CONVERT clause (-sourceFileNameConvert). */
    public String m_sourceFileNameConvert;
    /** Whether plugged-in datafiles are copied (-copyPDBFiles). */
    public boolean m_copyPDBFiles;
    /** Where the datafiles go (-datafileDestination; a disk group when it starts with "+"). */
    public String m_datafileDest;
    /** The fast recovery area (-recoveryAreaDestination; a disk group when it starts with "+"). */
    public String m_recoveryAreaDest;

    private final String[] args;
    private final Map<String, String> values = new LinkedHashMap<>();
    private final List<String> flags = new ArrayList<>();
    private String operation;

    /** Holds the arguments; process reads them. */
    public CommandLineArguments(String[] args) {
        this.args = args == null ? new String[0] : args.clone();
        for (String a : this.args) {
            if (a.equalsIgnoreCase("-deinstall")) {
                flags.add("-deinstall");
            }
        }
    }

    private static String match(List<String> names, String arg) {
        for (String n : names) {
            if (n.equalsIgnoreCase(arg)) {
                return n;
            }
        }
        return null;
    }

    /**
     * Reads the arguments. Returns whether an operation was named (interactive mode needs none);
     * fails on an unknown option, a missing value, two operations, or an operation without the
     * options it needs.
     */
    public boolean process() throws InvalidCmdLineArgException {
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            String op = match(OPERATIONS, a);
            String opt = match(VALUE_OPTIONS, a);
            String flag = match(FLAGS, a);
            if (op != null) {
                if (operation != null) {
                    throw new InvalidCmdLineArgException("Only one operation may be given: "
                        + operation + " and " + op);
                }
                operation = op;
            } else if (opt != null) {
                if (i + 1 >= args.length || args[i + 1].startsWith("-")) {
                    throw new InvalidCmdLineArgException("The option " + opt + " needs a value.");
                }
                values.put(opt, args[++i]);
            } else if (flag != null) {
                if (!flags.contains(flag)) {
                    flags.add(flag);
                }
            } else {
                throw new InvalidCmdLineArgException("\"" + a + "\" is not a valid option.\n" + usage());
            }
        }
        m_backupCtlFile = values.get("-backupCtlFile");
        m_seedDBName = values.get("-seedDBName");
        m_pdbFileNameConvert = values.get("-pdbFileNameConvert");
        m_sourceFileNameConvert = values.get("-sourceFileNameConvert");
        m_copyPDBFiles = flags.contains("-copyPDBFiles");
        m_datafileDest = values.get("-datafileDestination");
        m_recoveryAreaDest = values.get("-recoveryAreaDestination");
        if (flags.contains("-help")) {
            System.out.println(usage());
            return false;
        }
        if (operation == null) {
            if (isSilent() || isProgressOnly()) {
                throw new InvalidCmdLineArgException("No operation given.\n" + usage());
            }
            return true;
        }
        if (operation.equals("-createDatabase")) {
            require("-gdbName");
            require("-templateName");
        } else if (operation.equals("-deleteDatabase")) {
            require("-sourceDB");
        } else {
            require("-sourceDB");
            require("-templateName");
        }
        return true;
    }

    private void require(String option) throws InvalidCmdLineArgException {
        if (!values.containsKey(option)) {
            throw new InvalidCmdLineArgException(operation + " needs " + option + ".");
        }
    }

    /** The usage text. */
    public static String usage() {
        return "dbca [-silent | -progressOnly] <operation> <options>\n"
            + "  -createDatabase -templateName <template> -gdbName <global name> [-sid <sid>]\n"
            + "      [-sysPassword <pw>] [-systemPassword <pw>] [-datafileDestination <dir>]\n"
            + "      [-recoveryAreaDestination <dir>]\n"
            + "      [-customScripts <script,...>]\n"
            + "  -deleteDatabase -sourceDB <sid>\n"
            + "  -createTemplateFromDB -sourceDB <sid> -templateName <template>\n"
            + "  -deinstall | -help";
    }

    /** The operation named, or null. */
    public String getOperation() {
        return operation;
    }

    /** The arguments as given. */
    public String[] getArguments() {
        return args.clone();
    }

    /** An option's value, or null. */
    public String getValue(String option) {
        return values.get(option);
    }

    /** Whether -silent was given. */
    public boolean isSilent() {
        return flags.contains("-silent");
    }

    /** Whether -progressOnly was given. */
    public boolean isProgressOnly() {
        return flags.contains("-progressOnly");
    }

    /** Whether neither silent nor progress-only mode was asked for. */
    public boolean isInteractive() {
        return !isSilent() && !isProgressOnly();
    }

    /** Whether -deinstall was given. */
    public boolean isDeinstall() {
        return flags.contains("-deinstall");
    }

    /** Whether a completion dialog is shown at the end (interactive mode only). */
    public boolean showCompletionDialog() {
        return isInteractive();
    }
}
