/*
 * Gives read access to one triple pattern's subject, predicate and object atoms, and to its
 * property path when one is present.
 */
package oracle.spatial.rdf.server;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

/**
 * An interface for a triples block in a BGP
 */
public interface SPARQLTriplesBlock {
  ASTTripleAtom getSubject();

  ASTTripleAtom getPredicate();

  ASTTripleAtom getObject();

  PPNode getPath();

  boolean containsPropertyPath();
}
