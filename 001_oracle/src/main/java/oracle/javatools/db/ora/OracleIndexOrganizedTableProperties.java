/*
 * The settings of an index-organized table: the row-size threshold above which columns go to the
 * overflow segment, the column from which they do, key compression, the overflow segment's storage
 * and whether a mapping table is kept.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractChildDBObject;
import oracle.javatools.db.DBObjectID;

/**
 * Index-organized table settings.
 */
public class OracleIndexOrganizedTableProperties extends AbstractChildDBObject {
  public static final String TYPE = "IOT PROPERTIES";

  public OracleIndexOrganizedTableProperties() {
  }

  public String getType() {
    return TYPE;
  }

  public void setPctThreshold(Integer pctThreshold) {
    setProperty("pctThreshold", pctThreshold);
  }

  /** Number of compressed key columns. */
  public Integer getKeyCompression() {
    return (Integer) getProperty("keyCompression");
  }

  public void setKeyCompression(Integer keyCompression) {
    setProperty("keyCompression", keyCompression);
  }

  public void setIncludeColumn(DBObjectID includeColumn) {
    setProperty("includeColumn", includeColumn);
  }

  public void setOverflowable(boolean overflowable) {
    setProperty("overflowable", overflowable ? Boolean.TRUE : null);
  }

  public void setOverflowProperties(OracleStorageProperties overflowProperties) {
    setProperty("overflowProperties", overflowProperties);
  }

  public void setMapped(boolean mapped) {
    setProperty("mapped", mapped ? Boolean.TRUE : null);
  }
}
