/* Stand-in for the installer framework's setup summary (oracle.install.commons.base.summary). */
package oracle.install.commons.base.summary;

import java.util.LinkedHashMap;
import java.util.Map;

/** What the setup did: the outcome of each job. */
public final class Summary {
    private static final Summary INSTANCE = new Summary();
    private final Map<String, Object> jobs = new LinkedHashMap<>();

    private Summary() {
    }

    /** The summary of this run. */
    public static Summary getInstance() {
        return INSTANCE;
    }

    /** Records whether the configuration tools succeeded (not kept: nothing reads it). */
    public synchronized void setSuccessfulConfig(boolean successful) {
    }

    /** Records the outcome of a job by its name. */
    public synchronized void setJobStatus(String job, Object status) {
        jobs.put(job, status);
    }

    /** The job outcomes, in the order they were recorded. */
    public synchronized Map<String, Object> getJobStatuses() {
        return new LinkedHashMap<>(jobs);
    }
}
