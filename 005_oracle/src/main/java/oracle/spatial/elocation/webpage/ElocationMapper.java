/*
 * Requests map images from a remote map service and wraps the answer in an ElocationMap. A caller
 * creates an instance with the service URL, data source, base map, image format and optional proxy
 * settings, then calls getMap. The private overload builds the XML with createXMLMapRequest, posts
 * it as a form field, reads the reply, parses it and extracts the image URL and bounding box. The
 * title and default image sizes are static, so their setters affect every instance at once. Errors
 * are printed to standard error, and most of them end in a null map.
 */
package oracle.spatial.elocation.webpage;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.StringTokenizer;

import oracle.spatial.elocation.dispatcher.DispatcherServlet;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XSLException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import java.util.Base64;

/**
* This class provides Elocation map generation options.<br>
* There are one big map with overview size smaller map images.
* An instance of this class should be used to generate map image, 
* and use the map image for viewer clients.
*
* <p>
*/
public class ElocationMapper {
  
    String mapperURL;
    /**
     * Fallback base map, kept when the constructor gets null or an empty name.
     */
    String basemap = "us_base";
    String mapFormat = "GIF_URL";
    String dataSource;

    String proxyHost = null;
    String proxyPort = null;
    String proxyUsername = null;
    String proxyPassword = null;

    boolean drawMarker = true;
    /**
     * Selects the request dialect: true drops the datasource attribute and sends an integer zoom
     * instead of a size.
     */
    boolean olderVersion = false;
    /**
     * Static and shared by all instances, so setMapTitle changes the title of every later request
     * from any mapper.
     */
    static String mapTitle="";

    //Dynamic member variables
    double mapsize; // Zoom level, DISTANCE
    int zoomLevel;  // Zoom level
    double centerX; // center of map
    double centerY; // center of map
    double markerX; // marker point on map
    double markerY; // marker point on map
    int width;
    int height;
    /**
     * Static defaults with setters and getters. getMap itself takes width and height from its
     * arguments.
     */
    static int smallMapWidth = 400; //Default small map size
    static int smallMapHeight = 300;
    static int bigMapWidth = 800; //Default big map size
    static int bigMapHeight = 600;

    /**
    * Constructor for ElocationMapper object
    *
    */
    public ElocationMapper(String mapperURL, String dataSource, 
                           String basemap, String mapFormat,
                           String proxyHost, String proxyPort,
                           String proxyUsername, String proxyPassword) {
        this.mapperURL=mapperURL;
        // Stored as given, with no fallback unlike basemap, and written into the format attribute
        // of each request.
        this.mapFormat=mapFormat;
        this.dataSource=dataSource;
        // A missing data source switches every request of this instance to the older dialect.
        if(dataSource == null || dataSource.length()==0) olderVersion = true;
        if(basemap==null || basemap.length()==0) this.basemap="us_base";
        else this.basemap=basemap;
        this.proxyHost=proxyHost;
        this.proxyPort=proxyPort;
        this.proxyUsername=proxyUsername;
        this.proxyPassword=proxyPassword;
    }
    
    private String createXMLMapRequest (double zoom, int mapWidth, int mapHeight, 
                                        double centerLon, double centerLat, 
                                        double markerLon, double markerLat) {
        // The body is one form field named xml_request whose value is the XML built below, URL-encoded
        // as UTF-8. It is sent with the form content type that getMap sets.
        String mapRequest ="";

        // This portion specifies the map dimensions with background and image type information
        mapRequest +=  "<?xml version=\"1.0\" standalone=\"yes\"?>"+
                       "<map_request wmtver=\"1.0.0\" title=\""+ DispatcherServlet.escape(mapTitle) +"\" basemap=\""+ basemap +"\" ";
        if(!olderVersion) mapRequest += "datasource=\""+dataSource+"\" ";

        mapRequest += "width=\""+ mapWidth +"\" height=\""+ mapHeight +"\" " + 
                      "bgcolor=\"#a6caf0\" antialiase=\"true\" format=\""+mapFormat+"\">\n";
  
        // This portion defines the criteria for the map, rendering styles, features, and image dimensions.
        if (!drawMarker) {
            // In this case neither big or small marker
            if(!olderVersion) mapRequest +=  "<center size=\""+zoom+"\">";
            else mapRequest +=  "<center zoom=\""+(int)zoom+"\">";

            // Without a marker, the centre feature carries its own render style property.
            // Coordinates are always written longitude first.
            mapRequest +=  "<geoFeature><property typeName=\"render_style\" type=\"int\" size=\"12\">20001</property>"+
                           "<geometricProperty typeName=\"center\"><point srsName=\"SDO:8307\"><coordinates>"+ centerLon +","+
                           centerLat +"</coordinates></point></geometricProperty></geoFeature></center>"+
                           "</map_request>";
        } else {
            // Older servers get zoom truncated to an int, so 3.7 is sent as zoom="3"; newer ones
            // get size="3.7".
            if(!olderVersion) mapRequest +=  "<center size=\""+zoom+"\"><geoFeature>";
            else mapRequest +=  "<center zoom=\""+(int)zoom+"\"><geoFeature>";

            mapRequest +=  "<geometricProperty typeName=\"center\"><point srsName=\"SDO:8307\"><coordinates>" +  centerLon+
                           "," + centerLat+"</coordinates></point></geometricProperty></geoFeature></center>";
            // The marker is a second feature placed after the center element, styled m.star at
            // markerLon, markerLat.
            mapRequest +=  "<geoFeature render_style=\"m.star\" size=\"12\">";
            mapRequest +=  "<geometricProperty typeName=\"center\"><point srsName=\"SDO:8307\"><coordinates>"+ markerLon+"," +
                           markerLat+"</coordinates></point></geometricProperty></geoFeature></map_request>";
        }
        try {
            return "xml_request=" + URLEncoder.encode(mapRequest, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Get a map image centered on the given location, without a marker.
     * @param zoom Map size related to the map zoom level
     * @param mapWidth
     * @param mapHeight
     * @param centerLon
     * @param centerLat
     * @return ElocationMap map image
     */
    private ElocationMap getMap(double zoom, int mapWidth, int mapHeight, 
                                double centerLon, double centerLat) {
        // Passes the centre again as the marker location, with false as the last argument.
        return getMap(zoom, mapWidth, mapHeight, centerLon, centerLat, centerLon,  centerLat, false);
    }

    /**
     * Get a map image with specified center and marker location.
     * @param zoom Map size related to the map zoom level
     * @param mapWidth
     * @param mapHeight
     * @param centerLon
     * @param centerLat
     * @param markerLon
     * @param markerLat
     * @return ElocationMap map image
     */
    public ElocationMap getMap(double zoom, int mapWidth, int mapHeight, 
                                double centerLon, double centerLat, 
                                double markerLon, double markerLat) {
        // Delegates with true as the last argument. Whether the request contains a marker follows
        // the drawMarker field, which starts true.
        return getMap(zoom,mapWidth,mapHeight,centerLon,centerLat,markerLon,markerLat,true);
    }

    private ElocationMap getMap(double zoom, int mapWidth, int mapHeight, 
                                double centerLon, double centerLat, 
                                double markerLon, double markerLat, boolean markerDraw) {
        double lowerLeftX = 0;
        double lowerLeftY = 0;
        double upperRightX = 0;
        double upperRightY = 0;

        String xmlRequeststring = createXMLMapRequest(zoom,mapWidth,mapHeight,centerLon,centerLat,markerLon,markerLat);

        URLConnection connection = null;
        String finalLine;

        // Setting System properties for proxy host and port
        if (proxyHost != null ) {
            // These are JVM-wide system properties, so they apply to every later URL connection in
            // the process and stay set after this call.
            System.getProperties().put( "proxySet", "true" );
            System.getProperties().put( "proxyHost", proxyHost );
            if (proxyPort != null) System.getProperties().put( "proxyPort", proxyPort );
        }
        
        try {
            // A malformed URL or a failed connection is printed; without a connection null is
            // returned, otherwise execution continues to the read below.
            URL queryLocation = new URL(mapperURL);
            connection = queryLocation.openConnection();
            // Let the run-time system (RTS) know that we want input.

            connection.setDoInput(true);
            // Let the RTS know that we want to do output.

            connection.setDoOutput(true);

            // No caching, we want the real thing.
            connection.setUseCaches(false);

            // Specify the content type.
            connection.setRequestProperty(  "Content-Type", "application/x-www-form-urlencoded");

            // Set proxy authentication
            if (proxyUsername != null) {
                // Basic scheme: "user:password" encoded with base64, with the bytes taken in the
                // platform default charset.
                String encodedMessage = proxyUsername + ":" + proxyPassword;
                connection.setRequestProperty("Proxy-Authorization", "Basic " + Base64.getEncoder().encodeToString(encodedMessage.getBytes()));
            }   

            // Send the data
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            // writeBytes keeps only the low byte of each char, which loses nothing here because
            // the URL-encoded request is plain ASCII.
            output.writeBytes(xmlRequeststring);
            output.flush();
            output.close();
        } catch (java.io.IOException e){
            e.printStackTrace();
        }
        if (connection == null) return null;

        DataInputStream input = null;
        int i = 0;
        // At most 4096 bytes of the reply are kept. readByte throws EOFException at end of stream,
        // which leaves i at the count read: a 1200-byte reply leaves 1200, and a full buffer
        // leaves 4096.
        byte[] inputbyte = new byte[4096];
        try {
            input = new DataInputStream( connection.getInputStream() );
            for (i = 0; i<4096; i++) {
                inputbyte[i] = input.readByte();
            }
        } catch (EOFException e) {
            // do nothing, end of file exception is normal.
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try { input.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
        
        // Decoded here, and re-encoded below, with the platform default charset.
        finalLine = new String (inputbyte,0,i);
        
        // Parse the string response using XML Parser and retreive the Map Image Url.
        XMLDocument xmlDocInput = null;
        oracle.xml.parser.v2.DOMParser domparser = new oracle.xml.parser.v2.DOMParser();
        ByteArrayInputStream xmlInput = new ByteArrayInputStream(finalLine.getBytes());

        // use a non validating parser, doesn't need DTD.
        domparser.setValidationMode(0);
        // do not resolve external entities of the response
        domparser.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        try {
            // parse the file.
            domparser.parse(xmlInput);
            xmlDocInput = domparser.getDocument();
        } catch (SAXParseException e) { 
            e.printStackTrace();
        } catch (SAXException e) { 
            e.printStackTrace();
        } catch (IOException e) { 
            e.printStackTrace();
        }
      
        String mapImageUrl = null;
        ElocationMap map = null;

        XMLNode xmlNode =null;
        if (xmlDocInput != null) {
            try {
                // Without a map_content element the reply carries no image, and null is returned
                // at once.
                xmlNode = (XMLNode)xmlDocInput.selectNodes("/map_response/map_image/map_content").item(0);
                if (xmlNode == null)  {
                    return null;
                } else {
                    mapImageUrl = ((XMLElement)xmlNode).getAttribute("url");
                }
                // The box text holds four numbers split on commas and spaces, read as lower-left
                // x, lower-left y, upper-right x, upper-right y. For example, "-122.5,37.7
                // -122.3,37.9" gives the centre (-122.4, 37.8).
                xmlNode = (XMLNode)xmlDocInput.selectSingleNode("/map_response/map_image/box/coordinates").getFirstChild();

                if (xmlNode.getNodeValue() != null) {
                    String XMLCoord = xmlNode.getNodeValue();
                    StringTokenizer st = new StringTokenizer(XMLCoord, ", ");
                    lowerLeftX = Double.valueOf(st.nextToken()).doubleValue();
                    lowerLeftY = Double.valueOf(st.nextToken()).doubleValue();
                    upperRightX = Double.valueOf(st.nextToken()).doubleValue();
                    upperRightY = Double.valueOf(st.nextToken()).doubleValue();
                    double centerX = (lowerLeftX + upperRightX) / 2;
                    double centerY = (lowerLeftY + upperRightY) / 2;
                    map = new ElocationMap( mapImageUrl, centerX, centerY, lowerLeftX, lowerLeftY, upperRightX, upperRightY);
                } else {
                    // A coordinate node without text keeps the image URL but sets every box and
                    // centre value to 0.
                    map = new ElocationMap( mapImageUrl, 0, 0, 0, 0, 0, 0);
                }
            } catch(XSLException xsle) {
                xsle.printStackTrace();
            }
        }
        // Null when the reply did not parse, had no map_content, or an XPath step raised
        // XSLException.
        return map;
    }

    /**
     * Set the title used in map requests.
     * For user defined title you can pass it here, or pass null for 
     * generic title.
     * @param title Title of the map
     */
    public static void setMapTitle(String title) {
        // Null becomes an empty title; because the field is static, the change reaches all
        // instances.
        if(title==null) mapTitle = "";
        else mapTitle = title;
    }

    /**
     * Set small size map image width and map image height
     * @param x int x-edge size of the image
     * @param y int y-edge size of the image
     */
    public static void setSmallMapSize(int x, int y) {
        // No validation is done; the values are stored as given and read back by the getters.
        smallMapWidth = x;
        smallMapHeight = y;
    }

    /**
     * Set big size map image width and map image height
     * @param x int x-edge size of the image
     * @param y int y-edge size of the image
     */
    public static void setBigMapSize(int x, int y) {
        bigMapWidth = x;
        bigMapHeight = y;
    }

    /**
     * Getter of small map image width
     * @return int image x-edge size of the small map
     */
    public static int getSmallMapWidth() {
        return smallMapWidth;
    }
    /**
     * Getter of big map image width
     * @return int image x-edge size of the big map
     */
    public static int getBigMapWidth() {
        return bigMapWidth;
    }
}
