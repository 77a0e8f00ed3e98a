/*
 * Gathers, checks and fills in the settings of an existing Oracle database installation, all held
 * in one shared DBParameterBean. resolveAndValidate is the entry point and calls the other methods
 * in a fixed order. Each step reads bean fields that earlier steps set and writes its own result
 * back, so the order of calls matters. Facts come from the file system (/etc/oratab and directory
 * checks), from srvctl and stat child processes, and from SQL queries sent through SQLUtils to the
 * instance picked by getOracleInstanceName. Most failures become a PluginException with a message
 * key, while a few lookups only log a warning and fall back to a default.
 */
package oracle.install.ovm.plugin.sidb.dehydrator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.install.ovm.plugin.common.util.ExternalCommandCaller;
import oracle.install.ovm.plugin.common.util.ExternalCommandCallerImpl;
import oracle.install.ovm.plugin.common.util.FileUtils;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.common.util.MinimumMemoryResolver;
import oracle.install.ovm.plugin.common.util.OSGroupsResolver;
import oracle.install.ovm.plugin.common.util.OSInfoResolver;
import oracle.install.ovm.plugin.common.util.OracleBaseResolver;
import oracle.install.ovm.plugin.common.util.OracleHomeNameResolver;
import oracle.install.ovm.plugin.common.util.OracleVersionResolver;
import oracle.install.ovm.plugin.common.util.PluginException;
import oracle.install.ovm.plugin.common.util.PluginExceptionUtil;
import oracle.install.ovm.plugin.common.util.ResolverHelper;
import oracle.install.ovm.plugin.common.util.SQLUtils;

/**
 * Keeps no results of its own: every method reads and mutates the dbParameter bean, so one handler
 * is tied to one bean for its lifetime.
 */
class DBParameterHandler {

  /**
   * Shared bean that is both the input and the output of every step; later steps depend on values
   * earlier steps stored here.
   */
  private DBParameterBean dbParameter;
  /**
   * Runs external commands for the resolvers that need them (OUI version lookup, Oracle base,
   * minimum memory).
   */
  private ExternalCommandCaller caller;
  private Logger logger;

  /**
   * Uses the default ExternalCommandCallerImpl for external commands.
   */
  DBParameterHandler(DBParameterBean dbParameter, Logger logger) {
    this.dbParameter = dbParameter;
    this.logger = logger;
    this.caller = new ExternalCommandCallerImpl();
  }

  /**
   * Lets the caller supply the ExternalCommandCaller, so command execution can be swapped.
   */
  DBParameterHandler(DBParameterBean dbParameter, ExternalCommandCaller caller, Logger logger) {
    this.dbParameter = dbParameter;
    this.caller = caller;
    this.logger = logger;
  }

  /**
   * Replaces the home path with its canonical form, so paths built from it later (bin/srvctl,
   * network/admin, ccr) no longer hold "..", "." or symlinks; e.g. "/u01/app/../app/db" becomes
   * "/u01/app/db". A null home makes the File constructor throw, and that failure, like an I/O
   * error, is wrapped as OAB-100123 with the cause.
   */
  void validateOracleHome() throws PluginException {

    try {
      File oracleHomeFile = new File(dbParameter.getOracleHome());
      dbParameter.setOracleHome(oracleHomeFile.getCanonicalPath());
    } catch (Exception e) {
      throw PluginExceptionUtil.genPluginException("OAB-100123",
                                                   new Object[] { dbParameter.getOracleHome() },
                                                   PluginExceptionUtil.emptyArgs,
                                                   PluginExceptionUtil.emptyArgs, e);
    }

    // Checks the canonical home through ResolverHelper.validateDir, after the path has been
    // rewritten.
    ResolverHelper.validateDir(dbParameter.getOracleHome(), dbParameter.getOracleHome());
  }

  /**
   * Uses credentials only when both user name and password are non-null and non-empty; any other
   * combination falls through to operating-system authentication. The empty first branch keeps
   * null values away from isEmpty.
   */
  void validateSQLConnection() throws PluginException {
    // Records whether the credential path ran, so the OS-authentication attempt runs only when it
    // did not.
    boolean checked = false;
    if (dbParameter.getSysDBAUserName() == null || dbParameter.getSysDBAPassword() == null) {

    } else if (!dbParameter.getSysDBAUserName().isEmpty() &&
               !dbParameter.getSysDBAPassword().isEmpty()) {
      checked = true;
      String output =
        SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(), "",
                            dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                            false, logger);
      // Only these two substrings count as a failed logon; any other output is accepted as a
      // working connection.
      if (output.contains("logon denied") || output.contains("insufficient privileges")) {
        throw PluginExceptionUtil.genPluginException("OAB-100140",
                                                     PluginExceptionUtil.emptyArgs,
                                                     new Object[] {
                                                       dbParameter.getSysDBAUserName() },
                                                     PluginExceptionUtil.emptyArgs, null);
      }
      // isOSAuth is passed to every later query, so this must run before validateDBVersion and the
      // other SQL steps.
      dbParameter.setOSAuth(false);
    }
    if (!checked) {
      String output =
        SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(), "",
                            dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                            true, logger);
      // With OS authentication, only "insufficient privileges" is checked, and the error names the
      // JVM's OS user rather than a database user.
      if (output.contains("insufficient privileges")) {
        throw PluginExceptionUtil.genPluginException("OAB-100141",
                                                     PluginExceptionUtil.emptyArgs,
                                                     new Object[] {
                                                       System.getProperty("user.name") },
                                                     PluginExceptionUtil.emptyArgs, null);
      }
      dbParameter.setOSAuth(true);
    }

  }

  void validateDBVersion() throws PluginException {
    OracleVersionResolver oracleVersionResolver =
      new OracleVersionResolver(dbParameter.getOracleHome(), getOracleInstanceName(),
                                dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                                dbParameter.isOSAuth(), logger);
    String version = "";

    if (!dbParameter.isNoDBCA()) {
      version = oracleVersionResolver.queryDBResolve();
    } else {
      version = oracleVersionResolver.ouiResolve(this.caller);
    }
    if (!version.startsWith("12.") && !version.startsWith("11.") && !version.startsWith("10.2")) {
      throw PluginExceptionUtil.genPluginException("OAB-100124",
                                                   PluginExceptionUtil.emptyArgs,
                                                   new Object[] { version },
                                                   new Object[] { "10.2, 11.1, 11.2, or 12.1" },
                                                   null);
    }

    // The stored version later selects the branches in resolveOracleBase, resolveAdminPath and the
    // oradata and recovery-area defaults.
    dbParameter.setVersion(version);
  }

  /**
   * Needs validateDBVersion to have run first. For 10.2 the base is the home's parent, e.g.
   * /u01/app/oracle/product/10.2.0/db_1 gives /u01/app/oracle/product/10.2.0; later releases ask
   * OracleBaseResolver.
   */
  void resolveOracleBase() throws PluginException {
    String oracleBase = "";
    if (dbParameter.getVersion().startsWith("10.2")) {
      oracleBase = new File(dbParameter.getOracleHome()).getParent();
    } else {
      OracleBaseResolver oracleBaseResolver =
        new OracleBaseResolver(dbParameter.getOracleHome(), logger);
      oracleBase = oracleBaseResolver.resolve(caller);
    }
    dbParameter.setOracleBase(oracleBase);

  }

  /**
   * Confirms the SID is listed in /etc/oratab (or the file -Doracle.install.oratab names). A line
   * matches only if it starts with the SID plus a colon, so "orcl" does not match
   * "orcl2:/u01/...", and commented lines starting with "#" never match.
   */
  void validateSidSIDB() throws PluginException {
    File oratab = new File(System.getProperty("oracle.install.oratab",
                                              FileUtils.concatPaths(File.separator, "etc", "oratab")));
    boolean isSidValid = false;
    String line;
    String sid = dbParameter.getOracleSid() + ":";

    BufferedReader reader;
    try {
      reader = new BufferedReader(new FileReader(oratab));
      try {
        while ((line = reader.readLine()) != null) {
          if (line.startsWith(sid)) {
            isSidValid = true;
            break;
          }
        }
      } finally {
        // Closes the reader in finally, so it is released after a break or a read error.
        if (reader != null)
          reader.close();
      }
    } catch (Throwable e) {
      // Any failure to open or read oratab, including a missing file, is reported as OAB-100151
      // with the cause.
      throw PluginExceptionUtil.genPluginException("OAB-100151", PluginExceptionUtil.emptyArgs,
                                                   PluginExceptionUtil.emptyArgs,
                                                   PluginExceptionUtil.emptyArgs, e);
    }


    if (!isSidValid) {
      throw PluginExceptionUtil.genPluginException("OAB-100125",
                                                   PluginExceptionUtil.emptyArgs,
                                                   new Object[] { dbParameter.getOracleSid() },
                                                   PluginExceptionUtil.emptyArgs, null);
    }
  }

  /**
   * Builds the global name only when the database is queried (not isNoDBCA): db_unique_name, plus
   * "." and db_domain when the domain is non-empty. For example "orcl" and "example.com" give
   * "orcl.example.com", while an empty domain leaves "orcl".
   */
  void resolveDbNameSIDB() throws PluginException {
    String dbName = "";
    if (!dbParameter.isNoDBCA()) {

      String output = "";
      String query = "select value from v$parameter where name = 'db_unique_name';";

      try {
        output =
            SQLUtils.sqlCommand(dbParameter.getOracleHome(), dbParameter.getOracleSid(), query,
                                dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                                dbParameter.isOSAuth(), logger);
      } catch (Throwable e) {
        // If the first query throws, the SID becomes the global name and the run continues with a
        // warning; an exception from the domain query is not caught.
        dbParameter.setGlobalDbName(dbParameter.getOracleSid());
        this.logger.log(Level.WARNING, Messages.getMessage("OAB-106011"), e);
        return;
      }

      dbName = output.trim();

      output =
          SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(),
                              "select value  from v$parameter where name = 'db_domain';",
                              dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                              dbParameter.isOSAuth(), logger);

      if (!output.trim().isEmpty()) {
        dbName = dbName + "." + output.trim();
      }

      dbParameter.setGlobalDbName(dbName);
    }
  }

  /**
   * Asks srvctl for the status of the named database's instances on this host, using the unique
   * name that resolveDbUNameFromGDN set earlier. A non-zero exit fails with OAB-100149, quoting
   * the command line.
   */
  void validateDbUniqueNameRACDB() throws PluginException {

    String oracleHome = dbParameter.getOracleHome();
    String oracleDbname = dbParameter.getDBUniqueName();
    String oracleSid = dbParameter.getOracleSid();
    String PATTERN = "inst_name=\\{(" + oracleSid + "\\d*)\\}";
    // Uses a ProcessBuilder argument list, so srvctl receives each value as a separate argument
    // with no shell parsing.
    Pattern pattern = Pattern.compile(PATTERN);
    //get instance list by using srvctl
    Process p;
    String command = "";
    InputStream is = null;
    BufferedReader br = null;
    boolean isValidSid = false;
    try {
      final String fs = File.separator;
      String srvCtlPath = oracleHome + fs + "bin" + fs + "srvctl";
      // This string is built only for the error message; the process itself is started from the
      // argument list below.
      command =
          srvCtlPath + " status instance -d " + oracleDbname + " -n " + InetAddress.getLocalHost().getHostName() +
          " -S 1";
      ProcessBuilder pb =
        new ProcessBuilder(srvCtlPath, "status", "instance", "-d", oracleDbname, "-n",
                           InetAddress.getLocalHost().getHostName(),
                           "-S", "1");
      Map<String, String> env = pb.environment();
      // Puts ORACLE_HOME into the child's environment so srvctl runs against this home.
      env.put("ORACLE_HOME", oracleHome);
      p = pb.start();
      try {
        p.waitFor();
      } finally {
        OSInfoResolver.closeStreams(p);
      }
    } catch (Throwable e) {
      // If the host name cannot be found or the process cannot be started, only a warning is
      // logged and the check is skipped.
      this.logger.log(Level.WARNING,
                      Messages.getMessage("OAB-106010", dbParameter.getOracleSid()), e);
      return;
    }

    if (p.exitValue() != 0) {
      throw PluginExceptionUtil.genPluginException("OAB-100149",
                                                   PluginExceptionUtil.emptyArgs,
                                                   new Object[] { command },
                                                   PluginExceptionUtil.emptyArgs, null);
    }

  }

  /**
   * Derives the SID prefix by cutting the instance name at the last occurrence of instance_number:
   * "orcl2" with number "2" gives "orcl", and "orcl12" with "12" gives "orcl". If the number does
   * not occur in the name, lastIndexOf returns -1 and substring throws
   * StringIndexOutOfBoundsException.
   */
  void resolveSidRACDB() throws PluginException {

    String oracleHome = dbParameter.getOracleHome();
    String oracleSid = "";
    String instanceName = dbParameter.getInstanceName();
    boolean isValidSid = false;
    String instanceNumber = "";
    String output = SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(), 
                                         "select value from v$parameter where name='instance_number';", 
                                         dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(), 
                                         dbParameter.isOSAuth(), logger);
    instanceNumber = output.trim();
    oracleSid = instanceName.substring(0, instanceName.lastIndexOf(instanceNumber));
    dbParameter.setOracleSid(oracleSid);
  }


  /**
   * Takes the domain as everything after the first dot of the global name, e.g.
   * "racdb.us.example.com" gives "us.example.com". It compares this, ignoring case, with the
   * database's db_domain; a global name without a dot is not checked.
   */
  void validateDomainName() throws PluginException {
    String gdn = dbParameter.getGlobalDbName();
    String domainName = "";
    if (gdn.indexOf('.') > -1) {
      domainName = gdn.substring(gdn.indexOf('.') + 1);
      String output =
        SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(),
                            "select value  from v$parameter where name = 'db_domain';",
                            dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                            dbParameter.isOSAuth(), logger);

      if (!output.trim().equalsIgnoreCase(domainName)) {
        // The error reports the domain actually set in the database.
        throw PluginExceptionUtil.genPluginException("OAB-100150",
                                                     PluginExceptionUtil.emptyArgs,
                                                     new Object[] { output.trim() },
                                                     PluginExceptionUtil.emptyArgs, null);
      }
    }
  }

  /**
   * Defaults to ORACLE_HOME/network/admin/listener.ora. The file must exist whether the path was
   * given or defaulted.
   */
  void resolveDefaultListenerOraLoc() throws PluginException {
    if (dbParameter.getListenerOraLoc() == null || dbParameter.getListenerOraLoc().isEmpty()) {
      dbParameter.setListenerOraLoc(FileUtils.concatPaths(dbParameter.getOracleHome(), "network",
                                                          "admin", "listener.ora"));
    }

    ResolverHelper.validateFile(dbParameter.getOracleHome(), dbParameter.getListenerOraLoc());
  }

  /**
   * Defaults to ORACLE_HOME/network/admin/tnsnames.ora; unlike the listener file, this path is not
   * validated.
   */
  void resolveDefaultTnsnamesOraLoc() throws PluginException {
    if (dbParameter.getTnsnamesOraLoc() == null || dbParameter.getTnsnamesOraLoc().isEmpty()) {
      dbParameter.setTnsnamesOraLoc(FileUtils.concatPaths(dbParameter.getOracleHome(), "network",
                                                          "admin", "tnsnames.ora"));
    }
  }

  /**
   * Needs the version, the Oracle base and the DB unique name already resolved. The default is
   * "oradata" next to the home for 10.2 and under the Oracle base otherwise.
   */
  void resolveDefaultOradataLoc() throws PluginException {
    if (dbParameter.getOradataLoc() == null || dbParameter.getOradataLoc().isEmpty()) {

      if (dbParameter.getVersion().startsWith("10.2")) {
        File oracleHomeParent = new File(dbParameter.getOracleHome()).getParentFile();
        dbParameter.setOradataLoc(FileUtils.concatPaths(oracleHomeParent.getAbsolutePath(),
                                                        "oradata"));
      } else {
        dbParameter.setOradataLoc(FileUtils.concatPaths(dbParameter.getOracleBase(), "oradata"));
      }

      // Checks the per-database directory oradata/<DBUniqueName> with validateDir3, not the
      // oradata root itself.
      ResolverHelper.validateDir3(dbParameter.getOradataLoc() + File.separator +
                                                                dbParameter.getDBUniqueName());

    } else {
      // A path the user gave is checked with validateDir2 under the "dataFileDir" label, again
      // with the unique name appended.
      ResolverHelper.validateDir2("dataFileDir",
                                  dbParameter.getOradataLoc() + File.separator +
                                  dbParameter.getDBUniqueName());
    }


  }

  /**
   * Chooses a default only when none was given. For 10.2 it tries the home's sibling
   * flash_recovery_area, then one inside the home. For 11.1 it uses base/flash_recovery_area
   * directly. Otherwise it tries base/recovery_area, then base/flash_recovery_area, and falls back
   * to base/fast_recovery_area.
   */
  void resolveDefaultFlashRecoveryAreaLoc() throws PluginException {
    if (dbParameter.getFlashRecoveryAreaLoc() == null ||
        dbParameter.getFlashRecoveryAreaLoc().isEmpty()) {
      try {
        String installDefault = null;
        String dbcaDefault1 = null;
        String dbcaDefault2 = null;
        File recoveryArea = null;

        if (dbParameter.getVersion().startsWith("10.2")) {
          File oracleHomeParent = new File(dbParameter.getOracleHome()).getParentFile();
          installDefault =
              FileUtils.concatPaths(oracleHomeParent.getAbsolutePath(), "flash_recovery_area");
          dbcaDefault1 =
              FileUtils.concatPaths(dbParameter.getOracleHome(), "flash_recovery_area");
          // A candidate wins only if it already holds a subdirectory named by the upper-cased
          // unique name; e.g. for "orcl" the code looks for .../recovery_area/ORCL.
          recoveryArea =
              new File(installDefault, dbParameter.getDBUniqueName().toUpperCase());
          if (recoveryArea.exists() && recoveryArea.isDirectory()) {
            dbParameter.setFlashRecoveryAreaLoc(installDefault);
          } else {
            dbParameter.setFlashRecoveryAreaLoc(dbcaDefault1);
          }

        } else if (dbParameter.getVersion().startsWith("11.1")) {
          dbParameter.setFlashRecoveryAreaLoc(FileUtils.concatPaths(dbParameter.getOracleBase(),
                                                                    "flash_recovery_area"));
        } else {
          installDefault =
              FileUtils.concatPaths(dbParameter.getOracleBase(), "recovery_area");
          dbcaDefault1 =
              FileUtils.concatPaths(dbParameter.getOracleBase(), "flash_recovery_area");
          dbcaDefault2 =
              FileUtils.concatPaths(dbParameter.getOracleBase(), "fast_recovery_area");

          recoveryArea =
              new File(installDefault, dbParameter.getDBUniqueName().toUpperCase());
          if (recoveryArea.exists() && recoveryArea.isDirectory()) {
            dbParameter.setFlashRecoveryAreaLoc(installDefault);
          } else {
            recoveryArea =
                new File(dbcaDefault1, dbParameter.getDBUniqueName().toUpperCase());
            if (recoveryArea.exists() && recoveryArea.isDirectory()) {
              dbParameter.setFlashRecoveryAreaLoc(dbcaDefault1);
            } else {
              // Used without an existence check; the validateDir3 call below still checks it.
              dbParameter.setFlashRecoveryAreaLoc(dbcaDefault2);
            }
          }
        }

        ResolverHelper.validateDir3(dbParameter.getFlashRecoveryAreaLoc() +
                                    File.separator + dbParameter.getDBUniqueName().toUpperCase());
      } catch (Exception e) {
        // Any failure while defaulting, including the directory check, only logs a warning and
        // clears the location to "", so a defaulted recovery area never stops the run.
        this.logger.log(Level.WARNING, e.getMessage());
        dbParameter.setFlashRecoveryAreaLoc("");
      }

    } else {
      // A path the user gave must pass validateDir2, and failures here do propagate.
      ResolverHelper.validateDir2("flashRecoveryDir",
                                  dbParameter.getFlashRecoveryAreaLoc() +
                                  File.separator + dbParameter.getDBUniqueName().toUpperCase());
    }
  }

  /**
   * Falls back to the SID when no global name was given.
   */
  void resolveDefaultGlobalDbName() {
    if (dbParameter.getGlobalDbName() == null || dbParameter.getGlobalDbName().isEmpty()) {
      dbParameter.setGlobalDbName(dbParameter.getOracleSid());
    }

  }

  /**
   * Takes the part of the global name before the first dot, e.g. "orcl.example.com" gives "orcl";
   * a name without a dot is used whole, and a null global name leaves the unique name unchanged.
   */
  void resolveDbUNameFromGDN() {
    String dbname;
    String gdn = dbParameter.getGlobalDbName();

    if (gdn != null) {
      int dotIndex = gdn.indexOf('.');
      if (dotIndex > -1) {
        dbname = gdn.substring(0, dotIndex);
      } else {
        dbname = gdn;
      }
      dbParameter.setDBUniqueName(dbname);
    }
  }

  /**
   * Falls back to the unique name when no SID was given, so it must follow resolveDbUNameFromGDN.
   */
  void resolveDefaultSID() {
    if (dbParameter.getOracleSid() == null || dbParameter.getOracleSid().isEmpty()) {
      dbParameter.setOracleSid(dbParameter.getDBUniqueName());
    }
  }

  /**
   * Called only for 11.x releases and needs the Oracle base; the directory must pass validateDir.
   */
  void resolveDiagPath() throws PluginException {
    dbParameter.setDiagLoc(FileUtils.concatPaths(dbParameter.getOracleBase(), "diag"));
    ResolverHelper.validateDir(dbParameter.getOracleHome(), dbParameter.getDiagLoc());
  }

  /**
   * 11.x keeps admin under the Oracle base; 10.2 and 12.x keep it under the home. The check covers
   * admin/<DBUniqueName>.
   */
  void resolveAdminPath() throws PluginException {
    String adminPath = "";
    if (dbParameter.getVersion().startsWith("11.")) {
      adminPath = FileUtils.concatPaths(dbParameter.getOracleBase(), "admin");
    } else {
      adminPath = FileUtils.concatPaths(dbParameter.getOracleHome(), "admin");
    }

    dbParameter.setAdminLoc(adminPath);
    ResolverHelper.validateDir(dbParameter.getOracleHome(),
                               dbParameter.getAdminLoc() + File.separator + dbParameter.getDBUniqueName());

  }

  /**
   * Called only for 11.x releases; ORACLE_HOME/ccr must pass validateDir.
   */
  void resolveCcrDirPath() throws PluginException {
    String ccrPath = FileUtils.concatPaths(dbParameter.getOracleHome(), "ccr");
    dbParameter.setCcrDirPath(ccrPath);
    ResolverHelper.validateDir(dbParameter.getOracleHome(), dbParameter.getCcrDirPath());
  }

  /**
   * Runs srvctl for this host and reads its output line by line, keeping the first inst_name={...}
   * value. The result becomes the instance name that getOracleInstanceName returns for RAC homes.
   */
  void resolveInstanceName() throws PluginException {
    //get instance list by using srvctl
    String oracleHome = dbParameter.getOracleHome();
    String oracleDbname = dbParameter.getDBUniqueName();
    // The lazy ".*?" followed by "\d+" needs at least one trailing digit before the closing brace;
    // e.g. "inst_name={orcl2}" captures "orcl2", while "inst_name={orcl}" does not match.
    String PATTERN = "inst_name=\\{(.*?\\d+)\\}";
    Pattern pattern = Pattern.compile(PATTERN);
    BufferedReader br;
    String line;
    try {
      final String fs = File.separator;
      String srvCtlPath = oracleHome + fs + "bin" + fs + "srvctl";
      ProcessBuilder pb =
        new ProcessBuilder(srvCtlPath, "status", "instance", "-d", oracleDbname, "-n",
                           InetAddress.getLocalHost().getHostName(),
                           "-S", "1");
      Map<String, String> env = pb.environment();
      env.put("ORACLE_HOME", oracleHome);
      Process p = pb.start();
      String instanceName = "";
      try {
        p.waitFor();

        //parse result to get instance list
        InputStream is = p.getInputStream();
        br = new BufferedReader(new InputStreamReader(is));

        while ((line = br.readLine()) != null) {
          Matcher matcher = pattern.matcher(line);
          if (matcher.find()) {
            instanceName = matcher.group(1);
            break;
          }
        }
      } finally {
        OSInfoResolver.closeStreams(p);
      }

      // When no line matches, the error quotes the full srvctl command and the database name.
      if (instanceName.isEmpty()) {
        String command =
          srvCtlPath + " status instance -d " + oracleDbname + " -n " + InetAddress.getLocalHost().getHostName()
          + " -S 1";
        throw PluginExceptionUtil.genPluginException("OAB-100136",
                                                     new Object[] { command, oracleDbname },
                                                     PluginExceptionUtil.emptyArgs,
                                                     PluginExceptionUtil.emptyArgs, null);
      }
      dbParameter.setInstanceName(instanceName);

    } catch (PluginException e) {
      throw e;
    } catch (Exception e) {
      // Other exceptions caught here are rethrown as OAB-100160 with the original cause.
      throw PluginExceptionUtil.genPluginException("OAB-100160",
                                                   PluginExceptionUtil.emptyArgs,
                                                   PluginExceptionUtil.emptyArgs,
                                                   PluginExceptionUtil.emptyArgs, e);
    }
  }

  /**
   * Reads the path of datafile 1. A name starting with "+" is taken as an ASM disk group, anything
   * else as file system, e.g. "+DATA/orcl/system01.dbf" gives "ASM". Empty output fails with
   * OAB-100144.
   */
  String getDataStorageType() throws PluginException {
    String output =
      SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(),
                          "select name from v$datafile where file#='1';",
                          dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                          dbParameter.isOSAuth(), logger);
    if (!output.isEmpty()) {
      if (output.startsWith("+")) {
        return "ASM";
      } else {
        return "FS";
      }
    }
    throw PluginExceptionUtil.genPluginException("OAB-100144",
                                                 PluginExceptionUtil.emptyArgs,
                                                 PluginExceptionUtil.emptyArgs,
                                                 PluginExceptionUtil.emptyArgs, null);
  }

  /**
   * Same test for the recovery file destination, except that empty output gives the string "NULL"
   * rather than an error.
   */
  String getRecoveryStorageType() throws PluginException {
    String output =
      SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(),
                          "select name from v$recovery_file_dest;",
                          dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                          dbParameter.isOSAuth(), logger);
    if (!output.isEmpty()) {
      if (output.startsWith("+")) {
        return "ASM";
      } else {
        return "FS";
      }
    }
    return "NULL";
  }

  /**
   * Treats any output containing "ERROR" from this query as the database not being available; any
   * other output, even empty, counts as up.
   */
  boolean isDBDown() throws PluginException {
    String output =
      SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(),
                          "select name from v$recovery_file_dest;",
                          dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                          dbParameter.isOSAuth(), logger);
    if (output.contains("ERROR")) {
      return true;
    }
    return false;
  }

  /**
   * Issues "shutdown immediate" and then "startup" as two separate sqlCommand calls and ignores
   * both outputs, so the instance always goes through a full restart.
   */
  void turnDBUp() throws PluginException {
    SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(),
                        "shutdown immediate", dbParameter.getSysDBAUserName(),
                        dbParameter.getSysDBAPassword(), dbParameter.isOSAuth(), logger);

    SQLUtils.sqlCommand(dbParameter.getOracleHome(), getOracleInstanceName(), "startup",
                        dbParameter.getSysDBAUserName(), dbParameter.getSysDBAPassword(),
                        dbParameter.isOSAuth(), logger);
  }

  /**
   * Single-home setups address the instance by SID; RAC uses the instance name, so on RAC
   * resolveInstanceName must run before any SQL step.
   */
  String getOracleInstanceName() {
    String oracleSid = "";

    if (dbParameter.isSingleHome()) {
      oracleSid = dbParameter.getOracleSid();
    } else {
      oracleSid = dbParameter.getInstanceName();
    }
    return oracleSid;
  }

  /**
   * Runs stat -c %U to get the owner of ORACLE_HOME/bin/oracle and requires it to match the JVM's
   * user.name.
   */
  void validateIntrospectionUser() throws PluginException {
    String userName = System.getProperty("user.name");
    String[] cmd =
    { "stat", "-c", "%U", dbParameter.getOracleHome() + File.separator + "bin" + File.separator +
      "oracle" };
    Process p;
    String output = "";
    try {
      p = Runtime.getRuntime().exec(cmd);
      try {
        p.waitFor();

        BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String firstLine = br.readLine();
        if (firstLine != null) {
          output = firstLine.trim();
        }
      } finally {
        OSInfoResolver.closeStreams(p);
      }

    } catch (IOException e) {
      throw PluginExceptionUtil.genPluginException("OAB-100147",
                                                   PluginExceptionUtil.emptyArgs,
                                                   new Object[] { userName },
                                                   PluginExceptionUtil.emptyArgs, e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw PluginExceptionUtil.genPluginException("OAB-100147",
                                                   PluginExceptionUtil.emptyArgs,
                                                   new Object[] { userName },
                                                   PluginExceptionUtil.emptyArgs, e);
    }
    if (!userName.equals(output)) {
      throw PluginExceptionUtil.genPluginException("OAB-100147",
                                                   PluginExceptionUtil.emptyArgs,
                                                   new Object[] { userName },
                                                   PluginExceptionUtil.emptyArgs, null);
    }
  }

  /**
   * Order matters: the home is canonicalized first, names and the instance are resolved before any
   * SQL runs, the connection mode is settled before the version query, the version before the
   * base, and the base before the diag, admin and recovery paths.
   */
  void resolveAndValidate() throws PluginException {
    // The owner check runs only when the database will be queried.
    if (!dbParameter.isNoDBCA()) {
      validateIntrospectionUser();
    }
    validateOracleHome();

    if (dbParameter.isSingleHome()) {
      validateSidSIDB();
      resolveDefaultGlobalDbName();
    } else {
      resolveDbUNameFromGDN();
      validateDbUniqueNameRACDB();
      resolveDefaultSID();
      resolveInstanceName();
    }

    // The connection is tested and the database restarted if needed before the version and storage
    // queries that depend on it.
    if (!dbParameter.isNoDBCA()) {
      validateSQLConnection();
      if (isDBDown()) {
        turnDBUp();
      }
    }

    validateDBVersion();
    resolveOracleBase();
    // The diag and ccr locations apply only to 11.x releases.
    if (dbParameter.getVersion().startsWith("11")) {
      resolveDiagPath();
      resolveCcrDirPath();
    }

    OracleHomeNameResolver oracleHomeNameResolver =
      new OracleHomeNameResolver("DB", logger);
    dbParameter.setOracleHomeName(oracleHomeNameResolver.resolve());
    // Single-home reads the global name from the database and then derives the unique name from
    // it; RAC checks the domain and derives the SID prefix.
    if (dbParameter.isSingleHome()) {
      resolveDbNameSIDB();
      resolveDbUNameFromGDN();
    } else {
      validateDomainName();
      resolveSidRACDB();
    }

    // Location defaults are filled in only in the isNoDBCA mode.
    if (dbParameter.isNoDBCA()) {
      resolveDefaultOradataLoc();
      resolveDefaultFlashRecoveryAreaLoc();
      resolveAdminPath();
    }

    MinimumMemoryResolver minimumMemoryResolver =
      new MinimumMemoryResolver(dbParameter.getOracleHome(), logger);

    dbParameter.setMemsize(minimumMemoryResolver.resolve(caller));

    OSGroupsResolver osGroupsResolver =
      new OSGroupsResolver(dbParameter.getOracleHome(), logger);
    dbParameter.setGroups(osGroupsResolver.resolve());

    if (!dbParameter.isNoDBCA()) {
      dbParameter.setDataStorageType(getDataStorageType());
      dbParameter.setRecoveryStorageType(getRecoveryStorageType());
    } else {
      dbParameter.setDataStorageType("FS");
      dbParameter.setRecoveryStorageType("FS");
    }
    // ASM counts as in use if either the data or the recovery storage reports it.
    dbParameter.setUsingASM(dbParameter.getDataStorageType().equalsIgnoreCase("ASM") ||
                            dbParameter.getRecoveryStorageType().equalsIgnoreCase("ASM"));

    dbParameter.setOsBitArchitecture(OSInfoResolver.resolveBitArchitecture());
    dbParameter.setOsReleaseNumber(OSInfoResolver.resolveOsReleaseNumber());
  }

}
