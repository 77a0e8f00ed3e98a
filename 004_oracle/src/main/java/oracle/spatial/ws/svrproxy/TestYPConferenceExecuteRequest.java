/*
 * Sends one ConferenceRequest holding an ExecuteRequestRequest for a fixed conference id through
 * the inherited test method. This is the same id the publish test suggests.
 */
package oracle.spatial.ws.svrproxy;

public class TestYPConferenceExecuteRequest extends Test {

  public static void main(String[] args) {
    test(
       "<mdsys:ConferenceRequest " +
       "xmlns:mdsys=\"http://www.oracle.com/2006/mdsys\" " +
       "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
       "\t<mdsys:ExecuteRequestRequest>" +
       "http://www.oracle.com/2006/mdsys/demo/1" +
       "</mdsys:ExecuteRequestRequest>" +
       "</mdsys:ConferenceRequest>", 1);
  }

}
