/*
 * Stand-in for the network configuration assistant's back end (oracle.net.ca.cx.backend): a
 * listener, by name and port.
 */
package oracle.net.ca.cx.backend;

/** A listener. */
public class Listener {
    private final String name;
    private final String port;

    /** A listener of a name and port (null: not known). */
    public Listener(String name, String port) {
        this.name = name;
        this.port = port;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The port, or null. */
    public String getPort() {
        return port;
    }

    @Override
    public String toString() {
        return name;
    }
}
