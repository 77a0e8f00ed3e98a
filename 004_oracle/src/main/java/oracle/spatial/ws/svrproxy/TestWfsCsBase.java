/*
 * Parses an XML request read from a URL and sends its root element through the SOAP port client
 * with the given user name and password. It then writes the response element to a file and prints
 * the elapsed time. The endpoint comes from the spatialws.endpoint system property, with a local
 * default when the property is unset.
 */
package oracle.spatial.ws.svrproxy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Element;

public class TestWfsCsBase {
    public static void test ( URL request, String outputFileName, 
                              String userName, String passwd) {
        try {

             long overallTime = 0 ;

             // The timed span covers client setup, parsing and the call, but not writing the
             // output file.
             long t1 = System.currentTimeMillis();
             SpatialWSSoapHttpPortClient myPort = new SpatialWSSoapHttpPortClient() ;
             myPort.setEndpoint(System.getProperty("spatialws.endpoint", "http://localhost:8888/SpatialWS-SpatialWS-context-root/SpatialWSSoapHttpPort"));

             DOMParser parser = new DOMParser();
             parser.parse(request);
             XMLDocument doc = parser.getDocument();
             Element wsRequest = doc.getDocumentElement();

             myPort.setUsername(userName);
             myPort.setPassword(passwd);

             Element wsResult = myPort.makeSpatialRequest(TestTools.nodeToSoapElement
                                                          (wsRequest));
             long t2 = System.currentTimeMillis();
            
             try {
                  FileOutputStream fos = new FileOutputStream(outputFileName);
                  ((XMLNode)wsResult).print(fos);
                  fos.close();
             }
             catch (IOException e) {
                  e.printStackTrace(System.out);
             }
             System.out.println("Processing Time: "+ (t2-t1)/1000.0 + "s");

        } catch (Exception ex) {
             // A parse or call failure skips both the file and the time output.
             ex.printStackTrace() ;
        }
        
    }
        
}
