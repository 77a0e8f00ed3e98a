/*
 * WLMSingleStep of package oracle.cluster.wlm.container.framework: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.wlm.container.framework;

/** WLMSingleStep. */
public interface WLMSingleStep
{

    // generated-member
    void setFreeRunning();
}
