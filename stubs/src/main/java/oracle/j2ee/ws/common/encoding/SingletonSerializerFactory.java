/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.encoding.SingletonSerializerFactory: a javax.xml.rpc serializer factory handing out one serializer. */
package oracle.j2ee.ws.common.encoding;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.SerializerFactory;

/** Stand-in: factory of one serializer. */
public class SingletonSerializerFactory implements SerializerFactory {
  private static final long serialVersionUID = 1L;
  private final Serializer serializer;

  public SingletonSerializerFactory(Serializer serializer) {
    this.serializer = serializer;
  }

  public Serializer getSerializerAs(String mechanismType) {
    return serializer;
  }

  public Iterator getSupportedMechanismTypes() {
    return Collections.singleton(serializer.getMechanismType()).iterator();
  }
}
