/*
 * RepositoryFactoryException (oracle.gridhome.repository): a repository factory failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.repository;

/** A repository factory failure. */
public class RepositoryFactoryException extends RuntimeException
{
}
