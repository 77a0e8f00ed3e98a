/*
 * Thrown when the network analysis configuration XML cannot be read.
 */
package oracle.spatial.network.lod.config;

/**
 * Configuration failure.
 */
public class LODConfigException extends Exception
{
    public LODConfigException(String message)
    {
        super(message);
    }

    public LODConfigException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
