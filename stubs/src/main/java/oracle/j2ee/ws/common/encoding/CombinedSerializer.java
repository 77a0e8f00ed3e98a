/* Stand-in for the application server's web services runtime interface
   oracle.j2ee.ws.common.encoding.CombinedSerializer: writes a value as a body element of a SAAJ message
   and reads an answer element back into a value. */
package oracle.j2ee.ws.common.encoding;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.soap.SOAPElement;

import oracle.j2ee.ws.common.streaming.XMLReader;

/** Stand-in: serializer and deserializer in one. */
public interface CombinedSerializer extends Serializer, Deserializer {
  /** Writes the value as child element {@code name} of the parent. */
  void serialize(Object value, QName name, SOAPElement parent) throws Exception;

  /** Reads the element the reader stands on. */
  Object deserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception;
}
