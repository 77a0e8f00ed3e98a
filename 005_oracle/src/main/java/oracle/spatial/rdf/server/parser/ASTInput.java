/*
 * Syntax tree node ASTInput of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/** The Input node of the SPARQL syntax tree. */
public class ASTInput extends SimpleNode {
  public ASTInput(sparqlParse p, int id) {
    super(p, id);
  }

  /** The triples of the pattern (ASTTripleAtom[3] each), filled by collect(). */
  public Vector tripleVec = new Vector();
  private int nVars;

  /** Collects the subject, predicate, object atoms of every triple pattern under this node. */
  public void collect() {
    tripleVec = new Vector();
    Set<String> vars = new HashSet<String>();
    collect(this, vars);
    nVars = vars.size();
  }

  private void collect(Node n, Set<String> vars) {
    SimpleNode sn = (SimpleNode) n;
    if ((sn.id == sparqlParseTreeConstants.JJTTRIPLES_BLOCK || sn.id == sparqlParseTreeConstants.JJTTRIPLE_PATTERN)
        && sn.jjtGetNumChildren() >= 3
        && sn.jjtGetChild(1) instanceof ASTTripleAtom) {
      ASTTripleAtom[] t = new ASTTripleAtom[3];
      for (int i = 0; i < 3; i++) {
        t[i] = (ASTTripleAtom) sn.jjtGetChild(i);
        if (t[i].type == 0) vars.add(t[i].name);
      }
      tripleVec.add(t);
    }
    for (int i = 0; i < sn.jjtGetNumChildren(); i++) {
      if (sn.jjtGetChild(i) != null) collect(sn.jjtGetChild(i), vars);
    }
  }

  /** The triples found by collect(). */
  public Vector getTriples() {
    if (tripleVec.isEmpty()) collect();
    return tripleVec;
  }

  public int getNTriples() { return getTriples().size(); }

  public int getNVars() {
    getTriples();
    return nVars;
  }
}
