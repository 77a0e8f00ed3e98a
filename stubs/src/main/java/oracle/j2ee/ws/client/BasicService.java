/* Stand-in for the application server's JAX-RPC client runtime class oracle.j2ee.ws.client.BasicService:
   the base of generated javax.xml.rpc services: its name, ports, type mapping registry (the generated
   serializer registry's) and handler registry (one handler list per port). Dynamic calls are not part of
   the stand-in. */
package oracle.j2ee.ws.client;

import java.net.URL;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.TypeMappingRegistryImpl;

/** Stand-in: base of generated services. */
public class BasicService implements Service {
  private final QName serviceName;
  private final List<QName> ports;
  private final TypeMappingRegistry typeRegistry;
  private final Handlers handlers = new Handlers();
  protected InternalTypeMappingRegistry internalTypeRegistry;

  public BasicService(QName serviceName, QName[] ports, TypeMappingRegistry typeRegistry) {
    this.serviceName = serviceName;
    this.ports = Arrays.asList(ports);
    this.typeRegistry = typeRegistry;
    this.internalTypeRegistry = new InternalTypeMappingRegistry(typeRegistry);
  }

  /** An empty registry for a generated serializer registry to fill. */
  public static TypeMappingRegistry createStandardTypeMappingRegistry() {
    return new TypeMappingRegistryImpl();
  }

  /**
   * Both getPort forms always throw in this stub, whereas the javax.xml.rpc Service contract has
   * getPort return a stub object for the port, so a port is available only where a subclass
   * overrides these methods.
   */
  public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
    throw new ServiceException("no port " + portName + " for " + serviceEndpointInterface + " in " + serviceName);
  }

  public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
    throw new ServiceException("no port for " + serviceEndpointInterface + " in " + serviceName);
  }

  public Call[] getCalls(QName portName) throws ServiceException {
    throw new ServiceException("dynamic calls are not supported");
  }

  public Call createCall(QName portName) throws ServiceException {
    throw new ServiceException("dynamic calls are not supported");
  }

  public Call createCall(QName portName, QName operationName) throws ServiceException {
    throw new ServiceException("dynamic calls are not supported");
  }

  public Call createCall(QName portName, String operationName) throws ServiceException {
    throw new ServiceException("dynamic calls are not supported");
  }

  public Call createCall() throws ServiceException {
    throw new ServiceException("dynamic calls are not supported");
  }

  public QName getServiceName() {
    return serviceName;
  }

  public Iterator getPorts() {
    return ports.iterator();
  }

  public URL getWSDLDocumentLocation() {
    return null;
  }

  public TypeMappingRegistry getTypeMappingRegistry() {
    return typeRegistry;
  }

  public HandlerRegistry getHandlerRegistry() {
    return handlers;
  }

  /** Handler lists by port name (empty until set). */
  static class Handlers implements HandlerRegistry {
    private static final long serialVersionUID = 1L;
    private final Map<QName, List> chains = new HashMap<QName, List>();

    public List getHandlerChain(QName portName) {
      List l = chains.get(portName);
      if (l == null)
        chains.put(portName, l = new ArrayList());
      return l;
    }

    public void setHandlerChain(QName portName, List chain) {
      chains.put(portName, chain);
    }
  }
}
