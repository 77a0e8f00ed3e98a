/*
 * Builds, stores, fetches, updates and deletes the Role objects of a repository.
 */
package oracle.gridhome.repository;

/** Role objects of a repository. */
public class RoleFactory
{
    private final Repository m_repos;

    /** The factory working on a repository. */
    public static RoleFactory getInstance(Repository repos)
    {
        return new RoleFactory(repos);
    }

    private RoleFactory(Repository repos)
    {
        m_repos = repos;
    }

    /** A new Role, not yet stored. */
    public Role buildRole(String name)
    {
        return new Role(name);
    }

    /** The stored Role of that name. */
    public Role fetchRole(String name) throws EntityNotExistsException, RoleException
    {
        Role e = (Role) m_repos.get("Role", name);
        if (e == null)
            throw new EntityNotExistsException("Role", name);
        return e;
    }

    /** Stores a new Role. */
    public void storeRole(Role e) throws EntityAlreadyExistsException, RoleException
    {
        synchronized (m_repos)
        {
            if (m_repos.get("Role", e.getRoleName()) != null)
                throw new EntityAlreadyExistsException("Role", e.getRoleName());
            m_repos.put("Role", e.getRoleName(), e);
        }
    }

    /** Stores the changes of a Role. */
    public void updateRole(Role e) throws EntityNotExistsException, RoleException
    {
        fetchRole(e.getRoleName());
        m_repos.put("Role", e.getRoleName(), e);
    }

    /** Removes a Role. */
    public void deleteRole(String name) throws EntityNotExistsException, RoleException
    {
        fetchRole(name);
        m_repos.remove("Role", name);
    }

    public java.util.List<Role> fetchAllRoles()
    {
        return select(e -> true);
    }

    private java.util.List<Role> select(java.util.function.Predicate<Role> p)
    {
        java.util.List<Role> l = new java.util.ArrayList<>();
        for (Object o : m_repos.all("Role"))
            if (p.test((Role) o))
                l.add((Role) o);
        return l;
    }
}
