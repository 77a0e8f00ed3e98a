/*
 * Maps WCS exception kinds to an exception code name, an optional fixed message and a numeric
 * status, and turns failures into OWS exception reports. generateException converts a JAXB parse
 * failure into an InvalidEncodingSyntax OWSException whose locator is taken from the cause
 * message. generateExceptionResponse writes any OWSException as a single ows:ExceptionReport
 * element under a given DOM node. The numeric code always travels as a string in the fourth
 * OWSException argument, next to the code name from getExceptionCode.
 */
package oracle.spatial.wcs;

import javax.xml.bind.JAXBException;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.util.Util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The ExceptionHandler class provides interface for creating exception report when Exception occurred during the process.
 * 
 * exceptionCode
 * Description

 * MissingParameterValue
 * Request does not include a parameter value.
 * InvalidParameterValue
 * Parameter value in request is invalid.
 * VersionNegotiationFailed
 * List of version numbers in "GetCapabilities" request do not include any version supported by this server.
 * InvalidUpdateSequence
 * Value of (optional) “updateSequence” parameter in "GetCapabilities" request is greater than current value of service metadata update sequence number
 * NoApplicableCode
 * No other exceptionCode code specified by this service.
 * InvalidEncodingSyntax
 * Document received does not conform with protocol syntax.
 * NoSuchCoverage
 * Requested coverage is not offered by this server.
 * OperationNotSupported
 * Request is for an operation that is not supported by this server.
 * OptionNotSupported
 * Request is for an option that is not supported by this server.
 * 
 * @see OWSException 
 */
public class ExceptionHandler {
	/**
	 * Exception in WCS 2.0.0 specification.
	 */
	public enum Exception{
		/**
		 * Only MissingParameterValue and InvalidEncodingSyntax carry fixed text; the rest leave
		 * exceptionText null, so callers supply their own message.
		 */
		MissingParameterValue(" parameter value is missing", 400),
		InvalidParameterValue(400),
		VersionNegotiationFailed(400),
		NoApplicableCode(500),
		InvalidEncodingSyntax("Document received does not conform with protocol syntax.", 400),
		NoSuchCoverage(404),
		OperationNotSupported(501),
		OptionNotSupported(501),
		InvalidUpdateSequence(400)
		;
		
		String exceptionText;
		int code;
		Exception(String exceptionText, int code){
			this.exceptionText = exceptionText;
			this.code = code;
		}
		Exception(int code){
			this.code = code;
		}
		/**
		 * 
		 * @return exception text
		 */
		public String getExceptionText(){
			return exceptionText;
		}
		/**
		 * 
		 * @return exception code
		 */
		public String getExceptionCode(){
			// The code name is the constant's own name, so renaming a constant changes the
			// exceptionCode written into reports.
			return name();
		}
		/**
		 * 
		 * @return integer code of an exception.
		 */
		public int getCode(){
			return code;
		}
	}
	
	/**
	 * Generate OWSException from throwable
	 * @param e - exception
	 * @return generated OWSException
	 */
	public static OWSException generateException(JAXBException e){
		// The locator is the text between the first two single quotes of the cause message, e.g.
		// "value 'abc' is invalid" gives "abc"; without a cause the exception's own message is
		// used, and a message with no such quoted part gives no locator.
		Throwable cause = e.getCause() != null ? e.getCause() : e;
		String message = cause.getMessage() != null ? cause.getMessage() : "";
		int begin = message.indexOf('\'') + 1;
		int end = begin > 0 ? message.indexOf('\'', begin) : -1;
		return new OWSException(Exception.InvalidEncodingSyntax.getExceptionText(), Exception.InvalidEncodingSyntax.getExceptionCode()
				, end >= 0 ? message.substring(begin, end) : null, String.valueOf(Exception.InvalidEncodingSyntax.getCode()), null);

	}
	
	/**
	 * Generate exception node.
	 * @param exception - OWSException to generate ExceptionReport element.
	 * @param root - the parent element of an ExceptionReport element.
	 * Only one exception is written per report.
	 */
	public static void generateExceptionResponse(OWSException exception, Node root){
		Document document = root.getOwnerDocument();
		// A Document has no owner document, so when the report is written straight under a new
		// Document, the root itself serves as the element factory.
		if(document == null)
			document = (Document)root;
		Element xml = document.createElementNS("http://www.opengis.net/ows/2.0", "ows:ExceptionReport");
		xml.setAttribute("version", "2.0.0");
		xml.setAttribute("language", "");
		Element except = document.createElementNS("http://www.opengis.net/ows/2.0", "ows:Exception");
		xml.appendChild(except);
		except.setAttribute("exceptionCode", exception.getExceptionCode());
		// Locator and ExceptionText are written only when non-empty by Util.isEmpty, so an
		// exception without text yields an empty ows:Exception element.
		if(!Util.isEmpty(exception.getLocator()))
			except.setAttribute("locator", exception.getLocator());
		if(!Util.isEmpty(exception.getText())){
			Element exceptText = document.createElementNS("http://www.opengis.net/ows/2.0", "ows:ExceptionText");
			except.appendChild(exceptText);
			exceptText.setTextContent(exception.getText());
		}
		
		root.appendChild(xml);
	}
}
