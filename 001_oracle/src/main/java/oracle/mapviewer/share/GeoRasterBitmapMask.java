/*
 * A bitmap mask of a raster layer as a theme lists it: the layer numbers the mask applies to and
 * whether it is a band (not layer) mask.
 */
package oracle.mapviewer.share;

import java.io.Serializable;

/**
 * Bitmap mask entry of a raster theme.
 */
public class GeoRasterBitmapMask implements Serializable
{
  static final long serialVersionUID = 1L;
  public String layerNumbers;
  public boolean isBitmapMaskForBands = false;

  public String toString()
  {
    return "layers=" + layerNumbers + (isBitmapMaskForBands ? " (bands)" : "");
  }
}
