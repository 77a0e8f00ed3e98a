/*
 * Base of the upgrade steps whose outcome goes into the upgrade summary. Besides its name a step is
 * handed an operation name, the alert log of the database it works on, and the details (failures)
 * it meets while running; nothing reports these, so the step does not keep them.
 */
package oracle.sysman.assistants.dbma.backend;

import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/** An upgrade step the summary reports on. */
public abstract class SummarizableStep extends BasicStep
{
    /** A step with its id, name, operation name and share of the upgrade's progress. */
    protected SummarizableStep(String id, String name, String opName, int progressUnit)
    {
        super(id, name, progressUnit);
    }

    /** The step's work. */
    protected abstract void executeStepImpl(StepContext stepContext)
        throws StepExecutionException, InterruptedException;

    /** Runs the step's work. */
    protected void executeImpl(StepContext stepContext)
        throws StepExecutionException, InterruptedException
    {
        executeStepImpl(stepContext);
    }

    /** Takes the alert log of the database the step works on; it is not kept. */
    public void setAlertLogFile(String alertLogFile)
    {
    }

    /** Takes a detail (a failure) of the step; details are not reported or kept. */
    public void addDetail(String detail)
    {
    }
}
