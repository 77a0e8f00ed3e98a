/*
 * Runs the steps of an operation in order, turning each step's own percentage into the
 * operation's progress (each step weighs its progress unit) and stopping at the first step that
 * fails.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.List;

import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/** Runs steps. */
public class StepManager {
    private String failure;

    /** Runs the steps; returns whether all of them succeeded. */
    public boolean run(List<Step> steps, StepContext context, MessageHandler messages)
            throws InterruptedException {
        failure = null;
        int total = 0;
        for (Step s : steps) {
            total += s.getProgressUnit();
        }
        int done = 0;
        for (Step s : steps) {
            final int before = done;
            final int all = Math.max(total, 1);
            s.setProgressListener(p -> messages.showProgress(
                (before * 100 + p * s.getProgressUnit()) / all, s.getName()));
            try {
                if (!s.done()) {
                    s.execute(context);
                }
            } catch (StepExecutionException e) {
                failure = s.getName() + ": " + e.getMessage();
                messages.showMessage(failure);
                return false;
            }
            done += s.getProgressUnit();
        }
        return true;
    }

    /** The failure of the last run, or null. */
    public String getFailure() {
        return failure;
    }
}
