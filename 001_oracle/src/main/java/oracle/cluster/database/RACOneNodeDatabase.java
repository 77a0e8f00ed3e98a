/*
 * RACOneNodeDatabase of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** RACOneNodeDatabase. */
public class RACOneNodeDatabase
{


    /** OmotionStatus. */
    public static class OmotionStatus
    {
    }
}
