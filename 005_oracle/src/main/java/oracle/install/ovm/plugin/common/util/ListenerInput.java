/*
 * One listener endpoint found while dehydrating a home: its input name, protocol, host, port,
 * description and the listener's real name (the listener.ora block it came from is not kept:
 * nothing reads it). The dehydrators turn each into an appliance input.
 */
package oracle.install.ovm.plugin.common.util;

/** A listener endpoint that becomes an appliance input. */
public class ListenerInput {
    private String name;
    private String protocol;
    private String host;
    private String port;
    private String description;
    private String realName;

    /** An endpoint with only its input name. */
    public ListenerInput(String name) {
        this.name = name;
    }

    /** An endpoint without host and port (IPC). */
    public ListenerInput(String name, String protocol, String description, int block,
            String realName) {
        this(name, protocol, null, null, description, block, realName);
    }

    /** An endpoint with host and port. */
    public ListenerInput(String name, String protocol, String host, String port,
            String description, int block, String realName) {
        this.name = name;
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.description = description;
        this.realName = realName;
    }

    /** The input name. */
    public String getName() {
        return name;
    }

    /** The protocol. */
    public String getProtocol() {
        return protocol;
    }

    /** Sets the protocol. */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /** The host. */
    public String getHost() {
        return host;
    }

    /** Sets the host. */
    public void setHost(String host) {
        this.host = host;
    }

    /** The port as text. */
    public String getPort() {
        return port;
    }

    /** Sets the port text. */
    public void setPort(String port) {
        this.port = port;
    }

    /** The description. */
    public String getDescription() {
        return description;
    }

    /** The listener's real name. */
    public String getRealName() {
        return realName;
    }

    /** Sets the listener's real name. */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    @Override
    public String toString() {
        return name + "(" + protocol + " " + host + ":" + port + ")";
    }
}
