/*
 * Shared string constants for the CRS plugin: property keys under which CRS settings are named,
 * fixed values such as storage types and redundancy levels, and default names used for OS
 * validations. Nothing is computed; the class only holds static final strings that other code
 * compares against or looks up by.
 */
package oracle.install.ovm.plugin.crs.util;

/**
 *  This class stores the constants for the CRS components such as property names , default values
 */
public class CRSConstants {
    
    // CRS properties
    public static final String PROP_ORACLE_BASE = "CRS_BASE";
    /**
     * The PROP_ORACLE_* constants map to keys with a CRS_ prefix, so the key text differs from the
     * constant name.
     */
    public static final String PROP_ORACLE_HOME = "CRS_HOME";
    public static final String PROP_ORACLE_HOME_NAME = "CRS_HOME_NAME";
    public static final String PROP_ORACLE_OWNER = "CRS_OWNER";
    public static final String PROP_ORACLE_GROUP = "CRS_GROUP";
    public static final String PROP_ORACLE_GROUPS = "CRS_ORACLE_GROUPS";
    public static final String PROP_ORACLE_OWNER_PASSWORD = "CRS_OWNER_PASSWORD";

    public static final String PROP_VOTE_DISKS_LOCATIONS = "VOTING_DISKS_LOCATIONS";
    public static final String PROP_VOTE_DISKS_REDUNDANCY = "VOTING_DISKS_REDUNDANCY";
    public static final String PROP_OCR_DISKS_LOCATIONS = "OCR_DISKS_LOCATIONS";
    public static final String PROP_OCR_DISKS_REDUNDANCY = "OCR_DISKS_REDUNDANCY";
    public static final String PROP_SCAN_PORT = "SCAN_PORT";
    /**
     * STORAGE_TYPE_ASM and STORAGE_TYPE_FS below are the two storage type strings defined in this
     * class.
     */
    public static final String PROP_STORAGE_TYPE = "CRS_STORAGE_TYPE";
    public static final String PROP_CRS_VERSION = "CRS_VERSION";
    public static final String PROP_OS_BIT_ARCH = "OS_BIT_ARCHITECTURE";
    public static final String PROP_OS_RELEASE_NUMBER = "OS_RELEASE_NUMBER";

    // Configuration parameters
    public static final String DEFAULT_CLUSTER_NAME = "new_cluster";
    public static final String ROOT_USER = "root";
    /**
     * A fixed absolute path, independent of any home directory property.
     */
    public static final String OCR_LOC_FILE = "/etc/oracle/ocr.loc";
    public static final String STORAGE_TYPE_ASM = "ASM";
    public static final String STORAGE_TYPE_FS = "FS";
    /**
     * The three redundancy level names are uppercase, like the storage type values.
     */
    public static final String REDUNDANCY_HIGH = "HIGH";
    public static final String REDUNDANCY_NORMAL = "NORMAL";
    public static final String REDUNDANCY_EXTERNAL = "EXTERNAL";

    //OS validations
    public static final String CRS_ORACLE_OWNER = "grid";
    public static final String CRS_ORACLE_OWNER_GROUP = "oinstall";
    public static final String CRS_ORACLE_OWNER_PASSWORD = "grid";
    
    /**
     * These three keys use lowercase hyphenated names, unlike the uppercase underscore keys above,
     * so a lookup must use the exact form shown.
     */
    public static final String PROP_SCAN_NAME = "scan-name";
    public static final String PROP_WALLET_LOCATION = "crs-wallet-location";
    public static final String PROP_CLUSTER_NAME  = "cluster-name";
}
