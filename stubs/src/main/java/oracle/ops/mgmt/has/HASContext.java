/*
 * Stand-in for the cluster software's HASContext (oracle.ops.mgmt.has): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.mgmt.has;

/** HASContext. */
public class HASContext
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();
    private static HASContext s_context;

    /** The process's context with the cluster software (made on first use). */
    public static synchronized HASContext getContext() throws UtilException
    {
        if (s_context == null) s_context = new HASContext();
        return s_context;
    }

    /** Drops the process's context; the next getContext makes a new one. */
    static synchronized void release(HASContext ctx)
    {
        if (s_context == ctx) s_context = null;
    }

}
