/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin.util): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin.util;

import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;

/** Captures the configuration-manager settings of a home. */
public interface OcmUtil {
    /** Records the configuration-manager folders into the appliance. */
    void dehydrateOcmConfig(Appliance appliance, String[] ccrDirs) throws IntrospectorException;

    /** Restores the configuration-manager folders from the appliance. */
    void rehydrateOcmConfig(Appliance appliance) throws IntrospectorException;
}
