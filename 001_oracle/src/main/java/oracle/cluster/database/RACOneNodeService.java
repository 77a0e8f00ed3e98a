/*
 * RACOneNodeService of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** RACOneNodeService. */
public class RACOneNodeService
{

}
