/*
 * An error in a FILTER expression of a SPARQL query.
 */
package oracle.spatial.rdf.server;


/** An error in a FILTER expression of a SPARQL query. */
public class FilterException extends Exception {
  public FilterException(String message) {
    super(message);
  }
}
