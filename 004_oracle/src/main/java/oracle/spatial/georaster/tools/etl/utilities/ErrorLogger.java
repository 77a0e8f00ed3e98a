/*
 * Log of the batch loader's failures (the log file named in its messages): messages go to the file <temp dir>/<name>.log as well as to the console.
 */
package oracle.spatial.georaster.tools.etl.utilities;

/**
 * Named failure log of the batch loader, kept like its progress log.
 */
public class ErrorLogger extends BatchLogger
{
  public ErrorLogger(String name)
  {
    super(name);
  }
}
