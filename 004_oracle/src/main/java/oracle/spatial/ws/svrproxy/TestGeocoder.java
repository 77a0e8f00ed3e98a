/*
 * Runs the shared ten-trial timing test with an XLS geocode request that asks for two US street
 * addresses to be resolved in one call.
 */
package oracle.spatial.ws.svrproxy;

public class TestGeocoder extends Test {
    public static void main(String[] args) {
        // Every element here carries the xls prefix, so the default namespace "abc" applies to
        // none of them, though TestTools still copies it as a default namespace declaration. The
        // clientName and clientPassword in RequestHeader travel inside the payload, apart from the
        // username and password that Test sets on the stub. Each Address nests its building and
        // street in StreetAddress and gives state and city as Place elements told apart by their
        // type attribute.
        test(
                // Geocode Request with two locations
                "<xls:XLS " +
                        "xmlns=\"abc\" " +  // xmlns will make all not namespaced elements to appear to be in this namespace (including forw.) 
                        "xmlns:xls=\"http://www.opengis.net/xls\" " +
                        "xmlns:gml=\"http://www.opengis.net/gml\" " +
                        "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                        "version=\"1.0\">" +
                        " <xls:RequestHeader clientName=\"someName\" clientPassword=\"somePwd\"/>" +
                        " <xls:Request maximumResponses=\"10\" methodName=\"GeocodeRequest\" requestID=\"123\" version=\"1.0\">" +
                        "   <xls:GeocodeRequest>" + 
                        "     <xls:Address countryCode=\"US\">" + 
                        "       <xls:StreetAddress>" + 
                        "         <xls:Building number=\"400\"/>" + 
                        "         <xls:Street>Post Street</xls:Street>" + 
                        "       </xls:StreetAddress>" + 
                        "       <xls:Place type=\"CountrySubdivision\">CA</xls:Place>" + 
                        "       <xls:Place type=\"Municipality\">San Francisco</xls:Place>" + 
                        "       <xls:PostalCode>94102</xls:PostalCode>" + 
                        "     </xls:Address>" +
                        "     <xls:Address countryCode=\"US\">" + 
                        "       <xls:StreetAddress>" + 
                        "         <xls:Building number=\"233\"/>" + 
                        "         <xls:Street>Winston Drive</xls:Street>" + 
                        "       </xls:StreetAddress>" + 
                        "       <xls:Place type=\"CountrySubdivision\">CA</xls:Place>" + 
                        "       <xls:Place type=\"Municipality\">San Francisco</xls:Place>" + 
                        "       <xls:PostalCode>94132</xls:PostalCode>" + 
                        "     </xls:Address>" +
                        "   </xls:GeocodeRequest>" + 
                        " </xls:Request>" +
                        "</xls:XLS>");
    }
}
