/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a datafile of a database to clone. */
package oracle.sysman.assistants.util.storage;

/** A datafile of a clone source. */
public class CloneDataFileAttributes {
    /** The file's full name. */
    public String m_filepath;
    /** Its tablespace. */
    public String m_tblSpace;
    /** Its file id. */
    public String m_ID;
    /** Its size in MB. */
    public double m_size;
    /** Its container id. */
    public int m_conId;

    /** A datafile; its tablespace's contents, autoextend flag and block size are not kept (nothing reads them). */
    public CloneDataFileAttributes(String name, String tablespace, String id, double size, String contents,
            boolean autoextend, int blockSize, int conId) {
        m_filepath = name;
        m_tblSpace = tablespace;
        m_ID = id;
        m_size = size;
        m_conId = conId;
    }

    /** The file's full name. */
    public String getName() {
        return m_filepath;
    }

    /** Sets the file's full name. */
    public void setName(String name) {
        m_filepath = name;
    }

    /** The file id. */
    public String getId() {
        return m_ID;
    }
    /** A datafile of a transportable set (8K blocks, no growth, the root container). */
    public CloneDataFileAttributes(String name, String tablespace, String id, double size, String contents) {
        this(name, tablespace, id, size, contents, false, 8192, 1);
    }
}
