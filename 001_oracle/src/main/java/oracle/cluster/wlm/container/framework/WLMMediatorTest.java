/*
 * WLMMediatorTest of package oracle.cluster.wlm.container.framework: generated-type, members from what the callers use (an interface).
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
