/*
 * An image filter that shears an image upward to the right by a slope, so that a picture drawn
 * along the skewed stretch tree leans with its text. The output is taller than the input by the
 * width times the slope; the uncovered corners are transparent.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.image.ColorModel;
import java.awt.image.ImageFilter;

/**
 * Shears pixels: source pixel (x, y) goes to (x, y + slope * (width - 1 - x)).
 */
class SkewFilter extends ImageFilter {
  double slope ;
  int w, h, d ;
  int[] pixels ;

  SkewFilter (double slope) {
    this.slope = slope ;
  }

  public void setDimensions (int width, int height) {
    w = width ;
    h = height ;
    d = (int) Math.ceil (w * slope) ;
    pixels = new int [w * h] ;
    consumer.setDimensions (w, h + d) ;
  }

  public void setColorModel (ColorModel model) {
    consumer.setColorModel (ColorModel.getRGBdefault ()) ;
  }

  public void setHints (int hints) {
    consumer.setHints (TOPDOWNLEFTRIGHT | COMPLETESCANLINES | SINGLEPASS | SINGLEFRAME) ;
  }

  public void setPixels (int x, int y, int width, int height, ColorModel model,
                         byte[] data, int offset, int scansize) {
    for (int j = 0 ; j < height ; ++ j)
      for (int i = 0 ; i < width ; ++ i)
        pixels [(y + j) * w + x + i] = model.getRGB (data [offset + j * scansize + i] & 0xff) ;
  }

  public void setPixels (int x, int y, int width, int height, ColorModel model,
                         int[] data, int offset, int scansize) {
    for (int j = 0 ; j < height ; ++ j)
      for (int i = 0 ; i < width ; ++ i)
        pixels [(y + j) * w + x + i] = model.getRGB (data [offset + j * scansize + i]) ;
  }

  public void imageComplete (int status) {
    if (status == IMAGEERROR || status == IMAGEABORTED || pixels == null) {
      consumer.imageComplete (status) ;
      return ;
    }
    int[] out = new int [w * (h + d)] ;
    for (int x = 0 ; x < w ; ++ x) {
      int shift = (int) (slope * (w - 1 - x)) ;
      for (int y = 0 ; y < h ; ++ y)
        out [(y + shift) * w + x] = pixels [y * w + x] ;
    }
    consumer.setPixels (0, 0, w, h + d, ColorModel.getRGBdefault (), out, 0, w) ;
    consumer.imageComplete (status) ;
  }
}
