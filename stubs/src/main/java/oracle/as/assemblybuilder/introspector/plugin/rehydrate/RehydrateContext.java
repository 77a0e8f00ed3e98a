/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin.rehydrate): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin.rehydrate;

import java.util.List;

import oracle.as.assemblybuilder.introspector.metadata.AssemblyNavigator;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Interface;

/** What a rehydrator gets from the host on one deployed instance. */
public interface RehydrateContext {
    /** The appliance deployed. */
    Appliance getTargetAppliance();

    /** This instance's index among the appliance's instances. */
    int getTargetApplianceIndex();

    /** The host names of an interface, one per instance. */
    List<String> getHostsForInterface(Interface networkInterface);

    /** The host names serving an input, one per instance. */
    List<String> getHostsForInput(ApplianceInput input);

    /** The root password of the deployed machines. */
    byte[] getRootPassword();

    /** Navigates the assembly the appliance belongs to. */
    AssemblyNavigator getAssemblyNavigator();
}
