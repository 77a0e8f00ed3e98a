/*
 * The privileges an access-control entry grants on an image or working copy.
 */
package oracle.gridhome.repository;

/** A privilege of an access-control entry. */
public enum Privilege
{
    READ,
    EXECUTE,
    DELETE_CHILD,
    WRITE,
    DELETE,
    READ_ACL,
    WRITE_ACL
}
