/*
 * The property path nodes that hand their children's SQL to the visitor: the children are
 * translated first, in order.
 */
package oracle.spatial.rdf.server;

/** A property path node translated from its children's SQL. */
abstract class AbstractPPCompositeNode extends AbstractPPNode {

  /** The SQL of each child, translated by the visitor in order; null when the node has none. */
  protected String[] translateChildren(PPSQLTransVisitor visitor) throws RDFException {
    String[] childSQL = null;
    int n = getNumChildren();
    if (n > 0) {
      childSQL = new String[n];
      for (int i = 0; i < n; i++) {
        childSQL[i] = getChild(i).accept(visitor);
      }
    }
    return childSQL;
  }
}
