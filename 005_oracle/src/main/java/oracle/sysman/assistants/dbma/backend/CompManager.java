/*
 * The upgrade assistant's engine: it holds what the upgrade works on (the database chosen, its old
 * home and the new home, the shared attributes, the command line, the pre-upgrade tool's findings,
 * the upgrade options chosen on the pages) and the services the upgrade steps use (SQL session,
 * error handler, message handler). A subclass decides how the operation runs (performOperation:
 * the wizard, or silently) and which steps it has. The modes are bits: 1 upgrade, 4 restore,
 * 8 move or rename the database's files, 16 move the database to the new home.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import oracle.net.ca.cx.GetListenerInfo;
import oracle.net.ca.cx.backend.Listener;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.dbma.backend.preupgrade.PreUpgradeLoader;
import oracle.sysman.assistants.dbma.backend.preupgrade.TablespaceDO;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.attributes.CloneDatabaseFileAttributes;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** The upgrade engine. */
public abstract class CompManager implements StepContext
{
    /** The path separator. */
    public static final String FILE_SEPARATOR = File.separator;

    /** The command line. */
    protected CmdLineArgs m_cmdArgs;
    /** The shared attributes of the database being upgraded. */
    protected CommonAttributes m_commonAttr = new CommonAttributes();

    private final String m_newOracleHome;
    private String m_sourceOracleHome;
    private int m_modes;
    private Database m_database;
    private final CloneAttributes m_cloneAttr = new CloneAttributes();
    private final CloneDatabaseFileAttributes m_cloneDatabaseAttr = new CloneDatabaseFileAttributes();
    private final InitParamAttributes m_initParamAttr = new InitParamAttributes();
    private final StepErrorHandler m_stepErrorHandler = new StepErrorHandler();
    private final HACompManager m_haCompManager = new HACompManager(this);
    private ConfigContext m_configContext = new ConfigContext();
    private PreUpgradeLoader m_preUpgradeLoader;
    private SQLEngine m_sqlEngine;
    private String m_sourceVersion;
    private String m_currentOracleVersion;
    private String m_dbCompatible;
    private boolean m_archiveLogMode;
    private boolean m_flashbackMode;
    private boolean m_omf;
    private String m_parallelism;
    private String m_cpuCount;
    private boolean m_turnOffUserTablespaces;
    private boolean m_gatheringStatistics;
    private boolean m_tzUpgradeChoice;
    private String m_diagDest;
    private String m_newAuditLocation;
    private String[] m_customScripts;
    private String[] m_preUpgCustomScripts;
    private String m_existingBackupRestoreScript;
    private String[] m_lsnrParamsToCreate;
    private List<Listener> m_listenersToRegister = new ArrayList<Listener>();
    private final List<String> m_preUpgradeResults = new ArrayList<String>();

    static
    {
        oracle.sysman.assistants.util.step.StepFactory.register(DBMAStepID.PRE_MIG, PreMigration::new);
        oracle.sysman.assistants.util.step.StepFactory.register(DBMAStepID.RDBMS_UPG, RDBMSUpgradeStep::new);
        oracle.sysman.assistants.util.step.StepFactory.register(DBMAStepID.RESTORE_DATABASE_STEP, RestoreDatabaseStep::new);
    }

    /** An engine upgrading into the given home, with the given command line. */
    protected CompManager(String oracleHome, CmdLineArgs cmdArgs)
    {
        m_newOracleHome = oracleHome;
        m_cmdArgs = cmdArgs;
        m_commonAttr.setOracleHome(oracleHome);
        m_parallelism = cmdArgs.m_parallelism;
        m_cpuCount = cmdArgs.m_CpuCount;
        m_customScripts = cmdArgs.m_scripts;
        m_preUpgCustomScripts = cmdArgs.m_preUpgScripts;
        m_diagDest = cmdArgs.m_diagDest;
        m_newAuditLocation = cmdArgs.m_auditDest;
        m_tzUpgradeChoice = cmdArgs.m_upgradeTimezone;
        m_gatheringStatistics = cmdArgs.m_gatheringStatistics;
        m_turnOffUserTablespaces = cmdArgs.m_turnOffUserTablespaces;
        setModes(cmdArgs.m_moveDatabase ? 16 : 1);
    }

    /** Where the operation's messages go. */
    public abstract MessageHandler getMessageHandler();

    /** The steps of the operation. */
    public abstract Step[] getSteps() throws StepCreationException;

    /** Runs the operation (the wizard, or the steps). */
    protected abstract void performOperation();

    /** The init file the database starts from, or "" for the one of its home. */
    protected abstract String getInitfileName();

    /**
     * Starts the operation: the database named on the command line (-sid, -sourceOracleHome) is
     * selected first when both are given, then the operation runs (its steps log into the
     * logging folder).
     */
    public void startOperation()
    {
        if (m_cmdArgs.m_sid != null && m_cmdArgs.m_sourceOracleHome != null)
        {
            setSelectedDatabase(m_cmdArgs.m_sourceOracleHome, m_cmdArgs.m_sid);
        }
        Step.setLogFolder(new File(getLoggingFolder()));
        performOperation();
    }

    /** Whether a mode bit is set. */
    public boolean isModeSet(int mode)
    {
        return (m_modes & mode) != 0;
    }

    /** Sets or clears a mode bit. */
    public void setMode(int mode, boolean set)
    {
        m_modes = set ? m_modes | mode : m_modes & ~mode;
    }

    /** Sets the modes (all bits at once). */
    public void setModes(int modes)
    {
        m_modes = modes;
    }

    /** The new home. */
    public String getNewOracleHome()
    {
        return m_newOracleHome;
    }

    /** The home the database runs from now, or null before one is selected. */
    public String getSourceOracleHome()
    {
        return m_sourceOracleHome;
    }

    /** The shared attributes. */
    public CommonAttributes getCommonAttributes()
    {
        return m_commonAttr;
    }

    /** The command line. */
    public CmdLineArgs getCmdLineArgs()
    {
        return m_cmdArgs;
    }

    /** The database being upgraded, or null before one is selected. */
    public Database getDatabase()
    {
        return m_database;
    }

    /** The move and rename settings. */
    public CloneAttributes getCloneAttributes()
    {
        return m_cloneAttr;
    }

    /** The database's files for a move. */
    public CloneDatabaseFileAttributes getCloneDatabaseAttributes()
    {
        return m_cloneDatabaseAttr;
    }

    /** The init parameters. */
    public InitParamAttributes getInitParamAttributes()
    {
        return m_initParamAttr;
    }

    /** The cluster settings. */
    public HACompManager getHACompManager()
    {
        return m_haCompManager;
    }

    /** The cluster. */
    public ClusterUtils getClusterUtils()
    {
        return ClusterUtils.getInstance();
    }

    /** Whether the database is a cluster database. */
    public boolean isOPS()
    {
        return m_commonAttr.isOPS();
    }

    /** The Oracle base. */
    public String getOracleBase()
    {
        String base = m_commonAttr.getOracleBase();
        return base != null ? base : System.getProperty("java.io.tmpdir");
    }

    /**
     * Selects the database: its old home and SID. False (with a message) when the home is no
     * folder.
     */
    public boolean setSelectedDatabase(String oracleHome, String sid)
    {
        if (oracleHome == null || !new File(oracleHome).isDirectory())
        {
            getMessageHandler().showMessage("The Oracle home " + oracleHome + " does not exist.");
            return false;
        }
        m_sourceOracleHome = oracleHome;
        String previousSid = m_commonAttr.getSID();
        m_commonAttr.setSID(sid);
        if (m_commonAttr.getGDBName() == null || (previousSid != null && !previousSid.equals(sid)))
        {
            m_commonAttr.setGDBName(sid);
        }
        m_database = new Database(m_commonAttr, oracleHome, m_newOracleHome);
        if (m_sqlEngine != null)
        {
            try
            {
                m_sqlEngine.done();
            }
            catch (SQLFatalErrorException e)
            {
                Trace.out(e.getMessage());
            }
            m_sqlEngine = null;
        }
        return true;
    }

    /**
     * Reads what the upgrade needs from the running database (version, names, archive log mode,
     * compatibility, whether files are managed): false (with the error shown) when it cannot be
     * reached.
     */
    public boolean obtainDatabaseInformation()
    {
        SQLEngine engine = Database.getSQLEngine(m_sourceOracleHome, m_commonAttr.getSID());
        try
        {
            try
            {
                engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                    m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
                String[] version = engine.executeQuery("select version from v$instance");
                m_sourceVersion = version.length > 0 ? version[0] : null;
                String[][] db = engine.getResultFromQuery("select name, db_unique_name, log_mode from v$database", 3);
                if (db.length > 0)
                {
                    if (db[0][1] != null && m_initParamAttr.getDBUniqueName() == null)
                    {
                        m_initParamAttr.setDBUniqueName(db[0][1]);
                    }
                    m_archiveLogMode = "ARCHIVELOG".equalsIgnoreCase(db[0][2]);
                    if (m_database != null)
                    {
                        m_database.setDBinArchiveMode(m_archiveLogMode);
                    }
                }
                m_dbCompatible = parameter(engine, "compatible");
                String fileDest = parameter(engine, "db_create_file_dest");
                m_omf = fileDest != null && fileDest.length() > 0;
                m_flashbackMode = m_archiveLogMode;
            }
            finally
            {
                engine.done();
            }
        }
        catch (SQLFatalErrorException e)
        {
            getMessageHandler().showMessage(e.getMessage());
            return false;
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            return false;
        }
        Trace.out("Database " + m_commonAttr.getSID() + " version " + m_sourceVersion);
        return true;
    }

    private static String parameter(SQLEngine engine, String name)
        throws SQLFatalErrorException, InterruptedException
    {
        String[] v = engine.executeQuery(
            SQLEngine.doSQLSubstitution("select value from v$parameter where name = '%1'", new String[] {name}));
        return v.length > 0 ? v[0] : null;
    }

    /** The compatible parameter of the database, once read. */
    public String getDBCompatible()
    {
        return m_dbCompatible;
    }

    /** Whether flashback to a restore point can undo the upgrade (archive log mode). */
    public boolean getFlashbackMode()
    {
        return m_flashbackMode;
    }

    /** Whether the database's files are managed by the database (db_create_file_dest set). */
    public boolean isOMF()
    {
        return m_omf;
    }

    /** Records the release of the new home. */
    public void setCurrentOracleVersion(String version)
    {
        m_currentOracleVersion = version;
    }

    /** Whether the database's old and new homes are the same folder. */
    public boolean isInplaceUpgrade()
    {
        if (m_sourceOracleHome == null)
        {
            return false;
        }
        return new File(m_sourceOracleHome).getAbsoluteFile().equals(new File(m_newOracleHome).getAbsoluteFile());
    }

    /** The settings handed to the prerequisite checks. */
    public ConfigContext getConfigContext()
    {
        return m_configContext;
    }

    /** Builds the settings of the prerequisite checks from the database selected. */
    public void initConfigContext()
    {
        m_configContext = new ConfigContext();
        DatabaseInfo info = new DatabaseInfo(m_sourceOracleHome, 0, m_commonAttr.getSID());
        info.setDbUniqueName(m_initParamAttr.getDBUniqueName());
        info.setDBName(m_commonAttr.getDBName());
        info.addUser(CommonAttributes.SYSDBA_USER_NAME,
            m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        m_configContext.setSourceDbInfo(info);
        m_configContext.setSourceHome(m_sourceOracleHome);
        m_configContext.setTargetHome(m_newOracleHome);
        m_configContext.setOracleHome(m_newOracleHome);
    }

    /** The pre-upgrade tool's findings, or null before it ran. */
    public PreUpgradeLoader getPreUpgradeLoader()
    {
        return m_preUpgradeLoader;
    }

    /** Sets the pre-upgrade tool's findings. */
    public void setPreUpgradeLoader(PreUpgradeLoader loader)
    {
        m_preUpgradeLoader = loader;
    }

    /** The SQL session the steps share (on the database's SID). */
    public StepSQLInterface getStepSQLInterface()
    {
        if (m_sqlEngine == null)
        {
            m_sqlEngine = Database.getSQLEngine(m_newOracleHome, m_commonAttr.getSID());
            m_sqlEngine.setSQLErrorHandler(m_stepErrorHandler);
        }
        return m_sqlEngine;
    }

    /** The SQL error rules. */
    public StepErrorHandler getStepErrorHandler()
    {
        return m_stepErrorHandler;
    }

    /** How the backup tool reaches the database. */
    public RMANConnectionInfo getRMANConnectionInfo()
    {
        return new RMANConnectionInfo(m_sourceOracleHome != null ? m_sourceOracleHome : m_newOracleHome,
            m_commonAttr.getSID());
    }

    /** The folder the upgrade's logs go to (made when missing). */
    public String getLoggingFolder()
    {
        String name = m_initParamAttr.getDBUniqueName() != null ? m_initParamAttr.getDBUniqueName()
            : m_commonAttr.getSID() != null ? m_commonAttr.getSID() : "";
        File f = new File(getOracleBase(), "cfgtoollogs" + FILE_SEPARATOR + "dbua" + FILE_SEPARATOR + name);
        f.mkdirs();
        return f.getPath();
    }

    /** Whether the database is registered with the node's HA services: on a cluster, unless skipped. */
    public boolean isHARegistrationRequired()
    {
        return getClusterUtils().isCluster() && !m_cmdArgs.skipHARegistration();
    }

    /** Whether the database has no entry in the oratab file (none is read when there is none). */
    public boolean noEntryinOratab()
    {
        String sid = m_commonAttr.getSID();
        File oratab = new File(System.getProperty("oracle.oratab", "/etc/oratab"));
        if (sid == null || !oratab.isFile())
        {
            return true;
        }
        try
        {
            for (String line : Files.readAllLines(oratab.toPath()))
            {
                if (line.startsWith(sid + ":"))
                {
                    return false;
                }
            }
        }
        catch (IOException e)
        {
            Trace.out(e.getMessage());
        }
        return true;
    }

    /** The default diagnostic destination: the Oracle base. */
    public String getDefaultADR()
    {
        return getOracleBase();
    }

    /** The default audit destination: <base>/admin/<unique name>/adump. */
    public String getDefaultAudit()
    {
        String name = m_initParamAttr.getDBUniqueName() != null ? m_initParamAttr.getDBUniqueName() : m_commonAttr.getSID();
        return getOracleBase() + FILE_SEPARATOR + "admin" + FILE_SEPARATOR + name + FILE_SEPARATOR + "adump";
    }

    /** The diagnostic destination of the upgraded database (the default until set). */
    public String getDiagDest()
    {
        return m_diagDest != null ? m_diagDest : getDefaultADR();
    }

    /** Sets the diagnostic destination. */
    public void setDiagDest(String diagDest)
    {
        m_diagDest = diagDest;
    }

    /** Sets the audit destination of the upgraded database. */
    public void setNewAuditLocation(String location)
    {
        m_newAuditLocation = location;
    }

    /** The audit destination of the upgraded database (the default until set). */
    public String getNewAuditLocation()
    {
        return m_newAuditLocation != null ? m_newAuditLocation : getDefaultAudit();
    }

    /** The recompile parallelism: as set, else the machine's processor count. */
    public String getCpuCnt()
    {
        return m_cpuCount != null ? m_cpuCount : String.valueOf(Runtime.getRuntime().availableProcessors());
    }

    /** Sets the recompile parallelism. */
    public void setCpuCount(String cpuCount)
    {
        m_cpuCount = cpuCount;
    }

    /** The upgrade parallelism: as set, else the processor count. */
    public String getParallelism()
    {
        return m_parallelism != null ? m_parallelism : getCpuCnt();
    }

    /** Sets the upgrade parallelism. */
    public void setParallelism(String parallelism)
    {
        m_parallelism = parallelism;
    }

    /** Sets whether user tablespaces are taken offline during the upgrade. */
    public void turnOffUserTablespaces(boolean off)
    {
        m_turnOffUserTablespaces = off;
    }

    /** Whether statistics are gathered before the upgrade. */
    public boolean getGatheringStatistics()
    {
        return m_gatheringStatistics;
    }

    /** Sets whether statistics are gathered before the upgrade. */
    public void setGatheringStatistics(boolean gather)
    {
        m_gatheringStatistics = gather;
    }

    /**
     * Whether the time zone data can be upgraded: the database's release is older than the new
     * home's, whose time zone files are newer.
     */
    public boolean getTZUpgrade()
    {
        String newVersion = m_currentOracleVersion != null ? m_currentOracleVersion
            : new OracleHome(m_newOracleHome).getVersion();
        return m_sourceVersion != null && newVersion != null && OracleDBVersion.compareVersion(m_sourceVersion, newVersion) < 0;
    }

    /** Whether the user chose to upgrade the time zone data. */
    public boolean getTZUpgrdChoice()
    {
        return m_tzUpgradeChoice;
    }

    /** Sets whether the time zone data is upgraded. */
    public void setTZUpgrdChoice(boolean choice)
    {
        m_tzUpgradeChoice = choice;
    }

    /** The scripts run after the upgrade, or null. */
    public String[] getCustomScripts()
    {
        return m_customScripts;
    }

    /** Sets the scripts run after the upgrade. */
    public void setCustomScripts(String[] scripts)
    {
        m_customScripts = scripts;
    }

    /** The scripts run before the upgrade, or null. */
    public String[] getPreUpgCustomScripts()
    {
        return m_preUpgCustomScripts;
    }

    /** Whether an existing backup (restored by a script of the backup tool) replaces a new one. */
    public boolean isExistingBackup()
    {
        return m_existingBackupRestoreScript != null && m_existingBackupRestoreScript.length() > 0;
    }

    /** The backup tool's script restoring the existing backup. */
    public String getExistingBackupRestoreScript()
    {
        return m_existingBackupRestoreScript;
    }

    /** Sets the backup tool's script restoring the existing backup. */
    public void setExistingBackupRestoreScript(String script)
    {
        m_existingBackupRestoreScript = script;
    }

    /** The listeners of the old home the database moves to the new home. */
    public List<Listener> getListenersToMigrate()
    {
        return m_listenersToRegister;
    }

    /** Sets the listeners the database registers with in the new home. */
    public void setListenersToRegister(ArrayList<Listener> listeners)
    {
        m_listenersToRegister = listeners;
    }

    /**
     * The listeners named on the command line (comma-separated), as the old home's listener.ora
     * defines them (a name it does not define gets no port).
     */
    public ArrayList<Listener> getLsnrsFromCmdLine(String names)
    {
        ArrayList<Listener> known = GetListenerInfo.getRegisteredListenersFromOracleHome(m_sourceOracleHome,
            m_commonAttr.getSID());
        ArrayList<Listener> out = new ArrayList<Listener>();
        for (String n : names.split(","))
        {
            Listener l = new Listener(n.trim(), null);
            for (Listener k : known)
            {
                if (k.getName().equalsIgnoreCase(n.trim()))
                {
                    l = k;
                }
            }
            out.add(l);
        }
        return out;
    }

    /** The listener to make (name, port), or null. */
    public String[] getLsnrParamsToCreate()
    {
        return m_lsnrParamsToCreate;
    }

    /** Sets the listener to make (name, port). */
    public void setLsnrParamsToCreate(String[] params)
    {
        m_lsnrParamsToCreate = params;
    }

    /** Takes the Windows service user's password; the password is not kept. */
    public void setServiceUserPassword(String password)
    {
    }

    /** The Windows service user: the user running the assistant. */
    public String getServiceUserName()
    {
        return System.getProperty("user.name");
    }

    /** Puts back the files backed up before the upgrade: no step of this build backs up a file. */
    public void restoreFilesBackedup()
    {
    }

    /**
     * Copies the database's context files (password file, init files of the old home's dbs
     * folder) into the new home.
     */
    public void copyContextFiles() throws IOException
    {
        String sid = m_commonAttr.getSID();
        String[] names = {"orapw" + sid, "init" + sid + ".ora", "spfile" + sid + ".ora"};
        File newDbs = new File(m_newOracleHome, "dbs");
        for (String n : names)
        {
            File src = new File(m_sourceOracleHome + FILE_SEPARATOR + "dbs", n);
            if (src.isFile())
            {
                newDbs.mkdirs();
                Files.copy(src.toPath(), new File(newDbs, n).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Builds the pre-upgrade results the summary lists, from the pre-upgrade tool's findings. */
    public void createPreUpgradeResults()
    {
        m_preUpgradeResults.clear();
        if (m_preUpgradeLoader == null)
        {
            return;
        }
        for (TablespaceDO ts : m_preUpgradeLoader.getTablespaceDOs())
        {
            m_preUpgradeResults.add("Tablespace " + ts.getTablespaceName() + " needs " + ts.getAdditionalSize() + " MB more");
        }
    }

    /** The upgrade's summary as HTML (the format argument is kept for other formats). */
    public String getSummaryText(int format)
    {
        StringBuilder b = new StringBuilder("<html><body>");
        b.append("<h3>Database Upgrade Summary</h3><table>");
        row(b, "Database", m_commonAttr.getSID());
        row(b, "Source Oracle home", m_sourceOracleHome);
        row(b, "Source release", m_sourceVersion);
        row(b, "Target Oracle home", m_newOracleHome);
        row(b, "Target release", m_currentOracleVersion != null ? m_currentOracleVersion
            : new OracleHome(m_newOracleHome).getVersion());
        row(b, "Parallelism", getParallelism());
        row(b, "Recompile parallelism", getCpuCnt());
        row(b, "Gather statistics", String.valueOf(m_gatheringStatistics));
        row(b, "User tablespaces offline", String.valueOf(m_turnOffUserTablespaces));
        row(b, "Upgrade time zone data", String.valueOf(getTZUpgrade() && m_tzUpgradeChoice));
        row(b, "Diagnostic destination", getDiagDest());
        row(b, "Audit destination", getNewAuditLocation());
        b.append("</table>");
        results(b);
        return b.append("</body></html>").toString();
    }

    /** The summary of moving the database to the new home, as HTML. */
    public String getSummaryTextForMoveDatabase(int format)
    {
        StringBuilder b = new StringBuilder("<html><body>");
        b.append("<h3>Move Database Summary</h3><table>");
        row(b, "Database", m_commonAttr.getSID());
        row(b, "Source Oracle home", m_sourceOracleHome);
        row(b, "Target Oracle home", m_newOracleHome);
        row(b, "Diagnostic destination", getDiagDest());
        row(b, "Audit destination", getNewAuditLocation());
        b.append("</table>");
        results(b);
        return b.append("</body></html>").toString();
    }

    private void results(StringBuilder b)
    {
        if (!m_preUpgradeResults.isEmpty())
        {
            b.append("<h4>Pre-upgrade results</h4><ul>");
            for (String r : m_preUpgradeResults)
            {
                b.append("<li>").append(escape(r)).append("</li>");
            }
            b.append("</ul>");
        }
    }

    private static void row(StringBuilder b, String name, String value)
    {
        b.append("<tr><td>").append(name).append("</td><td>")
            .append(escape(value == null ? "" : value)).append("</td></tr>");
    }

    private static String escape(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Takes the database's entry name in the directory service; the upgrade makes no entry, so it is not kept. */
    @Override
    public void setDatabaseCN(String cn)
    {
    }

    private int m_contextOperation;

    /** The operation the shared steps work for. */
    @Override
    public int getContextOperation()
    {
        return m_contextOperation;
    }

    /** Sets the operation the shared steps work for. */
    @Override
    public void setContextOperation(int operation)
    {
        m_contextOperation = operation;
    }

    /** Settings carried over from an earlier migration: none is carried here. */
    public MigrationSettings getMigSettings()
    {
        return null;
    }

    /** With -detailedSqlScriptLogging, the step SQL session echoes every statement to its log. */
    public void setDetailedSqlScriptLogging()
    {
        if (m_cmdArgs.m_detailedSqlScriptLogging)
        {
            getStepSQLInterface().setEchoOn();
        }
    }

    /** The welcome page the upgrade leaves in its log folder. */
    public String getWelcomeTo10gPath()
    {
        return getLoggingFolder() + FILE_SEPARATOR + "welcome.html";
    }

    /**
     * Stops the database console of the old home (<old home>/bin/emctl stop dbconsole): true when
     * it stopped or the home has none.
     */
    public boolean stopDBControl() throws IOException, InterruptedException
    {
        File emctl = new File(m_sourceOracleHome, "bin" + FILE_SEPARATOR + "emctl");
        if (!emctl.canExecute())
        {
            return true;
        }
        ProcessBuilder pb = new ProcessBuilder(emctl.getPath(), "stop", "dbconsole").redirectErrorStream(true);
        pb.environment().put("ORACLE_SID", m_commonAttr.getSID());
        pb.environment().put("ORACLE_HOME", m_sourceOracleHome);
        Process p = pb.start();
        p.getInputStream().readAllBytes();
        return p.waitFor() == 0;
    }
}
