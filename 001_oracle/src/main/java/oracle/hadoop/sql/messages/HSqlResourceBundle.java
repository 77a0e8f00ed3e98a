/*
 * Supplies the message patterns that HSqlMessage looks up, keyed by each MSG constant's name;
 * ListResourceBundle serves them to getString through getContents.
 */
package oracle.hadoop.sql.messages;

import java.util.ListResourceBundle;

public class HSqlResourceBundle extends ListResourceBundle
{
  /**
   * Each row pairs a key with a MessageFormat pattern, and its placeholders set how many arguments
   * a caller must pass. XADDOC_ACCESS_PARAMETER_PARSE needs three, while _2 and _3 use only {0},
   * the text being parsed; a missing argument leaves its placeholder unfilled.
   */
  private static final Object[][] MESSAGES = 
  {
   {HSqlMessage.MSG.IO_ERROR.toString(),
    "IO error processing \"{0}\""},
   {HSqlMessage.MSG.XADDOC_INVALID_VALUE.toString(),
    "xaddoc element \"{0}\" is invalid \"{1}\""},
   {HSqlMessage.MSG.XADDOC_UNSUPPORTED.toString(),
    "xaddoc feature \"{0}\" is not supported for value \"{1}\""},
   {HSqlMessage.MSG.XADDOC_GENERAL.toString(),
    "error configuring from xaddoc: \"{0}\""},
   {HSqlMessage.MSG.XADDOC_ACCESS_PARAMETER_PARSE.toString(),
    "error parsing \"{0}\" expecting \"{1}\" at location {2}"},
   {HSqlMessage.MSG.XADDOC_ACCESS_PARAMETER_PARSE_1.toString(),
    "error parsing \"{0}\" {1}"},
   {HSqlMessage.MSG.XADDOC_ACCESS_PARAMETER_PARSE_2.toString(),
    "error parsing \"{0}\" \"allcol\" used more than once"},
   {HSqlMessage.MSG.XADDOC_ACCESS_PARAMETER_PARSE_3.toString(),
    "error parsing \"{0}\" duplicate \"col\" value was found"},
   {HSqlMessage.MSG.XADDOC_ACCESS_PARAMETER_PARSE_4.toString(),
    "error parsing \"{0}\" unexpected input found at location {1}"}
  };
  
  @Override
  protected Object[][] getContents()
  {
    // The same shared array is returned on every call.
    return MESSAGES;    
  }
  
}
