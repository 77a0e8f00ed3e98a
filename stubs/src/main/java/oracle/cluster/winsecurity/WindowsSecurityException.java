/*
 * Stand-in for the cluster software's Windows security failure (oracle.cluster.winsecurity).
 */
package oracle.cluster.winsecurity;

/** Failure of a Windows security operation. */
public class WindowsSecurityException extends Exception
{
    public WindowsSecurityException(String msg) { super(msg); }

    public WindowsSecurityException(Throwable cause) { super(cause.getMessage(), cause); }
}
