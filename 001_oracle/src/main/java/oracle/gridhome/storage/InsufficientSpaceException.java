/*
 * InsufficientSpaceException (oracle.gridhome.storage): an insufficient space failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.storage;

/** An insufficient space failure. */
public class InsufficientSpaceException extends RuntimeException
{
}
