/*
 * Stand-in for the cluster software's DatabaseImpl (oracle.cluster.impl.database): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.database;

/** DatabaseImpl. */
public class DatabaseImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();

    // generated-member
    public static void validateName(String a0, boolean a1)
    {
        s_values.put("validateName", new Object[] {a0, a1});
    }
}
