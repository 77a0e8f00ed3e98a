/*
 * Hands out the client stub for the single SOAP/HTTP port of the spatial web service, and leaves
 * any other port request to the base service. Each stub gets a fresh handler chain built from
 * whatever handlers are registered for that port, plus the type registry that the constructor
 * assembled through the serializer registry class.
 */
package oracle.spatial.ws.svrproxy.runtime;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;

import oracle.j2ee.ws.client.BasicService;
import oracle.j2ee.ws.client.HandlerChainImpl;
import oracle.j2ee.ws.client.ServiceExceptionImpl;
import oracle.j2ee.ws.common.util.exception.LocalizableExceptionAdapter;
import oracle.spatial.ws.client.runtime.SpatialWSSoapHttp_Stub;
import oracle.spatial.ws.svrproxy.SpatialWS;
import oracle.spatial.ws.svrproxy.SpatialWS_Service;

public class SpatialWS_Service_Impl extends BasicService implements SpatialWS_Service {
	private static final QName serviceName = new QName("http://svrproxy.ws.spatial.oracle/", "SpatialWS");
	private static final QName ns1_SpatialWSSoapHttpPort_QNAME = new QName("http://svrproxy.ws.spatial.oracle/", "SpatialWSSoapHttpPort");
	private static final Class spatialWS_PortClass = SpatialWS.class;
	public SpatialWS_Service_Impl() {
		super(serviceName,
			new QName[] {ns1_SpatialWSSoapHttpPort_QNAME},
			new SpatialWS_Service_SerializerRegistry().getRegistry());
	}
	public Remote getPort(QName portName, Class serviceDefInterface) throws ServiceException {
		try {
			// Both the port name and the interface must match; any other combination falls through
			// to the base class lookup.
			if (portName.equals(ns1_SpatialWSSoapHttpPort_QNAME) && serviceDefInterface.equals(spatialWS_PortClass)) {
				return getSpatialWSSoapHttpPort();
			}
		} catch (Exception e) {
			// Any failure while building the stub, including an unchecked JAXRPCException, is
			// rewrapped as the checked ServiceException these methods declare.
			throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
		}
		return super.getPort(portName, serviceDefInterface);
	}
	public Remote getPort(Class serviceDefInterface) throws ServiceException {
		try {
			if(serviceDefInterface.equals(spatialWS_PortClass)) {
				return getSpatialWSSoapHttpPort();
			}
		} catch (Exception e) {
			throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
		}
		return super.getPort(serviceDefInterface);
	}
	public SpatialWS getSpatialWSSoapHttpPort() {
		String[] roles = new String[] {};
		// Handlers must be registered for this port before the call to take effect, since each
		// call builds a new stub from the current registry.
		HandlerChainImpl handlerChain = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(ns1_SpatialWSSoapHttpPort_QNAME));
		handlerChain.setRoles(roles);
		SpatialWSSoapHttp_Stub stub = new SpatialWSSoapHttp_Stub(handlerChain);
		try {
			// Without this step the stub would lack the serializers for the request and response
			// elements.
			stub._initialize(super.internalTypeRegistry);
			return stub;
		} catch (JAXRPCException e) {
			throw e;
		} catch (Exception e) {
			// Checked exceptions are wrapped so the method can keep a signature with no checked
			// exceptions, keeping the original as cause.
			throw new JAXRPCException(e.getMessage(), e);
		}
	}
}
