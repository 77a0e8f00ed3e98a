/*
 * Stand-in for the assistants' wizard progress (oracle.sysman.assistants.util.wizard): one row of
 * the progress display: its id, its label and the step it stands for (null for a label only). The
 * row it nests under is given too and not kept: nothing reads it.
 */
package oracle.sysman.assistants.util.wizard;

import oracle.sysman.assistants.util.step.Step;

/** A row of the progress display. */
public class ProgressControl {
    private final String id;
    private final String label;
    private final Step step;

    /** A row with its id, label, parent row and step. */
    public ProgressControl(String id, String label, ProgressControl parent, Step step) {
        this.id = id;
        this.label = label;
        this.step = step;
    }

    /** The id. */
    public String getId() {
        return id;
    }

    /** The label. */
    public String getLabel() {
        return label;
    }

    /** The step, or null. */
    public Step getStep() {
        return step;
    }
}
