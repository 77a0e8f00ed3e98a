/*
 * The job that runs a home's configuration tools: one ConfigAssistantJob per tool, whose states
 * the progress monitor sets as the tools run; the job failed when any tool failed and succeeded
 * when all did.
 */
package oracle.install.driver.oui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Status;

/** Configuration of a setup's home. */
public class ConfigJob extends Job {
    private final SetupJob setupJob;
    private final Map<String, String> defaults;
    private final Map<String, Map<String, String>> transientParams;
    private final List<Job> jobs = new ArrayList<Job>();
    private final ConfigProgressMonitor monitor = new ConfigProgressMonitor(this);
    private int total;

    /** Configuration within a setup, with the parameters given to every tool and to single tools. */
    public ConfigJob(SetupJob setupJob, Map<String, String> defaults,
                     Map<String, Map<String, String>> transientParams) {
        super("config", "Configuration");
        this.setupJob = setupJob;
        this.defaults = defaults;
        this.transientParams = transientParams;
    }

    /** The setup this job belongs to. */
    public SetupJob getSetupJob() {
        return setupJob;
    }

    /** Parameters given to every tool. */
    public Map<String, String> getDefaultConfigParameters() {
        return defaults;
    }

    /** Parameters per tool name. */
    public Map<String, Map<String, String>> getTransientParametersMap() {
        return transientParams;
    }

    /** The monitor that follows the tools of this job. */
    public ConfigProgressMonitor getConfigProgressMonitor() {
        return monitor;
    }

    /** Adds a tool's job. */
    public void add(Job job) {
        jobs.add(job);
    }

    /** Removes all tool jobs. */
    public void removeAll() {
        jobs.clear();
    }

    /** The tool jobs. */
    public List<Job> getJobs() {
        return new ArrayList<Job>(jobs);
    }

    /** Sets the progress scale to the tool jobs now held. */
    public void calibrate() {
        total = jobs.size();
    }

    /** Percent done: finished tool jobs out of those calibrated. */
    public int getProgress() {
        int done = 0;
        for (Job job : jobs) {
            if (job.getStatus() == Status.SUCCEEDED || job.getStatus() == Status.FAILED) {
                done++;
            }
        }
        return total == 0 ? 0 : Math.min(100, done * 100 / total);
    }

    /** The tool jobs that failed and may run again. */
    public List<Job> getRetriableJobs() {
        List<Job> failed = new ArrayList<Job>();
        for (Job job : jobs) {
            if (job.getStatus() == Status.FAILED) {
                failed.add(job);
            }
        }
        return failed;
    }

    /** Failed when a tool job failed, succeeded when all did, else the state set on the job. */
    @Override
    public Status getStatus() {
        if (jobs.isEmpty()) {
            return super.getStatus();
        }
        boolean all = true;
        for (Job job : jobs) {
            if (job.getStatus() == Status.FAILED) {
                return Status.FAILED;
            }
            all &= job.getStatus() == Status.SUCCEEDED;
        }
        return all ? Status.SUCCEEDED : Status.RUNNING;
    }
}
