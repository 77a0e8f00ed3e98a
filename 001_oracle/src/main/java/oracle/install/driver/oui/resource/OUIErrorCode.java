/* Error codes of the setup driver (messages in OUIErrorCode.properties beside it). */
package oracle.install.driver.oui.resource;

/** Driver errors. */
public enum OUIErrorCode {
    /** The inventory pointer file names no inventory group. */
    NO_INVENTORY_GROUP_PRESENT_ORAINST_LOC_FILE
}
