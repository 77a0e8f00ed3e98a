/*
 * Names shared by the feature service classes: the marker stored for a feature type without a namespace
 * URL and the settings they read from WSProperties.
 */
package oracle.spatial.wfs;

/**
 * Feature service constants.
 */
public class WFSConstants
{
  /** Stored in place of a namespace URL when a feature type has none. */
  public static final String NULL = "NULL";

  /**
   * Setting (0 or 1): whether coordinates are written in the axis order of the coordinate system
   * (latitude first for geographic systems) instead of x/y order.
   */
  public static final String GML_CONSIDER_COORDINATE_AXIS_SEQUENCE_ORDERING =
    "GML_CONSIDER_COORDINATE_AXIS_SEQUENCE_ORDERING";
}
