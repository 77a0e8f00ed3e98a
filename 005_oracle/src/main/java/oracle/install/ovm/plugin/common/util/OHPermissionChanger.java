/*
 * Runs a permission-changing shell script under sudo on the oracleHome directory, then registers
 * the restore-permissions file from the user's home with the appliance as a content resource.
 * execute() calls the validation steps first because they set the shared state that the later
 * steps read. If the restore file already exists, the change is skipped. If the script already
 * exists, it is not copied again. The first sudo path that accepts the password is recorded. When
 * sudo cannot be used, the script is copied to the user's home and the thrown exception carries
 * the full command line for running it by hand.
 */
package oracle.install.ovm.plugin.common.util;

import static oracle.install.ovm.plugin.common.util.PluginExceptionUtil.emptyArgs;
import static oracle.install.ovm.plugin.common.util.PluginExceptionUtil.genPluginException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;

public class OHPermissionChanger {
    private Appliance            appliance;
    private Logger               logger;
    private String               oracleHome;
    /**
     * Kept as a char array and turned into a String only when it is written, followed by a
     * newline, to sudo's standard input.
     */
    private char[]               sudoPassword;
    /**
     * Cleared when the restore file already exists. The sudo check, script copy and script run are
     * then all skipped, but the existing file is still registered.
     */
    private boolean              changeEnabled          = true;
    /**
     * Cleared when the script already exists in the user's home, so the existing script is run and
     * never overwritten.
     */
    private boolean              copyDoScriptEnabled    = true;
    private InputStream          scriptStream;
    private String               scriptLoc;

    private File                 permissionsFilesListFile;
    private String               permissionsFilesListPath;
    /**
     * Probed in this order, and the first path whose output passes the check in
     * validateSudoPassword is kept.
     */
    private final String[]       sudoBinaryLocs =
        new String[] { "/usr/bin/sudo", "/usr/local/bin/sudo" };
    /**
     * Stays empty until validateSudoPassword accepts a path. changeFilesPermissions uses it as the
     * command, so that method must not run before validation.
     */
    private String               sudoBinaryLoc = "";

    public OHPermissionChanger(Appliance appliance, Logger logger,
                               String oracleHome, char[] sudoPassword,
                               InputStream scriptStream) {
        this.appliance = appliance;
        this.logger = logger;
        this.oracleHome = oracleHome;
        this.sudoPassword = sudoPassword;
        this.scriptStream = scriptStream;
        // Both files live directly in the user.home directory. For example, with user.home /home/u
        // the script path is /home/u/ followed by the change script name.
        scriptLoc =
                System.getProperty("user.home") + File.separator + OHPermissionChangerConstants.DEFAULT_CHANGE_PERMISSIONS_FILE_NAME;
        permissionsFilesListPath =
                System.getProperty("user.home") + File.separator + OHPermissionChangerConstants.DEFAULT_RESTORE_PERMISSIONS_FILE_NAME;
        permissionsFilesListFile =
                new File(permissionsFilesListPath);

    }
    
    /**
     * Always throws. The quoted action argument repeats the arguments changeFilesPermissions would
     * pass: script path, home, user name, user home and restore file name. It copies the script
     * first, unless one is already present, so the user can run that command.
     */
    private void onErrorWithSudoPasswordOrSudo() throws PluginException {
        if (copyDoScriptEnabled) {
            copyScriptIntoUserHome();
        }
        throw genPluginException("OAB-100137", emptyArgs, emptyArgs,
                                 new String[]{"'" + scriptLoc + " " + oracleHome + " " +
                             System.getProperty("user.name") + " " +
                             System.getProperty("user.home") + " " +
                             OHPermissionChangerConstants.DEFAULT_RESTORE_PERMISSIONS_FILE_NAME + "'"}, null);
    }

    /**
     * Each path is run as "sudo -S /bin/echo test sudo". With -S, sudo reads the password from
     * standard input. Failures on paths other than the last are ignored and the next path is
     * tried. A failure on the last path throws through onErrorWithSudoPasswordOrSudo, and a null
     * password throws at once.
     */
    private void validateSudoPassword() throws PluginException {
        if (null != sudoPassword) {
            for (String sudoBinaryLoc : sudoBinaryLocs) {
                String output = "";
                List<String> commandList = new ArrayList<String>();
                commandList.add(sudoBinaryLoc);
                commandList.add("-S");
                commandList.add("/bin/echo");
                commandList.add("test sudo");
                try {
                    output =
                            ProcessUtils.exec(commandList, null, new File("/"),
                                              (new String(sudoPassword) +
                                               '\n').getBytes());
                } catch (Exception e) {
                    // When exec throws, output stays empty, so the check below would also fail.
                    // For the last path the error method throws here first.
                    if (sudoBinaryLoc.equalsIgnoreCase(sudoBinaryLocs[sudoBinaryLocs.length-1])) {
                        onErrorWithSudoPasswordOrSudo();
                    }
                }
                // Accepted only when the echoed marker appears and neither the text "/bin/echo"
                // nor "not found" is in the output.
                if (0 <= output.indexOf("test sudo") &&
                    (0 > output.indexOf("/bin/echo")) &&
                    (0 > output.indexOf("not found"))) {
                    this.sudoBinaryLoc = sudoBinaryLoc;
                    break;
                } else {
                    if (sudoBinaryLoc.equalsIgnoreCase(sudoBinaryLocs[sudoBinaryLocs.length-1])) {
                        onErrorWithSudoPasswordOrSudo();
                    }
                }
            }
        } else {
            onErrorWithSudoPasswordOrSudo();
        }
    }
    
    /**
     * An existing restore file turns the whole change off, and a warning is both logged and
     * printed to standard output. The script check runs only when the change is still on.
     */
    private void validateFilesExistence() throws PluginException {
        if (permissionsFilesListFile.exists()) {
            changeEnabled = false;
            logger.log(Level.WARNING,
                       Messages.getMessage("OAB-106009",
                                           permissionsFilesListPath,
                                           permissionsFilesListPath),
                       new Exception());
            System.out.println(Messages.getMessage("OAB-106009",
                                                   permissionsFilesListPath,
                                                   permissionsFilesListPath));
        }
        if (changeEnabled) {
            File permissionsChanger = new File(scriptLoc);
            if (permissionsChanger.exists()) {
                copyDoScriptEnabled = false;
            }
        }
    }

    /**
     * File checks come first so that sudo is never probed when nothing will be changed.
     */
    private void validateParameters() throws PluginException {
      validateFilesExistence();
      if (changeEnabled) {
           validateSudoPassword();
      }
    }

    /**
     * Creates the script file and fills it from scriptStream. It then makes the file readable and
     * executable for all users, since the false argument means not owner-only. Any failure becomes
     * an exception naming the script path.
     */
    private void copyScriptIntoUserHome() throws PluginException {
        try {
            File permissionsChanger = new File(scriptLoc);
            permissionsChanger.createNewFile();
            OutputStream out = new FileOutputStream(permissionsChanger);
            FileUtils.copyStreams(scriptStream, out);
            permissionsChanger.setReadable(true, false);
            permissionsChanger.setExecutable(true, false);
        } catch (Exception e) {
            throw genPluginException("OAB-100138",
                                     new String[] { scriptLoc }, emptyArgs,
                                     emptyArgs, null);
        }
    }
    
    /**
     * Runs "sudo -S script home user userhome restoreName" from "/" with the password on standard
     * input. On failure it logs the command and the output, which is still empty because exec
     * threw, and then throws with the command and the value 1. On success it logs where the
     * restore file is.
     */
    private void changeFilesPermissions() throws PluginException {
        String output = "";
        List<String> commandList = new ArrayList<String>();
        commandList.add(sudoBinaryLoc);
        commandList.add("-S");
        commandList.add(scriptLoc);
        commandList.add(oracleHome);
        commandList.add(System.getProperty("user.name"));
        commandList.add(System.getProperty("user.home"));
        commandList.add(OHPermissionChangerConstants.DEFAULT_RESTORE_PERMISSIONS_FILE_NAME);
        try {
            output =
                    ProcessUtils.exec(commandList, null, new File("/"),
                                      (new String(sudoPassword) +
                                       '\n').getBytes());
        } catch (Exception e) {
            logger.log(Level.SEVERE,
                       Messages.getMessage("OAB-107001", commandList.toString(),
                                           output.toString()));
            throw genPluginException("OAB-100120",
                                     new Object[] { commandList.toString(),
                                                    1 }, emptyArgs,
                                     emptyArgs, null);
        }
        logger.log(Level.INFO, Messages.getMessage("OAB-108001",
                                                   System.getProperty("user.home") +
                                                   File.separator +
                                                   OHPermissionChangerConstants.DEFAULT_RESTORE_PERMISSIONS_FILE_NAME));

    }
    
    /**
     * Runs even when the change was skipped, so the appliance always receives whatever restore
     * file is present in the user's home.
     */
    private void copyToContentResource() {
        appliance.createContentResource(OHPermissionChangerConstants.DEFAULT_RESTORE_PERMISSIONS_FILE_NAME,
                                        permissionsFilesListFile, false);

    }
    
    /**
     * Order matters: validation sets the flags and the sudo path, the script is copied only if
     * absent, it runs only if the change is enabled, and the restore file is always registered
     * last.
     */
    public void execute() throws PluginException {
        validateParameters();
        if (changeEnabled) {  
          if (copyDoScriptEnabled) {
              copyScriptIntoUserHome();
          }
          changeFilesPermissions();
        }
        copyToContentResource();
    }
}
