/*
 * Sends one XLS DirectoryRequest, for a state and a city with a single POIProperty filter, through
 * the inherited TestViaXml.test. It therefore goes by HTTP POST to the XML servlet and runs 100
 * timed trials.
 */
package oracle.spatial.ws.svrproxy;

/**
 * Summary YP test utility.
 *
 */
public class TestYPViaXml extends TestViaXml {

  public static void main(String[] args) {
    // No SOAP or mdsys wrapper is used here; the bare XLS document itself becomes the value of the
    // request form field.
    test("<XLS xmlns=\"http://www.opengis.net/xls\"" +
         " xmlns:gml=\"http://www.opengis.net/gml\"" +
         " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
         " version=\"1.0\">" +
         "  <RequestHeader clientName=\"someName\" clientPassword=\"somePwd\"/>" +
         "  <Request requestID=\"123\" maximumResponses=\"100\"" +
         " version=\"1.1\" methodName=\"DirectoryRequest\">" +
         "    <DirectoryRequest>" +
         "      <POILocation>" +
         "        <Address countryCode=\"United States\">" +
         "          <Place type=\"CountrySubdivision\">California</Place>" +
         "          <Place type=\"Municipality\">San Francisco</Place>" +
         "        </Address>" +
         "      </POILocation>" +
         "      <POIProperties>" +
         "        <POIProperty name=\"SIC_code\" value=\"1234567890\"/>" +
         "      </POIProperties>" +
         "    </DirectoryRequest>" +
         "  </Request>" +
         "</XLS>");
  }
}
