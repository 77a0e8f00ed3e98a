/*
 * ImageSeriesException (oracle.gridhome.repository): an image series failure, which callers declare and catch; it carries no message of its own.
 */
package oracle.gridhome.repository;

/** An image series failure. */
public class ImageSeriesException extends RuntimeException
{
}
