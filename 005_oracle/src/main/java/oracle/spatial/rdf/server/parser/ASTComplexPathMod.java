/*
 * Syntax tree node ASTComplexPathMod of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The ComplexPathMod node of the SPARQL syntax tree. */
public class ASTComplexPathMod extends SimpleNode {
  public ASTComplexPathMod(sparqlParse p, int id) {
    super(p, id);
  }

  /** True for {n}: exactly minOcc occurrences. */
  public boolean exact;
  /** The lower bound, or -1. */
  public int minOcc = -1;
  /** The upper bound, or -1 when open. */
  public int maxOcc = -1;
}
