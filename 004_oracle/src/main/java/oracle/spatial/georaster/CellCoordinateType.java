/*
 * Holds a cell coordinate read from DOM metadata and writes it back as XML under the element name
 * given at construction, which also labels error messages. Row and column are required: empty
 * elements become 0 with a default flag so they round-trip as empty. Vertical, band and temporal
 * are optional and are omitted when null.
 */
package oracle.spatial.georaster;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class CellCoordinateType { 

  Long m_row = null;             // <ROW> ?
  boolean m_rowDefault = false;
  Long m_column = null;          // <COLUMN> ?
  boolean m_columnDefault = false;
  Long m_vertical = null;        // [<VERTICAL> ?]
  Long m_band = null;            // [<BAND> ?]
  Long m_temporal = null;        // [<TEMPORAL> ?]

  String m_name;

  /**
   * m_name serves both as the XML element name and inside GeoRasterException messages, such as
   * Invalid metadata::name::row.
   */
  CellCoordinateType(String name) {
    m_name = name;
  }

  void populateMetadata(Node rmd)
  {
    NodeList nl = ((Element)rmd).getChildNodes();
    for (int i=0; i<nl.getLength(); i++) {
      if ( nl.item(i) instanceof Element ) {
        Element elem = (Element)nl.item(i);
        String en = elem.getNodeName();
        String value = elem.getFirstChild() == null ? null : 
          elem.getFirstChild().getNodeValue();
        try {
          // Element names match case-insensitively, so ROW and row both load; output always uses
          // lowercase names.
          if ( en.equalsIgnoreCase("ROW") ) {
            if ( value == null ) {
              m_row = new Long(0);
              m_rowDefault = true;
            }
            else {
              m_row = new Long(value);
            }
          }
          else if ( en.equalsIgnoreCase("COLUMN") ) {
            if ( value == null ) {
              m_column = new Long(0);
              m_columnDefault = true;
            }
            else {
              m_column = new Long(value);
            }
          }
          else if ( en.equalsIgnoreCase("BAND") ) {
            // Empty or non-numeric values throw inside the try, are printed only in debug mode,
            // and leave the field null.
            m_band = new Long(value);
          }
          else if ( en.equalsIgnoreCase("VERTICAL") ) {
            m_vertical = new Long(value);
          }
          else if ( en.equalsIgnoreCase("TEMPORAL") ) {
            m_temporal = new Long(value);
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
    String value = "";

    value += identity + "<" + m_name + ">\n";
    String ident1 = identity + "  ";

    if ( m_row == null )
      throw new GeoRasterException("Invalid metadata::" + m_name + "::row");
    // The row is written empty only while it is still 0 from an empty tag; a row later set to 5
    // writes <row>5</row>.
    if ( m_row.longValue() == 0L && m_rowDefault )
      value += ident1 + "<row></row>\n";
    else
      value += ident1 + "<row>" + m_row.longValue() + "</row>\n";

    if ( m_column == null )
      throw new GeoRasterException("Invalid metadata::" + m_name + "::column");
    if ( m_column.longValue() == 0L && m_columnDefault )
      value += ident1 + "<column></column>\n";
    else
      value += ident1 + "<column>" + m_column.longValue() + "</column>\n";

    // Optional parts follow row and column in a fixed order, whatever the input order was.
    if ( m_vertical != null )
      value += ident1 + "<vertical>" + m_vertical.longValue() + "</vertical>\n";

    if ( m_band != null )
      value += ident1 + "<band>" + m_band.longValue() + "</band>\n";

    if ( m_temporal != null )
      value += ident1 + "<temporal>" + m_temporal.longValue() + "</temporal>\n";

    value += identity + "</" + m_name + ">\n";
    return value;
  }

  /**
   * Only row and column are checked, and the method either throws or returns true.
   */
  boolean validate()
    throws GeoRasterException
  {
    if ( m_row == null )
      throw new GeoRasterException("Invalid metadata::" + m_name + "::row");
    if ( m_column == null )
      throw new GeoRasterException("Invalid metadata::" + m_name + "::column");
    return true;
  }

}
