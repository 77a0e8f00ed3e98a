/*
 * A resolution along the x, y, z, t and spectral (s) axes, read from and written back to the
 * metadata element named at construction; each axis is optional.
 */
package oracle.spatial.georaster;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class ResolutionType {
  Double m_xResolution = null; // [<xResolution> ?]
  Double m_yResolution = null; // [<yResolution> ?]
  Double m_zResolution = null; // [<zResolution> ?]
  Double m_tResolution = null; // [<tResolution> ?]
  Double m_sResolution = null; // [<sResolution> ?]
  String m_name;

  ResolutionType(String name) {
    m_name = name;
  }

  /** Reads the axis elements present; a bad number leaves that axis as it was. */
  void populateMetadata(Node rmd) {
    NodeList nl = ((Element) rmd).getChildNodes();
    for (int i = 0; i < nl.getLength(); i++) {
      if (!(nl.item(i) instanceof Element))
        continue;
      Element elem = (Element) nl.item(i);
      String en = elem.getNodeName();
      String value = elem.getFirstChild() == null ? null : elem.getFirstChild().getNodeValue();
      try {
        if (en.equalsIgnoreCase("xResolution")) m_xResolution = Double.valueOf(value);
        else if (en.equalsIgnoreCase("yResolution")) m_yResolution = Double.valueOf(value);
        else if (en.equalsIgnoreCase("zResolution")) m_zResolution = Double.valueOf(value);
        else if (en.equalsIgnoreCase("tResolution")) m_tResolution = Double.valueOf(value);
        else if (en.equalsIgnoreCase("sResolution")) m_sResolution = Double.valueOf(value);
      } catch (Exception e) {
        if (JGeoRaster.m_debug)
          e.printStackTrace();
      }
    }
  }

  /** The element with the axes that are set; an empty string when none is. */
  String getXMLString(String identity) {
    String ident1 = identity + "  ";
    String body = "";
    if (m_xResolution != null) body += ident1 + "<xResolution>" + m_xResolution + "</xResolution>\n";
    if (m_yResolution != null) body += ident1 + "<yResolution>" + m_yResolution + "</yResolution>\n";
    if (m_zResolution != null) body += ident1 + "<zResolution>" + m_zResolution + "</zResolution>\n";
    if (m_tResolution != null) body += ident1 + "<tResolution>" + m_tResolution + "</tResolution>\n";
    if (m_sResolution != null) body += ident1 + "<sResolution>" + m_sResolution + "</sResolution>\n";
    if (body.length() == 0)
      return "";
    return identity + "<" + m_name + ">\n" + body + identity + "</" + m_name + ">\n";
  }
}
