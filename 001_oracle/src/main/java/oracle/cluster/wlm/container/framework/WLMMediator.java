/*
 * What the workload-management components ask of the mediator that connects them: the policy and
 * topology, server moves, starting and stopping the database services on a server, the resource
 * plan, component registration, lifecycle and alert events. DBWLMMediator implements it, and
 * mpa.PartialMPAMediator answers the part the memory-pressure instance needs.
 */
package oracle.cluster.wlm.container.framework;

import java.util.List;
import java.util.Set;

import oracle.wlm.dbwlm.dbruntime.ResourceSettings;
import oracle.wlm.dbwlm.event.AlertEvent;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.TopologySnapshot;

/** Mediator of the workload-management components. */
public interface WLMMediator
{
    boolean registerWLMComponent(WLMComponent component);

    PolicyInfo getPolicyInfo();

    TopologySnapshot getTopologySnapshot();

    Set<String> getCandidateServersForSP(String donorSPName, String targetSPName);

    void moveServersToSP(List<String> serverNodeNameList, String targetSP);

    /** Starts the database services on the server; true when they were started. */
    boolean startDBServicesOnServer(String serverName);

    /** Stops the database services on the server; true when they were stopped. */
    boolean stopDBServicesOnServer(String serverName);

    ResourceSettings getCurrentResourcePlan();

    void assertComponentsStillOK();

    void init();
    void start(WLMServiceCommon.WLMDeployment deployment);
    void stop();

    /** @return true while the components run (started and not stopped) */
    boolean isRunning();

    void postAlertEvent(AlertEvent event);
}
