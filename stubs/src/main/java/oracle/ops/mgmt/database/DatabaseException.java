/*
 * Stand-in for the cluster software's DatabaseException (oracle.ops.mgmt.database): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.database;

/** DatabaseException. */
public class DatabaseException extends RuntimeException
{
    public DatabaseException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
