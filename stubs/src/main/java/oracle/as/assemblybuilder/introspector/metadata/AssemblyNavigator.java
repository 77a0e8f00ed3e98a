/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata;

import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceOutput;

/** Follows the wiring between appliances of an assembly. */
public interface AssemblyNavigator {
    /** The input an output is wired to, or null. */
    ApplianceInput getInputForOutput(ApplianceOutput output);
}
