/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.packager.validation): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.packager.validation;

import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;

/** Decides whether an appliance may be packaged now. */
public interface PackagerValidationPlugin {
    /** Who made the check. */
    String getCreator();

    /** Whether the appliance may be packaged. */
    ValidationResult isPackageable(Appliance appliance);
}
