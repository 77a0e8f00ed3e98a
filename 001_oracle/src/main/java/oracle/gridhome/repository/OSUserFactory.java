/*
 * Builds, stores, fetches, updates and deletes the OSUser objects of a repository.
 */
package oracle.gridhome.repository;

/** OSUser objects of a repository. */
public class OSUserFactory
{
    private final Repository m_repos;

    /** The factory working on a repository. */
    public static OSUserFactory getInstance(Repository repos)
    {
        return new OSUserFactory(repos);
    }

    private OSUserFactory(Repository repos)
    {
        m_repos = repos;
    }

    /** A new OSUser, not yet stored. */
    public OSUser buildUser(String name)
    {
        return new OSUser(name);
    }

    /** The stored OSUser of that name. */
    public OSUser fetchUser(String name) throws EntityNotExistsException, OSUserException
    {
        OSUser e = (OSUser) m_repos.get("OSUser", name);
        if (e == null)
            throw new EntityNotExistsException("OSUser", name);
        return e;
    }

    /** Stores a new OSUser. */
    public void storeUser(OSUser e) throws EntityAlreadyExistsException, OSUserException
    {
        synchronized (m_repos)
        {
            if (m_repos.get("OSUser", e.getUserName()) != null)
                throw new EntityAlreadyExistsException("OSUser", e.getUserName());
            m_repos.put("OSUser", e.getUserName(), e);
        }
    }

    /** Stores the changes of a OSUser. */
    public void updateUser(OSUser e) throws EntityNotExistsException, OSUserException
    {
        fetchUser(e.getUserName());
        m_repos.put("OSUser", e.getUserName(), e);
    }

    /** Removes a OSUser. */
    public void deleteUser(String name) throws EntityNotExistsException, OSUserException
    {
        fetchUser(name);
        m_repos.remove("OSUser", name);
    }

    public java.util.List<OSUser> fetchAllUsers()
    {
        return select(e -> true);
    }

    private java.util.List<OSUser> select(java.util.function.Predicate<OSUser> p)
    {
        java.util.List<OSUser> l = new java.util.ArrayList<>();
        for (Object o : m_repos.all("OSUser"))
            if (p.test((OSUser) o))
                l.add((OSUser) o);
        return l;
    }
}
