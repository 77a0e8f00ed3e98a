/*
 * Runs the orabase program under oracleHome/bin through ExternalCommandCaller. It returns that
 * program's output as one trimmed line, and any failure is rethrown with oracleHome as the message
 * argument.
 */
package oracle.install.ovm.plugin.common.util;

import static oracle.install.ovm.plugin.common.util.PluginExceptionUtil.emptyArgs;
import static oracle.install.ovm.plugin.common.util.PluginExceptionUtil.genPluginException;

import oracle.as.assemblybuilder.external.common.log.Logger;

/**
 * orabase file should reside in oracle_home/bin
 */
public class OracleBaseResolver {
    private Logger logger;
    private String oracleHome;
    private String path;

    public OracleBaseResolver(String oracleHome, Logger logger) {
        this.oracleHome = oracleHome;
        this.logger = logger;
        path = FileUtils.concatPaths(oracleHome, "bin", "orabase");
    }

    /**
     * Resolving oraclebase from oraclehome
     * @return oraclebase.
     */
    public String resolve(ExternalCommandCaller caller) throws PluginException {
        String base = null;
        try {
            base = caller.run(oracleHome, logger, path, path);
            // Removes every CR and LF, including inner ones. For example, "/u01/app\n" becomes
            // "/u01/app", and multi-line output is joined into one line.
            base = base.replaceAll("[\\r\\n]", "");
            return base.trim();
        } catch (PluginException e) {
            throw genPluginException("OAB-100109", new Object[] { oracleHome }, emptyArgs, emptyArgs, e);
        }
    }
}
