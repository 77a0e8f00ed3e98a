/*
 * How a tablespace file grows when full: by how much at a time and up to which size.
 */
package oracle.javatools.db;

import java.math.BigInteger;

/**
 * Growth of a file.
 */
public class AutoExtendProperties extends AbstractChildDBObject {
  public static final String TYPE = "AUTOEXTEND PROPERTIES";

  public AutoExtendProperties() {
  }

  public String getType() {
    return TYPE;
  }

  public void setNextSize(BigInteger nextSize) {
    setProperty("nextSize", nextSize);
  }

  /** Largest size in bytes. */
  public BigInteger getMaxSize() {
    return (BigInteger) getProperty("maxSize");
  }

  public void setMaxSize(BigInteger maxSize) {
    setProperty("maxSize", maxSize);
  }
}
