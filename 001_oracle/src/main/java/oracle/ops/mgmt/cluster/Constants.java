/*
 * Gathers shared string and integer constants for cluster management code: Windows service and
 * registry names, native library names, resource and path type codes, port and count limits,
 * connect descriptor keywords, and CHA action and target keys. As interface fields they are
 * implicitly public, static and final. Most values are literals. A few are computed once, when the
 * interface is initialized, from system properties or a Version object, so they can differ by
 * platform or build.
 */
package oracle.ops.mgmt.cluster;

public interface Constants {

  final static String ALL = "all";
  /**
   * The percent signs are part of the value, so a text match against it must include them.
   */
  final static String CRS_HUB_SIZE = "%CRS_HUB_SIZE%";
  final static String LOCALNODE = "localnode";
  final static String FIRST = "first";
  final static String LAST = "last";
  final static String WINDOWS_SERVICE_NAME = "OracleGSDService";
  final static String WINDOWS_CLUSTER_VOLUME_SERVICE_NAME =
    "OracleClusterVolumeService";
  final static String WINDOWS_OBJECT_SERVICE_NAME = "Oracle Object Service";
final static String WINDOWS_OH_SERVICE_NAME = "OracleOHService";
  
  final static String INSTALLER_NOT_BOOTSTRAP = "oracle.installer.not_bootstrap";
  final static String INSTALLER_LIB_PROPERTY = "oracle.installer.library_loc";

  /* Library name constants */
  final static String WINDOWS_LIB_PREFIX = "ora";
  final static String WINDOWS_ORACLE_GROUP_NAME = "ORA_DBA";

  /* Unix os oracle group name for binary */
  final static String UNIX_ORACLE_GROUP_BINARY = "osdbagrp";

  final static String DAEMON_EXECTUBALE_NAME = "gsd";

  /**
   * Computed once, when the interface is first initialized, by building a Version and asking for
   * its major version. Every framework library name below appends this suffix, so a suffix of,
   * say, 20 would make FRAMEWORK_LIBRARY_NAME srvm20.
   */
  final static String SRVM_LIBS_SUFFIX = (new Version()).getMajorVersion();

  final static String FRAMEWORK_LIBRARY_NAME = "srvm" + SRVM_LIBS_SUFFIX;
  final static String FRAMEWORK_OCR_LIBRARY_NAME =
    "srvmocr" + SRVM_LIBS_SUFFIX;
  final static String FRAMEWORK_OPSM_HA_LIBRARY_NAME =
    "srvmhas" + SRVM_LIBS_SUFFIX;
  final static String FRAMEWORK_CRED_LIBRARY_NAME =
    "srvmcred" + SRVM_LIBS_SUFFIX;
  final static String FRAMEWORK_CLUSTER_JNI_CLSD_LIB_NAME =
    "clsd" + SRVM_LIBS_SUFFIX;
  final static String FRAMEWORK_RD_JNI_LIBRARY_NAME =
    "rdjni" + SRVM_LIBS_SUFFIX;
  final static String FRAMEWORK_GNS_JNI_LIBRARY_NAME =
    "gnsjni" + SRVM_LIBS_SUFFIX;
  final static String FRAMEWORK_CLSCE_JNI_LIBRARY_NAME =
    "clsce" + SRVM_LIBS_SUFFIX;

  final static String ORAUTS_LIBRARY_NAME = "uts";
  /**
   * Unlike the framework names above, these two library names carry no computed suffix.
   */
  final static String ORAWSEC_LIBRARY_NAME = "wsec12";

  final static String MSVCR100_LIBRARY_BASE_NAME = "MSVCR100";
  /**
   * Built from the base name, giving MSVCR100.DLL, while MSVCP100_LIBRARY_NAME is spelled out in
   * full.
   */
  final static String MSVCR100_LIBRARY_NAME = MSVCR100_LIBRARY_BASE_NAME + ".DLL";
  final static String MSVCP100_LIBRARY_NAME = "MSVCP100" + ".DLL";

  /* Windows remote exec texts */
  final static String WINDOWS_REMOTEEXEC_SERVICE_NAME =
    "OracleRemExecServiceV2";
  final static String WINDOWS_REMOTEEXEC_SERVICE_LEGACY_NAME =
    "OracleRemExecService";
  final static String WINDOWS_REMOTEEXEC_SERVICE_FILE_NAME =
    "RemoteExecService.exe";
  /**
   * Aliases the framework library name, so it follows SRVM_LIBS_SUFFIX rather than being fixed.
   */
  final static String WINDOWS_REMOTEEXEC_LIBRARY_NAME = FRAMEWORK_LIBRARY_NAME;
  /**
   * Backslashes are doubled for Java escaping, so the runtime value has single backslashes between
   * key levels.
   */
  final static String WINDOWS_REMEXEC_SERVICE_KEY =
    "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\OracleRemExecServicev2";
  final static int REM_CLI_SERVER_VERSION_MISMATCH_CODE = 0x00000080;

  final static String CFSFILENAME = "CFSFileName";
  final static String CFSFILECONTENT = "This is CFS test file content";

  final static String HA_ACTIONSCRIPT_NAME = "racgwrap.sh";

  /**
   * Distinct values, so a single int can tell the four resource kinds apart.
   */
  final static int RESTYPE_DATABASE = 100;
  final static int RESTYPE_INSTANCE = 101;
  final static int RESTYPE_SERVICE = 102;
  final static int RESTYPE_NODEAPPS = 103;

  /* File separator */
  final static String FILE_SEPARATOR = System.getProperty("file.separator");
  /**
   * FILE_SEPARATOR above comes from the running JVM, so paths built with it use backslashes on
   * Windows and slashes on Unix. FORWARD_SLASH is always a slash.
   */
  final static String FORWARD_SLASH = "/";
  /* Path types: path, dir, file, symbolic link, writable dir */
  final static int PTYPE_PATH = 0;
  /**
   * Path type codes run from PTYPE_PATH at 0 up to PTYPE_DIR_WR at 4, one for each kind of path
   * named above.
   */
  final static int PTYPE_DIR = 1;
  final static int PTYPE_FILE = 2;
  final static int PTYPE_SLINK = 3;
  final static int PTYPE_DIR_WR = 4;

  /* Default Network and ASM constants */
  final static int DEFAULT_NETWORK_NUMBER = 1;
  final static int DEFAULT_ASM_COUNT = 3;
  final static int DEFAULT_LISTENER_COUNT = 3;

  /* command separator */
  final static String CMD_SEP = " ";

  final static int MAX_VOTEDISKS = 31;
  /**
   * Ports 0 to 1023 are the well-known range, and 65535 is the largest value a 16-bit TCP or UDP
   * port field holds.
   */
  final static int MAX_WELL_KNOWN_PORT = 1023;
  final static int MAX_PORT = 65535;
  final static int MAX_RETENTION_TIME = 2592000;
  final static int MAX_REPLAY_INIT_TIME = 86400;

  /* constants for connect_str */
  final static String DESCRIPTION = "DESCRIPTION";
  /**
   * Keywords of Oracle Net connect descriptor syntax, with TCP as a PROTOCOL value.
   */
  final static String ADDRESS_LIST = "ADDRESS_LIST";
  final static String ADDRESS = "ADDRESS";
  final static String PROTOCOL = "PROTOCOL";
  final static String TCP = "TCP";
  final static String HOST = "HOST";
  final static String PORT = "PORT";
  final static String CONNECT_DATA = "CONNECT_DATA";
  final static String SERVICE_NAME = "SERVICE_NAME";

  /* MGMTDB name constants */
  final static String MGMTDB_UNIQUE_NAME = "_mgmtdb";
  final static String MGMTDB_INST_NAME = "-MGMTDB";
  final static int MGMT_DB_SIZE = 1000;

  /* windows version constants */
  final static String WINDOW_NT_VERSION_KEY =
    "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion";
  final static String SYSTEM_ROOT_VALUE = "SystemRoot";
  final static String IMAGE_PATH_VALUE = "ImagePath";
  final static int WINDOWS_REMOTEEXEC_VERSION = 6;
  final static String WINDOWS_REMOTEEXEC_DIR = "oraremservicev2";

  final static String CSS_SERVICE_KEY =
    "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\OracleCSService";

  /**
   * Assembled with the platform separator, giving /cdata/localhost/local.ocr on Unix. It starts
   * with a separator, so joining it to a directory path needs no extra one.
   */
  final static String OCR_CDATA_PATH = FILE_SEPARATOR + "cdata" +
    FILE_SEPARATOR + "localhost" + FILE_SEPARATOR + "local.ocr";

  /**
   * Taken from the JVM at initialization, so it is \n on Unix and \r\n on Windows.
   */
  final static String LINE_SEPARATOR = System.getProperty("line.separator");

  /**
   * Shared object extension for Unix platforms; AIX uses the archive extension on the next line
   * instead.
   */
  final static String UNIX_NATIVE_LIB_EXT = ".so";
  final static String AIX_NATIVE_LIB_EXT = ".a";

  /* OCR constants */

  final static String OCR_PRIMARY = "OCR_PRIMARY";
  final static String OCR_MIRROR = "OCR_MIRROR";
  final static String OCR_SECONDARY = "OCR_SECONDARY";

  /* OLR constants */
  final static String OLR_CRS_HOME_PROPERTY = "crs_home";

  /* IPV4 IPV6 delimiter */
  final static String IPV4_IPV6_DELIMITER = " ";

  /**
   * Built only from FORWARD_SLASH, so the value is /rdbms/install/install.excl on every platform,
   * unlike the separator-based paths.
   */
  final static String EXCLUDE_LIST_FILE = FORWARD_SLASH + "rdbms" +
    FORWARD_SLASH + "install" + FORWARD_SLASH + "install.excl";

  final static int JSCH_CONNECT_TIMEOUT = 1000;

  /* For win ORA_INSTALL group */
  final static String WIN_ORA_INSTALL_GROUP = "ORA_INSTALL";
  final static String WIN_GRID_LSNR_GROUP = "ORA_GRID_LISTENERS";

  /*
  *This is for REBOOT_REQUIRED code
  */
  final static String REBOOT_REQD_CODE="CLSRSC-400:";
  /**
   * REBOOT_REQD_CODE above keeps its trailing colon, so text matched against it must include the
   * colon too.
   */
  final static int SLEEP_TIME = 1000;
  final static int CHECK_INDEX = 1;

  final static String TNS_ADMIN = "TNS_ADMIN";
  /**
   * Begins and ends with the platform separator, giving /network/admin/ on Unix, so a file name
   * can be appended directly.
   */
  final static String LSNR_ORA_PATH = FILE_SEPARATOR + "network" +
    FILE_SEPARATOR + "admin" + FILE_SEPARATOR;

  //Constants for CHA
  final static String CRS_HOME = "<CRS home>";

  final static String CHA_ACTION_TYPE = "ACTION_TYPE";
  final static String CHA_TARGET_TYPE = "TARGET_TYPE";
  final static String CHA_TARGET_NAME = "TARGET_NAME";
  final static String CHA_MODEL_NAME  = "MODEL_NAME";

  final static String CHA_ACTION_TARGET = "action_target";
  final static String CHA_START_TARGET = "start_target";
  final static String CHA_STOP_TARGET  = "stop_target";
  final static String CHA_STATUS_TARGET = "status_target";

  final static String CHA_TARGET_HOST = "host";
  final static String CHA_TARGET_DATABASE = "database";
  final static String CHA_TARGET_INSTANCE = "instance";
  final static String CHA_TARGET_ALL = "all";
  final static String CHA_TARGET_CLUSTER = "cluster";

  /**
   * A single colon, distinct from the space used by CMD_SEP and IPV4_IPV6_DELIMITER.
   */
  final static String CHA_MSG_MODEL_SEPARATOR = ":";

  final static String ACTION_AGENT_MSG="AGENT_MSG";
  final static String ACTION_AGENT_ERROR="AGENT_ERROR";
  final static String ACTION_AGENT_COMPLETE="AGENT_COMPLETE";
}
