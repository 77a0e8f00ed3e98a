/*
 * Runs an external program with ORACLE_HOME set and returns its captured output as text. The
 * program in cmd[0] is first checked by ResolverHelper.validateCommand, then ProcessUtils.exec
 * runs the argument list and writes output into an in-memory buffer. An I/O failure, a nonzero
 * exit status or empty output each becomes a PluginException with its own message key.
 */
package oracle.install.ovm.plugin.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;

/**
 * Implementation to run external executables
 */
public class ExternalCommandCallerImpl implements ExternalCommandCaller
{

  @Override
  public String run(String oracleHome, Logger logger, String cmdStr, String... cmd) throws PluginException
  {
    // cmdStr serves only logs and messages; what actually runs is the cmd array.
    logger.log(Level.FINEST, "executing command: " + cmdStr);
    // check against whitelist
    ResolverHelper.validateCommand(oracleHome, cmd[0]);

    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Map<String, String> env = new HashMap<String, String>();
    // The environment map passed to the process holds just ORACLE_HOME, taken from the caller.
    env.put("ORACLE_HOME", oracleHome);
    int status = 0;
    try
    {
      status = ProcessUtils.exec(Arrays.asList(cmd), env, null, os);
    }
    catch (IOException e)
    {
      throw PluginExceptionUtil.genPluginException("OAB-100119", new Object[]
        { cmdStr }, PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, e);
    }
    String ret = os.toString();
    if (status != 0)
    {
      // The captured output is logged at SEVERE before throwing, because the exception carries
      // only the command text and the exit status.
      logger.log(Level.SEVERE, Messages.getMessage("OAB-107001", cmdStr, ret));
      throw PluginExceptionUtil.genPluginException("OAB-100120", new Object[]
        { cmdStr, status }, PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, null);
    }
    logger.log(Level.FINEST, "command " + cmdStr + " output:\n" + ret);
    if(ret == null || ret.isEmpty())
      throw PluginExceptionUtil.genPluginException("OAB-100121", new Object[]
        { cmdStr }, PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, null);
    return ret;
  }
}
