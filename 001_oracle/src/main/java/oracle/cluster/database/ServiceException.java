/*
 * ServiceException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** ServiceException. */
public class ServiceException extends RuntimeException
{
    public ServiceException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
