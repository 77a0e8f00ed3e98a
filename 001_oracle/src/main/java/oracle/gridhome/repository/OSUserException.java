/*
 * OSUserException (oracle.gridhome.repository): an osuser failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.repository;

/** An osuser failure. */
public class OSUserException extends RuntimeException
{
}
