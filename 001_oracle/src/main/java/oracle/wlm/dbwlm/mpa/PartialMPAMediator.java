/*
 * Supplies a small subset of mediator behaviour (topology snapshots, DB service start and stop,
 * alert posting and a component lifecycle). The static factories wrap it with
 * ProxyHelper.createPartialProxy and expose it as a WLMMediator. Each public method takes the
 * proxy as its first argument and does not use it. Registered components are kept in a set and
 * driven through init, start and stop. Service and alert calls delegate straight to the
 * ServiceManager and WLMEventManager given at construction.
 */
package oracle.wlm.dbwlm.mpa;

import java.util.HashSet;
import java.util.Set;

import oracle.cluster.wlm.container.framework.WLMComponent;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.cluster.wlm.container.framework.WLMServiceCommon;
import oracle.wlm.dbwlm.event.AlertEvent;
import oracle.wlm.dbwlm.event.WLMEventManager;
import oracle.wlm.dbwlm.servicemgmt.ServiceManager;
import oracle.wlm.helpers.ProxyHelper;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.topology.WLMTopoSnapProvider;

/**
 * PartialMPAMediator provides a minimalist implementation of the WLMMediator.
 * 
 */
public class PartialMPAMediator {

    protected final WLMInstanceContext m_instCtx;
    protected final WLMTopoSnapProvider m_topologySnapProvider;
    protected final ServiceManager m_srvMgr;
    protected final WLMEventManager m_eventManager;
    /**
     * A HashSet, so components are visited in no fixed order, and registering the same component
     * twice keeps one entry.
     */
    protected Set<WLMComponent> m_components = new HashSet<WLMComponent>();

    public static WLMMediator createPartialMPAMediator(WLMInstanceContext ctx, 
                                                       WLMTopoSnapProvider topoSnapProvider, 
                                                       ServiceManager srvMgr, 
                                                       WLMEventManager eventMgr) {
        // No extra interfaces are requested for the proxy beyond WLMMediator.
        return (WLMMediator)ProxyHelper.createPartialProxy(new PartialMPAMediator(ctx, topoSnapProvider, srvMgr, eventMgr), 
                                                           WLMMediator.class, new Class[]{});

    }

    public static WLMMediator createPartialMPAMediator(WLMInstanceContext ctx, 
                                                       ServiceManager srvMgr, 
                                                       WLMEventManager eventMgr) {
        // Passes the ServiceManager as the topology provider too, which compiles because
        // ServiceManager is assignable to WLMTopoSnapProvider; snapshots then come from the
        // service manager.
        return (WLMMediator)ProxyHelper.createPartialProxy(new PartialMPAMediator(ctx, srvMgr, srvMgr, eventMgr), 
                                                           WLMMediator.class, new Class[]{});

    }


    /**
     * Constructor
     * 
     * @param ctx
     * @param topoSnapProvider
     * @param srvMgr
     * @param eventMgr
     */
    public PartialMPAMediator(WLMInstanceContext ctx, WLMTopoSnapProvider topoSnapProvider, ServiceManager srvMgr, WLMEventManager eventMgr) {
          m_instCtx = ctx;
          m_topologySnapProvider = topoSnapProvider;
          m_srvMgr = srvMgr;
          m_eventManager = eventMgr;
    }
    
    /**
     * getTopologySnapshot
     * 
     * @param       proxy
     * @return      topologySnapshot
     */
    public TopologySnapshot getTopologySnapshot(WLMMediator proxy) {
        // Traces entry with the system ID before delegating to the topology provider.
        m_instCtx.getLogger().entering(PartialMPAMediator.class.getName(),"getTopologySnapshot()", "system ID "+m_instCtx.getSystemID());

        return m_topologySnapProvider.getTopologySnapshot();
    }
    
    /**
     * Each phase finishes on all components before the next begins. Components are initialised
     * here; start cross-registers every component before activating any; stop deactivates every
     * component before unregistering any.
     */
    public void init(WLMMediator proxy) {
        // Call initComponent() for all registered components
        for (WLMComponent component : m_components ) {
            component.initComponent();
        }
    }
    

    public void start(WLMMediator proxy, WLMServiceCommon.WLMDeployment deployment) {
        // Call crossRegisterComponent() for all registered components
        for (WLMComponent component : m_components ) {
            // Cross-registration runs for every component in its own loop, so no component
            // activates its tasks before all are cross-registered.
            component.crossRegisterComponent();
        }

        // Activate tasks
        // Call activateComponentTasks() for all registered components
        for (WLMComponent component : m_components ) {
            component.activateComponentTasks();
        }
    }

    public void stop(WLMMediator proxy) {
        // Deactivate tasks
        // Call deactivateComponentTasks() for all registered components
        for (WLMComponent component : m_components ) {
            // Stop mirrors start in reverse: all tasks are deactivated before any component is
            // unregistered.
            component.deactivateComponentTasks();
        }

        // Unregister registered components
        for (WLMComponent component : m_components ) {
            component.unRegisterComponent();
        }
    }
    
    
    public boolean registerWLMComponent(WLMMediator proxy, WLMComponent component) {
        // Always reports success, even for a component that was already registered.
        boolean ret = true;  // Success by default
        // Add to set
        m_components.add(component);
        
        return ret;
    }
    
    public boolean startDBServicesOnServer(WLMMediator proxy, String serverName) {
        // Returns the service manager's result unchanged; the stop call below does the same.
        return m_srvMgr.startDBServicesOnServer(serverName);
    }

    public boolean stopDBServicesOnServer(WLMMediator proxy, String serverName) {
        return m_srvMgr.stopDBServicesOnServer(serverName);
    }

    
    public void assertComponentsStillOK(WLMMediator proxy) {
        for (WLMComponent component : m_components ) {
            // An exception from one component's check propagates and skips the components after
            // it.
            component.assertStillOK();
        }
    }
    
    public void postAlertEvent(WLMMediator proxy, AlertEvent ev) {
        // Alert events are handed to the event manager as given.
        m_eventManager.post(ev);
     }

    
    
}
