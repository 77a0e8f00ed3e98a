/*
 * Gathers the constants shared by the grid-home code: default sizes and multipliers, short
 * identifier strings, separators, file and directory names, DNS service labels and per-release
 * prerequisite lists. As interface fields, every value is implicitly public, static and final, so
 * any class can read them by implementing or naming the interface. Several paths are built from
 * File.separator when the interface is initialised, so their exact text depends on the platform
 * the JVM runs on.
 */
package oracle.gridhome.common;

import java.io.File;

public interface GHConstants
{
    /**
     * GH_IMAGE_SIZE and GH_VOLUME_SIZE are doubles, whereas DEFAULT_VOLUME_SIZE below is an int,
     * so an expression combining DEFAULT_VOLUME_SIZE with either of them is promoted to double.
     */
    public double GH_IMAGE_SIZE         = 10;
    public double GH_VOLUME_SIZE        = 50;
    public int    DEFAULT_VOLUME_SIZE   = 15;
    public int    HOMESPACE_OVERHEAD_MULTIPLIER = 2;
    public int    DBHOME_OVERHEAD_MULTIPLIER =3;
    public String SIZE_TYPE             = "MB";
    public String USERNAME_PREFIX       = "ghc_";
    public String GHS_SITE_NAME         = "GHS_SITE_NAME";
    public String GHC_SITE_NAME         = "GHC_SITE_NAME";
    public String GNS_DISCOVERY_STRING  = "GNS_DISCOVERY_STRING";
    public String GNS_SUBDOMAIN_STRING  = "GNS_SUBDOMAIN_STRING";
    public String DATA_FILE_EXT         = ".xml";
    public String OSUSER_SEP            = "@";
    public String ROOT_USER             = "root";
    /**
     * From here to WC_BUG_NUMS, the constant names and their values often differ in form: IMG_VER
     * holds "imver" and WC_OBASE holds "obase". Search by value as well as by constant name when
     * tracing where a string comes from.
     */
    public String GHOP_UID              = "ghopuid";
    public String HAVIP_NAME            = "havipname";
    public String EXPORT_PATH           = "expPath";
    public String DB_NAME               = "dbname";
    public String MOUNT_PATH            = "mntPath";
    public String USER_NAME             = "uname";
    public String SITE_NAME             = "siteName";
    public String IMAGE_TYPE            = "imageType";
    public String DB_NAMES              = "dbnames";
    public String CKPT_STATE            = "ckptState";
    public String WC_VER                = "wcver";
    public String WC_OBASE              = "obase";
    public String IS_COMP               = "isComplete";
    public String IS_FS_RUNNING         = "isFSRunning";
    public String IMG_VER               = "imver";
    public String IMG_FS_DEV            = "imFSdev";
    public String IMG_FS_NAME           = "imFSname";
    public String TMPL_PATH             = "tmplPath";
    public String IMG_SIZE              = "imgSize";
    public String STORAGE_TYPE          = "storageType";
    public String LOCAL_DG              = "localDG";
    public String LOCAL_VOL             = "localVol";
    public String LOCAL_ACFS            = "localACFS";
    public String LOCAL_SHARED          = "localShared";
    public String LOCAL_FSEXIST         = "localFSExist";
    public String LOCAL_LAST_SNAP       = "localLastSnap";
    public String HOME_PATH             = "homePath";
    public String IMAGE_NAME            = "imageName";
    public String PLATFORM              = "platform";
    public String SRCHOME_SHARED        = "srcHomeShared";
    public String SRCHOME_USER          = "srcHomeUser";
    public String SRCHOME_VER           = "srcHomeVer";
    public String ID_PATCHES            = "idPatches";
    public String IS_DB_EXIST_WC        = "isDbExistOnWC";
    public String IMG_BUG_NUMS          = "imgBugNumbers";
    public String WC_BUG_NUMS           = "wcBugNumbers";
    public String SWHOME_DIR            = "swhome";
    public String UNDERSCORE            = "_";
    public String COMMA                 = ",";
    public String DOT                   = ".";
    public String EQUALS                = "=";
    public String SPACE                 = " ";
    public String TCP_NAME              = "tcp";
    public String GH_STRING             = "GH";
    public String GHS_STRING            = "GHS";
    /**
     * Both service labels begin with a dot and follow the _service._protocol form of DNS SRV
     * names, so they are appended after another name. DNS_PREFIX, SRV_REC_STRING and TCP_NAME
     * below sit beside them.
     */
    public String GHS_SVC               = "._OraGhs._tcp";
    public String GHC_SVC               = "._OraGhc._tcp";
    public String DNS_PREFIX            = "dns://";
    public String FWD_SLASH             = "/";
    public String SRV_REC_STRING        = "SRV";
    public String COLON                 = ":";
    /**
     * This path uses literal forward slashes and starts with a slash, unlike the
     * File.separator-built paths further down.
     */
    public String PROP_FILE_PATH        = "/opsm/admin/ghconfig.properties";
    public String GRIDHOME_GHC          = "GRIDHOME_GHC";
    public String GRIDHOME_GHS          = "GRIDHOME_GHS";
    public String HOSTNAME_STR          = "HOSTNAME";
    public String PORT_STR              = "PORT";
    /**
     * The value ends in a slash, so a name can be concatenated directly to form a path under /tmp.
     */
    public String TMPMNT                = "/tmp/";
    public String JDK                   = "jdk";
    public String OUI                   = "oui";
    public String OPATCH                = "opatch";
    public String PRODUCT               = "product";
    public String ORADATA               = "oradata";
    /**
     * TRUE and FALSE are upper-case strings, not Boolean values; Boolean.parseBoolean still
     * accepts them because it ignores case.
     */
    public String FALSE                 = "FALSE";
    public String TRUE                  = "TRUE";
    /**
     * CKPT_OP_WC and CKPT_OP_IMAGE match the prefixes of the step strings in
     * GHOperationType.WC_ADD (WORKINGCOPY_...) and GHOperationType.IMG_CREATE (IMAGE_...).
     */
    public String CKPT_OP_WC            = "WORKINGCOPY";
    public String CKPT_OP_IMAGE         = "IMAGE";
    public String USER_NAME_INTERNAL    = "internal-user";
    public String DEFAULT_MNT_PATH      = "/mnt";
    public String IM_NAME_PREFIX        = "i";
    public String WC_NAME_PREFIX        = "w";
    public String CANCEL_OP_STATE       = "cancelOpState";
    public String IMAGES_PATH           = "images";
    /**
     * The value is built with File.separator, so on a system whose separator is '/' it is
     * ".ACFS/snaps".
     */
    public String SNAPSHOT_PATH         = ".ACFS" + File.separator + "snaps";
    public String ROLE_PREFIX           = "GH_";
    public String OHOME_PROP_PATH       = "inventory/ContentsXML/oraclehomeproperties.xml";
    public String ARU_ID                = "ARU_ID";
    public String IS_VALID_DB_TMPL_PATH = "isValiddbTmplPath";
    public String EXCLUDE_LIST_FILE_102 = "/install/install.excl";
	public String GH_CREATED_SRVCTL     = "-gh";
    public String TNSNAMES_FILE         = "tnsnames.ora";
    /**
     * The value starts with a separator, so appending it to a directory path that lacks a trailing
     * separator yields a well-formed path.
     */
    public String TNSNAMES_FILE_DIR     = File.separator + "network" + File.separator + "admin";
    /**
     * Derived from the directory above: with '/' as separator, TNSNAMES_FILE_PATH is
     * "/network/admin/tnsnames.ora" and LISTENER_FILE_PATH is "/network/admin/listener.ora".
     */
    public String TNSNAMES_FILE_PATH    = TNSNAMES_FILE_DIR + File.separator + TNSNAMES_FILE;
    public String LISTENER_FILE         = "listener.ora";
    public String LISTENER_FILE_PATH    = TNSNAMES_FILE_DIR + File.separator + LISTENER_FILE; 

    /** File prefix to store list of files
     *
    **/
    public String FILELIST_PREFIX        = "fileList";
    public String FILELIST_SUFFIX        = ".data";


    // Prerequisite bugs
    public String PREREQ_BUGS_10_2_0_5    = "";
    public String PREREQ_BUGS_11_2_0_2    = "13460353";
    public String PREREQ_BUGS_11_2_0_3    = "13460353";
    public String PREREQ_BUGS_12_1_0_1    = "";
}
