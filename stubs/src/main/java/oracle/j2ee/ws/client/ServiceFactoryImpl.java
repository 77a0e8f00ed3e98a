/* Stand-in for the application server's JAX-RPC client runtime service factory (registered in
   META-INF/services/javax.xml.rpc.ServiceFactory): loadService(interface) makes the generated service
   implementation named <package>.runtime.<Interface>_Impl (or <package>.<Interface>_Impl). Services from a
   WSDL document alone (createService) are not part of the stand-in. */
package oracle.j2ee.ws.client;

import java.net.URL;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.ServiceFactory;

/** Stand-in: factory of generated services. */
public class ServiceFactoryImpl extends ServiceFactory {
  public Service createService(URL wsdl, QName serviceName) throws ServiceException {
    throw new ServiceException("services from a WSDL document are not supported: " + serviceName);
  }

  public Service createService(QName serviceName) throws ServiceException {
    throw new ServiceException("services from a WSDL document are not supported: " + serviceName);
  }

  public Service loadService(Class serviceInterface) throws ServiceException {
    String pkg = serviceInterface.getPackage().getName();
    String name = serviceInterface.getSimpleName() + "_Impl";
    for (String cls : new String[] {pkg + ".runtime." + name, pkg + "." + name}) {
      try {
        return (Service) Class.forName(cls, true, serviceInterface.getClassLoader()).getDeclaredConstructor().newInstance();
      } catch (ClassNotFoundException e) {
        // try the next name
      } catch (ReflectiveOperationException e) {
        throw new ServiceException("cannot make " + cls, e);
      }
    }
    throw new ServiceException("no generated implementation of " + serviceInterface.getName());
  }

  public Service loadService(URL wsdl, Class serviceInterface, Properties properties) throws ServiceException {
    return loadService(serviceInterface);
  }

  public Service loadService(URL wsdl, QName serviceName, Properties properties) throws ServiceException {
    throw new ServiceException("services from a WSDL document are not supported: " + serviceName);
  }
}
