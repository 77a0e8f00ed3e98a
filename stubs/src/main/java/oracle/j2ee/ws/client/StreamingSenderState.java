/* Stand-in for the application server's JAX-RPC client runtime class oracle.j2ee.ws.client.StreamingSenderState:
   the state of one stub call: its request and response messages and the handlers' message context
   (holding the SAAJ message on the wire and the call's properties). */
package oracle.j2ee.ws.client;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPMessage;

import oracle.j2ee.ws.common.soap.message.InternalSOAPMessage;

/** Stand-in: state of one stub call. */
public class StreamingSenderState {
  private final InternalSOAPMessage request = new InternalSOAPMessage();
  private final InternalSOAPMessage response = new InternalSOAPMessage();
  private final Context context;
  private final HandlerChain handlerChain;

  StreamingSenderState(SOAPMessage message, HandlerChain handlerChain) {
    this.context = new Context(message, handlerChain == null ? new String[0] : handlerChain.getRoles());
    this.handlerChain = handlerChain;
  }

  public InternalSOAPMessage getRequest() {
    return request;
  }

  public InternalSOAPMessage getResponse() {
    return response;
  }

  public SOAPMessageContext getMessageContext() {
    return context;
  }

  HandlerChain getHandlerChain() {
    return handlerChain;
  }

  /** The handlers' view of the call: the SAAJ message and named properties. */
  static class Context implements SOAPMessageContext {
    private final Map<String, Object> properties = new HashMap<String, Object>();
    private final String[] roles;
    private SOAPMessage message;

    Context(SOAPMessage message, String[] roles) {
      this.message = message;
      this.roles = roles;
    }

    public SOAPMessage getMessage() {
      return message;
    }

    public void setMessage(SOAPMessage message) {
      this.message = message;
    }

    public String[] getRoles() {
      return roles;
    }

    public void setProperty(String name, Object value) {
      properties.put(name, value);
    }

    public Object getProperty(String name) {
      return properties.get(name);
    }

    public void removeProperty(String name) {
      properties.remove(name);
    }

    public boolean containsProperty(String name) {
      return properties.containsKey(name);
    }

    public Iterator getPropertyNames() {
      return properties.keySet().iterator();
    }
  }
}
