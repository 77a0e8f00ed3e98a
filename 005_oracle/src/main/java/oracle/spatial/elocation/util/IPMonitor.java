/*
 * The dispatcher's IP monitor settings: read from the ip_monitor element of the dispatcher
 * configuration (its attributes, e.g. enabled="true"); a configuration without one switches the
 * monitor off.
 */
package oracle.spatial.elocation.util;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * IP monitor configuration.
 */
public class IPMonitor
{
  private static boolean enabled = false;
  private static Map<String, String> settings = new LinkedHashMap<String, String>();

  /**
   * Reads the ip_monitor element.
   * @exception IllegalArgumentException when the configuration has none
   */
  public static synchronized void loadFromConfig(XMLDocument config)
  {
    NodeList nl = config.getElementsByTagName("ip_monitor");
    if (nl.getLength() == 0)
      throw new IllegalArgumentException("no ip_monitor element");
    Element e = (Element) nl.item(0);
    settings.clear();
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
      settings.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
    enabled = !"false".equalsIgnoreCase(e.getAttribute("enabled"));
  }

  public static synchronized void setEnabled(boolean on)
  {
    enabled = on;
  }


  /** The settings as one line of text. */
  public static synchronized String print()
  {
    return "IPMonitor enabled=" + enabled + " " + settings;
  }
}
