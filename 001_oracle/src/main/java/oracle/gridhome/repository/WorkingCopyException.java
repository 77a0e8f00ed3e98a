/*
 * WorkingCopyException (oracle.gridhome.repository): a working copy failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.repository;

/** A working copy failure. */
public class WorkingCopyException extends RuntimeException
{
}
