/*
 * OmotionListener of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** OmotionListener. */
public class OmotionListener
{

}
