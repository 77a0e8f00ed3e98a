/*
 * The spatial collection paths of a published type: each collection's PathInfo paired with the geometry
 * metadata of its geometries, in the order given.
 */
package oracle.spatial.ws;

import java.util.ArrayList;

/**
 * Spatial collection paths with their geometry metadata.
 */
public class CollectionPathInfo
{
  ArrayList pathInfos = new ArrayList();
  ArrayList<GeomMetaInfo> geomMetaInfos = new ArrayList<GeomMetaInfo>();

  public void addPathInfo(PathInfo pathInfo, GeomMetaInfo geomMetaInfo)
  {
    pathInfos.add(pathInfo);
    geomMetaInfos.add(geomMetaInfo);
  }

  public ArrayList getPathInfos() { return pathInfos; }

  public PathInfo getPathInfo(int i) { return (PathInfo) pathInfos.get(i); }

  public GeomMetaInfo getGeomMetaInfo(int i) { return geomMetaInfos.get(i); }
}
