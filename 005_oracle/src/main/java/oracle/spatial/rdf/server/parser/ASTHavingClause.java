/*
 * Syntax tree node ASTHavingClause of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The HavingClause node of the SPARQL syntax tree. */
public class ASTHavingClause extends SimpleNode {
  public ASTHavingClause(sparqlParse p, int id) {
    super(p, id);
  }
}
