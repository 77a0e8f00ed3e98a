/*
 * MaxSnapReachedException (oracle.gridhome.storage): a max snap reached failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.storage;

/** A max snap reached failure. */
public class MaxSnapReachedException extends oracle.gridhome.common.GHCommonException
{
    public MaxSnapReachedException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText, args);
    }

    public MaxSnapReachedException(String msgIdOrText, Throwable cause, Object... args)
    {
        super(msgIdOrText, cause, args);
    }

    public MaxSnapReachedException(Throwable cause)
    {
        super(cause);
    }

}
