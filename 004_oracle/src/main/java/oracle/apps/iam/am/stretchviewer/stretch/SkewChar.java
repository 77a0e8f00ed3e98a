/*
 * One character of a skewed label: the character drawn in one color and font into an image that
 * leans upward to the right by the tree's slope, with the step to the next character. The images
 * are made once and shared through a cache keyed by character, color and font.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

/**
 * A skewed character image; <code>dx</code>, <code>dy</code> step to the next character.
 */
class SkewChar {
  static boolean initialized = false ;
  static Component cmp ;
  static Hashtable cache = new Hashtable () ;

  char c ;
  Image image ;
  /** Height of the image. */
  int h ;
  int fontHeight ;
  double dx, dy ;

  /** Remembers the component that shows the characters, once it can make images. */
  static void init (Component component) {
    if (initialized || component == null) return ;
    cmp = component ;
    if (component.createImage (10, 10) == null) return ;   // not shown yet: deferred
    initialized = true ;
  }

  /** Returns the skewed image of <code>c</code> in this color and font. */
  static synchronized SkewChar getSkewChar (char c, Color color, Font font) {
    String key = c + "/" + color.getRGB () + "/" + font ;
    SkewChar sc = (SkewChar) cache.get (key) ;
    if (sc == null) {
      sc = new SkewChar (c, color, font) ;
      cache.put (key, sc) ;
    }
    return sc ;
  }

  private SkewChar (char c, Color color, Font font) {
    this.c = c ;
    BufferedImage probe = new BufferedImage (1, 1, BufferedImage.TYPE_INT_ARGB) ;
    FontMetrics fm = probe.getGraphics ().getFontMetrics (font) ;
    fontHeight = fm.getHeight () ;
    if (c == '\n') return ;
    int w = Math.max (1, fm.charWidth (c)) ;
    double slope = StretchImage.SLOPE ;
    int d = (int) Math.ceil (w * slope) ;
    h = fontHeight + d ;
    dx = w ;
    dy = - w * slope ;
    BufferedImage img = new BufferedImage (w, h, BufferedImage.TYPE_INT_ARGB) ;
    Graphics2D g = img.createGraphics () ;
    g.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON) ;
    g.translate (0, w * slope) ;
    g.shear (0, - slope) ;
    g.setFont (font) ;
    g.setColor (color) ;
    g.drawString (String.valueOf (c), 0, fm.getAscent ()) ;
    g.dispose () ;
    image = img ;
  }
}
