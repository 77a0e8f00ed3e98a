/*
 * InvalidNodeListException of package oracle.ops.mgmt.cluster: generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.cluster;

/** InvalidNodeListException. */
public class InvalidNodeListException extends RuntimeException
{
    public InvalidNodeListException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public InvalidNodeListException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public InvalidNodeListException(Throwable cause)
    {
        super(cause);
    }

    public InvalidNodeListException()
    {
        super();
    }


}
