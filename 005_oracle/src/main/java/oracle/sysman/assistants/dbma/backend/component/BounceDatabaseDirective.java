/*
 * An upgrade directive that bounces the database being upgraded: shuts it down and starts it from
 * the new home in the mode given ("UPGRADE", or "" for a normal start).
 */
package oracle.sysman.assistants.dbma.backend.component;

import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

/** Restarts the database. */
public class BounceDatabaseDirective
{
    private final String m_mode;

    /** A bounce into a start mode. */
    public BounceDatabaseDirective(String mode)
    {
        m_mode = mode;
    }

    /** Bounces the database of the step's upgrade. */
    public void processDirective(StepContext stepContext, Step step)
        throws SQLFatalErrorException, InterruptedException
    {
        ((CompManager)stepContext).getDatabase().bounceDBDuringMigration(stepContext, m_mode);
    }
}
