/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.encoding.SingletonDeserializerFactory: a javax.xml.rpc deserializer factory handing out one deserializer. */
package oracle.j2ee.ws.common.encoding;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.DeserializerFactory;

/** Stand-in: factory of one deserializer. */
public class SingletonDeserializerFactory implements DeserializerFactory {
  private static final long serialVersionUID = 1L;
  private final Deserializer deserializer;

  public SingletonDeserializerFactory(Deserializer deserializer) {
    this.deserializer = deserializer;
  }

  public Deserializer getDeserializerAs(String mechanismType) {
    return deserializer;
  }

  public Iterator getSupportedMechanismTypes() {
    return Collections.singleton(deserializer.getMechanismType()).iterator();
  }
}
