/*
 * One command-line option known to CmdLineParser: its name as typed (e.g. "-table"), whether a
 * value follows it, and a description for usage text.
 */
package oracle.hadoop.loader.utils;

/**
 * A command line option.
 */
public class CmdLineOption
{
  private final String name;
  private final boolean hasArg;
  private final String description;

  /**
   * @param name option name including its leading dash
   * @param hasArg true when the option takes a value
   * @param description text for usage messages
   */
  public CmdLineOption(String name, boolean hasArg, String description)
  {
    this.name = name;
    this.hasArg = hasArg;
    this.description = description;
  }

  public String getName()
  {
    return name;
  }

  public boolean hasArg()
  {
    return hasArg;
  }

  public String getDescription()
  {
    return description;
  }
}
