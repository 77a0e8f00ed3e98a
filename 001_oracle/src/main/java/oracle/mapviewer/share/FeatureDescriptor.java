/*
 * Describes the features of a theme: data source, geometry type, attribute types, and the
 * rendering and labeling rules and style models used to draw them.
 */
package oracle.mapviewer.share;

import oracle.mapviewer.share.style.StyleModel;

/**
 * The type of a FeatureGroup's features.
 */
public interface FeatureDescriptor
{
  Field[] getAttributeTypes();
  void setAttributeTypes(Field[] types);
  String getDataSource();
  int getGeoemtryType();
  String getThemeName();
  LabelingRule[] getLabelingRules();
  void setLabelingRules(LabelingRule[] rules);
  RenderingRule[] getRenderingRules();
  void setRenderingRules(RenderingRule[] rules);
  StyleModel getStyleModel(String themeName);
  void addStyleModel(StyleModel sm, String themeName);
  String[] getNotNullAttributes();
  void setNotNullAttributes(String[] notNullAtts);
}
