/*
 * Minimal command-line parser for the loader tools: options are "-name value" pairs (or "-name"
 * alone for options without a value). Options added with addOption are known; parse may either
 * reject or keep options it does not know.
 */
package oracle.hadoop.loader.utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;

/**
 * Parses "-option value" command lines.
 */
public class CmdLineParser
{
  private final Map<String, CmdLineOption> options = new LinkedHashMap<String, CmdLineOption>();
  private final Map<String, String> values = new HashMap<String, String>();

  /**
   * Makes an option known to the parser.
   */
  public void addOption(CmdLineOption option)
  {
    options.put(option.getName(), option);
  }

  /**
   * Parses the arguments.
   *
   * @param args command line arguments
   * @param allowUnknown when true, an option that was not added is kept with the value that
   *        follows it; when false it is an error
   * @throws OraLoaderException for an unknown option, a missing value or a stray argument
   */
  public void parse(String[] args, boolean allowUnknown) throws OraLoaderException
  {
    values.clear();
    for (int i = 0; i < args.length; i++)
    {
      String arg = args[i];
      if (!arg.startsWith("-"))
        throw new OraLoaderException(OraLoaderException.CODE.ILLEGAL_ARGUMENT,
                                     OraLoaderMessage.MSG.GENERIC_ERROR_INVALID_ARG, arg);
      CmdLineOption opt = options.get(arg);
      if (opt == null && !allowUnknown)
        throw new OraLoaderException(OraLoaderException.CODE.ILLEGAL_ARGUMENT,
                                     OraLoaderMessage.MSG.GENERIC_ERROR_INVALID_ARG, arg);
      boolean takesValue = (opt == null) ? (i + 1 < args.length && !args[i + 1].startsWith("-"))
                                         : opt.hasArg();
      if (takesValue)
      {
        if (i + 1 >= args.length)
          throw new OraLoaderException(OraLoaderException.CODE.ILLEGAL_ARGUMENT,
                                       OraLoaderMessage.MSG.GENERIC_ERROR_INVALID_ARG, arg);
        values.put(arg, args[++i]);
      }
      else
        values.put(arg, "");
    }
  }

  /**
   * Returns the value given for an option, or null when it was not on the command line.
   */
  public String getOptionValue(String name)
  {
    return values.get(name);
  }
}
