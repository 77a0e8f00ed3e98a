/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.templatecreator.validation): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.templatecreator.validation;

import java.util.List;

/** Gives the checks a base image must pass for a plug-in's appliances. */
public interface BaseImageValidationPlugin {
    /** Who made the checks. */
    String getCreator();

    /** The checks for the context's appliance. */
    List<Validator> getValidators(ValidationContext validationContext);
}
