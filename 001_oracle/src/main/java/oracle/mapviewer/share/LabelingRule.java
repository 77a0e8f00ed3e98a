/*
 * One labeling rule of a theme: the label style, the column whose value is the label text, and
 * an optional scale range within which labels are drawn.
 */
package oracle.mapviewer.share;

import java.io.Serializable;

/**
 * Which column labels a feature and with which style.
 */
public class LabelingRule implements Serializable
{
  static final long serialVersionUID = 1L;
  String styleName;
  String column;
  double minScale = Double.NEGATIVE_INFINITY;
  double maxScale = Double.POSITIVE_INFINITY;

  public String getStyleName() { return styleName; }
  public void setStyleName(String s) { styleName = s; }
  public String getColumn() { return column; }
  public void setColumn(String c) { column = c; }

  /** True when the scale lies within [minScale, maxScale]. */
  public boolean isWithinScaleLimits(double scale)
  {
    return scale >= minScale && scale <= maxScale;
  }

  public void setScaleRange(double min, double max)
  {
    minScale = min;
    maxScale = max;
  }
}
