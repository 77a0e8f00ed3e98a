/*
 * Log of the batch loader's failures (the log file named in its messages): messages go to the file <temp dir>/<name>.log as well as to the console.
 */
package oracle.spatial.georaster.tools.etl.utilities;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.SimpleFormatter;

/**
 * Named log file of the batch loader.
 */
public class ErrorLogger extends LoggerBase
{
  public ErrorLogger(String name)
  {
    super(name);
    logFileName = new File(System.getProperty("java.io.tmpdir"), name + ".log").getPath();
    try
    {
      FileHandler fh = new FileHandler(logFileName, true);
      fh.setFormatter(new SimpleFormatter());
      log.addHandler(fh);
    }
    catch (IOException e)
    {
      log.warning("Cannot open log file " + logFileName + ": " + e.getMessage());
    }
  }
}
