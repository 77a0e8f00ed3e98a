/*
 * Caches images keyed by source image and size and draws them either unchanged or sheared by
 * SkewFilter with slope SLOPE, where d is the vertical rise across width w. Sheared images are
 * made lazily through a shared Component, but only after init has confirmed that the component can
 * create images. The static index returns one shared instance per equal key, and
 * getStretchImagePreSkewed treats its source as already sheared and uses it directly.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.util.Hashtable;

class StretchImage {
  public final static String RCS_ID = "$Header: StretchImage.java 115.0 2001/05/24 21:32:10 devuser noship $" ;
  /**
   * About 1/√3, the tangent of 30 degrees; a width of 100 gives d = 57.
   */
  final static double SLOPE = 0.57735027 ;
  static Hashtable index = new Hashtable () ;
  static boolean initialized = false ;
  static Component cmp ;
  static ImageFilter skewFilter = new SkewFilter (SLOPE) ;

  Image source ;
  Image image ;
  int w, h ;
  int d ;

  /**
   * initialized becomes true only when the component actually returns an offscreen image;
   * otherwise every later draw retries.
   */
  static void init (Component cmp) {
    if (initialized) return ;
    if (cmp == null) return ;      // Deferred Initialization
    StretchImage.cmp = cmp ;

    if (cmp.createImage (10, 10) == null) return ;
    initialized = true ;
  }

  private void createImage () {
    if (! initialized) init (cmp) ;
    if (! initialized) return ;

    ImageProducer skewProducer = new FilteredImageSource (source.getSource (), skewFilter) ;
    image = cmp.createImage (skewProducer) ;
  }

  static StretchImage getStretchImage (Image source, int w, int h) {
    // A new key is built first; an equal cached instance wins, otherwise the key itself is stored
    // and returned.
    StretchImage key = new StretchImage (source, w, h) ;
    StretchImage obj = (StretchImage) index.get (key) ;
    if (obj != null) return obj ;

    index.put (key, key) ;
    return key ;
  }

  static StretchImage getStretchImagePreSkewed (Image source, int w, int h) {
    // get d
    int d = (int) (w * SLOPE) ;

    // Stores h - d so that drawSkewed's h + d restores the full height, e.g. w 100, h 80 gives d
    // 57, stored h 23, drawn height 80.
    StretchImage key = new StretchImage (source, w, h - d) ;
    StretchImage obj = (StretchImage) index.get (key) ;
    if (obj != null) return obj ;

    // Setting image makes drawSkewed draw the source without filtering it.
    key.image = key.source ;

    index.put (key, key) ;
    return key ;
  }

  StretchImage (Image source, int w, int h) {
    this.source = source ;
    this.w = w ;
    this.h = h ;
    // get d
    d = (int) (w * SLOPE) ;
  }

  /**
   * Hashes only the source, which is consistent with equals also comparing w and h.
   */
  public int hashCode () {
    return source.hashCode () ;
  }

  public boolean equals (Object object) {
    if (object instanceof StretchImage) {
      StretchImage key = (StretchImage) object ;
      return (key.source == source) && (key.w == w) && (key.h == h) ;
    }
    return false ;
  }

  void drawSkewed (Graphics g, int x, int y, StretchCanvas canvas) {
    if (! initialized) init (cmp) ;

    if (image == null) createImage () ;
    if (image == null) return ;

    // Drawn from d above y and d taller, so the sheared parallelogram fits.
    g.drawImage (image, x, y - d, w, h + d, canvas) ;
  }

  void drawHorizontal (Graphics g, int x, int y, StretchCanvas canvas) {
    if (source == null) return ;

    g.drawImage (source, x, y, w, h, canvas) ;
  }
}
