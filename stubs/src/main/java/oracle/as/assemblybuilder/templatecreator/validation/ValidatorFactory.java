/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.templatecreator.validation): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.templatecreator.validation;

/** Makes the host's standard base-image checks. */
public interface ValidatorFactory {
    /** A check that a kernel parameter has a value (or lies in "min max"). */
    Validator createKernelParameterValidator(String name, String value,
        ValidationResult.ResultType failureType, String messageOnFailure);

    /** A check that an OS package is installed (at least the version, if given). */
    Validator createPackageInstalledValidator(String name, String version,
        ValidationResult.ResultType failureType, String messageOnFailure);
}
