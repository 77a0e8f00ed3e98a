/*
 * Finds the installed version under oracleHome in one of four ways. These are opatch lsinventory
 * output, the OUI_VERSION line of oui/oraparam.ini, a v$instance query through SQLUtils, or the
 * active version reported by crsctl. Each way pulls the version out of the command's text and
 * throws when that text is empty. The two-argument constructor leaves the instance and credential
 * fields unset, so queryDBResolve needs the longer constructor.
 */
package oracle.install.ovm.plugin.common.util;

import static oracle.install.ovm.plugin.common.util.PluginExceptionUtil.emptyArgs;
import static oracle.install.ovm.plugin.common.util.PluginExceptionUtil.genPluginException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;

/**
 * opatch is the tool being used to get the version
 */
public class OracleVersionResolver extends ResolverHelper {
    private Logger logger;
    private String oracleHome;
    private String instanceName;
    private String sysDBAUserName;
    private String sysDBAPassword;
    private boolean isOSAuth;
    private String path;
    private static final String VERSIONEXP =
        "Oracle [a-zA-Z0-9]+[\\s]*[a-zA-Z0-9]*[\\s]+([0-9.]+)";

    public OracleVersionResolver(String oracleHome, Logger logger) {
        this.oracleHome = oracleHome;
        this.logger = logger;
        path = FileUtils.concatPaths(oracleHome, "OPatch", "opatch");
    }
    
    public OracleVersionResolver(String oracleHome, String instanceName, String sysDBAUserName, String sysDBAPassword, boolean isOSAuth, Logger logger) {
        this.oracleHome = oracleHome;
        this.instanceName = instanceName;
        this.sysDBAUserName = sysDBAUserName;
        this.sysDBAPassword = sysDBAPassword;
        this.isOSAuth = isOSAuth;
        this.logger = logger;
        path = FileUtils.concatPaths(oracleHome, "OPatch", "opatch");
    }

    public String resolve(ExternalCommandCaller caller) throws PluginException {
        String version = null;
        String ret = null;
        String cmdString = path + " lsinventory";
        try {
            ret = caller.run(oracleHome, logger, cmdString, path, "lsinventory");
        } catch (PluginException e) {
            throw genPluginException("OAB-100110", e);
        }
        Pattern pattern =
            Pattern.compile(VERSIONEXP, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(ret);
        // Every match overwrites the previous one, so the last matching line in the inventory
        // output wins.
        while (matcher.find()) {
            version = matcher.group(1);
        }
        if (null == version || version.isEmpty()) {
            logger.log(Level.SEVERE,
                       Messages.getMessage("OAB-107000", cmdString, ret));
            throw genPluginException("OAB-100111");
        }
        return version;
    }

    public String ouiResolve(ExternalCommandCaller caller) throws PluginException {
        String version = null;
        String oraparam = FileUtils.concatPaths(oracleHome, "oui", "oraparam.ini");
        // Used only in log and error messages. The actual program and arguments are passed to the
        // caller separately.
        String cmdString = "\"grep OUI_VERSION " + oraparam + "\"";
        try {
            String ouiVersion = caller.run(oracleHome, logger, cmdString, "/bin/grep", "OUI_VERSION", oraparam);
            // Takes the text after the last '=', so "OUI_VERSION=11.2.0.3.0" gives "11.2.0.3.0".
            // Without any '=', lastIndexOf returns -1 and the whole trimmed output is used.
            version = ouiVersion.substring(ouiVersion.lastIndexOf("=")+1).trim();
        } catch (PluginException e) {
            throw genPluginException("OAB-100110", e);
        }
        if (null == version || version.isEmpty()) {
            logger.log(Level.SEVERE,
                       Messages.getMessage("OAB-107000", cmdString, version));
            throw genPluginException("OAB-100111");
        }
        return version;
    }
    
    public String queryDBResolve() throws PluginException {
        // The query output is returned as is. Only an empty result counts as failure.
        String output = SQLUtils.sqlCommand(oracleHome, instanceName, "select version from v$instance;", sysDBAUserName, sysDBAPassword, isOSAuth, logger);
        if (output.isEmpty()) {
            throw genPluginException("OAB-100152");
        }
        return output;
    }
    
    public String crsctlResolve(ExternalCommandCaller caller) throws PluginException {
        String cmd = FileUtils.concatPaths(oracleHome, "bin", "crsctl");
        String cmdString = cmd + " query crs activeversion";
        String cmdOutput = "";
        String crsVersion = "";
        try {
            cmdOutput = caller.run(oracleHome, logger, cmdString, cmd, "query", "crs", "activeversion");
        } catch (PluginException e) {
            throw genPluginException("OAB-100154", new Object[] { cmdString }, emptyArgs, emptyArgs, e);
        }
        // The greedy .* does not cross newlines, so within the first line that has brackets the
        // last bracketed text is taken. For example, "... is [11.2.0.3.0]" yields "11.2.0.3.0".
        String CRSCTLVERSIONEXP = ".*\\[(.*?)\\]";
        Pattern pattern =
            Pattern.compile(CRSCTLVERSIONEXP, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(cmdOutput);
        if (matcher.find()) {
            crsVersion = matcher.group(1);
        }
        // Logged before the check, so an empty result is also recorded at INFO level.
        logger.log(Level.INFO, "Found crs version through crsctl : " + crsVersion);
        
        if (null == crsVersion || crsVersion.isEmpty()) {
           logger.log(Level.SEVERE,
                      Messages.getMessage("OAB-107000", cmdString, cmdOutput));
            throw genPluginException("OAB-100111");
        
        }
        return crsVersion;
    }
    
}
