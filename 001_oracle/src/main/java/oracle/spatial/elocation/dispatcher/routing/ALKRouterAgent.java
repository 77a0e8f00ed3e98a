/*
 * Turns an XML route request into HTTP calls to an external routing server and turns the JSON
 * replies back into XML route_response documents. process parses the request into
 * RouteRequestOptions, then makes two passes over the routes. The first pass calls the reports
 * endpoint once per route and keeps one JSON array per route in a shared list. The second pass
 * calls the path endpoint and appends each path result to that route's array, so it must run after
 * the first. convertALKToOracleResponse and addRouteInformation then read each array and build
 * route, subroute and segment elements, and the inherited save methods produce the final result.
 */
package oracle.spatial.elocation.dispatcher.routing;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.dispatcher.ProxyInformation;
import oracle.spatial.elocation.dispatcher.RouterAgent;
import oracle.spatial.elocation.dispatcher.geocoding.Waypoint;
import oracle.spatial.elocation.util.Logger;
import oracle.spatial.elocation.util.XMLUtil;
import oracle.xml.parser.v2.XMLElement;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Router agent whose requests go to two endpoints under the configured server URL, built by getURL
 * and getPathReportsURL.
 */
public class ALKRouterAgent extends RouterAgent {



    /**
     * Path segment appended to the server URL for the per-route reports call (mileage, directions
     * and similar report entries).
     */
    private static String REPORTS_URL_PATH = "routeReports";

    /**
     * Path segment appended to the server URL for the route path call, whose result supplies the
     * route geometry.
     */
    private static String COORDS_URL_PATH = "routePath";

    private static Logger log = Logger.getLogger(ALKRouterAgent.class.getName());

                
    public ALKRouterAgent(String url, String token, String appId, String appKey, ProxyInformation proxyInformation) {
        super(url, token, appId, appKey, proxyInformation);
        
    }
    
    /**
     * Adds a slash only when the base lacks a trailing one, so "srv" and "srv/" both become
     * "srv/routeReports".
     */
    public static String getURL(String serverURL)
    {
        if(serverURL != null && serverURL.charAt(serverURL.length() - 1) != '/')
            return serverURL + "/" + REPORTS_URL_PATH;
        else
            return serverURL + REPORTS_URL_PATH;
    }
    
    /**
     * Same slash handling as getURL, using the route path segment: "srv" and "srv/" both give
     * "srv/routePath".
     */
    private String getPathReportsURL(String serverURL)
    {
        if(serverURL != null && serverURL.charAt(serverURL.length() - 1) != '/')
            return serverURL + "/" + COORDS_URL_PATH;
        else
            return serverURL + COORDS_URL_PATH;
    }
    
    /**
     * Passed unchanged as the mode argument of every sendRequest call this agent makes.
     */
    @Override
    public int getSendMode() {
        return 1;
    }
    
    /**
     * No request body is built for testing; the test parameters come from generateTestProperties.
     */
    @Override
    public String generateTestRequest() {
        return null;
    }
    
    @Override
    public Properties generateTestProperties() {
        return generateTestProperties(token);
    }
    
    /**
     * Builds fixed test parameters: two stops written as longitude,latitude pairs joined by a
     * semicolon, a language, and a comma-separated list of report names. The auth token is added
     * only when one is given.
     */
    public static Properties generateTestProperties(String token)
    {
        Properties props = new Properties();
        
        props.put("stops", "-122.56963,38.12072;-122.531379,38.06186"); 
        props.put("lang", "FR");
        props.put("reports", "CalcMiles,Mileage,Directions,State,Detail,Road,Geotunnel");
        
        if (token != null) {
            props.put("AUTHTOKEN", token);
        }
        
        return props;
    }

    /**
     * Rejects request types 0 and 1 with an LBSException whose message is a ready-made XML
     * router_error; every other type goes through both HTTP passes and the XML conversion.
     */
    @Override
    public String process(String content, boolean testFlag) throws LBSException {
        XMLElement routingReq = XMLUtil.parseXMLStr(content);
        RouteRequestOptions rro = new RouteRequestOptions(routingReq);
        String gtresult = null;
        int requestType = rro.getRouteRequestType();
        switch (requestType) {
        case 1:
            throw new LBSException("<route_response><router_error error_msg=\"Batch route request not supported by this server.\" id=\"0\" error_code=\"3\" ></router_error></route_response>");
        case 0:
            throw new LBSException("<route_response><router_error error_msg=\"Invalid route request\" id=\"0\" error_code=\"3\" ></router_error></route_response>");
        default:
        //create new requests for each route
        ALKRouteRequestGenerator requestGenerator = new ALKRouteRequestGenerator(rro);
            
        //iterate through each route request and set args according to request option values
        ArrayList<ArrayNode> batchGtResults = new ArrayList<ArrayNode>();
        // First pass, one call per route. A FileNotFoundException causes exactly one retry with
        // the same properties. Any other failure, or a failed retry, leaves the exception message
        // in gtresult, so the finally block sees text that is not JSON.
        for (int i = 0; i < requestGenerator.getRouteRequestsLength(); i++) {
            Properties reqProps = null;
            try {
                reqProps = requestGenerator.getRouteRequestProperties(i);
                if (token != null) {
                    reqProps.put("AUTHTOKEN", token);
                }
                
                gtresult = sendRequest(getURL(url), getProxyInformation(),
                                    null, reqProps, getSendMode());
            }
            catch (FileNotFoundException fnfe) {
                try {
                    gtresult = sendRequest(getURL(url), getProxyInformation(),
                                        null, reqProps, getSendMode());
                } 
                catch (Exception e2) {
                    gtresult = e2.getMessage();
                }
            }
            catch (Exception e) {
                gtresult = e.getMessage();
            }
            finally {
                // Runs for every route whether or not the call succeeded. Unquoted field names are
                // allowed so that loosely formatted replies still parse, and the root must be a
                // JSON array.
                try {
                    ObjectMapper m = new ObjectMapper();
                    m.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
                    JsonNode rootNode = m.readTree(gtresult);
                    
                    batchGtResults.add((ArrayNode)rootNode);
                    
                } catch(IOException ex) {
                    log.warn("Error parsing JSON response!");
                    // The reply did not parse as JSON. If it is not XML either, it is replaced
                    // with a generic ErrorReport array. If it is XML containing a
                    // geocode_response, it becomes a geocode ErrorReport. Any other XML is replaced
                    // with the generic ErrorReport array as well.
                    XMLElement resultTest = XMLUtil.parseXMLStr(gtresult);
                    if(resultTest == null) {
                        // Uses the same shape as server error replies: a first element with __type
                        // ErrorReport and an ErrorMessage. isValidALKResponse and
                        // getALKErrorMessage read exactly these two fields.
                        gtresult = "[{\"__type\":\"ErrorReport\", \"ErrorMessage\":\"Route failed for input route.\"}]";
                    }
                    else {
                        //check to see if this is a geocoder error
                        if(resultTest != null && XMLUtil.getFirstNode(resultTest, "//geocode_response") != null) {
                            gtresult = "[{\"__type\":\"ErrorReport\", \"ErrorMessage\":\"Geocode failed for input route.\"}]";
                        }
                        else {
                            gtresult = "[{\"__type\":\"ErrorReport\", \"ErrorMessage\":\"Route failed for input route.\"}]";
                        }
                    }
                    
                    try {
                        ObjectMapper m = new ObjectMapper();
                        m.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
                        JsonNode rootNode = m.readTree(gtresult);
                        batchGtResults.add((ArrayNode)rootNode);
                        
                    }
                    catch (Exception e2) {
                        //just go on and not add this as we failed to parse it
                    }
                }
            }
        }
         
        // Second pass, with the same retry and error handling as the first. It uses
        // batchGtResults.get(i), so it relies on the first pass having stored one array per route,
        // in route order.
        for (int i = 0; i < requestGenerator.getRouteRequestsLength(); i++) {
            Properties reqProps = null;
            try {
                reqProps = requestGenerator.getRoutePathProperties(i);
                if (token != null) {
                    reqProps.put("AUTHTOKEN", token);
                }
                
                gtresult = sendRequest(getPathReportsURL(url), getProxyInformation(),
                                    null, reqProps, getSendMode());
            }
            catch (FileNotFoundException fnfe) {
                try {
                    gtresult = sendRequest(getPathReportsURL(url), getProxyInformation(),
                                        null, reqProps, getSendMode());
                } 
                catch (Exception e2) {
                    gtresult = e2.getMessage();
                }
            }
            catch (Exception e) {
                gtresult = e.getMessage();
            }
            finally {
                try {
                    ObjectMapper m2 = new ObjectMapper();
                    m2.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
                    // ArrayNode.insert with an index past the end appends, so the path reply
                    // becomes the last entry of that route's array. addRouteInformation later
                    // finds it by its Feature type.
                    JsonNode rootNode = m2.readTree(gtresult);
                    //append the route path to the reports of the same route
                    batchGtResults.get(i).insert(1000, rootNode);
                    
                } catch(IOException ex) {
                    // The route keeps its reports without a path entry, so that route has no
                    // Feature node for geometry.
                    log.error("Error parsing JSON response!");
                }
            }
        }
        
        // Throws LBSException, carrying the whole XML, when every route failed.
        gtresult = convertALKToOracleResponse(batchGtResults, rro);
            
        String result;   
        // Type 2 is a multi-route request: the batch XML is split into per-route documents before
        // geometries are saved. Any other accepted type saves only the first route against the
        // single route_response.
        if (2 == rro.getRouteRequestType()) {
            ArrayList routeResDocs = getResponseDocList(XMLUtil.parseXMLStr(gtresult));
            ArrayList<String> batchUrlResults = getResponseList(routeResDocs);
            result = saveRouteGeometriesList(batchUrlResults,rro.getRoutes(),routeResDocs,testFlag);
        }
        else{
            result = saveRouteGeometries(gtresult,
                    rro.getRoutes().get(0), XMLUtil.parseXMLStr(gtresult), testFlag); 
        }
        
        return result;
        }
    }
    
    /**
     * Treats a missing result, or any text containing "errorResponse", as invalid.
     */
    private boolean isValidRouteResponse(String result)
    throws LBSException
    {
        if(result == null || result.indexOf("errorResponse") > -1)
            return false;
        else
        {
            return true;
        }    
    }
    

    /**
     * Type 2 builds a batch_route_response with one route_response child per result array, pairing
     * results.get(i) with route i. Type 3 builds a single route_response from the first result
     * only. For any other type responseEl stays null. failedCount counts routes that
     * addRouteInformation marked as errors. For example, with 3 results and 3 failures the XML is
     * thrown instead of returned.
     */
    private String convertALKToOracleResponse(ArrayList<ArrayNode> results, 
                                                      RouteRequestOptions rro)
    throws LBSException {
        Element responseEl = null;
        int failedCount = 0;

        switch (rro.getRouteRequestType()) {
        case 2:
        
            responseEl = XMLUtil.createNewDocument("batch_route_response").getDocumentElement();
            for (int i = 0; i < results.size(); i ++) {
                Element responseElCopy = 
                    XMLUtil.addChild(responseEl, "route_response", null);
                if (!addRouteInformation(
                       responseElCopy, 
                       rro.getRoutes().get(i).getProperties(), 
                       results.get(i), 
                       rro.getRoutes().get(i).getWaypoints()))
                    failedCount++;
            }
            break;
            
        case 3:
                                  
            responseEl = XMLUtil.createNewDocument("route_response").getDocumentElement();
            
            if (!addRouteInformation(
                  responseEl, 
                  rro.getRoutes().get(0).getProperties(), 
                  results.get(0), 
                  rro.getRoutes().get(0).getWaypoints()))
                failedCount++;
            break;

        default:
            break;
        }

        //leave the actual output creation to a single place in the method     
        String resultsStr = XMLUtil.getStringFromElement(responseEl);
        
        //if all routes failed, then throw an LBSException with the whole result
        if(results.size() == failedCount)
            throw new LBSException(resultsStr);
        
        return resultsStr;

    }
    
    /**
     * The coordinates argument is the whole JSON array for one route: report entries from the
     * first pass plus the path Feature. Returns false only after writing a router_error element.
     * The properties must hold the return_* flags as well as distance_unit and time_unit, because
     * each flag is read with equalsIgnoreCase.
     */
    private boolean addRouteInformation(
            Element routeEl, Properties rp, ArrayNode coordinates, 
            ArrayList<Waypoint> waypoints)
    {
        boolean success = true;

        if(isValidALKResponse(coordinates)) {

            JsonNode reportMileageNode = null; 
            JsonNode reportDirectionsNode = null;
            JsonNode reportFeatureNode = null;
            
            ArrayList<JsonNode> reportLegsNodeList = new ArrayList<JsonNode>();
            
            ArrayList<String> coordinatesStrList = null;
            for(int i = 0; i < coordinates.size(); i++)
             {
                 JsonNode rvrr = coordinates.get(i);
     
                 // Report entries are typed by "__type". An entry without it is read from "type",
                 // which is how the appended path Feature is recognised. When two entries share a
                 // type prefix, the later one wins.
                 JsonNode typeNode = rvrr.get("__type");
                 if (typeNode == null) {
                     typeNode = rvrr.get("type");
                 }
                 String type = typeNode.asText();
                 if(type.startsWith("MileageReport")) {
                      reportMileageNode = rvrr;                
                 }
                 else if(type.startsWith("DirectionsReport")) {
                      reportDirectionsNode = rvrr;
                 }
                 else if(type.startsWith("Feature")) {
                     reportFeatureNode = rvrr;
                 }
             }
             
            
           //Insert all required attributes as per the specification
           Element returnEl = XMLUtil.addChild(routeEl, "route", null);
           XMLUtil.addAttribute(returnEl, "id", rp.getProperty("id"));
           
           //compute total distance, total time
           String totalDist = 
             reportMileageNode.get("ReportLines").get(reportMileageNode.get("ReportLines").size()-1).get("TMiles").asText();
           // TMiles and THours on the last mileage report line are cumulative, so they give the
           // totals for the whole route.
           double dTotalDist = getDistance(totalDist, rp.getProperty("distance_unit"));
           String computedTotalDist = String.valueOf(dTotalDist);
           XMLUtil.addAttribute(returnEl, "distance", computedTotalDist);
           
           XMLUtil.addAttribute(returnEl, "distance_unit", 
                                rp.getProperty("distance_unit"));

           String totalTime = 
             reportMileageNode.get("ReportLines").get(reportMileageNode.get("ReportLines").size()-1).get("THours").asText();
           double dTotalTime = getTime(totalTime, rp.getProperty("time_unit"));
           String computedTotalTime = String.valueOf(dTotalTime);
           XMLUtil.addAttribute(returnEl, "time", computedTotalTime);
           
           XMLUtil.addAttribute(returnEl, "time_unit", 
                                rp.getProperty("time_unit"));
            
           // Route endpoints are the ids of the first and last waypoints of the request.
           XMLUtil.addAttribute(returnEl, "start_location", 
                                (String)waypoints.get(0).getId());
           XMLUtil.addAttribute(returnEl, "end_location", 
                                (String)waypoints.get(waypoints.size() - 1).getId());
           
           int return_step_count = 0;
           
           // The step count is the total number of ReportLines across all direction legs. The legs
           // are also kept in order so that subroute s can later use leg s.
           if(rp.getProperty("return_driving_directions").equalsIgnoreCase("true")){
               
               JsonNode reportLegsNode = reportDirectionsNode.get("ReportLegs");
               for(int jj = 0; jj < reportLegsNode.size(); jj++) {
                   JsonNode reportLegNode = null;
                   reportLegNode = reportLegsNode.get(jj);
                   return_step_count = return_step_count + reportLegNode.get("ReportLines").size();
                   
                   reportLegsNodeList.add(reportLegNode);
               }
           }

           XMLUtil.addAttribute(returnEl, "step_count", 
                               return_step_count + "");
           
           // Index 0 of the list from initCoordinates is the whole route. coordinatesStrList is
           // filled here, or later for subroute geometry when this flag is false.
           if(rp.getProperty("return_route_geometry").equalsIgnoreCase("true"))
           {
               coordinatesStrList = initCoordinates(reportFeatureNode);
               addCoordinatesStr(returnEl, coordinatesStrList.get(0), "route_geometry");
           }
           
           
           JsonNode reportLinesNode = reportMileageNode.get("ReportLines");
           // The first mileage line is the origin and each later line ends a stop, so n lines give
           // n-1 subroutes. More than 2 lines means at least two subroutes; a single subroute is
           // handled in the else branch. Distances and times are cumulative, so each subroute
           // value is the difference from the previous line. For example, TMiles 0, 10 and 25 give
           // subroutes of 10 and 15.
           if(reportLinesNode.size() > 2 && rp.getProperty("return_subroutes").equalsIgnoreCase("true")){
                double totalHours = 0;
                double totalMiles = 0;
               for(int s = 0; s < reportLinesNode.size() - 1 ; s++){
                   
                   JsonNode reportLineNode = reportLinesNode.get(s+1);
                   Element subrouteEl = XMLUtil.addChild(returnEl, "subroute", null);
                   
                   //subroute id starts from 1
                   XMLUtil.addAttribute(subrouteEl, "id", String.valueOf(s + 1));
                   
                   //compute the step count
                   if(rp.getProperty("return_driving_directions").equalsIgnoreCase("true")){
                       XMLUtil.addAttribute(subrouteEl, "step_count", 
                                              String.valueOf(reportLegsNodeList.get(s).get("ReportLines").size()));
                             // Called before totalMiles is advanced below, so segment distances
                             // start from this subroute's starting distance. The value
                             // addManeuvers returns is ignored, so the running total here moves
                             // only with the mileage lines.
                             addManeuvers(subrouteEl, reportLegsNodeList.get(s),
                                          rp.getProperty("distance_unit"), 
                                          rp.getProperty("time_unit"),
                                          rp.getProperty("return_segment_geometry").equalsIgnoreCase("true"),
                                          totalMiles);
                   }
                   else{
                       XMLUtil.addAttribute(subrouteEl, "step_count", 
                                                        "0");
                   }

                   //compute the phrased distance
                   String subrouteDist = 
                       reportLineNode.get("TMiles").asText();
                   double startSubDist = getDistance(subrouteDist, rp.getProperty("distance_unit"));
                   double subDist = startSubDist - totalMiles;
                   totalMiles = startSubDist;
                   String phrasedDist = String.valueOf(subDist);
                   XMLUtil.addAttribute(subrouteEl, "distance", phrasedDist );

                   XMLUtil.addAttribute(subrouteEl, "distance_unit", 
                                         rp.getProperty("distance_unit"));
                   
                   //compute the phrased time
                   String subrouteTime = 
                             reportLineNode.get("THours").asText();
                   double startSubTime = getTime(subrouteTime, rp.getProperty("time_unit"));
                   double subTime = startSubTime - totalHours;
                   totalHours = startSubTime;
                   String phrasedTime = String.valueOf(subTime);
                   XMLUtil.addAttribute(subrouteEl, "time", phrasedTime);
                   
                   XMLUtil.addAttribute(subrouteEl, "time_unit", 
                                         rp.getProperty("time_unit"));
                   
                   // Subroute s runs from waypoint s to waypoint s+1, so the waypoint list needs
                   // at least as many entries as there are mileage lines.
                   XMLUtil.addAttribute(subrouteEl, "start_location", (String)waypoints.get(s).getId());
                   XMLUtil.addAttribute(subrouteEl, "end_location", (String)waypoints.get(s+1).getId());
                   
                   // The offset is s + 1 because index 0 of coordinatesStrList holds the whole
                   // route.
                   if(rp.getProperty("return_subroute_geometry").equalsIgnoreCase("true"))
                   {
                       if(coordinatesStrList == null)
                           coordinatesStrList = initCoordinates(reportFeatureNode);
                       addCoordinatesStr(subrouteEl, coordinatesStrList.get(s + 1), 
                                         "subroute_geometry");
                   }
               }
            }
            else{
                // With no subroute elements, the maneuvers of every leg go straight under the route
                // element, starting from distance 0 and numbered in one sequence.
                if(rp.getProperty("return_driving_directions").equalsIgnoreCase("true")){
                               double legMiles = 0;
                               for(int jj = 0; jj < reportLegsNodeList.size(); jj++)
                                   legMiles = addManeuvers(returnEl, reportLegsNodeList.get(jj),
                                            rp.getProperty("distance_unit"), 
                                           rp.getProperty("time_unit"),
                                           rp.getProperty("return_segment_geometry").equalsIgnoreCase("true"),
                                           legMiles);
                               NodeList segs = returnEl.getElementsByTagName("segment");
                               for(int k = 0; k < segs.getLength(); k++)
                                   ((Element)segs.item(k)).setAttribute("sequence", String.valueOf(k + 1));
                }
            }
       }
       else
       {
           //mark error condition here
            XMLUtil.addAttribute(routeEl, "id", rp.getProperty("id"));                            
            // On failure the id goes on the enclosing element itself and no route child is
            // created. The router_error carries the server's message and code 3.
            Element child  = 
                XMLUtil.addChild(routeEl, "router_error", null);
            XMLUtil.addAttribute(child, "error_msg", 
                                 getALKErrorMessage(coordinates));
            XMLUtil.addAttribute(child, "id", rp.getProperty("id"));
            XMLUtil.addAttribute(child, "error_code", "3");
            success = false;
       }
       
       return success;
    }
    
    
    /**
     * Expects geometry.coordinates to be an array of lines, one per subroute, each a list of [x,
     * y] points. Each line becomes "x,y x,y". For example [[[1,2],[3,4]],[[3,4],[5,6]]] gives
     * ["1,2 3,4 3,4 5,6", "1,2 3,4", "3,4 5,6"], with the whole route at index 0.
     */
    private ArrayList<String> initCoordinates(JsonNode reportFeatureNode)
    {
        ArrayList<String> coordinatesStrList = new ArrayList<String>();
        StringBuffer allCoordinatesStr = new StringBuffer();
        JsonNode coordinatesArrayNode = reportFeatureNode.get("geometry").get("coordinates");
        
        //one coordinate string per subroute
        for(int ii = 0; ii < coordinatesArrayNode.size(); ii++)
        {
            JsonNode xyNode = coordinatesArrayNode.get(ii);
            StringBuffer xyStrBuf = new StringBuffer();
            
            for(int l = 0; l < xyNode.size(); l++)
            {
               JsonNode coordinatesNode = xyNode.get(l);
               // Appending a JsonNode uses its JSON text, so numbers come out in the form the
               // reply gives them.
               xyStrBuf.append(coordinatesNode.get(0));
               xyStrBuf.append(",");
               xyStrBuf.append(coordinatesNode.get(1));      
               xyStrBuf.append(" ");
            }
            
            // The line is added to the whole-route buffer before its trailing space is removed,
            // which keeps a space between consecutive lines in the combined string.
            allCoordinatesStr.append(xyStrBuf.toString());
            //remove the last white space if there is one
            if(xyStrBuf.length() > 0)
                xyStrBuf.deleteCharAt(xyStrBuf.length()-1);
            coordinatesStrList.add(xyStrBuf.toString());
        }
        
        //remove the last white space if there is one
        if(allCoordinatesStr.length() > 0)
            allCoordinatesStr.deleteCharAt(allCoordinatesStr.length()-1);
        //the whole route comes first
        coordinatesStrList.add(0, allCoordinatesStr.toString());
        
        return coordinatesStrList;
    }
    
    /**
     * Only the first element is checked. A null or empty array, or a first element typed
     * ErrorReport, counts as a failed route.
     */
    private boolean isValidALKResponse(ArrayNode resultsArry)
    {
        if(resultsArry == null || resultsArry.size() == 0)
            return false;
        
        JsonNode obj = resultsArry.get(0);
        
        JsonNode responseTypeNode = obj.get("__type");
        if("ErrorReport".equals(responseTypeNode.asText()))
            return false;
            
        return true;
    }

    /**
     * Any problem reading ErrorMessage from the first element is logged and replaced by a fixed
     * default, so the returned text is never empty.
     */
    private String getALKErrorMessage(ArrayNode errors) {
        StringBuffer buf = new StringBuffer();
        if(errors.size() > 0)
        {
            try
            {
                JsonNode resultsObj = errors.get(0);
                String errorString = resultsObj.get("ErrorMessage").asText();
                buf.append(errorString);
            }
            catch(Exception e)
            {
                log.warn("Error retrieving error message.");
            }
        }
        
        if(buf.length() == 0)
            buf.append("Error computing route response.");
        
        return buf.toString();
        
    }
    
    /**
     * getElementsByTagName searches all descendants. If the tag already exists, only the
     * coordinates text of the first LineString under root is replaced. Otherwise a new
     * geomTag/LineString/coordinates chain is added.
     */
    private void addCoordinatesStr(Element root, String coordinatesStr, 
                                   String geomTag){
        Element nChild = null;
        Element childGeometry = null;
        if(root.getElementsByTagName(geomTag).getLength() > 0){
             nChild = (Element)root.getElementsByTagName(geomTag).item(0);
             childGeometry= (Element)root.getElementsByTagName("LineString").item(0);
             childGeometry.getElementsByTagName("coordinates").item(0).setTextContent(coordinatesStr);
        }else{
             nChild = XMLUtil.addChild(root, geomTag, null);
             Element geomChild = XMLUtil.addChild(nChild, "LineString", null);
             Element coordChild = XMLUtil.addChild(geomChild, "coordinates", coordinatesStr);
            }
    }
    
    /**
     * Only the unit "Meter" changes the value, multiplying by 1000; for example "12.5" becomes
     * 12500.0. Any other unit, including null, returns the parsed number unchanged.
     */
    private double getDistance(String dist, String unit){
        double computedDist = Double.parseDouble(dist);
        if("Meter".equalsIgnoreCase(unit)){
            computedDist = computedDist * 1000;
        }
        return computedDist;
    }
    
    /**
     * Reads "h:mm" as minutes, so "1:30" is 90. The unit "Hour" gives 1.5, "Second" gives 5400,
     * and any other unit keeps 90. Input without a colon raises an exception.
     */
    private double getTime(String time, String unit){
        String[] values = time.split(":");
        double computedTime = Double.parseDouble(values[0])*(60) + Double.parseDouble(values[1]);
        if("Hour".equalsIgnoreCase(unit)){
            computedTime /= 60;
        }else if("Second".equalsIgnoreCase(unit)){
            computedTime *= 60;
        }
        return computedTime;
    }
    
    /**
     * Adds one segment per ReportLine, numbered from 1. Dist and Time are treated as running
     * totals: each segment gets the difference from the previous value. Distance starts at the
     * given totalMiles, while time always starts at 0 for each leg. Returns the last running
     * distance.
     */
    private double addManeuvers(Element root, JsonNode reportLegNode, String distUnit, 
                                String timeUnit, 
                                boolean isSegmentGeom, double totalMiles){
        double totalHours = 0;
        double startSegHour, segHour;
        double startSegMile, segMile;
        String segTime, segDist;
        Element nChild = null;
        JsonNode reportLinesNode = reportLegNode.get("ReportLines");
        for(int k = 0; k < reportLinesNode.size(); k++ ){
            JsonNode reportLineNode  = reportLinesNode.get(k);
            nChild =  XMLUtil.addChild(root, "segment", null);            
            
            XMLUtil.addAttribute(nChild, "sequence", k + 1 + "");
            
            String instruction = getInstructionText(reportLineNode);
            XMLUtil.addAttribute(nChild, "instruction", instruction);
                        
                       
            // A JSON null reads as the text "null", so both a missing field and a null field give
            // 0.0 and leave the running total unchanged.
            if(reportLineNode.get("Dist") != null && !"null".equals(reportLineNode.get("Dist").asText())) {
                segDist = reportLineNode.get("Dist").asText();
                startSegMile = getDistance(segDist, distUnit);
                segMile = startSegMile - totalMiles;
                totalMiles = startSegMile;
                segDist = segMile + "";
            }
            else{
                segDist = "0.0";
            }
            XMLUtil.addAttribute(nChild, "distance", segDist);
            
            if(reportLineNode.get("Time") != null && !"null".equals(reportLineNode.get("Time").asText())) {
                segTime = reportLineNode.get("Time").asText();
                startSegHour = getTime(segTime, timeUnit);
                segHour = startSegHour - totalHours;
                totalHours = startSegHour;
                segTime = segHour + "";
            }
            else{
                segTime = "0.0";
            }
            XMLUtil.addAttribute(nChild, "time", segTime);
            
        }
        
        return totalMiles;
    }
    
    /**
     * The instruction is only the line's Direction text.
     */
    private String getInstructionText(JsonNode reportLineNode){
        
        StringBuffer strLine = new StringBuffer();
        strLine.append(reportLineNode.get("Direction").asText());

        return strLine.toString();
    }
    
    /**
     * A reply counts as valid only if it contains the start of a JSON array whose first object
     * opens with Stop, then Address, then StreetAddress.
     */
    @Override
    public boolean testResponseIsValid(String response) {
        if(response == null)
            return false;
        
        return response.indexOf("[{\"Stop\":{\"Address\":{\"StreetAddress\":") >= 0  ? true : false;
    }
    
    /**
     * Returns null whatever server URL is given.
     */
    public static String getAdminPageURL(String serverURL)
    {
        return null;
    }

    
}
