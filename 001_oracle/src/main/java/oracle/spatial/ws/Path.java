/*
 * A path into a feature or record document as its steps (PathElements); its value is the steps'
 * namespace-qualified forms joined by CacheConstants.SPATIALPATHELEMSEP, the form the publishing
 * procedures store.
 */
package oracle.spatial.ws;

import java.util.ArrayList;

import oracle.spatial.ws.cache.CacheConstants;

/**
 * A namespace-qualified path.
 */
public class Path
{
  ArrayList<PathElement> elements = new ArrayList<PathElement>();

  /** Appends a step. */
  public void add(PathElement element)
  {
    elements.add(element);
  }

  /** The steps joined by SPATIALPATHELEMSEP. */
  public String getValue()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < elements.size(); i++)
      sb.append(i > 0 ? CacheConstants.SPATIALPATHELEMSEP : "").append(elements.get(i).getValue());
    return sb.toString();
  }
}
