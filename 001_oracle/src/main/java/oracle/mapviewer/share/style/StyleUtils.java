/*
 * Color helpers for the style models' XML.
 */
package oracle.mapviewer.share.style;

import java.awt.Color;

/**
 * Style text helpers.
 */
public class StyleUtils
{
  /** The color's RGB as "#rrggbb" (alpha is written separately by callers). */
  public static String getHexidecimalString(Color c)
  {
    return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
  }
}
