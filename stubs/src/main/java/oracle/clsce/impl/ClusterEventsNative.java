/*
 * Stand-in for the native cluster event publisher (oracle.clsce.impl): this machine has no cluster
 * event system, so each published event is appended as one line to the event log named by the
 * system property "clsce.log" (default clsce-events.log in the temporary directory).
 */
package oracle.clsce.impl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.clsce.ClusterEvents;
import oracle.clsce.ClusterEventsException;
import oracle.clsce.Event;

/** File-backed event publisher. */
public class ClusterEventsNative implements ClusterEvents
{
    /** A publisher; the connection flags are not used here. */
    public ClusterEventsNative(int flags) throws ClusterEventsException
    {
    }

    public synchronized void publish(Event event, int priority) throws ClusterEventsException
    {
        File f = new File(System.getProperty("clsce.log",
                          new File(System.getProperty("java.io.tmpdir"), "clsce-events.log").getPath()));
        try (PrintWriter w = new PrintWriter(new FileWriter(f, true))) {
            w.println(priority + " " + event);
        } catch (IOException e) {
            throw new ClusterEventsException("cannot publish event: " + e.getMessage());
        }
    }
}
