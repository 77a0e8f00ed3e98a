/* Stand-in for the installer flow framework's page events (oracle.install.commons.flow). */
package oracle.install.commons.flow;

/** Events a flow host sends to a page. */
public enum EventType {
    /** First time the page is shown. */
    INIT,
    /** The page is about to be shown. */
    LOAD,
    /** The page is being left. */
    UNLOAD
}
