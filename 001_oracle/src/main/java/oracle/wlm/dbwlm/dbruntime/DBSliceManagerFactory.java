/*
 * Static rules fact beside CRSClusterSPManagerFactory (ManagerFactoryFacts asserts both): the
 * slice-manager factory of an instance, holding the instance's mediator. Nothing in the tree asks
 * it for a slice manager (the rules file that would is not in it).
 */
package oracle.wlm.dbwlm.dbruntime;

import oracle.cluster.wlm.dbwlm.DBWLMMediator;

/** Factory fact of the database slice managers. */
public class DBSliceManagerFactory
{
    private final DBWLMMediator m_DBWLMMediator;

    public DBSliceManagerFactory(DBWLMMediator mediator)
    {
        m_DBWLMMediator = mediator;
    }
}
