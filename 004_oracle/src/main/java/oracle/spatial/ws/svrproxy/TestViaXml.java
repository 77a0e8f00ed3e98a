/*
 * Sends an XML request string to a servlet by HTTP POST and times repeated calls. test(String)
 * fixes 100 trials and delegates to test(String, int), which calls makeUrlRequest once per trial,
 * prints the first response and each trial's time, then prints the average and returns the last
 * response.
 */
package oracle.spatial.ws.svrproxy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Summary Test Utility
 *
 * SDO WEBSERVICE TEST DRIVER.
 *
 * Use this class to test SDO webservice.
 *
 * TestViaXml.test( String request ) ;
 *
 **/
public class TestViaXml {

    public static void test( String request ) {
        int numTrials = 100 ;
       
        test( request, numTrials ) ;
    }

    /**
     *
     * makeUrlRequest makes a call to the given URL,
     * outputs the given input String and returns
     * the result of the URL connection as a String
     */
    public static String makeUrlRequest( URL url, String xmlreq ) {
      try {
        HttpURLConnection urlConn = (HttpURLConnection)url.openConnection();
        urlConn.setDoOutput(true);
        urlConn.setDoInput(true);
        urlConn.setUseCaches(false);
        urlConn.setRequestMethod("POST");

        // Post the request data.
        OutputStream os = urlConn.getOutputStream();
        // The body is a single form field named request, so the XML is URL-encoded first; the
        // encoded text is plain ASCII, so getBytes keeps it intact.
        os.write("request=".getBytes());
        os.write(URLEncoder.encode(xmlreq, "UTF-8").getBytes());
        os.flush();
        os.close();

        // Read the response.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getInputStream throws on an HTTP error status, which lands in the catch below.
        InputStream is = urlConn.getInputStream();
        int c;
        while ((c = is.read()) != -1) {
          baos.write(c);
        }
        is.close();
        baos.flush();
        baos.close();
        return baos.toString();
      } catch (Exception e) {
        // Any exception is printed and reported to the caller as null rather than thrown.
        e.printStackTrace(System.err);
        return null;
      }
    }

    /**
     * Returns null when numTrials is zero or the last call failed; with zero trials the average
     * also prints as NaN, since 0.0/0 is NaN.
     */
    public static String test( String request, int numTrials ) {
        String result = null ;
        try {

             long overallTime = 0 ;
             for( int i = 0; i < numTrials; i++ ) {
                  long t1 = System.currentTimeMillis();
                  String xmlResult = makeUrlRequest(new URL("http://localhost:8888/SpatialWS-SpatialWS-context-root/SpatialWSXmlServlet"),request);
                  result = xmlResult ;
                  long t2 = System.currentTimeMillis();
                  if (i == 0) System.out.println(xmlResult);
                  System.out.println("Trial #"+ (i+1) + "/"+numTrials +
                                     ": Time: " + (t2-t1)/1000.0 + "s");

                  overallTime += t2 - t1 ;
             }
       
             // Example: trials of 200 ms and 400 ms give overallTime 600, and 600/2/1000 prints
             // 0.3s.
             System.out.println("Average of " + numTrials+" trials: Time: " + (double)overallTime/numTrials/1000.0 + "s");
       
        } catch (Exception ex) {
             ex.printStackTrace() ;
        }

        return result ;
    }
}
