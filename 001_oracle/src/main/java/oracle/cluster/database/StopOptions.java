/*
 * StopOptions of package oracle.cluster.database: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.database;

/** StopOptions. */
public class StopOptions
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();
    /** Stop: abort running work, roll back, close. */
    public static final StopOptions IMMEDIATE = new StopOptions();

}
