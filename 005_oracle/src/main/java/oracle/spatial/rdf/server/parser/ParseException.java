/*
 * Thrown by sparqlParse when the query text does not follow the SPARQL grammar it reads, and by
 * the translator for query forms it cannot handle.
 */
package oracle.spatial.rdf.server.parser;

/** A SPARQL syntax error. */
public class ParseException extends Exception {
  public ParseException(String message) {
    super(message);
  }
}
