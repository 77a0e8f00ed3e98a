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
    /** Runs the steps; returns whether all of them succeeded. */
    public boolean run(List<Step> steps, StepContext context, MessageHandler messages)
            throws InterruptedException {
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
                String failure = s.getName() + ": " + e.getMessage();
                messages.showMessage(failure);
                return false;
            }
            done += s.getProgressUnit();
        }
        return true;
    }

    /** The database option steps this build knows (each tells by a query whether its option is in a database). */
    public oracle.sysman.assistants.util.step.dboption.DBOptionStep[] getAllOptions() {
        return OPTIONS.clone();
    }
    /** The sample schemas are in a database when its HR user is. */
    private static final oracle.sysman.assistants.util.step.dboption.DBOptionStep[] OPTIONS = {
        new oracle.sysman.assistants.util.step.dboption.DBOptionStep(oracle.sysman.assistants.util.step.StepID.SAMPLE_SCHEMA,
            "select count(*) from dba_users where username = 'HR'",
            "demo" + java.io.File.separator + "schema", "EXAMPLE", "example01.dbf", "sampleschema.dfb"),
    };

    /** The database option of an id, or null. */
    public oracle.sysman.assistants.util.step.dboption.DatabaseOption getOption(oracle.sysman.assistants.util.step.StepID id) {
        for (oracle.sysman.assistants.util.step.dboption.DatabaseOption o : OPTIONS) {
            if (o.getID() == id) {
                return o;
            }
        }
        return null;
    }

    /** Whether every option the option of an id needs is selected. */
    public boolean areDependentsSelected(oracle.sysman.assistants.util.step.StepID id, DBOptionAttributes attributes) {
        oracle.sysman.assistants.util.step.dboption.DatabaseOption o = getOption(id);
        if (o == null) {
            return true;
        }
        for (oracle.sysman.assistants.util.step.StepID d : o.getDependents()) {
            if (!attributes.isOptionSelected(d)) {
                return false;
            }
        }
        return true;
    }
    /** Whether every option the option of an id needs can be installed in this build (all are). */
    public boolean areDependentsFeasible(oracle.sysman.assistants.util.step.StepID id) {
        return getOption(id) != null;
    }
}
