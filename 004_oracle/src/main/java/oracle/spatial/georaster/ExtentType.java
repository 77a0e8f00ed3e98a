/*
 * Holds a min/max pair read from a DOM element and writes it back as XML under the element name
 * given at construction. Both bounds are required by getXMLString and validate, which throw with a
 * message naming the missing bound.
 */
package oracle.spatial.georaster;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class ExtentType {

  Double m_min = null; // <min> ?
  Double m_max = null; // <max> ?

  String m_name;

  ExtentType(String name) {
    m_name = name;
  }

  public Double getMin() {
    return m_min;
  }
  
  public void setMax(Double max) {
    m_max = max;
  }
  
  public Double getMax() {
    return m_max;
  }
  
  public void setMin(Double min) {
    m_min = min;
  }
  
  /**
   * Values are parsed with Double(String), so an empty or invalid bound throws inside the try and
   * keeps its earlier value. Fields are not reset first, so a repeated parse keeps any bound the
   * new element lacks.
   */
  void populateMetadata(Node rmd)
    throws GeoRasterException 
  {
    NodeList nl = ((Element)rmd).getChildNodes();
    for (int i=0; i<nl.getLength(); i++) {
      if ( nl.item(i) instanceof Element ) {
        Element elem = (Element)nl.item(i);
        String en = elem.getNodeName();
        String value = elem.getFirstChild() == null ? null : 
          elem.getFirstChild().getNodeValue();
        try {
          if ( en.equalsIgnoreCase("min") ) {
            m_min = new Double(value);
          }
          else if ( en.equalsIgnoreCase("max") ) {
            m_max = new Double(value);
          }
        } catch (Exception e) {
          if ( JGeoRaster.m_debug )
            e.printStackTrace();
        }          
      }
    }
  }

  String getXMLString(String identity)
    throws GeoRasterException 
  {
    String value="";

    value += identity + "<" + m_name + ">\n";
    String ident1 = identity + "  ";

    if ( m_min == null )
      throw new GeoRasterException("Invalid metadata::" + m_name + "::min");
    // doubleValue is printed in Java double format, so 1 becomes 1.0.
    value += ident1 + "<min>" + m_min.doubleValue() + "</min>\n";

    if ( m_max == null )
      throw new GeoRasterException("Invalid metadata::" + m_name + "::max");
    value += ident1 + "<max>" + m_max.doubleValue() + "</max>\n";

    value += identity + "</" + m_name + ">\n";
    return value;
  }

  /**
   * Never returns false, because a missing bound throws.
   */
  boolean validate()
    throws GeoRasterException
  {
    if ( m_min == null )
      throw new GeoRasterException("Invalid metadata::" + m_name + "::min");
    if ( m_max == null )
      throw new GeoRasterException("Invalid metadata::" + m_name + "::max");
    return true;
  }

}
