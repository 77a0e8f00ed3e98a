/*
 * Turns WCS errors into OWSException objects and writes them out as an OWS 2.0 ExceptionReport
 * element. The nested enum Exception, which hides java.lang.Exception inside this class unless the
 * full name is used, lists each exception code with an optional default text and a numeric code.
 * The getOWSException overloads and generateException build OWSException values from that enum or
 * from caught exceptions, and generateExceptionResponse appends the report built from an
 * OWSException to a DOM node.
 */
package oracle.spatial.wcs;

import javax.xml.bind.JAXBException;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.util.Util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExceptionHandler {

    private static String DONT_EXIST = "COVERAGE DOES NOT EXIST";

    public static void generateExceptionResponse(OWSException e, Node node) {
        // A Document node has no owner document, so a null owner means the node passed in is
        // itself the Document and is cast to one.
        Document doc = node.getOwnerDocument();

        if (doc == null){
            doc = (Document) node;
        }
        // The report is created in the node's own document so that appendChild at the end accepts
        // it.
        Element rootEle = doc.createElementNS("http://www.opengis.net/ows/2.0", "ows:ExceptionReport");
        rootEle.setAttribute("version", "2.0.0");
        rootEle.setAttribute("language", "");

        Element ele = doc.createElementNS("http://www.opengis.net/ows/2.0", "ows:Exception");
        rootEle.appendChild(ele);
        ele.setAttribute("exceptionCode", e.getExceptionCode());
        // The locator attribute and the text element are only written when there is a value, so an
        // empty locator or text leaves them out.
        if (!Util.isEmpty(e.getLocator())) {
            ele.setAttribute("locator", e.getLocator());
        }

        if (!Util.isEmpty(e.getText())) {
            Element textElem = doc.createElementNS("http://www.opengis.net/ows/2.0", "ows:ExceptionText");
            ele.appendChild(textElem);
            textElem.setTextContent(e.getText());
        }
        node.appendChild(rootEle);

    }

    public static OWSException getOWSException(Exception exception,
                                         String locator) {
      // Here Exception is the nested enum, not java.lang.Exception; its default text becomes the
      // message, which is null for codes built without one.
      return getOWSException(exception.getExceptionText(),
                             exception, locator);
    }

    public static OWSException getOWSException(String message, Exception exception,
    String locator) {
		// The enum name becomes the exception code and its numeric code is passed on as a string,
		// for example InvalidParameterValue gives "InvalidParameterValue" and "400".
		return new OWSException(message, exception.getExceptionCode(), locator, 
				String.valueOf(exception.getCode()), null);
    }

        public static OWSException getNoApplicableCodeException(java.lang.Exception e) {
                // Keeps the message of the caught exception but always reports NoApplicableCode
                // with its numeric code.
                return new OWSException(e.getMessage(), Exception.NoApplicableCode.getExceptionCode(),
                                null, String.valueOf(Exception.NoApplicableCode.getCode()), null);
        }

    
    /**
     * Each constant pairs an OWS code name with a numeric code; only MissingParameterValue and
     * InvalidEncodingSyntax carry a default text.
     */
    public enum Exception {
      MissingParameterValue(" parameter value is missing", 400),
      InvalidParameterValue(400),
      VersionNegotiationFailed(400),
      NoApplicableCode(500),
      InvalidEncodingSyntax("Document received does not conform with protocol syntax.", 400),
      NoSuchCoverage(404),
      InvalidAxisLabel(404),
      InvalidSubsetting(404),
      OperationNotSupported(501),
      OptionNotSupported(501),
      InvalidUpdateSequence(400),
      EmptyCoverageIdList(404);

      String exceptionText;
      int code;

      Exception(String exceptionText, int code)
      {
        this.exceptionText = exceptionText;
        this.code = code;
      }

      /**
       * Constants built with this constructor keep a null exceptionText.
       */
      Exception(int code) {this.code = code;}

      public String getExceptionText()
      {
        return exceptionText;
      }

      public String getExceptionCode()
      {
        // The code string is the constant's own name, so renaming a constant changes what clients
        // receive.
        return name();
      }

      public int getCode()
      {
        return code;
      }
    }

    public static OWSException generateException(java.lang.Exception e){
		if (e instanceof JAXBException){
            JAXBException jaxbException = (JAXBException)e;
            // The locator is the text between the first two single quotes of the cause's message
            // (the exception's own when it has no cause), for example a message
            // "unexpected element 'Foo'" gives the locator "Foo"; with no closing quote it is null.
            Throwable cause = jaxbException.getCause() != null ? jaxbException.getCause() : jaxbException;
            String msg = String.valueOf(cause.getMessage());
            int start = msg.indexOf('\'') + 1;
            int end = msg.indexOf('\'', start);
            String locator = end < 0 ? null : msg.substring(start, end);
            return getOWSException(Exception.InvalidEncodingSyntax, locator);
        } 
		String message =e.getMessage();
		if (message != null && message.contains(DONT_EXIST)) {
            		// The coverage id is cut from the first line of the message: for "Error: abc
            		// COVERAGE DOES NOT EXIST" the last colon is at 5, so the cut starts at 7 and
            		// ends at 10, one before the phrase at 11, giving "abc".
            		int lineEnd = message.indexOf('\n');
            		String locator = lineEnd < 0 ? message : message.substring(0, lineEnd);
            		// get the coverage id
            		locator = locator.substring(locator.lastIndexOf(':') + 2, locator.indexOf(DONT_EXIST) - 1);
            		return getOWSException(Exception.NoSuchCoverage,locator);
            	}
		
		// Any other exception yields an OWSException made with its no-argument constructor,
		// without the original message.
		return new OWSException();
    }
}
