/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry: the service's type mapping registry as the
   stubs ask it for the serializer of an (encoding, Java class, XML type). */
package oracle.j2ee.ws.common.encoding;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/** Stand-in: serializer lookup over a type mapping registry. */
public class InternalTypeMappingRegistry {
  private final TypeMappingRegistry registry;

  public InternalTypeMappingRegistry(TypeMappingRegistry registry) {
    this.registry = registry;
  }

  /** The serializer registered for the class and XML type under the encoding style; null if none. */
  public Object getSerializer(String encodingStyle, Class javaType, QName xmlType) {
    SerializerFactory f = registry.getTypeMapping(encodingStyle).getSerializer(javaType, xmlType);
    return f == null ? null : f.getSerializerAs(null);
  }
}
