/*
 * CRSNativeActiveVersionException of package oracle.cluster.impl.crs.cops: generated-type, members from what the callers use.
 */
package oracle.cluster.impl.crs.cops;

/** CRSNativeActiveVersionException. */
public class CRSNativeActiveVersionException extends CRSNativeException
{
    /**
     * Message is the text alone when no arguments are given, otherwise the text, a space and the
     * arguments in bracketed list form: ("X", 1, "a") gives "X [1, a]". A null text gives a null
     * message. The status inherited from CRSNativeException stays 0.
     */
    public CRSNativeActiveVersionException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    /**
     * A null text counts as empty here, so (null, cause, 5) gives the message " [5]"; the cause is
     * passed on unchanged.
     */
    public CRSNativeActiveVersionException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public CRSNativeActiveVersionException(Throwable cause)
    {
        super(cause);
    }

    public CRSNativeActiveVersionException()
    {
        super();
    }


}
