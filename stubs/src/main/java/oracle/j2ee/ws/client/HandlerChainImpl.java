/* Stand-in for the application server's JAX-RPC client runtime class oracle.j2ee.ws.client.HandlerChainImpl:
   the handler chain of a port, built from the handler list of the service's handler registry; it hands
   request, response and fault contexts to its javax.xml.rpc handlers in turn. */
package oracle.j2ee.ws.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.handler.MessageContext;

/** Stand-in: a port's handler chain. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HandlerChainImpl extends ArrayList implements HandlerChain {
  private static final long serialVersionUID = 1L;
  private String[] roles = new String[0];

  /** A chain of the given handlers (Handler instances; an empty or null list gives an empty chain). */
  public HandlerChainImpl(List<?> handlers) {
    if (handlers != null)
      addAll(handlers);
  }

  public boolean handleRequest(MessageContext context) {
    for (Object h : this)
      if (!((Handler) h).handleRequest(context))
        return false;
    return true;
  }

  public boolean handleResponse(MessageContext context) {
    for (int i = size() - 1; i >= 0; i--)
      if (!((Handler) get(i)).handleResponse(context))
        return false;
    return true;
  }

  public boolean handleFault(MessageContext context) {
    for (int i = size() - 1; i >= 0; i--)
      if (!((Handler) get(i)).handleFault(context))
        return false;
    return true;
  }

  public void init(Map config) {
  }

  public void destroy() {
    for (Object h : this)
      ((Handler) h).destroy();
  }

  public void setRoles(String[] roles) {
    this.roles = roles;
  }

  public String[] getRoles() {
    return roles;
  }
}
