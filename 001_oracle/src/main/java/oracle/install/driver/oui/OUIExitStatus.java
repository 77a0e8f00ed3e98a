/* Exit statuses a setup can end with. */
package oracle.install.driver.oui;

/** How a setup ended. */
public enum OUIExitStatus {
    /** Everything succeeded. */
    SUCCESS,
    /** The install succeeded but a configuration tool failed. */
    SUCCESS_MINUS_RECTOOL
}
