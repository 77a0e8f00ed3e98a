/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.templatecreator.validation): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.templatecreator.validation;

/** The outcome of one base-image check. */
public class ValidationResult {
    /** Outcome kinds. */
    public enum ResultType { SUCCESS, WARNING, ERROR }

    private final ResultType type;
    private final String message;

    /** An outcome. */
    public ValidationResult(ResultType type, String message) {
        this.type = type;
        this.message = message;
    }

    /** The kind. */
    public ResultType getType() {
        return type;
    }

    /** The message. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return type + (message == null || message.isEmpty() ? "" : ": " + message);
    }
}
