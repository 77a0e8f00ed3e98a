/*
 * Stand-in for the workload-management event API (oracle.wlm.event): where subscribers of one
 * kind of event register.
 */
package oracle.wlm.event;

/** Registration point for subscribers. */
public interface WLMEventRegistrator<T>
{
    void registerSubscriber(WLMEventSubscriber<T> sub);

    void deregisterSubscriber(WLMEventSubscriber<T> sub);
}
