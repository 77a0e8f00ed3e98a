/*
 * Geocoding agent that posts XML geocode requests to one geocoder server and adjusts what comes
 * back. Liveness is tested with a request for country CD, and a reply holding "Unknown country
 * name" counts as alive. processGeocodeRequest first posts the request. If the reply has no match
 * vector and the request names no country, it posts again with US appended. It then reads the
 * match code and either keeps the reply, swaps in a fixed "not geocoded" reply, merges in or
 * substitutes the result of a postal-code-only request. Requests given as objects are passed on to
 * an HttpClientGeocoder instead.
 */
package oracle.spatial.elocation.dispatcher;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.util.Logger;
import oracle.spatial.elocation.util.XMLUtil;
import oracle.spatial.geocoder.client.GeocoderAddress;
import oracle.spatial.geocoder.client.HttpClientGeocoder;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GeocoderAgent extends Agent {
    private static Logger log = Logger.getLogger(GeocoderAgent.class.getName());
    private HttpClientGeocoder gc;

    /**
     * The live check runs during construction and calls this class's overridden test methods. A
     * server that fails it is marked dead, but the agent is still created.
     */
    public GeocoderAgent(String url) throws LBSException {
        super(url);
        gc = new HttpClientGeocoder(url, null, -1);
        if (!isAlive()) {
            log.warn("Cannot connect to geocoder at " + url);
            markDead();
        }
    }

    @Override
    public boolean testResponseIsValid(String response) {
        if (response == null) return false;
        // Any reply without that error text, including a successful geocode, fails the check.
        return (response.indexOf("Unknown country name") >= 0);
    }

    @Override
    public String generateTestRequest() {
        String xmlStr = "<?xml version=\"1.0\" standalone=\"yes\"?>" +
                "<geocode_request vendor=\"elocation\">" +
                "<address_list>" +
                "<input_location id=\"0\">" +
                "<input_address match_mode=\"relax_street_type\">" +
                "<unformatted country=\"CD\">" +
                "<address_line value=\"test\" /></unformatted>" +
                "</input_address>" +
                "</input_location>" +
                "</address_list>" +
                "</geocode_request>";
        return xmlStr;
    }

    /**
     * Builds a request that geocodes by postal code alone, and type names the form element. For
     * example, id "7", type "gen_form", zip "12345" and country "DE" give <gen_form country="DE"
     * name="12345"/>. With a null country, the country attribute is left out.
     */
    private String generateZipRequest(String id, String type, String zip, String country) {
        if (country == null)
           country = "";
        else
           country = " country=\"" + escapeAttribute(country) + "\" ";
        String xmlStr =
                "<?xml version=\"1.0\" standalone=\"yes\"?>" +
                "<geocode_request vendor=\"elocation\">" +
                "  <address_list>" +
                "    <input_location id=\"" + escapeAttribute(id) + "\">" +
                "      <input_address match_mode=\"relax_street_type\">" +
                "        <" + type + country + " name=\"" + escapeAttribute(zip) + "\"/>" +
                "      </input_address>" +
                "    </input_location>" +
                "  </address_list>" +
                "</geocode_request>";
        return xmlStr;
    }

    /**
     * Replaces the five XML special characters with entities, so a"b becomes a&quot;b. A null
     * value becomes an empty string.
     */
    private static String escapeAttribute(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Copies the first zip_code or postal_code, id and country attributes out of the original
     * request; id defaults to 65536. It returns null when there is no postal code. It also returns
     * null when any failure happens while sending, including a request with no us_form2, gen_form
     * or gdf_form element, because that failure is caught here.
     */
    private String sendZipRequest(String xml, Properties options) {
        String zipValue = null;
        String id = "65536";
        String country = null;
        XMLElement doc = XMLUtil.parseXMLStr(xml);
        Node zipAttr = XMLUtil.getFirstNode(doc, "//@zip_code | //@postal_code");
        Node idAttr = XMLUtil.getFirstNode(doc, "//@id");
        Node CountryAttr = XMLUtil.getFirstNode(doc, "//@country");

        if (zipAttr != null) zipValue = zipAttr.getTextContent();
        if (idAttr != null) id = idAttr.getTextContent();
        if (CountryAttr != null) country = CountryAttr.getTextContent();

        if (zipValue != null) {
           Node formNode = XMLUtil.getFirstNode(doc, "descendant::us_form2 | descendant::gen_form | descendant::gdf_form");
           try {
              return sendRequest(this.getURL(), generateZipRequest(id, formNode.getNodeName(), zipValue, country), options);
           } catch (Exception e) {
              log.error("Error sending zip request!");
           }
        }
        return null;
    }

    @Override
    public String getAgentType() {
        return "Geocoder";
    }

    public ArrayList process(XMLDocument request) throws LBSException {
        return null;
    }

    public String process(String request) throws LBSException {
        return processGeocodeRequest(request, null);
    }

    /**
     * format=JSON goes to the server as an extra form field. It also makes processGeocodeRequest
     * read and build JSON instead of XML.
     */
    public String processJSON(String request) throws LBSException {
        Properties options = new Properties();
        options.put("format", "JSON");
        return processGeocodeRequest(request, options);
    }

    private String processGeocodeRequest(String request, Properties options) throws LBSException {
        String response = null;
        boolean isXML = true;
        if (options != null && "JSON".equals(options.getProperty("format"))) {
            isXML = false;
        }

        response = sendGeocodeRequest(request, options);
        try {
            boolean validGeocoded = isValidGeocodedResult(response);
            // A reply counts as geocoded only if it mentions a match vector. A missing or blank
            // country then triggers a second, direct post with US added; unlike the first send,
            // this one has no retry.
            if (!validGeocoded && !isCountryProvided(request)) { //US may be missing
                 //append US to request and send back
               response = sendRequest(this.getURL(), appendUSToRequest(request), options);
            }

            // -1 means no match code could be read.
            int match_code = getMatchCode(response, isXML);
            switch (match_code) {
               // For code -1 or 0, the server reply is replaced by a fixed "not geocoded" answer
               // in the requested format.
               case -1: 
               case 0:
                 if (isXML)
                   response = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
         "<geocode_response>\n" +
         "    <geocode id = \"0\" match_count = \"1\">\n" +
         "        <match\n" +
         "            sequence = \"0\"\n" +
         "            match_code = \"0\"\n" +
         "            error_message = \"not geocoded\"\n" +
         "            match_vector = \"?????????????????\">\n" +
         "            <output_address\n" +
         "                name = \"\"\n" +
         "                house_number = \"\"\n" +
         "                street = \"\"\n" +
         "                settlement = \"\"\n" +
         "                builtup_area = \"\"\n" +
         "                municipality = \"\"\n" +
         "                order1_area = \"\"\n" +
         "                order8_area = \"\"\n" +
         "                country = \"\"\n" +
         "                postal_code = \"\"\n" +
         "                postal_addon_code = \"\"\n" +
         "                side = \" \"\n" +
         "                percent = \"0.0\"\n" +
         "                edge_id = \"0\"/>\n" +
         "        </match>\n" +
         "    </geocode>\n" +
         "</geocode_response>\n";
                 else
                   response = "[{x:0.0,y:0.0,houseNumber:\"0\",street:\"\",errorMessage:\"not geocoded\",settlement:\"\",municipality:\"\",region:\"\",postalCode:\"\",country:\"\",edgeId:0,percent:0.0,side:\"0\",accuracy:-1,matchCode:0}]";                 
                 break;
               case 1: case 2:
               case 3: case 4:
                  // dont check zipcodes val
                 break;
               // For codes 10 and 11, matches from a postal-code-only request are merged into the
               // reply.
               case 10: case 11:
                 response = appendResponse(response, sendZipRequest(request, options), isXML);
                 break;
               default:
                 // Any other code replaces the reply with the postal-code-only result. That result
                 // is null when the request has no postal code or the request fails, and then the
                 // reply is kept.
                 String zipResponse = sendZipRequest(request, options);
                 if (zipResponse != null) response = zipResponse;
                 break;
            }

        } catch (Exception e) {
            // Failures from parsing, the US resend or the postal-code lookup are all wrapped in
            // one LBSException.
            throw new LBSException("error processing geocoding request in GeocoderAgent", e);
        }
        return response;
    }

    private boolean isCountryProvided(String request) {
        XMLElement doc = XMLUtil.parseXMLStr(request);
        Node countryAttr = XMLUtil.getFirstNode(doc, "//@country");
        // Only the first country attribute in the document is checked, and a value of only
        // whitespace counts as missing.
        if (countryAttr != null && !countryAttr.getTextContent().trim().equals("")) return true; 
        return false;
    }

    private String sendGeocodeRequest(String request, Properties options) throws LBSException {
        String response = null;
        try {
            String url = this.getURL(); 
            response = sendRequest(url, request, options);
        } catch (FileNotFoundException e) {// retry once
          try {
               String url = this.getURL(); 
               response = sendRequest(url, request, options);
          } catch (Exception ee) {
               throw new LBSException("error processing geocoding request in GeocoderAgent", ee);
          }
        } catch (Exception e) {
          throw new LBSException("error processing geocoding request in GeocoderAgent", e);
        }
        return response;
    }


    private String appendResponse(String response, String zipResponse, boolean isXML) {
        StringBuffer sb = new StringBuffer();
        // A postal-code reply of 100 characters or fewer is taken as holding no matches, so the
        // original reply is kept.
        if (zipResponse == null || zipResponse.length() <= 100) // error?
          sb.append(response);
        else {
          if (isXML) {
            XMLElement resDoc = XMLUtil.parseXMLStr(response);
            XMLElement zipResDoc = XMLUtil.parseXMLStr(zipResponse);
            if (resDoc != null){

                Node count = XMLUtil.getFirstNode(resDoc, "//match");
                if (count != null) {
                   //append these matches to resDoc
                   NodeList matches = XMLUtil.getAllNodes(zipResDoc, "//match");
                   // The imported matches go in ahead of the geocode element's first child, so
                   // they come first. Afterwards every match in the document is renumbered. For
                   // example, 2 original matches plus 1 imported match give match_count 3 and
                   // sequences 0, 1 and 2, with the imported match at 0.
                   XMLElement geocode = (XMLElement) XMLUtil.getFirstNode(resDoc, "//geocode");
                   Node before = geocode.getFirstChild();
                   for (int i=0; i < matches.getLength(); i++) {
                     geocode.insertBefore(geocode.getDocument().importNode(matches.item(i), true), before);
                   }
                   matches = XMLUtil.getAllNodes(resDoc, "//match");
                   geocode.setAttribute("match_count", matches.getLength()+"");
                   for (int i=0; i < matches.getLength(); i++) 
                     ((XMLElement)matches.item(i)).setAttribute("sequence", i+"");
                  
                   sb.append(XMLUtil.getStringFromElement(resDoc));
                } else sb.append(zipResponse);
            } else {
              sb.append(zipResponse);
            }
          } else {
            // For JSON, the postal-code array is put in without its outer brackets, straight after
            // the original's opening bracket. An original of 100 characters or fewer is dropped in
            // favour of the postal-code reply.
            if (response != null && response.length() > 100) {
              sb.append(response);
              sb.insert(1, zipResponse.substring(1, zipResponse.length()-1) + ",");
            } else sb.append(zipResponse);
          }
        }
        return sb.toString();
    }

    private boolean isValidGeocodedResult(String response) {
        boolean result = false;
        if (response == null || response.length() <= 10) return false;
        // indexOf > 0 ignores a hit at position 0. Null replies and replies of 10 characters or
        // fewer fail earlier.
        if (response.indexOf("match_vector") > 0 || response.indexOf("matchVector") > 0) 
           result = true;
        return result;
    }

    private String appendUSToRequest(String request) {
        StringBuffer sb = new StringBuffer(request);
        // For an unformatted address, a US address line goes after the '>' that closes the last
        // address_line tag. For example, <address_line value="test" /></unformatted> gains
        // <address_line value = "US"/> before </unformatted>.
        if (request.indexOf("unformatted") > -1) {
           int pos = request.lastIndexOf("address_line");
           pos = request.indexOf(">", pos);
           sb.insert(pos+1, "<address_line value = \"US\"/>");
        } else if (request.indexOf("_form") > -1) {
          // The insertion point is one character past the first "_form" in the text. In "<gen_form
          // name=" that is just before "name", which gives "<gen_form  country="US" name=". A
          // request with neither marker is returned unchanged.
          int pos = request.indexOf("_form")+6;
          sb.insert(pos, " country=\"US\" ");
        }
        return sb.toString();
    }

    private int getMatchCode(String response, boolean isXML) {
        if (!isXML) {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
                JsonNode root = mapper.readTree(response);
                // Goes through the top-level elements in order. findValue searches nested objects
                // too, so the first element holding a matchCode anywhere decides the result. When
                // none has one, or the text is not valid JSON, -1 is returned.
                for (Iterator iter = root.getElements(); iter.hasNext();) {
                    JsonNode jobject = (JsonNode)iter.next();
                    if (jobject.findValue("matchCode") != null)
                        return jobject.findValue("matchCode").asInt();
                }
                return -1;

            } catch (Exception e) {
                log.error("Error parsing JSON response!");
                return -1;
            }
        } else {
            XMLElement doc = XMLUtil.parseXMLStr(response);
            // Only the first match_code attribute in the document is used. A non-numeric value or
            // a missing attribute gives -1.
            Node attr = XMLUtil.getFirstNode(doc, "//@match_code");
            if (attr != null) {
                try {
                    return Integer.parseInt(attr.getNodeValue());
                } catch (NumberFormatException e) {
                    log.error("Error formatting match code !");
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Returns false only when the request has a form element and a postal code and none of the
     * response's postal codes equals it exactly. A response that does not parse as XML is read as
     * JSON. If that JSON read fails, no comparison is made and the result is true.
     */
    private boolean checkZipMatches(String request, String response) {
       //check response
        XMLElement doc = XMLUtil.parseXMLStr(request);
        Node formNode = XMLUtil.getFirstNode(doc, "descendant::us_form2 | descendant::gen_form | descendant::gdf_form");
        if (formNode != null) {
          XMLElement responseDoc = XMLUtil.parseXMLStr(response);    
          ArrayList<String> list = null;
          if (responseDoc == null) { // json response
            try {
              ObjectMapper mapper = new ObjectMapper();
              mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
              JsonNode root = mapper.readTree(response);
              list = new ArrayList <String>();
              for (Iterator iter = root.getElements(); iter.hasNext();) {
                  JsonNode jobject = (JsonNode)iter.next();
                  if (jobject.findValue("postalCode") != null)
                      list.add(jobject.findValue("postalCode").getTextValue());
              }
            } catch (IOException e) {
              log.error("Error parsing JSON response!");
            }
          }

          NodeList zipmatches = XMLUtil.getAllNodes(doc, "//@zip_code | //@postal_code");
          if (zipmatches != null && zipmatches.getLength() > 0) {
            String zipValue = zipmatches.item(0).getNodeValue();
            if (zipmatches != null && zipmatches.getLength() > 0) {
              if (responseDoc == null) { // json response
                if (list != null && !zipMatch(zipValue, list))
                  return false;
              } else {
                NodeList respZipmatches = XMLUtil.getAllNodes(responseDoc, "//@postal_code | //postalCode");
                if (!zipMatch(zipValue, respZipmatches)) return false; 
              }
            }
          }
        }
        return true;
    }

    /**
     * Exact string comparison that stops at the first equal entry, so an empty list gives false.
     */
    private boolean zipMatch(String zip, NodeList zipmatches) {
            boolean zipuneq = false;
            for (int i=0; i < zipmatches.getLength() && !zipuneq; i++) {
              zipuneq = zipmatches.item(i).getTextContent().equals(zip);
            }
            return zipuneq;
    }
    private boolean zipMatch(String zip, ArrayList<String> zipmatches) {
            boolean zipuneq = false;
            for (int i=0; i < zipmatches.size() && !zipuneq; i++) {
              zipuneq = zipmatches.get(i).equals(zip);
            }
            return zipuneq;
    }
    /**
     * Geocodes an address object through the HttpClientGeocoder built for this URL, skipping the
     * string request path. Any failure is wrapped in an LBSException.
     */
    public ArrayList process(GeocoderAddress geocoderAddress) throws LBSException {
        try {
            return gc.geocode(geocoderAddress);
        } catch (Exception e) {
            throw new LBSException("error in processing geocoding request in GeocoderAgent", e);
        }
    }

    /**
     * Sends the whole list to the HttpClientGeocoder as one batch request. Any failure is wrapped
     * in an LBSException.
     */
    public ArrayList process(ArrayList batchRequest) throws LBSException {
        try {
            return gc.batchGeocode(batchRequest);
        } catch (Exception e) {
            throw new LBSException("error in processing geocoding request in GeocoderAgent", e);
        }
    }
}
