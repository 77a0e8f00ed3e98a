/*
 * DatabaseOptionalArgs of package oracle.cluster.database: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.database;

/** DatabaseOptionalArgs. */
public class DatabaseOptionalArgs
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    /** Sets the server parameter file of the database. */
    public void setSPFile(String spfile)
    {
        m_values.put("SPFile", spfile);
    }

    /** The server parameter file of the database, or null. */
    public String getSPFile()
    {
        return (String) m_values.get("SPFile");
    }
}
