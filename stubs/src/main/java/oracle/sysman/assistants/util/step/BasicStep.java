/*
 * Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): a step made by
 * the StepFactory from its id.
 */
package oracle.sysman.assistants.util.step;

/** A step known to the step factory. */
public abstract class BasicStep extends Step {
    /** A step with its id, display name and share of the operation's progress. */
    protected BasicStep(String id, String name, int progressUnit) {
        super(id, name, progressUnit);
    }

    /** A step known by id only. */
    protected BasicStep(String id) {
        super(id);
    }
}
