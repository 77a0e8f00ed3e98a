/*
 * RoleException (oracle.gridhome.repository): a role failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.repository;

/** A role failure. */
public class RoleException extends RuntimeException
{
}
