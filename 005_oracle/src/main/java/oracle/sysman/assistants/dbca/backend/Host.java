/*
 * What runs an operation of the database creation assistant: it holds the settings read from the
 * command line (shared attributes, option attributes, storage and clone settings, the template)
 * and the services steps use (SQL session, error handler, step manager), and runs the operation's
 * steps. Subclasses decide where messages and progress go.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;

/** Base of the assistant's hosts. */
public abstract class Host implements StepContext {
    /** Mode: make a database. */
    public static final int MODE_CREATE_DATABASE = 1;
    /** Mode: remove a database. */
    public static final int MODE_DELETE_DATABASE = 3;
    /** Mode: make a template from a database. */
    public static final int MODE_CREATE_TEMPLATE = 4;

    protected final String m_oracleHome;
    protected final CommandLineArguments m_cmdArgs;
    private final CommonAttributes commonAttributes = new CommonAttributes();
    private final DBOptionAttributes dbOptionAttributes = new DBOptionAttributes();
    private final DatabaseStorageAttributes storageAttributes = new DatabaseStorageAttributes();
    private final CloneAttributes cloneAttributes = new CloneAttributes();
    private final TemplateManager templateManager;
    private final StepErrorHandler stepErrorHandler = new StepErrorHandler();
    private final StepManager stepManager = new StepManager();
    private SQLEngine sqlEngine;
    private final Verifier verifier = new Verifier(this);
    private String credService;
    private boolean haRegistrationRequired;
    private final oracle.sysman.assistants.common.cfgdata.ConfigContext configContext =
        new oracle.sysman.assistants.common.cfgdata.ConfigContext();
    private int dataBaseType;
    private String credUser;
    private String credPw;
    private int mode;
    private boolean ops;
    private final oracle.sysman.assistants.util.attributes.InitParamAttributes initParamAttributes =
        new oracle.sysman.assistants.util.attributes.InitParamAttributes();
    private int embeddedOperation;
    private int storageType;
    private final java.util.Hashtable cloneJarFileMapping = new java.util.Hashtable();
    private String databaseCN;

    static {
        oracle.sysman.assistants.util.step.StepFactory.register(DBCAStepID.CLONE_DATA_GATHERING, CloneDataGatheringStep::new);
        oracle.sysman.assistants.util.step.StepFactory.register(DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE,
            CloneRmanRestoreStep::new);
        oracle.sysman.assistants.util.step.StepFactory.register(DBCAStepID.POST_CDB_PDB_CREATION,
            CreatePDBAfterCDBCreationStep::new);
        oracle.sysman.assistants.util.step.StepFactory.register(DBCAStepID.PLUG_DATABASE, PlugDatabaseStep::new);
    }

    /** A host for a home and a command line. */
    protected Host(String oracleHome, CommandLineArguments cmdArgs) {
        m_oracleHome = oracleHome;
        m_cmdArgs = cmdArgs;
        templateManager = new TemplateManager(oracleHome);
    }

    /** Where messages and progress go. */
    public abstract MessageHandler getMessageHandler();

    /** Reads the command line into the settings. */
    public void initialize() throws InvalidCmdLineArgException {
        commonAttributes.setOracleHome(m_oracleHome);
        String op = m_cmdArgs.getOperation();
        mode = "-createDatabase".equals(op) ? MODE_CREATE_DATABASE
            : "-deleteDatabase".equals(op) ? MODE_DELETE_DATABASE
            : "-createTemplateFromDB".equals(op) ? MODE_CREATE_TEMPLATE : 0;
        String gdb = m_cmdArgs.getValue("-gdbName");
        commonAttributes.setGDBName(gdb != null ? gdb : m_cmdArgs.getValue("-sourceDB"));
        if (m_cmdArgs.getValue("-sid") != null) {
            commonAttributes.setSID(m_cmdArgs.getValue("-sid"));
        }
        if (m_cmdArgs.getValue("-sysPassword") != null) {
            commonAttributes.setPassword(CommonAttributes.SYSDBA_USER_NAME, m_cmdArgs.getValue("-sysPassword"));
        }
        if (m_cmdArgs.getValue("-systemPassword") != null) {
            commonAttributes.setPassword("SYSTEM", m_cmdArgs.getValue("-systemPassword"));
        }
        if (m_cmdArgs.getValue("-templateName") != null) {
            templateManager.setCurrentTemplate(m_cmdArgs.getValue("-templateName"));
        }
        String dest = m_cmdArgs.getValue("-datafileDestination");
        String folder = (dest != null ? dest : "{ORACLE_BASE}" + File.separator + "oradata"
            + File.separator + "{DB_UNIQUE_NAME}") + File.separator;
        storageAttributes.getCloneDatabaseBean().setJarFileLocation(folder);
        cloneAttributes.m_jarFileLocation = folder;
        if (templateManager.getCurrentTemplate() != null) {
            String jar = new File(templateManager.getJarFileName()).getName();
            storageAttributes.getCloneDatabaseBean().setJarFileName(jar);
            cloneAttributes.m_jarFileName = jar;
        }
        storageAttributes.getCloneDatabaseBean().m_sysUserName = CommonAttributes.SYSDBA_USER_NAME;
        storageAttributes.getCloneDatabaseBean().m_sysPassword = m_cmdArgs.getValue("-sysPassword");
        cloneAttributes.m_sysPassword = m_cmdArgs.getValue("-sysPassword");
        if ("true".equalsIgnoreCase(m_cmdArgs.getValue("-createAsContainerDatabase"))) {
            commonAttributes.setEnableDBConsolidation(true);
            oracle.sysman.assistants.util.storage.PluggableDatabaseBean pdb = storageAttributes.getPluggableDatabaseBean();
            pdb.m_pdbDBName = m_cmdArgs.getValue("-pdbName");
            pdb.m_iPDBCount = m_cmdArgs.getValue("-numberOfPDBs") == null ? 1
                : Integer.parseInt(m_cmdArgs.getValue("-numberOfPDBs"));
            pdb.m_adminPassword = m_cmdArgs.getValue("-pdbAdminPassword");
            storageAttributes.setDatafileDestination(folder);
        }
        String scripts = m_cmdArgs.getValue("-customScripts");
        if (scripts != null) {
            for (String s : scripts.split(",")) {
                if (!s.trim().isEmpty()) {
                    dbOptionAttributes.addCustomScript(s.trim());
                }
            }
            dbOptionAttributes.setRunCustomScripts(true);
        }
        Step.setLogFolder(new File(getLoggingFolder()));
    }

    /** The folder the steps' logs go to (made when missing). */
    public String getLoggingFolder() {
        String base = commonAttributes.getOracleBase();
        File f = new File(base == null ? System.getProperty("java.io.tmpdir") : base,
            "cfgtoollogs" + File.separator + "dbca" + File.separator
            + (commonAttributes.getDBUniqueName() == null ? "" : commonAttributes.getDBUniqueName()));
        f.mkdirs();
        return f.getPath();
    }

    /** The steps of the operation. */
    protected List<Step> getSteps() {
        List<Step> steps = new ArrayList<>();
        if (mode == MODE_CREATE_DATABASE) {
            steps.add(new CopyJarStep());
            if (commonAttributes.isEnableDBConsolidation()) {
                steps.add(new CreatePDBAfterCDBCreationStep());
            }
            steps.add(new CustomScriptStep());
        } else if (mode == MODE_CREATE_TEMPLATE) {
            steps.add(new CloneDataGatheringStep());
        }
        return steps;
    }

    /** Runs the operation; returns whether it succeeded. */
    public boolean startOperation() {
        MessageHandler out = getMessageHandler();
        if (mode == MODE_CREATE_DATABASE && !templateManager.exists()) {
            out.showMessage("The template " + templateManager.getCurrentTemplate() + " does not exist.");
            return false;
        }
        List<Step> steps = getSteps();
        if (steps.isEmpty()) {
            out.showMessage("The operation " + m_cmdArgs.getOperation() + " has no steps in this build.");
            return false;
        }
        try {
            boolean ok = stepManager.run(steps, this, out);
            out.showMessage(!ok ? "Database creation failed. Logs: " + getLoggingFolder()
                : mode == MODE_CREATE_TEMPLATE ? "Files and settings of database " + commonAttributes.getSID()
                + " gathered for template " + templateManager.getCurrentTemplate()
                : "Database creation complete. Global database name: "
                + commonAttributes.getGDBName() + " System identifier (SID): " + commonAttributes.getSID());
            return ok;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Closes the SQL session. */
    public void cleanup() {
        if (sqlEngine != null) {
            try {
                sqlEngine.shutdown(0);
            } catch (Exception e) {
                getMessageHandler().showMessage(e.getMessage());
            }
        }
    }

    /** The home. */
    public String getOracleHome() {
        return m_oracleHome;
    }

    /** The command line. */
    public CommandLineArguments getCommandLineArguments() {
        return m_cmdArgs;
    }

    /** The shared settings. */
    public CommonAttributes getCommonAttributes() {
        return commonAttributes;
    }

    /** The option settings. */
    public DBOptionAttributes getDBOptionAttributes() {
        return dbOptionAttributes;
    }

    /** The storage settings. */
    public DatabaseStorageAttributes getDBStorageAtributes() {
        return storageAttributes;
    }

    /** The clone settings. */
    public CloneAttributes getCloneAttributes() {
        return cloneAttributes;
    }

    /** The templates. */
    public TemplateManager getTemplateManager() {
        return templateManager;
    }

    /** The SQL session of the database being made. */
    public StepSQLInterface getStepSQLInterface() {
        if (sqlEngine == null) {
            sqlEngine = new SQLEngine(commonAttributes.getSID());
        }
        return sqlEngine;
    }

    /** The SQL error rules. */
    public StepErrorHandler getStepErrorHandler() {
        return stepErrorHandler;
    }

    /** The step runner. */
    public StepManager getStepManager() {
        return stepManager;
    }

    /** Whether the database runs on a cluster. */
    public boolean isOPS() {
        return ops;
    }

    /** Sets whether the database runs on a cluster. */
    public void setOPS(boolean ops) {
        this.ops = ops;
        commonAttributes.setOPS(ops);
    }

    /** The mode of the operation (MODE_...). */
    public int getCurrentMode() {
        return mode;
    }

    /** Whether the mode is the one given, or the wizard has set it among its mode flags. */
    public boolean isModeSet(int m) {
        return mode == m || (m != 0 && (modeFlags & m) == m);
    }

    /** Makes the given mode the operation's mode and its only flag (the wizard's choice of operation). */
    public void setModes(int m) {
        mode = m;
        modeFlags = m;
    }

    /** Sets or clears one mode flag (2 scripts, 4 a template are also made), beside the operation's mode. */
    public void setMode(int m, boolean on) {
        modeFlags = on ? modeFlags | m : modeFlags & ~m;
    }

    /** The settings checks. */
    public Verifier getVerifier() {
        return verifier;
    }

    /** The SID of a database name (a single-instance database's SID is its name). */
    public String getDatabaseSid(String dbName) {
        return dbName;
    }

    /** The service of the source database's credentials. */
    public String getCredService() {
        return credService;
    }

    /** Sets the service of the source database's credentials. */
    public void setCredService(String credService) {
        this.credService = credService;
    }

    /** The user of the source database's credentials. */
    public String getCredUser() {
        return credUser;
    }

    /** Sets the user of the source database's credentials. */
    public void setCredUser(String credUser) {
        this.credUser = credUser;
    }

    /** The password of the source database's credentials. */
    public String getCredPw() {
        return credPw;
    }

    /** Sets the password of the source database's credentials. */
    public void setCredPw(String credPw) {
        this.credPw = credPw;
    }

    /** The kind of database: 0 single instance, else a cluster database. */
    public int getDataBaseType() {
        return dataBaseType;
    }

    /** Sets the kind of database. */
    public void setDataBaseType(int type) {
        this.dataBaseType = type;
    }

    /** Whether the cluster software's version suits this home (none runs here). */
    public boolean checkCRSVersion() {
        return oracle.sysman.assistants.util.hasi.HAUtils.getInstance().checkCRSVersion();
    }

    /** Whether the database is registered with the cluster services. */
    public boolean isHARegistrationRequired() {
        return haRegistrationRequired;
    }

    /** Sets whether the database is registered with the cluster services. */
    public void setHARegistrationRequired(boolean required) {
        this.haRegistrationRequired = required;
    }

    /** The configuration context the checks run on (its home is this host's). */
    public oracle.sysman.assistants.common.cfgdata.ConfigContext getConfigContext() {
        configContext.setOracleHome(m_oracleHome);
        return configContext;
    }
    /** Sets the database's entry name in the directory service. */
    @Override
    public void setDatabaseCN(String cn) {
        databaseCN = cn;
    }

    /** The database's entry name in the directory service. */
    public String getDatabaseCN() {
        return databaseCN;
    }

    /** Ends and drops the SQL session; the next getStepSQLInterface makes a new one (callers handle an I/O failure of the reset). */
    public void resetStepSQLInterface() throws java.io.IOException {
        if (sqlEngine != null) {
            try {
                sqlEngine.done();
            } catch (Exception e) {
                getMessageHandler().showMessage(e.getMessage());
            }
        }
        sqlEngine = null;
    }

    /** Notes in the database's alert log (the step's log here) that a step worked on the database. */
    public void updateDBAlertLogFile(Step step) {
        try (java.io.FileWriter w = new java.io.FileWriter(new File(getLoggingFolder(), "alert_"
                + commonAttributes.getSID() + ".log"), true)) {
            w.write(new java.util.Date() + " " + step.getName() + "\n");
        } catch (java.io.IOException e) {
            getMessageHandler().showMessage(e.getMessage());
        }
    }

    /** The init parameters of the database being made. */
    public oracle.sysman.assistants.util.attributes.InitParamAttributes getInitParamAttributes() {
        return initParamAttributes;
    }

    /** Marks the database a cluster database when its cluster_database parameter is true. */
    public void detectRAC(SQLEngine engine) throws oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException,
            InterruptedException {
        String[] r = engine.executeQuery("select value from v$parameter where name='cluster_database'");
        setOPS(r.length > 0 && "TRUE".equalsIgnoreCase(r[0].trim()));
    }

    /** Whether the template lays files out by the standard folders (the folders are then given by variables). */
    public boolean isOFAInTemplateEnabed() {
        return true;
    }

    /** Whether the database (the source read, or the one made) is a container database. */
    public boolean isCDB() {
        return Boolean.getBoolean("db.cdb") || commonAttributes.isEnableDBConsolidation();
    }

    /** How the backup tool reaches the database being made. */
    public oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo getRMANConnectionInfo() {
        return new oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo(m_oracleHome, commonAttributes.getSID());
    }

    /** The listener to make for the database, or null when none is made. */
    public Object getLsnrParamsToCreate() {
        return null;
    }

    /** The diagnostic destination (the diagnostic_dest parameter), or null. */
    public String getDiagDest() {
        String v = initParamAttributes.getDBParameter("diagnostic_dest").getStringValue();
        return v.isEmpty() ? null : v;
    }

    /** The template's backup pieces and the datafile ids each holds. */
    public java.util.Hashtable getClonejarFileMapping() {
        return cloneJarFileMapping;
    }

    /** Where datafiles go: 0 file system, 1 ASM. */
    public int getStorageType() {
        return storageType;
    }

    /** Sets where datafiles go. */
    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    /** The operation running inside another (6: pluggable databases made with a container), 0 for none. */
    public int getEmbeddedOperation() {
        return embeddedOperation;
    }

    /** Sets the operation running inside another. */
    public void setEmbeddedOperation(int operation) {
        embeddedOperation = operation;
    }

    /** Ends the operation running inside another. */
    public void resetEmbeddedOperation() {
        embeddedOperation = 0;
    }

    /** Whether the sample schemas are added (a page's choice, else -sampleSchema true). */
    public boolean needSampleSchema() {
        return needSampleSchema != null ? needSampleSchema : "true".equalsIgnoreCase(m_cmdArgs.getValue("-sampleSchema"));
    }
    /** Whether the oratab file (the setting oracle.oratab, default /etc/oratab) has no entry for the SID. */
    public boolean noEntryinOratab() {
        File oratab = new File(System.getProperty("oracle.oratab", "/etc/oratab"));
        String sid = commonAttributes.getSID();
        if (sid == null || !oratab.isFile()) {
            return true;
        }
        try {
            for (String line : java.nio.file.Files.readAllLines(oratab.toPath())) {
                if (line.trim().startsWith(sid + ":")) {
                    return false;
                }
            }
        } catch (java.io.IOException e) {
            return true;
        }
        return true;
    }
    private Boolean needSampleSchema;

    /** Sets whether the sample schemas are added (a page's choice; else -sampleSchema decides). */
    public void setNeedSampleSchema(boolean need) {
        needSampleSchema = need;
    }
    private int policyType;

    /** How a cluster database is managed: 0 by the administrator (fixed nodes), 1 by server pools. */
    public int getPolicyType() {
        return policyType;
    }

    /** Sets how a cluster database is managed. */
    public void setPolicyType(int policyType) {
        this.policyType = policyType;
    }

    private int modeFlags;
    private String templateName;
    private String scriptsDestination;
    private boolean dbCreationMode = true;
    private int contextOperation;
    private boolean dsRegistration;

    /** The template's name (chosen on a page or given with -templateName). */
    public String getTemplateName() {
        return templateName != null ? templateName : m_cmdArgs.getValue("-templateName");
    }

    /** Sets the template's name. */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /** Sets the description of the template being saved (not kept: nothing reads it). */
    public void setTemplateDesc(String templateDesc) {
    }

    /** Where the creation scripts are written (default: the logging folder's scripts folder). */
    public String getScriptsDestination() {
        if (scriptsDestination == null) {
            String base = commonAttributes.getOracleBase();
            return (base == null ? m_oracleHome : base) + File.separator + "admin" + File.separator
                + (commonAttributes.getDBUniqueName() == null ? "" : commonAttributes.getDBUniqueName())
                + File.separator + "scripts";
        }
        return scriptsDestination;
    }

    /** Sets where the creation scripts are written. */
    public void setScriptsDestination(String scriptsDestination) {
        this.scriptsDestination = scriptsDestination;
    }

    /** Whether the database itself is made (not only its scripts or template). */
    public boolean isDBCreationMode() {
        return dbCreationMode;
    }

    /** Sets whether the database itself is made. */
    public void setDBCreationMode(boolean dbCreationMode) {
        this.dbCreationMode = dbCreationMode;
    }

    @Override
    public int getContextOperation() {
        return contextOperation;
    }

    @Override
    public void setContextOperation(int operation) {
        contextOperation = operation;
    }

    @Override
    public boolean isDSRegistrationSelected() {
        return dsRegistration;
    }

    /** Whether the database is registered with the directory service. */
    public boolean isDSRegistered() {
        return dsRegistration;
    }

    /** Sets whether the database is registered with the directory service. */
    public void setDSRegistration(boolean register) {
        dsRegistration = register;
    }

    /** Whether the home is set up for a directory service (its network/admin/ldap.ora). */
    public boolean isDirServiceInstalled() {
        return new File(m_oracleHome + File.separator + "network" + File.separator + "admin", "ldap.ora").isFile();
    }

    @Override
    public boolean isConfigureOLSOID() {
        return commonAttributes.isConfigureOLSOID();
    }

    /** Finds whether the home runs on a cluster (the cluster helpers' answer) and records it. */
    public void checkOPS() {
        setOPS(getClusterUtils().isCluster());
    }

    /** The cluster's nodes. */
    public String[] getNodeNames() {
        return commonAttributes.getOPSAttributes().getNodeList();
    }

    private boolean dbCentric = true;
    private final ManagementOptionBean managementOptionBean = new ManagementOptionBean();

    /** Whether the cluster database is managed by the administrator (policy type 0) and not marked otherwise. */
    public boolean getIsDBCentric() {
        return dbCentric && policyType == 0;
    }

    /** Marks whether the database is managed by the administrator. */
    public void setIsDBCentric(boolean dbCentric) {
        this.dbCentric = dbCentric;
    }

    /** The management settings. */
    public ManagementOptionBean getManagementOptionBean() {
        return managementOptionBean;
    }

    /** The folder the datafiles go to (may hold variables). */
    public String getDatafileFolder() {
        return commonAttributes.getDatafileFolder();
    }

    /** Whether an instance can be deleted: it is one of the database's instances and not its last. */
    public boolean isInstanceDeletable(String instanceName) {
        String[] instances = commonAttributes.getOPSAttributes().getInstanceNames();
        return instances.length > 1 && java.util.Arrays.asList(instances).contains(instanceName);
    }

    /**
     * Whether the user running this program is in the OS DBA group of the SID's database: the
     * group owning the oracle program of the database's home (its oratab home, else this host's).
     */
    public boolean isUserInOraDBAGroup(String sid) {
        if (sid == null) {
            return false;
        }
        String home = oracle.sysman.assistants.util.OsUtilsBase.getOsUtils().getOracleHome(sid);
        File oracle = new File(home != null ? home : m_oracleHome, "bin" + File.separator + "oracle");
        try {
            long gid = ((Number) java.nio.file.Files.getAttribute(oracle.toPath(), "unix:gid")).longValue();
            com.sun.security.auth.module.UnixSystem me = new com.sun.security.auth.module.UnixSystem();
            if (me.getGid() == gid) {
                return true;
            }
            for (long g : me.getGroups()) {
                if (g == gid) {
                    return true;
                }
            }
        } catch (java.io.IOException | UnsupportedOperationException | IllegalArgumentException e) {
            return false;
        }
        return false;
    }

    /** Reads the selected database's settings afresh: its home from the oratab file (when listed), no credential service. */
    public void initializeAttributes() {
        String home = oracle.sysman.assistants.util.OsUtilsBase.getOsUtils().getOracleHome(commonAttributes.getSID());
        if (home != null) {
            commonAttributes.setOracleHome(home);
        }
        credService = null;
    }

    /** Checks the settings for the selected database: it is listed in the oratab file. A failure is shown and gives false. */
    public boolean validate() {
        String sid = commonAttributes.getSID();
        if (sid == null || oracle.sysman.assistants.util.OsUtilsBase.getOsUtils().getOracleHome(sid) == null) {
            getMessageHandler().showMessage("The database " + sid + " is not listed in the oratab file.");
            return false;
        }
        return true;
    }

    /** A SQL session of its own on the selected database (not the one the steps share). */
    public StepSQLInterface createStepSQLInterface() {
        return new SQLEngine(commonAttributes.getSID());
    }

    /**
     * Finds which database options the selected database holds (each option's detect query, as
     * the credentials' user in the SYSDBA role) and records them; returns true once all are read.
     */
    public boolean detectOption() throws Exception {
        oracle.sysman.assistants.util.step.dboption.DBOptionStep[] options = stepManager.getAllOptions();
        if (options.length == 0) {
            return true;
        }
        SQLEngine engine = (SQLEngine) createStepSQLInterface();
        engine.connect(credUser, credPw, "SYSDBA");
        try {
            for (oracle.sysman.assistants.util.step.dboption.DBOptionStep o : options) {
                String[] r = engine.executeQuery(o.generateDetectOption());
                dbOptionAttributes.setOptionSelected(r.length > 0 && !"0".equals(r[0].trim()), o.getID());
            }
        } finally {
            engine.shutdown(0);
        }
        return true;
    }
}
