/*
 * A feature as a FeatureGroup holds it: an id, a geometry and attribute values.
 */
package oracle.mapviewer.share;

import oracle.spatial.geometry.JGeometry;

/**
 * One feature of a feature group.
 */
public interface SimpleFeatureI
{
  String getId();
  JGeometry getGeometry();
  Field[] getAttributes();
}
