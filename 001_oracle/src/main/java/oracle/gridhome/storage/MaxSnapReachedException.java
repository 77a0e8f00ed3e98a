/*
 * MaxSnapReachedException of package oracle.gridhome.storage: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.storage;

/** MaxSnapReachedException. */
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

    public MaxSnapReachedException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

}
