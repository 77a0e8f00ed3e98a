/*
 * OmotionAlreadyActiveException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** OmotionAlreadyActiveException. */
public class OmotionAlreadyActiveException extends RuntimeException
{
}
