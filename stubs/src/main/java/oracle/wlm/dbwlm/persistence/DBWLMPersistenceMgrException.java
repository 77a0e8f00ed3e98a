/*
 * Stand-in for the cluster software's DBWLMPersistenceMgrException (oracle.wlm.dbwlm.persistence): generated-type, members from what the callers use.
 */
package oracle.wlm.dbwlm.persistence;

/** DBWLMPersistenceMgrException. */
public class DBWLMPersistenceMgrException extends RuntimeException
{
    public DBWLMPersistenceMgrException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public DBWLMPersistenceMgrException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public DBWLMPersistenceMgrException(Throwable cause)
    {
        super(cause);
    }

    public DBWLMPersistenceMgrException()
    {
        super();
    }

}
