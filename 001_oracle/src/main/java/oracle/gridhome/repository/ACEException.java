/*
 * ACEException (oracle.gridhome.repository): an ace failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.repository;

/** An ace failure. */
public class ACEException extends RuntimeException
{
    public ACEException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ACEException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ACEException(Throwable cause)
    {
        super(cause);
    }

    public ACEException()
    {
        super();
    }

}
