/*
 * Runs WCS requests end to end. A request arrives either as a SOAP body Source or as an HTTP
 * payload, which is a key-value Map or an XML InputStream. RequestValidator turns it into a
 * WCSRequest, and that request's own processor writes the result to a WCSResponseInterface. The
 * SOAP path buffers the processor output in memory and hands it back as a Source, while the HTTP
 * path lets the processor write straight to the caller's response. An OWSException raised along
 * either path becomes an XML exception report: wrapped in a SOAP 1.2 Fault for SOAP callers, and
 * sent bare with an HTTP status otherwise. All methods are static and share only the logger.
 */
package oracle.spatial.wcs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.util.Logger;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.servlet.WCSResponseInterface;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * WCSHandler handles all WCS requests. OWS exceptions are handled in this class
 * itself and returned to the caller as an exception response.
 *
 */
public class WCSHandler {
	/**
	 * Shared by all calls; used where a failure is only recorded and not reported back to the
	 * client.
	 */
	private static Logger logger = Logger.getLogger(WCSHandler.class.getName());
	
	/**
	 * Method to process a WCS SOAP request.
	 * @param request
	 * @return A SOAP response with WCS data.
	 */
	public static Source handle(Source request) {
		// When any transformer step fails, the stack trace is printed and a SOAP Fault with a
		// NoApplicableCode report is returned.
		Source source = null;
		try {
			// An identity transform copies the incoming Source, whatever its kind, into a DOM
			// tree, so the validator always receives a Node; the first child of the resulting
			// document is handed on as the request root.
			DOMResult dom = new DOMResult();
			TransformerFactory factory = TransformerFactory.newInstance();
			Transformer transformer = factory.newTransformer();
			transformer.transform(request, dom);
			
			//Get the first node of the request.
			Node requestNode = dom.getNode().getFirstChild();
			//Validate the request.
			WCSRequest wcsRequest = RequestValidator.getRequest(requestNode);
			
			// Adapter that discards status and content type, since a SOAP reply carries neither,
			// and collects everything the processor writes in bOut; bOut is final so the anonymous
			// class can capture it.
			final ByteArrayOutputStream bOut = new ByteArrayOutputStream();
			WCSResponseInterface response = new WCSResponseInterface() {
				public void setStatus(int status) {
					return;
				}
				public void setContentType(String contentType) {
					return;
				}
				public OutputStream getOutputStream() throws IOException {
					return bOut;
				}
			};
			
			//Process the request.
			wcsRequest.getRequestProcessor().process(wcsRequest, response);
			// Runs only after process has returned, so the byte array holds the complete response;
			// toByteArray copies the buffer into a fresh array that the returned stream reads.
			source = new StreamSource(new ByteArrayInputStream(bOut.toByteArray()));
		} catch (OWSException oe) {
			// Validation or processing errors become a SOAP Fault whose env:Detail holds the
			// exception report, returned as a DOM source in place of the data stream.
			Document doc = processException(oe, true);
			source = new DOMSource(doc);
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
			source = new DOMSource(processException(new OWSException(), true));
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
			source = new DOMSource(processException(new OWSException(), true));
		} catch (TransformerException e) {
			e.printStackTrace();
			source = new DOMSource(processException(new OWSException(), true));
		} 
		
		return source;
	}
	
	/**
	 * Method to process all HTTP requests.
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	public static void handle(Object request, WCSResponseInterface response) throws IOException {
		// Any request that is not a Map is cast to InputStream, so a value of another type ends in
		// a ClassCastException, which this method does not catch.
		WCSRequest wcsRequest;
		try {
			// Key-value parameters come as a map, otherwise the request is
			// an XML body stream.
			if (request instanceof Map)
				wcsRequest = RequestValidator.getRequest((Map) request);
			else
				wcsRequest = getRequest((InputStream) request);
			//Process the request.
			wcsRequest.getRequestProcessor().process(wcsRequest, response);
		} catch (OWSException e) {
			try {
				// The exception context carries the HTTP status as decimal text, so "400" becomes
				// status 400, and it is set before any body bytes are written. Text that does not
				// parse is logged and the status is left unset; the report body is still written.
				try {
					response.setStatus(Integer.parseInt(e.getContext()));
				} catch (NumberFormatException nfe) {
					logger.error(nfe);
				}
				Document doc = processException(e, false);
				
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				//Omit the <xml ...> declaration.
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
				// send DOM directly to the response writer
				transformer.transform(new DOMSource(doc), new StreamResult(response.getOutputStream()));
			} catch (Exception ex) {
				// Logs the error raised while writing the report.
				logger.error(ex);
			}
		}
	}
	
	/**
	 * Method to parse the XML request body and create a WCSRequest.
	 * @param body The body of the XML request posted to the servlet.
	 * @return A WCSRequest instance representing the request.
	 * @throws OWSException If the request fails any validation rule.
	 */
	private static WCSRequest getRequest(InputStream body) throws OWSException {
		//Parse the request to a DOM.
		DOMParser parser = new DOMParser();
		// External entities and DTDs resolve to empty content.
		parser.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		try {
			// Parse errors surface as SAXException and become an InvalidEncodingSyntax report with
			// locator "request"; read failures are logged and replaced by a default OWSException.
			parser.parse(body);
			
			Node requestNode = parser.getDocument().getDocumentElement();
			//Validate the request.
			return RequestValidator.getRequest(requestNode);
		} catch (SAXException e) {
			// The fourth argument, the numeric code as text, is the context that handle later
			// parses into the HTTP status.
			throw new OWSException(ExceptionHandler.Exception.InvalidEncodingSyntax.getExceptionText(), 
					ExceptionHandler.Exception.InvalidEncodingSyntax.getExceptionCode(),
					"request",
					String.valueOf(ExceptionHandler.Exception.InvalidEncodingSyntax.getCode()),
					null);
		} catch (IOException e) {
			logger.error(e);
			throw new OWSException();
		}
	}
	
	/**
	 * Creates an XML exception response from an OWSException.
	 * @param oe The exception from which the response has to be generated.
	 * @param isSOAP Flag to check if the request was SOAP. 
	 * @return The generated exception response document.
	 */
	private static Document processException(OWSException oe, boolean isSOAP) {
		// Namespace awareness lets the env-prefixed elements created below keep the SOAP envelope
		// namespace.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			logger.error(e);
		}
		Document doc = builder.newDocument();
		// Decides where the report goes. For plain HTTP it is attached to the document node and
		// becomes the root. For SOAP it is nested inside env:Detail of a Fault whose code value is
		// env:Receiver.
		Node detailNode = doc;
		if (isSOAP) {
			Element faultElem = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Fault");
			doc.appendChild(faultElem);
			
			Element codeElem = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Code");
			Element valueElem = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Value");
			codeElem.appendChild(valueElem);
			valueElem.setTextContent("env:Receiver");
			faultElem.appendChild(codeElem);
			
			Element reasonElem = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Reason");
			Element textElem = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Text");
			textElem.setTextContent("Server exception was encountered.");
			reasonElem.appendChild(textElem);
			faultElem.appendChild(reasonElem);
			
			Element detailElem = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Detail");
			faultElem.appendChild(detailElem);
			detailNode = detailElem;
		}
		
		// ExceptionHandler appends the report for oe under detailNode; the document is returned
		// unserialized, and each caller chooses how to emit it.
		ExceptionHandler.generateExceptionResponse(oe, detailNode);
		return doc;
	}
}
