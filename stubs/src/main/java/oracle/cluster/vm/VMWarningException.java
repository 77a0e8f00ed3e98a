/*
 * Stand-in for the cluster software's VMWarningException (oracle.cluster.vm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.vm;

/** VMWarningException. */
public class VMWarningException extends RuntimeException
{
    public VMWarningException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public VMWarningException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public VMWarningException(Throwable cause)
    {
        super(cause);
    }

    public VMWarningException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public boolean getMessageKey()
    {
        Object v = m_values.get("MessageKey");
        return v == null ? false : (Boolean) v;
    }

}
