/*
 * Runs a WCS request end to end: the input is turned into a WCSRequest through RequestValidator,
 * the request's own processor builds a WCSResponse, and Util.writeResponse writes it out. A SOAP
 * Source is copied into a DOM and answered with a new Source, while a KVP parameter map or an XML
 * InputStream is answered by writing to a WCSResponseInterface. Any OWSException along the way is
 * turned by processException into a DOM holding an ows:ExceptionReport, wrapped in a SOAP 1.2
 * fault for the SOAP path.
 */
package oracle.spatial.wcs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
import oracle.spatial.wcs.beans.WCSResponse;
import oracle.spatial.wcs.servlet.WCSResponseInterface;
import oracle.spatial.wcs.util.Util;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WCSHandler {
   private static Logger logger = Logger.getLogger(WCSHandler.class.getName());
   /**
    * Handles a SOAP request.
    * @param requestSource request document
    * @return response document, or a SOAP fault on OWSException or a transformer failure
    */
   public static Source handle(Source requestSource){
      Source responseSource = null;
      try {
         // An identity transformer copies whatever Source arrives into a DOM, so the validator
         // always gets a Node; the request element is taken as the first child of the resulting
         // document.
         DOMResult dom = new DOMResult();
         Transformer transformer = 
            TransformerFactory.newInstance().newTransformer();
         transformer.transform(requestSource, dom);
         Node requestNode = dom.getNode().getFirstChild();

         WCSRequest wcsRequest = 
            RequestValidator.getRequest(requestNode);

         WCSResponse wcsResponse = 
            wcsRequest.getRequestProcessor().process(wcsRequest);

         // The response is buffered fully in memory and handed back as a fresh stream source over
         // those bytes.
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         Util.writeResponse(wcsResponse, new StreamResult(output));
         responseSource = 
            new StreamSource(new ByteArrayInputStream(output.toByteArray()));
      } catch (OWSException e) {
         // An OWSException becomes a fault document carrying its report; transformer failures
         // become a NoApplicableCode fault.
         Document doc = WCSHandler.processException(e, true);
         responseSource = new DOMSource(doc);
      } catch (TransformerConfigurationException e) {
         e.printStackTrace();
         responseSource = new DOMSource(WCSHandler.processException(new OWSException(), true));
      } catch (TransformerFactoryConfigurationError e) {
         e.printStackTrace();
         responseSource = new DOMSource(WCSHandler.processException(new OWSException(), true));
      } catch (TransformerException e) {
         e.printStackTrace();
         responseSource = new DOMSource(WCSHandler.processException(new OWSException(), true));
      }
      return responseSource;
   }
   /**
    * Handles a KVP (Map) or XML (InputStream) request.
    * @param sourceObj request parameters or request stream
    * @param response response to write to
    */
   public static void handle(Object sourceObj, WCSResponseInterface response) 
   throws IOException {
       try{
           WCSRequest request;
           // A Map is taken as KVP parameters; any other object is cast to InputStream and parsed
           // as an XML request.
           if(sourceObj instanceof Map<?, ?> )
        	   request = RequestValidator.getRequest((Map<String, String[]>)sourceObj);
           else
        	   request = getRequest((InputStream)sourceObj);
           
           Util.writeResponse(request.getRequestProcessor().process(request),
        		   response.getOutputStream());
       } catch(OWSException e){
    	   // The exception's context is parsed as the HTTP status, so it must hold a numeric
    	   // string such as "400", as the validators supply; the status is set before anything is
    	   // written to the output stream.
    	   response.setStatus(Integer.parseInt(e.getContext()));
           Document doc = processException(e, false);
           
           TransformerFactory factory = TransformerFactory.newInstance();
           Transformer serializer;
              
           try {
              serializer = factory.newTransformer();
              // Serialization failures are only logged, after the status has already been set.
              serializer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
              serializer.transform(new DOMSource(doc),
            		  new StreamResult(response.getOutputStream()));
           } catch (TransformerException e1) {
                 logger.error(e1);
           }

       }
   }

   private static WCSRequest getRequest(InputStream is) 
   throws OWSException{
	   DOMParser domParser = new DOMParser();
	   // Every external entity or DTD reference resolves to empty content, so parsing never reads
	   // an outside resource.
	   domParser.setEntityResolver(new EntityResolver() {
		   public InputSource resolveEntity(String publicId, String systemId) {
			   return new InputSource(new StringReader(""));
		   }
	   });
       try {
           domParser.parse(is);
           XMLDocument doc = domParser.getDocument();
           // The request element is taken to be the document's first child.
           Node requestNode = doc.getFirstChild();
           return RequestValidator.getRequest(requestNode);
       } catch (SAXException e) {
    	   // Malformed XML becomes InvalidEncodingSyntax at request, while read failures are
    	   // logged and raised as a default OWSException.
    	   throw new OWSException(
    			   ExceptionHandler.Exception.InvalidEncodingSyntax.getExceptionText(), 
    			   ExceptionHandler.Exception.InvalidEncodingSyntax.getExceptionCode(), 
    			   "request",
			       String.valueOf(ExceptionHandler.Exception.InvalidEncodingSyntax.getCode()), 
			       null);
           
       } catch (IOException e) {
    	   logger.error(e);
    	   throw new OWSException();
       }    
   }
   
   private static Document processException(OWSException e, boolean soap){
	  DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = null;
      // Namespace awareness is set before the builder is created, since it applies only to
      // builders made afterwards.
      docFactory.setNamespaceAware(true);
      try {
   		  docBuilder = docFactory.newDocumentBuilder();
      } catch (ParserConfigurationException e1) {
    	  logger.error(e1);
      }
      Document doc = docBuilder.newDocument();
      Node errorType = doc;

      if(soap){
	    // wrap the exception report in a SOAP fault
	    Element soapEnvelope = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Fault");
	    doc.appendChild(soapEnvelope);
	    Element faultCode = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Code");
		Element errVal = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Value");
		faultCode.appendChild(errVal);
		errVal.setTextContent("env:Receiver");
		soapEnvelope.appendChild(faultCode);
		Element faultString = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Reason");
		Element t = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Text");
		t.setTextContent("Server exception was encountered.");
		faultString.appendChild(t);
		soapEnvelope.appendChild(faultString);
		Element faultDetail = doc.createElementNS("http://www.w3.org/2003/05/soap-envelope", "env:Detail");
		soapEnvelope.appendChild(faultDetail);
		errorType = faultDetail;
      }
      // Without SOAP, the report becomes the document element itself, since errorType is still the
      // Document.
      ExceptionHandler.generateExceptionResponse(e, errorType);
      return doc;
   }
}
