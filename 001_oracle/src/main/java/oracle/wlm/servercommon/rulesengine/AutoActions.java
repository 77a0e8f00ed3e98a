/*
 * A workload-management component that carries out automatic actions once per run of its task.
 */
package oracle.wlm.servercommon.rulesengine;

/** Automatic-action component. */
public interface AutoActions
{
    /** Runs the automatic actions once. */
    void runTask();
}
