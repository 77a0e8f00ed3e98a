/*
 * One step of a path into a feature or record document: the namespace URL of the step (or the marker for
 * none) and its local name, an attribute name starting with '@'.
 */
package oracle.spatial.ws;

import oracle.spatial.ws.cache.CacheConstants;

/**
 * A path step.
 */
public class PathElement
{
  String namespace;
  String name;

  /** Sets the step's namespace URL and name. */
  public void set(String namespace, String name)
  {
    this.namespace = namespace;
    this.name = name;
  }

  /** The step as namespace URL + NS_SEP + name. */
  public String getValue()
  {
    return namespace + CacheConstants.NS_SEP + name;
  }
}
