/*
 * Supplies namespace prefixes to the JAXB marshaller. A fixed table maps known namespace URIs to
 * short prefixes, and any other URI gets a generated prefix that is then stored in the same table.
 * getInternalInstance lazily wraps the static lookup in a NamespacePrefixMapper, so every
 * marshaller that uses it shares one table and one counter.
 */
package oracle.spatial.wcs.util;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.util.HashMap;
import java.util.Map;

public class WCSPrefixMapper {
  private static NamespacePrefixMapper internalInstance;
  private static final Map<String, String> prefixMap = initPrefixMap();
  /**
   * Generated prefixes are numbered from 1, giving ns1, ns2 and so on in the order URIs are first
   * asked for.
   */
  private static int count = 1;

  private WCSPrefixMapper() {
  }

  public static NamespacePrefixMapper getInternalInstance() {
    if (internalInstance == null) {
      internalInstance = new NamespacePrefixMapper() {
        @Override
        public String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
          return WCSPrefixMapper.getPreferredPrefix(namespaceUri, suggestion, requirePrefix);
        }
      };
    }
    return internalInstance;
  }

  private static Map<String, String> initPrefixMap() {
    Map<String, String> prefixMap = new HashMap<String, String>();
    prefixMap.put("http://www.w3.org/2001/XMLSchema-instance", "xsi");
    prefixMap.put("http://www.w3.org/2001/xml.xsd", "xm");
    prefixMap.put("http://www.opengis.net/wcs/2.0", "wcs");
    prefixMap.put("http://www.opengis.net/ows/2.0", "ows");
    prefixMap.put("http://www.w3.org/1999/xlink", "xlink");
    prefixMap.put("http://www.opengis.net/gml/3.1.1", "gml");
    prefixMap.put("http://www.opengis.net/swe/2.0", "swe");
    return prefixMap;
  }
  
  /**
   * suggestion and requirePrefix are ignored; e.g. two unknown URIs get ns1 and ns2, and asking
   * again for the first returns the stored ns1.
   */
  public static synchronized String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
    String prefix = prefixMap.get(namespaceUri);
    if (prefix == null) {
      prefix = "ns" + count++;
      prefixMap.put(namespaceUri,prefix);
    }
    
    return prefix;
  }
  
  
}
