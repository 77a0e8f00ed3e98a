/*
 * One band of a band reference: its total and first segment numbers and the value extent it
 * covers, read from and written back to the metadata element named at construction.
 */
package oracle.spatial.georaster;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class SegmentationDataType {
  Long m_totalSegNumber = null;  // <totalSegNumber> ?
  Long m_firstSegNumber = null;  // <firstSegNumber> ?
  /**
   * The extent object always exists; populateMetadata fills it only when an extent child is
   * present.
   */
  ExtentType m_extent = new ExtentType("extent");
  String m_name;

  SegmentationDataType(String name) {
    m_name = name;
  }

  public Long getTotalSegNumber() { return m_totalSegNumber; }
  public Long getFirstSegNumber() { return m_firstSegNumber; }
  public Double getExtent_Min() { return m_extent.getMin(); }
  public Double getExtent_Max() { return m_extent.getMax(); }

  /**
   * Element names are matched without regard to case. A child without text gives a null value, so
   * trim throws; the catch then leaves that field null, and validate rejects it later.
   */
  void populateMetadata(Node rmd) throws GeoRasterException {
    NodeList nl = ((Element) rmd).getChildNodes();
    for (int i = 0; i < nl.getLength(); i++) {
      if (!(nl.item(i) instanceof Element))
        continue;
      Element elem = (Element) nl.item(i);
      String en = elem.getNodeName();
      String value = elem.getFirstChild() == null ? null : elem.getFirstChild().getNodeValue();
      try {
        // The trim lets the number carry surrounding whitespace or line breaks.
        if (en.equalsIgnoreCase("totalSegNumber")) m_totalSegNumber = Long.valueOf(value.trim());
        else if (en.equalsIgnoreCase("firstSegNumber")) m_firstSegNumber = Long.valueOf(value.trim());
        else if (en.equalsIgnoreCase("extent")) m_extent.populateMetadata(elem);
      } catch (Exception e) {
        if (JGeoRaster.m_debug)
          e.printStackTrace();
      }
    }
  }

  String getXMLString(String identity) throws GeoRasterException {
    // Validation comes first, so no XML is produced for incomplete data; the exception names the
    // missing field.
    validate();
    String ident1 = identity + "  ";
    return identity + "<" + m_name + ">\n"
      + ident1 + "<totalSegNumber>" + m_totalSegNumber + "</totalSegNumber>\n"
      + ident1 + "<firstSegNumber>" + m_firstSegNumber + "</firstSegNumber>\n"
      + m_extent.getXMLString(ident1)
      + identity + "</" + m_name + ">\n";
  }

  /** Both segment numbers and the extent are required; a missing one throws. */
  boolean validate() throws GeoRasterException {
    if (m_totalSegNumber == null)
      throw new GeoRasterException("Invalid metadata::" + m_name + "::totalSegNumber");
    if (m_firstSegNumber == null)
      throw new GeoRasterException("Invalid metadata::" + m_name + "::firstSegNumber");
    // Once both segment numbers are present, the result and any exception come from the extent's
    // own check.
    return m_extent.validate();
  }
}
