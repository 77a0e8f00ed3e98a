/*
 * Stand-in for the cluster event API (oracle.clsce): publishes events to the cluster's event
 * system.
 */
package oracle.clsce;

/** Event publisher. */
public interface ClusterEvents
{
    /** Publishes an event with a delivery priority. */
    void publish(Event event, int priority) throws ClusterEventsException;
}
