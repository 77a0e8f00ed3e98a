/*
 * Stand-in for the IDE platform's javatools ModelUtil. It is one API with oracle.ide.util.ModelUtil,
 * which holds the one implementation; this name only hands on to it.
 */
package oracle.javatools.util;

/**
 * Null-safe comparisons and string checks; see oracle.ide.util.ModelUtil.
 */
public class ModelUtil extends oracle.ide.util.ModelUtil {
  protected ModelUtil() {
  }
}
