/*
 * Syntax tree node ASTSelectClause of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The SelectClause node of the SPARQL syntax tree. */
public class ASTSelectClause extends SimpleNode {
  public ASTSelectClause(int id) {
    super(id);
  }

  public ASTSelectClause(sparqlParse p, int id) {
    super(p, id);
  }
}
