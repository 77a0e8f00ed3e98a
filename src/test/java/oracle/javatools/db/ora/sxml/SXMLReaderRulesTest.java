/*
 * The rules SXML reading and writing rest on: unknown roots are refused, object type documents give
 * object types, and data type elements (character length semantics, the defaulted TIMESTAMP scale)
 * read back into the usages they were written from.
 */
package oracle.javatools.db.ora.sxml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.HashMap;

import oracle.javatools.db.Column;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.ora.Oracle11g;
import oracle.javatools.db.ora.OracleDatabaseFactory;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.jupiter.api.Test;

/**
 * Each test builds its SXML either from literal text or with SXMLGenerator, then checks what
 * SXMLReader makes of it; neither test opens a database connection.
 */
class SXMLReaderRulesTest {
  /**
   * Prepends the XML declaration so callers pass only the root element; text that is not well
   * formed makes parse throw, which fails the test as an error.
   */
  private static XMLDocument parse(String xml) throws Exception {
    DOMParser p = new DOMParser();
    p.parse(new StringReader("<?xml version=\"1.0\"?>" + xml));
    return p.getDocument();
  }

  @Test
  void rootsChooseTheObjectOrAreRefused() throws Exception {
    // A PACKAGE root in the ku namespace is not one the reader maps, so getObject throws instead
    // of returning null or a partial object.
    assertThrows(UnsupportedTypeForSXMLException.class,
                 () -> new SXMLReader().getObject(parse("<PACKAGE xmlns=\"http://xmlns.oracle.com/ku\"><NAME>P</NAME></PACKAGE>")));
    // A TYPE_SPEC root gives a ComplexType: the name and schema come from the NAME and SCHEMA
    // elements, and the source is the PLSQL_BLOCK text, kept verbatim with its lower-case words.
    ComplexType t = (ComplexType) new SXMLReader().getObject(parse(
      "<TYPE_SPEC xmlns=\"http://xmlns.oracle.com/ku\"><SCHEMA>SCOTT</SCHEMA><NAME>POINT_T</NAME>"
      + "<CUSTOMER_AREA><ODB_PROPERTY_LIST><PLSQL_BLOCK>TYPE point_t AS OBJECT (x NUMBER)</PLSQL_BLOCK>"
      + "</ODB_PROPERTY_LIST></CUSTOMER_AREA></TYPE_SPEC>"));
    assertEquals("POINT_T", t.getName());
    assertEquals("SCOTT", t.getSchema().getName());
    assertEquals("TYPE point_t AS OBJECT (x NUMBER)", t.getSource());
  }

  @Test
  void dataTypesReadBackAsWritten() throws Exception {
    // The factory object is discarded; it is constructed before the registry is queried, so any
    // types it registers are in place for the findDataType calls below.
    new OracleDatabaseFactory();
    DataTypeRegistry dtr = DataTypeRegistry.getInstance();
    Table t = new Table("T", new Schema("SCOTT"));
    // A size of 10 with the unit CHAR asks for character length semantics, which the generator
    // writes as the CHAR_SEMANTICS element checked below.
    Column name = new Column("NAME", dtr.findDataType(Oracle11g.class, "VARCHAR2").createUsage(new HashMap<String, Object>() {{
      put("size", 10L);
      put("unit", "CHAR");
    }}));
    // Passing null gives the TIMESTAMP usage no attributes, so it has no scale of its own.
    Column stamp = new Column("STAMP", dtr.findDataType(Oracle11g.class, "TIMESTAMP").createUsage(null));
    t.addColumn(name);
    t.addColumn(stamp);

    XMLDocument doc = new SXMLGenerator().getSXML(t);
    SXMLReader reader = new SXMLReader();
    // nodeExists takes a slash-separated path relative to the element it is given, here the
    // document's root.
    assertTrue(reader.nodeExists(doc.getDocumentElement(), "RELATIONAL_TABLE/COL_LIST/COL_LIST_ITEM/CHAR_SEMANTICS"));
    // This reader is built without a Database, unlike the one in the round-trip test.
    Table back = (Table) reader.getObject(doc);

    assertEquals(name.getDataTypeUsage(), back.getColumn("NAME").getDataTypeUsage());
    // the scale 6 written for a TIMESTAMP without one is marked as defaulted and not read back
    assertEquals("6", doc.getElementsByTagNameNS("*", "SCALE").item(0).getTextContent());
    assertEquals(1, doc.getElementsByTagNameNS("*", "DEFAULTED_SCALE").getLength());
    // The read usage has no scale attribute, which is what lets it equal the original usage that
    // was created with none.
    assertNull(back.getColumn("STAMP").getDataTypeUsage().getAttributeValue("scale"));
    assertEquals(stamp.getDataTypeUsage(), back.getColumn("STAMP").getDataTypeUsage());
  }
}
