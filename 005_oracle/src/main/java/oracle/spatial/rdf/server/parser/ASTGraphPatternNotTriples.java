/*
 * Syntax tree node ASTGraphPatternNotTriples of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The GraphPatternNotTriples node of the SPARQL syntax tree. */
public class ASTGraphPatternNotTriples extends SimpleNode {
  public ASTGraphPatternNotTriples(int id) {
    super(id);
  }

  public ASTGraphPatternNotTriples(sparqlParse p, int id) {
    super(p, id);
  }

  /** Set when the optimizer built this pattern from a BINDINGS/VALUES clause. */
  public boolean transformedBindings;
}
