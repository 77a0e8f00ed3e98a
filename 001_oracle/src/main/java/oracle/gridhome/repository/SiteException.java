/*
 * SiteException (oracle.gridhome.repository): a site failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.repository;

/** A site failure. */
public class SiteException extends RuntimeException
{
}
