/*
 * A working copy: a home provisioned from an image on a client or on the server. The repository keeps these objects by name.
 */
package oracle.gridhome.repository;

/** A working copy: a home provisioned from an image on a client or on the server. */
public class WorkingCopy implements java.io.Serializable
{
    /**
     * The name is the key the factory stores this copy under in the repository, and it has no
     * setter, so it stays fixed once the copy is built.
     */
    private String m_workingCopyName;
    private String m_ImageName;
    private String m_SiteName;
    /**
     * Holds the OSUser object, not a name; it may be null, and fetchWorkingCopiesByOwner then
     * skips this copy. Repository writes its whole map in one stream, so this owner is written
     * along with the copy each time anything is saved.
     */
    private OSUser m_Owner;
    private String m_HomePath;
    /**
     * False until set; a copy built by the factory starts incomplete.
     */
    private boolean m_Complete;
    private String m_ServerPath;
    /**
     * Null until set; getEnumMember on StorageType turns text such as "nfs" into NFS before it is
     * set here.
     */
    private StorageType m_StorageType;
    private boolean m_Shared;
    private String m_Creator;
    private String m_OBase;
    private boolean m_OnACFS;
    private String m_MntPath;
    private boolean m_ClientOnACFS;
    private String m_ClientDiskGroup;
    private String m_ClientVolume;
    /**
     * Starts empty and is never null, since setACEList turns null into an empty list.
     */
    private java.util.List<ACE> m_ACEList = new java.util.ArrayList<>();
    private String m_DiskGroup;
    private String m_Volume;

    /** A new WorkingCopy named as given. */
    public WorkingCopy(String name)
    {
        m_workingCopyName = name;
    }

    public String getWorkingCopyName()
    {
        return m_workingCopyName;
    }

    public String getImageName()
    {
        return m_ImageName;
    }

    public void setImageName(String v)
    {
        m_ImageName = v;
    }

    public String getSiteName()
    {
        return m_SiteName;
    }

    public void setSiteName(String v)
    {
        m_SiteName = v;
    }

    public OSUser getOwner()
    {
        return m_Owner;
    }

    public void setOwner(OSUser v)
    {
        m_Owner = v;
    }

    public String getHomePath()
    {
        return m_HomePath;
    }

    public void setHomePath(String v)
    {
        m_HomePath = v;
    }

    public boolean isComplete()
    {
        return m_Complete;
    }

    public void setComplete(boolean v)
    {
        m_Complete = v;
    }

    public String getServerPath()
    {
        return m_ServerPath;
    }

    public void setServerPath(String v)
    {
        m_ServerPath = v;
    }

    public StorageType getStorageType()
    {
        return m_StorageType;
    }

    public void setStorageType(StorageType v)
    {
        m_StorageType = v;
    }

    public boolean isShared()
    {
        return m_Shared;
    }

    public void setShared(boolean v)
    {
        m_Shared = v;
    }

    public String getCreator()
    {
        return m_Creator;
    }

    public void setCreator(String v)
    {
        m_Creator = v;
    }

    public String getOBase()
    {
        return m_OBase;
    }

    public void setOBase(String v)
    {
        m_OBase = v;
    }

    public boolean isOnACFS()
    {
        return m_OnACFS;
    }

    public void setOnACFS(boolean v)
    {
        m_OnACFS = v;
    }

    public String getMntPath()
    {
        return m_MntPath;
    }

    public void setMntPath(String v)
    {
        m_MntPath = v;
    }

    public boolean isClientOnACFS()
    {
        return m_ClientOnACFS;
    }

    public void setClientOnACFS(boolean v)
    {
        m_ClientOnACFS = v;
    }

    public String getClientDiskGroup()
    {
        return m_ClientDiskGroup;
    }

    public void setClientDiskGroup(String v)
    {
        m_ClientDiskGroup = v;
    }

    public String getClientVolume()
    {
        return m_ClientVolume;
    }

    public void setClientVolume(String v)
    {
        m_ClientVolume = v;
    }

    /**
     * Returns the live list, so adding to it changes this copy at once; the file only sees the
     * change at the next put of this copy or any other object.
     */
    public java.util.List<ACE> getACEList()
    {
        return m_ACEList;
    }

    public void setACEList(java.util.List<ACE> v)
    {
        // Copies the given list, so later changes to the caller's list do not reach this copy.
        m_ACEList = v == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(v);
    }

    /** Not kept: nothing reads it. */
    public void setClientPath(String v)
    {
    }

    public String getDiskGroup()
    {
        return m_DiskGroup;
    }

    public void setDiskGroup(String v)
    {
        m_DiskGroup = v;
    }

    public String getVolume()
    {
        return m_Volume;
    }

    public void setVolume(String v)
    {
        m_Volume = v;
    }

    /**
     * Gives only the name, so traces that print a copy show its key.
     */
    public String toString()
    {
        return m_workingCopyName;
    }
}
