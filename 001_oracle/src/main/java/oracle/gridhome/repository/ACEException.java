/*
 * ACEException (oracle.gridhome.repository): an ace failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.repository;

/** An ace failure. */
public class ACEException extends RuntimeException
{
}
