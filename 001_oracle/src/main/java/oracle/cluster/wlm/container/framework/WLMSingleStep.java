/*
 * A component that can be driven one step at a time (single-step mode, for tests): runTask runs
 * one cycle of its work on the caller's thread, setFreeRunning returns it to its own schedule.
 */
package oracle.cluster.wlm.container.framework;

/** A component with a single-step mode. */
public interface WLMSingleStep
{
    /** Runs one cycle of the component's task now. */
    void runTask();

    /** Leaves single-step mode: the component runs on its own schedule again. */
    void setFreeRunning();
}
