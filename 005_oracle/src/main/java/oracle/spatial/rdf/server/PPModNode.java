/*
 * A property path with a modifier (?, *, + or {n,m}) applied to its one child.
 */
package oracle.spatial.rdf.server;

/** A property path with a modifier (?, *, + or {n,m}) applied to its one child. */
public class PPModNode extends AbstractPPCompositeNode implements PPNode {

  /** 0 for ?, 1 for *, 2 for +, 3 for a {min,max} range. */
  private int modifier;
  private boolean exact;
  private int minOcc = -1;
  private int maxOcc = -1;

  /** Sets the modifier kind and, for a range, whether it is exact and its bounds (-1 when open). */
  public void setModDetails(int modifier, boolean exact, int minOcc, int maxOcc) {
    this.modifier = modifier;
    this.exact = exact;
    this.minOcc = minOcc;
    this.maxOcc = maxOcc;
  }

  public int getModifier() { return modifier; }
  public boolean isExactRange() { return exact; }
  public int getMinOcc() { return minOcc; }
  public int getMaxOcc() { return maxOcc; }

  /** Translates the children first and hands their SQL to the visitor. */
  public String accept(PPSQLTransVisitor visitor) throws RDFException {
    return visitor.visit(this, translateChildren(visitor));
  }
}
