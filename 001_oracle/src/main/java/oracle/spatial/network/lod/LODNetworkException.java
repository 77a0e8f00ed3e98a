/*
 * Thrown by the network analysis classes when the network cannot be read or analysed.
 */
package oracle.spatial.network.lod;

/**
 * Network analysis failure.
 */
public class LODNetworkException extends Exception
{
    public LODNetworkException(String message)
    {
        super(message);
    }

    public LODNetworkException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
