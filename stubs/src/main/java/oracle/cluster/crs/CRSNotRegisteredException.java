/*
 * Stand-in for the cluster software's CRSNotRegisteredException (oracle.cluster.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.crs;

/** CRSNotRegisteredException. */
public class CRSNotRegisteredException extends oracle.cluster.crs.CRSException
{
    public CRSNotRegisteredException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CRSNotRegisteredException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public CRSNotRegisteredException(Throwable cause)
    {
        super(cause);
    }

    public CRSNotRegisteredException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

}
