/*
 * Generates Oracle SQL for one node of a SPARQL execution tree: a local basic graph pattern (BGP)
 * plus child nodes joined to it by inner join, left outer join or MINUS. setProjections and
 * setLexVars walk the tree top-down and decide which variables each BGP and child must project and
 * which need lexical term columns. toSQL reads those sets and recurses into the children, nesting
 * each result as r1/r2 joins. Variables the BGP refuses to project are kept in two rejected sets
 * and later supplied by wrapping the BGP in a value-table join. A final outer query over alias R
 * applies non-BGP filters, value joins, a pushed-BGP WITH clause and a ROWNUM limit.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

/**
 * A node in the SPARQL execution tree that combines its local BGP with its
 * child nodes. Children are joined with an inner join, a left outer join or
 * a minus. The SQL for a node is returned by the traversal function toSQL.
 */

public class SimpleSPARQLTreeNode extends AbstractSPARQLTreeNode implements SPARQLTreeNode {

	/**
	 * Variables the local BGP returned as not projectable from addProjectVars or addProjectVar;
	 * genBGPSubquery supplies them through a value-table join, and translateMyBGP reports them as
	 * projected.
	 */
	private Set<String> rejectedBGPProjections;
	/**
	 * Lexical variables the local BGP rejected in addLexVars; handled the same way as the rejected
	 * projections.
	 */
	private Set<String> rejectedBGPLexVars;
    /**
     * Name of the values table passed to SEM_APIS.RES2VID in buildOn when only one side of a join
     * carries lexical terms.
     */
    private String valuesTab;
	
	public SimpleSPARQLTreeNode(int nodetype, SQLGenContext ctx, int scope) {
		super(nodetype, ctx, scope);
		rejectedBGPProjections = new HashSet<String>();
		rejectedBGPLexVars = new HashSet<String>();
        valuesTab = "MDSYS.RDF_VALUE$";
        // A local values table named in the context replaces the default MDSYS.RDF_VALUE$.
        if (ctx.localValues != null)
            valuesTab = ctx.localValues;
    }
	
	@Override
	public void setIsGraphQuery(boolean isGraphQuery) {
		this.graphQuery = isGraphQuery;
		// Keeps the local BGP in step with the node so its SQL uses the same graph-query setting.
		myBGP.setIsGraphQuery(isGraphQuery);
	}
	
	@Override
	public void setActiveGraph(ASTTripleAtom activeGraph) {
		this.activeGraph = activeGraph;
		// The BGP receives the same active graph so its triple patterns are scoped identically.
		myBGP.setActiveGraph(activeGraph);
	}

	@Override
	public Set<String> getRequiredLexVars() {
		// Builds the union of the lexical variables needed by the BGP and all children, then
		// removes the definitely bound VID variables. Example: the BGP definitely binds ?s and
		// needs no term for it, while an optional child needs ?s lexically; ?s is then dropped,
		// because the join can match on the VID the BGP always provides.
		Set<String> lvs = new HashSet<String>();
		if(myBGP!=null){
			lvs.addAll(myBGP.getRequiredLexVars());
		}
		SPARQLTreeNode child;
		for (int i = 0; i < this.getNumChildren(); i++) {
			child = this.getChild(i);
			lvs.addAll(child.getRequiredLexVars());
		}
		for (String dbv : getDefBoundVidVars())
			lvs.remove(dbv);
		return lvs;
	}
	
	/*
	 * This apportions this node's project vars among its child nodes, each
	 * node determines vars it can support. As part of provisioning projectvars, a child
	 * might determine it needs to add some vars to its projectvars. 
	 */
	@Override
	public void setProjections() throws RDFException {
		int numchildren = this.getNumChildren();
		SPARQLTreeNode child = null;
		int childType = -1;
		Set<String> cumChild = null;
		Set<String> dontLocallyProject;
		
		// Starts from all of this node's projected variables. It keeps only those that no other
		// source must provide, and these can be projected purely through children.
		dontLocallyProject = new HashSet<String>(this.getProjectVars());
		Set<String> retryOnFurtherProject = new HashSet<String>();
		for (String var : dontLocallyProject) {
			// A variable is retried (kept out of the child-only set) when the local BGP binds it
			// and passes the localBGPFilters test, or when some child carries it but cannot push
			// it through.
			if (myBGP.getBGPVars().contains(var) && !localBGPFilters.contains(var))
				retryOnFurtherProject.add(var);
			for (int j = 0; j < numchildren; j++) {
				child = this.getChild(j);
				if (child.getCumulativeVars().contains(var))
					if (!child.getPushCandidates().contains(var))
						retryOnFurtherProject.add(var);
			}
		}
		dontLocallyProject.removeAll(retryOnFurtherProject);
		
		Set<String> definitelyLocalProjectVars = new HashSet<String>();
		Set<String> joinVars = null;
		// Slot 0 holds what the local BGP definitely provides, and slot i+1 is a snapshot after
		// child i. The look-back pass uses it to skip variables already provided by the BGP or
		// earlier children.
		ArrayList<Set<String>> projectVarsByPosition = new ArrayList<Set<String>>(numchildren + 1);
		
		//Lets build an arraylist of projection variables and all the filter variables needed for subsequent filters.
		for (int i=0; i<numchildren + 1; i++){
			projectVarsByPosition.add(new HashSet<String>());
		}
		Set<String> varsByPosition = new HashSet<String>();
		// Variables that local filters join on or that the BGP binds are candidates for projection
		// straight from the BGP.
		varsByPosition.addAll(getJoinVarsForFilters(localBGPFilters));
		varsByPosition.addAll(myBGP.getBindVars());
		Set<String> commonProjBGP = GenerateQuery.getCommonVars(this.getProjectVars(), varsByPosition);
		definitelyLocalProjectVars.addAll(commonProjBGP);
		projectVarsByPosition.get(0).addAll(definitelyLocalProjectVars);
		// Projected variables the BGP cannot project itself are recorded so genBGPSubquery can add
		// them later.
		rejectedBGPProjections.addAll(myBGP.addProjectVars(commonProjBGP));
		
		Set<String> pushThru = null;
		Set<String> prodBNodes;
		for (int i = 0; i < numchildren; i++) {
			child = this.getChild(i);
			childType = child.getType();
		    pushThru = child.getPushCandidates();
		    cumChild = child.getCumulativeVars();
			// A child may project only variables that this node projects, that the child can push
			// through and that the child actually carries.
			Set<String> childProjectable = GenerateQuery.getCommonVars(this.getProjectVars(),pushThru);
			childProjectable = GenerateQuery.getCommonVars(childProjectable, cumChild);
			// Type 0 is an inner-join child: a variable it definitely binds is always non-null
			// after the join, so it counts as locally provided for later siblings.
			if (childType == 0) {
				Set<String> defBoundProjectable = GenerateQuery.getCommonVars(childProjectable, child.getDefiniteBoundVars());
				definitelyLocalProjectVars.addAll(defBoundProjectable);
				child.addProjectVars(defBoundProjectable);
			}
			// Child-only variables the child can push are projected by it as well, even when it
			// does not bind them definitely.
			Set<String> stillProject = GenerateQuery.getCommonVars(childProjectable,dontLocallyProject);
				//Add the Project and Any Filter Variables to the Current Join.
				child.addProjectVars(stillProject);
				// Variables used by the child's non-local join filters must be present in the
				// child's output so the ON clause can reference them.
				joinVars = getJoinVarsForFilters(child.getNonLocalFilters());
				joinVars = GenerateQuery.getCommonVars(joinVars, child.getCumulativeVars());
				if (childType == 0){
					Set<String> projectVarsForSibling =GenerateQuery.getCommonVars(child.getDefiniteBoundVars(),joinVars);
					definitelyLocalProjectVars.addAll(projectVarsForSibling);
				}
				child.addProjectVars(joinVars);
	        // Records what the BGP plus children 0..i definitely provide, for use when child i+1
	        // is examined.
	        projectVarsByPosition.get(i+1).addAll(definitelyLocalProjectVars);
		}
				
			
        /*
         *  Now we have looked at all immediate children who can certainly
         *  provide these projected variables.  Look back for those that
         *  "might" provide them.
         */
        prodBNodes = new HashSet<String>();
        // Second pass: each child's filter variables that the child does not carry must come from
        // an earlier source, so a home is searched backwards.
        for (int i = 0; i < numchildren; i++) {
            child = this.getChild(i);
            joinVars = getJoinVarsForFilters(child.getNonLocalFilters());
            joinVars = GenerateQuery.getDistinctVars(joinVars,child.getCumulativeVars());
            // Skips variables already definitely provided by the BGP or by earlier children (slot
            // i), and those a previous iteration already found a home for.
            joinVars.removeAll(projectVarsByPosition.get(i));
            joinVars.removeAll(prodBNodes);
            for (String jv:joinVars){
            	boolean foundhome = false;
            	// First choice is the nearest earlier inner-join sibling that definitely binds the
            	// variable; the search stops at the first match.
            	for (int k=i-1;k>=0 && !foundhome;k--){
		            SPARQLTreeNode sibchild = this.getChild(k);
		            if (sibchild.getType() == 0) {
		            if (sibchild.getDefiniteBoundVars().contains(jv)) {
		                sibchild.addProjectVar(jv);
		                prodBNodes.add(jv);
		                foundhome=true;
		            }
		            }
            	}				
            	if (!foundhome){
            		// Next choice is the local BGP. A refusal still counts as found, because the
            		// rejected set makes the wrapper supply the variable.
            		if (myBGP.getBGPVars().contains(jv)){
            			if (! myBGP.addProjectVar(jv)){
            				rejectedBGPProjections.add(jv);
            			}
            			prodBNodes.add(jv);
            			foundhome=true;
            		}
            	}
            	if (!foundhome){
            		// Last resort: every earlier child that carries the variable projects it,
            		// since none can guarantee it. The coalesced join then merges their values.
            		for (int k=i-1;k>=0;k--){
            			child = this.getChild(k);
            			if (child.getCumulativeVars().contains(jv))
            				child.addProjectVar(jv);
            		}
            	}
            }
        }    

		for (int i = 0; i < numchildren; i++) {
			// Children recurse only after this node has finished adding their projection
			// variables, so each child splits the complete set among its own sources.
			this.getChild(i).setProjections();
		}	
	}
		
	/*
	 * Set the necessary lexical variables for this guy and its children
	 */
	@Override
	public void setLexVars() throws RDFException {
		Set<String> mustHaveLexVars = null;
		Set<String> hasLexVarsPushHere = null;
		
		
		// The BGP is asked for the required lexical variables it binds; any it cannot produce are
		// remembered for the value-join wrapper.
		mustHaveLexVars = GenerateQuery.getCommonVars(this.getRequiredLexVars(), this.getBGPVars());
		rejectedBGPLexVars.addAll(myBGP.addLexVars(mustHaveLexVars));
		
		SPARQLTreeNode child = null;
		for (int i = 0; i < this.getNumChildren(); i++) {
			child = this.getChild(i);
			// Each child receives only the required lexical variables it carries, so a child is
			// never asked for a term it cannot produce.
			mustHaveLexVars = this.getRequiredLexVars();
			hasLexVarsPushHere = child.getCumulativeVars();
			mustHaveLexVars = GenerateQuery.getCommonVars(mustHaveLexVars, hasLexVarsPushHere);
         child.addLexVars(mustHaveLexVars);
		}

		// So next level can be constructed.
		for (int i = 0; i < this.getNumChildren(); i++) {
			child = this.getChild(i);
			// Recursion follows the loop so that each child's lexical set is complete before it
			// splits that set among its own children.
			child.setLexVars();
		}

	}

	@Override
	public String toSQL() throws RDFException{
		// Top-level entry with no left source; the local BGP then becomes the leftmost source.
		return this.toSQL(null, null, null, null, null, null);
	}
	
	/*
	 * Builds the SQL for this node. When a left source is given, it is first
	 * joined with the local BGP; otherwise the local BGP is the left source.
	 * The children are then joined to it in turn (inner join, left outer join
	 * or minus). Variables coming from both sides of a join are coalesced.
	 */
	public String toSQL(String leftSQL, Set<String> leftCumulVars, Set<String> leftDefBound, Set<String> leftProjVars, Set<String> leftLexVars, Set<String> leftBGPVIDs) throws RDFException {
	   
	   // The left-source sets are copied before they are changed, so the caller's sets stay
	   // untouched.
	   StringBuffer sb = new StringBuffer("");
       String thisSQL = "";
       Set<String> cumulRightVars = null;
       boolean emptyBGP = false;
		
       int numchild = this.getNumChildren();
       
		// A BGP referencing a term that does not exist cannot match anything; this short-cut is
		// taken only when there is no left source to preserve.
		if (myBGP.refsNonExistingTerm() && (leftSQL == null)) {
			/*
			 * If a subtree reference a non-existing term, the subtree
			 * can not produce any solutions.  
			 */
			String selectClause = buildAllNullSelect(this.getCumulativeAndPushedVars(), this.getProjectVars(), this.getAllLexVars());
			thisSQL="FROM MDSYS.RDF_NAMESPACE$";
			// WHERE 1=0 returns zero rows while keeping the column shape.
			String whereClause ="WHERE 1=0";
			sb.append(selectClause).append("\n");
			sb.append(thisSQL).append("\n");
			sb.append(whereClause);

		}
		else {
			/*
			 * Construct the SQL representing the source we are joining to:
			 * the given left source joined with the local BGP, or the local
			 * BGP alone.
			 */
			Set<String> leftSrcCumVars = null;
			Set<String> leftSrcProjVars = null;
			Set<String> leftSrcLexVars = null;
			Set<String> leftSrcDefBoundVars = null;
			Set<String> leftBGPVars = null;
	
			if (leftSQL != null) {
				thisSQL = leftSQL;
				leftSrcCumVars = new HashSet<String> (leftCumulVars);
				leftSrcDefBoundVars = new HashSet<String> (leftDefBound);
				leftSrcProjVars = new HashSet<String>(leftProjVars);
				leftSrcLexVars = new HashSet<String>(leftLexVars);
				leftBGPVars = new HashSet<String> (leftBGPVIDs);
				String newSQL = "";
				Set<String> projectVarsBGP = new HashSet<String>();
				Set<String> lexVarsBGP = new HashSet<String> ();
                Set<String> defBoundVidVarsBGP = new HashSet<String> ();
				Set<String> cumulVarsBGP = new HashSet<String> ();
				boolean[] iM = new boolean[1];
				Set<String> bgpVIDsBGP = new HashSet<String> ();
                cumulRightVars = new HashSet<String> ();
				// The BGP results are written into fresh sets here and merged into the left-source
				// sets only after the join SQL has been built.
				newSQL = translateMyBGP(cumulVarsBGP, 
                                    defBoundVidVarsBGP, 
									projectVarsBGP, lexVarsBGP,
									bgpVIDsBGP, iM, cumulRightVars);
				emptyBGP = iM[0];
				// Joins the given left source (r1) with the local BGP (r2) as an inner join, with
				// no join filters.
				String selectClause = buildSelect(leftSrcCumVars, cumulVarsBGP, leftSrcProjVars, projectVarsBGP, leftSrcLexVars, lexVarsBGP, "r1", "r2", "");
				String fromClause = buildFrom(thisSQL, newSQL, 0);
				String onClause = buildOn(leftSrcCumVars, cumulVarsBGP,
                                        leftSrcDefBoundVars, defBoundVidVarsBGP,
				 						leftSrcLexVars, lexVarsBGP,
										leftBGPVars, bgpVIDsBGP, new ArrayList<Filter>(), emptyBGP);
				thisSQL = selectClause + "\n" + fromClause + "\n" + onClause; 
	 			
				// The merged sets now describe the combined left source that the children will
				// join against.
				leftSrcCumVars.addAll(cumulVarsBGP);
				leftBGPVars.addAll(bgpVIDsBGP);
				leftSrcProjVars.addAll(projectVarsBGP);
				leftSrcLexVars.addAll(lexVarsBGP);
                leftSrcDefBoundVars.addAll(defBoundVidVarsBGP);
                // Variables projected and definitely bound by the BGP can be read directly from
                // the joined result, so no value join is needed for them.
                cumulRightVars.addAll(GenerateQuery.getCommonVars(projectVarsBGP,defBoundVidVarsBGP));
			}
			else {
				leftSrcCumVars = new HashSet<String> ();
				leftSrcDefBoundVars = new HashSet<String> ();
				leftSrcProjVars = new HashSet<String> ();
				leftSrcLexVars = new HashSet<String> ();
				leftBGPVars = new HashSet<String> ();
				boolean[] iM = new boolean[1];
				cumulRightVars = new HashSet<String> ();
				// With no left source, translateMyBGP fills the left-source sets directly and the
				// BGP SQL becomes the starting source.
				thisSQL = translateMyBGP(leftSrcCumVars, leftSrcDefBoundVars,
									leftSrcProjVars, leftSrcLexVars,
									leftBGPVars, iM, cumulRightVars);
				emptyBGP = iM[0];
			}
		
			// Each child's SQL becomes r2 against the accumulated SQL as r1, and the results nest.
			// Example: a BGP with an inner child c0 and an optional child c1 gives SELECT … FROM
			// (SELECT … FROM (bgp) r1 INNER JOIN (c0) r2 ON …) r1 LEFT OUTER JOIN (c1) r2 ON …
			for (int i = 0; i < numchild; i++) {
				SPARQLTreeNode child = this.getChild(i);
				String childSQL = child.toSQL();
				Set<String> childJoinVars = child.getCumulativeAndPushedVars();
				Set<String> childDefBoundJoinVars = child.getDefiniteBoundAndPushedVars();
			    // The child's own carried variables become the right-side set of the filter alias
			    // map in buildOn, so filter references resolve to r2 columns.
			    Set<String> allLeftPushedVars = child.getCumulativeVars();
			    Set<String> allRightPushedVars = new HashSet<String> (child.getProjectVars());
			    Set<String> lexVarsQ = child.getAllLexVars();
				
				// type 2 is a MINUS child
				if (child.getType() == 2) {
					// MINUS keeps only left columns, so the left-source sets are deliberately not
					// extended for this child.
					thisSQL = wrapForMinus(leftSrcCumVars, childJoinVars,
                                        leftSrcDefBoundVars, childDefBoundJoinVars,
					 					leftSrcProjVars, allRightPushedVars,
										leftSrcLexVars, lexVarsQ,
										thisSQL, childSQL, "r1", "r2");
				}
				else {
					String hint = child.getJoinHint("r1", "r2");
					// When the BGP has no triples, the first child is joined to an empty-pattern
					// source and its join hint is dropped.
					if (i == 0 && myBGP.getNumTriples() == 0) {
						hint = "";
					}
					
					// Once any empty BGP is involved, it stays flagged for all later joins, which
					// changes how buildOn compares context columns.
					emptyBGP = emptyBGP || child.containsEmptyBGP();
					String selectclause = buildSelect(leftSrcCumVars, childJoinVars,
									leftSrcProjVars, allRightPushedVars,
									leftSrcLexVars, lexVarsQ,
									"r1", "r2", hint);
												
					// The child's type picks INNER JOIN or LEFT OUTER JOIN.
					String fromClause = buildFrom(thisSQL, childSQL, child.getType());
					String fullClause = buildOn(leftSrcCumVars, childJoinVars,
                                        leftSrcDefBoundVars, childDefBoundJoinVars,
					 					leftSrcLexVars, lexVarsQ,
										leftBGPVars, allLeftPushedVars,
										childJoinFilters.get(i), emptyBGP);

					thisSQL = selectclause + "\n" + fromClause + "\n" + fullClause;

					leftSrcCumVars.addAll(childJoinVars);
				    leftBGPVars.addAll(allLeftPushedVars);
					leftSrcProjVars.addAll(allRightPushedVars);
					leftSrcLexVars.addAll(lexVarsQ); 
                    // Only inner-join children add definitely bound variables; an optional child
                    // can leave its variables NULL.
                    if  (child.getType() == 0) {
                        leftSrcDefBoundVars.addAll(childDefBoundJoinVars);
                        cumulRightVars.addAll(GenerateQuery.getCommonVars(allRightPushedVars,childDefBoundJoinVars));
                    }
												
				}							
			}
			// Variables used by non-BGP filters, minus those the filters bind themselves, plus
			// this node's projections, may need value-table columns in the outer wrapper.
			Set<String> nonBGPFilterVars = getJoinVarsForFilters(localNonBGPFilters);
			Set<String> nonBGPFilterBindVars = getBindVarsForFilters(localNonBGPFilters);
			nonBGPFilterVars.removeAll(nonBGPFilterBindVars);
			nonBGPFilterVars.addAll(this.getProjectVars());
			Set<String> postFilterProjectVars = new HashSet<String>(leftSrcProjVars);
			// Drop the variables that a child or the local BGP carries without projecting them.
			for (int i=0; i<numchild; i++){
		   		SPARQLTreeNode child = this.getChild(i);
				// A variable a child carries but does not project may be present only as a VID, so
				// it cannot count as fully projected.
				postFilterProjectVars.removeAll(GenerateQuery.getDistinctVars(child.getCumulativeVars(), child.getProjectVars()));
		    }
			postFilterProjectVars.removeAll(GenerateQuery.getDistinctVars(myBGP.getBGPVars(), myBGP.getProjectVars()));
			cumulRightVars.addAll(postFilterProjectVars);
			// Variables that the joined result does not already project fully must be fetched by
			// the value join in the wrapper.
			Set<String> projectVarsHere = GenerateQuery.getDistinctVars(nonBGPFilterVars, cumulRightVars);
			postFilterProjectVars = GenerateQuery.getDistinctVars(this.getProjectVars(), cumulRightVars);

                /*
                 * The outer wrapper can only be skipped when there is nothing left
                 * to filter, limit, push or join with the values table.
                 */
            if (localNonBGPFilters.isEmpty() && (limit < 0) && !pushingMyBGP && projectVarsHere.isEmpty()) {
                // Nothing remains to filter, limit, push or value-join, so the joined SQL is
                // returned without an extra SELECT layer.
                sb.append(thisSQL);
			}
				else {
                    String bgpWith="";
                    // A pushed BGP is referenced by its WITH alias inside translateMyBGP, so the
                    // WITH clause has to be emitted here; that is why pushingMyBGP forces the
                    // wrapper.
                    if (pushingMyBGP) {
					    bgpWith = buildBGPWith();
                    }
					
					Set<String> projectLexVars = getAllLexVars();
					String[] projectClause = {""};
					String[] fromClause;
					fromClause = new String[]{""};
					String[] whereClause = new String[] {""};
                    String[] hintClause = new String[] {""};
					
					HashMap<String,String> unify_terms = new HashMap<String,String> ();
					// Fills the extra select columns, FROM items, WHERE conditions, hint and
					// variable-to-column unification map used to build the wrapper around R.
					buildFinalValueJoin(projectVarsHere, postFilterProjectVars, getDefiniteBoundVars(), projectLexVars, projectClause, fromClause, whereClause, hintClause, unify_terms);
					thisSQL = "FROM ("+thisSQL+") R";
					// An empty right alias makes buildSelect read every column from R alone, with
					// context columns taken from R.
					String fullClause  = buildSelect(leftSrcCumVars,
								new HashSet<String> (), cumulRightVars,
								new HashSet<String> (), projectLexVars,
								new HashSet<String> (), "R", "", hintClause[0]);
					fullClause+=projectClause[0];
					thisSQL +=fromClause[0];
                    String whereClauseFinal  = "WHERE (1=1) ";
					whereClauseFinal+=whereClause[0];
					// Each filter bind variable adds its alias to the FROM list as a comma join.
					for (ASTTripleAtom.BindVar f:getBindVarObjsForFilters(localNonBGPFilters)){
						thisSQL+=", "+f.getAlias()+" "+f.getAlias();
					}
                    fullClause+=("\n"+thisSQL+"\n"+whereClauseFinal);

					sb.append(bgpWith);
					sb.append(fullClause);

                    // Filters receive the SQL generated so far in sb, including any WITH clause,
                    // together with the variable sets describing its columns.
                    String finalFilterClause = buildFinalWhere(unify_terms, localNonBGPFilters, sb.toString(), getCumulativeAndPushedVars(), getProjectVars(),
                            getAllLexVars(), getCumulativeVars());
					
					sb.append(finalFilterClause);
                    if (limit >=0) {
                        // The limit is appended after the filters and relies on the wrapper's
                        // WHERE (1=1) base, so the AND always has something to attach to.
                        sb.append (" AND ROWNUM <= " + limit);
                    }
				}
			}
		return sb.toString();
	}
	
	
	private String translateMyBGP (Set<String> cumulVarsBGP, Set<String> defBoundVidVarsBGP, Set<String> projectVarsBGP, Set<String> lexVarsBGP, Set<String> bgpVarsBGP, boolean[] isEmpty, Set<String> rightPushCand) throws RDFException {
		String bgpSQL = "";
		// When the BGP is pushed, only its WITH alias is used here; buildBGPWith emits the actual
		// subquery.
		if (pushingMyBGP) {
			bgpSQL = myBgpWithAlias;
		}
		else {
			bgpSQL = genBGPSubquery();
		}
		cumulVarsBGP.addAll(myBGP.getBGPAndPushedVars());
        defBoundVidVarsBGP.addAll(myBGP.getDefiniteBoundAndPushedVars());
		projectVarsBGP.addAll(myBGP.getProjectVars());
		// Rejected projections and lexical variables are reported as projected, because the
		// genBGPSubquery wrapper supplies them.
		projectVarsBGP.addAll(rejectedBGPProjections);
		projectVarsBGP.addAll(rejectedBGPLexVars);
		lexVarsBGP.addAll(myBGP.getAllLexVars());
		bgpVarsBGP.addAll(myBGP.getBGPVars());
		// A BGP with zero triples is flagged as empty for the context handling in buildOn.
		isEmpty[0] = myBGP.getNumTriples() == 0;
        // Projected and definitely bound BGP variables are reported back as usable without a
        // further value join.
        rightPushCand.addAll(GenerateQuery.getCommonVars(projectVarsBGP,defBoundVidVarsBGP));
		return bgpSQL;
	}
    
    /**
     * Collects variables definitely bound by the BGP or by inner-join (type 0) children that those
     * sources do not require lexically; such variables can be joined by VID alone.
     */
    private Set<String> getDefBoundVidVars() {
        Set<String> defBoundVidVars = new HashSet<String> ();

        Set<String> rl = myBGP.getRequiredLexVars();

        for (String db : myBGP.getDefiniteBoundVars())
            if (!rl.contains(db))
                defBoundVidVars.add (db);

        SPARQLTreeNode child;
        for (int i=0; i<this.getNumChildren(); i++){
            child = this.getChild(i);
            rl = child.getRequiredLexVars();
				if (child.getType() == 0) {
                for (String db : child.getDefiniteBoundVars())
                    if (!rl.contains(db))
                        defBoundVidVars.add (db);
            }
        }
        return defBoundVidVars;

    }

	
	private String genBGPSubquery() throws RDFException {
		String newSQL = "";
		
		newSQL = myBGP.toSQL();
		// The plain BGP SQL is enough unless a filter, projection or lexical variable was rejected
		// by the BGP; in that case it is wrapped in an outer query over R.
		if (!rejectedBGPFilters.isEmpty() || !rejectedBGPProjections.isEmpty() || !rejectedBGPLexVars.isEmpty()) {
			Set<String> rejFilterVars = new HashSet<String>();
			rejFilterVars.addAll(rejectedBGPProjections);
			for (Filter f: rejectedBGPFilters) {
				rejFilterVars.addAll(f.getfJoinVars());
			}
			rejFilterVars.addAll(rejectedBGPLexVars);
			// Variables the BGP already projects need no value-table lookup, so only the remaining
			// ones are joined.
			rejFilterVars.removeAll(myBGP.getProjectVars());
			Set<String> filterLexVars = myBGP.getAllLexVars();
			Set<String> projectLexVars = new HashSet<String> (rejectedBGPProjections);
			projectLexVars.addAll(rejectedBGPLexVars);
			String[] projectClause = {""};
			String[] fromClause = new String[]{""};
			String[] whereClause = new String[] {""};
            String[] hintClause = new String[] {""};
			
			HashMap<String,String> unify_terms = new HashMap<String,String> ();
			buildFinalValueJoin(rejFilterVars, projectLexVars, myBGP.getDefiniteBoundVars(), filterLexVars, projectClause, fromClause, whereClause, hintClause, unify_terms);
			String fullClause = buildSelect(myBGP.getBGPAndPushedVars(),
							new HashSet<String> (), myBGP.getProjectVars(),
							new HashSet<String> (),
							filterLexVars,
							new HashSet<String> (), "R", "", hintClause[0]);
			fullClause += projectClause[0];
			String thisSQL = "FROM ("+newSQL+") R";
			thisSQL += fromClause[0];
			String whereClause2 = "WHERE (1=1) ";
			whereClause2 += whereClause[0];
            fullClause+=("\n"+thisSQL+"\n"+whereClause2);
			String filterString = buildFinalWhere(unify_terms, rejectedBGPFilters, fullClause, myBGP.getBGPAndPushedVars(), myBGP.getProjectVars(),
			         myBGP.getAllLexVars(), myBGP.getBGPVars());
			// The rejected filters are evaluated in this wrapper's WHERE clause against the BGP
			// variable sets.
			newSQL =  fullClause + filterString;
		}
		return newSQL;
	}

	private void buildFinalValueJoin(Set<String> rejectedVars, Set<String> projectedLexVars, Set<String> defBoundVids, Set<String> reqLexVars, String[] projectClause, String[] fromClause, String[] whereClause, String[] hintClause, Map<String,String> unify_terms) {
		HashMap<String, List<String>> unique_terms = new HashMap<String, List<String>>();
		// genOuterSelectComponents fills unique_terms with the value columns for each variable and
		// adds the matching FROM and WHERE fragments.
		genOuterSelectComponents(rejectedVars, defBoundVids, unique_terms, fromClause, whereClause, unify_terms);
		StringBuffer sb = new StringBuffer("");
		for (Map.Entry<String, List<String>> entry: unique_terms.entrySet()) {
			// A projected lexical variable gets every value column via buildNonVidSelect; a
			// required lexical variable gets one composed term column built by
			// SEM_APIS.COMPOSE_RDF_TERM.
			if (projectedLexVars.contains(entry.getKey())) {
				sb.append(",\n");
				sb.append(buildNonVidSelect(entry.getKey(), entry.getValue()));
			}
			if (reqLexVars.contains(entry.getKey())) {
				sb.append(", ");
				sb.append(GenerateQuery.buildAliasExpr(ctx, GenerateQuery.buildFuncCall("SEM_APIS.COMPOSE_RDF_TERM", RDFT_VC_COLS, entry.getValue()), entry.getKey()+term_alias));
			}
		}		
		projectClause[0] = sb.toString();
		// The hint is derived from the unified column expressions against alias R.
		hintClause[0] = myBGP.getValueJoinHint(unify_terms.values(), "R");
	}
	
	private String buildNonVidSelect(String var, List<String> vals) {
		StringBuffer sb = new StringBuffer("");
		// Column suffixes aligned by index with vals, so vals must hold at least eight entries.
		// Index 1 (vid_alias) is skipped. Example for var x: vals[0] AS x, then vals[2] AS
		// x+prefix_alias, and so on through vals[7].
		String p[] = {"",vid_alias,prefix_alias,suffix_alias,vtype_alias,longLit_alias,litType_alias,langType_alias};
		for (int i=0; i<p.length; i++) {
			if (i!=1) {
				String col = p[i];
				// Index 0 is always emitted first, so every later column is preceded by a comma.
				if (i > 0)
					sb.append(", ");
				sb.append(GenerateQuery.buildAliasExpr(ctx, vals.get(i), var+col));
			}
		}
		return sb.toString();
	}
	
	private String buildBGPWith() throws RDFException {
		StringBuffer sb = new StringBuffer("");

		// Wraps the BGP subquery, including any rejected-variable wrapper, as a named subquery
		// that translateMyBGP refers to by alias.
		sb.append("WITH "+myBgpWithAlias+" AS (\n");
		sb.append(genBGPSubquery());
		sb.append("\n)\n");
		return sb.toString();
	}
	
	
	
	private String buildFinalWhere(Map<String, String> unifyvids, List<Filter> filterObjs, String generatedSrc, Set<String> projectVars, Set<String> defProjectVars,
                                    Set<String> lexVarsNeeded, Set<String> rawOutVars) throws RDFException {
		StringBuffer sb = new StringBuffer("");
		String filter_string = "";
		// Filter variables resolve to R columns, and unification entries override them with the
		// value-join expressions.
		Map<String, String> aliasMap = buildFilterAliasMap(this.getCumulativeVars(), new HashSet<String> (), "R", "");
		aliasMap.putAll(unifyvids);
		for (Filter f:filterObjs) {
			f.setCurrSQL(generatedSrc, projectVars, defProjectVars, lexVarsNeeded, rawOutVars);
			filter_string = f.toSQL(aliasMap, this.ctx.funcTypeMap, this.ctx.funcHandMap);
            // Each filter is parenthesised before joining with AND, so OR inside a filter cannot
            // bind across filters.
            filter_string = "(" + filter_string + ")";
			GenerateQuery.appendToList (sb, filter_string, " AND\n", "dummy");
		}
		return sb.toString();
	}
	
	private Map<String, String> buildFilterAliasMap(Set<String> leftVars, Set<String> rightVars, String leftTabAlias, String rightTabAlias) {
		Map<String, String> aliasMap = new HashMap<String, String>();
		
		// Right-side variables are mapped first, and left entries are added only for left-only
		// variables, so a shared variable resolves to the right alias. Example: left {x,y}, right
		// {y}: x→r1.x, y→r2.y.
		for (String var:rightVars) {
			aliasMap.put(var, rightTabAlias+"."+var);
		}
		for (String var:GenerateQuery.getDistinctVars(leftVars, rightVars)) {
			aliasMap.put(var, leftTabAlias+"."+var);
		}
		return aliasMap;
	}
	
	private String buildCoalesceForVar(String leftAlias, String rightAlias, String var, Set<String> leftProjVars, Set<String> rightProjVars, Set<String> leftLexVars, Set<String> rightLexVars) {
		StringBuffer selectClause = new StringBuffer("");
		int flds = 0;
		// bit 1: projected on the left, bit 2: projected on the right
		int proj_flds = 0;
		if (leftProjVars.contains(var)) {
			proj_flds++;
		}
		if (rightProjVars.contains(var)) {
			proj_flds+=2;
		}
		int lex_flds = 0;
		if (leftLexVars.contains(var)) {
			lex_flds++;
		}
		if (rightLexVars.contains(var)) {
			lex_flds+=2;
		}
		
		// A variable neither projected nor lexical on either side carries only its first column
		// (varProjColumns[0]); otherwise eight value columns are produced.
		if (proj_flds > 0 || lex_flds > 0) {
			flds = 8;
		}
		else {
			flds = 1;
		}
		boolean ld = false;
		if ((proj_flds & 1) == 1 || (lex_flds & 1) == 1) {
		    ld = true;
		}
		boolean rd = false;
		if ((proj_flds & 2) == 2 || (lex_flds & 2) == 2) {
		   rd = true;
		}
		for (int j = 0; j < flds; j++) {
	     	   // Column 0 is always coalesced because both sides carry it; the other columns are
	     	   // coalesced only when both sides have them, else taken from the side that does.
	     	   // Example: x projected on the left and lexical on the right gives ld and rd both
	     	   // true, so all eight columns are coalesced.
	     	   if (j == 0 || (ld && rd)) { 
	     			String coalStmnt = "COALESCE ("+leftAlias+"."+var+varProjColumns[j]+", "+rightAlias+"."+var+varProjColumns[j]+") ";
	                GenerateQuery.appendToList(selectClause, GenerateQuery.buildAliasExpr(ctx, coalStmnt,var+(varProjColumns[j])), ", ", "");
	       }
	       else {
	    	   if (ld) {
	    	    	GenerateQuery.appendToList(selectClause, GenerateQuery.buildAliasExpr(ctx, leftAlias+"."+var+varProjColumns[j], var+(varProjColumns[j])), ", ", "");
	           }
	           else { // must be rd
	        	   GenerateQuery.appendToList(selectClause, GenerateQuery.buildAliasExpr(ctx, rightAlias+"."+var+varProjColumns[j], var+(varProjColumns[j])), ", ", "");
	     		}
	       }
	    }
	    if (lex_flds > 0) {
	    	// lex_flds masked to 3 is greater than 2 only when it equals 3, i.e. both sides carry
	    	// the lexical column varProjColumns[8].
	    	if ((lex_flds & 3) > 2) {
				String coalStmnt = "COALESCE ("+leftAlias+"."+var+varProjColumns[8]+", "+rightAlias+"."+var+varProjColumns[8]+") ";
	            GenerateQuery.appendToList(selectClause, GenerateQuery.buildAliasExpr(ctx, coalStmnt,var+(varProjColumns[8])), ", ", "");
	        }
	        else { // only from one side	
	        	if ((lex_flds & 1) > 0) {
	        		GenerateQuery.appendToList(selectClause, GenerateQuery.buildAliasExpr(ctx, leftAlias+"."+var+varProjColumns[8], var+(varProjColumns[8])), ", ", "");
	     		}
	     		else {
	                GenerateQuery.appendToList(selectClause, GenerateQuery.buildAliasExpr(ctx, rightAlias+"."+var+varProjColumns[8], var+(varProjColumns[8])), ", ", "");
	     		}
	     	}
	     }

	     return selectClause.toString();
	}

	private String buildSelect(Set<String> leftVarsNeeded, Set<String> rightVarsNeeded,
					 			Set<String> leftProjVars, Set<String> rightProjVars,
					 			Set<String> leftLexVars, Set<String> rightLexVars,
					 			String leftTabAlias, String rightTabAlias, String hint) {
		StringBuffer selectClause = new StringBuffer("");
		// Variables only on the left are read from the left alias, shared ones are coalesced and
		// right-only ones come from the right alias; each variable appears once.
		Set<String> varsIncurrent = GenerateQuery.getDistinctVars(leftVarsNeeded, rightVarsNeeded);
		Set<String> varsInOpt = GenerateQuery.getCommonVars(leftVarsNeeded, rightVarsNeeded);
		Set<String> varsInturn = GenerateQuery.getDistinctVars(rightVarsNeeded, leftVarsNeeded);
		for (String var:varsIncurrent) {
			GenerateQuery.appendToList(selectClause, buildSelectForVar(leftTabAlias, var, leftProjVars, leftLexVars), ",\n", "");
		}
		for (String var:varsInOpt) {
			GenerateQuery.appendToList(selectClause, buildCoalesceForVar(leftTabAlias, rightTabAlias, var, leftProjVars, rightProjVars, leftLexVars, rightLexVars), ",\n", "");
		}
		for (String var:varsInturn) {
			GenerateQuery.appendToList(selectClause, buildSelectForVar(rightTabAlias, var, rightProjVars, rightLexVars), ",\n", "");
		}
		// context columns are carried when either of the two lowest context flags is set
		if ((ctx.contextFlags & 3) > 0) {
			// An empty right alias means a single-source select, so the context column is copied
			// rather than merged with NVL.
			if (rightTabAlias.equals("")) {
				GenerateQuery.appendToList(selectClause, " "+leftTabAlias+".T0_CTXT2 as T0_CTXT2 ", ",\n ", "");
			}
			else {
				GenerateQuery.appendToList(selectClause, " nvl("+leftTabAlias+".T0_CTXT2, "+rightTabAlias+".T0_CTXT2) as T0_CTXT2 ", ",\n ","");
			}
		}
		if (selectClause.length() == 0) {
			// A select list must not be empty; the constant 1 keeps the SQL valid when there are
			// no variables.
			selectClause.append("1\n");
		}
		return "SELECT "+hint+" "+selectClause.toString();
	}
	
	
	private String buildAllNullSelect(Set<String> leftVarsNeeded, Set<String> projectVars, Set<String> lexVars) {
		StringBuffer selectClause = new StringBuffer("");
		for (String var:leftVarsNeeded) {
			GenerateQuery.appendToList(selectClause, buildAllNullSelectForVar(var, projectVars, lexVars), ",\n", "");
		}
		
		// Mirrors buildSelect, so the all-NULL row has the same context column.
		if ((ctx.contextFlags & 3) > 0) {
			GenerateQuery.appendToList(selectClause, "NULL as T0_CTXT2 ", ",\n ", "");
		}
		
		if (selectClause.length() == 0) {
			selectClause.append("1\n");
		}
		return "SELECT "+selectClause.toString();
	}	
	
	private String buildAllNullSelectForVar(String var, Set<String> projectVars, Set<String> lexVars) {
		StringBuffer selectClause = new StringBuffer("");
		
		int from_left=0;
		int from_right=7;
		int flds = 0;
	     // Emits nine NULL columns for a lexical variable, eight for a projected non-lexical one,
	     // and one otherwise.
	     if (projectVars.contains(var)) {
			   if (lexVars.contains(var)) {
	               flds = 9;
	           }
	           else {
	        	   flds = 8;
	           }
	     }
		 else if (lexVars.contains(var)) {
			 flds = 9;
		 }
		 else {
			 flds =1;
		 }                    

		 for (int j=0; j<flds;j++) {
		     	   	GenerateQuery.appendToList(selectClause, GenerateQuery.buildAliasExpr(ctx, buildNullValueForVar(j, from_left, from_right), var+(varProjColumns[j])), ", ", "");
		     	}
		return selectClause.toString();
	}

	/**
	 * Join aliases are always r1 and r2, which buildOn and the child-join select hard-code.
	 */
	private String buildFrom(String leftTable, String rightTable, int rightType) {
		String joinType = "INNER JOIN";
		// type 1 is an OPTIONAL child
		if (rightType == 1) {
			// Any other type, including 0, produces an inner join; MINUS children never reach here
			// because toSQL routes them to wrapForMinus.
			joinType = "LEFT OUTER JOIN";
		}

		return "FROM ("+leftTable+") r1\n"+joinType+"\n(" +rightTable+") r2";
			  
	}
	
	private String buildOn(Set<String> leftVars, Set<String> rightVars,
			Set<String> leftDefBoundVars, Set<String> rightDefBoundVars,
			Set<String> leftLexVars, Set<String> rightLexVars,
			Set<String> leftBGPVars, Set<String> rightBGPVars,
			List<Filter> filterQs, boolean bgpIsEmpty) throws RDFException {
		StringBuffer onClause = new StringBuffer("");
		
		// Only variables present on both sides become join conditions; variables on one side alone
		// pass through unconstrained.
		Set<String> varsInOpt = GenerateQuery.getCommonVars(leftVars, rightVars);
		for (String var:varsInOpt) {
			String join_expr = "";
			// This section is broken out to pick the best way to handle NULL values. 
			// The easy solution is COALESCE() or NVL() but that can impact index usage.
			// If possible, what we would like to do is: 
			//  r1.vid = r2.vid or r1.vid is null, or r2.vid is null.
			String leftVIDCol = "r1."+var+vid_alias;
			String rightVIDCol = "r2."+var+vid_alias;
			
			// Default semantics is to treat NULL as a valid value.
			String defaultValue = "0";
			
			// Handle the case where both sides have a handle on the var.
			if (leftLexVars.contains(var) && rightLexVars.contains(var)) {
				leftVIDCol = "r1."+var+term_alias;
				rightVIDCol = "r2."+var+term_alias;
			    // When both sides carry term columns, terms are compared directly, and NULLs
			    // default to the string 'RDF$NULL' instead of 0.
			    defaultValue = "'RDF$NULL'";
			}
			else if (leftLexVars.contains(var)) {
				// Only the left side has a term, so it is converted to a VID through RES2VID; a
				// term missing from the values table maps to 0 and a NULL term stays NULL.
				leftVIDCol = "NVL2(r1."+var+term_alias+","+
				                   "NVL("+
			                       "SEM_APIS.RES2VID("+
			                       "'"+valuesTab+"',"+
			                       "r1"+"."+var+term_alias+","+
				                   "r1"+"."+var+litType_alias+","+
				                   "r1"+"."+var+langType_alias+"),"+
				                   "0),"+
				                   "NULL)";
            }
			else if (rightLexVars.contains(var)) {
				rightVIDCol = "NVL2(r2."+var+term_alias+","+
					  "NVL("+
					  "SEM_APIS.RES2VID("+
			          "'"+valuesTab+"',"+
			          "r2"+"."+var+term_alias+","+
				      "r2"+"."+var+litType_alias+","+
				      "r2"+"."+var+langType_alias+"),"+
				      "0),"+
				      "NULL)";
				}

			// Flag bit 1 selects the OR ... IS NULL form. Example: x not definitely bound on the
			// left gives (left = right OR left IS NULL). Without the flag, COALESCE(left, right,
			// default) = right is used instead.
			if ((ctx.optJoinFlags & 1) > 0) {
				join_expr = "("+leftVIDCol +" = "+rightVIDCol;
                 // The IS NULL escape is added only for a side that may leave the variable
                 // unbound; a definitely bound side must match exactly.
                 if (!leftDefBoundVars.contains(var)) {
                join_expr += " OR "+leftVIDCol+" IS NULL";
                 }
                 if (!rightDefBoundVars.contains(var)) {
                join_expr += " OR "+rightVIDCol+" IS NULL";
                 }

            join_expr +=")";
			}
			else {
				String leftExpr = leftVIDCol;
				if (!leftDefBoundVars.contains(var)) {
				  // Coalescing with the other side makes an unbound value equal whatever the other
				  // side holds; the default covers both sides being NULL.
				  leftExpr = "COALESCE("+leftExpr + ","+rightVIDCol+","+defaultValue+")";
				}
				String rightExpr = rightVIDCol;
				if (!rightDefBoundVars.contains(var)) {
				  rightExpr = "COALESCE("+rightExpr + ","+leftVIDCol+","+defaultValue+")";
				}
				
				join_expr = "("+leftExpr +" = "+ rightExpr+")";
        	}

			GenerateQuery.appendToList(onClause,join_expr, " AND\n", "");
		}
		
		// If one side may be an unnamed empty BGP, or context output is tracked,
		// a missing context on either side is treated as matching the other side.
		if ((bgpIsEmpty && (ctx.contextFlags & 3) > 0) || (ctx.contextFlags & 2) > 0) {
			// Here a missing context on either side matches the other side; otherwise flag bit 1
			// requires exact context equality.
			GenerateQuery.appendToList(onClause, "(coalesce(r1.T0_CTXT2,r2.T0_CTXT2,'RDFCTX$NULLCTX') = coalesce(r2.T0_CTXT2,r1.T0_CTXT2,'RDFCTX$NULLCTX'))", " AND\n", "");
		}
		else if ((ctx.contextFlags & 1) > 0) {
			GenerateQuery.appendToList(onClause, "(r1.T0_CTXT2 = r2.T0_CTXT2)", " AND\n","");
		}

		
		String filter_string = "";
		// Join filters see left BGP variables as r1 columns and the child's variables as r2
		// columns.
		Map<String, String> aliasMap = buildFilterAliasMap(leftBGPVars, rightBGPVars, "r1", "r2");
		for (Filter f:filterQs) {
			filter_string = f.toSQL(aliasMap, this.ctx.funcTypeMap, this.ctx.funcHandMap);
			filter_string = "("+filter_string+")";
			GenerateQuery.appendToList(onClause, filter_string, " AND\n", "");
		}
		if (onClause.length() == 0) {
			// Keeps the clause valid as ON ((1=1)) when there are no shared variables, no context
			// test and no filters.
			onClause.append("(1=1)");
		}
		return "ON ("+onClause.toString()+")";
			  
	}

	/*
	 * Builds a MINUS: the rows of the left source whose values for the shared
	 * variables are NOT IN the right source. When none of the shared variables
	 * is definitely bound on the left, rows where all of them are unbound are
	 * kept as well.
	 */
	private String wrapForMinus(Set<String> leftVarsNeeded, Set<String> rightVarsNeeded,
			Set<String> leftDefBoundVars, Set<String> rightDefBoundVars,
			Set<String> leftProjVars, Set<String> rightProjVars,
			Set<String> leftLexVarsNeeded, Set<String> rightLexVarsNeeded,
			String leftSource, String rightSource, String leftAlias, String rightAlias) throws RDFException {
		StringBuffer fullExpr = new StringBuffer("");
		Set<String> varsInMinus = GenerateQuery.getCommonVars(leftVarsNeeded, rightVarsNeeded);
		
		// With no shared variables, MINUS removes nothing, so the left source is returned
		// unchanged.
		if (!varsInMinus.isEmpty()) {
			String selectResult = buildSelect(leftVarsNeeded, new HashSet<String> (), leftProjVars, new HashSet<String> (), leftLexVarsNeeded, new HashSet<String> (), leftAlias, "", "");
					
			String fromLeft = "FROM ("+leftSource+") "+leftAlias;
			String[] varNameColumn = varsInMinus.toArray(new String[0]);
			
			String[] selectColumnValue = new String[varsInMinus.size()];
			String[] bindSelectColumnValue = new String[varsInMinus.size()];
			String[] nvlLeftFn = new String[varsInMinus.size()];
            String[] nvlRightFn = new String[varsInMinus.size()];
			// gen column expression
			for (int i = 0; i < varNameColumn.length; i++) {
				String varName = varNameColumn[i];
				// If either side carries terms for the variable, the comparison uses $RDFTERM
				// columns with the string '0' as NULL default; otherwise it uses $RDFVID columns
				// with numeric 0.
				if (leftLexVarsNeeded.contains(varName) || rightLexVarsNeeded.contains(varName)) {
					selectColumnValue[i] = leftAlias+"."+varName+"$RDFTERM";
					bindSelectColumnValue[i] = rightAlias+"."+varName+"$RDFTERM";
					nvlLeftFn[i] = "'0'";
                    nvlRightFn[i] = "'0'";
				}
				else {
					selectColumnValue[i] = leftAlias+"."+varName+"$RDFVID";
					bindSelectColumnValue[i] = rightAlias+"."+varName+"$RDFVID";
					nvlLeftFn[i] = "0";
                    nvlRightFn[i] = "0";
				}
			}
			StringBuffer whereClause = new StringBuffer("");
           whereClause.append("WHERE ((");
           // The NOT IN subquery over the right source keeps left rows that have no matching
           // combination of shared values.
           String notIn = GenerateQuery.buildMaskedInListClause(varNameColumn, leftDefBoundVars, rightDefBoundVars, selectColumnValue, bindSelectColumnValue, nvlLeftFn, nvlRightFn, rightSource, rightAlias,"NOT IN" , "AND", false) ;
           whereClause.append(notIn);
           whereClause.append(")");
           
           boolean includeNullCheck = true;
           // If any shared variable is definitely bound on the left, rows with all shared
           // variables unbound cannot occur, so the extra check is skipped.
           for (String s:varsInMinus) {
				if (leftDefBoundVars.contains(s)) {
                   includeNullCheck = false;
                   break;
				}
			}
				
            if (includeNullCheck) {
            	StringBuffer nullClause = new StringBuffer("");
            	// COALESCE over the to_char values is NULL only when every shared variable is
            	// NULL. Example: ?a and ?b both unbound gives COALESCE(to_char(a),to_char(b)) IS
            	// NULL, and the row is kept.
            	if (selectColumnValue.length > 1) {
            		nullClause.append("COALESCE(");
                    for (int i = 0; i < selectColumnValue.length; i++) {
                         	GenerateQuery.appendToList(nullClause, "to_char("+selectColumnValue[i]+")", ",", "COALESCE(");
                    }
                     nullClause.append(")");
                }
                else {
                	nullClause.append("to_char("+selectColumnValue[0]+")");
                }
                
                whereClause.append(" OR ("+nullClause.toString()+" IS NULL)");
            }
                
            whereClause.append(")");
			// Only left columns are selected, so the MINUS result keeps the left source's column
			// shape.
			fullExpr.append(selectResult).append("\n");
			fullExpr.append(fromLeft).append("\n");
			fullExpr.append(whereClause.toString());
			
		}
		else {
			fullExpr.append(leftSource);
		}
		return fullExpr.toString();
	}

}
