/*
 * Describes one rule of a rule-based rendering style: a style name with its columns, an optional
 * sub-style with its columns and the property it changes, a scale range, and label properties. NaN
 * in minScale or maxScale means that side has no bound, and isWithinScaleLimits uses these bounds
 * to decide whether the rule applies at a given scale denominator. The label properties live in a
 * per-rule Properties table, which is read and written through the null-filtering accessors at the
 * end.
 */
package oracle.mapviewer.share;

import java.io.Serializable;
import java.util.Properties;

/**
 * This class represent a single rule for Rule-based rendering styles.
 */
public class RenderingRule implements Serializable 
{
  /**
   * One of the two names returned by getChangePropertyNames, and the starting value of
   * subStyleChangeProperty in every new rule.
   */
  public static String FILL_COLOR_CHANGE = "FILL_COLOR";
  public static String MARKER_SIZE_SCALE_FACTOR_CHANGE = 
                                           "MARKER_SIZE_SCALE_FACTOR";

  private String styleName = null;
  private String[] styleColumns = null;
  private String subStyleName = null;
  private String[] subStyleColumns = null;
  private String subStyleChangeProperty = FILL_COLOR_CHANGE;
  
  /**
   * Both bounds start as NaN, so a new rule has no scale range and applies at every scale.
   */
  private double minScale = Double.NaN;
  private double maxScale = Double.NaN;

  /** property names for rule-based label style */
  public static String LABEL_ALWAYS_ON_PROPERTY = "label_always_on"; 
  public static String NO_REPETITIVE_LABEL_PROPERTY = "no_repetitive_label";
  public static String UPSIDE_DOWN_LABELS_PROPERTY = "upside_down_labels";
  public static String ALLOW_NAKED_POINTS_PROPERTY = "allow_naked_points";

  /**
   * Each rule gets its own table, so label properties set on one rule never show up on another.
   */
  private Properties         labelProperties = new Properties();

  public RenderingRule()
  {
  }

  public String getStyleName() 
  {
    return styleName;
  }

  public void setStyleName(String styleName) 
  {
    this.styleName = styleName;
  }


  /**
   * Returns the same array that was passed to the setter, with no copy, so changes through either
   * reference are seen by both.
   */
  public String[] getStyleColumns() 
  {
    return styleColumns;
  }

  public void setStyleColumns(String[] styleColumns) 
  {
    this.styleColumns = styleColumns;
  }

  public String getSubStyleName() 
  {
    return subStyleName;
  }

  public void setSubStyleName(String subStyleName) 
  {
    this.subStyleName = subStyleName;
  }

  public String[] getSubStyleColumns() 
  {
    return subStyleColumns;
  }

  public void setSubStyleColumns(String[] subStyleColumns) 
  {
    this.subStyleColumns = subStyleColumns;
  }

  public String getSubStyleChangeProperty()
  {
    return subStyleChangeProperty;
  }

  public void setSubStyleChangeProperty(String subStyleChangeProperty)
  {
    this.subStyleChangeProperty = subStyleChangeProperty;
  }

  public static String[] getChangePropertyNames() 
  {
    // A new array is built on every call, so a caller may change the one it receives without
    // affecting later calls.
    return new String[] {FILL_COLOR_CHANGE, MARKER_SIZE_SCALE_FACTOR_CHANGE};
  }

  /**
   * Set the scale range of this rule. The rule applies to scale
   * denominators greater than maxScale and up to minScale.
   * @param minScale minimum scale to draw this rule
   * @param maxScale maximum scale to draw this rule
   */
  public void setScaleRange(double minScale, double maxScale) 
  {
    // The order is not checked: with minScale 10000 and maxScale 50000, no scale is both above
    // 50000 and at most 10000, so the rule applies only at 0 or an infinite scale.
    this.minScale = minScale;
    this.maxScale = maxScale;
  }

  /**
   * Get minimum scale at which this rule will be applied
   * @return minimum scale denominator
   */
  public double getMinScale() 
  {
    return minScale;
  }

  /**
   * Set the minimum scale
   * @param minScale minimum scale denominator
   */
  public void setMinScale(double minScale) 
  {
    this.minScale = minScale;
  }

  /**
   * Get maximum scale at which this rule will be applied
   * @return maximum scale denominator
   */
  public double getMaxScale() 
  {
    return maxScale;
  }

  /**
   * Set max scale of this rule
   * @param maxScale maximum scale denominator
   */
  public void setMaxScale(double maxScale) 
  {
    this.maxScale = maxScale;
  }

  /**
   * Check if this rule defines scale range
   * @return true if at least one of (min, max) scale value is defined
   */
  public boolean isScaleRangeDefined()
  {
    // A rule with only one bound set still counts as having a range, and the missing side is
    // treated as open.
    if (Double.isNaN(minScale) && Double.isNaN(maxScale))
      return false;
    return true;
  }

  /**
   * This method is used to check if this rule should be applied for the given
   * scale value.
   * @param scale scale denominator
   * @return true if this rule can be applied at the given scale
   */
  public boolean isWithinScaleLimits(double scale)
  {
    // Without any bound, the rule applies everywhere.
    if (!isScaleRangeDefined())
      return true;

    // A scale of 0 or an infinite scale passes every rule, whatever its bounds.
    if (scale == Double.NEGATIVE_INFINITY ||
        scale == Double.POSITIVE_INFINITY || scale == 0)
    {
      return true;
    }
    double minScale = getMinScale();
    double maxScale = getMaxScale();
    if (Double.isNaN(minScale) && Double.isNaN(maxScale))
      return true;
    if (!Double.isNaN(minScale))
    {
      if (!Double.isNaN(maxScale))
        return (scale > maxScale && scale <= minScale);
      // Only the upper denominator is set: a scale of 60000 against a minScale of 50000 fails.
      return (scale <= minScale);
    }
    // Only maxScale is set here: with maxScale 10000, every scale above 10000 passes.
    return (scale > maxScale);
  }

  /**
   * Return a label property defined for this rule.
   * @param propertyName property name
   * @return property value
   */
  public String getLabelProperty(String propertyName)
  {
    // Properties is backed by a Hashtable, which throws on a null key, so a null name returns null
    // instead.
    if (propertyName == null)
      return null;
    return labelProperties.getProperty(propertyName);
  }

  /**
   * Set one property of the label style associated with this rule
   * @param propertyName property name
   * @param propertyValue property value
   */
  public void setLabelProperty(String propertyName, String propertyValue)
  {
    // Null names or values are ignored rather than passed to the Hashtable, which would throw;
    // this also means a property cannot be removed here, and setting an existing name replaces its
    // old value.
    if (propertyName == null || propertyValue == null)
      return;
    labelProperties.put(propertyName, propertyValue);
  }

}
