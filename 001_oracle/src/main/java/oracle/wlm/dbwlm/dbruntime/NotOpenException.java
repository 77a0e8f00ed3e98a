/*
 * A database instance could not be reached: the connection is not open (yet).
 */
package oracle.wlm.dbwlm.dbruntime;

/** A connection that is not open. */
public class NotOpenException extends Exception
{
    private static final long serialVersionUID = 1L;

    public NotOpenException()
    {
        super();
    }

    public NotOpenException(Throwable cause)
    {
        super(cause);
    }
}
