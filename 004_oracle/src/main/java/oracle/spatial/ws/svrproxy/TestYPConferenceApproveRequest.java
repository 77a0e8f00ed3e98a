/*
 * Sends one ConferenceRequest holding an ApproveRequestRequest for a fixed conference id through
 * the inherited test method. This is the same id the publish test suggests.
 */
package oracle.spatial.ws.svrproxy;

public class TestYPConferenceApproveRequest extends Test {

  public static void main(String[] args) {
    test(
       "<mdsys:ConferenceRequest " +
       "xmlns:mdsys=\"http://www.oracle.com/2006/mdsys\" " +
       "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
       "\t<mdsys:ApproveRequestRequest>" +
       "http://www.oracle.com/2006/mdsys/demo/1" +
       "</mdsys:ApproveRequestRequest>" +
       "</mdsys:ConferenceRequest>", 1);
  }

}
