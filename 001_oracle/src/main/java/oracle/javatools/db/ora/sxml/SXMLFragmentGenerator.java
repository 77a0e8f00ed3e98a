/*
 * Base of the SXML writers and readers: each generator writes one object's part of an SXML
 * document (populateNode) and reads it back (readNode). The base holds the element-path to
 * property-path mappings, the generator that called this one, the element path helpers the
 * generators share (paths are element local names joined by "/") and the writer of one mapping:
 * a property value to its element, a list property to a list element with one item per value.
 */
package oracle.javatools.db.ora.sxml;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.property.PropertyHelper;
import oracle.javatools.db.property.PropertyInfo;
import oracle.javatools.db.property.PropertyIterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A writer and reader of one part of an SXML document.
 */
abstract class SXMLFragmentGenerator {
  /** Namespace of SXML documents. */
  static final String SXML_NAMESPACE = "http://xmlns.oracle.com/ku";

  private SXMLMappings m_mappings;
  private SXMLFragmentGenerator m_parent;

  /** Writes the generator's part of obj under parent. */
  protected abstract void populateNode(Node parent, Document doc, Object obj);

  /** Reads the generator's part of obj from parent. */
  protected abstract void readNode(Node parent, Object obj);

  void setMappings(SXMLMappings mappings) {
    m_mappings = mappings;
  }

  /** The mappings in use: this generator's own, else those of the generator that called it. */
  SXMLMappings getMappings() {
    if (m_mappings == null && m_parent != null) {
      return m_parent.getMappings();
    }
    return m_mappings;
  }

  void setParentGenerator(SXMLFragmentGenerator parent) {
    m_parent = parent;
  }

  SXMLFragmentGenerator getParentGenerator() {
    return m_parent;
  }

  /** The mapping type of an object: its DB type, else its simple class name; null when unmapped. */
  String getSXMLType(Object obj) {
    if (obj == null) {
      return null;
    }
    String type = obj instanceof DBObject ? ((DBObject) obj).getType() : obj.getClass().getSimpleName();
    return getMappings().hasType(type) ? type : null;
  }

  /**
   * Writes an object: every mapping of its type, then the generators registered for the type.
   */
  protected void populateObject(Node node, Document doc, Object obj) {
    String type = getSXMLType(obj);
    if (type == null) {
      return;
    }
    Iterator<SXMLMappings.Mapping> maps = getMappings().getMappings(type);
    while (maps.hasNext()) {
      processPropertyMapping(node, doc, obj, maps.next());
    }
    Iterator<Class<? extends SXMLFragmentGenerator>> gens = getMappings().getGenerators(type);
    while (gens != null && gens.hasNext()) {
      try {
        SXMLFragmentGenerator gen = gens.next().getDeclaredConstructor().newInstance();
        gen.setParentGenerator(this);
        gen.populateNode(node, doc, obj);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Writes the property a mapping names into the mapping's element under objNode. A path with
   * "//" is a list: the part before it is the list element, the part after it the item (and the
   * item's text element, for lists of names).
   */
  protected void processPropertyMapping(Node objNode, Document doc, Object obj, SXMLMappings.Mapping m) {
    String elemPath = m.getElementPath();
    String propPath = m.getPropertyPath();
    if (propPath == null || propPath.startsWith("!")) {
      return;
    }
    Object value = getPropertyValue(obj, propPath);
    if (value instanceof Collection) {
      value = ((Collection) value).toArray();
    }
    int list = elemPath.indexOf("//");
    if (list >= 0) {
      if (value == null || !value.getClass().isArray() || Array.getLength(value) == 0) {
        return;
      }
      String listPath = elemPath.substring(0, list);
      String itemPath = elemPath.substring(list + 2);
      List<Object> items = new ArrayList<Object>();
      for (int i = 0; i < Array.getLength(value); i++) {
        Object item = Array.get(value, i);
        if (item != null && belongsInList(listPath, item)) {
          items.add(item);
        }
      }
      if (items.isEmpty()) {
        return;
      }
      Node listNode = findOrCreateNode(doc, objNode, listPath);
      int slash = itemPath.indexOf('/');
      for (Object item : items) {
        if (slash < 0) {
          populateObject(createNode(doc, listNode, itemPath), doc, item);
        } else {
          Node itemNode = createNode(doc, listNode, itemPath.substring(0, slash));
          writeValue(doc, createNode(doc, itemNode, itemPath.substring(slash + 1)), item, item);
        }
      }
      return;
    }
    if (m.getConverter() != null) {
      value = m.getConverter().getXMLValue(obj, value);
    }
    if (value == null || Boolean.FALSE.equals(value)) {
      return;
    }
    writeValue(doc, findOrCreateNode(doc, objNode, elemPath), obj, value);
  }

  /** The value at a property path: bean properties first, else the property map's entries. */
  private static Object getPropertyValue(Object obj, String path) {
    Object current = obj;
    for (String name : path.split("/")) {
      if (current == null) {
        return null;
      }
      PropertyInfo info = new PropertyIterator(current.getClass(), null).getPropertyInfos().get(name);
      current = info != null ? info.getPropertyValue(current) : new PropertyHelper().getPropertyValue(current, name);
    }
    return current;
  }

  /** Writes a value into its element: an empty element for true, mapped objects by their mappings. */
  private void writeValue(Document doc, Node node, Object owner, Object value) {
    if (Boolean.TRUE.equals(value)) {
      return;
    }
    if (getSXMLType(value) != null && !(value instanceof DBObjectID)) {
      populateObject(node, doc, value);
      return;
    }
    String text;
    if (value instanceof DBObjectID) {
      Object name = getPropertyValue(value, "name");
      text = name == null ? null : name.toString();
    } else if (value instanceof DBObject) {
      text = ((DBObject) value).getName();
    } else if (value instanceof Enum) {
      text = ((Enum) value).name();
    } else {
      text = value.toString();
    }
    if (text != null) {
      node.appendChild(doc.createTextNode(text));
    }
  }

  /** Constraints go to the list of their kind; everything else to any list. */
  private static boolean belongsInList(String listPath, Object item) {
    String list = listPath.substring(listPath.lastIndexOf('/') + 1);
    if ("PRIMARY_KEY_CONSTRAINT_LIST".equals(list)) {
      return item instanceof PKConstraint;
    } else if ("UNIQUE_KEY_CONSTRAINT_LIST".equals(list)) {
      return item instanceof UniqueConstraint && !(item instanceof PKConstraint);
    } else if ("FOREIGN_KEY_CONSTRAINT_LIST".equals(list)) {
      return item instanceof FKConstraint;
    } else if ("CHECK_CONSTRAINT_LIST".equals(list)) {
      return item instanceof CheckConstraint;
    }
    return true;
  }

  /** Creates an element in the SXML namespace. */
  static Element createElement(Document doc, String name) {
    return doc.createElementNS(SXML_NAMESPACE, name);
  }

  /** Finds the path's elements that exist and creates the others, the last one always new. */
  protected Node createNode(Document doc, Node parent, String path) {
    int slash = path.lastIndexOf('/');
    Node p = slash < 0 ? parent : findOrCreateNode(doc, parent, path.substring(0, slash));
    return p.appendChild(createElement(doc, path.substring(slash + 1)));
  }

  /** The element at the path, created (with the missing elements before it) when absent. */
  protected Node findOrCreateNode(Document doc, Node parent, String path) {
    Node current = parent;
    for (String name : path.split("/")) {
      Node child = findChild(current, name);
      if (child == null) {
        child = current.appendChild(createElement(doc, name));
      }
      current = child;
    }
    return current;
  }

  /**
   * Like findOrCreateNode, but a new first element of the path goes right after the child named
   * after (at the end when there is none).
   */
  protected Node findOrCreateNodeAfter(Document doc, Node parent, String path, String after) {
    return findOrCreateNodeNextTo(doc, parent, path, after, true);
  }

  /** Like findOrCreateNodeAfter, with the new first element going right before the child named before. */
  protected Node findOrCreateNodeBefore(Document doc, Node parent, String path, String before) {
    return findOrCreateNodeNextTo(doc, parent, path, before, false);
  }

  private Node findOrCreateNodeNextTo(Document doc, Node parent, String path, String sibling, boolean after) {
    int slash = path.indexOf('/');
    String first = slash < 0 ? path : path.substring(0, slash);
    Node node = findChild(parent, first);
    if (node == null) {
      node = createElement(doc, first);
      Node ref = findChild(parent, sibling);
      if (ref == null) {
        parent.appendChild(node);
      } else if (after) {
        parent.insertBefore(node, nextElement(ref));
      } else {
        parent.insertBefore(node, ref);
      }
    }
    return slash < 0 ? node : findOrCreateNode(doc, node, path.substring(slash + 1));
  }

  private static Node nextElement(Node n) {
    Node s = n.getNextSibling();
    while (s != null && s.getNodeType() != Node.ELEMENT_NODE) {
      s = s.getNextSibling();
    }
    return s;
  }

  /** The first element at the path under node, or null. */
  protected Node findNode(Node node, String path) {
    Node current = node;
    for (String name : path.split("/")) {
      if (current == null) {
        return null;
      }
      current = findChild(current, name);
    }
    return current;
  }

  protected boolean nodeExists(Node node, String path) {
    return findNode(node, path) != null;
  }

  /** The trimmed text of the element at the path, or null when there is none. */
  protected String nodeText(Node node, String path) {
    Node n = findNode(node, path);
    return n == null ? null : n.getTextContent().trim();
  }

  private static Node findChild(Node parent, String name) {
    if (parent == null) {
      return null;
    }
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c.getNodeType() == Node.ELEMENT_NODE && name.equals(localName(c))) {
        return c;
      }
    }
    return null;
  }

  private static String localName(Node n) {
    return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
  }

  /**
   * Iterates over the child elements of a node (none for null).
   */
  static class childXMLElementIterator implements Iterator<Node> {
    private Node m_next;

    childXMLElementIterator(Node parent) {
      m_next = parent == null ? null : skip(parent.getFirstChild());
    }

    private static Node skip(Node n) {
      while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
        n = n.getNextSibling();
      }
      return n;
    }

    public boolean hasNext() {
      return m_next != null;
    }

    public Node next() {
      if (m_next == null) {
        throw new NoSuchElementException();
      }
      Node n = m_next;
      m_next = skip(n.getNextSibling());
      return n;
    }
  }
}
