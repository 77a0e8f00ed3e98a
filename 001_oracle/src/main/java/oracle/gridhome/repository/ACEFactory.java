/*
 * Builds the ACE objects of a repository.
 */
package oracle.gridhome.repository;

/** ACE objects of a repository. */
public class ACEFactory
{
    /** The factory working on a repository. */
    public static ACEFactory getInstance(Repository repos)
    {
        return new ACEFactory();
    }

    private ACEFactory()
    {
    }

    /** A new ACE, not yet stored. */
    public ACE buildACE(String name)
    {
        return new ACE(name);
    }
}
