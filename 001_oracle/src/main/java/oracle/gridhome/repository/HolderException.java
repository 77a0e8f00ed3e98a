/*
 * HolderException (oracle.gridhome.repository): a holder failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.repository;

/** A holder failure. */
public class HolderException extends RuntimeException
{
}
