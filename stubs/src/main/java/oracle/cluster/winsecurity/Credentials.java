/*
 * Stand-in for the cluster software's Windows account credentials (oracle.cluster.winsecurity),
 * written minimal.
 */
package oracle.cluster.winsecurity;

/** A Windows account: a named user or a built-in account. */
public class Credentials {
    /** Windows built-in accounts. */
    public enum BuiltinUser { LOCALSYSTEM, LOCALSERVICE }

    private final String username;

    /** A named user. */
    public Credentials(String username) {
        this.username = username;
    }

    /** A built-in account; its name is the constant's name. */
    public Credentials(BuiltinUser user) {
        this.username = user.toString();
    }

    /** The account's password: the stand-in keeps none. */
    public String getPassword() {
        return null;
    }

    /** The account name. */
    public String getUsername() {
        return username;
    }
}
