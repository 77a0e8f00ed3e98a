/*
 * A feature as a FeatureGroup holds it: its geometry.
 */
package oracle.mapviewer.share;

import oracle.spatial.geometry.JGeometry;

/**
 * One feature of a feature group.
 */
public interface SimpleFeatureI
{
  JGeometry getGeometry();
}
