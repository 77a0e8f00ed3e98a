/*
 * Hands out the event manager that suits the cluster software release.
 */
package oracle.wlm.dbwlm.event;

/** Factory of the event manager. */
public interface WLMEventManagerFactory
{
    /** The event manager. */
    WLMEventManager getEventManager();
}
