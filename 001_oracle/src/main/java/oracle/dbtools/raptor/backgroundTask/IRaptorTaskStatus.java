/*
 * The life states of a background task: NEW while queued, RUNNABLE while it runs, PAUSED while a
 * pause request holds it, and FINISHED or FAILED once it has ended.
 */
package oracle.dbtools.raptor.backgroundTask;

/**
 * Status of a {@link RaptorTask}.
 */
public enum IRaptorTaskStatus {
    NEW("New"), RUNNABLE("Running"), PAUSED("Paused"), FINISHED("Finished"), FAILED("Failed");

    private final String _value;

    IRaptorTaskStatus(String value) {
        _value = value;
    }

    /** @return the text shown for this status */
    public String value() {
        return _value;
    }

    /** @return true while a task in this status has not ended */
    public static boolean isAlive(IRaptorTaskStatus status) {
        return status == NEW || status == RUNNABLE || status == PAUSED;
    }
}
