/*
 * Translates a clause tree of graph-pattern nodes into one nested SQL string. sparqlToSQL walks
 * the tree depth-first using a stack. The Root node yields the base SELECT, and every other node
 * wraps the SQL built so far as the left side of a LEFT OUTER JOIN against its own SELECT, with an
 * ON condition from constructLOJcondition. UNION nodes recurse once per child, and the branches
 * are joined with UNION ALL. Filters whose variables are not yet bound are held off, pushed up one
 * level per later join, and finally applied by wrapping the query in alternating CASE and NVL2
 * layers. The fields are settings read throughout and must be set before the first call.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Generates the SQL that corresponds to the ClauseTree structure representing
 * the Group Graph Pattern.
 */
public class GenerateQuery {

  /**
   * Translation engine passed unchanged to every bgpToSQL call; nothing here reads it otherwise.
   */
  TranslateEngine m_te = null;

  /**
   * WITH entries that sparqlToSQL joins with commas and puts in front of its result; nothing here
   * initialises it, so it must be set before sparqlToSQL runs or the isEmpty check at the end
   * throws.
   */
  Vector<String> withVec;
  /**
   * Filled by buildHint and read right after it when hint0present is set; its content then
   * replaces the ORDERED hint on the root SELECT.
   */
  StringBuffer hintStr; 
  /**
   * When set, the root SELECT takes its hint from buildHint, and unless noPushVal is also set, the
   * root selects every variable of its varset rather than only its filter join variables.
   */
  boolean hint0present;
  String basicTriples;
  boolean optTrans;

  /**
   * When set, the collected WITH entries are not prefixed to the result, whatever withVec holds.
   */
  boolean sparqlNoUseWith;
  boolean sparqlUseExact;

  /**
   * Passed to bgpToSQL; useVM, when set, also keeps the WITH prefix off the result.
   */
  String vmViewName;
  boolean useVM;

  // allow forward referencing FILTER
  boolean relaxFilter;
  
  /**
   * Passed to bgpToSQL, and when set both bad-filter wrapper layers carry the RDF$L column through
   * to the outside.
   */
  boolean probFilterExists;

  // if the query is a union query, an outside select layer is added to avoid duplication.
  boolean unionQuery;

  /**
   * Adds the ORDERED hint to every node SELECT; on the root, the buildHint result overrides it
   * when hint0present is set.
   */
  private boolean allOrdered;
  /**
   * Only consulted together with hint0present: it keeps the root from selecting its whole varset.
   */
  private boolean noPushVal;

  /**
   * Generates the SQL for the clause tree rooted at cntRoot. pids selects
   * the projected columns; the last parameters describe the selected
   * variables of the enclosing query.
   */
  public String sparqlToSQL(ClauseTreeNode cntRoot, SQLGenContext sgc, 
      int[] pids, Map<String, String> valueMap, Set<String> selectedVars,
      int treeDepth, Set<String> selectVars, SortedSet<String> dummyVars,
      boolean bRootOfUnion) throws RDFException {
    
    String sql = new String();

    List<String> joinVarsSelectedList = new ArrayList<String>();
    Stack<ClauseTreeNode> ctStack = new Stack<ClauseTreeNode>();
    ClauseTreeNode ct = null;

    HashMap<String, String> varSetSet = new HashMap<String, String>();
    HashMap<String, String> coalesceSet = new HashMap<String, String>();

    // Variables bound by the nodes processed so far; constructLOJcondition checks filters against
    // this set, so a filter on a variable first bound by a later node is held off.
    Set<String> newBindings = new HashSet<String>();
    Set<String> filterJoinVars = new HashSet<String>();
    // Filters held off because some variable is not bound yet; constructLOJcondition appends to
    // this list on every node, and the wrapping step after the loop consumes it.
    List<Filter> badFilters = new ArrayList<Filter>();

    int nonLocalFilterCount = 0;

    // Collected before the walk and includes variables below UNION nodes; used by the outer filter
    // and outer select wrappers.
    Set<String> clauseTreeVars = extractClauseTreeVars(cntRoot);

    String tmpStr = "";

    // Dummy variables of the nodes already processed; a node's own are added only after its join
    // is built, so buildLOJSelect receives earlier ones here and the node's own separately.
    SortedSet<String> dummyVarsHere = new TreeSet<String>();
    // Preorder walk: children are pushed right to left so the leftmost is popped first, and each
    // popped node adds one join level around the SQL built so far.
    ctStack.push(cntRoot);
    while (!ctStack.isEmpty()) {
      ct = ctStack.pop();
      boolean genCountBranch = true;
      boolean multiChild = false;
      List<String> filterJoinVarsSelectedList = new ArrayList<String>();

      if (ct.label.equalsIgnoreCase("Root")) {
        if (hint0present && !noPushVal) {
          filterJoinVarsSelectedList.addAll(ct.varset.keySet());
        }
        else {
          filterJoinVarsSelectedList.addAll(ct.getFilterJoinVars());
        }

        Map<String, String> filterAliasMap =
            buildFilterAliasMap(sgc, pids, cntRoot, false, false);
        String new_sql = ct.bgpToSQL(genCountBranch, 
            filterJoinVarsSelectedList, sgc, pids, vmViewName, 
            sparqlNoUseWith, sparqlUseExact, basicTriples, m_te, optTrans,
            filterAliasMap, valueMap, probFilterExists, treeDepth);
        joinVarsSelectedList.addAll(filterJoinVarsSelectedList);

        newBindings.addAll(cntRoot.getNewBindings());
        filterJoinVars.addAll(cntRoot.getFilterJoinVars()); 
        String hint = "";
        if (allOrdered)
          hint = "/*+ ORDERED */";
        if (hint0present) {
          buildHint(sgc, true);
          hint = hintStr.toString();
        }
        sql = "SELECT " + hint +
          new_sql.substring("SELECT".length(), new_sql.length());
      }
      else { // Graph-Term
        filterJoinVarsSelectedList.addAll(ct.getFilterJoinVars());

        String new_select_query;
        // A UNION node emits no SELECT of its own; its branches are translated recursively and
        // wrapped in parentheses to serve as the right side of the join.
        if (ct.type.equals("UNION")) {
          multiChild = true;
          String unionStr = "";
          int numChild = ct.getNumChildren();
          // Restricts the projection to the columns of the UNION's own variables; the indices stay
          // the global column positions.
          int[] localPids = buildLocalPIDsArray(ct.varset.keySet(),
              pids, sgc);
          for (int i = 0; i < numChild; i++) {
            // Each branch is a full recursive translation, with the UNION's variables as
            // selectVars and the branch position passed as treeDepth; field settings such as
            // unionQuery and withVec apply inside the recursion as well.
            String childSql = sparqlToSQL(ct.getChild(i), sgc, localPids, valueMap, selectedVars,
                i, ct.varset.keySet(), ct.getDummyVarsForLOJ(), true);

            if (i == 0)
              unionStr = unionStr + "(" + childSql + ")\n";
            else
              unionStr = unionStr + "UNION ALL\n(" + childSql + ")\n";
          }
          // the union SQL is generated by recursion.
          new_select_query = "(" + unionStr + ")\n";
        }
        else {
          Map<String, String> filterAlisMap =
              buildFilterAliasMap(sgc, pids, ct, false, false);
          String new_sql2 = ct.bgpToSQL(genCountBranch, 
              filterJoinVarsSelectedList, sgc, pids, vmViewName, 
              sparqlNoUseWith, sparqlUseExact, basicTriples, m_te, optTrans,
              filterAlisMap, valueMap, probFilterExists, treeDepth);
          tmpStr = "";
          if (allOrdered) {
            tmpStr = "/*+ ORDERED */";
          }
          // Same hint splice as for the root, but only ORDERED is possible here; buildHint is
          // never applied below the root.
          new_select_query = "SELECT " + tmpStr + 
            new_sql2.substring("SELECT".length(), new_sql2.length());

        }
        newBindings.addAll(ct.getNewBindings());
        filterJoinVars.addAll(ct.getFilterJoinVars());  

        joinVarsSelectedList.addAll(filterJoinVarsSelectedList);
        varSetSet.putAll(ct.varset);

        // build the ON condition and SELECT portion's info based on 
        // the current query.
        HashMap<String, String> lj = getAncestors(ct);
        HashMap<String, String> lj2 = getPredecessors(ct);
        String lojStr = buildLOJSelect(ct, lj, lj2, joinVarsSelectedList,
            sgc, pids, filterJoinVars, multiChild, dummyVarsHere, 
            ct.getDummyVarsForLOJ());

        // ct.varset must be a HashMap at runtime for these casts; the coalesce set is recomputed
        // for every node and feeds both the select list and the ON condition.
        coalesceSet = constructCoalesceSet(lj, lj2, (HashMap<String, String>)ct.varset);
        String coalesceStr = "";
        if (!coalesceSet.isEmpty())
          coalesceStr = constructCoalesce(coalesceSet, filterJoinVars);

        // Construct the 3rd portion, the FROM
        String fromStr = constructFrom(sql);

        // Construct the 4th portion, the LEFT OUTER JOIN
        String lojsqlStr = constructLOJ(new_select_query);

        // Construct the 5th portion, the ON condition
        String OnStr = constructLOJcondition(ct, lj, sgc, pids,
            valueMap, newBindings, badFilters, coalesceSet, multiChild);

        // Assembly order is select list, COALESCE columns, FROM of the previous SQL, LEFT OUTER
        // JOIN of this node's query, then ON.
        sql = lojStr +  coalesceStr + fromStr + lojsqlStr + OnStr;
      }  //   UNION, etc
      // -------------------------
      if (!ct.type.equals("UNION"))
        for (int i = ct.children.size(); i > 0 ; i --) {
          ctStack.push((ClauseTreeNode) ct.children.get(i - 1)); // to the left.
        }

      dummyVarsHere.addAll(ct.getDummyVarsForLOJ());
    }  // while

    // Runs after all joins, because each ON condition built raised the push counts that decide how
    // many wrapper levels are needed.
    if (!badFilters.isEmpty()) {
      sql = wrapBadFilterCaseStmts(sql, cntRoot, sgc, pids, newBindings,
                  filterJoinVars, valueMap, joinVarsSelectedList,
                  badFilters, dummyVarsHere);
    }
    
    // The root's non-local filters become an outer query over the finished join, with aliases
    // built for the outer level.
    if (!cntRoot.getNonLocalFilters().isEmpty()) {
      // create an outer query out of what we have
      Map<String, String> aliasMap =
        buildFilterAliasMap(sgc, pids, cntRoot, true, false);

      sql = addOuterFilter(sql, sgc, pids, filterJoinVars,
                 clauseTreeVars, joinVarsSelectedList,
                 cntRoot.getNonLocalFilters(), aliasMap, valueMap,
                 dummyVarsHere);
    }
    
    // wrap the SQL with the outside select for union query.
    if(unionQuery) {

      // Runs in recursive calls for UNION branches too, because unionQuery is a field rather than
      // a parameter.
      sql = addOuterSelect(sql, sgc, pids, clauseTreeVars, selectedVars,
          selectVars, treeDepth, dummyVarsHere, dummyVars);
    }

    // The WITH prefix goes last so it stays outermost, in front of every wrapper added above.
    if(!withVec.isEmpty() && !useVM && !sparqlNoUseWith) {
      sql = "WITH " + concatVec(withVec, ", ") + "\n" + sql;
    }
    return sql;
  }
  
  /**
   * Picks, from the global projection pids, the columns that belong to variables in localBindings,
   * keeping global indices. Every name in indexedNames owns eight consecutive columns, and a null
   * pids means all columns. Example: names [x, y], local {y}, pids {0, 1, 8, 9}: x covers 0 to 7
   * and matches 0 and 1 without keeping them; y covers 8 to 15 and keeps 8 and 9, giving {8, 9}.
   */
  public int[] buildLocalPIDsArray(Collection<String> localBindings, 
      int[] pids, SQLGenContext sgc) {
    
    List<Integer> resProjections = new ArrayList<Integer>();
    boolean inLocalBindings;
    int j = 0;

    int k = 0;
    int stride = 8; // columns per variable
    int i = 0; // overall counter

    for(String s : (Vector<String>) sgc.varMap.indexedNames) {
      inLocalBindings = localBindings.contains(s) ? true : false;
      for(k = 0; k < stride; k++, i++) {
        // note the use of j here.
        if(pids == null || (j < pids.length && i == pids[j])) {
          if(inLocalBindings){
            resProjections.add(i);
          } 
          j++;
        }
      }
    }

    int[] resArray = new int[resProjections.size()];
    for(i = 0; i < resProjections.size(); i++) {
      resArray[i] = resProjections.get(i);
    }
    return resArray;
  }

  /**
   * Builds the ON condition of the LEFT OUTER JOIN for the given node,
   * including its local filters and the filters pushed up from below.
   */
  public String constructLOJcondition(ClauseTreeNode ct, 
      HashMap<String, String> lj, SQLGenContext sgc,
      int[] pids,  Map<String, String> valueMap, Set<String> newBindings, 
      List<Filter> badFilters, HashMap<String, String> coalesceSet, boolean multiChild)
      throws RDFException {
    // Starts as the bare opener; if nothing is appended, the check below turns it into ON (1=1),
    // so the join condition is never empty.
    String OnStr = "ON (";
    HashMap<String, String> onSets = null;

    onSets = constructOnSet(lj, (HashMap<String, String>) ct.varset); 
    if (!onSets.isEmpty())
      OnStr = constructOn(onSets, sgc, multiChild);

    // We need to handle local filters here
    Map<String, String> aliasMap =
        buildFilterAliasMap(sgc, pids, ct, false, true);
    // One-element array so both filter helpers can append to the same condition string.
    String[] locICond = new String[]{""};    
    // Non-local filters run first; those they hold off join badFilters and are tried again in this
    // same call by processBadFilters, which also raises their push count.
    processNonLocalFilters(ct, aliasMap, valueMap, newBindings, badFilters,
        locICond, sgc);
    processBadFilters(ct, aliasMap, valueMap, newBindings, badFilters,
        locICond, sgc);
    
    if (locICond[0].length() > 0) {
      OnStr = appendToList(OnStr, locICond[0], " AND\n ", "ON (");
    }
    // Under an OPTIONAL parent, the join additionally requires that parent's dummy variable to be
    // non-null.
    if (ct.getParent().type.equalsIgnoreCase("Optional")) {
      OnStr = appendToList(OnStr, ct.getParent().getDummyVarName() + " IS NOT NULL", " AND\n ", "ON (");
    }
    // bound variables have their own coalesce query, 
    // so they need to be added into ON
    if (!coalesceSet.isEmpty())
      OnStr = appendToList(OnStr, constructAnd(coalesceSet), " AND\n ", "ON (");

    if(OnStr.equals("ON ("))
      OnStr = OnStr + "1=1";

    OnStr = OnStr + ")";
    return OnStr;
  }

  /**
   * Builds this node's select list: selectSet1 comes from ancestors, predecessors and the node's
   * own variables, and selectSet2 from the node's variables and predecessors. The two sets are
   * reconciled, then passed to constructSelect with the shared projection and filter state.
   */
  public String buildLOJSelect(ClauseTreeNode ct, HashMap<String, String> in_lj,
                  HashMap<String, String> in_ljPred, List<String> joinVarsSelectedList,
                  SQLGenContext sgc, int[] pids, Set<String> filterJoinVars,
                  boolean multiChild, SortedSet<String> dummyVarsInCurrentLOJ,
                  SortedSet<String> dummyVarsInCurrentNode) {
    HashMap<String, String> selectSet1 = constructSelectSet1(in_lj,
        in_ljPred, (HashMap<String, String>) ct.varset);

    HashMap<String, String> selectSet2 = constructSelectSet2(
        (HashMap<String, String>) ct.varset, in_ljPred);

    // Its result is not used, so it matters to constructSelect only through what it does to the
    // two maps; it must stay before that call.
    constructSelectSet(selectSet1, selectSet2);
    // Construct the 2nd portion, the Select
    return constructSelect(selectSet1, selectSet2, joinVarsSelectedList,
        sgc, pids, filterJoinVars, multiChild, dummyVarsInCurrentLOJ,
        dummyVarsInCurrentNode);
  }
  
  /**
   * Applies held-off filters one push level at a time, with each level adding a CASE layer and
   * then an NVL2 layer around the query. Example: push counts 1, 1 and 3 give levels {1, 3} and
   * four nested SELECTs, with level 1 innermost.
   */
  public String wrapBadFilterCaseStmts(String sql, ClauseTreeNode ctRoot, SQLGenContext sgc,
      int[] pids, Set<String> newBindings, Set<String> filterJoinVars, 
      Map<String, String> valueMap, List<String> contextSelectedVList, 
      List<Filter> badFilters, SortedSet<String> dummyVars) throws RDFException {
    SortedSet<Integer> pushUpLevels = extractPushUpLevels(badFilters);
    
    Map<String, List<Filter>> varToFilters = buildFilterDepMap(badFilters);

    Map<String, String> aliasMap =
        buildFilterAliasMap(sgc, pids, ctRoot, true, false);

    // for each push level, add the CASE conditions and wrap them with a nested SELECT query 
    for (int plevel : pushUpLevels) {
      // Arguments land positionally: newBindings fills the callee's selectedVars, and
      // filterJoinVars fills its newBindings, which only decides isMandatory there.
      sql = addBadFilterCaseStmts(sql, sgc, pids, newBindings,
          filterJoinVars, varToFilters, aliasMap, valueMap, 
          contextSelectedVList, plevel, dummyVars);
      // The NVL2 layer right after each CASE layer blanks the value columns of every variable
      // whose VID the CASE just nulled.
      sql = addNestingForOptFilter(sql, sgc, pids,
          newBindings, filterJoinVars, contextSelectedVList, dummyVars);
    }

    return sql;
  }

  public SortedSet<Integer> extractPushUpLevels(List<Filter> badFilters) {
    // A TreeSet, so duplicate counts collapse and iteration is ascending; counts 2, 1, 2 give {1,
    // 2}.
    SortedSet<Integer> uniqIntegers = new TreeSet<Integer>();
    for (Filter f : badFilters) {
      uniqIntegers.add(new Integer(f.getPushCnt()));
    }
    return uniqIntegers;
  }

  /**
   * Obtain all variables in this clause tree. The variables in the union
   * clauses are also included.
   */
  public Set<String> extractClauseTreeVars(ClauseTreeNode ct) {
    ClauseTreeNode ctChild = null;

    Set<String> vars = new HashSet<String>();
    Stack<ClauseTreeNode> ctStack = new Stack<ClauseTreeNode>();

    ctStack.push(ct);
    while (!ctStack.isEmpty()) {
      ct = ctStack.pop();
      vars.addAll(ct.varset.keySet());
      // Children are pushed regardless of node type, so variables inside UNION branches are
      // included.
      for (int i = ct.children.size(); i > 0 ; i --) {
        ctChild = (ClauseTreeNode) ct.children.get(i - 1);
        ctStack.push(ctChild);
      }
    }

    return vars;
  }

  /**
   * Returns the vars of the ROOT nodes of all given clause trees.
   */
  public Set<String> extractAllRootVars(List<ClauseTreeNode> ctRoots)
  {
    Set<String> allRootVars = new HashSet<String>();
    for (ClauseTreeNode ctRoot : ctRoots) {
      allRootVars.addAll(extractRootVars(ctRoot));      
    }

    return allRootVars;
  }
  
  /**
   * Returns all vars in ROOT node, excluding those in the children.
   */
  public Set<String> extractRootVars(ClauseTreeNode ct) {
    Set<String> vars = new HashSet<String>();
    Stack<ClauseTreeNode> ctStack = new Stack<ClauseTreeNode>();
    boolean foundRoot = false;

    ctStack.push(ct);
    // Stops at the first node labelled Root in preorder and does not visit that node's children;
    // returns an empty set if no Root is found.
    while ((!ctStack.isEmpty()) && (!foundRoot)) {
      ct = ctStack.pop();
      if (ct.label.equalsIgnoreCase("Root")) {
        vars.addAll(ct.varset.keySet());
        foundRoot = true;
      }
      else {
        for (int i = ct.children.size(); i > 0 ; i --) {
          ctStack.push((ClauseTreeNode) ct.children.get(i - 1));
        }
      }
    }

    return vars;
  }

  
  /**
   * Each filter registers itself in one shared map keyed by variable name; a filter on two
   * variables can therefore appear under both keys. constructCaseCondition later receives this map
   * together with one variable name.
   */
  public Map<String, List<Filter>> buildFilterDepMap(List<Filter> filters) {
    
    Map<String, List<Filter>> varToFilters =
      new HashMap<String, List<Filter>>();
    
    for (Filter f : filters) {
      f.updateVarDependencyMap(varToFilters);
    }
    
    return varToFilters;
  }
  
  public void processBadFilters(ClauseTreeNode ct, Map<String, String> aliasMap,
      Map<String, String> valueMap, Set<String> bindings,
      List<Filter> badFilters, String[] ICond, SQLGenContext sgc) throws RDFException {
    for (Filter f : badFilters) {
      // by incrementing push count, the filter will be pushed upwards by one nest level later.
      f.incrementPushCnt();
      // Special-case flag value 2 keeps a filter out of ON conditions; pushedToJoin keeps a filter
      // from being added to more than one join.
      if (f.isValidForVars(bindings) &&
          (f.getSpecialCaseFlags() & 2) <= 0) {
        if (!f.getPushedToJoin()) {
          ICond[0] = appendToList(ICond[0],
              f.toSQL(aliasMap, valueMap, sgc.funcHandMap), " AND\n ", "");
          f.setPushedToJoin(true);
        }
      }
    }
  }

  public void processNonLocalFilters(ClauseTreeNode ct, Map<String, String> aliasMap,
      Map<String, String> valueMap, Set<String> bindings,
      List<Filter> holdOffFilters, String[] ICond, SQLGenContext sgc) throws RDFException {
    
    // Splits the node's own filters: a filter whose variables are all in bindings is translated
    // into the ON condition, and any other goes to holdOffFilters. Filters with flag value 1 are
    // skipped entirely.
    for (Filter f : ct.getFilters()) {
      if ((f.getSpecialCaseFlags() & 1) <= 0) {
        boolean hold = false;
        for (String v : f.getVars()) {
          if (!bindings.contains(v)) {
            hold = true;
          }
        }
        
        if (hold) {
          // the Filter variable cannot be found in binding variables;
          // it must be a forward referencing, so the filter is pushed up.
          holdOffFilters.add(f);
          // relaxFilter only adds a log line; the filter is held off either way.
          if (relaxFilter) {
            log("Allowing forward referencing FILTER:\n" + f.toString());
          }
        }
        else {
          f.setSQLGenCtx(sgc);
          ICond[0] = appendToList(ICond[0], f.toSQL(aliasMap, valueMap, sgc.funcHandMap), " AND\n ", "");
        }
      }
    }
  }  
  
  
  /**
   * Wrap the query with a CASE statement that matches SPARQL semantics for invalid
   * FILTER expressions.  Here we use CASE to null out invalid binding values
   * instead of masking the binding with a NULL as the actual FILTER expression
   * evaluation does.
   */
  public String addBadFilterCaseStmts(String sql, SQLGenContext sgc, int[] pids,
      Set<String> selectedVars, Set<String> newBindings, 
      Map<String, List<Filter>> varToFilters, 
      Map<String, String> aliasMap, Map<String, String> valueMap,
      List<String> joinVarsSelectedList, int pushupLevel,
      SortedSet<String> dummyVars) throws RDFException {
    int arlen_VID = 0;
    String innerSQL = sql;
    
    String firstSQLPart = "SELECT \n";
    // The inner query is aliased R, and every output column keeps its inner name, so each outer
    // layer sees the same column names as the one below.
    String fromStr = "FROM (" + innerSQL + ") R \n";
    String qstr = "";
    
    // Running position in pids and base column index, kept in one-element arrays so selectNeeded
    // and incrementJ can share and update them across calls.
    int[] jj = new int[]{0};
    int[] bidx = new int[]{0};

    // Dummy variables are passed through first, ahead of the variable columns.
    for (String dvar : dummyVars) {
      firstSQLPart = appendToList(firstSQLPart, "R." + dvar + " AS " + dvar,
                                   ", ", "SELECT \n");
    }

    // Columns follow indexedNames order with eight slots per variable, the same layout
    // buildLocalPIDsArray assumes.
    for (String s : (Vector<String>) sgc.varMap.indexedNames)
    {
      // In both lists the variable gets its full column group with a VID that may be nulled by
      // CASE; in selectedVars only, it gets just the VID column; in neither, it gets nothing, but
      // the counters still skip eight slots.
      if (selectedVars.contains(s) && joinVarsSelectedList.contains(s)) {
        boolean isMandatory = newBindings.contains(s);
        boolean doSuffix = true;

        // When a slot is not projected, a null literal keeps the column position.
        if (selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart, "R." + s + " AS " + s,
              ", ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }
        
        String casecond = constructCaseCondition(s, varToFilters, aliasMap, valueMap, pushupLevel, sgc);
        
        String vidval = "";
        
        if (casecond.length() > 0) {
          // For x with condition c this gives (CASE WHEN (c) THEN R.x$RDFVID ELSE NULL END): rows
          // failing c keep their other columns but lose the VID, which the next NVL2 layer turns
          // into nulls.
          vidval = "(CASE WHEN (" + casecond + ") THEN R." + s + "$RDFVID" + " ELSE NULL END)";
        }
        else {
          vidval = "R." + s + "$RDFVID";
        }
        
        // the VID column is always selected
        selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx);
        firstSQLPart = appendToList(firstSQLPart, vidval + " AS " + s + "$RDFVID", ", ", "SELECT \n");

        if (selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart,
              "R." + s + "$_PREFIX" + " AS " + s + "$_PREFIX", ",\n ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }
        if (selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart, 
              "R." + s + "$_SUFFIX" + " AS " + s + "$_SUFFIX", ",\n ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }
        if (selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart,
              "R." + s + "$RDFVTYP" + " AS " + s + "$RDFVTYP", ",\n ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }
        if (!doSuffix && !isMandatory) {
          continue;
        }
        // Consumes the sixth slot without emitting a column; with it, a fully selected variable
        // makes eight selectNeeded calls, matching the eight slots that bidx skips for other
        // variables.
        selectNeeded(doSuffix, false, true, pids, jj, bidx);
        // value_type
        if (selectNeeded(doSuffix, isMandatory, true, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart,
              "R." + s + "$RDFLTYP" + " AS " + s + "$RDFLTYP", ",\n ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }

        // lang_type
        if (selectNeeded(doSuffix, isMandatory, true, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart,
              "R." + s + "$RDFLANG" + " AS " + s + "$RDFLANG", ",\n ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }
        continue;
      }
      if (selectedVars.contains(s)) {
        String casecond = constructCaseCondition(s, varToFilters, aliasMap, valueMap, pushupLevel, sgc);
        
        String vidval = "";
        
        if (casecond.length() > 0) {
          vidval = "(CASE WHEN (" + casecond + ") THEN R." + s + "$RDFVID" + " ELSE NULL END)";
        }
        else {
          vidval = "R." + s + "$RDFVID";
        }

        firstSQLPart = appendToList(firstSQLPart, vidval + " AS " + s + "$RDFVID", ", ", "SELECT \n");
      }
      
      // Only variables not in both lists reach here; fully selected ones continue above and
      // advance through selectNeeded instead.
      bidx[0] += 8;
      jj[0] = incrementJ(jj[0], bidx[0], pids);
    }
    
    // for graph-level selection, the column names in SQL are different from 
    // those of the normal term-level selection, thus construct another selection.
    if((sgc.contextFlags & 3) > 0) {
      // Either of the two low context flag bits carries the graph column T0_CTXT2 through, since
      // it is named differently from the term-level columns.
      firstSQLPart = appendToList(firstSQLPart, "R.T0_CTXT2 as T0_CTXT2", ", ", "SELECT \n");
    }
    
    if (probFilterExists) {
      firstSQLPart = appendToList(firstSQLPart, "R.RDF$L AS RDF$L", ", ", "SELECT \n");
    }

    return firstSQLPart + "\n" + fromStr;
  }

  /**
   * Wrap the query with an outer SELECT that returns the value columns of a
   * variable only when its VID is not null.
   */
  public String addNestingForOptFilter(String sql, SQLGenContext sgc, int[] pids,
      Set<String> selectedVars, Set<String> newBindings,
      List<String> joinVarsSelectedList, SortedSet<String> dummyVars) {
    int arlen_VID = 0;
    String innerSQL = sql;

    String firstSQLPart = "SELECT \n";
    // Same R aliasing as the CASE layer, so both layers can alternate any number of times with
    // unchanged column names.
    String fromStr = "FROM (" + innerSQL + ") R \n";
    String qstr = "";

    int[] jj = new int[]{0};
    int[] bidx = new int[]{0};

    // Dummy variables again lead the select list, so the column order matches the layer below.
    for (String dvar : dummyVars) {
      firstSQLPart = appendToList(firstSQLPart, "R." + dvar + " AS " + dvar,
                                   ", ", "SELECT \n");
    }

    for (String s : (Vector<String>) sgc.varMap.indexedNames)
    {
      if (selectedVars.contains(s) && joinVarsSelectedList.contains(s)) {
        boolean isMandatory = newBindings.contains(s);
        boolean doSuffix = true;

        if (selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx)) {
          // NVL2 yields the column only when the VID is non-null, so a VID nulled by the CASE
          // layer blanks the variable's term value in this layer.
          firstSQLPart = appendToList(firstSQLPart,
              "NVL2(R." + s + "$RDFVID, R." + s + ", NULL) AS " + s, ", ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }

        // the VID column is always selected
        selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx);
        firstSQLPart = appendToList(firstSQLPart,
            "R." + s + "$RDFVID" + " AS " + s + "$RDFVID", ", ", "SELECT \n");

        if (selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart,
              "NVL2(R." + s + "$RDFVID, R." + s + "$_PREFIX, NULL) AS " + s + "$_PREFIX",
              ", ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }
        if (selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart,
              "NVL2(R." + s + "$RDFVID, R." + s + "$_SUFFIX, NULL) AS " + s + "$_SUFFIX",
              ", ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }
        if (selectNeeded(doSuffix, isMandatory, false, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart,
              "NVL2(R." + s + "$RDFVID, R." + s + "$RDFVTYP, NULL) AS " + s + "$RDFVTYP",
              ", ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }
        if (!doSuffix && !isMandatory) {
          continue;
        }
        // Skips the sixth slot without emitting a column, keeping the counters aligned with the
        // CASE layer's eight calls per variable.
        selectNeeded(doSuffix, false, true, pids, jj, bidx);
        // value_type
        if (selectNeeded(doSuffix, isMandatory, true, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart,
              "NVL2(R." + s + "$RDFVID, R." + s + "$RDFLTYP, NULL) AS " + s + "$RDFLTYP",
              ", ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }

        // lang_type
        if (selectNeeded(doSuffix, isMandatory, true, pids, jj, bidx)) {
          firstSQLPart = appendToList(firstSQLPart,
              "NVL2(R." + s + "$RDFVID, R." + s + "$RDFLANG, NULL) AS " + s + "$RDFLANG",
              ", ", "SELECT \n");
        }
        else {
          firstSQLPart = appendToList(firstSQLPart, "null", ", ", "SELECT \n");
        }
        continue;
      }
      if (selectedVars.contains(s)) {
        // Variables that are only selected carry just their VID, with no NVL2 needed since no
        // value columns follow.
        firstSQLPart = appendToList(firstSQLPart,
            "R." + s + "$RDFVID" + " AS " + s + "$RDFVID", ", ", "SELECT \n");
      }

      // Skips all eight slots of a variable that did not take the full-group path, keeping jj in
      // step with pids.
      bidx[0] += 8;
      jj[0] = incrementJ(jj[0], bidx[0], pids);
    }

    // for graph-level selection, the column names in SQL are different from 
    // those of the normal term-level selection, thus construct another selection.
    if((sgc.contextFlags & 3) > 0) {
      firstSQLPart = appendToList(firstSQLPart, "R.T0_CTXT2 as T0_CTXT2", ", ", "SELECT \n");
    }

    if (probFilterExists) {
      firstSQLPart = appendToList(firstSQLPart, "R.RDF$L AS RDF$L", ", ", "SELECT \n");
    }

    return firstSQLPart + "\n" + fromStr;
  }
}
