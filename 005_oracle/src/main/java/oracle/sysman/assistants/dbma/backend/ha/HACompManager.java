/*
 * The cluster side of an upgrade: whether the instance of this node must be named before the
 * database can be reached, and whether the server parameter file is new to the upgraded database.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import oracle.sysman.assistants.dbma.backend.CompManager;

/** Cluster settings of an upgrade. */
public class HACompManager
{
    private final CompManager m_compManager;

    /** The cluster settings of an upgrade. */
    public HACompManager(CompManager compManager)
    {
        m_compManager = compManager;
    }

    /** Whether the local instance's SID must be given: a cluster database with no SID set. */
    public boolean isLocalSidRequired()
    {
        return m_compManager.isOPS() && m_compManager.getCommonAttributes().getSID() == null;
    }

    /** Whether the upgrade makes the server parameter file (none is in the new home yet). */
    public boolean isNewSPFile()
    {
        return !new java.io.File(m_compManager.getNewOracleHome() + java.io.File.separator + "dbs"
            + java.io.File.separator + "spfile" + m_compManager.getCommonAttributes().getSID() + ".ora").exists();
    }
}
