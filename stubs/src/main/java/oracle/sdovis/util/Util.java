/*
 * Stand-in for the map rendering library's string utilities (package oracle.sdovis.util), with
 * the one member the map style classes call.
 */
package oracle.sdovis.util;

import java.util.ArrayList;

/**
 * String helpers.
 */
public class Util
{
  /**
   * Splits text at every occurrence of the delimiter (taken literally); empty pieces are kept,
   * null text gives null.
   */
  public static ArrayList splitBy(String text, String delimiter)
  {
    if (text == null)
      return null;
    ArrayList<String> out = new ArrayList<String>();
    if (delimiter == null || delimiter.length() == 0)
    {
      out.add(text);
      return out;
    }
    int from = 0, at;
    while ((at = text.indexOf(delimiter, from)) >= 0)
    {
      out.add(text.substring(from, at));
      from = at + delimiter.length();
    }
    out.add(text.substring(from));
    return out;
  }
}
