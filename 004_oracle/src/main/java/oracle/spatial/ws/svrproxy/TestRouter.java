/*
 * Runs the shared ten-trial timing test with an XLS route request from a start POI to an end
 * address, which also asks for route geometry and a route map.
 */
package oracle.spatial.ws.svrproxy;

public class TestRouter extends Test {
    public static void main(String[] args) {
        // The default namespace is the XLS one, so unprefixed elements belong to it. The start
        // point wraps its address in a POI, while the end point is a bare Address, and AvoidList
        // is empty. RouteGeometryRequest caps the geometry at 100 points; its BoundingBox holds
        // two empty gml:pos elements, which TestTools copies with no text. Output gives empty
        // BGcolor and format attributes, copied as empty strings. Tabs and spaces between tags
        // form whitespace-only text that TestTools drops, and postal codes are copied as text, so
        // their leading zeros survive.
        test(

          "<XLS " +
          "xmlns=\"http://www.opengis.net/xls\" " + // xmlns will make all not namespaced elements to appear to be in this namespace (including forw.)
          "xmlns:gml=\"http://www.opengis.net/gml\" " +
          "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
          "version=\"1.1\"> " + 
          "<RequestHeader clientName=\"someName\" clientPassword=\"somePwd\"/>" + 
          "\t<Request maximumResponses=\"10\" methodName=\"DetermineRouteRequest\" requestID=\"12345\" version=\"1.0\">" + 
          "\t\t<DetermineRouteRequest>" + 
          "\t\t\t<RoutePlan>" + 
          "\t\t\t\t<RoutePreference>Fastest</RoutePreference>" + 
          "\t\t\t\t<WayPointList>" + 
          "\t\t\t\t\t<StartPoint>" + 
          "\t\t\t\t\t\t<POI description=\"Borders\" ID=\"1\" phoneNumber=\"12345\" POIName=\"Borders\">" + 
          "\t\t\t\t\t\t\t<Address countryCode=\"US\">" + 
          "\t\t\t\t\t\t\t\t<StreetAddress>" + 
          "\t\t\t\t\t\t\t\t\t<Building number=\"100\"/>" + 
          "\t\t\t\t\t\t\t\t\t<Street>Cambridgeside Pl</Street>" + 
          "\t\t\t\t\t\t\t\t</StreetAddress>" + 
          "\t\t\t\t\t\t\t\t<Place type=\"CountrySubdivision\">MA</Place>" + 
          "\t\t\t\t\t\t\t\t<Place type=\"Municipality\">Cambridge</Place>" + 
          "               <PostalCode>02141</PostalCode>" + 
          "\t\t\t\t\t\t\t</Address>" + 
          "\t\t\t\t\t\t</POI>" + 
          "\t\t\t\t\t</StartPoint>" + 
          "\t\t\t\t\t<EndPoint>" + 
          "\t\t\t\t\t\t<Address countryCode=\"US\">" + 
          "\t\t\t\t\t\t\t<StreetAddress>" + 
          "\t\t\t\t\t\t\t\t<Building number=\"1\"/>" + 
          "\t\t\t\t\t\t\t\t<Street>Sample Dr</Street>" + 
          "\t\t\t\t\t\t\t</StreetAddress>" + 
          "\t\t\t\t\t\t\t<Place type=\"CountrySubdivision\">New Hampshire</Place>" + 
          "\t\t\t\t\t\t\t<Place type=\"Municipality\">Nashua</Place>" + 
          "\t\t\t\t\t\t\t<PostalCode>03062</PostalCode>" + 
          "\t\t\t\t\t\t</Address>" + 
          "\t\t\t\t\t</EndPoint>" + 
          "\t\t\t\t</WayPointList>" + 
          "\t\t\t\t<AvoidList/>" + 
          "\t\t\t</RoutePlan>" + 
          "\t\t\t<RouteGeometryRequest maxPoints=\"100\" provideStartingPortion=\"true\" scale=\"1\">" + 
          "\t\t\t\t<BoundingBox>" + 
          "\t\t\t\t\t<gml:pos/>" + 
          "\t\t\t\t\t<gml:pos/>" + 
          "\t\t\t\t</BoundingBox>" + 
          "\t\t\t</RouteGeometryRequest>" + 
          "\t\t\t<RouteMapRequest>" + 
          "\t\t\t\t<Output BGcolor=\"\" format=\"\" height=\"600\" transparent=\"false\" width=\"800\"/>" + 
          "\t\t\t</RouteMapRequest>" + 
          "\t\t</DetermineRouteRequest>" + 
          "\t</Request>" + 
          "</XLS>" );
    }
}
