/* A host and port pair, as bound to an appliance output that reaches remote inputs. */
package oracle.install.ovm.plugin.common.util;

/** A host and its port. */
public class HostPort {
    private final String host;
    private final String port;

    /** A pair. */
    public HostPort(String host, String port) {
        this.host = host;
        this.port = port;
    }

    /** The host. */
    public String getHost() {
        return host;
    }

    /** The port. */
    public String getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
