/*
 * WLMMediatorTest of package oracle.cluster.wlm.container.framework: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.wlm.container.framework;

/** WLMMediatorTest. */
public interface WLMMediatorTest
{

    // generated-member
    void collectDbMetrics();

    // generated-member
    void runRecommend();

    // generated-member
    void runAutoActions();

    // generated-member
    void setFreeRunning();
}
