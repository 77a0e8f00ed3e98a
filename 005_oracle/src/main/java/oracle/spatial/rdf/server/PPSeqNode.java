/*
 * A property path sequence (p1/p2/...): its children are matched one after the other.
 */
package oracle.spatial.rdf.server;

/** A property path sequence (p1/p2/...): its children are matched one after the other. */
public class PPSeqNode extends AbstractPPCompositeNode implements PPNode {

  /** Translates the children first and hands their SQL to the visitor. */
  public String accept(PPSQLTransVisitor visitor) throws RDFException {
    return visitor.visit(this, translateChildren(visitor));
  }
}
