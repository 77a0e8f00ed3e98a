/*
 * The parameters of a GetCapabilities request: the versions the client accepts (ACCEPTVERSIONS, in the
 * client's order of preference), the older single VERSION parameter and the service name.
 */
package oracle.spatial.wfs;

import java.util.ArrayList;

/**
 * GetCapabilities request bean.
 */
public class GetCapabilitiesRequest
{
  ArrayList acceptVersions = new ArrayList();
  String version;
  String service;

  /** The accepted versions; empty when the client named none. */
  public ArrayList getAcceptVersions() { return acceptVersions; }

  public void addAcceptVersion(String v) { acceptVersions.add(v); }

  public String getVersion() { return version; }

  public void setVersion(String version) { this.version = version; }

  public void setService(String service) { this.service = service; }

  /** The attributes of a request's root element as String[] {qualified name, value}. */
  public static ArrayList processRootAttrs(oracle.xml.parser.v2.XMLElement root)
  {
    ArrayList atts = new ArrayList();
    org.w3c.dom.NamedNodeMap map = root.getAttributes();
    for (int i = 0; i < map.getLength(); i++)
      atts.add(new String[] {map.item(i).getNodeName(), map.item(i).getNodeValue()});
    return atts;
  }
}
