/*
 * The SOAP 1.2 half of the SpatialWS service's serializer registry: registers the literal
 * fragment serializers of the makeSpatialRequest request and response elements under the
 * SOAP 1.2 encoding style, beside the SOAP 1.1 ones SpatialWS_Service_SerializerRegistry has
 * put in, and returns the filled registry.
 */
package oracle.spatial.ws.svrproxy.runtime;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.soap.SOAPElement;

import oracle.j2ee.ws.common.encoding.SerializerConstants;
import oracle.j2ee.ws.common.encoding.SerializerRegistryBase;
import oracle.j2ee.ws.common.encoding.SingletonDeserializerFactory;
import oracle.j2ee.ws.common.encoding.SingletonSerializerFactory;
import oracle.j2ee.ws.common.encoding.literal.LiteralFragmentSerializer;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;

import org.w3c.dom.Element;

/** SOAP 1.2 serializers of the SpatialWS service. */
public class SpatialWS_Service_SerializerRegistry12 extends SerializerRegistryBase implements SerializerConstants {
	/** Adds the SOAP 1.2 serializers to the registry and returns it. */
	public TypeMappingRegistry getRegistry(TypeMappingRegistry registry) {
		String encoding = SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_12).getURIEncoding();
		TypeMapping tm = registry.getTypeMapping(encoding);
		register(tm, SOAPElement.class, new QName("http://svrproxy.ws.spatial.oracle/", "makeSpatialRequestElement"));
		register(tm, Element.class, new QName("http://svrproxy.ws.spatial.oracle/", "makeSpatialRequestResponseElement"));
		return registry;
	}

	private static void register(TypeMapping tm, Class javaClass, QName qname) {
		LiteralFragmentSerializer s = new LiteralFragmentSerializer(qname, true, false, qname, "", false);
		tm.register(javaClass, qname, new SingletonSerializerFactory(s), new SingletonDeserializerFactory(s));
	}
}
