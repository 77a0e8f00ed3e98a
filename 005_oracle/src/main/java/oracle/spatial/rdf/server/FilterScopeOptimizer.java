/*
 * Rewrites every FILTER in the parse tree so it is checked only against the variables bound where
 * it sits. transformFilters walks the tree bottom-up, collecting each subtree's variable names
 * into a set that the caller passes in, and collecting FILTER expressions from id-50 wrappers.
 * Group nodes (id 49) then hand each filter to reviseFilter together with the variables visible to
 * it. Filters from groups under an id-51 node travel up through id-51 and id-50 nodes to the
 * nearest enclosing group before they are revised. reviseFilter runs UnDefVarFilterOptimizer and
 * hangs the result back into the tree in place.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTSelectQuery;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/*
 * The FilterScopeOptimizer handles the case where a FILTER becomes invalid when not inlined
 * into another filter.
 * 
 * New Group graph pattern rules
 * 
 *   P1: Join(A, B)         => G = {A B}
 *   P2: LeftJoin(A, B, C)	=> G = {A OPTIONAL{B FILTER C} }
 *   P3: LeftJoin(A, B, true)	=> G = {A OPTIONAL{B} }
 *   P4: Filter(A, expr)	=> G = {A FILTER(expr)}
 *   P5: Graph(term, A)	=> G = {GRAPH term {A} }
 *   P6: proj(G, var-list)	=> G = {SELECT var-list { G } } 
 * 
 * In particular, the new rules of Join(A, B) => { P P } and LeftJoin(A, B, C) => { P OPTIONAL{P FILTER C} }
 * can lead to this condition.  
 */

public class FilterScopeOptimizer implements SparqlQueryOptimizer {

	/**
	 * Passed unchanged to every UnDefVarFilterOptimizer this class creates.
	 */
	private Map<String, String> funcTypeMap;
	/**
	 * Shared with the caller and handed to every filter rewrite; the one-argument constructor
	 * starts it empty.
	 */
	private Set<String> allInScopeVars;
	/**
	 * Given only to filters that isTopLevelFilter accepts; every other filter gets a fresh empty
	 * set instead.
	 */
	private Set<String> pfInScopeVars;
	
	public FilterScopeOptimizer(Map<String, String> funcTypeMap) {
		this(funcTypeMap, new HashSet<String>(), new HashSet<String>());
	}

	public FilterScopeOptimizer(Map<String, String> funcTypeMap, Set<String> allInScopeVars, Set<String> pfInScopeVars) {
		this.funcTypeMap = funcTypeMap;
		this.allInScopeVars = allInScopeVars;
		this.pfInScopeVars = pfInScopeVars;
	}

	public Node optimizeQuery(Node root) throws RDFException, ParseException {
		// Starts with an empty variable set and an empty filter list, outside any union and with
		// no graph scope; the tree is changed in place, so the same root is returned.
		transformFilters(root, new HashSet<String>(), new ArrayList<Node>(), false, null);
		return root;
	}
	
	/**
	 * Fills scopeVars with the variable names visible from this subtree and appends to
	 * outerFilters any filters that the enclosing group must revise. Children are processed first,
	 * each with its own variable set and filter list, and both are added together so entry i of
	 * childVarSets and childFilterLists belong to the same non-filter child.
	 */
	private void transformFilters(Node node, Set<String> scopeVars, List<Node> outerFilters, boolean inUnion, String parentScope) throws RDFException, ParseException {
		int id = ((SimpleNode)node).id;
		List<Set<String>> childVarSets =  new ArrayList<Set<String>>();
		List<List<Node>> childFilterLists =  new ArrayList<List<Node>>();
		List<Node> groupFilters =  new ArrayList<Node>();
		List<Node> localFilters =  new ArrayList<Node>();
		Set<String> allVars =  new HashSet<String>();
		String ownGraph = null;
		
		// a leading graph/service atom names the scope of this node
		if (id == sparqlParseTreeConstants.JJTGRAPH_GRAPH_PATTERN && node.jjtGetNumChildren() > 0) {
			SimpleNode childNode = (SimpleNode) node.jjtGetChild(0);
			if (childNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
				ASTTripleAtom atom = (ASTTripleAtom) childNode;
				if (atom.type == 0 || atom.type == 9) {
					ownGraph = atom.name;
				}
			}
		}
		
		// An own scope name overrides the inherited one, so nested nodes always pass down the
		// innermost name.
		String scope = (ownGraph != null)? ownGraph : parentScope;
		
		for (int i=0; i<node.jjtGetNumChildren(); i++) {
			Node child = node.jjtGetChild(i);
			
			
			// Only the wrapped id-57 node is kept; it is revised later by this group's own pass,
			// not by a recursive call.
			if (isGPNT_FILTER(child)) {
				// Don't process GGP FILTERs directly.  
				groupFilters.add(child.jjtGetChild(0));
			} else {
				Set<String> childVars = new HashSet<String>();
				childVarSets.add(childVars);
				
				ArrayList<Node> childFilters = new ArrayList();
				childFilterLists.add(childFilters);
				
				// The scope name is seeded into the child's variable set so filters there treat it
				// as bound; a select query (id 7) gets it only when its noGraphMask is set.
				if (scope != null) {
					if (((SimpleNode) child).id == sparqlParseTreeConstants.JJTSELECT_QUERY) {
						if (((ASTSelectQuery) child).noGraphMask) {
							childVars.add(scope);
						}
					} else {
						childVars.add(scope);
					}
				}
				
				// A select query without noGraphMask is walked with no scope, so an outer scope
				// name never reaches inside it; inUnion is true only for children of an id-51
				// node.
				if (((SimpleNode) child).id == sparqlParseTreeConstants.JJTSELECT_QUERY && !((ASTSelectQuery) child).noGraphMask)
					transformFilters(child, childVars, childFilters, id == sparqlParseTreeConstants.JJTOPTIONAL_GRAPH_PATTERN, null);
				else
					transformFilters(child, childVars, childFilters, id == sparqlParseTreeConstants.JJTOPTIONAL_GRAPH_PATTERN, scope);
			}
		}
		
		if (id == 49) {
			// We are in a new scope, examine all filters and retract if any in-scope vars do not appear in such var list 
			if (inUnion) {
				// Add GGP level filters to array of filters for consideration in outer scope
				outerFilters.addAll(groupFilters);
			} else {
				localFilters.addAll(groupFilters);
			}
			
			// Filters from child i are revised against the variables of children 0 through i only,
			// because allVars grows as the loop runs; with children A, B, C, a filter arriving
			// from B sees A's and B's variables but not C's.
			for (int i=0; i<childVarSets.size(); i++) {
				allVars.addAll(childVarSets.get(i));
				List<Node> filters = childFilterLists.get(i);
				
				for (Node filter: filters) {
					reviseFilter(filter, allVars, funcTypeMap);
					
					// This filter is now managed by local scope, so do nothing here.  
				}
			}
			
			// Fix local filters
			allVars.addAll(scopeVars);
			// Filters written directly in this group see every child's variables plus whatever
			// scopeVars holds here, which at this point is at most a seeded scope name.
			for (Node filter: localFilters) {
				reviseFilter(filter, allVars, funcTypeMap);	
			}
			
		} else if (id == 51 || id == 50) {
			// These new scopes require additional processing of direct filter children, but otherwise require only accumulation of set vars.  
			for (List<Node> filters: childFilterLists) {
				// Filters are forwarded unchanged, so the nearest enclosing id-49 node revises
				// them rather than this one.
				outerFilters.addAll(filters);
			}
		} else if (id == 69) {
			ASTTripleAtom atom = (ASTTripleAtom) node;
			
			if (atom.type == 0 || atom.type == 9) {
				// Atoms of type 0 or 9 contribute their name as a bound variable.
				scopeVars.add(atom.name);
			}
		}
		
		// A select query exposes only its select list to the outside, so everything gathered
		// inside it, including a seeded scope name, is replaced.
		if (id == 7) {
			// Construct new scopeVars 
			scopeVars.clear();
			scopeVars.addAll(((ASTSelectQuery) node).getselDesc().getSelectList());
		} else {
			// For all other instances, simply pass up set var lists.  
			for (Set<String> childVars: childVarSets) {
				// Other nodes pass up the union of all their children's variables.
				scopeVars.addAll(childVars);
			}
		}
	}
	
	private boolean isGPNT_FILTER(Node node) {
		boolean result = false;
		
		if (((SimpleNode)node).id == sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES
				&& node.jjtGetNumChildren() == 1
				&& ((SimpleNode)node.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTFILTER)
			result = true;
		
		return result;
	}
	
	/**
	 * Counts the id-49 ancestors from the filter's parent up to the root or to the nearest id-57
	 * ancestor. With more than one, for example a filter in a group nested inside another group,
	 * the filter is not top level. Stopping at id 57 means a filter nested inside another one
	 * counts levels only from that point.
	 */
	private boolean isTopLevelFilter(Node node) {
		boolean topLevel = true;
		
		Node current = node.jjtGetParent();
		
		int groupLevel = 0;
		Node lastGroup = null;
		
		while(current != null && ((SimpleNode)current).id != sparqlParseTreeConstants.JJTFILTER) {
			if (((SimpleNode)current).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN) {
				groupLevel++;
			}
			
			current = current.jjtGetParent();
		}
		
		if (groupLevel > 1) {
			// Not top level group, therefore this filter contains subscoped filters and cannot be top level. 
			topLevel = false;
		}
		
		return topLevel;
	}
	
	/**
	 * Inspects a filter's structure to ensure that all variable references are found in the in-scope var set parameter. 
	 * 
	 * @param node
	 * @param inScopeVars
	 * @param funcTypeMap
	 * @throws RDFException 
	 * @throws ParseException 
	 */
	private void reviseFilter(Node node, Set<String> inScopeVars, Map<String, String> funcTypeMap) throws RDFException, ParseException  {
		// The parent is read before the rewrite so the result can be placed in the same spot.
		Node parent = node.jjtGetParent();
		
		// Only top-level filters share pfInScopeVars; nested ones get a new empty set per call, so
		// whatever the optimizer does with that set stays local to this call.
		Set<String> pfVars = (isTopLevelFilter(node))? pfInScopeVars : new HashSet<String>();
		
		SparqlFilterOptimizer fOptimizer = new UnDefVarFilterOptimizer (inScopeVars, funcTypeMap, allInScopeVars, pfVars);
		Node rewrittenResult = null;
		
		try {
			rewrittenResult = fOptimizer.optimizeFilter(node);
		} catch (FilterException err) {
			throw new RDFException(err.getMessage());
		}
		
		rewrittenResult.jjtSetParent(parent);
		// The rewritten filter becomes child 0 of the old parent, which is the slot
		// transformFilters took the filter from.
		parent.jjtAddChild(rewrittenResult, 0);
	}
}
