/*
 * Stand-in for the geocoder's HTTP client (package oracle.spatial.geocoder.client): posts a
 * geocode_request with one us_form2 element per address, as the xml_request form field, to the
 * geocoder URL, and reads the output_address of every match in the geocode_response.
 */
package oracle.spatial.geocoder.client;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Geocodes address objects through a geocoder server over HTTP.
 */
public class HttpClientGeocoder
{
  private String url;
  private String proxyHost;
  private int proxyPort;

  /** A client of the geocoder at url, through proxyHost:proxyPort when proxyHost is not null. */
  public HttpClientGeocoder(String url, String proxyHost, int proxyPort)
  {
    this.url = url;
    this.proxyHost = proxyHost;
    this.proxyPort = proxyPort;
  }

  /** The matches for one address, as GeocoderAddress objects. */
  public ArrayList geocode(GeocoderAddress address) throws Exception
  {
    ArrayList one = new ArrayList();
    one.add(address);
    ArrayList all = batchGeocode(one);
    return all.isEmpty() ? new ArrayList() : (ArrayList) all.get(0);
  }

  /** For each address of the list, the list of its matches. */
  public ArrayList batchGeocode(ArrayList addresses) throws Exception
  {
    StringBuilder req = new StringBuilder("<?xml version=\"1.0\" standalone=\"yes\"?><geocode_request><address_list>");
    for (int i = 0; i < addresses.size(); i++)
    {
      GeocoderAddress a = (GeocoderAddress) addresses.get(i);
      req.append("<input_location id=\"").append(i).append("\"><input_address><us_form2");
      attr(req, "street", a.getHouseNumber() == null ? a.getStreet() : a.getHouseNumber() + " " + a.getStreet());
      attr(req, "builtup_area", a.getSettlement());
      attr(req, "municipality", a.getMunicipality());
      attr(req, "order1_area", a.getRegion());
      attr(req, "postal_code", a.getPostalCode());
      attr(req, "country", a.getCountry());
      req.append("/></input_address></input_location>");
    }
    req.append("</address_list></geocode_request>");

    HttpURLConnection conn = (HttpURLConnection) (proxyHost == null ? new URL(url).openConnection()
        : new URL(url).openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort))));
    conn.setDoOutput(true);
    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
    try (OutputStream out = conn.getOutputStream())
    {
      out.write(("xml_request=" + URLEncoder.encode(req.toString(), "UTF-8")).getBytes("UTF-8"));
    }
    org.w3c.dom.Document doc;
    try (InputStream in = conn.getInputStream())
    {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }
    ArrayList result = new ArrayList();
    NodeList geocodes = doc.getElementsByTagName("geocode");
    for (int i = 0; i < geocodes.getLength(); i++)
    {
      ArrayList matches = new ArrayList();
      NodeList outs = ((Element) geocodes.item(i)).getElementsByTagName("output_address");
      for (int j = 0; j < outs.getLength(); j++)
      {
        Element o = (Element) outs.item(j);
        GeocoderAddress m = new GeocoderAddress();
        m.setHouseNumber(value(o, "house_number"));
        m.setStreet(value(o, "street"));
        m.setSettlement(value(o, "settlement"));
        m.setMunicipality(value(o, "municipality"));
        m.setRegion(value(o, "order1_area"));
        m.setPostalCode(value(o, "postal_code"));
        m.setCountry(value(o, "country"));
        matches.add(m);
      }
      result.add(matches);
    }
    return result;
  }

  private static String value(Element e, String name)
  {
    return e.hasAttribute(name) ? e.getAttribute(name) : null;
  }

  private static void attr(StringBuilder sb, String name, String value)
  {
    if (value == null)
      return;
    sb.append(' ').append(name).append("=\"").append(value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append('"');
  }
}
