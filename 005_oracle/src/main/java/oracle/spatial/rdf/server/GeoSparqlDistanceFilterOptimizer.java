/*
 * Rewrites one form of GeoSPARQL distance comparison into a single withinDistance call. The form
 * is a node of id 72 whose children are a four-argument function call (id 82) to the GeoSPARQL
 * distance IRI, a '<=' operator and a single atom as the bound. optimizeQuery repeats passes of
 * removeSingleDistanceRef until a pass changes nothing. qNode carries the root, which a pass may
 * replace, and quit is the shared flag that is set to true when a rewrite happens.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;

import oracle.spatial.rdf.server.parser.ASTComparisonOperator;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/*
 * This provider is used to detect and rewrite GeoSPARQL distance filters.
 * 
 * The following rules are applied:
 * 
 *  1.	Filters comparing the `geof:distance` function with `<=` to a maximum value are rewritten to use withinDistance.
 *  2.	The `<http://xmlns.oracle.com/rdf/geo/uom/>` namespace is stripped from the distance unit.
 *  
 */
public class GeoSparqlDistanceFilterOptimizer implements SparqlQueryOptimizer {
	
	public Node optimizeQuery(Node root) throws RDFException, ParseException {
		ArrayList<Integer> bgIds =  new ArrayList<Integer>();
		ArrayList<Integer> fIds = new ArrayList<Integer>();
		// One-element arrays let the recursion replace the root and report a change back to this
		// loop.
		Node[] qNode = new Node[1];
		boolean[] quit = new boolean[1];
		
		qNode[0] = root;
		quit[0] = true;
		int iter = 0;
		
		// loop until no distance refs rewritten for one iteration 
		while(quit[0] && iter < 10000){
			quit[0] = false;
			removeSingleDistanceRef(qNode[0], 0, qNode, quit);
			iter++;
		}
		
		if (iter >= 10000) {
			throw new RDFException("GeoSparqlDistanceFilterOptimizer: entered infinite loop when optimizing query tree");
		}
		
		return qNode[0];
	}
	
	
	/**
	 * index is root's position among its parent's children, so a rewritten node can be put back
	 * into that same slot.
	 */
	private void removeSingleDistanceRef(Node root, int index, Node[] qNode, boolean[] quit) throws RDFException {
		
		if (((SimpleNode)root).id == sparqlParseTreeConstants.JJTRELATIONAL_EXPRESSION) {
			SimpleNode condChild = (SimpleNode) root.jjtGetChild(0);
			
			// Check for a function call with four triple atom arguments, the last one an IRI unit
			if (condChild.id == sparqlParseTreeConstants.JJTFUNCTION_ARGS && 
					condChild.jjtGetNumChildren() == 4 &&
					((SimpleNode)condChild.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM && 
					((SimpleNode)condChild.jjtGetChild(1)).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
					((SimpleNode)condChild.jjtGetChild(2)).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
					((SimpleNode)condChild.jjtGetChild(3)).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
					((ASTTripleAtom)condChild.jjtGetChild(3)).type == 1) {
				
				ASTTripleAtom distUri = (ASTTripleAtom)condChild.jjtGetChild(0);
				
				if (distUri.name.equals("http://www.opengis.net/def/function/geosparql/distance")) {
					// Indeed, this is a GeoSPARQL distance filter function
					
					SimpleNode compOp = (SimpleNode)root.jjtGetChild(1);
					
					if (compOp.id == sparqlParseTreeConstants.JJTCOMPARISON_OPERATOR && ((ASTComparisonOperator)compOp).name.equals("<=")) {
						SimpleNode maxVal = (SimpleNode)root.jjtGetChild(2);
						
						if (maxVal.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
						
							ASTTripleAtom newDistanceFunction = distUri;
							// The function atom is renamed in place and reused as argument 0 of
							// the call.
							newDistanceFunction.name = "http://xmlns.oracle.com/rdf/geo/withinDistance";
							
							SimpleNode xArg = (SimpleNode) condChild.jjtGetChild(1);
							SimpleNode yArg = (SimpleNode) condChild.jjtGetChild(2);
							
							ASTTripleAtom unit = (ASTTripleAtom) condChild.jjtGetChild(3);
							
							// Example: distance(?a, ?b, unit) <= 5 becomes one call with the
							// arguments withinDistance, ?a, ?b, 5 and the unit, where the unit
							// loses its prefix; the comparison node and the '<=' operator are
							// dropped.
							unit.name = unit.name.replace("http://xmlns.oracle.com/rdf/geo/uom/", "");
							unit.type = 3;
							
							// Move maxVal into the function arguments, before the unit
							condChild.jjtSetInitCapacity(5);
							condChild.jjtAddChild(newDistanceFunction, 0);
							newDistanceFunction.jjtSetParent(condChild);
							
							condChild.jjtAddChild(xArg, 1);
							xArg.jjtSetParent(condChild);
							
							condChild.jjtAddChild(yArg, 2);
							yArg.jjtSetParent(condChild);
							
							condChild.jjtAddChild(maxVal, 3);
							maxVal.jjtSetParent(condChild);
							
							condChild.jjtAddChild(unit, 4);
							unit.jjtSetParent(condChild);
							
							// The call replaces the whole comparison node in its parent; when
							// there is no parent, the call becomes the new root of the query.
							Node mainParent = root.jjtGetParent();
							
							if(mainParent != null){
								mainParent.jjtAddChild(condChild, index);
								condChild.jjtSetParent(mainParent);
							} else
							{
								qNode[0] = condChild;
								condChild.jjtSetParent(null);
							}
							
							// Setting the flag stops descent below this node and makes
							// optimizeQuery run another pass.
							quit[0] = true;
						}
					}
				}
			}
		}
		
		if (!quit[0]) {
			// Check all children
			for (int i=0; i < root.jjtGetNumChildren(); i++) {
				removeSingleDistanceRef(root.jjtGetChild(i), i, qNode, quit);
			}
		}
		
		return;
	}
	
}
