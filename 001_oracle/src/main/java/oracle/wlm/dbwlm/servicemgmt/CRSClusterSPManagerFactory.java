/*
 * Hands out the CRSClusterSPManager for a target server pool, returning it only if that pool
 * appears in the mediator's current topology snapshot. The manager and its ServiceManager are
 * created lazily on the first valid request, and the same instance then serves every target;
 * synchronized keeps concurrent first calls from building two.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.Set;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.rulefacts.ServerPoolManager;
import oracle.wlm.rulefacts.ServerPoolManagerFactory;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.common.log.WLMLogger;

/**
 * 
 * This Factory class has to be invoked with a non-null WLMInstanceContext and non-null DBWLMMediator objects.
 */
public class CRSClusterSPManagerFactory implements ServerPoolManagerFactory
{  
   private final WLMInstanceContext m_WLMInstanceContext;
   private final DBWLMMediator m_DBWLMMediator;
   private final WLMLogger m_logger;
   private CRSClusterSPManager m_spManager;
   
   public CRSClusterSPManagerFactory(final WLMInstanceContext wlmInstanceContext, final DBWLMMediator dbwlmMediator)
   {
       m_WLMInstanceContext = wlmInstanceContext;
       m_DBWLMMediator = dbwlmMediator;
       m_logger = m_WLMInstanceContext.getLogger();
   }
   
   /**
    * The same factory for the pools of the given cluster domain (the pool names the rules pass are
    * those of the mediator's topology snapshot, so the domain itself is not consulted).
    */
   public CRSClusterSPManagerFactory(final WLMInstanceContext wlmInstanceContext, final DBWLMMediator dbwlmMediator,
                                     final CRSCluster crsCluster)
   {
       this(wlmInstanceContext, dbwlmMediator);
   }

   @Override
   public synchronized ServerPoolManager getServerPoolManager(String targetServerPoolName) {
       
       // A fresh snapshot is taken on every call, so a pool added or removed since the last call
       // is seen at once; an unknown name returns null rather than throwing.
       TopologySnapshot topologySnapshot = m_DBWLMMediator.getTopologySnapshot();
       Set<String> allSpNames = topologySnapshot.getAllServerPoolNames();             
   
       if(!allSpNames.contains(targetServerPoolName)){           
           return null;
       } else {                   
           // the manager is created once and reused
           if(m_spManager == null) {
               ServiceMgrAssemblyHelperImpl helper = new ServiceMgrAssemblyHelperImpl();
               ServiceManager serviceManager = helper.getServiceMgr(m_WLMInstanceContext);
               // The manager holds no target name, so one instance is valid for every pool.
               m_spManager = new CRSClusterSPManager(serviceManager, m_logger);
           }
       }
       return m_spManager;
    }
   
   
}
