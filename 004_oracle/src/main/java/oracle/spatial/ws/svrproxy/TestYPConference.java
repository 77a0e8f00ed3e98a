/*
 * Drives a conference sequence against the service through the inherited test method. It publishes
 * a wrapped XLS directory request with a participant list and reads the conference_id from the
 * response. It then sends inspect, approve, execute and inspect-result actions that carry that id.
 * The steps must run in this order, because every later request needs the id taken from the first
 * response. ConferenceResolver supplies the mdsys namespace that the XPath lookup needs.
 */
package oracle.spatial.ws.svrproxy;

import java.util.Hashtable;

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Element;

public class TestYPConference extends Test {

  public static void main(String[] args) {

    System.out.println("Publish request...");
    // workspace_id is empty and the participants travel as one space-separated attribute, while
    // the XLS request sits inside SdoRequestBody.
    Element result = test(
      "<mdsys:SdoRequest " +
      "xmlns:mdsys=\"http://www.oracle.com/2006/mdsys\" " +
      "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
      "  <mdsys:SdoRequestHeader " +
      "   workspace_id=\"\" " + 
      "   conference_action=\"Publish Request\" " + 
      "   conference_participants=\"SpatialWsUser0 SpatialWsUser1 " +
      "SpatialWsUser2\"/>" + 
      "  <mdsys:SdoRequestBody>" + 
      "<XLS " +
      " xmlns=\"http://www.opengis.net/xls\" " +
      " xmlns:gml=\"http://www.opengis.net/gml\" " +
      " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
      " version=\"1.0\">" +
      "  <RequestHeader clientName=\"someName\" clientPassword=\"somePwd\"/>" +
      "  <Request " + 
      "    requestID=\"123\" " + 
      "    maximumResponses=\"100\" " + 
      "    version=\"1.1\" " + 
      "    methodName=\"DirectoryRequest\">" + 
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
      "</XLS>"+
      "  </mdsys:SdoRequestBody>"+ 
      "</mdsys:SdoRequest>",1);
    
    String confId = null;
    try {
      // The mdsys prefix in this XPath resolves only through ConferenceResolver. Any exception
      // from the lookup is rethrown unchecked, so the later steps never run without an id.
      confId = ((XMLNode)result).selectSingleNode("//mdsys:SdoResponse/mdsys:SdoResponseHeader/@conference_id",ConferenceResolver.resolver).
        getNodeValue();

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    
    System.out.println("conf id " + confId);
    
    System.out.println("Inspect request...");
    // Each follow-up request has the same shape: an empty body and a header holding only the
    // action and the conference id. The id is spliced into the attribute exactly as read.
    test(
      "<mdsys:SdoRequest " +
      "xmlns:mdsys=\"http://www.oracle.com/2006/mdsys\" " +
      "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
      "  <mdsys:SdoRequestHeader " +
      "workspace_id=\"\" " + 
      "conference_action=\"Inspect Request\" " + 
      "conference_id=\"" + confId + "\"/>" + 
      "  <mdsys:SdoRequestBody/>"+ 
      "</mdsys:SdoRequest>",
    3);
    
    System.out.println("Approve request...");
    test(
      "<mdsys:SdoRequest " +
      "xmlns:mdsys=\"http://www.oracle.com/2006/mdsys\" " +
      "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
      "  <mdsys:SdoRequestHeader " +
      "workspace_id=\"\" " + 
      "conference_action=\"Approve Request\" " + 
      "conference_id=\"" + confId + "\"/>" + 
      "  <mdsys:SdoRequestBody/>"+ 
      "</mdsys:SdoRequest>",
    3);

    System.out.println("Execute request...");
    test(
      "<mdsys:SdoRequest " +
      "xmlns:mdsys=\"http://www.oracle.com/2006/mdsys\" " +
      "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
      "  <mdsys:SdoRequestHeader " +
      "workspace_id=\"\" " + 
      "conference_action=\"Execute Request\" " + 
      "conference_id=\"" + confId + "\"/>" + 
      "  <mdsys:SdoRequestBody/>"+ 
      "</mdsys:SdoRequest>",
    1);

    System.out.println("Inspect result...");
    test(
      "<mdsys:SdoRequest " +
      "xmlns:mdsys=\"http://www.oracle.com/2006/mdsys\" " +
      "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
      "  <mdsys:SdoRequestHeader " +
      "workspace_id=\"\" " + 
      "conference_action=\"Inspect Result\" " + 
      "conference_id=\"" + confId + "\"/>" + 
      "  <mdsys:SdoRequestBody/>"+ 
      "</mdsys:SdoRequest>",
    1);

  }


 /**
  * Maps prefixes to namespace URIs for XPath evaluation. Only mdsys is known, and any other prefix
  * resolves to null through Hashtable.get.
  */
 protected static class ConferenceResolver implements NSResolver {
    private static final Hashtable<String, String> m_ns;

    /**
     * One shared instance: the table is filled once in the static block and only read afterwards,
     * so it keeps no per-call state.
     */
    public static final ConferenceResolver resolver = new ConferenceResolver();

    static {
        m_ns = new Hashtable<String, String>();
        m_ns.put("mdsys", "http://www.oracle.com/2006/mdsys");
    }

    public String resolveNamespacePrefix(String prefix) {
        return m_ns.get(prefix);
    }

  }

}
