/*
 * Builds, stores, fetches, updates and deletes the ACE objects of a repository.
 */
package oracle.gridhome.repository;

/** ACE objects of a repository. */
public class ACEFactory
{
    private final Repository m_repos;

    /** The factory working on a repository. */
    public static ACEFactory getInstance(Repository repos)
    {
        return new ACEFactory(repos);
    }

    private ACEFactory(Repository repos)
    {
        m_repos = repos;
    }

    /** A new ACE, not yet stored. */
    public ACE buildACE(String name)
    {
        return new ACE(name);
    }
}
