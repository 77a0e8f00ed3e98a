/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.encoding.SOAPDeserializationContext: the context of reading one answer (the
   stand-in's literal serializers keep no multi-reference state in it). */
package oracle.j2ee.ws.common.encoding;

/** Stand-in: context of reading an answer. */
public class SOAPDeserializationContext {
}
