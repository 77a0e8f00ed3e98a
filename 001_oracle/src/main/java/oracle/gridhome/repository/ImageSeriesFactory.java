/*
 * Builds, stores, fetches, updates and deletes the ImageSeries objects of a repository.
 */
package oracle.gridhome.repository;

/** ImageSeries objects of a repository. */
public class ImageSeriesFactory
{
    private final Repository m_repos;

    /** The factory working on a repository. */
    public static ImageSeriesFactory getInstance(Repository repos)
    {
        return new ImageSeriesFactory(repos);
    }

    private ImageSeriesFactory(Repository repos)
    {
        m_repos = repos;
    }

    /** A new ImageSeries, not yet stored. */
    public ImageSeries buildImageSeries(String name)
    {
        return new ImageSeries(name);
    }

    /** The stored ImageSeries of that name. */
    public ImageSeries fetchImageSeries(String name) throws EntityNotExistsException, ImageSeriesException
    {
        ImageSeries e = (ImageSeries) m_repos.get("ImageSeries", name);
        if (e == null)
            throw new EntityNotExistsException("ImageSeries", name);
        return e;
    }

    /** Stores a new ImageSeries. */
    public void storeImageSeries(ImageSeries e) throws EntityAlreadyExistsException, ImageSeriesException
    {
        if (m_repos.get("ImageSeries", e.getSeriesName()) != null)
            throw new EntityAlreadyExistsException("ImageSeries", e.getSeriesName());
        m_repos.put("ImageSeries", e.getSeriesName(), e);
    }

    /** Stores the changes of a ImageSeries. */
    public void updateImageSeries(ImageSeries e) throws EntityNotExistsException, ImageSeriesException
    {
        fetchImageSeries(e.getSeriesName());
        m_repos.put("ImageSeries", e.getSeriesName(), e);
    }

    /** Removes a ImageSeries. */
    public void deleteImageSeries(String name) throws EntityNotExistsException, ImageSeriesException
    {
        fetchImageSeries(name);
        m_repos.remove("ImageSeries", name);
    }

    public java.util.List<ImageSeries> fetchAllImageSeries()
    {
        return select(e -> true);
    }

    private java.util.List<ImageSeries> select(java.util.function.Predicate<ImageSeries> p)
    {
        java.util.List<ImageSeries> l = new java.util.ArrayList<>();
        for (Object o : m_repos.all("ImageSeries"))
            if (p.test((ImageSeries) o))
                l.add((ImageSeries) o);
        return l;
    }

    /** The series that hold the named image. */
    public java.util.List<ImageSeries> fetchImageSeriesImage(String image)
    {
        return select(s -> s.getImages().stream().anyMatch(i -> i.getImageName().equals(image)));
    }

    public java.util.List<ImageSeries> fetchImageSeriesForUser(String user)
    {
        return fetchImageSeriesByOwner(user);
    }

    public java.util.List<ImageSeries> fetchImageSeriesByOwner(String user)
    {
        return select(s -> s.getOwner() != null && s.getOwner().getUserName().equals(user));
    }
}
