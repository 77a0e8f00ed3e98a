/*
 * Helpers shared by the feature service's console classes.
 */
package oracle.spatial.wfs.applet.util;

/**
 * String checks of the console.
 */
public class Constants
{
  /** True for null and for text that is empty or only blanks. */
  public static boolean isEmptyString(String s)
  {
    return s == null || s.trim().length() == 0;
  }
}
