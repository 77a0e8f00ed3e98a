/*
 * Publishes a conference request through the inherited test method. The request holds an XLS
 * DirectoryRequest wrapped in mdsys:Request, a list of three participants and a suggested
 * conference id. The companion approve, execute and inspect tests address the conference by that
 * same suggested id, so they refer to what this request creates.
 */
package oracle.spatial.ws.svrproxy;

public class TestYPConferencePublishRequest extends Test {

  public static void main(String[] args) {
    System.out.println("Publish request...");
    // Unlike the SdoRequest form, the participants here are separate child elements rather than
    // one attribute. The XLS payload is nested as raw XML inside mdsys:Request, not as escaped
    // text, and the tab characters become whitespace text between elements.
    test(
       "<mdsys:ConferenceRequest " +
       "xmlns:mdsys=\"http://www.oracle.com/2006/mdsys\" " +
       "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
       "\t<mdsys:PublishRequestRequest>" +
       "\t\t<mdsys:Request>" +
       
         "<XLS" +
         " xmlns=\"http://www.opengis.net/xls\"" +
         " xmlns:gml=\"http://www.opengis.net/gml\"" +
         " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
         " version=\"1.0\">" +
         "  <RequestHeader clientName=\"someName\" clientPassword=\"somePwd\"/>" +
         "  <Request" + 
         " requestID=\"123\"" + 
         " maximumResponses=\"100\"" + 
         " version=\"1.1\"" + 
         " methodName=\"DirectoryRequest\">" + 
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
       
       "\t\t</mdsys:Request>" +
       "\t\t<mdsys:Participants>" +
       "\t\t\t<mdsys:Participant>John</mdsys:Participant>" +
       "\t\t\t<mdsys:Participant>Mary</mdsys:Participant>" +
       "\t\t\t<mdsys:Participant>Steve</mdsys:Participant>" +
       "\t\t</mdsys:Participants>" +
       "   <mdsys:SuggestedConferenceId>" +
       "http://www.oracle.com/2006/mdsys/demo/1" +
       "</mdsys:SuggestedConferenceId>"+
       "\t</mdsys:PublishRequestRequest>" +
       "</mdsys:ConferenceRequest>", 1);
    
  }

}
