/*
 * Looks up message text by key for the default locale and fills in any arguments. The bundle is
 * loaded once, when the class initializes. A missing key gives fallback text instead of an
 * exception.
 */
package oracle.hadoop.sql.messages;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class HSqlMessage
{
  private static final String RSRC_BUNDLE_NAME =
    "oracle.hadoop.sql.messages.HSqlResourceBundle";
    
  public enum MSG {
    XADDOC_INVALID_VALUE,
    XADDOC_UNSUPPORTED,
    XADDOC_GENERAL,
    XADDOC_ACCESS_PARAMETER_PARSE,
    XADDOC_ACCESS_PARAMETER_PARSE_1,
    XADDOC_ACCESS_PARAMETER_PARSE_2,
    XADDOC_ACCESS_PARAMETER_PARSE_3,
    XADDOC_ACCESS_PARAMETER_PARSE_4,
    IO_ERROR
  };
  
  // Resource bundles contain locale-specific objects
  private static final ResourceBundle s_bundle =
    ResourceBundle.getBundle(RSRC_BUNDLE_NAME, Locale.getDefault());

  public static String getString(MSG id, Object ... args)
  {
    try
    {
      // With no arguments the raw pattern is returned, so braces and quotes stay literal.
      // Otherwise MessageFormat fills the placeholders: for example, IO_ERROR with "a.dat" gives
      // IO error processing "a.dat".
      return (args.length == 0)
          ? s_bundle.getString(id.toString())
          : MessageFormat.format(s_bundle.getString(id.toString()), args);
    }
    catch(MissingResourceException e)
    {
      return "error message not found: " + id.toString();
    }
  }
}
