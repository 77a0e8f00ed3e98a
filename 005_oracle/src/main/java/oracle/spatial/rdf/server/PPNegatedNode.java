/*
 * A negated property set !(p1|^p2 ...): any predicate except the children (IRI nodes).
 */
package oracle.spatial.rdf.server;

/** A negated property set !(p1|^p2 ...): any predicate except the children (IRI nodes). */
public class PPNegatedNode extends AbstractPPCompositeNode implements PPNode {

  /** Translates the children first and hands their SQL to the visitor. */
  public String accept(PPSQLTransVisitor visitor) throws RDFException {
    return visitor.visit(this, translateChildren(visitor));
  }
}
