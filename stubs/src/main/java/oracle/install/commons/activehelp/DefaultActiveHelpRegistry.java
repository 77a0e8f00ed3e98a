/*
 * Stand-in for the installer framework's context help (oracle.install.commons.activehelp): the help
 * texts of a resource bundle. No context help shows here, so the bundle is not read.
 */
package oracle.install.commons.activehelp;

/** Help texts from a bundle. */
public class DefaultActiveHelpRegistry {
    /** Help from the bundle of the given name. */
    public DefaultActiveHelpRegistry(String bundleName) {
    }
}
