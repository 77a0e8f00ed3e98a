/*
 * MaxSnapReachedException (oracle.gridhome.storage): a max snap reached failure, carrying its cause.
 */
package oracle.gridhome.storage;

/** A max snap reached failure. */
public class MaxSnapReachedException extends oracle.gridhome.common.GHCommonException
{
    public MaxSnapReachedException(Throwable cause)
    {
        super(cause);
    }

}
