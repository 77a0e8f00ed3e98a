/*
 * Holds one subject-predicate-object triple pattern, optionally with a property path standing in
 * for the predicate. The path constructor builds a fixed URI-typed placeholder predicate, so
 * getPredicate returns an atom in both cases, and containsPropertyPath tells the two apart by
 * whether path is set.
 */
package oracle.spatial.rdf.server;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

public class SimpleSPARQLTriplesBlock implements SPARQLTriplesBlock {
	
	private ASTTripleAtom subj;
	private ASTTripleAtom pred;
	private ASTTripleAtom obj;
	/**
	 * Null for a plain triple; set only by the property-path constructor, and containsPropertyPath
	 * reports true only when it is non-null.
	 */
	private PPNode path;
	
	/**
	 * Creates a simple triple block; s p o does not contain property path
	 */
	public SimpleSPARQLTriplesBlock(ASTTripleAtom subj, ASTTripleAtom pred,
			ASTTripleAtom obj) {
		this.subj = subj;
		this.pred = pred;
		this.obj = obj;
		this.path = null;
	}
	
	/**
	 * Creates a simple triple block; s pred o contains a property path that
	 * should be matched by the given root node
	 */
	public SimpleSPARQLTriplesBlock(ASTTripleAtom subj, PPNode propertyPath,
			ASTTripleAtom obj) {
		this.subj = subj;
		this.path = propertyPath;
		this.obj = obj;
		// placeholder URI predicate standing in for the property path
		this.pred = new ASTTripleAtom(sparqlParseTreeConstants.JJTTRIPLE_ATOM);
		pred.type = 8;
		pred.name = "http://xmlns.oracle.com/propertyPath";
	}	

	public ASTTripleAtom getSubject() {
		return this.subj;
	}

	public ASTTripleAtom getPredicate() {
		return this.pred;
	}

	public ASTTripleAtom getObject() {
		return this.obj;
	}

	public boolean containsPropertyPath() {
		return path != null;
	}

	public PPNode getPath() {
		return this.path;
	}
	
}
