/*
 * Privilege of package oracle.gridhome.repository: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.repository;

/** Privilege. */
public enum Privilege
{
    READ,
    EXECUTE,
    DELETE_CHILD,
    WRITE,
    DELETE,
    READ_ACL,
    WRITE_ACL;

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

}
