/* Stand-in for the installer framework's engine error codes (oracle.install.commons.base.driver.common). */
package oracle.install.commons.base.driver.common;

/** Errors of the install engine's start. */
public enum InstallEngineErrorCode {
    SCRATCHPATH_NOT_DEFINED,
    INSTALL_COMMON_INVALID_SCRATCHPATH,
    DRIVER_INIT_FAILED,
    INVENTORY_INIT_FAILED
}
