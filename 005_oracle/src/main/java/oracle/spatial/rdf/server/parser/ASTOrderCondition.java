/*
 * Syntax tree node ASTOrderCondition of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The OrderCondition node of the SPARQL syntax tree. */
public class ASTOrderCondition extends SimpleNode {
  public ASTOrderCondition(sparqlParse p, int id) {
    super(p, id);
  }

  /** 0 ascending (the default), 1 descending. */
  public int dir;
}
