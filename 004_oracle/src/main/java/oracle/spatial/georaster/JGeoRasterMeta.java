/*
 * A raster's metadata document: the rasterInfo and spatialReferenceInfo parts, the band reference
 * and the layers that carry a bitmap mask, parsed from the metadata XML and written back.
 */
package oracle.spatial.georaster;

import java.io.StringReader;
import java.util.HashSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Parsed raster metadata.
 */
public class JGeoRasterMeta {
  /**
   * Filled in place by populateMetadata when the document has a rasterInfo element; otherwise it
   * stays as constructed.
   */
  private final RasterInfo m_rasterInfo = new RasterInfo();
  private final SpatialReferenceInfo m_spatialReferenceInfo = new SpatialReferenceInfo();
  /**
   * Stays null unless a layerInfo element holds a bandReferenceInfo child; a later such child
   * replaces an earlier one.
   */
  private BandReferenceInfo m_bandReferenceInfo = null;
  /**
   * Layer numbers whose subLayer or objectLayer element has a bitmapMask child; a number seen
   * twice is stored once.
   */
  private final HashSet<Integer> m_bitmapMaskLayers = new HashSet<Integer>();
  private String m_rasterType = null;
  private final String m_xml;

  /** Parses the metadata document. */
  public JGeoRasterMeta(String xml) throws GeoRasterException {
    m_xml = xml;
    Element root;
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      // With this feature, a document that carries a DOCTYPE fails to parse. A parser without the
      // feature throws from setFeature. Both cases end as the GeoRasterException below, and so
      // does a null xml, because StringReader rejects it.
      f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      Document d = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
      root = d.getDocumentElement();
    } catch (Exception e) {
      throw new GeoRasterException("Invalid metadata::" + e.getMessage());
    }
    // Only direct children of the root are examined, matched by local name so a namespace prefix
    // does not matter; unknown elements are skipped and a repeated one is processed again.
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element))
        continue;
      Element c = (Element) n;
      String name = localName(c);
      if (name.equals("objectInfo")) m_rasterType = childText(c, "rasterType");
      else if (name.equals("rasterInfo")) m_rasterInfo.populateMetadata(c);
      else if (name.equals("spatialReferenceInfo")) m_spatialReferenceInfo.populateMetadata(c);
      else if (name.equals("layerInfo")) readLayers(c);
    }
  }

  private void readLayers(Element layerInfo) {
    for (Node n = layerInfo.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element))
        continue;
      Element c = (Element) n;
      String name = localName(c);
      if (name.equals("bandReferenceInfo")) {
        m_bandReferenceInfo = new BandReferenceInfo(this);
        m_bandReferenceInfo.populateMetadata(c);
      }
      else if (name.equals("subLayer") || name.equals("objectLayer")) {
        String num = childText(c, "layerNumber");
        // A layer without layerNumber is ignored even if it has a mask, while a layerNumber that
        // is not a plain integer makes Integer.valueOf throw NumberFormatException, which is not
        // caught here.
        if (num != null && firstChild(c, "bitmapMask") != null)
          m_bitmapMaskLayers.add(Integer.valueOf(num));
      }
    }
  }

  public RasterInfo getRasterInfo() { return m_rasterInfo; }
  public SpatialReferenceInfo getSpatialReferenceInfo() { return m_spatialReferenceInfo; }

  /** True when the layer (0 for the object layer) has a bitmap mask. */
  public boolean hasBitmapMask(int layerNumber) { return m_bitmapMaskLayers.contains(layerNumber); }

  /** The metadata document as read. */
  public String getXMLString() { return m_xml; }

  /** A readable summary of the raster layout and georeference. */
  public String display() {
    StringBuilder sb = new StringBuilder();
    sb.append("rasterType: ").append(m_rasterType).append('\n');
    sb.append(m_rasterInfo.getXMLString(""));
    sb.append(m_spatialReferenceInfo.getXMLString(""));
    return sb.toString();
  }

  static String localName(Node n) {
    // Falls back to the node name when there is no local name and drops everything up to the first
    // colon, so georaster:rasterInfo gives rasterInfo.
    String s = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    int c = s.indexOf(':');
    return c >= 0 ? s.substring(c + 1) : s;
  }

  static String text(Element e) {
    // getTextContent joins the text of all descendants, so nested markup is flattened before
    // trimming.
    return e.getTextContent().trim();
  }

  static Element firstChild(Element e, String name) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && localName(n).equals(name))
        return (Element) n;
    return null;
  }

  /** Trimmed text of the first child with that name, or null. */
  static String childText(Element e, String name) {
    Element c = firstChild(e, name);
    return c == null ? null : text(c);
  }
}
