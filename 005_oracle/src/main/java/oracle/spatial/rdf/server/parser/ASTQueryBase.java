/*
 * The common part of the query nodes of the SPARQL syntax tree (select, ask, construct and the top
 * level query node): the projection, the source graphs, the solution modifiers and the bind variables.
 */
package oracle.spatial.rdf.server.parser;

/** A query node with its select, source and solution modifier descriptors. */
public abstract class ASTQueryBase extends SimpleNode {
  public ASTQueryBase(int id) {
    super(id);
  }

  public ASTQueryBase(sparqlParse p, int id) {
    super(p, id);
  }

  /** The projection of the query. */
  public SparqlSelectDescriptor selDesc = new SparqlSelectDescriptor();
  /** The FROM and FROM NAMED graphs. */
  public SparqlSourceDescriptor sourceDesc = new SparqlSourceDescriptor();
  /** GROUP BY, HAVING, ORDER BY, LIMIT and OFFSET. */
  public SparqlSolnModDesc solnMod = new SparqlSolnModDesc();
  /** Set when graph variables must not be masked below this query. */
  public boolean noGraphMask;
  /** The ids of the bind variables used in this query. */
  protected java.util.SortedSet<Integer> bindVars = new java.util.TreeSet<Integer>();

  public SparqlSelectDescriptor getselDesc() { return selDesc; }
  public SparqlSourceDescriptor getsourceDesc() { return sourceDesc; }
  public SparqlSolnModDesc getsolnMod() { return solnMod; }
  public void setsolnMod(SparqlSolnModDesc s) { solnMod = s; }
  public void addBindVar(int id) { bindVars.add(id); }
  public java.util.SortedSet<Integer> getBindVars() { return bindVars; }

  protected SimpleNode copyNode() {
    ASTQueryBase c = (ASTQueryBase) super.copyNode();
    try {
      c.selDesc = (SparqlSelectDescriptor) selDesc.clone();
      c.sourceDesc = (SparqlSourceDescriptor) sourceDesc.clone();
      c.solnMod = (SparqlSolnModDesc) solnMod.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
    c.bindVars = new java.util.TreeSet<Integer>(bindVars);
    return c;
  }
}
