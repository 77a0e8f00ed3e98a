/*
 * One ASM cluster file system to make or mount: its volume, mount point, owner and kind.
 */
package oracle.sysman.assistants.usmca.model;

/** One ASM cluster file system to make or mount: its volume, mount point, owner and kind. */
public class UsmcaOFSOptions {
    private int m_acfsType;
    private String m_diskGroup;
    private String m_volume;
    private String m_volumeDevice;
    private String m_mountPoint;
    private String m_owner;
    private String m_group;
    private boolean m_autoMount;

    /** The AcfsType. */
    public int getAcfsType() {
        return m_acfsType;
    }

    /** Sets the AcfsType. */
    public void setAcfsType(int value) {
        m_acfsType = value;
    }

    /** The DiskGroup. */
    public String getDiskGroup() {
        return m_diskGroup;
    }

    /** Sets the DiskGroup. */
    public void setDiskGroup(String value) {
        m_diskGroup = value;
    }

    /** The Volume. */
    public String getVolume() {
        return m_volume;
    }

    /** Sets the Volume. */
    public void setVolume(String value) {
        m_volume = value;
    }

    /** The VolumeDevice. */
    public String getVolumeDevice() {
        return m_volumeDevice;
    }

    /** Sets the VolumeDevice. */
    public void setVolumeDevice(String value) {
        m_volumeDevice = value;
    }

    /** The MountPoint. */
    public String getMountPoint() {
        return m_mountPoint;
    }

    /** Sets the MountPoint. */
    public void setMountPoint(String value) {
        m_mountPoint = value;
    }

    /** The Owner. */
    public String getOwner() {
        return m_owner;
    }

    /** Sets the Owner. */
    public void setOwner(String value) {
        m_owner = value;
    }

    /** The Group. */
    public String getGroup() {
        return m_group;
    }

    /** Sets the Group. */
    public void setGroup(String value) {
        m_group = value;
    }

    /** Whether the file system is registered to mount at startup. */
    public boolean isAutoMount() {
        return m_autoMount;
    }

    /** Sets whether the file system mounts at startup. */
    public void setAutoMount(boolean value) {
        m_autoMount = value;
    }
}
