/*
 * Writes database model objects as SXML documents: the root element is named after the object's
 * type (spaces as underscores; a table with indexes is a COMPOSITE of the table and an INDEX_LIST), and the object's properties go into the elements the mappings
 * name, lists as list elements with one item per value; the generators registered for a type
 * write what the mappings do not cover (data types of columns). SXMLReader reads such documents
 * back into model objects.
 */
package oracle.javatools.db.ora.sxml;

import oracle.javatools.db.Index;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Generates SXML documents from model objects.
 */
public class SXMLGenerator extends SXMLFragmentGenerator {
  private boolean m_buildParsedSQL;

  /** A generator with the default mappings. */
  public SXMLGenerator() {
    setMappings(new SXMLMappings());
  }

  /** Whether queries and conditions are also written in their parsed form. */
  public boolean isBuildParsedSQL() {
    return m_buildParsedSQL;
  }

  /**
   * The SXML document of an object.
   * @throws UnsupportedTypeForSXMLException when the object's type has no SXML form
   */
  public XMLDocument getSXML(SchemaObject obj) {
    String type = getSXMLType(obj);
    if (type == null) {
      throw new UnsupportedTypeForSXMLException(obj == null ? null : obj.getType());
    }
    XMLDocument doc = new XMLDocument();
    Index[] indexes = obj instanceof Table ? ((Table) obj).getIndexes() : new Index[0];
    // A table with indexes is a composite document: the table, then its indexes.
    Element root = createElement(doc, indexes.length > 0 ? "COMPOSITE" : type.replace(' ', '_'));
    root.setAttribute("version", "1.0");
    doc.appendChild(root);
    if (indexes.length > 0) {
      populateObject(createNode(doc, root, "BASE_OBJECT/" + type.replace(' ', '_')), doc, obj);
      Node list = createNode(doc, root, "INDEX_LIST");
      for (Index index : indexes) {
        populateObject(createNode(doc, list, "INDEX"), doc, index);
      }
    } else {
      populateObject(root, doc, obj);
    }
    return doc;
  }

  @Override
  protected void populateNode(Node parent, Document doc, Object obj) {
    populateObject(parent, doc, obj);
  }

  @Override
  protected void readNode(Node parent, Object obj) {
  }
}
