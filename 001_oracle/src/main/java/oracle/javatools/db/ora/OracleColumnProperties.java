/*
 * The column settings of this package's databases that go beyond name and type: the LOB storage of
 * a LOB column, the storage of a VARRAY column and the storage model of an XMLType column.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractChildDBObject;

/**
 * Storage settings of a column.
 */
public class OracleColumnProperties extends AbstractChildDBObject {
  public static final String TYPE = "ORACLE COLUMN PROPERTIES";

  public OracleColumnProperties() {
  }

  public String getType() {
    return TYPE;
  }

  /** LOB storage of a LOB column. */
  public LOBDescriptor getLOBProperties() {
    return (LOBDescriptor) getProperty("LOBProperties");
  }

  public void setLOBProperties(LOBDescriptor LOBProperties) {
    setProperty("LOBProperties", LOBProperties);
  }

  /** Storage of a VARRAY column. */
  public LOBDescriptor getVAProperties() {
    return (LOBDescriptor) getProperty("VAProperties");
  }

  public void setVAProperties(LOBDescriptor VAProperties) {
    setProperty("VAProperties", VAProperties);
  }

  public void setXMLTypeColumnProperties(XMLTypeColumnProperties XMLTypeColumnProperties) {
    setProperty("XMLTypeColumnProperties", XMLTypeColumnProperties);
  }
}
