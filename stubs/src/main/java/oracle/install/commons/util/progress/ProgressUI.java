/* Stand-in for the installer framework's progress display (oracle.install.commons.util.progress). */
package oracle.install.commons.util.progress;

/** Shows the progress of jobs; the host hands one to the driver. */
public interface ProgressUI {
    /** Shows the job's new state. */
    void update(Job job);
}
