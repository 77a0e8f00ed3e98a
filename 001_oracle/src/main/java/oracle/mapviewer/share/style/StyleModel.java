/*
 * The common view of a map style definition: its type, name and XML form.
 */
package oracle.mapviewer.share.style;

import java.io.Serializable;

/**
 * A style model (area, line, marker, ...) as kept by feature descriptors.
 */
public interface StyleModel extends Serializable, Cloneable
{
  int getType();
  String getTypeName();
  String getName();
  void setName(String name);
  String toXMLString();
  /** Names of other styles this style uses, or null. */
  String[] getStyleDependency();
  Object clone();
}
