/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin.util): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin.util;

import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;

/** Captures and restores the central inventory. */
public interface OuiUtil {
    /** Records the central inventory into the appliance. */
    void dehydrateOuiCentralInventory(Appliance appliance) throws IntrospectorException;

    /** Restores the central inventory from the appliance. */
    void rehydrateOuiCentralInventory(Appliance appliance) throws IntrospectorException;
}
