/* Stand-in for the installer framework's job states (oracle.install.commons.util.progress). */
package oracle.install.commons.util.progress;

/** State of a progress job. */
public enum Status {
    NOT_STARTED, RUNNING, SUCCEEDED, FAILED
}
