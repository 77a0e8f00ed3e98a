/*
 * The result of a GetFeature operation while it is built: the wfs:FeatureCollection document, and the
 * bounding box of the features written so far (lower corner ordinates, then upper corner) with the SRID
 * and dimension count of their geometries, from which the collection's gml:boundedBy is made. No SRS
 * namespace is set, so getSRSNS gives null.
 */
package oracle.spatial.wfs;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * GetFeature response.
 */
public class GetFeatureResponse
{
  XMLDocument resultDoc = new XMLDocument();
  XMLElement root;
  double[] bbox;
  boolean updatedBBox = false;
  int dimensions = 2;
  String srid;
  String srsns;

  public XMLDocument getXMLDocument() { return resultDoc; }

  public void setRoot(XMLElement root) { this.root = root; }

  /** Lower corner ordinates followed by the upper corner's. */
  public double[] getBBox() { return bbox; }

  /** Whether any geometry widened the bounding box. */
  public boolean hasUpdatedBBox() { return updatedBBox; }

  public int getDimensions() { return dimensions; }

  public String getSRID() { return srid; }

  public void setSRID(String srid) { this.srid = srid; }

  public String getSRSNS() { return srsns; }

  /**
   * Widens the bounding box by a geometry's box (its lower corner ordinates, then its upper corner's).
   */
  public void updateBBox(double[] mbr, int dims)
  {
    if (mbr == null || mbr.length < 2 * dims)
      return;
    if (bbox == null || bbox.length != mbr.length)
    {
      bbox = mbr.clone();
      dimensions = dims;
    }
    else
      for (int i = 0; i < dims; i++)
      {
        bbox[i] = Math.min(bbox[i], mbr[i]);
        bbox[dims + i] = Math.max(bbox[dims + i], mbr[dims + i]);
      }
    updatedBBox = true;
  }
}
