/*
 * Settings an upgrade carries over from an earlier migration of the database: the pre-upgrade step
 * applies them after it bounces the database (execute), the upgrade step after its own bounce
 * (postExecute).
 */
package oracle.sysman.assistants.dbma.backend;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;

/** Settings carried over from an earlier migration. */
public interface MigrationSettings
{
    /** Applies the settings after the pre-upgrade bounce. */
    void execute(StepContext stepContext) throws SQLFatalErrorException;

    /** Applies the settings after the upgrade's bounce. */
    void postExecute(StepContext stepContext) throws SQLFatalErrorException;
}
