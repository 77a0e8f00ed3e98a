/*
 * Builds the type mapping registry for the spatial web service client. It starts from the standard
 * registry, registers literal-fragment serializers for the request and response elements, then
 * passes the registry to SpatialWS_Service_SerializerRegistry12 for further registrations and
 * returns that result.
 */
package oracle.spatial.ws.svrproxy.runtime;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.soap.SOAPElement;

import oracle.j2ee.ws.client.BasicService;
import oracle.j2ee.ws.common.encoding.SerializerConstants;
import oracle.j2ee.ws.common.encoding.SerializerRegistryBase;
import oracle.j2ee.ws.common.encoding.SingletonDeserializerFactory;
import oracle.j2ee.ws.common.encoding.SingletonSerializerFactory;
import oracle.j2ee.ws.common.encoding.literal.LiteralFragmentSerializer;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;

import org.w3c.dom.Element;

public class SpatialWS_Service_SerializerRegistry extends SerializerRegistryBase implements SerializerConstants  {
	public TypeMappingRegistry getRegistry() {

		TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
		TypeMapping defaultTypeMapping = null;
		String defaultEncoding = SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_11).getURIEncoding();
		String defaultUri = "";
		defaultTypeMapping = registry.getTypeMapping(defaultEncoding);
		// This lookup replaces the previous one, so both registrations below go into the empty-URI
		// mapping rather than the SOAP 1.1 encoding mapping.
		defaultTypeMapping = registry.getTypeMapping(defaultUri);
		QName qname;
		LiteralFragmentSerializer s;

		//Binding types
		qname = new QName("http://svrproxy.ws.spatial.oracle/", "makeSpatialRequestElement");
		s = new LiteralFragmentSerializer(
				qname,
				true,
				false,
				QName.valueOf("{http://svrproxy.ws.spatial.oracle/}makeSpatialRequestElement"),
				"",
				false);
		// The request element is bound to SOAPElement, while the response below is bound to the
		// DOM Element type.
		registerSerializer(defaultTypeMapping, SOAPElement.class, qname, s);
		qname = new QName("http://svrproxy.ws.spatial.oracle/", "makeSpatialRequestResponseElement");
		s = new LiteralFragmentSerializer(
				qname,
				true,
				false,
				QName.valueOf("{http://svrproxy.ws.spatial.oracle/}makeSpatialRequestResponseElement"),
				"",
				false);
		registerSerializer(defaultTypeMapping, Element.class, qname, s);
		// The registry built so far is handed on, so its result includes both these mappings and
		// any added there.
		SpatialWS_Service_SerializerRegistry12 sreg1 = new SpatialWS_Service_SerializerRegistry12();
		return	sreg1.getRegistry(registry);
	}
	private static void registerSerializer(TypeMapping tm, Class javaClass, QName xmlType, Serializer serializer) 
	{
		// The same serializer instance also serves as the deserializer, so it must implement
		// Deserializer or the cast throws ClassCastException.
		tm.register(javaClass, xmlType, new SingletonSerializerFactory(serializer), new SingletonDeserializerFactory((Deserializer)serializer));
	}
}
