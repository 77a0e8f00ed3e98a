/*
 * The node interface of the SPARQL syntax tree built by sparqlParse: parent and child links and a
 * deep copy of a subtree, as the translator and its tree optimizers walk and rewrite it.
 */
package oracle.spatial.rdf.server.parser;

/** A node of the SPARQL syntax tree. */
public interface Node {

  /** Sets the parent node. */
  public void jjtSetParent(Node n);

  /** Returns the parent node, or null at the root. */
  public Node jjtGetParent();

  /** Sets child i to n, growing the child array when needed. */
  public void jjtAddChild(Node n, int i);

  /** Returns child i. */
  public Node jjtGetChild(int i);

  /** Returns the number of children. */
  public int jjtGetNumChildren();

  /** Removes child i, moving the later children up one place. */
  public void jjtRemoveChild(int i);

  /** Drops the children and makes room for n new ones, filled by jjtAddChild. */
  public void jjtSetInitCapacity(int n);

  /** Returns a deep copy of the subtree rooted here (the copy has no parent). */
  public Node cloneSubTree();

  /** Returns a copy of this node alone, without children or parent. */
  public Node cloneNode();
}
