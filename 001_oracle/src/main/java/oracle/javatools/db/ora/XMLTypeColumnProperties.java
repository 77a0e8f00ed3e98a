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

  /** The storage model. */
  public StoreAs getStoreAs() {
    return (StoreAs) getProperty("storeAs");
  }

  public void setStoreAs(StoreAs storeAs) {
    setProperty("storeAs", storeAs);
  }

  /** The XML schema element the documents conform to, or null. */
  public DBObjectID getElementID() {
    return (DBObjectID) getProperty("elementID");
  }

  public void setElementID(DBObjectID elementID) {
    setProperty("elementID", elementID);
  }

  /** Whether documents of any registered schema are allowed. */
  public boolean isAllowAnySchema() {
    return Boolean.TRUE.equals(getProperty("allowAnySchema"));
  }

  public void setAllowAnySchema(boolean allowAnySchema) {
    setProperty("allowAnySchema", allowAnySchema ? Boolean.TRUE : null);
  }

  /** Whether documents of no schema are allowed. */
  public boolean isAllowNonSchema() {
    return Boolean.TRUE.equals(getProperty("allowNonSchema"));
  }

  public void setAllowNonSchema(boolean allowNonSchema) {
    setProperty("allowNonSchema", allowNonSchema ? Boolean.TRUE : null);
  }
}
