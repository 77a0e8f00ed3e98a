/*
 * Stand-in for the IDE host's connection utilities: the URL of a connection for a presentation.
 */
package oracle.jdeveloper.cm;

/** Connection helpers. */
public class CMUtils {
  /** The connection's JDBC URL (the only presentation here). */
  public static String getUrl(String presentation, ConnectionDescriptor descriptor) {
    return descriptor.getProperty("url");
  }
}
