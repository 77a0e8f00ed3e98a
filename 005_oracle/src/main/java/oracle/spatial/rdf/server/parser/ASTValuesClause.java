/*
 * Syntax tree node ASTValuesClause of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The ValuesClause node of the SPARQL syntax tree. */
public class ASTValuesClause extends SimpleNode {
  public ASTValuesClause(sparqlParse p, int id) {
    super(p, id);
  }
}
