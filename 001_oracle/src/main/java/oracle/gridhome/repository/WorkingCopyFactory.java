/*
 * Builds, stores, fetches, updates and deletes the WorkingCopy objects of a repository.
 */
package oracle.gridhome.repository;

/** WorkingCopy objects of a repository. */
public class WorkingCopyFactory
{
    /**
     * Every read and write goes through the repository's synchronized get, put and remove, and put
     * and remove write the whole file when one is configured.
     */
    private final Repository m_repos;

    /** The factory working on a repository. */
    public static WorkingCopyFactory getInstance(Repository repos)
    {
        return new WorkingCopyFactory(repos);
    }

    private WorkingCopyFactory(Repository repos)
    {
        m_repos = repos;
    }

    /** A new WorkingCopy, not yet stored. */
    public WorkingCopy buildWorkingCopy(String name)
    {
        return new WorkingCopy(name);
    }

    /** The stored WorkingCopy of that name. */
    public WorkingCopy fetchWorkingCopy(String name) throws EntityNotExistsException, WorkingCopyException
    {
        // The cast relies on only WorkingCopy objects being kept under the kind "WorkingCopy".
        WorkingCopy e = (WorkingCopy) m_repos.get("WorkingCopy", name);
        if (e == null)
            throw new EntityNotExistsException("WorkingCopy", name);
        return e;
    }

    /** Stores a new WorkingCopy. */
    public void storeWorkingCopy(WorkingCopy e) throws EntityAlreadyExistsException, WorkingCopyException
    {
        // A name already stored throws EntityAlreadyExistsException and leaves the stored copy as
        // it was.
        if (m_repos.get("WorkingCopy", e.getWorkingCopyName()) != null)
            throw new EntityAlreadyExistsException("WorkingCopy", e.getWorkingCopyName());
        m_repos.put("WorkingCopy", e.getWorkingCopyName(), e);
    }

    /** Stores the changes of a WorkingCopy. */
    public void updateWorkingCopy(WorkingCopy e) throws EntityNotExistsException, WorkingCopyException
    {
        // The fetch serves only as an existence check; the put then replaces the stored object
        // with e, even if e is a different instance.
        fetchWorkingCopy(e.getWorkingCopyName());
        m_repos.put("WorkingCopy", e.getWorkingCopyName(), e);
    }

    /** Removes a WorkingCopy. */
    public void deleteWorkingCopy(String name) throws EntityNotExistsException, WorkingCopyException
    {
        // A missing name throws before remove is reached, so remove itself never sees an unknown
        // name from here.
        fetchWorkingCopy(name);
        m_repos.remove("WorkingCopy", name);
    }

    public java.util.List<WorkingCopy> fetchAllWorkingCopies()
    {
        return select(e -> true);
    }

    private java.util.List<WorkingCopy> select(java.util.function.Predicate<WorkingCopy> p)
    {
        java.util.List<WorkingCopy> l = new java.util.ArrayList<>();
        // all returns a new list in insertion order, so the result lists copies in the order their
        // names were first stored.
        for (Object o : m_repos.all("WorkingCopy"))
            if (p.test((WorkingCopy) o))
                l.add((WorkingCopy) o);
        return l;
    }

    public java.util.List<WorkingCopy> fetchAllWorkingCopies(String user)
    {
        return fetchWorkingCopiesByOwner(user);
    }

    public java.util.List<WorkingCopy> fetchWorkingCopiesByClient(String site)
    {
        // Objects.equals lets a null site match the copies that have no site name.
        return select(w -> java.util.Objects.equals(site, w.getSiteName()));
    }

    public java.util.List<WorkingCopy> fetchWorkingCopiesByImageAndClient(String image, String site)
    {
        return select(w -> java.util.Objects.equals(image, w.getImageName()) && java.util.Objects.equals(site, w.getSiteName()));
    }

    public java.util.List<WorkingCopy> fetchWorkingCopiesByOwner(String user)
    {
        // Comparison is exact and case-sensitive, so "oracle@c1" does not match "ORACLE@c1"; a
        // null user matches no copy.
        return select(w -> w.getOwner() != null && w.getOwner().getUserName().equals(user));
    }
}
