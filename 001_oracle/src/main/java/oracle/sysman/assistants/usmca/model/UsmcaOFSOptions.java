/*
 * One ASM cluster file system to make or mount: its volume, mount point, owner and kind.
 */
package oracle.sysman.assistants.usmca.model;

/** One ASM cluster file system to make or mount: its volume, mount point, owner and kind. */
public class UsmcaOFSOptions {
    private String m_diskGroup;
    private String m_volume;
    private String m_volumeDevice;
    private String m_mountPoint;
    private String m_owner;
    private String m_group;

    /** Sets the AcfsType (not kept: nothing reads it). */
    public void setAcfsType(int value) {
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

    /** Sets the Group. */
    public void setGroup(String value) {
        m_group = value;
    }

    /** Sets whether the file system mounts at startup (not kept: nothing reads it). */
    public void setAutoMount(boolean value) {
    }
    private String m_node;
    private String m_description;

    /** Sets whether the file system is mounted when the node starts (not kept: nothing reads it). */
    public void setMountAtStartup(boolean value) {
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

    /** Sets the mount options (not kept: nothing reads it). */
    public void setMountOptions(String value) {
    }

    /** Sets the kind of file system (not kept: nothing reads it). */
    public void setFsType(String value) {
    }

    /** Sets the application id of node-local file systems (not kept: nothing reads it). */
    public void setAppId(String value) {
    }
}
