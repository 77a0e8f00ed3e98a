/*
 * Stand-in for the cluster software's CRSAttributeNotFoundException (oracle.cluster.impl.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs;

/** CRSAttributeNotFoundException. */
public class CRSAttributeNotFoundException extends RuntimeException
{
    public CRSAttributeNotFoundException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CRSAttributeNotFoundException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public CRSAttributeNotFoundException(Throwable cause)
    {
        super(cause);
    }

    public CRSAttributeNotFoundException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static <T> T getInstance(String[] a0)
    {
        return (T) s_values.get("Instance");
    }

}
