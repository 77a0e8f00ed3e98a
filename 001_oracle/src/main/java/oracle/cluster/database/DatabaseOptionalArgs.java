/*
 * The optional arguments of a new database resource: its server parameter file. The management
 * database configuration fills it and the database factory hands the file to the resource it
 * creates (its SPFILE attribute).
 */
package oracle.cluster.database;

/** Optional arguments of a database resource. */
public class DatabaseOptionalArgs
{
    private String m_spfile = null;

    /** Sets the server parameter file of the database. */
    public void setSPFile(String spfile)
    {
        m_spfile = spfile;
    }

    /** The server parameter file of the database, or null. */
    public String getSPFile()
    {
        return m_spfile;
    }
}
