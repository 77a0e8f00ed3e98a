package oracle.install.ovm.plugin.common.util;

import oracle.as.assemblybuilder.external.common.log.Logger;

/**
 * This class allows execute external command line commands 
 * 
 */
public interface ExternalCommandCaller
{
  /**
   * Run the command with input parameters
   * @param oracleHome oracle home environment variable 
   * @param logger - SCAT logger
   * @param cmdString - the actual command as String
   * @param cmd - array of arguments, in order as they should run on the command line
   * @return stdout captured as a string
   * @throws PluginException if command execution fails, returns status != 0 or produces no output
   */
  public String run(String oracleHome, Logger logger, String cmdString, String... cmd) throws PluginException;
}
