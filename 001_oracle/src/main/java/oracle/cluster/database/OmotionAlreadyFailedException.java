/*
 * OmotionAlreadyFailedException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** OmotionAlreadyFailedException. */
public class OmotionAlreadyFailedException extends RuntimeException
{
}
