/*
 * Finds or makes the one node of the model for a URL: a node already made for the URL is
 * returned, else one of the requested class (or, without a class, of the class registered for
 * the URL's file extension; Project for "jpr", Node otherwise) is made and remembered.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The registry of nodes by URL.
 */
public final class NodeFactory {
  private static final Map<String, Node> NODES = new HashMap<String, Node>();
  private static final Map<String, Class<? extends Node>> BY_EXTENSION = new HashMap<String, Class<? extends Node>>();

  static {
    BY_EXTENSION.put("jpr", Project.class);
  }

  private NodeFactory() {
  }

  /** The node already made for url, or null. */
  public static synchronized Node find(URL url) {
    return url == null ? null : NODES.get(url.toExternalForm());
  }

  public static synchronized Node findOrCreate(URL url) throws IllegalAccessException, InstantiationException {
    String path = url.getPath();
    int dot = path.lastIndexOf('.');
    Class<? extends Node> type = dot < 0 ? null : BY_EXTENSION.get(path.substring(dot + 1).toLowerCase());
    return findOrCreate(type == null ? Node.class : type, url);
  }

  public static synchronized Node findOrCreate(Class type, URL url) throws IllegalAccessException, InstantiationException {
    Node node = find(url);
    if (node != null && type.isInstance(node)) {
      return node;
    }
    try {
      node = (Node) type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      InstantiationException ie = new InstantiationException(type.getName());
      ie.initCause(e);
      throw ie;
    }
    node.setURL(url);
    NODES.put(url.toExternalForm(), node);
    return node;
  }

  /** Forgets the node made for url. */
  public static synchronized void remove(URL url) {
    NODES.remove(url.toExternalForm());
  }
}
