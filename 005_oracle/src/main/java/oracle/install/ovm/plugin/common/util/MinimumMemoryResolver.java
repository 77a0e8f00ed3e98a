/*
 * Runs "df -m /dev/shm" through the given caller and doubles the size column of the first data
 * line. Any exception, including output with fewer lines or fields than expected, is logged and
 * yields 4096.
 */
package oracle.install.ovm.plugin.common.util;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;

/*
 * Resolves the minimum amount of memory (in MB) as twice the size of /dev/shm.
 */
public class MinimumMemoryResolver {

  private Logger logger;
  private String oracleHome;
  
  public MinimumMemoryResolver(String oracleHome, Logger logger){
    this.logger = logger;
    this.oracleHome = oracleHome;
  }
  
  public int resolve(ExternalCommandCaller caller) {
    try {
      
      String cmdString = "/bin/df -m /dev/shm";
      String ret = caller.run(
          oracleHome, 
          logger, 
          cmdString, 
          "/bin/df",
          "-m",
          "/dev/shm");
      // Example: a second line "tmpfs 2048 0 2048 0% /dev/shm" gives fields[1] = 2048, so the
      // method returns 4096.
      String[] lines = ret.split("[\r\n]+");
      String[] fields = lines[1].split("[\\s]+");
      return Integer.parseInt(fields[1])*2;
    }
    catch(Throwable e) {
      logger.log(Level.WARNING,
          Messages.getMessage("OAB-106000"), e);
      return 4096;
    }
  }
}
