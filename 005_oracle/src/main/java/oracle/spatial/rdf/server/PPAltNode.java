/*
 * A property path alternative (p1|p2|...): any one child matches.
 */
package oracle.spatial.rdf.server;

/** A property path alternative (p1|p2|...): any one child matches. */
public class PPAltNode extends AbstractPPCompositeNode implements PPNode {

  /** Translates the children first and hands their SQL to the visitor. */
  public String accept(PPSQLTransVisitor visitor) throws RDFException {
    return visitor.visit(this, translateChildren(visitor));
  }
}
