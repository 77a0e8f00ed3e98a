/* Stand-in for the application server's JAX-RPC client runtime class oracle.j2ee.ws.client.StubBase: the
   base of generated port stubs. A call starts a state (_start), the generated code puts the request body
   block in it, and _send writes that block with its serializer into a SAAJ message of the stub's SOAP
   version, passes it through the handler chain, posts it over HTTP (served SAAJ SOAPConnection; user name
   and password as HTTP basic authentication, the call's SOAP action as SOAPAction header), turns a SOAP
   fault into a SOAPFaultException and hands the answer's first body element to the generated
   _readFirstBodyElement. */
package oracle.j2ee.ws.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.SOAPBlockInfo;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.webservices.OracleStub;
import oracle.webservices.transport.ClientTransport;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Stand-in: base of generated client stubs. */
public abstract class StubBase implements OracleStub {
  protected HandlerChain _handlerChain;
  protected SOAPVersion soapVersion = SOAPVersion.SOAP_11;
  private final Map<String, Object> properties = new HashMap<String, Object>();
  private QName serviceName;
  private QName portName;
  private ClientTransport transport = ClientTransport.HTTP;

  protected StubBase(HandlerChain handlerChain) {
    _handlerChain = handlerChain;
  }

  public void _setProperty(String name, Object value) {
    properties.put(name, value);
  }

  public Object _getProperty(String name) {
    return properties.get(name);
  }

  public Iterator _getPropertyNames() {
    return properties.keySet().iterator();
  }

  protected void setSoapVersion(SOAPVersion version) {
    soapVersion = version;
  }

  protected void setServiceName(QName name) {
    serviceName = name;
  }

  protected void setPortName(QName name) {
    portName = name;
  }

  /** Names the port's configuration resource (the host's port policies; this stand-in keeps none). */
  protected void setupConfig(String resource) {
  }

  /** Called once the service's type registry is known; generated stubs look up their serializers here. */
  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
  }

  protected ClientTransport _getTransport() {
    return transport;
  }

  /** Starts a call: an empty request message of the stub's SOAP version. */
  protected StreamingSenderState _start(HandlerChain handlerChain) throws Exception {
    return new StreamingSenderState(MessageFactory.newInstance(soapVersion.getProtocol()).createMessage(), handlerChain);
  }

  /** Writes, posts and reads back one call. */
  protected void _send(String endpoint, StreamingSenderState state) throws Exception {
    if (endpoint == null)
      throw new JAXRPCException("no endpoint address set on port " + portName + " of " + serviceName);
    SOAPMessage msg = state.getMessageContext().getMessage();
    SOAPEnvelope env = msg.getSOAPPart().getEnvelope();
    String[] ns = _getNamespaceDeclarations();
    for (int i = 0; ns != null && i + 1 < ns.length; i += 2)
      env.addNamespaceDeclaration(ns[i], ns[i + 1]);
    SOAPBlockInfo block = state.getRequest().getBody();
    if (block != null)
      block.getSerializer().serialize(block.getValue(), block.getName(), msg.getSOAPBody());
    Object action = state.getMessageContext().getProperty("http.soap.action");
    if (action != null)
      msg.getMimeHeaders().setHeader("SOAPAction", "\"" + action + "\"");
    Object user = _getProperty(USERNAME_PROPERTY);
    if (user != null) {
      Object pw = _getProperty(PASSWORD_PROPERTY);
      String cred = user + ":" + (pw == null ? "" : pw);
      msg.getMimeHeaders().setHeader("Authorization",
          "Basic " + Base64.getEncoder().encodeToString(cred.getBytes(StandardCharsets.UTF_8)));
    }
    msg.saveChanges();
    HandlerChain chain = state.getHandlerChain();
    if (chain != null && !chain.handleRequest(state.getMessageContext()))
      return;

    SOAPMessage answer = _getTransport().call(state.getMessageContext().getMessage(), endpoint);
    state.getMessageContext().setMessage(answer);
    SOAPBody body = answer.getSOAPBody();
    if (body.hasFault()) {
      if (chain != null)
        chain.handleFault(state.getMessageContext());
      SOAPFault f = body.getFault();
      throw new SOAPFaultException(f.getFaultCodeAsQName(), f.getFaultString(), f.getFaultActor(), f.getDetail());
    }
    if (chain != null)
      chain.handleResponse(state.getMessageContext());
    Element first = null;
    for (Node n = body.getFirstChild(); n != null && first == null; n = n.getNextSibling())
      if (n instanceof Element)
        first = (Element) n;
    if (first == null)
      _handleEmptyBody(null, new SOAPDeserializationContext(), state);
    else
      _readFirstBodyElement(new XMLReader(first), new SOAPDeserializationContext(), state);
  }

  protected abstract void _readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext context,
                                                StreamingSenderState state) throws Exception;

  protected abstract void _handleEmptyBody(XMLReader reader, SOAPDeserializationContext context,
                                           StreamingSenderState state) throws Exception;

  protected abstract String[] _getNamespaceDeclarations();
}
