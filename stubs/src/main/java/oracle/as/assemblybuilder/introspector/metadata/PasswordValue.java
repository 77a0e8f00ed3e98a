/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata;

/** A password held as characters. */
public class PasswordValue {
    private final char[] chars;

    /** A password. */
    public PasswordValue(char[] chars) {
        this.chars = chars.clone();
    }

    /** The characters. */
    public char[] getAsChar() {
        return chars.clone();
    }
}
