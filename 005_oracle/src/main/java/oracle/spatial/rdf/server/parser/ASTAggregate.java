/*
 * Syntax tree node ASTAggregate of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The Aggregate node of the SPARQL syntax tree. */
public class ASTAggregate extends SimpleNode {
  public ASTAggregate(sparqlParse p, int id) {
    super(p, id);
  }

  /** The aggregate name (COUNT, SUM, ...). */
  public String name;
  /** "DISTINCT" for an aggregate over distinct values, else the empty string. */
  public String distinct = "";
  /** The extra text of the aggregate (the GROUP_CONCAT separator), or null. */
  public String modifier;
}
