/*
 * What the upgrade assistant does with the database's files besides upgrading it: move them to a
 * common location or by a map file, move the recovery area, rename the database (express
 * edition: new SID and global name).
 */
package oracle.sysman.assistants.dbma.backend;

import oracle.sysman.assistants.util.attributes.CloneDatabaseFileAttributes;

/** The move and rename settings of the upgrade. */
public class CloneAttributes
{
    /** The database's files as they are. */
    public CloneDatabaseFileAttributes m_databaseAttr = new CloneDatabaseFileAttributes();
    private boolean m_renameDatabase;
    private boolean m_moveDatabaseFiles;
    private String m_commonFileLocation;
    private String m_mapFileLocation;
    private String m_recoveryArea;
    private boolean m_xe;
    private String m_newGlobalDatabaseName;
    private String m_newSid;

    /** Whether the database is renamed. */
    public boolean getRenameDatabase()
    {
        return m_renameDatabase;
    }

    /** Whether the database's files are moved. */
    public boolean getMoveDatabaseFiles()
    {
        return m_moveDatabaseFiles;
    }

    /** The folder all files move to, or null. */
    public String getCommonFileLocation()
    {
        return m_commonFileLocation;
    }

    /** The file mapping each file to its new place, or null. */
    public String getMapFileLocation()
    {
        return m_mapFileLocation;
    }

    /** Whether the recovery area moves. */
    public boolean isRecoveryAreaSet()
    {
        return m_recoveryArea != null;
    }

    /** The new recovery area, or null. */
    public String getRecoveryArea()
    {
        return m_recoveryArea;
    }

    /** Whether the database is an express edition database. */
    public boolean isXE()
    {
        return m_xe;
    }

    /** The new global database name. */
    public String getNewGlobalDatabaseName()
    {
        return m_newGlobalDatabaseName;
    }

    /** The new SID. */
    public String getNewSid()
    {
        return m_newSid;
    }
}
