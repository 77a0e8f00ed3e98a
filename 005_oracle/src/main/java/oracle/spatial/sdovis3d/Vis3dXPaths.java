/*
 * XPath support of the 3D viewer: the namespace of its XML definitions (themes, scenes, view
 * frames, animations) and the resolver that maps the "vis3d" prefix of its XPaths to it.
 */
package oracle.spatial.sdovis3d;

import oracle.xml.parser.v2.NSResolver;

/** XPath namespace support for the viewer's definitions. */
public class Vis3dXPaths
{
  /** Namespace of the viewer's XML definitions. */
  public static final String VIS3D_NAMESPACE = "http://xmlns.oracle.com/spatial/vis3d/2011/sdovis3d.xsd";

  /** Resolves the "vis3d" prefix. */
  public static class Vis3dResolver implements NSResolver
  {
    public static final Vis3dResolver RESOLVER = new Vis3dResolver();

    @Override
    public String resolveNamespacePrefix(String prefix)
    {
      return "vis3d".equals(prefix) ? VIS3D_NAMESPACE : null;
    }
  }
}
