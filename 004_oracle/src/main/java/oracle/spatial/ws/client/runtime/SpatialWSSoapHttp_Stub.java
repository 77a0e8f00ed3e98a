/*
 * Client stub for a single SOAP 1.1 operation that posts a SOAP element to the spatial web service
 * and returns the reply as a DOM element. makeSpatialRequest wraps the caller's element in a
 * request body block and sends it through StubBase. _readFirstBodyElement dispatches on the opcode
 * stored in the request to _deserialize_makeSpatialRequest. That method puts the decoded reply
 * into the response body, which makeSpatialRequest then reads back. Both serializer fields are
 * filled only by _initialize, so it must have run with a type mapping registry before any call.
 */
package oracle.spatial.ws.client.runtime;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;
import javax.xml.soap.SOAPElement;

import oracle.j2ee.ws.client.SenderException;
import oracle.j2ee.ws.client.StreamingSenderState;
import oracle.j2ee.ws.client.StubBase;
import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationState;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.InternalSOAPMessage;
import oracle.j2ee.ws.common.soap.message.SOAPBlockInfo;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.spatial.ws.svrproxy.SpatialWS;
import oracle.webservices.transport.ClientTransport;

import org.w3c.dom.Element;

public class SpatialWSSoapHttp_Stub extends StubBase implements SpatialWS {

  /**
   * Sets defaults that callers may change later. The endpoint address is read again on each send,
   * so a later _setProperty of it takes effect on the next call.
   */
  public SpatialWSSoapHttp_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    _setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY,
                 "http://203.0.113.10:8888/SpatialWS-SpatialWS-context-root/SpatialWSSoapHttpPort");
    setSoapVersion(SOAPVersion.SOAP_11);
    setServiceName(new QName("http://svrproxy.ws.spatial.oracle/",
                             "SpatialWS"));
    setPortName(new QName("http://svrproxy.ws.spatial.oracle/",
                          "SpatialWSSoapHttpPort"));

    setupConfig("oracle/spatial/ws/client/runtime/SpatialWSSoapHttp_Stub.xml");
  }

  public Element makeSpatialRequest(SOAPElement parameters) throws RemoteException {
    StreamingSenderState _state = null;
    // Callers see only RemoteException or unchecked exceptions. A RemoteException passes through,
    // a JAXRPCException is wrapped, any other RuntimeException is rethrown as it is, and a
    // remaining checked exception is wrapped with its message.
    try {
      _state = _start(_handlerChain);
      // The DIME flag is copied to the message only when it is set on the stub; when it is absent
      // the message property is left untouched.
      if (_getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments") != null) {
        _state.getMessageContext().getMessage().setProperty ("DimeEncode", 
           _getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments"));
                    }
      InternalSOAPMessage _request =
        _state.getRequest();
      // The opcode stays on the request so the response side can pick its deserializer; 0 is the
      // only value _readFirstBodyElement accepts.
      _request.setOperationCode(makeSpatialRequest_OPCODE);
        _state.getMessageContext().setProperty("oracle.j2ee.ws.mgmt.interceptor.operation-qname", new QName ("","makeSpatialRequest"));
      // The block is named by the request element QName and carries the caller's element; its
      // serializer comes from _initialize.
      SOAPBlockInfo _bodyBlock8 =
        new SOAPBlockInfo (ns1_makeSpatialRequest_makeSpatialRequestElement_QNAME);
      _bodyBlock8.setValue(parameters);
      _bodyBlock8.setSerializer(ns1_makeSpatialRequestElement_TYPE_QNAMEjavax$2e$xml$2e$soap$2e$SOAPElement_Serializer);
      _request.setBody (_bodyBlock8);
      _state.getMessageContext().setProperty ("http.soap.action", "http://svrproxy.ws.spatial.oracle//makeSpatialRequest");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      Element _result = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      // The response value may still be wrapped in a SOAPDeserializationState. Either way it is
      // cast to Element, and a value of any other type raises ClassCastException, which the
      // handler rethrows unchanged.
      if (_responseObj instanceof SOAPDeserializationState)
        _result =
            (Element) ((SOAPDeserializationState) _responseObj).getInstance();
      else
        _result = (Element) _responseObj;
      return _result;
    } catch (RemoteException e) {
      throw e;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new RemoteException(e.getMessage(), e);
    }
  }


  /**
   * Any opcode other than makeSpatialRequest_OPCODE raises SenderException with the opcode as
   * text, for example "3".
   */
  protected void _readFirstBodyElement(XMLReader bodyReader,
                                       SOAPDeserializationContext deserializationContext,
                                       oracle.j2ee.ws.client.StreamingSenderState state) throws Exception {
    int opcode =
      state.getRequest().getOperationCode();
    switch (opcode) {
    case makeSpatialRequest_OPCODE:
      _deserialize_makeSpatialRequest(bodyReader, deserializationContext,
                                      state);
      return;
    default:
      throw new SenderException("sender.response.unrecognizedOperation",
                                Integer.toString(opcode));
    }
  }

  private void _deserialize_makeSpatialRequest(XMLReader bodyReader,
                                               SOAPDeserializationContext deserializationContext,
                                               StreamingSenderState state) throws Exception {
    try {
      // Decodes the reply with the response serializer and stores it as the response body under
      // the response element QName; makeSpatialRequest reads this block back after the send. A
      // DeserializationException is rethrown as is.
      java.lang.Object myElementObj = ns1_makeSpatialRequestResponseElement_TYPE_QNAMEorg$2e$w3c$2e$dom$2e$Element_Serializer.deserialize(ns1_makeSpatialRequest_makeSpatialRequestResponseElement_QNAME,
                                                                                                                                         bodyReader,
                                                                                                                                         deserializationContext);
       oracle.j2ee.ws.common.soap.message.SOAPBlockInfo bodyBlock = new oracle.j2ee.ws.common.soap.message.SOAPBlockInfo (ns1_makeSpatialRequest_makeSpatialRequestResponseElement_QNAME);
       bodyBlock.setValue (myElementObj);
       state.getResponse().setBody(bodyBlock);
    }
    catch (DeserializationException dEx) {
      throw dEx;
    }
  }


  public String _getEncodingStyle() {
    // Derived from the current soapVersion, so with the SOAP 1.1 setting from the constructor this
    // yields the SOAP 1.1 encoding URI.
    return SOAPEncodingConstants.getSOAPEncodingConstants(soapVersion).getURIEncoding();
  }


  public void _setEncodingStyle(String encodingStyle) {
    // The encoding style follows the SOAP version only, so any attempt to change it fails.
    throw new UnsupportedOperationException("cannot set encoding style");
  }


  public ClientTransport getClientTransport() {
    return super._getTransport();
  }


  protected String[] _getNamespaceDeclarations() {
    return myNamespace_declarations;
  }


  public QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }


  /**
   * Does nothing, so an empty reply body gets no response block from this class.
   */
  protected void _handleEmptyBody(XMLReader reader,
                                  SOAPDeserializationContext deserializationContext,
                                  StreamingSenderState state) throws Exception {
  }

  @Override
  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    super._initialize(registry);
    // Looks serializers up by encoding style "", Java class and schema type QName: the response
    // one maps to Element and the request one to SOAPElement.
    ns1_makeSpatialRequestResponseElement_TYPE_QNAMEorg$2e$w3c$2e$dom$2e$Element_Serializer = (CombinedSerializer) registry.getSerializer("", Element.class, ns1_makeSpatialRequestResponseElement_TYPE_QNAME);
    ns1_makeSpatialRequestElement_TYPE_QNAMEjavax$2e$xml$2e$soap$2e$SOAPElement_Serializer =(CombinedSerializer) registry.getSerializer("", SOAPElement.class, ns1_makeSpatialRequestElement_TYPE_QNAME);
  }

  private static final QName _portName =
    new QName("http://svrproxy.ws.spatial.oracle/",
              "SpatialWSSoapHttpPort");
  private static final int makeSpatialRequest_OPCODE = 0;
  /**
   * Element QNames name the body blocks, while type QNames with the same local names key the
   * serializer lookups in _initialize.
   */
  private static final QName ns1_makeSpatialRequest_makeSpatialRequestElement_QNAME =
    new QName("http://svrproxy.ws.spatial.oracle/",
              "makeSpatialRequestElement");
  private static final QName ns1_makeSpatialRequestElement_TYPE_QNAME =
    new QName("http://svrproxy.ws.spatial.oracle/",
              "makeSpatialRequestElement");
  private oracle.j2ee.ws.common.encoding.CombinedSerializer ns1_makeSpatialRequestElement_TYPE_QNAMEjavax$2e$xml$2e$soap$2e$SOAPElement_Serializer;
  private static final QName ns1_makeSpatialRequest_makeSpatialRequestResponseElement_QNAME =
    new QName("http://svrproxy.ws.spatial.oracle/",
              "makeSpatialRequestResponseElement");
  private static final QName ns1_makeSpatialRequestResponseElement_TYPE_QNAME =
    new QName("http://svrproxy.ws.spatial.oracle/",
              "makeSpatialRequestResponseElement");
  private oracle.j2ee.ws.common.encoding.CombinedSerializer ns1_makeSpatialRequestResponseElement_TYPE_QNAMEorg$2e$w3c$2e$dom$2e$Element_Serializer;
  /**
   * Holds pairs of a prefix followed by its namespace URI; here a single pair binds ns0.
   */
  private static final java.lang.String[] myNamespace_declarations =
    { "ns0", "http://svrproxy.ws.spatial.oracle/" };
  private static final javax.xml.namespace.QName[] understoodHeaderNames =
    new javax.xml.namespace.QName[0];

}
