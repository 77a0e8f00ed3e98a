/*
 * How an XMLType column is stored: as text, binary XML or object-relationally, optionally bound to
 * an element of a registered XML schema, and whether documents of any or of no schema are allowed.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractChildDBObject;
import oracle.javatools.db.DBObjectID;

/**
 * Storage of an XMLType column.
 */
public class XMLTypeColumnProperties extends AbstractChildDBObject {
  public static final String TYPE = "XMLTYPE COLUMN PROPERTIES";

  public XMLTypeColumnProperties() {
  }

  public String getType() {
    return TYPE;
  }

  /** The storage models of XML documents. */
  public enum StoreAs {
    CLOB, BINARY_XML, OBJECT_RELATIONAL
  }

  public void setStoreAs(StoreAs storeAs) {
    setProperty("storeAs", storeAs);
  }

  public void setElementID(DBObjectID elementID) {
    setProperty("elementID", elementID);
  }

  public void setAllowAnySchema(boolean allowAnySchema) {
    setProperty("allowAnySchema", allowAnySchema ? Boolean.TRUE : null);
  }

  public void setAllowNonSchema(boolean allowNonSchema) {
    setProperty("allowNonSchema", allowNonSchema ? Boolean.TRUE : null);
  }
}
