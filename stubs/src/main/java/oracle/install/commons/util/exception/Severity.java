/* Stand-in for the installer framework's message severity (oracle.install.commons.util.exception). */
package oracle.install.commons.util.exception;

/** How grave a message is. */
public enum Severity {
    INFORMATION, WARNING, ERROR, FATAL
}
