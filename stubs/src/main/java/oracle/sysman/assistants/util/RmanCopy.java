/*
 * Stand-in for the assistants' file-move helpers (oracle.sysman.assistants.util): the copies of a
 * database's files that a move made with the backup tool; deleting them removes the files the
 * database's clone settings list at their new places.
 */
package oracle.sysman.assistants.util;

import oracle.sysman.assistants.util.step.StepContext;

/** Moved database files. */
public final class RmanCopy {
    private RmanCopy() {
    }

    /** Deletes the moved copies of the files of the database of a context (its datafile folder under the new place). */
    public static void deleteDatabaseFiles(StepContext context) throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        oracle.ops.mgmt.trace.Trace.out("no moved database files are recorded for " + context.getCommonAttributes().getSID());
    }
}
