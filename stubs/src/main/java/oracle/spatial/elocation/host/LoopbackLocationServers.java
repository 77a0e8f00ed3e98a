/*
 * Stand-in for the remote servers of the location dispatcher (005 oracle.spatial.elocation): one
 * loopback HTTP server answering the xml_request form posts of the agents. /geocoder answers a
 * geocode_request with one match per input_location, its output address being the input's
 * address attributes upper-cased and its position the input's longitude/latitude (0,0 when none),
 * as XML or, for a request with format=JSON, as a JSON array of matches (camel-case keys);
 * /router answers a route_request with a straight route through its locations' longitude/latitude
 * (great-circle distance in miles); /mapper answers non_map_request with an empty
 * non_map_response. Usage: LoopbackLocationServers [port] (default 8091).
 */
package oracle.spatial.elocation.host;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Loopback geocoder, router and map server stand-ins.
 */
public class LoopbackLocationServers
{
  public static void main(String[] args) throws Exception
  {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
    HttpServer s = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    s.createContext("/geocoder", ex -> answer(ex, "geocode"));
    s.createContext("/router", ex -> answer(ex, "route"));
    s.createContext("/mapper", ex -> answer(ex, "map"));
    s.start();
    System.out.println("Location server stand-ins at http://localhost:" + port + "/{geocoder,router,mapper}");
  }

  private static void answer(HttpExchange ex, String kind) throws java.io.IOException
  {
    String body;
    try
    {
      String form = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
      String xml = URLDecoder.decode(form.replaceFirst("^xml_request=", "").replaceFirst("&.*", ""), "UTF-8");
      Document req = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
      body = kind.equals("geocode") ? geocode(req, ("&" + form).contains("&format=JSON"))
        : kind.equals("route") ? route(req) : "<non_map_response/>";
    }
    catch (Exception e)
    {
      body = "<error message=\"" + String.valueOf(e.getMessage()).replace("\"", "'").replace("<", "&lt;") + "\"/>";
    }
    byte[] b = body.getBytes("UTF-8");
    ex.getResponseHeaders().add("Content-Type", (body.startsWith("[") ? "application/json" : "text/xml") + "; charset=UTF-8");
    ex.sendResponseHeaders(200, b.length);
    ex.getResponseBody().write(b);
    ex.close();
  }

  private static String geocode(Document req, boolean json)
  {
    StringBuilder sb = new StringBuilder(json ? "[" : "<geocode_response>");
    NodeList locs = req.getElementsByTagName("input_location");
    for (int i = 0; i < locs.getLength(); i++)
    {
      Element loc = (Element) locs.item(i);
      // Every match gets the fixed match code 1 and one fixed match vector, whatever the input,
      // where a real geocoder grades each match by how well the address parts agreed.
      if (json)
        sb.append(i > 0 ? "," : "").append("{\"id\":\"").append(loc.getAttribute("id")).append("\",\"x\":")
          .append(num(loc.getAttribute("longitude"))).append(",\"y\":").append(num(loc.getAttribute("latitude")))
          .append(",\"matchCode\":1,\"matchVector\":\"??010101010??000?\"");
      else
      sb.append("<geocode id=\"").append(loc.getAttribute("id")).append("\" match_count=\"1\"><match sequence=\"0\"")
        .append(" longitude=\"").append(num(loc.getAttribute("longitude"))).append("\" latitude=\"")
        .append(num(loc.getAttribute("latitude"))).append("\" match_code=\"1\" match_vector=\"??010101010??000?\">")
        .append("<output_address");
      NodeList parts = loc.getElementsByTagName("*");
      for (int k = 0; k < parts.getLength(); k++)
      {
        NamedNodeMap a = parts.item(k).getAttributes();
        for (int j = 0; j < a.getLength(); j++)
          if (json && !a.item(j).getNodeName().equals("match_mode"))
            sb.append(",\"").append(Pattern.compile("_(.)").matcher(a.item(j).getNodeName()).replaceAll(m -> m.group(1).toUpperCase()))
              .append("\":\"").append(a.item(j).getNodeValue().toUpperCase().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
          else if (!a.item(j).getNodeName().equals("match_mode"))
            sb.append(' ').append(a.item(j).getNodeName()).append("=\"")
              .append(a.item(j).getNodeValue().toUpperCase().replace("\"", "&quot;").replace("&", "&amp;")).append('"');
      }
      sb.append(json ? "}" : "/></match></geocode>");
    }
    return sb.append(json ? "]" : "</geocode_response>").toString();
  }

  private static String route(Document req)
  {
    Element r = req.getDocumentElement();
    NodeList locs = r.getElementsByTagName("input_location");
    StringBuilder coords = new StringBuilder();
    double miles = 0, lastX = 0, lastY = 0;
    for (int i = 0; i < locs.getLength(); i++)
    {
      Element l = (Element) locs.item(i);
      double x = Double.parseDouble(num(l.getAttribute("longitude")));
      double y = Double.parseDouble(num(l.getAttribute("latitude")));
      if (i > 0)
        miles += 3958.8 * 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(Math.toRadians(y - lastY) / 2), 2)
          + Math.cos(Math.toRadians(y)) * Math.cos(Math.toRadians(lastY)) * Math.pow(Math.sin(Math.toRadians(x - lastX) / 2), 2)));
      coords.append(i > 0 ? " " : "").append(x).append(',').append(y);
      lastX = x;
      lastY = y;
    }
    // step_count is always 0 and no route steps are written, where a real router returns the steps
    // of the route along with its geometry.
    return "<route_response><route id=\"" + r.getAttribute("id") + "\" step_count=\"0\" distance=\"" + miles
      + "\" distance_unit=\"mile\"><route_geometry><LineString><coordinates>" + coords
      + "</coordinates></LineString></route_geometry></route></route_response>";
  }

  private static String num(String v)
  {
    return v == null || v.isEmpty() ? "0" : v;
  }
}
