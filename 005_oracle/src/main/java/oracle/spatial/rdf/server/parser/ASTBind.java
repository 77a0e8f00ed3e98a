/*
 * Syntax tree node ASTBind of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The Bind node of the SPARQL syntax tree. */
public class ASTBind extends SimpleNode {
  public ASTBind(sparqlParse p, int id) {
    super(p, id);
  }

  /** The bind variable id this BIND was given by the parser (BIND(?b AS ?v) with a bind variable). */
  public int bindId;
}
