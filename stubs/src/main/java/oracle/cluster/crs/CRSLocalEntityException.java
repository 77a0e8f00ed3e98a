/*
 * Stand-in for the cluster software's CRSLocalEntityException (oracle.cluster.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.crs;

/** CRSLocalEntityException. */
public class CRSLocalEntityException extends oracle.cluster.crs.CRSException
{
    public CRSLocalEntityException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CRSLocalEntityException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public CRSLocalEntityException(Throwable cause)
    {
        super(cause);
    }

    public CRSLocalEntityException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

}
