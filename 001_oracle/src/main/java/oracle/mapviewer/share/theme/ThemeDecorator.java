/*
 * Display settings shared by the theme descriptions of a map request: scale range, opacity, the
 * render style, whether the theme is drawn, and the tile settings of tiled themes.
 */
package oracle.mapviewer.share.theme;

import java.io.Serializable;

/**
 * Base of the theme descriptors.
 */
public class ThemeDecorator implements Serializable
{
  static final long serialVersionUID = 1L;
  public double minScale = Double.NEGATIVE_INFINITY;
  public double maxScale = Double.POSITIVE_INFINITY;
  /** Opacity from 0 (transparent) to 255 (opaque). */
  public int opacity = 255;
  public String renderStyleName = null;
  public boolean enabled = true;
  public boolean snapToTileScale = false;
  public String tileResizingOption = null;
  public int currentThreads = 1;
}
