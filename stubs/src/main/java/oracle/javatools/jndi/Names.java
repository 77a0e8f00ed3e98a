/*
 * Stand-in for the IDE platform's naming helper: objects bound by name in the host's one naming
 * context (kept in memory), looked up again by the same name.
 */
package oracle.javatools.jndi;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds and looks up shared objects by name.
 */
public final class Names {
  private static final Map<String, Object> CONTEXT = new HashMap<String, Object>();

  private Names() {
  }

  /** The host's naming context. */
  public static Object newInitialContext() {
    return CONTEXT;
  }

  @SuppressWarnings("unchecked")
  public static Object lookup(Object context, String name) {
    synchronized (CONTEXT) {
      return ((Map<String, Object>) context).get(name);
    }
  }

  @SuppressWarnings("unchecked")
  public static void bind(Object context, String name, Object value) {
    synchronized (CONTEXT) {
      ((Map<String, Object>) context).put(name, value);
    }
  }
}
