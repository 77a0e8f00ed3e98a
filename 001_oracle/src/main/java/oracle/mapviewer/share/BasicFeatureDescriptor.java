/*
 * Holds a theme's feature schema, geometry type code, rendering and labeling rules and per-theme
 * style models as plain settable state. Style models are filed under the uppercased theme name, so
 * lookups ignore case.
 */
package oracle.mapviewer.share;

import java.util.Hashtable;

import oracle.mapviewer.share.style.StyleModel;

public class BasicFeatureDescriptor implements FeatureDescriptor
{
  protected Field[] attributeTypes;
  protected int geometryType = 0;
  protected RenderingRule[] renderingRules;
  protected LabelingRule[] labelingRules;
  protected String dataSource;
  protected String themeName;
  /**
   * Created lazily by the first addStyleModel call and null until then.
   */
  protected Hashtable styleModels;
  protected String[] notNullAttributes = null;

  public Field[] getAttributeTypes()
  {
    return attributeTypes;
  }

  public String getDataSource()
  {
    return dataSource;
  }

  public int getGeoemtryType()
  {
    return geometryType;
  }

  public LabelingRule[] getLabelingRules()
  {
    return labelingRules;
  }

  public RenderingRule[] getRenderingRules()
  {
    return renderingRules;
  }

  public String getThemeName()
  {
    return themeName;
  }

  public void setAttributeTypes(Field[] types)
  {
    attributeTypes = types;
  }

  public StyleModel getStyleModel(String themeName)
  {
    // Before any model is added this returns null without touching the name; once the table
    // exists, a null theme name throws NullPointerException.
    if (styleModels == null)
      return null;
    return (StyleModel) styleModels.get(themeName.toUpperCase());
  }

  public void addStyleModel(StyleModel sm, String themeName)
  {
    if (styleModels == null)
      styleModels = new Hashtable();
    // A second model for the same theme name, in any case, replaces the first.
    styleModels.put(themeName.toUpperCase(), sm);
  }

  public void setRenderingRules(RenderingRule[] rules)
  {
    renderingRules = rules;
  }

  public void setLabelingRules(LabelingRule[] rules)
  {
    labelingRules = rules;
  }

  public String[] getNotNullAttributes()
  {
    return notNullAttributes;
  }

  public void setNotNullAttributes(String[] notNullAtts)
  {
    notNullAttributes = notNullAtts;
  }

}
