/*
 * Turns each kind of property path node into SQL, given the SQL of its children.
 */
package oracle.spatial.rdf.server;


/** Turns each kind of property path node into SQL, given the SQL of its children. */
public interface PPSQLTransVisitor {
  String visit(PPModNode node, String[] subQueries) throws RDFException;
  String visit(PPSeqNode node, String[] subQueries) throws RDFException;
  String visit(PPAltNode node, String[] subQueries) throws RDFException;
  String visit(PPNegatedNode node, String[] subQueries) throws RDFException;
  String visit(PPIRINode node, String[] subQueries) throws RDFException;
}
