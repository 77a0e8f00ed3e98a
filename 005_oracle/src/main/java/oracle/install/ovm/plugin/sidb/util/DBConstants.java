/*
 * Names the keys under which appliance system properties are looked up, plus default values and
 * fixed storage-type and appliance-type names that go with them. The validators in this package
 * read their inputs through these keys.
 */
package oracle.install.ovm.plugin.sidb.util;

public class DBConstants
{
  public static final String PROP_ORACLE_BASE = "DB_BASE";
  public static final String PROP_ORACLE_HOME = "DB_HOME";
  /**
   * The packager validator requires this property. It also passes the value to the child process
   * environment and uses it, lower-cased, to build the pmon process name it looks for.
   */
  public static final String PROP_ORACLE_SID = "ORACLE_SID";
  public static final String PROP_ORIGINAL_ORACLE_DBNAME = "ORIGINAL_GLOBAL_DB_NAME";
  public static final String PROP_ORACLE_HOME_NAME = "DB_HOME_NAME";
  public static final String PROP_ORACLE_OWNER = "DB_OWNER";
  public static final String PROP_ORACLE_OWNER_PASSWORD = "DB_OWNER_PASSWORD";
  public static final String PROP_ORACLE_GROUP = "DB_GROUP";
  public static final String PROP_ORACLE_GROUPS = "DB_ORACLE_GROUPS";
  public static final String PROP_CRS_GROUPS = "CRS_ORACLE_GROUPS";
  public static final String PROP_LISTENER_NAME = "DB_LISTENER_NAME";
  /**
   * The value is parsed with Boolean.valueOf, so only "true" in any letter case turns on the
   * running-database checks; any other value, or a missing property, counts as false.
   */
  public static final String PROP_NO_DBCA = "NO_DBCA";
  
  public static final String DEFAULT_ORACLE_OWNER = "oracle";
  public static final String DEFAULT_ORACLE_OWNER_PASSWORD = "oracle";
  public static final String DEFAULT_ORACLE_GROUP = "oinstall";
  public static final String DEFAULT_LISTENER_NAME = "LISTENER";
  public static final String DEFAULT_LISTENER_PORT = "1521";
  public static final String DEFAULT_LISTENER_PROTOCOL = "jdbc";
  public static final String HANDLE_HIDDEN_PARAMETERS = "HANDLE_HIDDEN_DB_PLUGIN_PARAMETERS";
  public static final String PROP_DATA_STORAGE_TYPE = "DATA_STORAGE_TYPE";
  public static final String PROP_RECOVERY_STORAGE_TYPE = "RECOVERY_STORAGE_TYPE";
  public static final String PROP_RECOVERY_STORAGE_SIZE = "RECOVERY_STORAGE_SIZE";
  /**
   * The base image validator reads this without a null check, so it must be present, and treats it
   * as ASM only when it equals "true", ignoring case.
   */
  public static final String PROP_DB_USING_ASM = "DB_USING_ASM";
  public static final String STORAGE_TYPE_ASM = "ASM";
  public static final String STORAGE_TYPE_FS = "FS";
  public static final String STORAGE_TYPE_NULL = "NULL";
  /**
   * This value goes verbatim into the prerequisite XML file name, so it must match the naming of
   * the bundled resources.
   */
  public static final String PROP_OS_BIT_ARCH = "OS_BIT_ARCHITECTURE";
  public static final String PROP_OS_RELEASE_NUMBER = "OS_RELEASE_NUMBER";
  /**
   * The base image validator keeps the text up to the second dot, so the value must contain at
   * least two dots.
   */
  public static final String PROP_DB_VERSION = "DB_VERSION";
  public static final String APPLIANCE_TYPE_SIDB = "sidb";
  public static final String APPLIANCE_TYPE_SIDBASM = "sidbasm";
  public static final String APPLIANCE_TYPE_CRSASMRACASM = "crsasmracasm";
  public static final String APPLIANCE_TYPE_CRSFSRACASM = "crsfsracasm";
  public static final String APPLIANCE_TYPE_CRSASMRACFS = "crsasmracfs";
  public static final String APPLIANCE_TYPE_CRSFSRACFS = "crsfsracfs";
  public static final String PROP_DB_OSDBA_GROUP = "DB_OSDBA_GROUP";
  public static final String PROP_ORACLE_DBNAME = "global-db-name";
  public static final String PROP_WALLET_LOCATION = "db-wallet-location";
  public static final String PROP_SYSTEM_PASSWORD = "db-account-password";
}
