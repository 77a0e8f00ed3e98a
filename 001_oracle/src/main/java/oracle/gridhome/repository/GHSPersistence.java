/*
 * Names the persistence unit of the grid-home server's repository and its properties: the file
 * that keeps the repository comes from -Dgh.repository.file (none: the repository lives in memory).
 */
package oracle.gridhome.repository;

import java.util.Properties;

/** Persistence settings of the server's repository. */
public class GHSPersistence
{
    /** The properties of the persistence unit. */
    public static Properties getPersistenceProperties()
    {
        Properties p = new Properties();
        String file = System.getProperty("gh.repository.file");
        if (file != null)
            p.setProperty("file", file);
        return p;
    }

    /** The persistence unit's name. */
    public static String getPersistenceName()
    {
        return "GHSRepository";
    }
}
