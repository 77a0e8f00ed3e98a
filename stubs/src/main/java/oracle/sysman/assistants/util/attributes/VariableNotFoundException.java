/* Stand-in for the assistants' attributes (oracle.sysman.assistants.util.attributes): a {VAR} with no value. */
package oracle.sysman.assistants.util.attributes;

/** A variable named in a text has no value. */
public class VariableNotFoundException extends Exception {
    /** The variable's name. */
    public VariableNotFoundException(String name) {
        super("Variable " + name + " is not defined");
    }
}
