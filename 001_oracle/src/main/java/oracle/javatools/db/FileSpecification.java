/*
 * A data or temp file of a tablespace: its directory and name, size, and how it grows.
 */
package oracle.javatools.db;

import java.math.BigInteger;

/**
 * A file of a tablespace.
 */
public class FileSpecification extends AbstractChildDBObject {
  public static final String TYPE = "FILE SPECIFICATION";

  public FileSpecification() {
  }

  public String getType() {
    return TYPE;
  }

  /** The directory holding the file. */
  public String getDirectory() {
    return (String) getProperty("directory");
  }

  public void setDirectory(String directory) {
    setProperty("directory", directory);
  }

  /** Size in bytes. */
  public BigInteger getFileSize() {
    return (BigInteger) getProperty("fileSize");
  }

  public void setFileSize(BigInteger fileSize) {
    setProperty("fileSize", fileSize);
  }

  /** How the file grows, or null when it does not. */
  public AutoExtendProperties getAutoExtendProperties() {
    return (AutoExtendProperties) getProperty("autoExtendProperties");
  }

  public void setAutoExtendProperties(AutoExtendProperties autoExtendProperties) {
    setProperty("autoExtendProperties", autoExtendProperties);
  }
}
