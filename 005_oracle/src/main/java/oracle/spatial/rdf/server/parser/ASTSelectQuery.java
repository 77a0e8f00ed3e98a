/*
 * Syntax tree node ASTSelectQuery of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The SelectQuery node of the SPARQL syntax tree. */
public class ASTSelectQuery extends ASTQueryBase {
  public ASTSelectQuery(int id) {
    super(id);
  }

  public ASTSelectQuery(sparqlParse p, int id) {
    super(p, id);
  }
}
