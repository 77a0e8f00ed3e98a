/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.templatecreator.validation): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.templatecreator.validation;

/** One base-image check. */
public interface Validator {
    /** What it checks. */
    String getDescription();

    /** Runs the check on this machine. */
    ValidationResult validate();
}
