/*
 * Stand-in for the cluster software's HASContext (oracle.ops.mgmt.has): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.has;

/** HASContext. */
public class HASContext
{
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
