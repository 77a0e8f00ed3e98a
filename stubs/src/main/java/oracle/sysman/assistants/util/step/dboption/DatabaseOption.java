/*
 * Stand-in for the assistants' database options (oracle.sysman.assistants.util.step.dboption): an
 * option a database can have, the options it needs, whether a home can install it (the sample
 * schemas need the home's demo/schema scripts) and, when the home ships the option's tablespace as
 * a datafile backup in its template folder, that tablespace and datafile.
 */
package oracle.sysman.assistants.util.step.dboption;

import java.io.File;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.step.StepID;

/** A database option. */
public class DatabaseOption {
    private final StepID id;
    private final String scriptFolder;
    private final StepID[] dependents;
    private final String tablespace;
    private final String datafile;
    private final String backup;

    /**
     * An option whose scripts lie in a folder of the home, with its tablespace, datafile and the
     * backup of them in the home's template folder, needing the given options.
     */
    public DatabaseOption(StepID id, String scriptFolder, String tablespace, String datafile, String backup,
            StepID... dependents) {
        this.id = id;
        this.scriptFolder = scriptFolder;
        this.tablespace = tablespace;
        this.datafile = datafile;
        this.backup = backup;
        this.dependents = dependents;
    }

    /** Whether the home ships the option's tablespace as a backup (in assistants/dbca/templates). */
    public boolean isTransportable(String oracleHome) {
        return oracleHome != null && new File(oracleHome, "assistants" + File.separator + "dbca" + File.separator
            + "templates" + File.separator + backup).isFile();
    }

    /** The option's tablespace. */
    public String getDefaultTablespaceName() {
        return tablespace;
    }

    /** The option's datafile name. */
    public String getDefaultDatafileName() {
        return datafile;
    }

    /** The option's id. */
    public StepID getID() {
        return id;
    }

    /** The options it needs. */
    public StepID[] getDependents() {
        return dependents;
    }

    /** Whether the home holds the option's scripts. */
    public boolean feasible(OracleHome home) {
        return home != null && home.getPath() != null && new File(home.getPath(), scriptFolder).isDirectory();
    }
}
