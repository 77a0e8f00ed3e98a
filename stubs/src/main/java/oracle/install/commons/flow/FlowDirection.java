/* Stand-in for the installer flow framework's move direction (oracle.install.commons.flow). */
package oracle.install.commons.flow;

/** Direction of a move between pages. */
public enum FlowDirection {
    FORWARD, BACKWARD
}
