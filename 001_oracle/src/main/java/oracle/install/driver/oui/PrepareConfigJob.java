/* The job that prepares a home's configuration: the default and per-tool parameters to hand on. */
package oracle.install.driver.oui;

import java.util.Map;

import oracle.install.commons.util.progress.Job;

/** Preparation of the configuration tools of a setup. */
public class PrepareConfigJob extends Job {
    private final SetupJob setupJob;
    private final Map<String, String> defaults;
    private final Map<String, Map<String, String>> transientParams;

    /** Preparation within a setup, with the parameters given to every tool and to single tools. */
    public PrepareConfigJob(SetupJob setupJob, Map<String, String> defaults,
                            Map<String, Map<String, String>> transientParams) {
        super("prepareConfig", "Prepare configuration");
        this.setupJob = setupJob;
        this.defaults = defaults;
        this.transientParams = transientParams;
    }

    /** The setup this job belongs to, or null. */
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
}
