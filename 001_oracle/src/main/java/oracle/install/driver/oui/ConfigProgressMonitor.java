/* Follows the configuration tools as they run: sets the state of each tool's job and shows it. */
package oracle.install.driver.oui;

import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressUI;
import oracle.install.commons.util.progress.Status;

/** Listener of the configuration session's tool events for one ConfigJob. */
public class ConfigProgressMonitor {
    private final ConfigJob configJob;
    private ProgressUI progressUI;

    /** A monitor of the job's tools. */
    public ConfigProgressMonitor(ConfigJob configJob) {
        this.configJob = configJob;
    }

    /** Sets where the tools' progress is shown. */
    public void setProgressUI(ProgressUI progressUI) {
        this.progressUI = progressUI;
    }

    /** A tool started. */
    public void toolStarted(String toolName) {
        update(toolName, Status.RUNNING);
    }

    /** A tool ended, well or not. */
    public void toolFinished(String toolName, boolean succeeded) {
        update(toolName, succeeded ? Status.SUCCEEDED : Status.FAILED);
    }

    private void update(String toolName, Status status) {
        for (Job job : configJob.getJobs()) {
            if (job.getId().equals(toolName)) {
                job.setStatus(status);
                if (progressUI != null) {
                    progressUI.update(job);
                }
            }
        }
    }
}
