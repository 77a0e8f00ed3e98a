/*
 * ExportFSException of package oracle.cluster.hanfs: generated-type, members from what the callers use.
 */
package oracle.cluster.hanfs;

/** ExportFSException. */
public class ExportFSException extends RuntimeException
{
    public ExportFSException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ExportFSException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ExportFSException(Throwable cause)
    {
        super(cause);
    }

    public ExportFSException()
    {
        super();
    }


}
