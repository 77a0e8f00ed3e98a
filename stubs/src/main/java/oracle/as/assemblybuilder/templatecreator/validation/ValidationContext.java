/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.templatecreator.validation): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.templatecreator.validation;

import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;

/** What a base-image plug-in gets: the appliance and the check factory. */
public interface ValidationContext {
    /** The appliance whose base image is checked. */
    Appliance getAppliance();

    /** The host's check factory. */
    ValidatorFactory getValidatorFactory();
}
