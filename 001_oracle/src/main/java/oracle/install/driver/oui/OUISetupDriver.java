/*
 * Base of the setup drivers: holds the install properties (from the response file and NAME=value
 * arguments), the setup mode and the progress display, and runs a setup's lifecycle: load, add
 * the derived properties, prepare the configuration, then run the configuration tools.
 */
package oracle.install.driver.oui;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.driver.common.SetupMode;
import oracle.install.commons.base.summary.Summary;
import oracle.install.commons.base.util.ScriptExecutor;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressUI;
import oracle.install.commons.util.progress.Status;

/**
 * Setup driver; T is the kind of setup the subclass drives. Subclasses supply the configuration
 * steps and the root script runner.
 */
public abstract class OUISetupDriver<T> {

    /** The install properties: variable name to value. */
    protected HashMap properties = new HashMap();

    /** Where job progress is shown; may be null. */
    protected ProgressUI progressUI;

    private SetupMode setupMode = SetupMode.INTERACTIVE;

    /** The setup mode (silent when -silent is among the arguments). */
    public SetupMode getSetupMode() {
        return setupMode;
    }

    /** Sets where job progress is shown. */
    public void setProgressUI(ProgressUI progressUI) {
        this.progressUI = progressUI;
    }

    /** An install property as text, or null. */
    public String getProperty(String name) {
        Object value = properties.get(name);
        return value == null ? null : value.toString();
    }

    /**
     * Reads the install properties: the response file named after -responseFile, then the
     * NAME=value arguments; -silent selects the silent mode.
     */
    public void load() throws SetupDriverException {
        List<String> args = Application.getInstance().getArguments();
        HashMap cmdLine = new HashMap();
        for (int i = 0; i < args.size(); i++) {
            String arg = args.get(i);
            if ("-silent".equals(arg)) {
                setupMode = SetupMode.SILENT;
            } else if ("-responseFile".equals(arg) && i + 1 < args.size()) {
                Properties rsp = new Properties();
                try (InputStream in = new FileInputStream(args.get(++i))) {
                    rsp.load(in);
                } catch (IOException e) {
                    throw new SetupDriverException(e);
                }
                properties.putAll(rsp);
            } else if (!arg.startsWith("-") && arg.indexOf('=') > 0) {
                cmdLine.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
        }
        properties.putAll(cmdLine);
    }

    /** Adds the properties derived from the given ones; the base adds none. */
    protected HashMap constructAdditionalProperties(HashMap hashMap) throws SetupDriverException {
        return hashMap;
    }

    /** Whether the configuration tools are not to run; the base runs them. */
    protected boolean isConfigDisabled() {
        return false;
    }

    /** Prepares the configuration of the session's home without running a tool. */
    protected abstract void prepareConfig(PrepareConfigJob configJob)
            throws SetupDriverException, IOException;

    /** Prepares the configuration of the given home and aggregate without running a tool. */
    protected abstract void prepareConfig(PrepareConfigJobEx configJob, String oracleHome, String aggCfgID)
            throws SetupDriverException, IOException;

    /** Runs the configuration tools of the given home and aggregate. */
    protected abstract void config(ConfigJob configJob, String oracleHome, String aggCfgID, boolean retry)
            throws SetupDriverException, IOException;

    /** Runs the configuration tools of the session's home. */
    protected abstract void config(ConfigJob configJob, boolean retry)
            throws SetupDriverException, IOException;

    /** Runs the scripts left for the administrator, or null when there are none. */
    protected abstract ScriptExecutor<?> getRootScriptExecutor();

    /** Records the job's outcome in the setup summary. */
    protected void updateSetupSummary(Job job) {
        Summary.getInstance().setJobStatus(job.getName(), job.getStatus());
    }

    /**
     * Runs the setup: load, add the derived properties, prepare the configuration of
     * ORACLE_HOME, then (unless disabled) run its configuration tools. TOPLEVEL_COMPONENT (a
     * comma-separated list) names the configuration aggregate; properties named tool:PARAM are
     * the transient parameters of that tool, the other properties its defaults.
     *
     * @return the state of the configuration job
     */
    public Status run() throws SetupDriverException, IOException {
        load();
        constructAdditionalProperties(properties);
        Map<String, Object> variables = new HashMap<String, Object>();
        Map<String, String> defaults = new LinkedHashMap<String, String>();
        Map<String, Map<String, String>> toolParams = new LinkedHashMap<String, Map<String, String>>();
        for (Object key : properties.keySet()) {
            String name = key.toString();
            String value = getProperty(name);
            int colon = name.indexOf(':');
            if (colon > 0) {
                Map<String, String> params = toolParams.get(name.substring(0, colon));
                if (params == null) {
                    params = new LinkedHashMap<String, String>();
                    toolParams.put(name.substring(0, colon), params);
                }
                params.put(name.substring(colon + 1), value);
            } else {
                defaults.put(name, value);
                variables.put(name, "TOPLEVEL_COMPONENT".equals(name) ? value.split(",") : value);
            }
        }
        SetupJob setupJob = new SetupJob(new SessionDetails(getProperty("ORACLE_HOME"), variables));
        PrepareConfigJob prepareJob = new PrepareConfigJob(setupJob, defaults, toolParams);
        prepareConfig(prepareJob);
        prepareJob.setStatus(Status.SUCCEEDED);
        updateSetupSummary(prepareJob);
        if (isConfigDisabled()) {
            return prepareJob.getStatus();
        }
        ConfigJob configJob = new ConfigJob(setupJob, defaults, toolParams);
        config(configJob, false);
        return configJob.getStatus();
    }
}
