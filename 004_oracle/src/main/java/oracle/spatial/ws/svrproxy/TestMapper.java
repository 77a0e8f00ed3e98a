/*
 * Runs the shared ten-trial timing test with an XLS PortrayMapRequest that combines a base map
 * with three overlays.
 */
package oracle.spatial.ws.svrproxy;

public class TestMapper extends Test {
    /**
     * Uses the one-argument test, so the first reply is printed but not returned.
     */
    public static void main(String[] args) {
        // The default namespace is the XLS one, so unprefixed elements belong to it, while
        // gml-prefixed elements fall in the GML namespace. The two comment lines inside the
        // concatenation are Java comments between operands and add nothing to the string. Output
        // asks for an 800 by 600 GIF delivered as a URL, centered on one point with a radius of
        // 50000 in unit M. Basemap lists two layers by name. The overlays, ordered by zorder 1 to
        // 3, give a POI by coordinates, a POI by street address and a bare Position holding a
        // point. Empty Place elements carry only a type attribute, so TestTools adds no text node
        // for them. Whitespace between tags becomes whitespace-only text that TestTools skips, so
        // the indentation never reaches the server.
        test(
                         "<XLS " +
                                 "xmlns=\"http://www.opengis.net/xls\" " +  // xmlns will make all 
// not qualified, 
// not namespaced elements to appear to be in this namespace (including forw.) 
                                 "xmlns:gml=\"http://www.opengis.net/gml\" " +
                                 "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                                 "version=\"1.1\">" +
                                 "  <RequestHeader clientName=\"someName\" clientPassword=\"somePwd\"/>" +
                                 "  <Request maximumResponses=\"1\" methodName=\"PortrayMapRequest\" requestID=\"456\" version=\"1.1\">" +
                                 "    <PortrayMapRequest>" +
                                 "      <Output BGcolor=\"#a6cae0\" content=\"URL\" format=\"GIF_URL\" height=\"600\" transparent=\"false\" width=\"800\">" +
                                 "        <CenterContext SRS=\"8307\">" +
                                 "          <CenterPoint srsName=\"8307\">" +
                                 "            <gml:pos>-122.2615 37.5266</gml:pos>" +
                                 "          </CenterPoint>" +
                                 "          <Radius unit=\"M\">50000</Radius>" +
                                 "        </CenterContext>" +
                                 "      </Output>" +
                                 "      <Basemap filter=\"Include\">" +
                                 "        <Layer name=\"mvdemo.demo_map.THEME_DEMO_COUNTIES\"/>" +
                                 "        <Layer name=\"mvdemo.demo_map.THEME_DEMO_HIGHWAYS\"/>" +
                                 "      </Basemap>" +
                                 "      <Overlay zorder=\"1\">" +
                                 "        <POI ID=\"123\" description=\"description\" phoneNumber=\"1234\" POIName=\"Books at Post Str (point)\">" +
                                 "          <gml:Point srsName=\"4326\">" +
                                 "            <gml:pos>-122.4083257 37.788208</gml:pos>" +
                                 "          </gml:Point>" +
                                 "        </POI>" +
                                 "      </Overlay>" +
                                 "      <Overlay zorder=\"2\">" +
                                 "        <POI ID=\"456\" description=\"description\" phoneNumber=\"1234\" POIName=\"Books at Winston Dr (address)\">" +
                                 "          <Address countryCode=\"US\">" +
                                 "            <StreetAddress>" +
                                 "              <Building number=\"233\"/>" +
                                 "              <Street>Winston Drive</Street>" +
                                 "            </StreetAddress>" +
                                 "            <Place type=\"CountrySubdivision\">CA</Place>" +
                                 "            <Place type=\"CountrySecondarySubdivision\"/>" +
                                 "            <Place type=\"Municipality\">San Francisco</Place>" +
                                 "            <Place type=\"MunicipalitySubdivision\"/>" +
                                 "            <PostalCode>94132</PostalCode>" +
                                 "          </Address>" +
                                 "        </POI>" +
                                 "      </Overlay>" +
                                 "      <Overlay zorder=\"3\">" +
                                 "        <Position levelOfConf=\"1\">" +
                                 "          <gml:Point gid=\"a boat (point)\" srsName=\"4326\">" +
                                 "            <gml:pos>-122.8053965 37.388208</gml:pos>" +
                                 "          </gml:Point>" +
                                 "        </Position>" +
                                 "      </Overlay>" +
                                 "    </PortrayMapRequest>" +
                                 "  </Request>" +
                                 "</XLS>");
    }
}
