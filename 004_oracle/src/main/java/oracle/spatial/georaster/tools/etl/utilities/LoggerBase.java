/*
 * Wraps an anonymous java.util.logging logger: writeLog logs a message at INFO and always returns
 * true, and close shuts the logger's handlers down.
 */
package oracle.spatial.georaster.tools.etl.utilities;

import java.io.File;
import java.util.logging.Handler;
import java.util.logging.Logger;

public class LoggerBase {
  // Member variables
  protected String    logFileName;
  protected Logger    log = Logger.getAnonymousLogger();

  
  // Constructor
  public LoggerBase(String logFileName) 
    {
    }

  public String getLogFileName() 
    {
        return new File(logFileName).getAbsolutePath();
    }

  public Boolean writeLog(String msg)
    {
      log.info(msg);
      return true;
    }

  public void close() 
    {
        // Closes each handler from last to first, then moves to the parent logger while the
        // current one forwards to its parent, so inherited handlers are closed as well.
        while (log != null) 
          {
            Handler[] handlers = log.getHandlers();
            for (int i = handlers.length - 1; i >= 0; i--) {
                handlers[i].close();
            }
            if (log.getUseParentHandlers()) {
                log = log.getParent();
            } else {
                break;
            }
          }
    }
}
