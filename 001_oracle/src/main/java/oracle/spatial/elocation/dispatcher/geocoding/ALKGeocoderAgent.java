/*
 * Turns a geocode request in the elocation XML format into one form-parameter request per address
 * for the ALK service, then rewrites each JSON reply as either an elocation XML response or a JSON
 * array. process parses the request through GeocodeRequestOptions and lets
 * ALKGeocodeRequestGenerator split it into indexed address property sets. It checks that each set
 * has coords or a full street/city/state, adds the token and sends it. Each reply is converted by
 * convertALKToOracleXMLResponse or convertALKToOracleJSONResponse, chosen by the "format" entry of
 * props, and appended to one shared element or buffer. The test helpers build a fixed San
 * Francisco property set and accept any reply that names the city.
 */
package oracle.spatial.elocation.dispatcher.geocoding;

import java.io.FileNotFoundException;
import java.util.Properties;

import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.dispatcher.ProxyInformation;
import oracle.spatial.elocation.util.XMLUtil;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;

/**
 * This class is a GeocoderAgent for ALK server
 */

public class ALKGeocoderAgent extends GeocoderAgent {

    /**
     * Constructs a new ALKGeocoderAgent.
     *
     * @param url url of the service
     * @param username username
     * @param password password
     * @param token AuthorizationToken
     * @param proxyInfo proxy server information
     */
    public ALKGeocoderAgent(
        String url,
        String username,
        String password,
        String token,
        ProxyInformation proxyInfo) {
        super(url, username, password, token, proxyInfo);
    }

    /**
     * Overrides the parent's send mode; every sendRequest call in this class passes the value
     * returned here, so changing it changes how live requests are sent.
     */
    public int getSendMode() {
        return 1;
    }

    /**
     * Returns null; the fixed test address for this agent is only available as properties from
     * generateTestProperties.
     */
    public String generateTestRequest() {
        return null;
    }

    public Properties generateTestProperties() {
        return generateTestProperties(token);
    }

    /**
     * Static so a token can be supplied without an agent instance; the token is added under
     * AUTHTOKEN only when non-null, because Properties.put rejects null values.
     */
    public static Properties generateTestProperties(String token) {
        Properties props = new Properties();

        props.put("street", "1 market st");
        props.put("city", "san francisco");
        props.put("state", "ca");
        if (token != null) {
            props.put("AUTHTOKEN", token);
        }
        return props;
    }

    /**
     * Case-sensitive substring check: the test sends lowercase "san francisco", so a reply passes
     * only if it contains the capitalised city name.
     */
    public boolean testResponseIsValid(String response) {
        if (response == null) {
            return false;
        }

        // expect san francisco in the response...
        return (response.indexOf("San Francisco") >= 0);
    }

    /**
     * Returns one combined response for all addresses. In JSON mode each address's matches are
     * wrapped in their own brackets, and the list is wrapped again when more than one address was
     * sent: two addresses give "[[m1,m2],[m3]]" while one gives "[m1]". In XML mode there is one
     * geocode element per address under a geocode_response root.
     */
    public String process(String xmlRequest, Properties props)
                   throws LBSException {
        XMLElement xmlElem = XMLUtil.parseXMLStr(xmlRequest);

        // parse out addresses
        GeocodeRequestOptions geocodeOptions = new GeocodeRequestOptions(xmlElem);

        // sort out multiple addresses
        ALKGeocodeRequestGenerator reqGen = new ALKGeocodeRequestGenerator(
                                                    geocodeOptions);

        String resp = null;
        StringBuffer resultBuffer = null;
        Element result = null;
        
        // The same condition is tested again at each use, so exactly one of resultBuffer and
        // result is non-null for the whole method.
        if (props != null && "JSON".equals(props.getProperty("format"))) {
            resultBuffer = new StringBuffer();
        } else {
            result = XMLUtil.createNewDocument("geocode_response")
                            .getDocumentElement();
        }

        for (int i = 0; i < reqGen.getGeocodeLength(); i++) {
            Properties param = null;
            String url = null;

            try {
                param = reqGen.getGeocodeRequestProperties(i);
                // Throws LBSException when neither coords nor a full street/city/state triple is
                // present; that case is caught below and answered with a fixed error reply instead
                // of failing the whole batch.
                checkEnoughParametersAreSentInRequest(param);
                // Assigned before sending so the FileNotFoundException handler can retry with the
                // same url and parameters.
                url = this.url;
                if (token != null) {
                    param.put("AUTHTOKEN", token);
                }
                resp = sendRequest(url, getProxyInformation(), null, param, getSendMode());
            } catch (FileNotFoundException fex) {
                // A FileNotFoundException from the first send triggers exactly one retry with
                // identical arguments; any failure of the retry aborts the whole batch.
                try {
                    resp = sendRequest(url, getProxyInformation(), null, param, getSendMode());
                } catch (Exception ex) {
                    throw new LBSException(
                        "Error handling geocode request in ALKGeocoderAgent", ex);
                }
            } catch (LBSException lex) {
                // not enough parameters: answer with an ALK style error response
                resp = "[{\"Address\":null,\"Coords\":null,\"Region\":4,\"Label\":null,\"PlaceName\":null,\"Errors\":[{\"Type\":1,\"Code\":25,\"LegacyErrorCode\":400,\"Description\":\"GeocodeLocation.Address object at index 0 requires (City and State) or Zip or Place Name or SPLC\"}]}]\"";
            } catch (Exception ex) {
                // Any other failure, including one while building the properties for index i,
                // stops processing of the remaining addresses.
                throw new LBSException("Error handling geocode request in ALKGeocoderAgent", ex);
            }

            if (props != null && "JSON".equals(props.getProperty("format"))) {
                resultBuffer.append("[");
                // In JSON mode the id is passed but never written into the output, so addresses
                // are identified only by their position in the array.
                convertALKToOracleJSONResponse(resultBuffer, resp, reqGen.getId(i));
                // Each block is followed by a comma; the last one is removed once, after the loop.
                resultBuffer.append("],");
            } else
                convertALKToOracleXMLResponse(result, resp, reqGen.getId(i));
        }

        if (props != null && "JSON".equals(props.getProperty("format"))) {
            resultBuffer.deleteCharAt(resultBuffer.length() - 1);
            // A single address returns its own bracketed array unwrapped; several are wrapped in
            // an outer array.
            if (reqGen.getGeocodeLength() > 1) {
                resultBuffer.insert(0, "[");
                resultBuffer.append("]");
            }
            return resultBuffer.toString();
        } else
            return XMLUtil.getStringFromElement(result);
    }

    /**
     * Accepts either a coords value or all three of street, city and state; a zip alone or a
     * partial address is rejected.
     */
    private void checkEnoughParametersAreSentInRequest(Properties param) throws LBSException {
        boolean isCoordsFound = (param.getProperty("coords") != null);
        boolean isAddressFound = (param.getProperty("street") != null &&
                                  param.getProperty("city") != null &&
                                  param.getProperty("state") != null);
        if ((!isCoordsFound) && (!isAddressFound)) {
            throw new LBSException("Not enough parameters found in request.");
        }
    }

    /**
     * Adds one geocode element under parentElem carrying the id and match_count, then one match
     * element per reply entry. The reply counts as having no matches when it fails to parse, is
     * empty, or its first entry's Address is JSON null, which asText renders as "null". Every
     * match gets match_code 3 when the reply holds more than one entry and 1 otherwise.
     */
    private void convertALKToOracleXMLResponse(Element parentElem, String alkXMLResp, String id) {
        // need to parse out from ALK response and build oracle response here
        // create <geocode>
        // output: <geocode id="" match_count=""><match sequence="" longitude="" latitude="" match_code="" ...><output_address .../></match></geocode>
        org.codehaus.jackson.node.ArrayNode matches = null;
        try {
            org.codehaus.jackson.map.ObjectMapper mapper = new org.codehaus.jackson.map.ObjectMapper();
            mapper.configure(org.codehaus.jackson.JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
            // The cast assumes the top level is an array; a non-array reply throws
            // ClassCastException, which the catch turns into no matches.
            matches = (org.codehaus.jackson.node.ArrayNode) mapper.readTree(alkXMLResp);
        } catch (Exception e) {
            // unparsable response is treated as no match
        }
        Element geocode = XMLUtil.addChild(parentElem, "geocode", null);
        XMLUtil.addAttribute(geocode, "id", id);

        int matchCount = 0;

        // Only the first entry is checked for a null Address; if it has an address, matchCount
        // equals the entry count and every entry is converted.
        if (matches == null || matches.size() == 0
                || "null".equals((matches.get(0)).get("Address").asText())) {
            matchCount = 0;
        } else {
            matchCount = matches.size();
        }

        XMLUtil.addAttribute(geocode, "match_count", String.valueOf(matchCount));

        Element match = null;

        for (int i = 0; i < matchCount; i++) {
            org.codehaus.jackson.JsonNode tempMatch =  matches.get(i);
            match = XMLUtil.addChild(geocode, "match", null);

            XMLUtil.addAttribute(match, "sequence", String.valueOf(i));
            XMLUtil.addAttribute(match, "longitude", tempMatch.get("Coords").get("Lon").asText());
            XMLUtil.addAttribute(match, "latitude", tempMatch.get("Coords").get("Lat").asText());
            if (matches.size() > 1) {
                XMLUtil.addAttribute(match, "match_code", "3");
            } else {
                XMLUtil.addAttribute(match, "match_code", "1");
            }
            XMLUtil.addAttribute(match, "match_vector", "?????????????????");

            Element outputAddress = XMLUtil.addChild(match, "output_address", null);

            XMLUtil.addAttribute(outputAddress, "name", tempMatch.get("PlaceName").asText());
            if (tempMatch.get("Address").get("StreetAddress") != null) {
                XMLUtil.addAttribute(outputAddress, "street", tempMatch.get("Address").get("StreetAddress").asText().toUpperCase());
            }
            // Address text is upper-cased, and the City value fills both settlement and
            // builtup_area.
            if (tempMatch.get("Address").get("City") != null) {
                XMLUtil.addAttribute(outputAddress, "settlement", tempMatch.get("Address").get("City").asText().toUpperCase());
                XMLUtil.addAttribute(outputAddress, "builtup_area", tempMatch.get("Address").get("City").asText().toUpperCase());
            }
            if (tempMatch.get("Address").get("County") != null) {
                XMLUtil.addAttribute(outputAddress, "municipality", tempMatch.get("Address").get("County").asText().toUpperCase());
            }
            if (tempMatch.get("Address").get("State") != null) {
                XMLUtil.addAttribute(outputAddress, "order1_area", tempMatch.get("Address").get("State").asText().toUpperCase());
            }
            // order8_area, postal_addon_code, side, percent and edge_id are filled with fixed
            // values rather than taken from the reply.
            XMLUtil.addAttribute(outputAddress, "order8_area", "");
            // A JSON null country reads as "null" and is upper-cased to "NULL", which
            // getCountryName maps to US.
            XMLUtil.addAttribute(outputAddress, "country", getCountryName(tempMatch.get("Address").get("Country").asText().toUpperCase()));
            if (tempMatch.get("Address").get("Zip") != null) {
                XMLUtil.addAttribute(outputAddress, "postal_code", tempMatch.get("Address").get("Zip").asText());
            }
            XMLUtil.addAttribute(outputAddress, "postal_addon_code", "");
            XMLUtil.addAttribute(outputAddress, "side", "");
            XMLUtil.addAttribute(outputAddress, "percent", "0.0");
            XMLUtil.addAttribute(outputAddress, "edge_id", "0");
        }
    }

    /**
     * Appends one unquoted-key object per entry whose Address is not JSON null, each followed by a
     * comma. The final comma is removed only if at least one object was written, so a reply with
     * no usable entries adds nothing between the caller's brackets. An unparsable reply also adds
     * nothing.
     */
    private void convertALKToOracleJSONResponse(StringBuffer sb, String alkResp, String id) {
        // output: {x:longtitude,y:latitude,name:"name1",houseNumber:"houseNumber1",street:"street1",settlement:"settlement",banner:"banner1",postalCode:"postalCode1",country:"US",edgeId:edgeId1,percent:percent1,side:"side1",matchVector:"matchVector1",accuracy:accuracy1,matchCode:matchCode1},
        //         {x:longtitude,y:latitude,name:"name1",houseNumber:"houseNumber1",street:"street1",settlement:"settlement",banner:"banner1",postalCode:"postalCode1",country:"US",edgeId:edgeId1,percent:percent1,side:"side1",matchVector:"matchVector1",accuracy:accuracy1,matchCode:matchCode1},

        boolean isValidResp = false;
        org.codehaus.jackson.node.ArrayNode matches = null;
        try {
            org.codehaus.jackson.map.ObjectMapper mapper = new org.codehaus.jackson.map.ObjectMapper();
            mapper.configure(org.codehaus.jackson.JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
            matches = (org.codehaus.jackson.node.ArrayNode) mapper.readTree(alkResp);
        } catch (Exception e) {
            // unparsable response is treated as no match
        }
        if (matches != null && matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                org.codehaus.jackson.JsonNode tempMatch =  matches.get(i);
                // Unlike the XML converter, each entry is checked on its own, so entries with a
                // null address are skipped instead of dropping the whole reply.
                if (!"null".equals(tempMatch.get("Address").asText())) {
                    isValidResp = true;
                    sb.append("{");
                    // longtitude
                    sb.append("x:")
                    .append(tempMatch.get("Coords").get("Lon").asText()).append(",");
                    // latitude
                    sb.append("y:")
                    .append(tempMatch.get("Coords").get("Lat").asText()).append(",");
                    // name
                    sb.append("name:\"")
                      .append(tempMatch.get("PlaceName").asText()).append("\"");
                    // street
                    if (tempMatch.get("Address").get("StreetAddress") != null) {
                        // Optional parts are written only when the key exists; a key whose value
                        // is JSON null is still present and is written as "NULL" after
                        // upper-casing.
                        sb.append(",street:\"")
                          .append(tempMatch.get("Address").get("StreetAddress").asText().toUpperCase()).append("\"");
                    }
                    // settlement
                    if (tempMatch.get("Address").get("City") != null) {
                        sb.append(",settlement:\"")
                          .append(tempMatch.get("Address").get("City").asText().toUpperCase()).append("\"");
                    }
                    // municipality
                    if (tempMatch.get("Address").get("County") != null) {
                        sb.append(",municipality:\"")
                          .append(tempMatch.get("Address").get("County").asText().toUpperCase()).append("\"");
                    }
                    // region
                    if (tempMatch.get("Address").get("State") != null) {
                        sb.append(",region:\"")
                          .append(tempMatch.get("Address").get("State").asText().toUpperCase()).append("\"");
                    }
                    // postalCode
                    if (tempMatch.get("Address").get("Zip") != null) {
                        sb.append(",postalCode:\"")
                          .append(tempMatch.get("Address").get("Zip").asText()).append("\"");
                    }
                    // country
                    sb.append(",country:\"")
                      .append(getCountryName(tempMatch.get("Address").get("Country").asText().toUpperCase())).append("\"");

                    sb.append(",edgeId:")
                    .append("0").append(",");

                    sb.append("percent:")
                    .append("0.0").append(",");
                    sb.append("side:\"")
                    .append("").append("\"").append(",");
                    sb.append("matchVector:\"")
                    .append("?????????????????").append("\"").append(",");
                    sb.append("accuracy:")
                    .append(1).append(",");
                    sb.append("matchCode:");
                    // The count includes skipped null-address entries, so a reply of one real
                    // entry and one null entry still gives matchCode 3.
                    if (matches.size() > 1) {
                        sb.append("3");
                    } else {
                        sb.append("1");
                    }
                    sb.append("}");
                    sb.append(",");
                }
            }
            // Guarded so that, when nothing was written, the caller's preceding "[" is not
            // deleted.
            if (isValidResp) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
    }

    /**
     * Maps the upper-cased text of a JSON null country ("NULL") to US; any other code passes
     * through unchanged.
     */
    private String getCountryName(String countryCode) {
        if ("NULL".equals(countryCode)) {
            return "US";
        }
        return countryCode;
    }
}
