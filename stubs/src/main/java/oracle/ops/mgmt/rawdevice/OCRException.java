/*
 * Stand-in for the cluster registry failure (oracle.ops.mgmt.rawdevice).
 */
package oracle.ops.mgmt.rawdevice;

/** Failure of a cluster registry operation. */
public class OCRException extends Exception
{
    public OCRException() { super("cluster registry operation failed"); }

    public OCRException(String msg) { super(msg); }
}
