/*
 * The disk groups the storage assistant works on, the disk discovery string and the group whose disks are labelled.
 */
package oracle.sysman.assistants.usmca.model;

/** The disk groups the storage assistant works on, the disk discovery string and the group whose disks are labelled. */
public class UsmcaDiskGroupModel {
    private java.util.ArrayList m_diskGroups = new java.util.ArrayList();
    private String m_diskString;
    private boolean m_diskStringUpdate;
    private UsmcaDiskGroupOptions m_diskGroupToLabel;
    private UsmcaDiskGroupOptions m_dBHomeDiskGroup;
    private String m_dBHomeVolumeDevice;

    /** The DiskGroups. */
    public java.util.ArrayList getDiskGroups() {
        return m_diskGroups;
    }

    /** Sets the DiskGroups. */
    public void setDiskGroups(java.util.ArrayList value) {
        m_diskGroups = value;
    }

    /** The DiskString. */
    public String getDiskString() {
        return m_diskString;
    }

    /** Sets the DiskString. */
    public void setDiskString(String value) {
        m_diskString = value;
    }

    /** The DiskStringUpdate. */
    public boolean isDiskStringUpdate() {
        return m_diskStringUpdate;
    }

    /** Sets the DiskStringUpdate. */
    public void setDiskStringUpdate(boolean value) {
        m_diskStringUpdate = value;
    }

    /** The DiskGroupToLabel. */
    public UsmcaDiskGroupOptions getDiskGroupToLabel() {
        return m_diskGroupToLabel;
    }

    /** Sets the DiskGroupToLabel. */
    public void setDiskGroupToLabel(UsmcaDiskGroupOptions value) {
        m_diskGroupToLabel = value;
    }

    /** The DBHomeDiskGroup. */
    public UsmcaDiskGroupOptions getDBHomeDiskGroup() {
        return m_dBHomeDiskGroup;
    }

    /** The DBHomeVolumeDevice. */
    public String getDBHomeVolumeDevice() {
        return m_dBHomeVolumeDevice;
    }

    /** Sets the DBHomeVolumeDevice. */
    public void setDBHomeVolumeDevice(String value) {
        m_dBHomeVolumeDevice = value;
    }
}
