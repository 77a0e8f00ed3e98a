/*
 * Stand-in for the assistants' database option steps (oracle.sysman.assistants.util.step.dboption):
 * the step of one database option (component); it tells by a query whether the option is in a
 * database (generateDetectOption gives a count, 0 when absent). Installing an option into an
 * existing database is not done here: running the step is refused.
 */
package oracle.sysman.assistants.util.step.dboption;

import java.io.File;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/** A database option step. */
public class DBOptionStep extends Step implements DatabaseOption {
    /** Errors every option's scripts may meet harmlessly (objects that exist or do not). */
    public static final String[] COMMON_IGNORABLE_ERRORS = {"ORA-00955", "ORA-01430", "ORA-01432", "ORA-01434",
        "ORA-01435", "ORA-01918", "ORA-01919", "ORA-01921", "ORA-02289", "ORA-04043", "ORA-04080", "ORA-00942"};

    private final StepID id;
    private final String detectQuery;
    private final String scriptFolder;
    private final String tablespace;
    private final String datafile;
    private final String backup;
    private final StepID[] dependents;

    /**
     * The step of an option, with the query counting it in a database, the folder of the home
     * holding its scripts, its tablespace, datafile and their backup in the home's template folder,
     * and the options it needs.
     */
    public DBOptionStep(StepID id, String detectQuery, String scriptFolder, String tablespace, String datafile,
            String backup, StepID... dependents) {
        super(id.toString());
        this.id = id;
        this.detectQuery = detectQuery;
        this.scriptFolder = scriptFolder;
        this.tablespace = tablespace;
        this.datafile = datafile;
        this.backup = backup;
        this.dependents = dependents;
    }

    @Override
    protected void executeImpl(StepContext context) throws StepExecutionException {
        throw new StepExecutionException("Adding the option " + id + " to an existing database is not supported here.");
    }

    /** A query counting the option in the database (0 when absent). */
    public String generateDetectOption() {
        return detectQuery;
    }

    public boolean isTransportable(String oracleHome) {
        return oracleHome != null && new File(oracleHome, "assistants" + File.separator + "dbca" + File.separator
            + "templates" + File.separator + backup).isFile();
    }

    public String getDefaultTablespaceName() {
        return tablespace;
    }

    public String getDefaultDatafileName() {
        return datafile;
    }

    public StepID getID() {
        return id;
    }

    public StepID[] getDependents() {
        return dependents;
    }

    public boolean feasible(OracleHome home) {
        return home != null && home.getPath() != null && new File(home.getPath(), scriptFolder).isDirectory();
    }
}
