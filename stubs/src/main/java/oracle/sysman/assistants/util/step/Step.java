/*
 * Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): one unit of an
 * assistant's work. execute runs executeImpl, reporting progress as a percentage of the step to
 * the progress listener; log files of a step go to the folder set with setLogFolder.
 */
package oracle.sysman.assistants.util.step;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/** A step of an assistant's operation. */
public abstract class Step implements StepErrorListener {
    private static File logFolder = new File(System.getProperty("java.io.tmpdir"));

    private final String id;
    private final String name;
    private final int progressUnit;
    private IntConsumer progressListener = p -> { };
    private StepContext context;
    private final List<String> sqlErrors = new ArrayList<>();
    private final java.util.Vector fatalErrors = new java.util.Vector();
    private final java.util.Vector ignorableErrors = new java.util.Vector();

    /** A step with its id, display name and share of the operation's progress. */
    protected Step(String id, String name, int progressUnit) {
        this.id = id;
        this.name = name;
        this.progressUnit = progressUnit;
    }

    /** A step known by id only. */
    protected Step(String id) {
        this(id, id, 100);
    }

    /** The folder step logs go to. */
    public static void setLogFolder(File folder) {
        logFolder = folder;
    }

    /** The id. */
    public String getId() {
        return id;
    }

    /** The display name. */
    public String getName() {
        return name;
    }

    /** The share of the operation's progress. */
    public int getProgressUnit() {
        return progressUnit;
    }

    /** Where progress percentages go. */
    public void setProgressListener(IntConsumer listener) {
        this.progressListener = listener;
    }

    /** Runs the step. */
    public void execute(StepContext context) throws StepExecutionException, InterruptedException {
        this.context = context;
        progressByPercentage(0);
        executeImpl(context);
        progressByPercentage(100);
    }

    /** The step's work. */
    protected abstract void executeImpl(StepContext context)
        throws StepExecutionException, InterruptedException;

    /** Whether the step has nothing left to do. */
    public boolean done() {
        return false;
    }

    /** Where the messages of the assistant running the step go (null before the step runs). */
    protected oracle.sysman.assistants.util.MessageHandler getMessageHandler() {
        return context == null ? null : context.getMessageHandler();
    }

    /** Undoes the step. */
    public void undo() throws StepExecutionException {
    }

    /** Cleans up after a cancelled step. */
    public void cancel(StepContext context) throws StepExecutionException {
    }

    /** Reports progress within the step. */
    protected void progressByPercentage(int percent) {
        progressListener.accept(percent);
    }

    /** Runs another step inside this one. */
    protected void callStep(Step step, StepContext context, int percentAfter)
            throws StepExecutionException, InterruptedException {
        step.execute(context);
        progressByPercentage(percentAfter);
    }

    /** The step's log file name. */
    public String getStepLogFileName() {
        return id + ".log";
    }

    /** The step's log file path. */
    public String getStepLogFile() {
        return new File(logFolder, getStepLogFileName()).getPath();
    }

    @Override
    public void onSqlError(String message, boolean ignorable) {
        sqlErrors.add((ignorable ? "ignored: " : "") + message);
    }
    /** Sets the error codes that end the step. */
    protected void setFatalErrors(java.util.Vector errors) {
        fatalErrors.clear();
        fatalErrors.addAll(errors);
    }

    /** Sets the error codes the step goes on after. */
    protected void setIgnorableErrors(java.util.Vector errors) {
        ignorableErrors.clear();
        ignorableErrors.addAll(errors);
    }

    /** The error codes that end the step. */
    public java.util.Vector getFatalErrors() {
        return fatalErrors;
    }

    /** The error codes the step goes on after. */
    public java.util.Vector getIgnorableErrors() {
        return ignorableErrors;
    }
}
