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
    private boolean m_mountAtStartup;
    private String m_node;
    private String m_description;
    private String m_mountOptions;
    private String m_fsType;
    private String m_appId;

    /** Whether the file system is mounted when the node starts. */
    public boolean isMountAtStartup() {
        return m_mountAtStartup;
    }

    /** Sets whether the file system is mounted when the node starts. */
    public void setMountAtStartup(boolean value) {
        m_mountAtStartup = value;
    }

    /** The node of a node-local file system (null: cluster-wide). */
    public String getNode() {
        return m_node;
    }

    /** Sets the node of a node-local file system. */
    public void setNode(String value) {
        m_node = value;
    }

    /** The description. */
    public String getDescription() {
        return m_description;
    }

    /** Sets the description. */
    public void setDescription(String value) {
        m_description = value;
    }

    /** The mount options. */
    public String getMountOptions() {
        return m_mountOptions;
    }

    /** Sets the mount options. */
    public void setMountOptions(String value) {
        m_mountOptions = value;
    }

    /** The kind of file system (what it holds). */
    public String getFsType() {
        return m_fsType;
    }

    /** Sets the kind of file system. */
    public void setFsType(String value) {
        m_fsType = value;
    }

    /** The application id of node-local file systems. */
    public String getAppId() {
        return m_appId;
    }

    /** Sets the application id of node-local file systems. */
    public void setAppId(String value) {
        m_appId = value;
    }
}
