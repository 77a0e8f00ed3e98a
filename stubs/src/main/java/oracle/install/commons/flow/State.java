/*
 * Stand-in for the installer flow framework's flow state (oracle.install.commons.flow), written
 * minimal: a state of the flow is named by the id of the page it shows.
 */
package oracle.install.commons.flow;

/** A state of the flow. */
public class State {
    private final String id;

    /** The state of the page with the given id. */
    public State(String id) {
        this.id = id;
    }

    /** The page id. */
    public String getId() {
        return id;
    }
}
