/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.packager.validation): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.packager.validation;

/** Whether an appliance may be packaged, and why not. */
public class ValidationResult {
    private final boolean valid;
    private final String message;

    /** An outcome. */
    public ValidationResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }

    /** Whether packaging may go on. */
    public boolean isValid() {
        return valid;
    }

    /** The reason. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return valid ? "packageable" : "not packageable: " + message;
    }
}
