/*
 * GHCommonException (oracle.gridhome.common): a ghcommon failure, carrying its cause.
 */
package oracle.gridhome.common;

/** A ghcommon failure. */
public class GHCommonException extends RuntimeException
{
    public GHCommonException(Throwable cause)
    {
        super(cause);
    }

}
