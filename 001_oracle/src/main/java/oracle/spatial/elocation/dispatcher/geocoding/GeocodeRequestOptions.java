/*
 * The addresses of a geocode_request document: for each input_location its id and the address
 * parts read from the form element under input_address (attributes such as street, builtup_area,
 * settlement, municipality, order1_area, region, postal_code, country, name, lastline) or from
 * the address_line values of an unformatted element, plus longitude/latitude attributes of a
 * reverse geocode location.
 */
package oracle.spatial.elocation.dispatcher.geocoding;

import java.util.ArrayList;
import java.util.Properties;

import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parsed geocode request: one id and one set of address parts per input location.
 */
public class GeocodeRequestOptions {
    private ArrayList<String> ids = new ArrayList<String>();
    private ArrayList<Properties> addresses = new ArrayList<Properties>();

    /**
     * Reads every input_location under the request element.
     */
    public GeocodeRequestOptions(XMLElement request) {
        NodeList locations = request.getElementsByTagName("input_location");
        for (int i = 0; i < locations.getLength(); i++) {
            Element loc = (Element) locations.item(i);
            Properties parts = new Properties();
            copyAttributes(loc, parts);
            parts.remove("id");
            NodeList inputs = loc.getElementsByTagName("input_address");
            if (inputs.getLength() > 0) {
                for (Node n = inputs.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n.getNodeType() != Node.ELEMENT_NODE)
                        continue;
                    Element form = (Element) n;
                    copyAttributes(form, parts);
                    NodeList lines = form.getElementsByTagName("address_line");
                    StringBuffer all = new StringBuffer();
                    for (int j = 0; j < lines.getLength(); j++) {
                        if (all.length() > 0)
                            all.append(", ");
                        all.append(((Element) lines.item(j)).getAttribute("value"));
                    }
                    if (all.length() > 0)
                        parts.setProperty("address_line", all.toString());
                    break;
                }
            }
            ids.add(loc.getAttribute("id"));
            addresses.add(parts);
        }
    }

    private static void copyAttributes(Element e, Properties p) {
        NamedNodeMap attrs = e.getAttributes();
        for (int k = 0; k < attrs.getLength(); k++) {
            Node a = attrs.item(k);
            if (a.getNodeValue() != null && a.getNodeValue().length() > 0)
                p.setProperty(a.getNodeName(), a.getNodeValue());
        }
    }

    /** Number of input locations. */
    public int getAddressCount() {
        return ids.size();
    }

    /** The id of input location i (empty when the request gave none). */
    public String getId(int i) {
        return ids.get(i);
    }

    /** The address parts of input location i, keyed by the request's attribute names. */
    public Properties getAddress(int i) {
        return addresses.get(i);
    }
}
