/*
 * DBCapabilityFetcher of package oracle.wlm.dbwlm.dbruntime: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.dbruntime;

/** DBCapabilityFetcher. */
public interface DBCapabilityFetcher
{

    // generated-member
    <T> T queryDBCap();
}
