/*
 * FailoverType of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** FailoverType. */
public class FailoverType
{

}
