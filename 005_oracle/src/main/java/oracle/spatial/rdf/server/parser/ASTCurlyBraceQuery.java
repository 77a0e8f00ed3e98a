/*
 * Syntax tree node ASTCurlyBraceQuery of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The CurlyBraceQuery node of the SPARQL syntax tree. */
public class ASTCurlyBraceQuery extends SimpleNode {
  public ASTCurlyBraceQuery(sparqlParse p, int id) {
    super(p, id);
  }
}
