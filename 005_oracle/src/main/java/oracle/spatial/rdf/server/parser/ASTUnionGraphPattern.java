/*
 * Syntax tree node ASTUnionGraphPattern of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The UnionGraphPattern node of the SPARQL syntax tree. */
public class ASTUnionGraphPattern extends SimpleNode {
  public ASTUnionGraphPattern(int id) {
    super(id);
  }

  public ASTUnionGraphPattern(sparqlParse p, int id) {
    super(p, id);
  }
}
