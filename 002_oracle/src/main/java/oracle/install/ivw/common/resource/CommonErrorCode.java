/*
 * Error codes shared by the install flows. Their texts are in the bundle of the same name
 * (CommonErrorCode.properties), under the code's name.
 */
package oracle.install.ivw.common.resource;

/** Common install errors. */
public enum CommonErrorCode {
    INSTALL_COMMON_MIN_FREE_DISK_SPACE_ERR,
    INSTALL_COMMON_EXISTING_HOME_USER_NOT_MATCHING,
    INSTALL_COMMON_HOME_USER_NOT_OWNER_OF_SPECIFIED_OB,
    INSTALL_COMMON_ORACLE_HOME_EMPTY,
    INSTALL_COMMON_ORACLE_HOME_NOT_DIRECTORY,
    INSTALL_COMMON_ORACLE_HOME_NOT_WRITABLE,
    INSTALL_COMMON_ORACLE_BASE_EMPTY,
    INSTALL_COMMON_ORACLE_HOME_NOT_UNDER_BASE
}
