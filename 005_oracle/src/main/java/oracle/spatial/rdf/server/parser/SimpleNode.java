/*
 * The base class of every SPARQL syntax tree node: the node id (one of sparqlParseTreeConstants),
 * the parser that made it, the children and the parent, a deep copy and a printed dump.
 */
package oracle.spatial.rdf.server.parser;

/** A syntax tree node with an id from sparqlParseTreeConstants. */
public class SimpleNode implements Node, Cloneable {
  public Node parent;
  public Node[] children;
  /** The node kind, an index of sparqlParseTreeConstants.jjtNodeName. */
  public int id;
  /** The parser that built the node (may be null for nodes made by the optimizers). */
  public sparqlParse parser;

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(sparqlParse p, int i) {
    this(i);
    parser = p;
  }

  public void jjtSetParent(Node n) { parent = n; }
  public Node jjtGetParent() { return parent; }

  public void jjtAddChild(Node n, int i) {
    if (children == null) {
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node c[] = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }

  public Node jjtGetChild(int i) {
    return children[i];
  }

  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }

  public void jjtRemoveChild(int i) {
    Node c[] = new Node[children.length - 1];
    System.arraycopy(children, 0, c, 0, i);
    System.arraycopy(children, i + 1, c, i, children.length - i - 1);
    children = c;
  }

  public void jjtSetInitCapacity(int n) {
    children = new Node[n];
  }

  /** Copies this node's own fields (a shallow clone without children or parent). */
  protected SimpleNode copyNode() {
    try {
      SimpleNode c = (SimpleNode) super.clone();
      c.parent = null;
      c.children = null;
      return c;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  public Node cloneSubTree() {
    SimpleNode c = copyNode();
    if (children != null) {
      c.children = new Node[children.length];
      for (int i = 0; i < children.length; i++) {
        if (children[i] == null) continue;
        Node cc = children[i].cloneSubTree();
        cc.jjtSetParent(c);
        c.children[i] = cc;
      }
    }
    return c;
  }

  public Node cloneNode() {
    return copyNode();
  }

  public String toString() {
    return (id >= 0 && id < sparqlParseTreeConstants.jjtNodeName.length)
        ? sparqlParseTreeConstants.jjtNodeName[id] : "Node" + id;
  }

  public String toString(String prefix) { return prefix + toString(); }

  /** Returns the subtree as text, one node a line, indented by depth. */
  public String dumpToStr(String prefix) {
    StringBuilder sb = new StringBuilder(toString(prefix));
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        SimpleNode n = (SimpleNode) children[i];
        if (n != null) {
          sb.append("\n").append(n.dumpToStr(prefix + " "));
        }
      }
    }
    return sb.toString();
  }

  /** Prints the subtree, one node a line, indented by depth. */
  public void dump(String prefix) {
    System.out.println(toString(prefix));
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        SimpleNode n = (SimpleNode) children[i];
        if (n != null) {
          n.dump(prefix + " ");
        }
      }
    }
  }
}
