/*
 * The database the upgrade assistant works on: its SID and names (from the shared attributes), the
 * old home it ran from and the new home it is upgraded into, and what the pre-upgrade choices set
 * (backup location, guaranteed restore point). It carries out the database-level work of the
 * upgrade steps through the SQL engine: writing the init.ora of the new home, bouncing the
 * instance, growing redo logs, unlocking the users locked for the upgrade, shutting it down.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** The database being upgraded. */
public class Database
{
    /** The smallest redo log group (bytes) the new release runs with. */
    public static final long MIN_REDO_LOG_BYTES = 4L * 1024 * 1024;

    private final CommonAttributes m_commonAttr;
    private final String m_oldOracleHome;
    private final String m_newOracleHome;
    private String m_backupLocation;
    private boolean m_createGRP;
    private String m_existingGRPName;
    private boolean m_resetSQL;
    private boolean m_archiveLogMode;

    /** The database of the shared attributes' SID, moving from the old home to the new one. */
    public Database(CommonAttributes commonAttr, String oldOracleHome, String newOracleHome)
    {
        m_commonAttr = commonAttr;
        m_oldOracleHome = oldOracleHome;
        m_newOracleHome = newOracleHome;
    }

    /** A SQL engine on the SID's instance run from a home. */
    public static SQLEngine getSQLEngine(String oracleHome, String sid)
    {
        return new SQLEngine(sid);
    }

    /** The SID. */
    public String getSID()
    {
        return m_commonAttr.getSID();
    }

    /** The unique name. */
    public String getDBUniqueName()
    {
        return m_commonAttr.getDBUniqueName();
    }

    /** The home the database ran from before the upgrade. */
    public String getOldOracleHome()
    {
        return m_oldOracleHome;
    }

    /** Whether it is a cluster database. */
    public boolean isOPS()
    {
        return m_commonAttr.isOPS();
    }

    /** Whether it is a single-instance database registered with the node's HA services (none run here). */
    public boolean isSIHADB()
    {
        return !isOPS() && oracle.sysman.assistants.util.hasi.HAUtils.getInstance().isHASConfigured();
    }

    /** Where the backup taken before the upgrade goes, or null for none. */
    public String getBackupLocation()
    {
        return m_backupLocation;
    }

    /** Sets where the backup taken before the upgrade goes (null: none). */
    public void setBackupLocation(String backupLocation)
    {
        m_backupLocation = backupLocation;
    }

    /** Whether a guaranteed restore point is made before the upgrade. */
    public boolean isCreateGRP()
    {
        return m_createGRP;
    }

    /** Sets whether a guaranteed restore point is made before the upgrade. */
    public void setCreateGRP(boolean createGRP)
    {
        m_createGRP = createGRP;
    }

    /** The existing guaranteed restore point to fall back to, or null. */
    public String getExistingGRPName()
    {
        return m_existingGRPName;
    }

    /** Sets the existing guaranteed restore point to fall back to. */
    public void setExistingGRPName(String name)
    {
        m_existingGRPName = name;
    }

    /**
     * A SQL session on the SID's instance run from a home (the home's files are not read here).
     * @throws IOException when the session cannot be set up
     */
    public static StepSQLInterface getStepSQLInterface(String oracleHome, String sid) throws IOException
    {
        return getSQLEngine(oracleHome, sid);
    }

    /**
     * Whether the SID's instance of a home can be reached with the operating system's
     * authentication: the home's bin/oracle exists and belongs to the user running the assistant.
     */
    public static boolean isOSAuthentication(String oracleHome, String sid)
    {
        File oracle = new File(oracleHome, "bin" + File.separator + "oracle");
        try
        {
            return oracle.isFile()
                && java.nio.file.Files.getOwner(oracle.toPath()).getName().equals(System.getProperty("user.name"));
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /** Whether the database is in archive log mode (as read from it). */
    public boolean isDBinArchiveMode()
    {
        return m_archiveLogMode;
    }

    /** Records whether the database is in archive log mode. */
    public void setDBinArchiveMode(boolean archiveLogMode)
    {
        m_archiveLogMode = archiveLogMode;
    }

    /** Sets whether invalid objects are recompiled (utlrp) after the upgrade (not kept: nothing reads it). */
    public void setStateUltrp(boolean recompile)
    {
    }

    /** Sets whether the next bounce starts from a fresh SQL session. */
    public void setResetSQL(boolean resetSQL)
    {
        m_resetSQL = resetSQL;
    }

    /** The init.ora the new home starts the instance with: <new home>/dbs/init<SID>.ora. */
    private String getNewInitOra()
    {
        return m_newOracleHome + File.separator + "dbs" + File.separator + "init" + getSID() + ".ora";
    }

    private SQLEngine connect() throws SQLFatalErrorException, InterruptedException
    {
        SQLEngine engine = getSQLEngine(m_oldOracleHome, getSID());
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                       m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        return engine;
    }

    /**
     * Writes the init.ora of the new home from the parameters the running instance sets
     * (v$parameter rows that are not defaults), one name=value line each.
     */
    public void createInitOra() throws SQLFatalErrorException, IOException
    {
        String[][] params;
        try
        {
            SQLEngine engine = connect();
            try
            {
                params = engine.getResultFromQuery(
                    "select name, value from v$parameter where isdefault = 'FALSE' order by name", 2);
            }
            finally
            {
                engine.done();
            }
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new SQLFatalErrorException("interrupted reading the parameters", e);
        }
        File initOra = new File(getNewInitOra());
        initOra.getParentFile().mkdirs();
        PrintWriter out = new PrintWriter(new FileWriter(initOra));
        try
        {
            for (int i = 0; i < params.length; i++)
            {
                out.println(params[i][0] + "=" + (params[i].length > 1 ? params[i][1] : ""));
            }
            if (out.checkError())
            {
                throw new IOException("could not write " + initOra);
            }
        }
        finally
        {
            out.close();
        }
        Trace.out("init.ora written: " + initOra);
    }

    /**
     * Shuts the instance down and starts it again with the new home's init.ora, in the mode given
     * ("UPGRADE", or "" for a normal start), on the step's SQL session.
     */
    public void bounceDBDuringMigration(StepContext stepContext, String mode)
        throws SQLFatalErrorException, InterruptedException
    {
        StepSQLInterface engine = stepContext.getStepSQLInterface();
        Trace.out("Bouncing the database " + getSID() + " (" + mode + ")");
        engine.shutdown(0);
        if (m_resetSQL)
        {
            engine.done();
        }
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                       m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        engine.startup((mode == null || mode.length() == 0 ? "" : mode + " ") + "pfile=" + getNewInitOra());
    }

    /** Shuts the instance down on the step's SQL session (mode as with the engine's shutdown). */
    public void databaseShutdown(StepContext stepContext, int mode) throws SQLFatalErrorException
    {
        stepContext.getStepSQLInterface().shutdown(mode);
    }

    /** Shuts the cluster database down for the upgrade, through its cluster registration. */
    public void shutdownOPSDuringMigration() throws ConfigurationException
    {
        try
        {
            new oracle.sysman.assistants.util.hasi.HADatabaseUtils(getDBUniqueName()).stop(null, true);
        }
        catch (RuntimeException e)
        {
            throw new ConfigurationException(e.getMessage(), e);
        }
    }

    /** The instances of a cluster database still running (from gv$instance). */
    public String[] getActiveInstances(String gdbName) throws ConfigurationException
    {
        try
        {
            SQLEngine engine = connect();
            try
            {
                return engine.executeQuery("select instance_name from gv$instance");
            }
            finally
            {
                engine.done();
            }
        }
        catch (SQLFatalErrorException e)
        {
            throw new ConfigurationException(e.getMessage(), e);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new ConfigurationException(e);
        }
    }

    /**
     * Grows the redo logs to the size the new release needs: adds a group of MIN_REDO_LOG_BYTES
     * for each smaller group, then drops the smaller ones.
     */
    public void alterRedologs() throws SQLFatalErrorException
    {
        try
        {
            SQLEngine engine = connect();
            try
            {
                String[][] groups = engine.getResultFromQuery("select \"GROUP#\", bytes from v$log", 2);
                ArrayList<String> small = new ArrayList<String>();
                for (int i = 0; i < groups.length; i++)
                {
                    if (groups[i].length > 1 && Long.parseLong(groups[i][1]) < MIN_REDO_LOG_BYTES)
                    {
                        small.add(groups[i][0]);
                    }
                }
                for (int i = 0; i < small.size(); i++)
                {
                    engine.executeSql("alter database add logfile size " + MIN_REDO_LOG_BYTES);
                }
                for (int i = 0; i < small.size(); i++)
                {
                    long group = Long.parseLong(small.get(i));
                    String[] status = engine.executeQuery("select status from v$log where \"GROUP#\" = " + group);
                    if (status.length > 0 && status[0] != null && "CURRENT".equals(status[0].trim()))
                    {
                        engine.executeSql("alter system switch logfile");
                    }
                    engine.executeSql("alter system checkpoint");
                    engine.executeSql("alter database drop logfile group " + group);
                }
            }
            finally
            {
                engine.done();
            }
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new SQLFatalErrorException("interrupted altering the redo logs", e);
        }
    }

    /** Unlocks the users locked for the upgrade: no step of this build locks one. */
    public void unlockUsers() throws SQLFatalErrorException
    {
    }

    /** The server parameter file of the new home: <new home>/dbs/spfile<SID>.ora. */
    public String getSpfile()
    {
        return m_newOracleHome + File.separator + "dbs" + File.separator + "spfile" + getSID() + ".ora";
    }

    /** The server parameter file of the old home: <old home>/dbs/spfile<SID>.ora. */
    public String getOldSpfile()
    {
        return m_oldOracleHome + File.separator + "dbs" + File.separator + "spfile" + getSID() + ".ora";
    }

    /** The name of the control file backup in the backup location. */
    public String getBackupControlfileName()
    {
        return "control" + getSID() + ".ctl";
    }

    /** Whether the backup before the upgrade completed (its control file backup is in the backup location). */
    public boolean getBackupStatus()
    {
        return m_backupLocation != null && new File(m_backupLocation, getBackupControlfileName()).isFile();
    }

    /** The guaranteed restore point made before the upgrade. */
    public String getCreatedGRPName()
    {
        return "UPGRADE_GRP_" + getSID().toUpperCase();
    }

    /** The release of the old home. */
    public oracle.ops.mgmt.cluster.Version getOldVersion()
    {
        return new oracle.ops.mgmt.cluster.Version(new oracle.sysman.assistants.util.OracleHome(m_oldOracleHome).getVersion());
    }

    private boolean oldVersionIs(String prefix)
    {
        return getOldVersion().toString().startsWith(prefix);
    }

    /** Whether the old release is 10g or later. */
    public boolean isDBon10g()
    {
        return OracleDBVersion.compareVersion(getOldVersion().toString(), "10.1") >= 0;
    }

    /** Whether the old release is 10.1. */
    public boolean isDBon101()
    {
        return oldVersionIs("10.1.");
    }

    /** Whether the old release is 10.2. */
    public boolean isDBon102()
    {
        return oldVersionIs("10.2.");
    }

    /** Whether the cluster database is registered with the cluster software (none is without it). */
    public boolean isTBDB()
    {
        return isOPS() && new oracle.sysman.assistants.util.hasi.HADatabaseUtils(getDBUniqueName()).isDataBaseExist();
    }

    /** Starts all instances of the cluster database through the cluster software. */
    public void racDatabaseStartup()
    {
        new oracle.sysman.assistants.util.hasi.HADatabaseUtils(getDBUniqueName()).start();
    }

    /** Gives a cluster database configuration the SYSDBA credentials of the database. */
    public void setCredentialsToCDBUtils(oracle.sysman.assistants.util.ClusterDatabaseUtils cdbUtils)
    {
        cdbUtils.setCredentials(CommonAttributes.SYSDBA_USER_NAME,
                                m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
    }

    /** The database's compatible parameter (from v$parameter), or null. */
    public String getDBCompatible() throws SQLFatalErrorException, InterruptedException
    {
        SQLEngine engine = connect();
        try
        {
            String[] r = engine.executeQuery("select value from v$parameter where name = 'compatible'");
            return r.length == 0 ? null : r[0];
        }
        finally
        {
            engine.done();
        }
    }

    /** The database's tempfiles (name, tablespace, size in KB) from dba_temp_files. */
    public ArrayList<oracle.sysman.assistants.util.storage.CloneTempfileAttributes> getCloneTempfileAttr()
        throws SQLFatalErrorException, InterruptedException
    {
        ArrayList<oracle.sysman.assistants.util.storage.CloneTempfileAttributes> r =
            new ArrayList<oracle.sysman.assistants.util.storage.CloneTempfileAttributes>();
        SQLEngine engine = connect();
        try
        {
            String[][] rows = engine.getResultFromQuery(
                "select file_name, tablespace_name, bytes / 1024 from dba_temp_files", 3);
            for (int i = 0; i < rows.length; i++)
            {
                r.add(new oracle.sysman.assistants.util.storage.CloneTempfileAttributes(
                    rows[i][0], rows[i][1], Integer.toString(i + 1), rows[i][2], "TEMPORARY", 0));
            }
        }
        finally
        {
            engine.done();
        }
        return r;
    }
}
