/*
 * Forwards geocode requests to a geocoder server and post-processes the replies in XML or JSON
 * form. process(String, Properties) sends the request. When the reply lacks a match vector and the
 * request gave no country, it resends the request with US added. It then reads the first match
 * code to return the reply as is, a fixed not-geocoded reply, the reply merged with a postal-code
 * lookup, or the postal-code lookup alone. The postal-code lookup re-reads zip, id and country
 * from the original request and builds a small request around the first formatted address element.
 * Address objects are instead geocoded through an HttpClientGeocoder created once per agent.
 */
package oracle.spatial.elocation.dispatcher.geocoding;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.dispatcher.Agent;
import oracle.spatial.elocation.dispatcher.ProxyInformation;
import oracle.spatial.elocation.util.Logger;
import oracle.spatial.elocation.util.XMLUtil;
import oracle.spatial.geocoder.client.GeocoderAddress;
import oracle.spatial.geocoder.client.HttpClientGeocoder;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.codehaus.jackson.JsonNode;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class contains the logic related to the request dispatched
 * to the Geocoder server
 */

public class GeocoderAgent extends Agent {
    /**
     * Shared by all instances; used only to record failures that are otherwise swallowed or turned
     * into -1 or null results.
     */
    private final static Logger log =
        Logger.getLogger(GeocoderAgent.class.getName());

    /**
     * Client for the address-object overloads of process, built once in the constructor from the
     * agent url.
     */
    private HttpClientGeocoder gc;

    /**
     * Constructs a new GeocoderAgent.
     *
     * @param proxyInfo proxy server information
     */
    public GeocoderAgent(
        String url,
        String username,
        String password,
        String token,
        ProxyInformation proxyInfo) {

        super(url, username, password, token, proxyInfo);

        gc = new HttpClientGeocoder(url, null, -1);
    }

    /**
     * A geocoder agent with no credentials and no proxy, as the dispatcher's geocoder pool
     * makes them; it is marked dead when the server does not answer the test request.
     */
    public GeocoderAgent(String url) throws LBSException {
        this(url, null, null, null, null);
        if (!isAlive()) {
            log.warn("Cannot connect to geocoder at " + url);
            markDead();
        }
    }

    /**
     * Substring check only: any reply containing the root element name passes, even one whose
     * match reports no result.
     */
    public boolean testResponseIsValid(String response) {
        if (response == null) {
            return false;
        }

        // expect geocode_response element in the response...
        return (response.indexOf("geocode_response") >= 0);
    }


    /**
     * Fixed single-line US address request; a valid reply contains geocode_response, which is what
     * testResponseIsValid looks for.
     */
    public String generateTestRequest() {
        return "<?xml version=\"1.0\" standalone=\"yes\"?><geocode_request " +
               "vendor=\"elocation\"><address_list><input_location " +
               "id=\"0\"><input_address match_mode=\"relax_street_type\">" +
               "<unformatted country=\"US\"><address_line value=\"1 sample " +
               "st, springfield, nh\" /></unformatted></input_address></input_location>" +
               "</address_list></geocode_request>";
    }

    /**
     * Returns request XML in the format: <?xml version="1.0"
     * standalone="yes"?><geocode_request vendor="eLocation"> <address_list>
     *     <input_location id="XXX">
     *             <input_address match_mode="relax_street_type">
     *             <ELEMNAME country="COUNTRY" name="ZIPCODE"/>
     *             </input_address>
     *        </input_location>
     *  </address_list>
     * </geocode_request>
     * @param  id request id
     * @param elemName element name that follows in the request  (us_form2, gen, etc)
     * @param zip zipcode
     * @param country country, omitted when null
     *
     * @return request xml
     */
    private String generateZipRequest(String id, String elemName, String zip, String country) {

        // When country is null the attribute is left out of the element entirely.
        String country_param = "";
        if (country != null) {
            country_param = " country=\"" + country + "\" ";
        }
        return ("<?xml version=\"1.0\" " +
                "standalone=\"yes\"?><geocode_request vendor=\"eLocation\">" +
                "  <address_list>" + "    <input_location id=\"" + id + "\">" +
                "      <input_address match_mode=\"relax_street_type\">" +
                "        <" + elemName + country_param + " name=\"" + zip +
                "\"/>" + "      </input_address>" + "    </input_location>" +
                "  </address_list>" + "</geocode_request>");
    }

    /**
     * sendZipRequest takes a request xml and sends it to the ZipCode
     * Server, only after parsing the request for appropriate
     * parameters
     *
     * @param xml request xml
     * @param props
     *
     * @return  response from zipcode server
     */
    private String sendZipRequest(String xml, Properties props) {
        // Default id used when the request carries no id attribute.
        String zipcode = null;
        String id = "65536";
        String country = null;
        XMLElement elem = XMLUtil.parseXMLStr(xml);
        // Takes the first zip_code or postal_code attribute anywhere in the request, so other
        // addresses in a multi-address request are ignored.
        Node zipNode =
            XMLUtil.getFirstNode(elem, "//@zip_code | //@postal_code");
        // The first id attribute anywhere in the document is used, whichever element carries it.
        Node idNode = XMLUtil.getFirstNode(elem, "//@id");
        Node countryNode = XMLUtil.getFirstNode(elem, "//@country");

        if (zipNode != null) {
            zipcode = zipNode.getTextContent();
        }
        if (idNode != null) {
            id = idNode.getTextContent();
        }
        if (countryNode != null) {
            country = countryNode.getTextContent();
        }
        // Without a zip the lookup is skipped and null is returned, which appendResponse treats as
        // nothing to add.
        if (zipcode != null) {
            // If none of the three form elements exists, form is null and getNodeName throws
            // inside the try, so the failure is only logged and null is returned.
            Node form =
                XMLUtil.getFirstNode(elem, "descendant::us_form2 | " +
                                     "descendant::gen_form | " +
                                     "descendant::gdf_form");
            try {
                return sendRequest(getURL(), getProxyInformation(),
                    generateZipRequest(id, form.getNodeName(),
                        zipcode, country), props,
                    getSendMode());
            }
            catch (Exception e) {
                // The exception itself is not logged; callers only see a null reply.
                log.error("Error sending zip request!");
            }
        }
        return null;
    }

    public String getAgentType() {
        return "Geocoder";
    }

    /**
     * Returns null; XML document requests are not handled by this agent.
     */
    public ArrayList process(XMLDocument xml) throws LBSException {
        return null;
    }

    public String process(String request) throws LBSException {
        return process(request, null);
    }

    /**
     * Marks the request as JSON, so process parses match codes and builds fallback replies as
     * JSON.
     */
    public String processJSON(String request) throws LBSException {
        Properties props = new Properties();
        props.put("format", "JSON");
        return process(request, props);
    }

    /**
     * Branches on the first match code found: -1 (none found or unparsable) and 0 give a fixed
     * not-geocoded reply, 1 to 4 return the reply unchanged, and 10 and 11 put postal-code matches
     * in front of the reply. Any other value replaces the reply with the postal-code lookup, unless
     * that gives null.
     */
    public String process(String request, Properties props) throws
        LBSException {
        String response;
        boolean isXml = true;
        if (props != null && "JSON".equals(props.getProperty("format"))) {
            isXml = false;
        }

        // Throws LBSException after at most one retry on FileNotFoundException; this happens
        // before the try below, so that exception is not wrapped again.
        response = sendGeocodeRequest(request, props);

        try {
            // The US resend happens at most once, and its reply replaces the first one whether or
            // not it now carries a match vector.
            if (!isValidGeocodedResult(response)) {
                if (!isCountryProvided(request)) {
                    response = sendRequest(getURL(), getProxyInformation(),
                        appendUSToRequest(request), props, getSendMode());
                }
            }

            switch (getMatchCode(response, isXml)) {
            case -1:
            case 0:
                // not geocoded
                if (isXml) {
                    // The fixed reply always has one geocode with id 0, whatever ids the request
                    // used.
                    response = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+
                    "<geocode_response>\n"+
                    "    <geocode id = \"0\" match_count = \"1\">\n"+
                    "        <match\n"+
                    "            sequence = \"0\"\n"+
                    "            match_code = \"0\"\n"+
                    "            error_message = \"not geocoded\"\n"+
                    "            match_vector = \"?????????????????\">\n"+
                    "            <output_address\n"+
                    "                name = \"\"\n"+
                    "                house_number = \"\"\n"+
                    "                street = \"\"\n"+
                    "                settlement = \"\"\n"+
                    "                builtup_area = \"\"\n"+
                    "                municipality = \"\"\n"+
                    "                order1_area = \"\"\n"+
                    "                order8_area = \"\"\n"+
                    "                country = \"\"\n"+
                    "                postal_code = \"\"\n"+
                    "                postal_addon_code = \"\"\n"+
                    "                side = \" \"\n"+
                    "                percent = \"0.0\"\n"+
                    "                edge_id = \"0\"/>\n"+
                    "        </match>\n"+
                    "    </geocode>\n"+
                    "</geocode_response>\n";
                } else {
                    // JSON counterpart of the fixed reply, with matchCode 0 and accuracy -1.
                    response = "[{x:0.0,y:0.0,houseNumber:\"0\",street:\"\",errorMessage:\"not geocoded\",settlement:\"\"" +
                    ",municipality:\"\",region:\"\",postalCode:\"\",country:\"\",edgeId:0,percent:0.0" +
                    ",side:\"\",accuracy:-1,matchCode:0}]";
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 10:
            case 11:
                // add the results of the zip code request to the response
                response = appendResponse(response, sendZipRequest(request, props), isXml);
                break;
            default:
                // The result may be null when the request has no zip or the lookup fails; the
                // reply is then kept.
                String zipResponse = sendZipRequest(request, props);
                if (zipResponse != null) {
                    response = zipResponse;
                }
                break;
            }

            return response;
        }
        catch (Exception e) {
            throw new LBSException(
                "error processing geocoding request in GeocoderAgent", e);
        }
    }


    /**
     * A country attribute that is present but blank counts as not provided.
     */
    private boolean isCountryProvided(String xml) {
        Node country = XMLUtil.getFirstNode(XMLUtil.parseXMLStr(xml), "//@country");
        if (country != null && !country.getTextContent().trim().equals("")) {
            return true;
        } else
            return false;
    }

    /**
     * Retries once with identical arguments on FileNotFoundException; any other failure, or a
     * failure of the retry, becomes an LBSException.
     */
    private String sendGeocodeRequest(String request, Properties props) throws LBSException {
        String response;
        try {
            response = sendRequest(getURL(), getProxyInformation(), request, props, getSendMode());
            return response;
        }
        catch (FileNotFoundException fex) {
            try {
                response = sendRequest(getURL(), getProxyInformation(), request, props, getSendMode());
                return response;
            }
            catch (Exception e) {
                throw new LBSException(
                    "error processing geocoding request in GeocoderAgent", e);
            }
        }
        catch (Exception e) {
            throw new LBSException(
                "error processing geocoding request in GeocoderAgent", e);
        }
    }

    /**
     * Merges a postal-code reply into the main reply. A second reply that is null or at most 150
     * characters counts as empty, and the first reply is returned unchanged. In XML the second
     * reply's matches go ahead of the first geocode's children, or replace the first reply when it
     * has no match. In JSON, when the first reply is over 100 characters, the second reply's
     * content without its outer brackets, and a comma, is inserted right after the first reply's
     * opening bracket; otherwise the second reply replaces it.
     */
    private String appendResponse(String response1, String response2, boolean isXml) {

        StringBuffer sb = new StringBuffer();
        if (response2 != null && response2.length() > 150) {

            if (isXml) {
                XMLElement doc1 = XMLUtil.parseXMLStr(response1);
                XMLElement doc2 = XMLUtil.parseXMLStr(response2);

                if (doc1 != null) {
                    if ((XMLUtil.getFirstNode(doc1, "//match")) != null) {
                        NodeList matches2 = XMLUtil.getAllNodes(doc2, "//match");

                        // insert the zip response matches in front of the existing ones
                        XMLElement parent =
                            (XMLElement)XMLUtil.getFirstNode(doc1, "//geocode");
                        // The insertion point is fixed before the loop, so imported matches keep
                        // their own order and all land ahead of the existing ones.
                        Node beforeNode = parent.getFirstChild();

                        for (int i = 0; i < matches2.getLength(); i++) {
                            parent.insertBefore(parent.getDocument()
                                                      .importNode(matches2.item(i),
                                                true), beforeNode);
                        }
                        // update match_count and sequence numbers
                        NodeList allMatches = XMLUtil.getAllNodes(doc1, "//match");

                        // Counts every match element in the document. Example: one existing match
                        // plus two imported ones gives match_count 3 and sequences 0, 1 and 2,
                        // with the imported matches first.
                        parent.setAttribute("match_count",
                                            allMatches.getLength() + "");
                        for (int i = 0; i < allMatches.getLength(); i++) {
                            ((XMLElement)allMatches.item(i)).setAttribute("sequence",
                                                                          i +
                                                                          "");
                        }
                        sb.append(XMLUtil.getStringFromElement(doc1));
                    } else {
                        sb.append(response2);
                    }
                } else {
                    sb.append(response2);
                }
            } else {
                //here, the response should be in JSON format
                if (response1 != null && response1.length() > 100) {
                    sb.append(response1);
                    sb.insert(1, response2.substring(1, response2.length() - 1) + ",");
                } else {
                    sb.append(response2);
                }
            }
        } else {
            sb.append(response1);
        }

        return sb.toString();
    }

    /**
     * Accepts any reply over 10 characters that mentions match_vector (XML) or matchVector (JSON)
     * after its first character; nothing else is parsed.
     */
    private boolean isValidGeocodedResult(String result) {
        boolean isValidResp = false;
        if (result != null && result.length() > 10 &&
            ((result.indexOf("match_vector") > 0) || (result.indexOf("matchVector") > 0))) {
            isValidResp = true;
        }
        return isValidResp;
    }

    /**
     * For single-line input, adds an address_line with value US right after the closing ">" of the
     * last address_line tag. For formatted input, adds a country attribute six characters past the
     * first "_form", which in "<us_form2 " is just after the element name.
     */
    private String appendUSToRequest(String request) {
        // only looks for address_line or _form
        StringBuffer sb;
        sb = new StringBuffer(request);
        if (request.indexOf("unformatted") > -1) { //single line address.
            sb.insert(request.indexOf(">",
                                      request.lastIndexOf("address_line")) +
                      1,
                      "<address_line value = \"US\"/>");
        } else if (request.indexOf("_form") > -1) { //some formatted inputs.
            sb.insert(request.indexOf("_form") + 6, " country=\"US\" ");
        }
        return sb.toString();
    }

    /**
     * In JSON mode, walks the top-level elements and returns the first matchCode that findValue
     * finds in any element's subtree. In XML mode, takes the first match_code attribute anywhere
     * in the reply. Returns -1 when none is found or parsing fails, which process treats as not
     * geocoded.
     */
    private int getMatchCode(String xml, boolean isXml) {

         if (!isXml) {
             try{
             org.codehaus.jackson.map.ObjectMapper mapper = new org.codehaus.jackson.map.ObjectMapper();
             mapper.configure(org.codehaus.jackson.JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
             JsonNode node = mapper.readTree(xml);
             Iterator<JsonNode> nodes = node.getElements();
             while (nodes.hasNext()) {
                 JsonNode tempNode = nodes.next();
                 JsonNode matchCodeNode = tempNode.findValue("matchCode");
                 if (matchCodeNode != null) {
                     return matchCodeNode.asInt();
                 }
             }
             } catch (Exception e) {
                 log.error("Error parsing JSON response!");
                 return -1;
             }
             return -1;
         } else {
            Node node = XMLUtil.getFirstNode(XMLUtil.parseXMLStr(xml), "//@match_code");
            if (node != null) {
                try {
                    return Integer.parseInt(node.getNodeValue());
                } catch (NumberFormatException nfe) {
                    log.error("Error formatting match code !");
                    return -1;
                }
            }
            return -1;
         }
    }

    /**
     * Applies only to formatted requests. It returns false when the request's first zip or postal
     * code matches none of the reply's postal codes, and true otherwise, including when the
     * request has no zip. An XML reply is searched for postal_code attributes or postalCode nodes.
     * When parseXMLStr gives null, the reply is read as JSON and each top-level element's first
     * postalCode value is collected; if that parse fails, true is returned.
     */
    private boolean checkZipMatches(String request, String response) {
        XMLElement req = XMLUtil.parseXMLStr(request);
        if (XMLUtil.getFirstNode(req,
                                 "descendant::us_form2 | descendant::gen_form | descendant::gdf_form") !=
            null) { //we only work on formatted input
            XMLElement resp = XMLUtil.parseXMLStr(response);

            ArrayList respList = null;
            if (resp == null) {
                try {
                org.codehaus.jackson.map.ObjectMapper mapper = new org.codehaus.jackson.map.ObjectMapper();
                mapper.configure(org.codehaus.jackson.JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
                org.codehaus.jackson.JsonNode respNode = mapper.readTree(response);
                respList = new ArrayList();
                Iterator<org.codehaus.jackson.JsonNode> nodes = respNode.getElements();
                while (nodes.hasNext()) {
                    org.codehaus.jackson.JsonNode tempNode = nodes.next();
                    if (tempNode.findValue("postalCode") != null) {
                        respList.add(tempNode.findValue("postalCode").getTextValue());
                    }
                }} catch (IOException e) {
                    log.error("Error parsing JSON response!");
                }
            }

            NodeList zips = XMLUtil.getAllNodes(req, "//@zip_code | //@postal_code");
            if (zips != null && zips.getLength() > 0) {
                String zip = zips.item(0).getNodeValue();
                if (zips != null && zips.getLength() > 0) {
                    if (resp == null) {
                        if (respList != null) {
                            if (!zipMatch(zip, respList)) {
                                return false;
                            }
                        }
                    } else {
                        if (!zipMatch(zip,
                                      XMLUtil.getAllNodes(resp,
                                                          "//@postal_code | //postalCode"))) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Stops at the first node whose text equals zipcode exactly (case-sensitive, no trimming).
     */
    private boolean zipMatch(String zipcode, NodeList zips) {
        boolean retVal = false;
        for (int i = 0; i < zips.getLength() && !retVal; i++) {
            retVal = zips.item(i).getTextContent().equals(zipcode);
        }
        return retVal;
    }

    /**
     * Same exact-match search over the postal codes collected from a JSON reply.
     */
    private boolean zipMatch(String zipcode, ArrayList<String> zips) {
        boolean retVal = false;
        for (int i = 0; i < zips.size() && !retVal; i++) {
            retVal = zips.get(i).equals(zipcode);
        }
        return retVal;
    }

    /**
     * Geocodes one address object through the HttpClientGeocoder; any failure is wrapped in
     * LBSException.
     */
    public ArrayList process(GeocoderAddress address) throws LBSException {
        try {
            return gc.geocode(address);
        }
        catch (Exception e) {
            throw new LBSException(
                "error in processing geocoding request in GeocoderAgent", e);
        }
    }

    /**
     * Batch form of the above: the whole list is passed to batchGeocode in one call, so one
     * failure fails the whole batch.
     */
    public ArrayList process(ArrayList addresses) throws LBSException {
        try {
            return gc.batchGeocode(addresses);
        }
        catch (Exception e) {
            throw new LBSException(
                "error in processing geocoding request in GeocoderAgent", e);
        }
    }

    /**
     * Cuts the url before its last "gcserver", or failing that just after its last slash, and appends
     * admin.jsp; a path ending ".../geocoder/gcserver" becomes ".../geocoder/admin.jsp".
     */
    public static String getAdminPageURL(String url) {
        int idx = url.lastIndexOf("gcserver");
        if (idx < 0) {
            idx = url.lastIndexOf("/") + 1;
        }
        url = url.substring(0, idx);
        url += "admin.jsp";
        return url;
    }
}
