/*
 * How a background task shows itself: not at all, in a modal dialog (optionally sent to the
 * background), in the task progress viewer, or in the IDE status bar.
 */
package oracle.dbtools.raptor.backgroundTask;

/**
 * Run mode of a {@link RaptorTask}.
 */
public enum IRaptorTaskRunMode {
    NO_GUI, MODAL, MODAL_OPTIONAL, TASKVIEWER, IDE_STATUSBAR
}
