/*
 * Stand-in for the assistants' database option steps (oracle.sysman.assistants.util.step.dboption):
 * a step that installs one database option (component); it tells by a query whether the option is
 * in a database (generateDetectOption gives a count, 0 when absent).
 */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.step.Step;

/** A database option step. */
public abstract class DBOptionStep extends Step {
    /** Errors every option's scripts may meet harmlessly (objects that exist or do not). */
    public static final String[] COMMON_IGNORABLE_ERRORS = {"ORA-00955", "ORA-01430", "ORA-01432", "ORA-01434",
        "ORA-01435", "ORA-01918", "ORA-01919", "ORA-01921", "ORA-02289", "ORA-04043", "ORA-04080", "ORA-00942"};

    private final String component;

    /** The step of an option id, with its display name, share of progress and component (DBA_REGISTRY id). */
    protected DBOptionStep(String id, String name, int progressUnit, String component) {
        super(id, name, progressUnit);
        this.component = component;
    }

    /** The option's id. */
    public String getID() {
        return getId();
    }

    /** A query counting the option's component among the valid registered components. */
    public String generateDetectOption() {
        return "select count(*) from dba_registry where comp_id = '" + component + "' and status = 'VALID'";
    }
}
