/*
 * A gold image: a software home kept by the server, with its type, version, storage and access-control entries. The repository keeps these objects by name.
 */
package oracle.gridhome.repository;

/** A gold image: a software home kept by the server, with its type, version, storage and access-control entries. */
public class Image implements java.io.Serializable
{
    /**
     * The image's name, fixed at construction; ImageFactory uses it as the repository key and
     * toString returns it.
     */
    private String m_imageName;
    private ImageType m_ImageType;
    private String m_Platform;
    /**
     * When null, getVersionStr returns null, so version lookups in ImageFactory never match this
     * image.
     */
    private oracle.ops.mgmt.cluster.Version m_dbswVersion;
    private String m_DiskGroup;
    private String m_HomePath;
    private int m_ImageSize;
    /**
     * All three list fields start empty; their setters copy the given list (null becomes an empty
     * list), so later changes to the caller's list do not reach the image.
     */
    private java.util.List<String> m_PatchesList = new java.util.ArrayList<>();
    private java.util.List<String> m_BugNumbersList = new java.util.ArrayList<>();
    private boolean m_Complete;
    private java.util.List<ACE> m_ACEList = new java.util.ArrayList<>();
    /**
     * The owning OS user; ImageFactory's owner lookups skip images where this is null.
     */
    private OSUser m_Owner;
    private String m_Creator;
    private String m_Volume;
    /**
     * The predecessor is held as a name rather than an Image object, so it must be fetched
     * separately through ImageFactory.
     */
    private String m_PrevImage;
    private ImageState m_ImageState;
    private String m_SiteName;
    private boolean m_IsOnACFS;

    /** A new Image named as given. */
    public Image(String name)
    {
        // Only the name is set here; every other field stays null, zero or false until its setter
        // runs.
        m_imageName = name;
    }

    public String getImageName()
    {
        return m_imageName;
    }

    public ImageType getImageType()
    {
        return m_ImageType;
    }

    public void setImageType(ImageType v)
    {
        m_ImageType = v;
    }

    public String getPlatform()
    {
        return m_Platform;
    }

    public void setPlatform(String v)
    {
        m_Platform = v;
    }

    public oracle.ops.mgmt.cluster.Version getdbswVersion()
    {
        return m_dbswVersion;
    }

    public void setdbswVersion(oracle.ops.mgmt.cluster.Version v)
    {
        m_dbswVersion = v;
    }

    public String getDiskGroup()
    {
        return m_DiskGroup;
    }

    public void setDiskGroup(String v)
    {
        m_DiskGroup = v;
    }

    public String getHomePath()
    {
        return m_HomePath;
    }

    public void setHomePath(String v)
    {
        m_HomePath = v;
    }

    public int getImageSize()
    {
        return m_ImageSize;
    }

    public void setImageSize(int v)
    {
        m_ImageSize = v;
    }

    public java.util.List<String> getPatchesList()
    {
        // Returns the live list, not a copy, so adding to it changes the image directly; the
        // change is only kept once the image is passed to ImageFactory.updateImage.
        return m_PatchesList;
    }

    public void setPatchesList(java.util.List<String> v)
    {
        // Copying means a later change to the argument list leaves the image unchanged, and the
        // stored list is never null.
        m_PatchesList = v == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(v);
    }

    public java.util.List<String> getBugNumbersList()
    {
        return m_BugNumbersList;
    }

    public void setBugNumbersList(java.util.List<String> v)
    {
        m_BugNumbersList = v == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(v);
    }

    public boolean isComplete()
    {
        return m_Complete;
    }

    public void setComplete(boolean v)
    {
        m_Complete = v;
    }

    public java.util.List<ACE> getACEList()
    {
        // Same live-list rule as the patch list: callers that add or remove entries here change
        // this image directly.
        return m_ACEList;
    }

    public void setACEList(java.util.List<ACE> v)
    {
        m_ACEList = v == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(v);
    }

    public OSUser getOwner()
    {
        return m_Owner;
    }

    public void setOwner(OSUser v)
    {
        m_Owner = v;
    }

    public String getCreator()
    {
        return m_Creator;
    }

    public void setCreator(String v)
    {
        m_Creator = v;
    }

    public String getVolume()
    {
        return m_Volume;
    }

    public void setVolume(String v)
    {
        m_Volume = v;
    }

    public String getPrevImage()
    {
        return m_PrevImage;
    }

    public void setPrevImage(String v)
    {
        m_PrevImage = v;
    }

    public ImageState getImageState()
    {
        return m_ImageState;
    }

    public void setImageState(ImageState v)
    {
        m_ImageState = v;
    }

    public String getSiteName()
    {
        return m_SiteName;
    }

    public void setSiteName(String v)
    {
        m_SiteName = v;
    }

    public boolean isOnACFS()
    {
        return m_IsOnACFS;
    }

    public void setIsOnACFS(boolean v)
    {
        m_IsOnACFS = v;
    }

    /** The software version as text (four fields). */
    public String getVersionStr()
    {
        // toString4 gives the four-field text that ImageFactory.fetchImagesByVersion compares
        // against with an exact match.
        return m_dbswVersion == null ? null : m_dbswVersion.toString4();
    }

    public String toString()
    {
        // Only the name, so logs and messages that print an image show just its key.
        return m_imageName;
    }
}
