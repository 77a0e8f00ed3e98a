/*
 * ImageException (oracle.gridhome.repository): an image failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.repository;

/** An image failure. */
public class ImageException extends RuntimeException
{
}
