/*
 * Describes the features of a theme: data source, geometry type, attribute types, and the
 * rendering and labeling rules and style models used to draw them.
 * Nothing in the tree calls its members, so it declares none; its implementations keep theirs.
 */
package oracle.mapviewer.share;


/**
 * The type of a FeatureGroup's features.
 */
public interface FeatureDescriptor
{
}
