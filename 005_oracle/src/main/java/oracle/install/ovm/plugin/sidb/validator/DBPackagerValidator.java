/*
 * Decides whether a single-instance database appliance may be packaged. It reads the home, SID and
 * NO_DBCA properties and, when NO_DBCA is set, probes the live system for a running database
 * console or instance. isPackageable is the entry point: it first calls getProperties, which
 * stores the three values in instance fields that the private checks then read. Those fields
 * therefore reflect only the most recently validated appliance. isOraDbConsoleRunning runs emctl
 * and isOraDbProcessRunning runs ps; both gather output through getProcessResult and scan it line
 * by line for a marker.
 */
package oracle.install.ovm.plugin.sidb.validator;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.AbUtil;
import oracle.as.assemblybuilder.external.common.exception.AbException;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.packager.validation.PackagerValidationPlugin;
import oracle.as.assemblybuilder.packager.validation.ValidationResult;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.sidb.util.DBConstants;

/**
 * Packager validation of the single instance Oracle Database appliance.
 *
 */
public class DBPackagerValidator implements PackagerValidationPlugin
{
  /**
   * Returned by getCreator; it holds the same text as DB_TYPE but serves a different role.
   */
  private static final String DB_CREATOR = "SIDB";

  /**
   * Compared case-insensitively with the appliance type to decide whether any validation applies.
   */
  private static final String DB_TYPE = "SIDB";

  /**
   * These fields are filled by getProperties on each isPackageable call and read by the process
   * checks.
   */
  private boolean noDBCA;
  private String  oracleHome;
  private String  oracleSid;

  /** Get the properties used in validation from the appliance
   * 
   * @param appliance
   */
  private void getProperties (Appliance appliance)
  {
    Map<String, TypedValue> sysProps = appliance.getSystemProperties ();
    
    TypedValue noDBCA     = sysProps.get (DBConstants.PROP_NO_DBCA    );
    TypedValue oracleHome = sysProps.get (DBConstants.PROP_ORACLE_HOME);
    TypedValue oracleSid  = sysProps.get (DBConstants.PROP_ORACLE_SID );
    
    this.noDBCA     = noDBCA     != null ? Boolean.valueOf (noDBCA.getStringValue ()).booleanValue () : false;
    // A missing property leaves the field null, which isPackageable reports as a failure before
    // any process is started.
    this.oracleHome = oracleHome != null ? oracleHome.getStringValue ()              : null;
    this.oracleSid  = oracleSid  != null ? oracleSid.getStringValue ()               : null;
  }
  
  private boolean hasOraDbType (final String type)
  {
    // A null type gives false, because equalsIgnoreCase returns false for a null argument.
    return DB_TYPE.equalsIgnoreCase (type);
  }
  
  private String getProcessResult(Process proc) {
    // An interrupt only restarts the wait, so the method returns only after the process has
    // exited.
    boolean retry = false;
    InputStreamReader isr = null;
    BufferedReader br = null;
    // Only standard output is read, with a newline after each line. An IOException yields null,
    // which both callers treat as "not running".
    try {
      isr = new InputStreamReader(proc.getInputStream());
      br = new BufferedReader(isr);
      String line = null;
      StringBuilder sb = new StringBuilder();
      while ((line = br.readLine()) != null) {
        sb.append(line).append ("\n");
      }
      while (retry == false) {
        try {
          proc.waitFor();
          retry = true;
        } catch (InterruptedException e1) {
          //retry
        }
      }
      return sb.toString();
    } catch (IOException e1) {
      return null;
    } finally {
      try {
        if (isr != null) {
          isr.close();
        }
        if (br != null) {
          br.close();
        }
      } catch (IOException e2) {
        //ignore
      }
    }
  }
  
  
  private boolean isOraDbConsoleRunning() {
    // With home H this resolves to H/bin/emctl, which is run with the arguments "status
    // dbconsole".
    String emctlPath = new File(oracleHome, "bin" + File.separator + "emctl").getAbsolutePath();
    List<String> emctl_command = Arrays.asList(emctlPath, "status", "dbconsole");

    try {
      ProcessBuilder procBuilder = new ProcessBuilder(emctl_command);
      Map<String, String> env = procBuilder.environment();
      // emctl gets the appliance's home and SID through the child environment rather than the
      // current process's values.
      env.put("ORACLE_HOME", oracleHome);
      env.put("ORACLE_SID", oracleSid);
      Process proc = procBuilder.start();
      String commandOutput = getProcessResult(proc);
      if (commandOutput == null) {
        return false;
      }
      // A match on any output line, compared in lower case, counts as running.
      String lookingFor = "is running";
      boolean isOraDbConsoleRunning = false;
      String[] lines = commandOutput.split("\n");
      for (String line : lines) {
        if (line.toLowerCase().contains(lookingFor)) {
          isOraDbConsoleRunning = true;
        }
      }
      return isOraDbConsoleRunning;
    } catch (Exception e) {
      // Any failure, including one from start(), is wrapped in an AbException carrying the joined
      // command; isPackageable turns it into a failed result.
      String commandString = AbUtil.join(emctl_command, " ");
      throw AbException.Builder.newBuilder().setMessage(Messages.getMessage("OAB-107005", commandString)).setCause(e).build();
    }
  }
  
  
  private boolean isOraDbProcessRunning() {
    final List<String> PS_COMMAND = Arrays.asList("/bin/ps", "-aef");
    
    // For SID "ORCL" the marker is "ora_pmon_orcl". oracleSid must be non-null here, which
    // isPackageable guarantees before calling.
    String lookingFor = "ora_pmon_" + oracleSid.toLowerCase();
    boolean isOraDbProcessRunning = false;

    try {
      ProcessBuilder procBuilder = new ProcessBuilder(PS_COMMAND);
      Process proc = procBuilder.start();
      String commandOutput = getProcessResult(proc);
      if (commandOutput == null) {
        return false;
      }
      String[] lines = commandOutput.split("\n");

      for (String line : lines) {
        // Matching is by whole word, so SID "orc" does not match a line containing "ora_pmon_orcl".
        if (Arrays.asList(line.toLowerCase().trim().split("\\s+")).contains(lookingFor)) {
          isOraDbProcessRunning = true;
        }
      }
      return isOraDbProcessRunning;
    } catch (Exception e) {
      String commandString = AbUtil.join(PS_COMMAND, " ");
      throw AbException.Builder.newBuilder().setMessage(Messages.getMessage("OAB-107006", commandString)).setCause(e).build();
    }
  }
  
  
  /**
   * 
   * A single Oracle Database appliance can be packaged if
   * - only in Linux
   * - ORACLE_HOME defined
   * - ORACLE_SID defined
   * - No conflicting database running if NO_DBCA is true
   */
  @Override
  public ValidationResult isPackageable(Appliance appliance) {
    
    // This must run first, because every later check reads the fields it sets.
    getProperties (appliance);
    
    // If type is not Oracle Database we have no validation
    if (!hasOraDbType (appliance.getType())) {
      // Appliances of any other type pass without checks.
      return new ValidationResult(true,"");
    }
    
    if ( AbUtil.isWindows () ) {
      return new ValidationResult(false,Messages.getMessage ("OAB-109000"));
    }
    
    // Check for oracle home and SID
    try {
      if (oracleHome == null) {
        return new ValidationResult(false,Messages.getMessage ("OAB-109001", "ORACLE_HOME", appliance.getName ()));
      }
      if (oracleSid == null) {
        return new ValidationResult(false,Messages.getMessage ("OAB-109001", "ORACLE_SID" , appliance.getName ()));
      }
      
    }
    catch (AbException aex) {
      return new ValidationResult(false,Messages.getMessage ("OAB-109002", appliance.getName ()));
    }
    
    // With NO_DBCA set, check whether the console or an instance is running
    try {
      // The console check runs before the instance check, and the first positive result decides
      // the message.
      if (noDBCA) {
        if (isOraDbConsoleRunning()) {
          return new ValidationResult(false,Messages.getMessage ("OAB-109003", oracleSid));
        }
        if (isOraDbProcessRunning()) {
          return new ValidationResult(false,Messages.getMessage ("OAB-109004", oracleSid));
        }
      }
    } catch (AbException aex) {
      // A probe that fails to run fails validation, carrying the wrapped exception's message.
      return new ValidationResult(false,Messages.getMessage ("OAB-109005", aex.getMessage()));
    }
    
    // Reached for a matching type on a non-Windows system with home and SID set and, when NO_DBCA
    // is true, nothing found running.
    return new ValidationResult(true,"");
  }


  @Override
  public String getCreator () {
    return DB_CREATOR;
  }

}
