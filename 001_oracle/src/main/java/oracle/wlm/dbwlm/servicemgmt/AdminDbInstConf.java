/*
 * The configuration of an instance of an administrator-managed database (its instances are placed
 * on named servers rather than in a policy-managed server pool). Metrics collection checks the
 * measure-only classes of such instances on every resource manager check.
 */
package oracle.wlm.dbwlm.servicemgmt;

/** Configuration of an administrator-managed database instance. */
public class AdminDbInstConf extends DbInstConf
{
    static final long serialVersionUID = 0L;

    public AdminDbInstConf(CRSCluster physDomain, String instName, String machineId, final String database,
                           final String spId, final String connectInfo)
    {
        super(physDomain, instName, machineId, database, spId, connectInfo);
    }
}
