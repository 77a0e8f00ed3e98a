/*
 * Builds, stores, fetches, updates and deletes the Site objects of a repository.
 */
package oracle.gridhome.repository;

/** Site objects of a repository. */
public class SiteFactory
{
    private final Repository m_repos;

    /** The factory working on a repository. */
    public static SiteFactory getInstance(Repository repos)
    {
        return new SiteFactory(repos);
    }

    private SiteFactory(Repository repos)
    {
        m_repos = repos;
    }

    /** A new Site, not yet stored. */
    public Site buildSite(String name)
    {
        return new Site(name);
    }

    /** The stored Site of that name. */
    public Site fetchSite(String name) throws EntityNotExistsException, SiteException
    {
        Site e = (Site) m_repos.get("Site", name);
        if (e == null)
            throw new EntityNotExistsException("Site", name);
        return e;
    }

    /** Stores a new Site. */
    public void storeSite(Site e) throws EntityAlreadyExistsException, SiteException
    {
        if (m_repos.get("Site", e.getSiteName()) != null)
            throw new EntityAlreadyExistsException("Site", e.getSiteName());
        m_repos.put("Site", e.getSiteName(), e);
    }

    /** Stores the changes of a Site. */
    public void updateSite(Site e) throws EntityNotExistsException, SiteException
    {
        fetchSite(e.getSiteName());
        m_repos.put("Site", e.getSiteName(), e);
    }

    /** Removes a Site. */
    public void deleteSite(String name) throws EntityNotExistsException, SiteException
    {
        fetchSite(name);
        m_repos.remove("Site", name);
    }

    public java.util.List<Site> fetchAllSites()
    {
        return select(e -> true);
    }

    private java.util.List<Site> select(java.util.function.Predicate<Site> p)
    {
        java.util.List<Site> l = new java.util.ArrayList<>();
        for (Object o : m_repos.all("Site"))
            if (p.test((Site) o))
                l.add((Site) o);
        return l;
    }
}
