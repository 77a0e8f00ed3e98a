/*
 * Exception whose message is kept in its own field and returned by getMessage, used for metadata
 * and version errors.
 */
package oracle.spatial.georaster;

/**
 * This exception is thrown by GeoRaster JAVA API.
 */
public class GeoRasterException extends Exception
{
  /**
   * Same prefix as the literal messages thrown by the metadata classes.
   */
  final static String meta_error = "Invalid metadata::";
  final static String version_error = "This feature is not supported in the current DB version:";
  private String m_message = null;

  public GeoRasterException(String message) {
    // super() receives no message, so getMessage is overridden to return m_message.
    super();
    m_message = message;
  }

  @Override
  public String getMessage() {
    return m_message;
  }

  /**
   * Creates a new GeoRasterException to notice that a method is not supported in the current DB version.
   * @param version The DB version
   */
  public static GeoRasterException getVersionException( String version ) {
    // The version is appended directly after the colon, with no space.
    return new GeoRasterException( version_error + version );
  }
}
