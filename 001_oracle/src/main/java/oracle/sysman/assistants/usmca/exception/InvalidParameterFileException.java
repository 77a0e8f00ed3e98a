/*
 * A line of the storage assistant's ASM parameter files that is not of the form
 * name=value:include (or name=:include).
 */
package oracle.sysman.assistants.usmca.exception;

/** A malformed parameter file entry. */
public class InvalidParameterFileException extends Exception {
    /** The entry of a parameter in the basic or advanced file. */
    public InvalidParameterFileException(String name, String value, boolean basic) {
        super("Invalid entry in the " + (basic ? "basic" : "advanced") + " ASM parameter file: " + name + "=" + value);
    }
}
