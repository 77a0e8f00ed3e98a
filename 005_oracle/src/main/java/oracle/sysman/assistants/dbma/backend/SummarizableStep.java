/*
 * Base of the upgrade steps whose outcome goes into the upgrade summary: besides its name it has
 * an operation name (what the progress shows while it runs), the alert log of the database it
 * works on, and the details it adds while running (failures the summary lists).
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/** An upgrade step the summary reports on. */
public abstract class SummarizableStep extends BasicStep
{
    private final String m_opName;
    private String m_alertLogFile;
    private final List<String> m_details = new ArrayList<String>();

    /** A step with its id, name, operation name and share of the upgrade's progress. */
    protected SummarizableStep(String id, String name, String opName, int progressUnit)
    {
        super(id, name, progressUnit);
        m_opName = opName;
    }

    /** The step's work. */
    protected abstract void executeStepImpl(StepContext stepContext)
        throws StepExecutionException, InterruptedException;

    /** Runs the step's work, forgetting the details of an earlier run. */
    protected void executeImpl(StepContext stepContext)
        throws StepExecutionException, InterruptedException
    {
        m_details.clear();
        executeStepImpl(stepContext);
    }

    /** Sets the alert log of the database the step works on. */
    public void setAlertLogFile(String alertLogFile)
    {
        m_alertLogFile = alertLogFile;
    }

    /** Adds a detail (a failure) for the summary. */
    public void addDetail(String detail)
    {
        m_details.add(detail);
    }
}
