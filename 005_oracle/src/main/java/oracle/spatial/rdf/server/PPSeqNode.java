/*
 * A property path sequence (p1/p2/...): its children are matched one after the other.
 */
package oracle.spatial.rdf.server;

/** A property path sequence (p1/p2/...): its children are matched one after the other. */
public class PPSeqNode extends AbstractPPNode implements PPNode {

  /** Translates the children first and hands their SQL to the visitor. */
  public String accept(PPSQLTransVisitor visitor) throws RDFException {
    String[] childSQL = null;
    int n = getNumChildren();
    if (n > 0) {
      childSQL = new String[n];
      for (int i = 0; i < n; i++) {
        childSQL[i] = getChild(i).accept(visitor);
      }
    }
    return visitor.visit(this, childSQL);
  }
}
