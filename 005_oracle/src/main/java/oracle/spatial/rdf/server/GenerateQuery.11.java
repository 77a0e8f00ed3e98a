/*
 * Builds the text of a SQL query that joins two subquery results, aliased r1 and r2: a SELECT list
 * with optimizer hints, COALESCE columns, FROM and LEFT OUTER JOIN parts, an ON condition and
 * extra AND predicates. Each variable stands for a family of columns named by a suffix on the
 * variable name: always $RDFVID, and for variables in the bgp set also the bare name, $_PREFIX,
 * $_SUFFIX, $RDFVTYP, $RDFLTYP and $RDFLANG. The set helpers work out which variable map feeds
 * each part, and the tree walkers gather variables from ClauseTreeNode parents and siblings. The
 * private flags below are only read in this class, to choose join hints.
 */
package oracle.spatial.rdf.server;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;

public class GenerateQuery {
	/**
	 * When true, constructSelect adds an RDF$L column, built either from r1 alone or from both
	 * sides.
	 */
	boolean probFilterExists;
	/**
	 * Join-hint switches read by constructSelect; allSwap outranks allBgpHash, which outranks
	 * allBgpNL.
	 */
	private boolean allBgpHash;
	private boolean allBgpNL;
	private boolean allNoMerge;
	private boolean allSwap;

	/** Generates the select clause by listing all selected variables from r1 and r2,
	* followed by the context column, the RDF$L column and any join hints.
	* @Returns: Sql_query = "SELECT r1.vname1 AS vname1, r1.vname1$RDFVID AS vname1$RDFVID,
	* ..., r2.vname1$RDFVID AS vname1$RDFVID"
	 */
	public String constructSelect(HashMap<String, String> r1Bindings,
			HashMap<String, String> r2Bindings,
			List<String> additionalVars,
			SQLGenContext sqlGenContexts,
			int[] LOBloc,
			Set<String> bgpVars,
			boolean swap,
			Set<String> bgpR1Only,
			Set<String> bgpR2Only) {
		String sqlQuery = "";
		// One-element arrays so selectNeeded can be handed the running byte offset and LOB index
		// by reference; incrementJ's result is stored back into currentLOB.
		int totalByte[] = new int[1];
		totalByte[0] = 0;
		int currentLOB[] = new int[1];
		currentLOB[0] = 0;
		int i = 0, j = 0;
		// Variables found on one side only are taken as plain columns from that side, ahead of the
		// per-variable families.
		for (String varName : bgpR1Only) {
			sqlQuery = appendToList(sqlQuery, "r1."+varName + " AS " + varName, ", ", "");
		}
		for (String varName : bgpR2Only) {
			sqlQuery = appendToList(sqlQuery, "r2."+varName + " AS " + varName, ", ", "");
		}
		// Walks the indexed names in order, so byte offsets are counted in that order even for
		// names that add no column.
		for (String varName: (Vector<String>) sqlGenContexts.varMap.indexedNames) {
			boolean isAdditional = bgpVars.contains(varName);
			boolean foundProj = true;
			// r1 is checked first, so a variable bound on both sides is always taken from r1.
			if(r1Bindings.keySet().contains(varName)){//search in variables
				if(additionalVars.contains(varName)){//and in projections
					boolean needed = selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					if(needed){
						sqlQuery = appendToList(sqlQuery,"r1." + varName + " AS " + varName,", ","");
					}
					// The result is not used here; the $RDFVID column on the next line is appended
					// in every case.
					selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					sqlQuery = appendToList(sqlQuery,"r1." + varName + "$RDFVID AS " + varName + "$RDFVID",", ","");
					needed = selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					if(needed){
						sqlQuery = appendToList(sqlQuery,"r1." + varName + "$_PREFIX"
								+ " AS " + varName + "$_PREFIX",", ","");
					}
					needed = selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					if(needed){
						sqlQuery = appendToList(sqlQuery,"r1." + varName + "$_SUFFIX"
								+ " AS " + varName + "$_SUFFIX",", ","");
					}
					needed = selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					if(needed){
						sqlQuery = appendToList(sqlQuery,"r1." + varName + "$RDFVTYP"
								+ " AS " + varName + "$RDFVTYP",", ","");
					}
					// foundProj is always true at this point, so the $RDFLTYP and $RDFLANG columns
					// are always considered.
					if(foundProj || isAdditional){
						selectNeeded(foundProj, false,
								true, LOBloc, currentLOB,totalByte);
						needed = selectNeeded(foundProj, isAdditional,
								true, LOBloc, currentLOB,totalByte);
						if(needed){
							sqlQuery = appendToList(sqlQuery,"r1." + varName + "$RDFLTYP"
									+ " AS " + varName + "$RDFLTYP",", ","");
						}
						needed = selectNeeded(foundProj, isAdditional,
								true, LOBloc, currentLOB,totalByte);
						if (needed){
							sqlQuery = appendToList(sqlQuery,"r1." + varName + "$RDFLANG"
									+ " AS " + varName + "$RDFLANG",", ","");
						}
					}

				}
				else{//only variable
					// A variable that is not projected gets only its id column, counted as 8
					// bytes, and the LOB index moves past any LOB position within those 8 bytes.
					sqlQuery = appendToList(sqlQuery,"r1." + varName + "$RDFVID AS " + varName + "$RDFVID",", ","");
					totalByte[0] += 8;
					currentLOB[0] = incrementJ(currentLOB[0], totalByte[0], LOBloc);
				}
			}
			else if (r2Bindings.keySet().contains(varName)) {
				// Mirrors the r1 branch column for column, but with the r2 alias.
				if(additionalVars.contains(varName)){
					boolean needed = selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					if(needed){
						sqlQuery = appendToList(sqlQuery,"r2." + varName + " AS " + varName,", ","");
					}
					selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					sqlQuery = appendToList(sqlQuery,"r2." + varName + "$RDFVID AS " + varName + "$RDFVID",", ","");
					needed = selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					if(needed){
						sqlQuery = appendToList(sqlQuery,"r2." + varName + "$_PREFIX"
								+ " AS " + varName + "$_PREFIX",", ","");
					}
					needed = selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					if(needed){
						sqlQuery = appendToList(sqlQuery,"r2." + varName + "$_SUFFIX"
								+ " AS " + varName + "$_SUFFIX",", ","");
					}
					needed = selectNeeded(foundProj, isAdditional,
							false, LOBloc, currentLOB,totalByte);
					if(needed){
						sqlQuery = appendToList(sqlQuery,"r2." + varName + "$RDFVTYP"
								+ " AS " + varName + "$RDFVTYP",", ","");
					}
					if(foundProj || isAdditional){
						selectNeeded(foundProj, false,
								true, LOBloc, currentLOB,totalByte);
						needed = selectNeeded(foundProj, isAdditional,
								true, LOBloc, currentLOB,totalByte);
						if(needed){
							sqlQuery = appendToList(sqlQuery,"r2." + varName + "$RDFLTYP"
									+ " AS " + varName + "$RDFLTYP",", ","");
						}
						needed = selectNeeded(foundProj, isAdditional,
								true, LOBloc, currentLOB,totalByte);
						if (needed){
							sqlQuery = appendToList(sqlQuery,"r2." + varName + "$RDFLANG"
									+ " AS " + varName + "$RDFLANG",", ","");
						}
					}
				}
				else{
					sqlQuery = appendToList(sqlQuery,"r2." + varName + "$RDFVID AS " + varName + "$RDFVID",", ","");
					totalByte[0] += 8;
					currentLOB[0] = incrementJ(currentLOB[0], totalByte[0], LOBloc);
				}
			}
			// A name bound on neither side adds no column yet still takes 8 bytes, which keeps
			// later offsets in line with LOBloc.
			if(!r2Bindings.containsKey(varName) && !r1Bindings.containsKey(varName)){
				totalByte[0] += 8;
				currentLOB[0] = incrementJ(currentLOB[0],
						totalByte[0], LOBloc);  
			}
		}
		// Bit 1 takes r1's context alone; bit 2 falls back to r2's when r1's is null. With
		// contextFlags = 3, bit 1 wins because of the else-if.
		if((sqlGenContexts.contextFlags&1)>0){
			sqlQuery = appendToList(sqlQuery," r1.T0_CTXT2 as T0_CTXT2 ",", ","");
		}
		else if((sqlGenContexts.contextFlags&2)>0){
			sqlQuery = appendToList(sqlQuery," nvl(r1.T0_CTXT2, r2.T0_CTXT2) as T0_CTXT2 ",", ","");
		}
		// With swap, both sides' RDF$L values are joined with '$', e.g. 'a' and 'b' give 'a$b'.
		if (probFilterExists&&swap){
			sqlQuery = appendToList(sqlQuery,"r1.RDF$L || '$' || r2.RDF$L AS RDF$L", ", ", "");
		}
		else if (probFilterExists&&!swap){
			sqlQuery = appendToList(sqlQuery,"r1.RDF$L AS RDF$L", ", ", "");
		}
		String hints = "";
		if(allSwap) hints += " SWAP_JOIN_INPUTS(r2)  USE_HASH(r1 r2) ";
		else if(allBgpHash) hints += " USE_HASH(r1 r2) ";
		else if(allBgpNL) hints += " USE_NL(r1 r2) ";
		if(allNoMerge) {
			hints += " NO_MERGE(r1) NO_MERGE(r2) ";
		}
		// The hint comment is added only when some hint was chosen, so an empty one never appears
		// after SELECT.
		if(hints.length()>0) hints = "/*+"+hints+"*/";
		sqlQuery = "SELECT "+hints+" " + sqlQuery + "\n";
		
		return sqlQuery;
	}

	// Advances the LOB index past every LOB position within the last 8 bytes.
	private int incrementJ(int sp, int i2, int[] LOBloc_diff) {
		int oldsp = sp;
		int oldi2 = i2;
		// Looks back over the 8 bytes just added. Example: sp = 0, i2 = 16, LOBloc_diff = {10, 15}
		// checks offsets 8 to 15, matches 10 then 15, and returns 2.
		oldi2 = i2-8; // any previous or current LOB push it
		while((oldi2<i2) && (sp<LOBloc_diff.length)){
			// Only the entry at sp is compared, so LOBloc_diff must be in ascending order. An
			// entry earlier than the window, such as 3 here, stops any further advance.
			if(LOBloc_diff[sp]==oldi2){// LOB will not fit prev. Coln
				sp++;
			}
			oldi2++;
		}
		return sp;
	}

	/** Generates the coalesce clause by listing all variables from @var
	* from r1 and r2 with a newline character after each entry.
	* @var: The list of common variables 
	* @Returns: Coalesce_clause = ", COALESCE (r1.vname1$RDFVID, r2.vname1$RDFVID) AS vname1$RDFVID
	* ..." */
	public String constructCoalesce(HashMap<String, String> var, Set<String> bgpVars) {
		String coalesce_clause = "";
		int i = 0;
		// HashMap key order is not defined, so the columns can come in any order; each one starts
		// with ", " so it goes after an existing select item.
		for (String varName : var.keySet()) {

			boolean isAdditional = bgpVars.contains(varName);
			coalesce_clause += ", COALESCE (r1." + varName + "$RDFVID, "
					+ "r2." + varName + "$RDFVID) " + "AS " + varName
					+ "$RDFVID \n";
			// Variables in bgpVars get six more coalesced columns, taking r1's value when it is
			// not null and r2's otherwise.
			if (isAdditional){
				coalesce_clause += ", COALESCE (r1." + varName + ", "
						+ "r2." + varName + ") " + "AS " + varName
						+ " \n";
				coalesce_clause += ", COALESCE (r1." + varName + "$_PREFIX, "
						+ "r2." + varName + "$_PREFIX" + ") " + "AS " + varName
						+ "$_PREFIX \n";
				coalesce_clause += ", COALESCE (r1." + varName + "$_SUFFIX, "
						+ "r2." + varName + "$_SUFFIX" + ") " + "AS " + varName
						+ "$_SUFFIX \n";
				coalesce_clause += ", COALESCE (r1." + varName + "$RDFVTYP, "
						+ "r2." + varName + "$RDFVTYP" + ") " + "AS " + varName
						+ "$RDFVTYP \n";
				coalesce_clause += ", COALESCE (r1." + varName + "$RDFLTYP, "
						+ "r2." + varName + "$RDFLTYP" + ") " + "AS " + varName
						+ "$RDFLTYP \n";
				coalesce_clause += ", COALESCE (r1." + varName + "$RDFLANG, "
						+ "r2." + varName + "$RDFLANG" + ") " + "AS " + varName
						+ "$RDFLANG \n";
			}
		}
		return coalesce_clause;
	}

	/**
	 * @param table1: The sql expression of the BGP
	 * @return: sql_expression_from_clause = "FROM (\n"+table1+") r1 \n"
	 */
	public String constructFrom(String table1) {
		String sql_expression_from_clause = "";
		// The BGP SQL is wrapped as an inline view aliased r1, which all other parts refer to.
		sql_expression_from_clause = "FROM " + "(\n" + table1 + ") r1 \n";

		return sql_expression_from_clause;
	}

	/**
	 * @param table2: The sql expression of second BGP
	 * @return: sql_expression_from_clause = "LEFT OUTER JOIN \n(\n"+table2+"\n) r2 \n"
	 */
	public String constructLOJ(String table2) {
		String sql_expression_from_clause = "";
		// The second subquery becomes r2, the optional side, whose columns are null when nothing
		// matches.
		sql_expression_from_clause = "LEFT OUTER JOIN \n" +
				"(\n" + table2 + "\n) r2 \n";

		return sql_expression_from_clause;
	}

	/** Generates the ON clause from @var with " AND\n" for joining r1 and r2 variables. 
	* @var: The list of the variables needed in the ON clause 
	* @Returns: On_clause = "ON ((r1.vname1$RDFVID= r2.vname1$RDFVID) 
	* AND\n (r1.vname2$RDFVID= r2.vname2$RDFVID)" */
	public String constructOn(HashMap<String, String> var, SQLGenContext sqlGenContexts, boolean LOJ) {
		// The parenthesis opened by "ON (" is left open in the returned text, so what follows has
		// to close it.
		String on_clause = "ON (";
		for (String varName : var.keySet()) {
			String tmp= "(r1." + varName + "$RDFVID" + "= "
					+ "r2." + varName + "$RDFVID";
			// In LOJ mode a null r2 id also satisfies the term, e.g. "(r1.x$RDFVID= r2.x$RDFVID OR
			// r2.x$RDFVID IS NULL)".
			if(LOJ) tmp += " OR r2."+varName+"$RDFVID IS NULL";
			tmp +=")";
			on_clause = appendToList(on_clause,tmp," AND\n ","ON (");
		}
		if((sqlGenContexts.contextFlags&1)>0){
			on_clause = appendToList(on_clause,"(r1.T0_CTXT2 = r2.T0_CTXT2)", 
					" AND ", "ON (");
		}
		else if ((sqlGenContexts.contextFlags&2)>0){
			// The literal 'RDFCTX$NULLCTX' makes two null contexts equal, and a null on one side
			// matches any context on the other: r1 null and r2 'g' give 'g' = 'g'.
			on_clause = appendToList(on_clause,"(coalesce(r1.T0_CTXT2,r2.T0_CTXT2,'RDFCTX$NULLCTX') = coalesce(r2.T0_CTXT2,r1.T0_CTXT2,'RDFCTX$NULLCTX'))", " AND ", "ON (");
		}
		return on_clause;
	}

	/**
	 * Each term begins with " AND ", so it is meant to be added after an existing condition; it
	 * requires each common optional variable to be bound in r1.
	 */
	public String constructAnd1(HashMap<String, String> commonOptional) {
		String ret = "";
		for (String varName : commonOptional.keySet()) {
			ret += " AND (r1." + varName + "$RDFVID" + " IS NOT NULL)";
		}
		return ret;
	}

	/**
	 * Rows stay compatible when the ids are equal or either one is null, so an unbound variable
	 * never rules out a row.
	 */
	public String constructAnd(HashMap<String, String> var) {
		String and_clause = "";
		for (String varName : var.keySet()) {
			and_clause= appendToList(and_clause,"(r1." + varName + "$RDFVID" + "= "
					+ "r2." + varName + "$RDFVID OR r1." + varName + "$RDFVID IS NULL"
					+ " OR r2." + varName + "$RDFVID IS NULL)", " AND\n ", "");
		}
		return and_clause;
	}

	public HashMap<String,String> getAncestors(ClauseTreeNode node) {
		HashMap<String, String> vars = new HashMap<String,String>();
		// Climbs until a node labelled Root (any case), adding the parent's variables whenever
		// that parent has a bgp; values found higher up overwrite those found lower for the same
		// key.
		while(!node.label.equalsIgnoreCase("Root")) {
			if(node.getParent().bgp != null) {
				vars.putAll(node.getParentVariables());
			}
			node = node.getParent();
		}
		return vars;          
	}

	public HashMap<String,String> getPredecessors(ClauseTreeNode node) {
		HashMap<String, String> vars = new HashMap<String,String>();
		// Works with an explicit stack, starting at the parent. For each popped node, its children
		// are pushed in order until the node just left is reached, so only earlier siblings are
		// visited.
		Stack<ClauseTreeNode> st = new Stack<ClauseTreeNode>();
		if(!node.label.equalsIgnoreCase("Root")) {
			st.push(node.getParent());
		}
		while (!st.isEmpty()) {
			ClauseTreeNode n = st.pop();
			if (n.bgp != null) {
				vars.putAll(n.varset);
			}
			for (ClauseTreeNode ch : n.children) {
				if (ch.equals(node))
					break;

				st.push(ch);
			}
			node = n;
			if(!node.label.equalsIgnoreCase("Root")) {
				st.push(node.getParent());
			}
		}
		return vars;
	}

	/**
	 * Union of both maps; on a shared key the value from varSub2 wins.
	 */
	public HashMap<String, String> constructSelectSet(HashMap<String, String> varSub1, HashMap<String, String> varSub2) {
		HashMap<String, String> selectVars = new HashMap<String, String>();
		selectVars.putAll(varSub1);
		selectVars.putAll(varSub2);
		return selectVars;
	}

	public HashMap<String, String> constructSelectSet1(HashMap<String, String> varSub1, HashMap<String, String> varSub2, HashMap<String, String> commonSet) {
		HashMap<String, String> selectVars = new HashMap<String, String>();
		if(varSub1 != null) {
			selectVars.putAll(varSub1);	
		}
		// Adds varSub2's entries whose keys are not in commonSet, so shared variables keep
		// varSub1's value.
		HashMap<String,String> temp = constructSelectSet2(varSub2, commonSet);
		selectVars.putAll(temp);

		return selectVars;
	}

	public HashMap<String, String> constructSelectSet2(HashMap<String, String> varSub1, HashMap<String, String> commonSet) {
		HashMap<String, String> selectVars = new HashMap<String, String>();
		// A null varSub1 gives an empty map; otherwise commonSet must not be null.
		if(varSub1 != null) {
			for (String var: varSub1.keySet()) {
				if (!commonSet.containsKey(var)) {
					selectVars.put(var, varSub1.get(var));
				}
			}
		}
		return selectVars;
	}

	public HashMap<String, String> constructCoalesceSet(HashMap<String, String> varSub1, HashMap<String, String> varSub2, HashMap<String, String> commonSet) {
		HashMap<String, String> coalesceVars = new HashMap<String, String>();

		// Keeps commonSet's entries whose keys are in varSub2 but not varSub1. Example: varSub1
		// {a}, varSub2 {a, b}, commonSet {b, c} gives {b}.
		final HashMap<String, String> temp = constructSelectSet2(varSub2, varSub1);

		for (String var: commonSet.keySet()) {
			if (temp.containsKey(var)) {
				coalesceVars.put(var, commonSet.get(var));
			}
		}

		return coalesceVars;
	}

	public HashMap<String, String> constructOnSet(HashMap<String, String> varSub1, HashMap<String, String> varSub2) {
		HashMap<String, String> onVars = new HashMap<String, String>();

		// Keys present in both maps, with the values taken from varSub2.
		for (String var: varSub2.keySet()) {
			if (varSub1.containsKey(var)) {
				onVars.put(var, varSub2.get(var));
			}
		}

		return onVars;
	}
	public HashMap<String, String> constructAndSet(HashMap<String, String> varSub1, HashMap<String, String> varSub2 ) {
		HashMap<String, String> andVars = new HashMap<String, String>();
		// The map made above is replaced; the result is varSub1's entries whose keys are not in
		// varSub2.
		andVars = constructSelectSet2(varSub1, varSub2);
		return andVars;
	}
}
