/*
 * Gathers helpers for request parsing and response output: case-tolerant lookups in parameter
 * maps, reading child elements and attributes from DOM nodes, and marshalling response beans with
 * JAXB. The two narrower writeResponse overloads wrap their target in a Result and pass it to the
 * third, which caches one JAXBContext per response class name. Pair is a small immutable holder
 * for two values.
 */
package oracle.spatial.wcs.util;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.Result;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamResult;

import oracle.spatial.util.Logger;
import oracle.spatial.wcs.beans.WCSResponse;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Util {
  private static Logger logger = Logger.getLogger(Util.class.getName());
  public static final Pattern spacePattern = Pattern.compile("\\s");
  /**
   * Needs three dot-separated numbers where the second and third have one or two digits, e.g.
   * 2.0.0 and 1.10.2 match but 2.100.0 does not.
   */
  public static final Pattern versionPattern = Pattern.compile("^\\d+\\.\\d\\d?\\.\\d\\d?$");

  /**
   * Returns the first value for the name, or null when no key matches; it expects any matched
   * array to hold at least one element.
   */
  public static String getValue(Map<String, String[]> parameterMap, String name) {
    String[] values = getAllValues(parameterMap, name);
    if (values != null) {
      return values[0];
    }
    return null;
  }

  public static String[] getAllValues(Map<String, String[]> parameterMap, String name) {
    if (parameterMap == null || name == null) {
      return null;
    }
    // The exact key is tried first, so the usual case costs a single map lookup.
    String[] values = parameterMap.get(name);
    if (values != null) {
      return values;
    } else {
      // fall back to a case-insensitive key match
      Set<Map.Entry<String, String[]>> entries = parameterMap.entrySet();
      Iterator<Map.Entry<String, String[]>> iterator = entries.iterator();
      Map.Entry<String, String[]> entry = null;
      // When several keys differ only in case, the one met first in the map's iteration order
      // wins.
      while (iterator.hasNext()) {
        entry = iterator.next();
        if (name.equalsIgnoreCase(entry.getKey())) {
          return entry.getValue();
        }
      }
    }
    return null;
  }

  /**
   * Matches on local name only, ignoring the namespace, and returns the first match or null.
   */
  public static Node getChildNode(NodeList nodeList, String name) {
    Node node = null;
    for (int i = 0; i < nodeList.getLength(); i++) {
      node = nodeList.item(i);
      if (name.equals(node.getLocalName())) {
        return node;
      }
    }
    return null;
  }

  public static String getAttribute(Node node, String attrName) {
    if (node == null || node.getAttributes() == null || attrName == null) {
      return null;
    }
    Node attrNode = node.getAttributes().getNamedItem(attrName);
    if (attrNode != null) {
      return attrNode.getNodeValue();
    }
    return null;
  }

  /**
   * Collects the text of every direct child with the given local name, taken from that child's
   * first child node; children without one and values the validater rejects are skipped, and a
   * null validater keeps them all.
   */
  public static String[] getValueArray(Node node, String name, Pattern validater) {
    if (node == null || name == null) {
      return Constants.EMPTY_STRING_ARRAY;
    }
    NodeList nodeList = node.getChildNodes();
    if (nodeList.getLength() == 0) {
      return Constants.EMPTY_STRING_ARRAY;
    }
    List<String> valueList = new ArrayList<String>();
    for (int i = 0; i < nodeList.getLength(); i++) {
      Node aChild = nodeList.item(i);
      if (name.equals(aChild.getLocalName())) {
        Node firstChild = aChild.getFirstChild();
        if (firstChild == null) {
          continue;
        }
        String value = firstChild.getNodeValue();
        if (validater != null && !validater.matcher(value).matches()) {
          continue;
        }
        valueList.add(value);
      }
    }
    return valueList.toArray(Constants.EMPTY_STRING_ARRAY);
  }

  public static final boolean isEmpty(String value) {
    return value == null || value.trim().length() == 0;
  }

  public static void writeResponse(WCSResponse response, OutputStream out) {
    writeResponse(response, new StreamResult(out));
  }

  public static void writeResponse(WCSResponse response, Node out) {
    writeResponse(response, new DOMResult(out));
  }

  private static Map<String, JAXBContext> contextMap = new ConcurrentHashMap<String, JAXBContext>();

  public static void writeResponse(WCSResponse response, Result result) {
    try {
      // The unlocked first read skips locking on cache hits, and the second read inside the lock
      // keeps two threads from both building a context for the same class.
      JAXBContext context = contextMap.get(response.getClass().getName());
      if (context == null) {
        synchronized (contextMap) {
          context = contextMap.get(response.getClass().getName());
          if (context == null) {
            context = JAXBContext.newInstance(response.getClass());
            contextMap.put(response.getClass().getName(), context);
          }
        }
      }
      Marshaller marshaller = context.createMarshaller();
      marshaller.setProperty("jaxb.schemaLocation", "http://www.opengis.net/wcs/2.0 ../../wcsAll.xsd");
      // Fragment mode leaves out the XML declaration, so the output can sit inside an enclosing
      // document or DOM node.
      marshaller.setProperty("jaxb.fragment", Boolean.TRUE);
      marshaller.marshal(response, result);
    } catch (JAXBException e) {
      logger.error(e);
    }
  }

  public static class Pair<T, V> {
    private final T first;
    private final V second;

    private Pair(T first, V second) {
      this.first = first;
      this.second = second;
    }

    public static <T, V> Pair<T, V> of(T first, V second) {
      return new Pair<T, V>(first, second);
    }

    public T getA() {
      return first;
    }

    public V getB() {
      return second;
    }
  }
}
