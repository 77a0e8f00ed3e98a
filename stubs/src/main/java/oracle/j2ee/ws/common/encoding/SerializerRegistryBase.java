/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.encoding.SerializerRegistryBase: base of the generated serializer registries. */
package oracle.j2ee.ws.common.encoding;

/** Stand-in: base of generated serializer registries. */
public class SerializerRegistryBase {
}
