/*
 * DBConnectionProvider of package oracle.wlm.dbwlm.dbruntime: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.dbruntime;

/** DBConnectionProvider. */
public interface DBConnectionProvider
{

    // generated-member
    <T> T createDBConnection(oracle.wlm.dbwlm.servicemgmt.DbInstConf a0);
}
