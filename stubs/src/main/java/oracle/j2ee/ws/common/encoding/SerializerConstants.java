/* Stand-in for the application server's web services runtime interface
   oracle.j2ee.ws.common.encoding.SerializerConstants (constants generated registries implement). */
package oracle.j2ee.ws.common.encoding;

/** Stand-in: serializer constants. */
public interface SerializerConstants {
}
