/* Stand-in for the assistants' attributes (oracle.sysman.assistants.util.attributes): a badly written {VAR}. */
package oracle.sysman.assistants.util.attributes;

/** A text holds a '{' with no matching '}'. */
public class VariableFormatException extends Exception {
    /** The text. */
    public VariableFormatException(String text) {
        super("Unterminated variable in " + text);
    }
}
