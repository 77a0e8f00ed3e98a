/*
 * The setup driver's session with the configuration framework for one home. The tools of an
 * aggregate are listed in <home>/install/config/<aggregate id>.tools, one a line:
 * name|display name|required (true/false)|command[|inactive]. A run starts each tool's command in
 * the shell with ORACLE_HOME, the default parameters and the tool's own parameters in its
 * environment, its output going to <log directory>/<name>.log; listeners hear each start and end
 * (exit code 0 succeeds). saveSession writes the parameters and tool states to
 * <home>/install/config/<aggregate id>.session.
 */
package oracle.install.driver.oui.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.install.driver.oui.ConfigProgressMonitor;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.types.ActionType;

/** A configuration session of a home. */
public class ConfigClient {
    private static ConfigClient s_client = new ConfigClient();

    private String home;
    private Aggregate aggregate;
    private String logDir;
    private Map<String, String> defaults = new LinkedHashMap<String, String>();
    private Map<String, Map<String, String>> toolParams = new LinkedHashMap<String, Map<String, String>>();
    private final List<ConfigProgressMonitor> listeners = new ArrayList<ConfigProgressMonitor>();
    private final Map<String, String> states = new LinkedHashMap<String, String>();

    /** One tool of an aggregate. */
    private static final class Tool implements IMicroStepStateReference {
        final String name;
        final String displayName;
        final boolean required;
        final String command;
        boolean active;

        Tool(String name, String displayName, boolean required, String command, boolean active) {
            this.name = name;
            this.displayName = displayName;
            this.required = required;
            this.command = command;
            this.active = active;
        }
    }

    /** An aggregate and its tools. */
    private static final class Aggregate implements IAggregate {
        final String id;
        final List<Tool> tools = new ArrayList<Tool>();

        Aggregate(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /** The session client of this setup. */
    public static ConfigClient getConfigClient() {
        return s_client;
    }

    /** Replaces the session client of this setup. */
    public static void setConfigClient(ConfigClient client) {
        s_client = client;
    }

    private File sessionFile(String suffix) {
        return new File(home, "install" + File.separator + "config" + File.separator + aggregate.id + suffix);
    }

    /** Binds the session to a home and reads the tools of the aggregate (none when it is not listed). */
    public void init(String oracleHome, boolean deinstall, String aggregateId) throws CfwException {
        home = oracleHome;
        aggregate = null;
        states.clear();
        if (oracleHome == null || aggregateId == null) {
            return;
        }
        aggregate = new Aggregate(aggregateId);
        File list = sessionFile(".tools");
        if (!list.isFile()) {
            aggregate = null;
            return;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(list))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|");
                if (f.length < 4) {
                    throw new CfwException("bad tool line in " + list + ": " + line);
                }
                aggregate.tools.add(new Tool(f[0].trim(), f[1].trim(), Boolean.parseBoolean(f[2].trim()), f[3],
                                             !(f.length > 4 && "inactive".equals(f[4].trim()))));
            }
        } catch (IOException e) {
            throw new CfwException("cannot read " + list, e);
        }
    }

    private void checkInit() throws CfwException {
        if (aggregate == null) {
            throw new CfwException("no configuration session");
        }
    }

    /** The aggregate of the session, or null when the home has nothing to configure. */
    public IAggregate getTopLevelAggregate() {
        return aggregate;
    }

    /** Makes the inactive tools of the aggregate active. */
    public void enableInactiveTools() throws CfwException {
        checkInit();
        for (Tool t : aggregate.tools) {
            t.active = true;
        }
    }

    /** Sets the per-tool parameters and the parameters every tool gets. */
    public void updateTransientParameters(Map<String, Map<String, String>> params, Map<String, String> defaultParams)
            throws CfwException {
        checkInit();
        toolParams = params != null ? params : new LinkedHashMap<String, Map<String, String>>();
        defaults = defaultParams != null ? defaultParams : new LinkedHashMap<String, String>();
    }

    /** Sets the directory of the tools' logs. */
    public void setLogDirectory(String dir) {
        logDir = dir;
    }

    /** The active tools of the aggregate for the action (the flags are the framework's list options). */
    public IMicroStepStateReference[] getToolsList(boolean a, boolean b, boolean c, boolean d, ActionType action)
            throws CfwException {
        checkInit();
        List<IMicroStepStateReference> list = new ArrayList<IMicroStepStateReference>();
        for (Tool t : aggregate.tools) {
            if (t.active) {
                list.add(t);
            }
        }
        return list.toArray(new IMicroStepStateReference[0]);
    }

    /** The tool's name. */
    public String getToolName(IMicroStepStateReference tool) {
        return ((Tool) tool).name;
    }

    /** The tool's shown name. */
    public String getLocalizedDisplayName(IMicroStepStateReference tool) {
        return ((Tool) tool).displayName;
    }

    /** Whether the setup needs the tool to succeed. */
    public boolean isRequiredTool(IMicroStepStateReference tool) {
        return ((Tool) tool).required;
    }

    /** Adds a listener of tool starts and ends; null is ignored. */
    public void registerEventListener(ConfigProgressMonitor listener) throws CfwException {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Removes a listener. */
    public void unregisterEventListener(ConfigProgressMonitor listener) throws CfwException {
        listeners.remove(listener);
    }

    /** Runs all active tools of the aggregate in order. */
    public void executeToolsInAggregate(boolean a, boolean silent, boolean c, boolean d, ActionType action,
                                        IAggregate agg) throws CfwException {
        executeSelectedToolsInAggregate(a, silent, c, d, action, agg, getToolsList(false, false, false, true, action));
    }

    /** Runs the given tools of the aggregate in order. */
    public void executeSelectedToolsInAggregate(boolean a, boolean silent, boolean c, boolean d, ActionType action,
                                                IAggregate agg, IMicroStepStateReference[] tools) throws CfwException {
        checkInit();
        File logs = new File(logDir != null ? logDir : home);
        logs.mkdirs();
        for (IMicroStepStateReference ref : tools) {
            Tool t = (Tool) ref;
            for (ConfigProgressMonitor l : new ArrayList<ConfigProgressMonitor>(listeners)) {
                l.toolStarted(t.name);
            }
            boolean ok = run(t, new File(logs, t.name + ".log"));
            states.put(t.name, ok ? "succeeded" : "failed");
            for (ConfigProgressMonitor l : new ArrayList<ConfigProgressMonitor>(listeners)) {
                l.toolFinished(t.name, ok);
            }
        }
    }

    private boolean run(Tool t, File log) {
        boolean windows = File.separatorChar == '\\';
        ProcessBuilder pb = windows ? new ProcessBuilder("cmd", "/c", t.command)
                                    : new ProcessBuilder("sh", "-c", t.command);
        pb.directory(new File(home));
        pb.environment().put("ORACLE_HOME", home);
        pb.environment().putAll(defaults);
        if (toolParams.get(t.name) != null) {
            pb.environment().putAll(toolParams.get(t.name));
        }
        pb.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log));
        try {
            return pb.start().waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Writes the session's parameters and tool states. */
    public void saveSession() throws CfwException {
        checkInit();
        Properties p = new Properties();
        for (Map.Entry<String, String> e : defaults.entrySet()) {
            p.setProperty("default." + e.getKey(), String.valueOf(e.getValue()));
        }
        for (Map.Entry<String, Map<String, String>> tool : toolParams.entrySet()) {
            for (Map.Entry<String, String> e : tool.getValue().entrySet()) {
                p.setProperty("param." + tool.getKey() + "." + e.getKey(), String.valueOf(e.getValue()));
            }
        }
        for (Map.Entry<String, String> e : states.entrySet()) {
            p.setProperty("state." + e.getKey(), e.getValue());
        }
        try (OutputStream out = new FileOutputStream(sessionFile(".session"))) {
            p.store(out, "configuration session of " + home);
        } catch (IOException e) {
            throw new CfwException("cannot save the session", e);
        }
    }

    /** Ends the session; init must come before the next use. */
    public void endSession() {
        aggregate = null;
        listeners.clear();
    }
}
