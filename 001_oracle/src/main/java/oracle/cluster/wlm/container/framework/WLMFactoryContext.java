/*
 * The context a workload-management factory and its instances share: the base context (loggers,
 * version, test hooks, initial configuration) and the persistence manager that keeps the policy.
 */
package oracle.cluster.wlm.container.framework;

import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;

/** Factory context. */
public interface WLMFactoryContext extends WLMBaseContext
{
    /** The persistence manager of the factory. */
    WLMPersistenceMgr getPersistenceMgr();
}
