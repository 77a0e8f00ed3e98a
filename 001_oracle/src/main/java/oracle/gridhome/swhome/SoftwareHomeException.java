/*
 * SoftwareHomeException of package oracle.gridhome.swhome: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.swhome;

/** SoftwareHomeException. */
public class SoftwareHomeException extends RuntimeException
{
    public SoftwareHomeException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public SoftwareHomeException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public SoftwareHomeException(Throwable cause)
    {
        super(cause);
    }

    public SoftwareHomeException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();


    /** A failure caused by another, with a message id and its arguments. */
    public SoftwareHomeException(Throwable cause, String msgId, Object... args)
    {
        this(msgId, cause, args);
    }
}
