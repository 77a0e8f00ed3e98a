/*
 * Agent of one routing server. The plain agent posts route_request / batch_route_request XML to
 * its server and returns the route_response XML; subclasses (routing.ALKRouterAgent) call other
 * services and build the same XML. The static helpers read route geometries out of responses
 * (whole route first, then each subroute), compute their bounding rectangles, parse and thin out
 * coordinate strings, and turn a response into JSON for clients that ask for it.
 */
package oracle.spatial.elocation.dispatcher;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.util.Logger;
import oracle.spatial.elocation.util.XMLUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Sends route requests to a routing server and works on its responses.
 */
public class RouterAgent extends Agent {
    private static Logger log = Logger.getLogger(RouterAgent.class.getName());

    /** Two-letter codes of the countries this server routes in; empty means all. */
    private HashSet<String> countries = new HashSet<String>();

    /**
     * A router with the comma-separated list of country codes it supports (null or empty for
     * all), as the dispatcher's router_cluster lists it.
     */
    public RouterAgent(String url, String supportedCountries) {
        super(url);
        if (supportedCountries != null)
            for (String c : supportedCountries.split("[,; ]+"))
                if (c.trim().length() > 0)
                    countries.add(c.trim().toUpperCase());
    }

    /** A router reached with a token, through an optional proxy (the application id/key are not kept: nothing sends them). */
    public RouterAgent(String url, String token, String appId, String appKey, ProxyInformation proxyInformation) {
        super(url, null, null, token, proxyInformation);
    }

    @Override
    public boolean isCountrySupported(String countryCode) {
        return countryCode == null || countries.isEmpty() || countries.contains(countryCode.toUpperCase());
    }

    public String getAgentType() {
        return "Router";
    }

    public String generateTestRequest() {
        return "<?xml version=\"1.0\" standalone=\"yes\"?><route_request id=\"0\" route_preference=\"fastest\" " +
               "road_preference=\"highway\" return_driving_directions=\"false\" distance_unit=\"mile\" " +
               "time_unit=\"minute\"><start_location><input_location id=\"1\" longitude=\"-122.56963\" " +
               "latitude=\"38.12072\"/></start_location><end_location><input_location id=\"2\" " +
               "longitude=\"-122.531379\" latitude=\"38.06186\"/></end_location></route_request>";
    }

    public boolean testResponseIsValid(String response) {
        return response != null && response.indexOf("route_response") >= 0;
    }

    /** Routes the request text; doc is the same request parsed. */
    public String process(XMLDocument doc, String xmlreq) throws LBSException {
        return process(xmlreq);
    }

    public String process(String xmlreq) throws LBSException {
        return process(xmlreq, false);
    }

    /**
     * Posts the request to the server and returns its response text. testFlag marks a request
     * sent only to check the server; the plain router treats it like any other.
     */
    public String process(String content, boolean testFlag) throws LBSException {
        try {
            return sendRequest(getURL(), getProxyInformation(), content, null, getSendMode());
        } catch (Exception e) {
            throw new LBSException("error processing route request in RouterAgent", e);
        }
    }

    /**
     * The response as JSON: each element becomes an object of its attributes (numbers bare,
     * other values quoted), its text as "value" when it has some, and its child elements as
     * arrays keyed by their name; the root is wrapped as {name:{...}}.
     */
    public String processJSON(XMLElement response) throws LBSException {
        if (response == null)
            throw new LBSException(3, "invalid route response");
        StringBuffer sb = new StringBuffer("{").append(response.getNodeName()).append(':');
        toJSON(response, sb);
        return sb.append('}').toString();
    }

    private static void toJSON(Element e, StringBuffer sb) {
        sb.append('{');
        boolean first = true;
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            if (!first)
                sb.append(',');
            first = false;
            sb.append(attrs.item(i).getNodeName()).append(':').append(jsonValue(attrs.item(i).getNodeValue()));
        }
        ArrayList<String> names = new ArrayList<String>();
        StringBuffer text = new StringBuffer();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && !names.contains(n.getNodeName()))
                names.add(n.getNodeName());
            else if (n.getNodeType() == Node.TEXT_NODE)
                text.append(n.getNodeValue());
        }
        if (text.toString().trim().length() > 0) {
            if (!first)
                sb.append(',');
            first = false;
            sb.append("value:").append(jsonValue(text.toString().trim()));
        }
        for (String name : names) {
            if (!first)
                sb.append(',');
            first = false;
            sb.append(name).append(":[");
            boolean firstChild = true;
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
                if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName())) {
                    if (!firstChild)
                        sb.append(',');
                    firstChild = false;
                    toJSON((Element) n, sb);
                }
            sb.append(']');
        }
        sb.append('}');
    }

    private static String jsonValue(String v) {
        try {
            Double.parseDouble(v);
            if (v.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?"))
                return v;
        } catch (NumberFormatException e) {
            // not a number: quoted below
        }
        return "\"" + v.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The node as XML text without a declaration. */
    public static String toXMLString(Node node) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(node), new StreamResult(w));
            return w.toString();
        } catch (Exception e) {
            log.error(e);
            return null;
        }
    }

    /**
     * The coordinates texts of a route response: the route_geometry first, then each
     * subroute_geometry in order. Empty when the response holds no route geometry.
     */
    public static ArrayList<String> getSubRouteCoordinates(Element response) {
        ArrayList<String> list = new ArrayList<String>();
        if (response == null)
            return list;
        for (String tag : new String[] { "route_geometry", "subroute_geometry" }) {
            NodeList geoms = response.getElementsByTagName(tag);
            for (int i = 0; i < geoms.getLength(); i++) {
                NodeList coords = ((Element) geoms.item(i)).getElementsByTagName("coordinates");
                if (coords.getLength() > 0)
                    list.add(coords.item(0).getTextContent().trim());
            }
            if (list.isEmpty())
                break;
        }
        return list;
    }

    /** Coordinates text ("x,y x,y ...") split at the given delimiters into x, y, x, y ... */
    public static double[] parseCoordinates(String coordinatesStr, String delimiters) {
        StringTokenizer st = new StringTokenizer(coordinatesStr, delimiters);
        double[] values = new double[st.countTokens()];
        for (int i = 0; i < values.length; i++)
            values[i] = Double.parseDouble(st.nextToken());
        return values;
    }

    /** The bounding rectangle {minx, miny, maxx, maxy} of each coordinates text. */
    public static ArrayList<double[]> getMBRList(ArrayList<String> coordinatesList) {
        ArrayList<double[]> mbrs = new ArrayList<double[]>();
        for (String c : coordinatesList) {
            double[] xy = parseCoordinates(c, ", \n\t\r\f");
            double[] mbr = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
            for (int i = 0; i + 1 < xy.length; i += 2) {
                mbr[0] = Math.min(mbr[0], xy[i]);
                mbr[1] = Math.min(mbr[1], xy[i + 1]);
                mbr[2] = Math.max(mbr[2], xy[i]);
                mbr[3] = Math.max(mbr[3], xy[i + 1]);
            }
            mbrs.add(mbr);
        }
        return mbrs;
    }

    /** Each rectangle as "minx,miny,maxx,maxy". */
    public static ArrayList<String> getMBRStrList(ArrayList<double[]> mbrList) {
        ArrayList<String> strs = new ArrayList<String>();
        for (double[] m : mbrList)
            strs.add(m[0] + "," + m[1] + "," + m[2] + "," + m[3]);
        return strs;
    }

    /**
     * The coordinates thinned out for drawing in the box bbox ("minx,miny,maxx,maxy") at the
     * given width in pixels: a point is kept when it lies at least one pixel from the last kept
     * point; the first and last points are always kept.
     */
    public static String getSimplifiedCoords(String coordinatesStr, String bbox, String width) {
        double[] xy = parseCoordinates(coordinatesStr, ", \n\t\r\f");
        double tolerance = 0;
        try {
            double[] box = parseCoordinates(bbox, ", ");
            tolerance = (box[2] - box[0]) / Double.parseDouble(width);
        } catch (Exception e) {
            // no usable box: keep every point
        }
        StringBuffer sb = new StringBuffer();
        double lastX = 0, lastY = 0;
        for (int i = 0; i + 1 < xy.length; i += 2) {
            boolean ends = (i == 0 || i + 3 >= xy.length);
            if (ends || Math.abs(xy[i] - lastX) >= tolerance || Math.abs(xy[i + 1] - lastY) >= tolerance) {
                if (sb.length() > 0)
                    sb.append(',');
                sb.append(xy[i]).append(',').append(xy[i + 1]);
                lastX = xy[i];
                lastY = xy[i + 1];
            }
        }
        return sb.toString();
    }

    /** The child elements of a batch route response, one per route. */
    public ArrayList<XMLElement> getResponseDocList(XMLElement response) {
        ArrayList<XMLElement> list = new ArrayList<XMLElement>();
        if (response != null)
            for (Node n = response.getFirstChild(); n != null; n = n.getNextSibling())
                if (n.getNodeType() == Node.ELEMENT_NODE)
                    list.add((XMLElement) n);
        return list;
    }

    /** Each element as XML text. */
    public ArrayList<String> getResponseList(ArrayList responseDocList) {
        ArrayList<String> list = new ArrayList<String>();
        for (Object e : responseDocList)
            list.add(toXMLString((Node) e));
        return list;
    }

    /**
     * The response of one route as the dispatcher receives it: the response element as XML text;
     * a test request's text is returned as the server built it.
     */
    public String saveRouteGeometries(String response, Object route, XMLElement responseElement, boolean testFlag) {
        if (responseElement == null || testFlag)
            return response;
        return toXMLString(responseElement);
    }

    /** The responses of a multi-route request joined under one batch_route_response. */
    public String saveRouteGeometriesList(ArrayList<String> responses, ArrayList routes,
                                          ArrayList responseDocList, boolean testFlag) {
        StringBuffer sb = new StringBuffer("<batch_route_response>");
        for (int i = 0; i < responses.size(); i++)
            sb.append(saveRouteGeometries(responses.get(i), i < routes.size() ? routes.get(i) : null,
                                          (XMLElement) responseDocList.get(i), testFlag));
        return sb.append("</batch_route_response>").toString();
    }
}
