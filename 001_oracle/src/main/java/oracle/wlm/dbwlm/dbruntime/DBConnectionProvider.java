/*
 * Makes the connection of the metrics collection to one database instance.
 */
package oracle.wlm.dbwlm.dbruntime;

import oracle.wlm.dbwlm.servicemgmt.DbInstConf;

/** Makes database connections for instances. */
public interface DBConnectionProvider
{
    /** @return a new, not yet opened, connection to the instance */
    DBConnection createDBConnection(DbInstConf instConf);
}
