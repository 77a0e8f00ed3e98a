/*
 * Drives the configuration phase and environment setup for one home directory. The two
 * prepareConfig variants open a ConfigClient session, push transient and default parameters, write
 * the run-config command and save the session without running any tool. The two config variants
 * follow the same steps but then build or pick ConfigAssistantJob entries and execute them. Every
 * ConfigClient use keeps the order init, getTopLevelAggregate, updateTransientParameters,
 * setLogDirectory, saveSession, endSession, and a null aggregate ends the job as succeeded. load
 * checks the scratch path, initializes the installer environment, sets the prerequisite log
 * location and starts the CVU engine, while constructAdditionalProperties extends the property map
 * with values derived from the platform.
 */
package oracle.install.driver.oui;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.VerificationException;
import oracle.install.commons.base.driver.common.InstallEngineErrorCode;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.driver.common.SetupMode;
import oracle.install.commons.base.summary.Summary;
import oracle.install.commons.base.util.PlatformInfo;
import oracle.install.commons.base.util.ScriptExecutor;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Status;
import oracle.install.driver.oui.config.ConfigClient;
import oracle.install.driver.oui.resource.OUIErrorCode;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicIllegalStateException;
import oracle.sysman.oii.oiic.OiicInstallAPIException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixCFOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixWinOps;

/**
 * Abstract driver on top of OUISetupDriver that supplies the configuration, load and property
 * steps; T is passed to the parent type unchanged.
 */
public abstract class OUIInstallDriver<T> extends OUISetupDriver<T> {

    /**
     * Named after OUISetupDriver rather than this class, so its records go to that class's logger
     * and follow its level and handler settings.
     */
    private static Logger logger = Logger.getLogger(OUISetupDriver.class.getName());

    /**
     * Name of the inventory root script, kept as a public constant so other code can refer to it
     * by name.
     */
    public static final String ORAINST_ROOT_SCRIPT_FILE = "orainstRoot.sh";

    /**
    * Prepares the configuration assistants for this ORACLE_HOME.
    *
    * @throws SetupDriverException If the configuration preparation fails.
    * @throws IOException If the run configuration command cannot be written.
    */
    @Override
    protected void prepareConfig(PrepareConfigJob configJob)
            throws SetupDriverException, IOException {
        logger.log(Level.INFO, "Preparing configuration");
        // Never reassigned in this method, so the run-config command is always built and written
        // in its non-failure form.
        boolean isConfigToolFailed = false;
        String runConfigCommand = "";
        // Obtained from a static accessor; init below binds it to this home and aggregate and must
        // run before any other call on it.
        ConfigClient configClient = ConfigClient.getConfigClient();
        SetupJob setupJob = configJob.getSetupJob();
        SessionDetails sessionDetails = setupJob.getSessionDetails();
        String oracleHome = sessionDetails.getOHLoc();
        String topAggrId = null;
        // Raw map from the session; the TOPLEVEL_COMPONENT entry is expected to be a String array.
        Map variableMap = sessionDetails.getVariableMap();
        String[] topLevelComponent = (String[])variableMap
                .get("TOPLEVEL_COMPONENT");
        // Only element 0 is read, so an array such as {"compA", "x"} yields "compA"; with no
        // entry, topAggrId stays null and init receives null.
        if (topLevelComponent != null) {
            topAggrId = topLevelComponent[0];
        }

        try {
            // Must come first because the aggregate lookup and every later call depend on it; the
            // second argument is false in every init call in this class.
            configClient.init(oracleHome, false, topAggrId);

            IAggregate aggregate = configClient.getTopLevelAggregate();
            // A null aggregate means there is nothing to configure, so the job is marked succeeded
            // and the method returns before saving or ending the session.
            if (aggregate == null) {
                configJob.setStatus(Status.SUCCEEDED);
                return;
            }

            Map<String, String> defaultConfigParams = configJob.getDefaultConfigParameters();
            Map<String, Map<String, String>> params = configJob.getTransientParametersMap();
            // Pushes the per-tool transient parameters (outer key per tool, inner name-value
            // pairs) together with the shared defaults into the session.
            configClient.updateTransientParameters(params, defaultConfigParams);

            // Tool logs go under the home, so a home of /opt/home gives /opt/home/cfgtoollogs on
            // Unix.
            String logDir = oracleHome + File.separator + "cfgtoollogs";
            configClient.setLogDirectory(logDir);
            runConfigCommand = OiixCFOps
                    .getCommandForRunConfig(oracleHome, isConfigToolFailed);
            // Appends the run-config command with a trailing newline to the plug-in command log of
            // this home.
            OiiolTextLogger
                    .writePlugInCommands(oracleHome, runConfigCommand + "\n",
                                         isConfigToolFailed, true);

            // Updates the setup summary from the prepare job before the session is saved.
            updateSetupSummary(configJob);

            // saveSession precedes endSession so the parameters pushed above are kept before the
            // session closes.
            configClient.saveSession();
            configClient.endSession();

        } catch (CfwException e) {
            // Configuration framework errors leave the method as SetupDriverException, the only
            // checked type callers need to handle besides IOException.
            throw new SetupDriverException(e);
        }

        logger.log(Level.INFO, "Completed preparation for configuration");
    }

    /**
     * Same preparation as the variant above, except that the home and aggregate id come from the
     * caller instead of the session variables, and the setup summary is not updated.
     */
    @Override
    protected void prepareConfig(PrepareConfigJobEx configJob, String oracleHome, String aggCfgID)
            throws SetupDriverException, IOException {
        logger.log(Level.INFO, "Preparing configuration");
        boolean isConfigToolFailed = false;
        String runConfigCommand = "";
        ConfigClient configClient = ConfigClient.getConfigClient();

        try {
            configClient.init(oracleHome, false, aggCfgID);

            IAggregate aggregate = configClient.getTopLevelAggregate();
            if (aggregate == null) {
                configJob.setStatus(Status.SUCCEEDED);
                return;
            }

            Map<String, String> defaultConfigParams = configJob.getDefaultConfigParameters();
            Map<String, Map<String, String>> params = configJob.getTransientParametersMap();
            configClient.updateTransientParameters(params, defaultConfigParams);

            String logDir = oracleHome + File.separator + "cfgtoollogs";
            configClient.setLogDirectory(logDir);
            runConfigCommand = OiixCFOps
                    .getCommandForRunConfig(oracleHome, isConfigToolFailed);
            OiiolTextLogger
                    .writePlugInCommands(oracleHome, runConfigCommand + "\n",
                                         isConfigToolFailed, true);

            configClient.saveSession();
            configClient.endSession();

        } catch (CfwException e) {
            throw new SetupDriverException(e);
        }

        logger.log(Level.INFO, "Completed preparation for configuration");
    }

    /**
     * Runs the configuration tools for the given home and aggregate; on a first run it rebuilds
     * the child jobs from the discovered tools, while on retry it reruns only the tools whose jobs
     * are retriable.
     */
    @Override
    protected void config(ConfigJob configJob, String oracleHome, String aggCfgID, boolean retry)
            throws SetupDriverException, IOException {
        logger.log(Level.INFO, "Performing Configuration");
        ActionType actionType = ActionType.CONFIGURATION;

        // Passed to the execute call so the tools run without interaction when the setup runs in
        // silent mode.
        boolean silentMode = getSetupMode() == SetupMode.SILENT;
        boolean isConfigToolFailed = false;
        String runConfigCommand = "";

        ConfigClient configClient = ConfigClient.getConfigClient();
        ConfigProgressMonitor configProgressMonitor = configJob
                .getConfigProgressMonitor();
        // The monitor is optional; when present it is linked to the progress UI so tool events can
        // update it.
        if (configProgressMonitor != null) {
            configProgressMonitor.setProgressUI(progressUI);
        }

        try {
            // Initialize config client
            configClient.init(oracleHome, false, aggCfgID);

            IAggregate aggregate = configClient.getTopLevelAggregate();
            if (aggregate == null) {
                configJob.setStatus(Status.SUCCEEDED);
                // The summary is marked successful as well, so a home with no aggregate counts as
                // configured.
                Summary.getInstance().setSuccessfulConfig(true);
                return;
            }

            // Called before getToolsList, so any change it makes to tool activity is in place when
            // the list is read.
            configClient.enableInactiveTools();

            Map<String, String> defaultConfigParams = configJob
                    .getDefaultConfigParameters();

            Map<String, Map<String, String>> params = configJob
                    .getTransientParametersMap();
            configClient.updateTransientParameters(params,
                                                   defaultConfigParams);

            List<IMicroStepStateReference> selectedTools = null;
            // Lists the tools for the CONFIGURATION action; the same array serves both job
            // creation and retry matching.
            IMicroStepStateReference[] tools = configClient
                    .getToolsList(false, false, false, true, actionType);

            // First run versus retry decides whether jobs are rebuilt or only retriable ones are
            // picked out.
            if (!retry) {
                // Remove all the existing jobs before we can create new ones.
                configJob.removeAll();

                // An empty or null tool list means there is nothing to run, so the job succeeds
                // right away after its old children are cleared.
                if ((tools == null) || (tools.length == 0)) {
                    configJob.setStatus(Status.SUCCEEDED);
                    Summary.getInstance().setSuccessfulConfig(true);
                    return;
                }

                // Create jobs based on the discovered tools.
                for (IMicroStepStateReference entry : tools) {
                    Job task;
                    String pluginId = configClient.getToolName(entry);
                    String displayName = configClient
                            .getLocalizedDisplayName(entry);
                    // A null or blank display name, such as "   ", falls back to the tool name so
                    // every job has a visible label.
                    if ((displayName == null)
                            || (displayName.trim().length() == 0)) {
                        displayName = pluginId;
                    }

                    boolean required = configClient.isRequiredTool(entry);
                    // One child job per tool; the retry branch later matches jobs to tools by
                    // comparing job ids with these tool names.
                    task = new ConfigAssistantJob(pluginId, displayName, entry,
                                                  required);
                    logger.log(Level.INFO, "Created config job for " + pluginId);
                    configJob.add(task);
                }

                // Calibrate the config job.
                configJob.calibrate();
            } else {
                // A non-null selectedTools list is what later switches execution to the
                // selected-tools call.
                selectedTools = new ArrayList<IMicroStepStateReference>();
                List<Job> retriableJobs = configJob.getRetriableJobs();
                // Keeps the order of the retriable jobs and takes the first tool whose name equals
                // the job id; jobs with no matching tool are skipped. With retriable jobs [B] and
                // tools [A, B, C], only B is selected.
                for (Job job : retriableJobs) {
                	for (IMicroStepStateReference tool : tools) {
                 		String pluginId = configClient.getToolName(tool);
                    	if (job.getId().equals(pluginId)) {
                    		selectedTools.add(tool);
                    		break;
                    	}	
                   	}
                }
            }

            try {
                // Registered before execution so tool events reach the monitor during the run; a
                // registration failure stops configuration before any tool starts.
                configClient.registerEventListener(configProgressMonitor);
            } catch (CfwException e) {
                throw new SetupDriverException(e);
            }

            // Setup logging
            String logDir = oracleHome + File.separator + "cfgtoollogs";
            configClient.setLogDirectory(logDir);
            runConfigCommand = OiixCFOps
                    .getCommandForRunConfig(oracleHome, isConfigToolFailed);
            OiiolTextLogger
                    .writePlugInCommands(oracleHome, runConfigCommand + "\n",
                                         isConfigToolFailed, true);

            // Call the CFW API to execute tools in aggregate.
            if (selectedTools != null) {
                 // Retry path: runs only the matched tools inside the aggregate, with the same
                 // flags as a full run.
                 configClient.executeSelectedToolsInAggregate(true, silentMode, false, true, actionType, aggregate, selectedTools.toArray(new IMicroStepStateReference[0]));
            } else {
                 // First-run path: runs every tool of the aggregate for the CONFIGURATION action.
                 configClient.executeToolsInAggregate(true, silentMode, false, true, actionType, aggregate);
            }

            // Failure is read from the overall job status after execution, so any status other
            // than SUCCEEDED counts as a failed tool.
            isConfigToolFailed = (configJob.getStatus() != Status.SUCCEEDED);

            // If a configuration tool failed, write the run configuration
            // command again with the failure flag set.
            if (isConfigToolFailed) {
                runConfigCommand = OiixCFOps
                        .getCommandForRunConfig(oracleHome, isConfigToolFailed);
                OiiolTextLogger
                        .writePlugInCommands(oracleHome, runConfigCommand
                                + "\n", isConfigToolFailed, true);
            }

            // Records the outcome in the shared summary, whether configuration succeeded or
            // failed.
            Summary.getInstance().setSuccessfulConfig(!isConfigToolFailed);

            if (isConfigToolFailed) {
                // Adds the exit status for a completed setup with failed configuration tools.
                Application
                        .addExitStatus(OUIExitStatus.SUCCESS_MINUS_RECTOOL);
            }

            // Reached on both success and tool failure, so the session is saved in either case.
            configClient.saveSession();
            configClient.endSession();

        } catch (CfwException e) {
            throw new SetupDriverException(e);
        } finally {
            try {
                // Always unregisters the monitor; errors here are swallowed so they cannot hide an
                // exception already leaving the try block.
                configClient.unregisterEventListener(configProgressMonitor);
            } catch (CfwException e) {
                // ignore silently
            }
        }

        logger.log(Level.INFO, "Completed Configuration");
    }

    /**
     * Same flow as the variant above, but the home and aggregate id come from the session details,
     * inactive tools are not enabled first, and the setup summary is updated after execution.
     */
    @Override
    protected void config(ConfigJob configJob, boolean retry) throws SetupDriverException, IOException {
        logger.log(Level.INFO, "Performing Configuration");
        ActionType actionType = ActionType.CONFIGURATION;

        boolean silentMode = getSetupMode() == SetupMode.SILENT;
        boolean isConfigToolFailed = false;
        String runConfigCommand = "";

        ConfigClient configClient = ConfigClient.getConfigClient();
        ConfigProgressMonitor configProgressMonitor = configJob
                .getConfigProgressMonitor();
        if (configProgressMonitor != null) {
            configProgressMonitor.setProgressUI(progressUI);
        }

        // Home and top-level aggregate id are read from the session instead of being passed in.
        SetupJob setupJob = configJob.getSetupJob();
        SessionDetails sessionDetails = setupJob.getSessionDetails();
        String oracleHome = sessionDetails.getOHLoc();
        String topAggrId = null;
        Map variableMap = sessionDetails.getVariableMap();
        String[] topLevelComponent = (String[])variableMap
                .get("TOPLEVEL_COMPONENT");
        // Only element 0 of TOPLEVEL_COMPONENT is used; without the entry, init receives a null
        // aggregate id.
        if (topLevelComponent != null) {
            topAggrId = topLevelComponent[0];
        }

        try {
            // Initialize config client
            configClient.init(oracleHome, false, topAggrId);

            // A null aggregate ends the job as succeeded before any tool is listed or the session
            // saved.
            IAggregate aggregate = configClient.getTopLevelAggregate();
            if (aggregate == null) {
                configJob.setStatus(Status.SUCCEEDED);
                Summary.getInstance().setSuccessfulConfig(true);
                return;
            }

            Map<String, String> defaultConfigParams = configJob
                    .getDefaultConfigParameters();

            Map<String, Map<String, String>> params = configJob
                    .getTransientParametersMap();
            configClient.updateTransientParameters(params,
                                                   defaultConfigParams);

            List<IMicroStepStateReference> selectedTools = null;
            IMicroStepStateReference[] tools = configClient
                    .getToolsList(false, false, false, true, actionType);

            // First run rebuilds the child jobs; retry picks the tools of retriable jobs only.
            if (!retry) {
                // Remove all the existing jobs before we can create new ones.
                configJob.removeAll();

                // No tools means nothing to run, so the job succeeds with its children cleared.
                if ((tools == null) || (tools.length == 0)) {
                    configJob.setStatus(Status.SUCCEEDED);
                    Summary.getInstance().setSuccessfulConfig(true);
                    return;
                }

                // Create jobs based on the discovered tools.
                for (IMicroStepStateReference entry : tools) {
                    Job task;
                    String pluginId = configClient.getToolName(entry);
                    String displayName = configClient
                            .getLocalizedDisplayName(entry);
                    // Blank or missing display names fall back to the tool name.
                    if ((displayName == null)
                            || (displayName.trim().length() == 0)) {
                        displayName = pluginId;
                    }

                    boolean required = configClient.isRequiredTool(entry);
                    task = new ConfigAssistantJob(pluginId, displayName, entry,
                                                  required);
                    logger.log(Level.INFO, "Created config job for " + pluginId);
                    configJob.add(task);
                }

                // Calibrate the config job.
                configJob.calibrate();
            } else {
                selectedTools = new ArrayList<IMicroStepStateReference>();
                List<Job> retriableJobs = configJob.getRetriableJobs();
                // Matches each retriable job to the first tool whose name equals the job id, in
                // job order.
                for (Job job : retriableJobs) {
                    for (IMicroStepStateReference tool : tools) {
                        String pluginId = configClient.getToolName(tool);
                        if (job.getId().equals(pluginId)) {
                            selectedTools.add(tool);
                            break;
                        }
                    }
                }
            }

            try {
                // The monitor must be registered before tools run so their progress is reported.
                configClient.registerEventListener(configProgressMonitor);
            } catch (CfwException e) {
                throw new SetupDriverException(e);
            }

            // Setup logging
            String logDir = oracleHome + File.separator + "cfgtoollogs";
            configClient.setLogDirectory(logDir);
            runConfigCommand = OiixCFOps
                    .getCommandForRunConfig(oracleHome, isConfigToolFailed);
            OiiolTextLogger
                    .writePlugInCommands(oracleHome, runConfigCommand + "\n",
                                         isConfigToolFailed, true);

            // Call the CFW API to execute tools in aggregate.
            if (selectedTools != null) {
                configClient.executeSelectedToolsInAggregate(true, silentMode, false, true,  actionType, aggregate,
                         selectedTools.toArray(new IMicroStepStateReference[0]));
            } else {
                configClient.executeToolsInAggregate(true, silentMode, false, true, actionType, aggregate);
            }

            // Any overall status other than SUCCEEDED marks configuration as failed.
            isConfigToolFailed = (configJob.getStatus() != Status.SUCCEEDED);

            // If a configuration tool failed, write the run configuration
            // command again with the failure flag set.
            if (isConfigToolFailed) {
                // Rewrites the run-config command with the failure flag set so the log reflects
                // the failed run.
                runConfigCommand = OiixCFOps
                        .getCommandForRunConfig(oracleHome, isConfigToolFailed);
                OiiolTextLogger
                        .writePlugInCommands(oracleHome, runConfigCommand
                                                 + "\n", isConfigToolFailed,
                                             true);
            }

            Summary.getInstance().setSuccessfulConfig(!isConfigToolFailed);

            if (isConfigToolFailed) {
                Application
                        .addExitStatus(OUIExitStatus.SUCCESS_MINUS_RECTOOL);
            }

            // Runs after the success flag is set, so the setup summary reflects this run's
            // outcome.
            updateSetupSummary(configJob);

            configClient.saveSession();
            configClient.endSession();

        } catch (CfwException e) {
            throw new SetupDriverException(e);
        } finally {
            try {
                // Unregistration errors are ignored so they cannot replace an earlier exception.
                configClient.unregisterEventListener(configProgressMonitor);
            } catch (CfwException e) {
                // ignore silently
            }
        }

        logger.log(Level.INFO, "Completed Configuration");
    }
    /**
     * {@inheritDoc} Besides initializing the installer environment, this
     * validates the scratch path, sets the prerequisite log location, loads
     * the CVU engine and checks the inventory group.
     *
     * @throws SetupDriverException
     */
    
    @Override
    public void load() throws SetupDriverException {
        // Parent initialization runs first; the checks below rely on what it has set up, including
        // the properties passed to the installer.
        super.load();
        // Validate scratch path
        String scratch_path = System.getProperty("oracle.installer.scratchPath");
        // A missing scratch path property or a path that does not exist stops loading before the
        // installer environment is touched.
        if (scratch_path == null)
            throw new SetupDriverException(InstallEngineErrorCode.SCRATCHPATH_NOT_DEFINED);
        if (!new File(scratch_path).exists())
            throw new SetupDriverException(InstallEngineErrorCode.INSTALL_COMMON_INVALID_SCRATCHPATH, new Object[] {scratch_path});
        // Load the installer environment
        OiicAPIInstaller apiInstaller = OiicAPIInstaller.getAPIInstallerInstance();
        int returnCodeInvCheck = -1;
        try {
            // Every failure from initialization, of any Throwable type, is reported as
            // DRIVER_INIT_FAILED.
            returnCodeInvCheck = apiInstaller.initInstallEnvironment(properties, true, 1);
        } catch (OiicIllegalStateException e) {
            throw new SetupDriverException(e, InstallEngineErrorCode.DRIVER_INIT_FAILED);
        } catch (OiicInstallAPIException e) {
            throw new SetupDriverException(e, InstallEngineErrorCode.DRIVER_INIT_FAILED);
        } catch (Throwable t) {
            throw new SetupDriverException(t, InstallEngineErrorCode.DRIVER_INIT_FAILED);
        }
        // For return code 1001 loading fails only when the machine is not reported clean;
        // otherwise it continues.
        if (returnCodeInvCheck == 1001) {
            if (!OiiiInstallAreaControl.isCleanMachine()) {
                throw new SetupDriverException(InstallEngineErrorCode.INVENTORY_INIT_FAILED);
            }
        }

        //set the prereq.loglocation
        String logLocation = System.getProperty("oracle.installer.prereqLogLoc") ;
        // Only an unset or empty prerequisite log property is filled in; a value supplied by the
        // user is kept.
        if(logLocation ==null || logLocation.length() ==0)
        {
            String defaultLogLocation = apiInstaller.getDefaultLogLoc();
            // Without a default from the installer, a logs directory is created relative to the
            // working directory, and the property is set only if that directory then exists;
            // otherwise it stays unset.
            if (defaultLogLocation == null) {
                File file = new File("logs");
                file.mkdir();
                if (file.exists() && file.isDirectory()) {
                    defaultLogLocation = file.getAbsolutePath();
                    System.setProperty("oracle.installer.prereqLogLoc", defaultLogLocation);
                }
            } else {
                System.setProperty("oracle.installer.prereqLogLoc", defaultLogLocation);
            }
        }

        // Turns on direct logging and initializes the configuration helper before the CVU engine
        // is loaded.
        OUILogHandler.setDirectLoggingEnabled(true);
        ConfigHelper.init();

            // Load CVU Engine.
        String path = System.getProperty("oracle.installer.scratchPath");
        String startupLocation = System.getProperty("oracle.installer.startup_location");
        // The CVU work directory is the parent of the scratch path, for example /tmp/inst/scratch
        // gives /tmp/inst.
        String workDir          =   new File(path).getParentFile().getAbsolutePath();
        // Relative to the startup location, for example /stage/bin gives /stage/bin/../stage/cvu.
        String frameworkHome    =   startupLocation + "/../stage/cvu";
        String refDataFile      =   frameworkHome + "/cvu_prereq.xml";
        try
        {
            // A verification failure goes to the exception manager and is not rethrown, so loading
            // continues without a CVU instance.
            ClusterVerification.getInstance(workDir, frameworkHome);
        } catch (VerificationException e)
        {
            ExceptionManager.handle(e);
        }
            // Mark the OS as unsupported for CVU prerequisite checks when CVU is disabled
          if (!DriverHelper.isCVUEnabled())
            Application.getInstance().setAttribute("isCVUPrereqExecutionNotSupportedForOS", Boolean.TRUE);



        // Skipped on Windows and when the system property oracle.install.skipInventoryGroupCheck
        // is "true", as read by Boolean.getBoolean.
        if(! PlatformInfo.getInstance().isWindows() && !Boolean.getBoolean("oracle.install.skipInventoryGroupCheck")) {
        // An existing inventory must name a Unix group; a null or empty group name fails the load.
        if(InventoryInfo.getInstance().isInventoryExist() && (InventoryInfo.getInstance().getUnixGroupName() == null || InventoryInfo.getInstance().getUnixGroupName().isEmpty())) {
            throw new SetupDriverException(OUIErrorCode.NO_INVENTORY_GROUP_PRESENT_ORAINST_LOC_FILE);
        }
        }

    }

    /**
     * Adds the additional properties needed by the actions to the existing properties map.
     *
     * @param hashMap Existing properties read mostly from response file. After this function, it will hold all the
     *                variable/property name-value pairs.
     * @return Updated properties hashMap.
     * @throws SetupDriverException If the addition of the properties fails.
     */    
    @Override
    protected HashMap constructAdditionalProperties(HashMap hashMap) throws SetupDriverException {
        // Parent properties are added first, so the values below can overwrite any of the same
        // keys.
        super.constructAdditionalProperties(hashMap);

        // ORACLE_HOME must already be in the map; its string form is the base for the home name
        // and the library path.
        String oracle_home = hashMap.get("ORACLE_HOME").toString();

        // The home name is computed from the inventory for this home path and stored for the
        // actions.
        String oracle_home_name = InventoryInfo.getInstance().computeOracleHomeName(oracle_home);
        hashMap.put("ORACLE_HOME_NAME",oracle_home_name);

        // Stays empty when ARCHITECTURE is not set, so the architecture property is always
        // present, possibly as an empty string.
        String bitvalue="";
        if (getProperty("ARCHITECTURE") != null)
            bitvalue = getProperty("ARCHITECTURE");


        // Pass the install architecture on as a property

        hashMap.put("oracle_install_architecture",bitvalue);
        // Product name falls back to an empty string when the application has no product.name.
        hashMap.put("oracle_install_ProductName", Application.getInstance().getString("product.name", ""));
        String platformDir = OiixPlatform.getCurrentPlatformDirectoryName();
        hashMap.put("oracle_install_PlatformDirectoryName", platformDir);

        // Library path is <home>/oui/lib/<platform directory>, made absolute.
        File ouiLibraryPath = new File(oracle_home, "oui/lib/" + platformDir );
        hashMap.put("oracle_install_OUILibraryLocation",ouiLibraryPath.getAbsolutePath());

        // Classpath separator follows the platform: ";" on Windows, ":" elsewhere.
        if (PlatformInfo.getInstance().isWindows()) {
             hashMap.put("oracle_install_classpath_separator", ";");
        }
        else {
             hashMap.put("oracle_install_classpath_separator", ":");
        }

        if (PlatformInfo.getInstance().isWindows()) {
            String windowSysDir;
            try {
                windowSysDir = OiixWinOps.getWindowsSystemDirectory();
                // On a non-x86 Windows architecture with a 32-bit shiphome, an existing SysWOW64
                // directory replaces the system directory, taken as its canonical path.
                if (!(PlatformInfo.getInstance().getWinArchitecture().equalsIgnoreCase("x86"))) {
                    if (OUIMetadata.is32BitShiphome(OUIMetadata.METADATA_FILE_LOC)) {
                        String syswow64DirLoc = OiixWinOps.getWindowsDirectory() + File.separator + "SysWOW64";
                        File syswow64dir = new File(syswow64DirLoc) ;
                        if (syswow64dir.exists() && syswow64dir.isDirectory()) {
                            windowSysDir = syswow64dir.getCanonicalPath();
                        }
                    }
                }
                hashMap.put("s_windowsSystemDirectory", windowSysDir);
                // Command prefix built from the chosen system directory, such as <systemDir>\cmd
                // /c call followed by the command.
                hashMap.put("oracle_install_windowsCommandLine", windowSysDir + "\\cmd /c call ");
            }
            catch(Exception e) {
                // Any failure while finding the Windows directories aborts property construction.
                throw new SetupDriverException(e);
            }
        }

        if (!PlatformInfo.getInstance().isWindows()) {
            // These four platform ids get /usr/bin/make; every other non-Windows platform gets
            // /usr/ccs/bin/make.
            if ((OiixPlatform.getCurrentPlatform() == 46) ||
                (OiixPlatform.getCurrentPlatform() == 110) ||
                (OiixPlatform.getCurrentPlatform() == 227) ||
                (OiixPlatform.getCurrentPlatform() == 211)
               )
            {

                    try
                    {
                        String unixMakePath ="/usr/bin/make";
                        hashMap.put("oracle_install_UnixMakePath", unixMakePath);
                    }
                    catch (Exception e)
                    {
                        throw new SetupDriverException(e);
                    }
            } else {

                    try
                    {
                        String unixMakePath ="/usr/ccs/bin/make";
                        hashMap.put("oracle_install_UnixMakePath", unixMakePath);
                    }
                    catch (Exception e)
                    {
                        throw new SetupDriverException(e);
                    }
            }
        }

        // Returns the same map it was given, now holding the added entries.
        return hashMap;
    }

    /**
     * Determines whether the configuration execution is disabled by the {@code -noconfig} argument.
     *
     * @return {@code true} if the configuration execution has to be disabled. Otherwise, {@code false}.
     */
    public boolean isConfigDisabled() {
        // True only when the exact argument -noconfig appears among the application arguments.
        return Application.getInstance().getArguments().contains("-noconfig");
    }


    @Override
    protected ScriptExecutor<?> getRootScriptExecutor() {        
        // Returns null, so this class provides no root script executor.
        return null;
    }
}
