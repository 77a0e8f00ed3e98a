/*
 * An error found while translating a SPARQL query to SQL.
 */
package oracle.spatial.rdf.server;


/** An error found while translating a SPARQL query to SQL. */
public class RDFException extends Exception {
  public RDFException(String message) {
    super(message);
  }
}
