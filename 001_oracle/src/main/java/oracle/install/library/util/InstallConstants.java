/*
 * Holds the shared constants of the installer modules: names of message and label classes, system
 * property keys, group-name defaults, forbidden-character sets, component ids and relative paths.
 * Every field of an interface is implicitly public, static and final, so the fields without
 * modifiers are constants too. Plain string and number literals are copied into each class that
 * uses them at compile time, so changing one means recompiling its users. The Version, Integer and
 * File.separator fields, and the three preference-read boolean flags at the end, are set once when
 * the interface is first initialized.
 */
package oracle.install.library.util;

import java.io.File;

import oracle.install.commons.util.Version;
import oracle.install.ivw.common.util.PreferenceHelper;

/**
 * The constants used by the installer modules
 */
public interface InstallConstants {

    /**
     * Class names come in pairs per installer area, one ending in ErrorResID and one in
     * DialogLabelResID.
     */
    public final static String CRS_IVW_ERR_RB = "oracle.install.ivw.crs.resource.CRSErrorResID";

    public final static String CRS_IVW_DLG_RB = "oracle.install.ivw.crs.resource.CRSDialogLabelResID";

    public final static String DB_IVW_ERR_RB = "oracle.install.ivw.db.resource.DBErrorResID";

    public final static String DB_IVW_DLG_RB = "oracle.install.ivw.db.resource.DBDialogLabelResID";

    public final static String CLIENT_IVW_ERR_RB = "oracle.install.ivw.client.resource.ClientErrorResID";

    public final static String CLIENT_IVW_DLG_RB = "oracle.install.ivw.client.resource.ClientDialogLabelResID";

    public final static String GSM_IVW_ERR_RB = "oracle.install.ivw.gsm.resource.GSMErrorResID";

    public final static String GSM_IVW_DLG_RB = "oracle.install.ivw.gsm.resource.GSMDialogLabelResID";

    public final static String COMMON_IVW_ERR_RB = "oracle.install.ivw.common.resource.CommonErrorResID";

    public final static String COMMON_IVW_DLG_RB =
        "oracle.install.ivw.common.resource.CommonDialogLabelResID";

    public final static String DEMOS_IVW_ERR_RB = "oracle.install.ivw.demos.resource.DemosErrorResID";

    public final static String DEMOS_IVW_DLG_RB =
        "oracle.install.ivw.demos.resource.DemosDialogLabelResID";

    public final static String TG_IVW_ERR_RB = "oracle.install.ivw.tg.resource.TGErrorResID";

    public final static String TG_IVW_DLG_RB = "oracle.install.ivw.tg.resource.TGDialogLabelResID";

    /**
     * Shares the simple name CommonErrorResID with COMMON_IVW_ERR_RB but lives in a different
     * package, so the two name separate classes.
     */
    public final static String COMMON_UTIL_ERR_RB =
        "oracle.install.library.resource.CommonErrorResID";

    /**
     * Keys of system properties, not values; the location strings are looked up under these names.
     */
    public static final String OUI_LIBRARY_LOC = "oracle.installer.library_loc";

    public static final String INVPTR_LOC = "oracle.installer.invPtrLoc";

    public static final String SOURCE_LOC = "oracle.installer.sourceLoc";

    public static final String SCRATCH_PATH = "oracle.installer.scratchPath";

    // Constants for the disk space required for ORADATA
    public static final long ORADATA_DISK_SPACE_REQUIRED = 1800;

    /**
     * Larger companion of ORADATA_DISK_SPACE_REQUIRED, kept as a long like it so the two can be
     * swapped in one comparison without a cast.
     */
    public static final long ORADATA_WITH_CDB_DISK_SPACE_REQUIRED = 3800;

    // MAX_ORACLE_HOME_NAME_LENGTH is the max number of characters allowed in an Oracle home name
    public static final int MAX_ORACLE_HOME_NAME_LENGTH = 128;

    public static final String INVENTORY_LOCATION = "oraInventory";

    /**
     * Parsed during interface initialization; if parseVersion threw, the interface would fail to
     * initialize and later uses of any non-literal field here would raise NoClassDefFoundError.
     */
    static final Version VERSION = Version.parseVersion("12.1.0.2.0");

    /**
     * Unix-style default group names; the Windows ASM defaults are the separate WIN_ constants
     * below.
     */
    public static final String SYSDBA_DEFAULT_NAME = "dba";

    public static final String SYSOPER_DEFAULT_NAME = "oper";

    public static final String SYSBACKUP_DEFAULT_NAME = "backupdba";

    public static final String SYSDG_DEFAULT_NAME = "dgdba";

    public static final String SYSKM_DEFAULT_NAME = "kmdba";

    public static final String SYSASM_DEFAULT_NAME = "asmadmin";

    public static final String ASM_SYSDBA_DEFAULT_NAME = "asmdba";

    public static final String ASM_SYSOPER_DEFAULT_NAME = "asmoper";

    public static final String WIN_ASM_SYSDBA_DEFAULT_NAME = "ORA_ASMDBA";

    public static final String WIN_SYSASM_DEFAULT_NAME = "ORA_ASMADMIN";

    // List of all supported languages
    public static final String[] OUI_SUPPORTED_LANGUAGES = { "en", "fr", "ar", "bn", "pt_BR", "bg",
      "fr_CA", "ca", "hr", "cs", "da", "nl", "ar_EG", "en_GB", "et", "fi", "de", "el", "iw", "hu",
      "is", "in", "it", "ja", "ko", "es", "lv", "lt", "ms", "es_MX", "no", "pl", "pt", "ro", "ru",
      "zh_CN", "sk", "sl", "es_ES", "sv", "th", "zh_TW", "tr", "uk", "vi" };

    /**
     * Five is the digit count of the largest port, 65535, as in WIN_PORT_NUMBER_RANGE_MAX.
     */
    public static final int PORT_NUMBER_LENGTH_CONSTANT = 5;

    /**
     * Also the first entry of OUI_SUPPORTED_LANGUAGES.
     */
    public static final String DEFAULT_LANGUAGE = "en";

    public static final String CVUQDISK_RPM_NAME = "cvuqdisk";

    /**
     * Held as a string, so any comparison against installed versions must parse or compare it as
     * text.
     */
    public static final String CVUQDISK_RPM_MIN_VERSION = "0";

    public static final String GETSHAREDPARTITIONLISTCVU_CONTROL_PROPERTY =
        "oracle.install.cvu.getSharedPartitionList";

    public static final String CHECKSTORAGEFILESYSTEMTYPE_CONTROL_PROPERTY =
        "oracle.install.cvu.checkSharedStorageFileSystemType";

    /**
     * Not a language code and not in OUI_SUPPORTED_LANGUAGES, so it cannot clash with a real
     * entry.
     */
    public static final String SELECT_ALL_LANGUAGES = "all_langs";

    /**
     * Version 11.2 constant.
     */
    final static Version VERSION_11_2 = Version.parseVersion("11.2.0.0.0");

    /**
     * Version 12.1 constant.
     */
    final static Version VERSION_12_1 = Version.parseVersion("12.1.0.0.0");

    /** Property for the configuration wizard mode */
    public static final String CONFIGWIZARD_PROPERTY= "oracle.installer.configWizard";
    
    /**
     * The escapes leave one backslash and one double quote in each set. This common set also
     * forbids '.', which the install-location sets allow.
     */
    public static final String INSTALL_COMMON_BADCHARS="!.@%^&*()+=\\|`~[{]};:'\",<>/?";

    /**
     * Allows backslash, colon and tilde, so a Windows path such as C:\app passes, but forbids '/'.
     */
    public final static String INSTALL_BADCHARS_INSTALL_LOCATION_WIN =
        "!@%^&*()+=|/`[{]};'\",<>?";

    /**
     * The Unix mirror of the Windows set: '/' is allowed for paths, while backslash and ':' are
     * forbidden.
     */
    public final static String INSTALL_BADCHARS_INSTALL_LOCATION_UNIX =
        "!@%^&*()+=|`~[{]};:'\",<>?\\";

    /**
     * Stricter than the common set: it also forbids '-', '#', '$' and the space.
     */
    public final static String INSTALL_BADCHARS_OSGROUP = "!@%^&*()-+=\\|`~[{]};:'\",<>/?.#$ ";

    /**
     * Created with new Integer, so each is its own object; compare with equals or intValue, never
     * ==. The two bounds span 16384 values.
     */
    public static final Integer WIN_PORT_NUMBER_RANGE_MIN = new Integer(49152);

    public static final Integer WIN_PORT_NUMBER_RANGE_MAX = new Integer(65535);

    public static final String SUPRESS_ROOT_MESSAGE_FLAG = "-suppressRootMessage";

    // Property to switch on the CRS integrity check
    public static final String CHECK_CRS_INTEGRITY_PROPERTY = "oracle.install.cvu.checkCRSIntegrity";
    
    // MTS_PORT_NUMBER_FLAG contains the key for the MTS port number
    final static String MTS_PORT_NUMBER_FLAG = "MTS_PORT";

    /**
     * The unit is not given here; callers decide how the 10 is applied.
     */
    final static int NODE_LIVELINESS_CHECK_TIMEOUT = 10;

    // component constants
    public static final String COMPONENT_ASSISTANTS_NETCA_CLIENT = "oracle.assistants.netca.client";

    public static final String COMPONENT_CRS = "oracle.crs";

    /**
     * Relative path built with File.separator, giving install/oratab on Unix and install\oratab on
     * Windows, so it is not a compile-time constant.
     */
    public static final String HOME_ORATAB_LOC = "install" + File.separator + "oratab";

    public static final String COMPONENT_NTORAMTS = "oracle.ntoramts";

    public static final String COMPONENT_NETWORK_CMAN = "oracle.network.cman";

    public static final String COMPONENT_RDBMS_SCHEDULERAGENT = "oracle.rdbms.scheduler";

    // Namespace of the different response files - end with OUI
    // version number
    public static final String DB_NAMESPACE_URI =
        "/oracle/install/rspfmt_dbinstall_response_schema_v12.1.0";

    /**
     * These schema URIs share one prefix and the v12.1.0 suffix, differing only in the product
     * token.
     */
    public static final String CRS_NAMESPACE_URI =
        "/oracle/install/rspfmt_crsinstall_response_schema_v12.1.0";

    public static final String DEMOS_NAMESPACE_URI =
        "/oracle/install/rspfmt_demosinstall_response_schema_v12.1.0";

    public static final String CLIENT_NAMESPACE_URI =
        "/oracle/install/rspfmt_clientinstall_response_schema_v12.1.0";

    public static final String GSM_NAMESPACE_URI =
        "/oracle/install/rspfmt_gsminstall_response_schema_v12.1.0";

    public static final String TG_NAMESPACE_URI =
        "/oracle/install/rspfmt_tginstall_response_schema_v12.1.0";

    /**
     * Resolves to install/utl/rootmacro.sh on Unix; like HOME_ORATAB_LOC it is relative, not
     * absolute.
     */
    public static final String ROOT_MACROS_LOCATION =
        "install" + File.separator + "utl" + File.separator + "rootmacro.sh";

    /* Bad character set for hostname */
    public static final String INSTALL_BADCHARS_HOSTNAME = " !@%^&*()+=\\|`~[{]};'\",<>/?#$:";

    /**
     * Default multiplier of 1 leaves a value unchanged; AIX uses 5 instead, so callers must choose
     * one by platform.
     */
    public static final int FREE_SPACE_BUFFER_MULTIPLIER = 1;

    public static final int FREE_SPACE_BUFFER_MULTIPLIER_AIX = 5;

    /**
     * A property key; its value decides the mode, so the key here fixes no behaviour on its own.
     */
    public static final String MGMTDB_CREATE_AS_PDB = "oracle.install.mgmtDB.CDB";

    
    /**
     * To set an indicator if EE option is selected or not
     */
    boolean enableEE =
        Boolean.parseBoolean(PreferenceHelper.getProperty("oracle.install.db.enableEE"));
    /**
     * To set an indicator if SE option is selected or not
     */
    boolean enableSE =
        Boolean.parseBoolean(PreferenceHelper.getProperty("oracle.install.db.enableSE"));
    /**
     * To set an indicator if SE ONE option is selected or not
     */
    boolean enableSEONE =
        Boolean.parseBoolean(PreferenceHelper.getProperty("oracle.install.db.enableSEONE"));
}
