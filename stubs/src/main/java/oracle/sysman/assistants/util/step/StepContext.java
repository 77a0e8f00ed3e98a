/* Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): what a step runs in (the assistant's host). */
package oracle.sysman.assistants.util.step;

/** The context a step runs in; steps cast it to their assistant's host. */
public interface StepContext {
}
