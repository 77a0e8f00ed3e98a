/*
 * The upgrade assistant's command line: each option "-name value" (or the flag "-name") sets the
 * field of the same name (m_<name>); lists (-scripts, -preUpgScripts) are comma-separated. The
 * database is named by -sid and its old home by -sourceOracleHome.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ArrayList;
import java.util.List;

/** The upgrade assistant's arguments. */
public class CmdLineArgs
{
    /** The SID of the database to upgrade. */
    public String m_sid;
    /** The home the database runs from now. */
    public String m_sourceOracleHome;
    /** The recompile parallelism. */
    public String m_CpuCount;
    /** The new audit file destination. */
    public String m_auditDest;
    /** Where the backup taken before the upgrade goes. */
    public String m_backupLocation;
    /** Whether a guaranteed restore point is made before the upgrade. */
    public boolean m_createGRP;
    /** A listener to make, "name[:port]". */
    public String m_createListener;
    /** The new diagnostic destination. */
    public String m_diagDest;
    /** Whether archive logging is turned off during the upgrade. */
    public boolean m_disableArchiveLogMode;
    /** The backup tool's script restoring an existing backup. */
    public String m_existingBackupRestoreScript;
    /** Whether statistics are gathered before the upgrade. */
    public boolean m_gatheringStatistics;
    /** Whether the database is moved rather than upgraded. */
    public boolean m_moveDatabase;
    /** The upgrade parallelism. */
    public String m_parallelism;
    /** Scripts run before the upgrade. */
    public String[] m_preUpgScripts;
    /** Whether invalid objects are recompiled after the upgrade. */
    public boolean m_runUtlrp = true;
    /** Scripts run after the upgrade. */
    public String[] m_scripts;
    /** The listeners to register the database with (comma-separated names). */
    public String m_selectListeners;
    /** Whether user tablespaces are taken offline during the upgrade. */
    public boolean m_turnOffUserTablespaces;
    /** Whether the time zone data is upgraded. */
    public boolean m_upgradeTimezone;
    /** An existing guaranteed restore point to fall back to. */
    public String m_useGRP;
    private boolean m_skipHARegistration;
    /** -detailedSqlScriptLogging: the upgrade scripts' logs echo every statement. */
    public boolean m_detailedSqlScriptLogging;

    /** Reads the arguments; an option the assistant does not know is refused. */
    public CmdLineArgs(String[] args)
    {
        for (int i = 0; args != null && i < args.length; i++)
        {
            String a = args[i];
            String v = i + 1 < args.length && !args[i + 1].startsWith("-") ? args[i + 1] : null;
            if (a.equals("-createGRP")) m_createGRP = true;
            else if (a.equals("-disableArchiveLogMode")) m_disableArchiveLogMode = true;
            else if (a.equals("-gatheringStatistics")) m_gatheringStatistics = true;
            else if (a.equals("-moveDatabase")) m_moveDatabase = true;
            else if (a.equals("-turnOffUserTablespaces")) m_turnOffUserTablespaces = true;
            else if (a.equals("-upgradeTimezone")) m_upgradeTimezone = true;
            else if (a.equals("-skipHARegistration")) m_skipHARegistration = true;
            else if (a.equals("-detailedSqlScriptLogging")) m_detailedSqlScriptLogging = true;
            else if (a.equals("-silent") || a.equals("-interactive")) continue;
            else if (v == null) throw new IllegalArgumentException("Invalid argument: " + a);
            else
            {
                i++;
                if (a.equals("-sid")) m_sid = v;
                else if (a.equals("-sourceOracleHome")) m_sourceOracleHome = v;
                else if (a.equals("-recompile_invalid_objects")) m_runUtlrp = Boolean.parseBoolean(v);
                else if (a.equals("-CpuCount")) m_CpuCount = v;
                else if (a.equals("-auditDest")) m_auditDest = v;
                else if (a.equals("-backupLocation")) m_backupLocation = v;
                else if (a.equals("-createListener")) m_createListener = v;
                else if (a.equals("-diagDest")) m_diagDest = v;
                else if (a.equals("-existingBackupRestoreScript")) m_existingBackupRestoreScript = v;
                else if (a.equals("-parallelism")) m_parallelism = v;
                else if (a.equals("-preUpgScripts")) m_preUpgScripts = list(v);
                else if (a.equals("-scripts")) m_scripts = list(v);
                else if (a.equals("-selectListeners")) m_selectListeners = v;
                else if (a.equals("-useGRP")) m_useGRP = v;
                else throw new IllegalArgumentException("Invalid argument: " + a);
            }
        }
    }

    private static String[] list(String v)
    {
        List<String> out = new ArrayList<String>();
        for (String s : v.split(","))
        {
            if (s.trim().length() > 0) out.add(s.trim());
        }
        return out.toArray(new String[0]);
    }

    /** Whether registering the database with the node's HA services is skipped. */
    public boolean skipHARegistration()
    {
        return m_skipHARegistration;
    }
}
