/*
 * CardinalService of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** CardinalService. */
public class CardinalService
{

}
