/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): the pluggable databases to make in a container database. */
package oracle.sysman.assistants.util.storage;

/** Pluggable database settings. */
public class PluggableDatabaseBean {
    /** How many pluggable databases to make. */
    public int m_iPDBCount;
    /** Their name (or name prefix when more than one). */
    public String m_pdbDBName;
    /** The work area for plugging in. */
    public String m_workArea;
    /** The administrator user of the pluggable database. */
    public String m_adminUserName;
}
