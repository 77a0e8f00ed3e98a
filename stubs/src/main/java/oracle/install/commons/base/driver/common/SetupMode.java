/* Stand-in for the installer framework's setup modes (oracle.install.commons.base.driver.common). */
package oracle.install.commons.base.driver.common;

/** How the setup runs: with screens or silently from a response file. */
public enum SetupMode {
    INTERACTIVE, SILENT
}
