/* Stand-in for the application server's JAX-RPC client runtime class
   oracle.j2ee.ws.client.ServiceExceptionImpl: a service exception around a wrapped cause. */
package oracle.j2ee.ws.client;

import javax.xml.rpc.ServiceException;

import oracle.j2ee.ws.common.util.exception.LocalizableExceptionAdapter;

/** Stand-in: service exception of the client runtime. */
public class ServiceExceptionImpl extends ServiceException {
  private static final long serialVersionUID = 1L;

  public ServiceExceptionImpl(LocalizableExceptionAdapter e) {
    super(e.getMessage(), e.getCause());
  }
}
