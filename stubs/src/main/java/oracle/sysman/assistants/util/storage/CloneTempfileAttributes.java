/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a temporary file of a database to clone. */
package oracle.sysman.assistants.util.storage;

/** A tempfile of a clone source. */
public class CloneTempfileAttributes {
    /** The file's full name. */
    public String m_name;
    /** Its tablespace. */
    public String m_tablespace;
    /** Its file id. */
    public String m_id;
    /** Its size in MB (as read). */
    public String m_size;
    /** Its container id. */
    public int m_conId;

    /** A tempfile; its tablespace's contents are not kept (nothing reads them). */
    public CloneTempfileAttributes(String name, String tablespace, String id, String size, String contents, int conId) {
        m_name = name;
        m_tablespace = tablespace;
        m_id = id;
        m_size = size;
        m_conId = conId;
    }

    /** The file's full name. */
    public String getName() {
        return m_name;
    }

    /** Its tablespace. */
    public String getTableSpace() {
        return m_tablespace;
    }

    /** Its size, as read. */
    public String getSize() {
        return m_size;
    }
}
