/*
 * Stand-in for the workload-management event API (oracle.wlm.event): receives published events.
 */
package oracle.wlm.event;

/** Receiver of events of one kind. */
public interface WLMEventSubscriber<T>
{
    /** Called for each published event. */
    void onEvent(T event);
}
