/*
 * Opens the repository of a persistence unit: one repository per unit name in this process.
 */
package oracle.gridhome.repository;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** The repository of one persistence unit. */
public class RepositoryFactory
{
    private static final Map<String, RepositoryFactory> s_factories = new HashMap<>();

    private final Repository m_repository;

    private RepositoryFactory(Repository repos)
    {
        m_repository = repos;
    }

    /** The factory of a unit; the property "file" names the file that keeps its contents. */
    public static synchronized RepositoryFactory getInstance(String unitName, Properties props)
        throws RepositoryFactoryException, RepositoryException
    {
        RepositoryFactory f = s_factories.get(unitName);
        if (f == null)
        {
            String file = props == null ? null : props.getProperty("file");
            f = new RepositoryFactory(new Repository(file == null || file.isEmpty() ? null : new File(file)));
            s_factories.put(unitName, f);
        }
        return f;
    }

    public Repository getRepository()
    {
        return m_repository;
    }
}
