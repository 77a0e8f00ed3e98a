/*
 * Times repeated round trips of one XML request, using a fresh port client for each trial, and
 * prints the first reply along with per-trial and average durations in seconds.
 */
package oracle.spatial.ws.svrproxy;

import java.io.ByteArrayInputStream;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Element;

public class Test {
  public Test() {
  }

  /**
   * Discards the returned element and runs ten trials.
   */
  public static void test(String request) {
    final int numTrials = 10;
    test(request, numTrials);
  }

  /**
   * Each trial's time covers client creation, parsing, conversion and the call together. An
   * exception ends the remaining trials, prints its trace and returns the first reply, or null if
   * trial one did not finish.
   */
  public static Element test(String request, int numTrials) {
    Element result = null;
    try {
      long overallTime = 0;
      for (int i = 0; i < numTrials; i++) {
        long t1 = System.currentTimeMillis();
        SpatialWSSoapHttpPortClient myPort =
          new SpatialWSSoapHttpPortClient();
        // Set endpoint
         myPort.setEndpoint(System.getProperty("spatialws.endpoint", "http://localhost:8888/SpatialWS-SpatialWS-context-root/SpatialWSSoapHttpPort"));

        // XML document to call OpenLS mapping service
        DOMParser p = new DOMParser();
        p.parse(new ByteArrayInputStream(request.getBytes()));
        XMLDocument doc = p.getDocument();
        // The document's first child node must be its root element, because the cast relies on it.
        Element openlsRequest = (Element) doc.getFirstChild();
        

        // call it
        // clientName
        String user = "SpatialWsUser" + (i % 4);
        // Usernames rotate over four values by trial index; for example, trial 6 (i = 5) uses
        // SpatialWsUser1.
        myPort.setUsername(user);
        

        // clientPassword
        myPort.setPassword("PASSWORD");
        

        Element openlsResult =
          myPort.makeSpatialRequest(TestTools.nodeToSoapElement(openlsRequest));
        long t2 = System.currentTimeMillis();
        if (i == 0) {
          result = openlsResult;
          XMLNode xn = (XMLNode) openlsResult;
          // and print the result
          xn.print(System.out);
        }
        System.out.println("Trial #" + (i + 1) + "/" + numTrials + " (" +
                           user + "): Time: " + ((t2 - t1)/1000.) + "s");
        overallTime += t2 - t1;
      }
      // Ten trials totalling 25000 ms print 2.5s. With numTrials 0 the loop never runs, and 0.0/0
      // prints NaN.
      System.out.println("Average of " + numTrials + " trials: Time: " +
                         ((double)overallTime/numTrials/1000.) + "s");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }
}
