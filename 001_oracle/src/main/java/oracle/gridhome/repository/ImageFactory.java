/*
 * Builds, stores, fetches, updates and deletes the Image objects of a repository.
 */
package oracle.gridhome.repository;

/** Image objects of a repository. */
public class ImageFactory
{
    /**
     * The shared store; entries sit under the kind "Image" keyed by image name, and this factory
     * holds no other state.
     */
    private final Repository m_repos;

    /** The factory working on a repository. */
    public static ImageFactory getInstance(Repository repos)
    {
        // A new factory each call, but all of them work on the same repository, so none caches
        // anything.
        return new ImageFactory(repos);
    }

    private ImageFactory(Repository repos)
    {
        m_repos = repos;
    }

    /** A new Image, not yet stored. */
    public Image buildImage(String name)
    {
        return new Image(name);
    }

    /** The stored Image of that name. */
    public Image fetchImage(String name) throws EntityNotExistsException, ImageException
    {
        // A missing name comes back as null and is turned into EntityNotExistsException; the cast
        // relies on only Image objects being stored under "Image".
        Image e = (Image) m_repos.get("Image", name);
        if (e == null)
            throw new EntityNotExistsException("Image", name);
        return e;
    }

    /** Stores a new Image. */
    public void storeImage(Image e) throws EntityAlreadyExistsException, ImageException
    {
        // The check comes first because put would otherwise silently replace an image of the same
        // name.
        if (m_repos.get("Image", e.getImageName()) != null)
            throw new EntityAlreadyExistsException("Image", e.getImageName());
        m_repos.put("Image", e.getImageName(), e);
    }

    /** Stores the changes of a Image. */
    public void updateImage(Image e) throws EntityNotExistsException, ImageException
    {
        // The fetch is only an existence check: a missing name throws, so update never creates a
        // new entry.
        fetchImage(e.getImageName());
        m_repos.put("Image", e.getImageName(), e);
    }

    /** Removes a Image. */
    public void deleteImage(String name) throws EntityNotExistsException, ImageException
    {
        // Same check as update, so deleting a missing name throws instead of doing nothing.
        fetchImage(name);
        m_repos.remove("Image", name);
    }

    public java.util.List<Image> fetchAllImages()
    {
        return select(e -> true);
    }

    private java.util.List<Image> select(java.util.function.Predicate<Image> p)
    {
        java.util.List<Image> l = new java.util.ArrayList<>();
        // Results come in whatever order the repository's all() returns.
        for (Object o : m_repos.all("Image"))
            if (p.test((Image) o))
                l.add((Image) o);
        return l;
    }

    public java.util.List<Image> fetchAllImages(String user)
    {
        // Despite its name, this returns only the images owned by the user.
        return fetchImagesByOwner(user);
    }

    public java.util.List<Image> fetchImagesByVersion(String version)
    {
        // A null version matches nothing, and images without a version never match.
        return select(i -> version != null && version.equals(i.getVersionStr()));
    }

    public java.util.List<Image> fetchImagesByType(String type)
    {
        // Types are compared by their text, ignoring case, so "db" and "DB" both match.
        return select(i -> i.getImageType() != null && i.getImageType().toString().equalsIgnoreCase(type));
    }

    public java.util.List<Image> fetchImagesByPlatform(String platform)
    {
        return select(i -> platform != null && platform.equals(i.getPlatform()));
    }

    public java.util.List<Image> fetchImagesByOwner(String user)
    {
        return select(i -> i.getOwner() != null && i.getOwner().getUserName().equals(user));
    }

    public java.util.List<Image> fetchImagesByDgAndVolume(String dg, String volume)
    {
        // Objects.equals lets a null disk group or volume match images where that field is also
        // unset.
        return select(i -> java.util.Objects.equals(dg, i.getDiskGroup()) && java.util.Objects.equals(volume, i.getVolume()));
    }
}
