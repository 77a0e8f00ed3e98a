/*
 * The shades an entry of the stretch tree is drawn in: a foreground and a background color, and
 * three shades of the foreground (dimmed, regular, highlighted). Instances are shared through a
 * cache keyed by the color pair.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.Color;
import java.util.Hashtable;

/**
 * A foreground/background pair with its dimmed, regular and highlighted shades.
 */
class StretchColor {
  static Hashtable cache = new Hashtable () ;

  Color fore ;
  Color back ;
  /** 0 dimmed, 1 regular, 2 highlighted. */
  Color[] shades ;

  private StretchColor (Color fore, Color back) {
    this.fore = fore ;
    this.back = back ;
    Color hlt = fore.brighter () ;
    if (hlt.equals (fore)) hlt = mix (fore, Color.yellow, 0.5) ;
    shades = new Color [] { mix (fore, back, 0.5), fore, hlt } ;
  }

  /** Returns the shared instance for this pair of colors. */
  static synchronized StretchColor getStretchColor (Color fore, Color back) {
    if (fore == null) fore = Color.lightGray ;
    if (back == null) back = Color.black ;
    String key = fore.getRGB () + "/" + back.getRGB () ;
    StretchColor color = (StretchColor) cache.get (key) ;
    if (color == null || color.fore != fore || color.back != back) {
      color = new StretchColor (fore, back) ;
      cache.put (key, color) ;
    }
    return color ;
  }

  /** Returns shade <code>shade</code>, held within the dimmed to highlighted range. */
  Color getShade (int shade) {
    return shades [Math.max (0, Math.min (shade, shades.length - 1))] ;
  }

  private static Color mix (Color a, Color b, double f) {
    return new Color ((int) (a.getRed () * (1 - f) + b.getRed () * f),
                      (int) (a.getGreen () * (1 - f) + b.getGreen () * f),
                      (int) (a.getBlue () * (1 - f) + b.getBlue () * f)) ;
  }
}
