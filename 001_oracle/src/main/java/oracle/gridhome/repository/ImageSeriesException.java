/*
 * ImageSeriesException (oracle.gridhome.repository): an image series failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.repository;

/** An image series failure. */
public class ImageSeriesException extends RuntimeException
{
    public ImageSeriesException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ImageSeriesException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ImageSeriesException(Throwable cause)
    {
        super(cause);
    }

    public ImageSeriesException()
    {
        super();
    }

}
