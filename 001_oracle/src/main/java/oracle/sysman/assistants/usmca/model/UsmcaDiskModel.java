/*
 * One disk as the storage assistant shows and uses it: path, name, label, failure group, header status, size in MB and flags.
 */
package oracle.sysman.assistants.usmca.model;

/** One disk as the storage assistant shows and uses it: path, name, label, failure group, header status, size in MB and flags. */
public class UsmcaDiskModel {
    private String m_diskName;
    private String m_diskPath;
    private String m_failGroup;
    private String m_label;
    private String m_headerStatus;
    private int m_size;
    private boolean m_quorum;
    private boolean m_force;

    /** The DiskName. */
    public String getDiskName() {
        return m_diskName;
    }

    /** Sets the DiskName. */
    public void setDiskName(String value) {
        m_diskName = value;
    }

    /** The DiskPath. */
    public String getDiskPath() {
        return m_diskPath;
    }

    /** Sets the DiskPath. */
    public void setDiskPath(String value) {
        m_diskPath = value;
    }

    /** The FailGroup. */
    public String getFailGroup() {
        return m_failGroup;
    }

    /** Sets the FailGroup. */
    public void setFailGroup(String value) {
        m_failGroup = value;
    }

    /** Sets the FailGroupType (not kept: nothing reads it). */
    public void setFailGroupType(String value) {
    }

    /** The Label. */
    public String getLabel() {
        return m_label;
    }

    /** Sets the Label. */
    public void setLabel(String value) {
        m_label = value;
    }

    /** Sets the Library (not kept: nothing reads it). */
    public void setLibrary(String value) {
    }

    /** The HeaderStatus. */
    public String getHeaderStatus() {
        return m_headerStatus;
    }

    /** Sets the HeaderStatus. */
    public void setHeaderStatus(String value) {
        m_headerStatus = value;
    }

    /** Sets the GroupNumber (not kept: nothing reads it). */
    public void setGroupNumber(int value) {
    }

    /** The Size. */
    public int getSize() {
        return m_size;
    }

    /** Sets the Size. */
    public void setSize(int value) {
        m_size = value;
    }

    /** The Quorum. */
    public boolean isQuorum() {
        return m_quorum;
    }

    /** Sets the Quorum. */
    public void setQuorum(boolean value) {
        m_quorum = value;
    }

    /** Whether the disk is added with FORCE (it belonged to another disk group). */
    public boolean useForce() {
        return m_force;
    }
}
