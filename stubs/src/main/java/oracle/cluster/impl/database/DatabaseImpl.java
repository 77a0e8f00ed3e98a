/*
 * Stand-in for the cluster software's DatabaseImpl (oracle.cluster.impl.database): generated-type, members from what the callers use; validateName
 * records its arguments only.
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
