/* Part of the stand-in for the application server's JAX-RPC client runtime: a plain
   javax.xml.rpc.encoding.TypeMappingRegistry, one type mapping per encoding style URI ("" for literal),
   each mapping (Java class, XML type) pairs to serializer and deserializer factories. */
package oracle.j2ee.ws.common.encoding;

import java.util.AbstractMap.SimpleEntry;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/** Stand-in: type mapping registry keyed by encoding style. */
public class TypeMappingRegistryImpl implements TypeMappingRegistry {
  private static final long serialVersionUID = 1L;
  private final Map<String, TypeMapping> mappings = new HashMap<String, TypeMapping>();
  private TypeMapping defaultMapping;

  public TypeMapping register(String encodingStyleURI, TypeMapping mapping) {
    return mappings.put(encodingStyleURI, mapping);
  }

  public void registerDefault(TypeMapping mapping) {
    defaultMapping = mapping;
  }

  public TypeMapping getDefaultTypeMapping() {
    return defaultMapping;
  }

  public String[] getRegisteredEncodingStyleURIs() {
    return mappings.keySet().toArray(new String[0]);
  }

  /** The mapping of the encoding style, made empty on first use. */
  public TypeMapping getTypeMapping(String encodingStyleURI) {
    TypeMapping m = mappings.get(encodingStyleURI);
    if (m == null)
      mappings.put(encodingStyleURI, m = createTypeMapping());
    return m;
  }

  public TypeMapping createTypeMapping() {
    return new Mapping();
  }

  public TypeMapping unregisterTypeMapping(String encodingStyleURI) {
    return mappings.remove(encodingStyleURI);
  }

  public boolean removeTypeMapping(TypeMapping mapping) {
    return mappings.values().remove(mapping);
  }

  public void clear() {
    mappings.clear();
  }

  /** One encoding's pairs of (Java class, XML type) to factories. */
  static class Mapping implements TypeMapping {
    private final Map<Object, SerializerFactory> serializers = new HashMap<Object, SerializerFactory>();
    private final Map<Object, DeserializerFactory> deserializers = new HashMap<Object, DeserializerFactory>();
    private String[] encodings = new String[0];

    private static Object key(Class c, QName q) {
      return new SimpleEntry<Class, QName>(c, q);
    }

    public String[] getSupportedEncodings() {
      return encodings;
    }

    public void setSupportedEncodings(String[] encodings) {
      this.encodings = encodings;
    }

    public boolean isRegistered(Class c, QName q) {
      return serializers.containsKey(key(c, q)) || deserializers.containsKey(key(c, q));
    }

    public void register(Class c, QName q, SerializerFactory sf, DeserializerFactory df) {
      serializers.put(key(c, q), sf);
      deserializers.put(key(c, q), df);
    }

    public SerializerFactory getSerializer(Class c, QName q) {
      return serializers.get(key(c, q));
    }

    public DeserializerFactory getDeserializer(Class c, QName q) {
      return deserializers.get(key(c, q));
    }

    public void removeSerializer(Class c, QName q) {
      serializers.remove(key(c, q));
    }

    public void removeDeserializer(Class c, QName q) {
      deserializers.remove(key(c, q));
    }
  }
}
