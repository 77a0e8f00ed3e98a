/*
 * Turns a SPARQL SELECT node and its single child subtree into nested SQL, one wrapping layer per
 * SPARQL feature. setProjections must run first. It gathers the variables the child defines, marks
 * which columns of each select-list variable the caller requested, prepares the solution modifier,
 * and picks the variables to push into the child. toSQL then takes the child's SQL, possibly with
 * a row limit pushed into it, and wraps it in turn for grouping or select expressions, for
 * ordering with a row number, for DISTINCT, for a re-sort, for per-graph LIMIT/OFFSET and for
 * graph unmasking. A final value select closes the chain. The fields definedVars and pushedVars
 * are state shared by every layer: each layer reads them to choose between reading a variable's
 * columns straight from the inner alias R and joining them in through the child, and then records
 * what it added.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.SparqlSelectDescriptor;
import oracle.spatial.rdf.server.parser.SparqlSolnModDesc;
import oracle.spatial.rdf.server.parser.SparqlSourceDescriptor;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/**
 * Semantic tree node for a SPARQL SELECT query. Generates the SQL for the
 * projection, select expressions, grouping and solution modifiers.
 */
public class SelectSPARQLTreeNode extends AbstractSPARQLTreeNode 
      implements SPARQLTreeNode
{
   /* Constants for the projection vectors */
   private static final int[] ID_ONLY_VEC = {0, 1, 0, 0, 0, 0, 0, 0, 0};
   private static final int[] ALL_BUT_CLOB_VEC = {1, 1, 1, 1, 1, 0, 1, 1, 1};
   /**
    * Keeps every position of a variable's column group, including position 8, which
    * buildFinalSelect reads as the RDF term flag. Sub-selects and pushed variables in value-join
    * selects use it.
    */
   private static final int[] ALL_COLUMN_VEC = {1, 1, 1, 1, 1, 1, 1, 1, 1};
   /**
    * Positions inside one variable's group of finalCols columns: 1 is the value ID, 2 the prefix
    * and 5 the CLOB. The CLOB position is never wrapped like the others but is NULLed or read
    * through a sub-query.
    */
   private static final int ID_COL_IDX = 1;
   private static final int PREFIX_COL_IDX = 2;
   private static final int CLOB_COL_IDX = 5;
   /**
    * Descriptors for the SELECT list, the sources and the solution modifiers. The constructor
    * initialises the expressions of selDesc and solnMod, and propagateLexVars gives them the
    * lexical variable set.
    */
   private SparqlSelectDescriptor selDesc;
   private SparqlSourceDescriptor sourceDesc;
   private SparqlSolnModDesc solnMod;
   /**
    * Phrase flags. The constructor clears them and only setQueryFlags, at the start of toSQL, sets
    * them, so every wrapper that reads them runs after that call.
    */
   private boolean orderByExists = false;
   private boolean distinctExists = false;
   private boolean limitExists = false;
   private boolean offsetExists = false;
   /**
    * Choose the column width per variable in buildVarProjVectors and the RDF term handling in
    * buildFinalSelect: two columns for terms only, nine for values plus term, eight otherwise.
    */
   private boolean rdfTermsOnly = false;
   private boolean plusRDFTerms = false;
   /**
    * Becomes true once the ORDER BY wrapper has numbered the rows as SEM$ROWNUM. The DISTINCT
    * wrapper, the unmask wrapper and the final select then reuse R.SEM$ROWNUM instead of a fresh
    * ROWNUM.
    */
   private boolean rowNumProjected = false;
   private boolean groupByExists = false;
   private boolean havingExist = false;
   private boolean aggregateExist = false;
   /**
    * Variables whose full value columns are already present in the inner row source R. Every
    * wrapper that joins a variable in adds it here, so later layers read that variable's columns
    * from R and never join it a second time.
    */
   private Set<String> pushedVars;
   /**
    * Variables in scope above the child. Select-expression batches and the grouping wrapper grow
    * it with aliases and the select list, and the unmask wrapper swaps the graph variable for its
    * unmasked name.
    */
   private Set<String> definedVars;
   /**
    * Variables whose non-ID columns appear in the output. For the top select it comes from
    * ctx.pIDs, otherwise from the node's projected variables.
    */
   private Set<String> topProjVars;
   /**
    * One row per select-list entry and one 0/1 flag per column, marking which of that variable's
    * columns were requested.
    */
   private int[][] varProjVectors;

   /* 
    * Tracks those variables which have expressions in either the GROUP BY
    * or SELECT clause. This set is used to validate expressions against
    * standard set rules.
    */
   private Set<String> groupByExpVars;

   /**
    * Constructor for SelectSPARQLTreeNode
    * 
    * @param type
    *           - This node's type
    * @param ctx
    *           - The SQL generation context
    * @param id
    *           - This node's id
    * @param selDesc
    *           - The SPARQL select descriptor
    * @param sourceDesc
    *           - The SPARQL source descriptor
    * @param solnMod
    *           - The SPARQL solution modifier
    * @param rdfTermsOnly
    *           - true if projecting only RDF terms
    * @param plusRDFTerms
    *           - true if projecting RDF terms in addition to the value columns
    */
   public SelectSPARQLTreeNode(int type, SQLGenContext ctx, int id,
         SparqlSelectDescriptor selDesc, SparqlSourceDescriptor sourceDesc,
         SparqlSolnModDesc solnMod, boolean rdfTermsOnly, boolean plusRDFTerms)
   {
      super(type, ctx, id);
      this.selDesc = selDesc;
      this.sourceDesc = sourceDesc;
      this.solnMod = solnMod;
      // Both descriptors prepare their expressions against the shared generation context as soon
      // as the node is built, before any projection or SQL pass reads them.
      this.selDesc.initExpressions(ctx);
      this.solnMod.initExpressions(ctx);
      this.rdfTermsOnly = rdfTermsOnly;
      this.plusRDFTerms = plusRDFTerms;
      orderByExists = false;
      distinctExists = false;
      limitExists = false;
      offsetExists = false;
      rowNumProjected = false;
      groupByExists = false;
      havingExist = false;
      aggregateExist = false;
      // These sets start empty. setProjections fills definedVars and pushedVars, and the toSQL
      // wrappers grow them, so setProjections has to come before toSQL.
      definedVars = new HashSet<String>();
      pushedVars = new HashSet<String>();
      groupByExpVars = new HashSet<String>();
   }

   @Override
   public boolean isEmpty()
   {
      // Always non-empty, even with no child: toSQL then produces a single row from SELECT NULL
      // FROM DUAL.
      return false;
   }

   @Override
   public boolean containsEmptyBGP()
   {
      // True when any child reports an empty BGP. This node's own BGP is not checked here.
      for (int i = 0; i < getNumChildren(); i++)
      {
         SPARQLTreeNode cnode = getChild(i);
         if (cnode.containsEmptyBGP())
            return true; // BGP contained in children is empty
      }
      return false;
   }

   /**
    * Ignored: a SELECT node takes no BGP from its parent, which matches needsParentBGPPushDown
    * returning false.
    */
   @Override
   public void pushBGP(SPARQLBGP filterBGP, String rule)
   {
      // do nothing
   }

   @Override
   public boolean needsParentBGPPushDown()
   {
      return false;
   }

   @Override
   public Set<String> getCumulativeVars()
   {
      Set<String> retVars = new HashSet<String>();
      // For SELECT *, the visible variables are those of the children plus this node's BGP.
      // Children of type 2 and children produced by a bindings transformation are skipped, so
      // their variables stay hidden from parents.
      if (selDesc.selectAllVars())
      {
         for (SPARQLTreeNode child : children)
         {
            if (child.getType() != 2
               && !child.isFromBindingsTrans())
               retVars.addAll(child.getCumulativeVars());
         }
         retVars.addAll(myBGP.getBGPVars());
      }
      else
      {
         /* There is a SELECT on variables or expressions. Get the projection */
         for (SelectExpression selExp: selDesc.getSelectExpressions())
         {
            // With an explicit projection, only the listed variables and expression aliases are
            // visible. Example: SELECT ?x (?y+1 AS ?z) yields {x, z} even when the child also
            // binds y.
            retVars.add(selExp.getVarStr());
         }
      }
      /* Unmask any graph as required for graph processing */
      if (graphQuery && activeGraph.type == 0)
      {
         // For a GRAPH on a type 0 graph, the graph variable is always visible. When unmasking,
         // its masked name is replaced by the unmasked name, matching the column
         // wrapForGraphUnMask outputs.
         if (unmaskGraph)
         {
            retVars.remove(activeGraph.name);
            retVars.add(GenerateQuery.unMaskVar(activeGraph.name));
         }
         else
            retVars.add(activeGraph.name);
      }
      return retVars;
   }

   @Override
   public Set<String> getCumulativeAndPushedVars()
   {
      // A SELECT node adds no pushed variables of its own, so this equals getCumulativeVars.
      return (getCumulativeVars());
   }

   @Override
   public Set<String> getPushCandidates()
   {
      // Candidates are the join and bind variables of this node's filters, those of all children,
      // and the BGP bind variables. The alias of each BIND special-case expression is added as
      // well.
      Set<String> canPush = new HashSet<String>();
      for (Filter thisFilter : myFilters)
      {
         canPush.addAll(thisFilter.getfJoinVars());
         canPush.addAll(thisFilter.getBindVars());
      }
      for (SPARQLTreeNode child : children)
      {
         canPush.addAll(child.getPushCandidates());
      }
      canPush.addAll(myBGP.getBindVars());
      /* The special case for a BIND phrase is a push candidate */
      for (SelectExpression selExp : selDesc.getSelectExpressions())
      {
         if (selExp.isBindSpecialCase())
            canPush.add(selExp.getVarStr());
      }
      return canPush;
   }

   @Override
   public Set<String> getDefiniteBoundVars()
   {
      Set<String> definiteVars = new HashSet<String>();
      // When the select list holds an aggregate, the empty set is returned and no variable counts
      // as definitely bound above this node.
      if (!selDesc.containsAggregate())
      {
         definiteVars.addAll(myBGP.getDefiniteBoundVars());
         for (int c = 0; c < getNumChildren(); c++)
         {
            SPARQLTreeNode child = getChild(c);
            // Only children of type 0 that were not produced by a bindings transformation
            // contribute definite bindings.
            if (child.getType() == 0 && !child.isFromBindingsTrans())
               definiteVars.addAll(child.getDefiniteBoundVars());
         }
         /* The special case for a BIND phrase results in a definite bound variable */
         for (SelectExpression selExp : selDesc.getSelectExpressions())
         {
            if (selExp.isBindSpecialCase())
               definiteVars.add(selExp.getVarStr());
         }
         /* Remove all candidate vars that have yet to be declared in-scope */
         definiteVars = GenerateQuery.getCommonVars(definiteVars, 
                           getCumulativeVars());
      }
      // The set was intersected with getCumulativeVars, so variables the child binds but the
      // SELECT does not project are dropped. Example: child binds {x, y} and SELECT ?x gives {x}.
      return definiteVars;
   }

   @Override
   public Set<String> getDefiniteBoundAndPushedVars()
   {
      // Unlike getDefiniteBoundVars, this set is never emptied by an aggregate and gets no BIND
      // aliases, but it is cut down to the visible variables in the same way.
      Set<String> definiteVars = new HashSet<String>();
      definiteVars.addAll(myBGP.getDefiniteBoundAndPushedVars());
      for (int c = 0; c < getNumChildren(); c++)
      {
         SPARQLTreeNode child = getChild(c);
         if (child.getType() == 0 && !child.isFromBindingsTrans())
            definiteVars.addAll(child.getDefiniteBoundAndPushedVars());
      }

      /* Remove all candidate vars that have yet to be declared in-scope */
      definiteVars = GenerateQuery.getCommonVars(definiteVars, getCumulativeVars());

      return definiteVars;
   }

   @Override
   public Set<String> getRequiredLexVars()
   {
      // Union of the BGP's required lexical variables, when a BGP exists, and those of all
      // children. The aliases of non-BIND select expressions are added below.
      Set<String> reqLexVars = new HashSet<String>();
      if (myBGP != null)
         reqLexVars.addAll(myBGP.getRequiredLexVars());
      for (int i = 0; i < getNumChildren(); i++)
         reqLexVars.addAll(getChild(i).getRequiredLexVars());
      if (selDesc.containsExpression())
      {
         /* The alias of each non-BIND select expression is required */
         for (SelectExpression selExp : selDesc.getSelectExpressions())
         {
            if (selExp.getExpr() != null && !selExp.isBindSpecialCase())
               reqLexVars.add(selExp.getVarStr());
         }
      }
      return reqLexVars;
   }

   @Override
   public void propagateLexVars()
      throws RDFException
   {
      // One lexical set is computed for this node and handed to every filter and to both
      // descriptors before recursing. Each child then computes and hands out its own set.
      Set<String> lexVarSet = getAllLexVars();
      for (Filter thisFilter : getAllFilters())
         thisFilter.setLexVars(lexVarSet);
      selDesc.setLexVars(lexVarSet);
      solnMod.setLexVars(lexVarSet);
      SPARQLTreeNode child = null;
      for (int i = 0, n = getNumChildren(); i < n; i++)
      {
         child = getChild(i);
         child.propagateLexVars();
      }
   }

   @Override
   public void setProjections() 
      throws RDFException
   {
      // definedVars must be filled before the solution-modifier scope below, which is built from
      // it.
      definedVars.addAll(getDefinedVars());
      // Also creates topProjVars, which seeds the set of projected variables.
      buildVarProjVectors();
      Set<String> projVars = new HashSet<String>();

      /* Get list of ordinary variables to project */
      projVars.addAll(topProjVars);

      /* 
       * Set the solution modifier in-scope variables and definite bound
       * variables and then prepare the solution modifier.
       */
      Set<String> solModVars = new HashSet<String>();
      solModVars.addAll(definedVars);
      solModVars.addAll(selDesc.getSelectList());
      // ORDER BY and GROUP BY may name defined variables and select-list aliases, so both are in
      // scope. Scope and definite bindings must be set before prepareExpressions.
      solnMod.setInScopeVars(solModVars);

      /* Set the solution modifier's definite bound variables */
      Set<String> defBoundVars = getDefiniteBoundVars();
      solnMod.setDefBoundVars(defBoundVars);

      /* Prepare the solution modifier for variable push down/pull up opts */
      solnMod.prepareExpressions();

      /* Add variables required for solution modifier */
      projVars.addAll(solnMod.getVars());

      /* Get the rest of the projected variables */
      projVars.addAll(getAllLexVars());
      // Of the projected variables, only those the child defines and that are push candidates or
      // lexical variables are pushed.
      extractVarsToPush(projVars);

      /* With a single child, pass the pushed variables through to it */
      if (getNumChildren() == 1)
      {
         // The single child receives the pushed variables as extra projections before its own
         // setProjections runs, so it outputs their full columns. With no child nothing is passed
         // on.
         SPARQLTreeNode child = getChild(0);
         child.addProjectVars(pushedVars);
         child.setProjections();
      }

      return;
   }

   @Override
   public String toSQL()
      throws RDFException
   {
      StringBuffer tempBuf = new StringBuffer("");
      String select = "";
      SPARQLTreeNode child = null;
      // A value of -1 means no limit is pushed to the child.
      int childLimit = -1;
      int childOffset = -1;
      boolean limitPushed = false;
      // Collects the variables the child guarantees bound. Wrappers pass it to
      // genOuterSelectComponents, and the grouping wrapper may clear or narrow it.
      Set<String> boundVars = new HashSet<String>();

      /* Set query attribute flags */
      setQueryFlags();

      /* Generate the select */
      if (getNumChildren() == 1)
      {
         child = getChild(0);
         // A LIMIT is pushed into the child only when no later layer can change which rows
         // survive. That rules out DISTINCT, ORDER BY, aggregates, GROUP BY, HAVING, graph
         // unmasking and a type 0 graph, whose LIMIT works per graph.
         if (limitExists && !distinctExists)
         {
            if (!orderByExists && !selDesc.containsAggregate() &&
                !groupByExists && !havingExist && 
                !(graphQuery && unmaskGraph) &&
                !(graphQuery && activeGraph.type == 0))
            {
               childLimit = solnMod.getLimit();
               childOffset = solnMod.getOffset();
               // The child must return offset plus limit rows so that the OFFSET filter applied
               // later still leaves limit rows. Example: LIMIT 10 OFFSET 5 pushes 15, and the
               // final SEM$ROWNUM > 5 keeps rows 6 to 15. A negative value from either getter
               // skips the addition.
               if (childLimit >= 0 && childOffset >= 0)
                  childLimit += childOffset;
               child.setLimit(childLimit);
               limitPushed = true;
            }
         }
         // The child's SQL is generated after setLimit, so the pushed limit is part of it.
         select = child.toSQL();

         /* Increase the bound variables by the definite list from the child */
         boundVars.addAll(child.getDefiniteBoundVars());
      }
      else if (getNumChildren() == 0)
         select = "SELECT NULL FROM DUAL";
      else
         throw new RDFException("Syntax Tree Error: " +
                                "ASTSelectQuery with more than one child");

      /* Wrap the tree for supported projection operations in SPARQL */
      if (selDesc.containsAggregate() || groupByExists || havingExist)
         select = wrapForGrouping(select, boundVars);
      else if (selDesc.containsExpression())
         select = wrapSelectExpressions(select, boundVars);

      /* Wrap for ORDER BY, OFFSET, or a LIMIT not pushed to the child */
      if (orderByExists || offsetExists ||
          (limitExists && !limitPushed))
      {
         // ORDER BY, OFFSET and an unpushed LIMIT all need a row number, which this wrapper
         // projects as SEM$ROWNUM. Setting rowNumProjected makes later layers reuse it.
         select = wrapForSPARQLOrderBy(select, boundVars);
         rowNumProjected = true;
      }

      /* DISTINCT phrase must be wrapped here */
      if (distinctExists)
         select = wrapForSPARQLDistinct(select);

      /* DISTINCT over SEM$ROWNUM with LIMIT or OFFSET requires a resort on SEM$ROWNUM */
      if (rowNumProjected && distinctExists)
      {
         // The DISTINCT wrapper keeps the minimum SEM$ROWNUM of each group, so when LIMIT or
         // OFFSET follows, rows are re-sorted on it and renumbered without gaps before the row
         // filters apply.
         if (solnMod.hasLimit() || solnMod.hasOffset())
            select = wrapForReSort(select);
      }

      // Records whether wrapForLimitOffset already applied LIMIT/OFFSET, so the final WHERE does
      // not apply them again.
      boolean limitOffsetWrapped = false;

      /* 
       * For a GRAPH query on a graph variable, LIMIT and OFFSET are applied
       * per graph in a wrapper around the select statement.
       */
      if ((limitExists || offsetExists) &&
          (graphQuery && activeGraph.type == 0))
      {
         // Here LIMIT and OFFSET count rows within each graph rather than overall; see
         // wrapForLimitOffset.
         select = wrapForLimitOffset(select, limitPushed);
         limitOffsetWrapped = true;
      }

      /* Unmask the graph variable if this is a graph query */
      if (graphQuery && unmaskGraph)
         select = wrapForGraphUnMask(select, boundVars);

      /* Generate outer select components and join */
      Collection<String> outerSelVars = topProjVars;
      // The final select joins value columns only for variables that are top-projected, defined
      // and not yet pushed. Pushed variables already carry their columns in R.
      Set<String> outVarSet = new HashSet<String>();
      for (String var : outerSelVars)
      {                 
         if (definedVars.contains(var))
         {
            if (!pushedVars.contains(var))
               outVarSet.add(var);
         }
      }
      Map<String, List<String>> outerComps = new HashMap<String, List<String>>();
      Map<String, String> outerJoinHints = new HashMap<String, String>();
      // One-element arrays act as out-parameters that genOuterSelectComponents fills with extra
      // FROM and WHERE text.
      String outerFrom[] = {""};
      String outerWhere[] = {""};
      // With nothing to join, or with no child, the final select reads everything from R and uses
      // empty FROM and WHERE additions.
      if (!outVarSet.isEmpty() && child != null)
         child.genOuterSelectComponents(outVarSet, boundVars,
                                        outerComps, outerFrom, outerWhere,
                                        outerJoinHints);

      /* Construct the final SQL */
      String withForBindClause = buildWithForBind();
      tempBuf.append(withForBindClause);
      // The hint is built from the join hints the child returned, so the join-method and NO_INDEX
      // hints name only the sources joined in this final select.
      String qHint = buildFinalValueJoinHint(outerJoinHints.values());
      tempBuf.append("SELECT ").append(qHint).append(" ");
      tempBuf.append(buildFinalSelect(outVarSet, outerComps)).append("\n");
      // The whole wrapped query becomes the row source R, and the child's value joins follow it in
      // the FROM list.
      tempBuf.append("FROM (").append(select).append(") R").
                                 append(outerFrom[0]).append("\n");
      tempBuf.append("WHERE (1=1) ").append(outerWhere[0]);

      /*
       * If the LIMIT or OFFSET phrase exists and was not applied in a
       * wrapper, then insert the restrictions on the SEM$ROWNUM column.
       */
      if (limitOffsetWrapped == false && (limitExists || offsetExists))
      {
         // Without a per-graph wrapper, the row filters go into the final WHERE. Example: OFFSET 5
         // and an unpushed LIMIT 10 give SEM$ROWNUM > 5 AND ROWNUM <= 10; ROWNUM counts only rows
         // that passed the offset test, so rows 6 to 15 remain. A pushed limit is not repeated
         // here.
         int limit = solnMod.getLimit();
         int offset = solnMod.getOffset();
         if (offset >= 0)
            tempBuf.append(" AND R.SEM$ROWNUM > ").append(offset);
         if (limit >= 0 && limitPushed == false)
            tempBuf.append(" AND ROWNUM <= ").append(limit);
      }

      return tempBuf.toString();
   }

   /* Determine the flags for the various SPARQL phrases */
   private void setQueryFlags()
   {
      // A select modifier of 1 sets distinctExists. The remaining flags are read only when a
      // solution modifier exists.
      if (selDesc.getSelectModifier() == 1)
         distinctExists = true;
      if (solnMod.solnModExists())
      {
         if (!solnMod.getOrderConds().isEmpty())
            orderByExists = true;
         if (solnMod.hasLimit())
            limitExists = true;
         if (solnMod.hasOffset())
            offsetExists = true;
         if (solnMod.hasGroupBy())
            groupByExists = true;
         if (solnMod.hasHaving())
            havingExist = true;
      }
   }

   /* Get the list of variables defined by the query */
   private Set<String> getDefinedVars()
   {
      Set<String> varSet = new HashSet<String>();

      /* Check to see if this is a single element group */
      if (getNumChildren() == 1)
      {
         // Defined variables come only from a single child. With no child, the set is empty apart
         // from a type 69 graph name.
         SPARQLTreeNode child = getChild(0);
         Set<String> definedVars = child.getCumulativeVars();
         varSet.addAll(definedVars);
      }

      /* Add the active graph name when the graph is of type 69 */
      if (activeGraph != null && activeGraph.type == 69)
         varSet.add(activeGraph.name);

      // A graph of type 69 adds its own name to the defined variables.
      return varSet;
   }

   /* Validate select expressions */
   private void validateSelectExpressions()
      throws RDFException
   {
      // Grouping rules apply when the select list has an aggregate or a GROUP BY exists.
      if (selDesc.containsAggregate() || groupByExists)
      {
         /* GROUP BY is being used */
         Set<String> groupByVars = solnMod.getGroupByVars();
         for (SelectExpression selExp : selDesc.getSelectExpressions())
         {
            // Aggregate entries pass this check unconditionally. A non-aggregate entry is rejected
            // if it is an expression, and accepted if it is a bare variable that is grouped on.
            if (!selExp.containsAggregate())
            {
               /* 
                * Individual non-aggregate expressions are not supported
                * when GROUP BY is in use.
                */
               if (selExp.getExpr() != null)
                  throw new RDFException("Only aggregate expressions "+
                                         " allowed in SELECT clause");
               else if (!(groupByVars != null &&
                          groupByVars.contains(selExp.getVarStr())) &&
                        !groupByExpVars.contains(selExp.getVarStr()))
               {
                  // A bare variable passes if it is a GROUP BY variable or appears in
                  // groupByExpVars. wrapForGrouping fills that set before it calls
                  // validateGrouping, so this check relies on that order.
                  throw new RDFException("Variable ?" + selExp.getVarStr() +
                                         " is not a GROUP BY variable");
               }
            } 
         }
      }
      /* Validate each select expression against the variables in scope */
      if (selDesc.containsExpression())
      {
         // Expressions are checked in select-list order, and each alias joins the scope after its
         // check. A later expression may use an earlier alias, but an alias may not reuse a
         // visible name. Example: SELECT (?a+1 AS ?b) (?b*2 AS ?c) passes, while swapping them
         // fails because ?b is undefined.
         Set<String> selectListVars = new HashSet<String>();
         if (getNumChildren() == 1)
         {
            SPARQLTreeNode child = getChild(0);
            selectListVars.addAll(child.getCumulativeVars());
         }
         for (SelectExpression selExp : selDesc.getSelectExpressions())
         {
            if (selExp.getExpr() != null)
            {
               validateExpression(selExp, selectListVars, "SELECT expression");
               selectListVars.add(selExp.getVarStr());
            }
         }
      }
   }

   /* Validate Group by and having phrases */
   private void validateGrouping()
      throws RDFException
   {
      /* 
       * First validate select expressions (which will throw an exception
       * if the select list/group by variables don't match).
       */
      validateSelectExpressions();

      /* Collect the variables in scope from the child */
      Set<String> selectListVars = new HashSet<String>();
      // Scope for GROUP BY and HAVING is whatever the single child defines. Select aliases are not
      // included.
      if (getNumChildren() == 1)
      {
         SPARQLTreeNode child = getChild(0);
         selectListVars.addAll(child.getCumulativeVars());
      }

      /*  
       *  Go through each group by expression and validate them with standard
       *  grouping rules: variables can only be grouped by variables in-scope.
       */
      List<SelectExpression> grpByConds = solnMod.getGroupByConds();
      // Every variable in a GROUP BY expression must be defined by the child. A bare GROUP BY
      // variable must also be defined, and an expression's alias must not clash with one.
      for (SelectExpression selExp : grpByConds)
         validateExpression(selExp, selectListVars, "GROUP BY");

      /*
       * Go through the HAVING phrase conditions in order to determine if any
       * of the HAVING phrases violate the standard set rules. These occur 
       * when a variable being used in the condition has not already been
       * in scope as a GROUP BY variable.
       */
      if (havingExist)
      {
         Filter havConds = solnMod.getHavingConds();
         Set<String> havingVars = havConds.getVars();

         /* Only do extra validation checks if no aggregates are used */
         if (!GenerateQuery.containsNodeType(sparqlParseTreeConstants.JJTAGGREGATE, havConds.getFilterTree()) &&
             !GenerateQuery.containsUserDefinedAggregate(havConds.getFilterTree()))
         {
            Set<String> groupByVars = solnMod.getGroupByVars();
            for (String var : havingVars)
            {
               // Example: GROUP BY ?s HAVING (?o > 3), with no aggregate in the HAVING condition,
               // fails here on ?o.
               if (!groupByVars.contains(var))
                  throw new RDFException("HAVING variable ?" + var +
                                         " is not a GROUP BY variable");
            }
         }

         /* Check that all variables defined */
         for (String var : havingVars)
         {
            // Aggregated or not, every HAVING variable must be defined by the child.
            if (!selectListVars.contains(var))
               throw new RDFException("HAVING variable ?" + var +
                                      " is undefined");
         }
      }
   }

   private void validateExpression(SelectExpression selExp, 
                                   Set<String> validVars,
                                   String exceptionMsg)
      throws RDFException
   {
      // Every variable the expression reads must already be in scope, otherwise the exception
      // names the clause given in exceptionMsg.
      for (String var : selExp.getVars())
      {
         if (!validVars.contains(var))
         {
            /* This variable is not in scope. Throw an exception  */
            throw new RDFException(exceptionMsg + " variable ?" +
                                   var + " is undefined");
         }
      }

      /* The alias of an expression must not already be in scope */
      String varStr = selExp.getVarStr();
      // An expression's alias must be a new name. A bare variable entry is the opposite case: its
      // name must already be in scope. A null name skips both checks.
      if (selExp.getExpr() != null)
      {
         if (varStr != null && validVars.contains(varStr))
            throw new RDFException("Alias ?" + varStr + " is " +
                                   "already defined");
      }
      /* 
       *  Alias is simply a variable and not an expression. In this case,
       *  the variable must have already been defined.
       */
      else
      {
         if (varStr != null && !validVars.contains(varStr))
            throw new RDFException(exceptionMsg + " variable ?" + 
                                   varStr + " is undefined");
      }
   }

   /* Determine variables to push (if any) with child query */
   private void extractVarsToPush(Set<String> projectedVars)
   {
      // Only the first child's variables are considered, and with no child nothing is pushed.
      if (getNumChildren() > 0)
      {
         Set<String> definedVList = getChild(0).getCumulativeVars();
         if (definedVList.size() > 0)
         {
            Set<String> pushCandidates = new HashSet<String>();
            pushCandidates.addAll(getPushCandidates());
            pushCandidates.addAll(getAllLexVars());
            Iterator<String> iter = definedVList.iterator();
            while (iter.hasNext())
            {
               String var = iter.next();
               // A variable is pushed only when it is defined by the child, projected by this
               // node, and either a push candidate or a lexical variable.
               if (projectedVars.contains(var))
               {
                  /* Push projected variables that are push candidates */
                  if (pushCandidates.contains(var))
                     pushedVars.add(var);
               }
            }
         }
      }
   }

   /* Create projection vectors based on final value select list */
   private void buildVarProjVectors()
   {
      // Eight value columns per variable by default, nine when the RDF term is added, and two when
      // only RDF terms are projected. In the last case the ID sits at position 0 and the term at
      // position 1.
      int nCols = 8;
      int idIndex = 1;
      if (plusRDFTerms)
         nCols = 9;
      else if (rdfTermsOnly)
      {
         nCols = 2;
         idIndex = 0;
      }
      int selSize = selDesc.getSelectList().size();
      // Column IDs at or beyond selSize * nCols are outside the select list and are ignored.
      int totSelCols = nCols * selSize;
      varProjVectors = new int[selSize][nCols];
      topProjVars = new HashSet<String>();

      /* Set projection vectors to zero for all columns */
      for (int i = 0; i < selSize; i++)
         for (int j = 0; j < nCols; j++)
            varProjVectors[i][j] = 0;

      /* Get the projected columns and process them */
      if (selDesc.getIsTopSelect())
      {
         int currID;
         int pVec, pCol;
         // Each ctx.pIDs entry is a flat column number: dividing by nCols gives the select-list
         // position and the remainder gives the column.
         for (int i = 0; i < ctx.pIDs.length; i++)
         {
            currID = ctx.pIDs[i];
            if (currID < totSelCols)
            {
               /* 
                * Set current value of this column in the vector for this
                * variable projection. Add it to the top projected variables
                * set only if it isn't the ID column.
                */ 
               pVec = currID / nCols;
               // Example with plusRDFTerms (nCols 9): ID 20 gives variable 2, column 2, so that
               // variable becomes top-projected. ID 10 gives variable 1, column 1, which is the ID
               // column, so only the vector is marked and the variable stays out of topProjVars.
               pCol = currID % nCols;
               varProjVectors[pVec][pCol] = 1;
               // A variable enters topProjVars only when a non-ID column of it was requested.
               // Requesting just its ID keeps its other columns NULL in buildFinalSelect.
               if ((currID % nCols) != idIndex)
                  topProjVars.add(selDesc.getSelectList().get(
                                  currID / nCols));
            }
         }
      }
      /* If this is not the top select, use the projected variables */
      else
         topProjVars.addAll(getProjectVars());
   }

   @Override
   protected String buildFinalValueJoinHint(Collection<String> outerVars)
   {
      StringBuffer retBuf = new StringBuffer("");

      /* NO_MERGE/NO_SWAP hints for the top select or sub-selects */
      if (selDesc.getIsTopSelect())
      {
         // The top select and sub-selects read different context switches: NO_MERGE and NO_SWAP
         // are on by default for the top select and off by default for sub-selects.
         if (ctx.disableNoMerge == false)
            retBuf.append(GenerateQuery.defaultQHint);
         if (ctx.disableNoSwap == false)
            retBuf.append(" ").append(GenerateQuery.noSwapHint);
      }
      else
      {
         if (ctx.enableSubNoMerge == true)
         {
            retBuf.append(GenerateQuery.defaultQHint);
         }
         if (ctx.enableSubNoSwap == true)
            retBuf.append(" ").append(GenerateQuery.noSwapHint);
      }

      /* Join method hint (flag bit 1: USE_HASH, bit 2: USE_NL) */
      if (outerVars.isEmpty() == false)
      {      
         // Bit 1 of finalValJoinFlag wins over bit 2. Example: flag 3 with hint values {A, B} adds
         // USE_HASH(A B ), and flag 2 adds USE_NL(A B ).
         if ((ctx.finalValJoinFlag & (1 | 2)) > 0)
         {
            String joinMethod = "";
            if ((ctx.finalValJoinFlag & 1) > 0)
               joinMethod = " USE_HASH";
            else
               joinMethod = " USE_NL";
            retBuf.append(" ").append(joinMethod).append("(");
            for (String var : outerVars)
            {
               retBuf.append(var).append(" ");
            }
            retBuf.append(")");
         }
      }

      /* NO_INDEX hint for each joined alias (flag bit 4) */
      if (outerVars.isEmpty() == false)
      {
         // Bit 4 adds one NO_INDEX hint per joined value, independent of bits 1 and 2. Example:
         // flag 5 gives a USE_HASH hint plus NO_INDEX(A) NO_INDEX(B).
         if ((ctx.finalValJoinFlag & 4) > 0) 
         {
            for (String var : outerVars)
               retBuf.append(" NO_INDEX(").append(var).append(")");
         }
      }

      /* If any hints were added, generate the final hint string */
      if (retBuf.length() > 0)
      {
         retBuf.insert(0, "/*+ ");
         retBuf.append(" */");
      }
      return retBuf.toString();
   }

   /* Generate the JOIN select values */
   private String buildFinalSelect(Set<String> outerVars,
                                   Map<String, List<String>> outerjoins)
   {
      StringBuffer selBuf = new StringBuffer("");
      int colStart = 0;
      boolean isTopSelect = selDesc.getIsTopSelect();
      List<String> selectList = new ArrayList<String>(
                                    selDesc.getSelectList());

      // For a type 0 graph, the graph variable, unmasked when required, is appended to a local
      // copy of the select list when it is missing, so the graph column is always output.
      if (graphQuery && activeGraph.type == 0)
      {
         /* If the unmask flag set, add the unmasked graph name */
         String graphVar = activeGraph.name.toUpperCase();
         if (unmaskGraph)
            graphVar = GenerateQuery.unMaskVar(graphVar);
         if (!selectList.contains(graphVar))
            selectList.add(graphVar);
      }
      // The top select of a terms-only query emits one column per variable, the ID position, and
      // maxColPlusOne then indexes the term flag at position 1 instead of 8.
      boolean onlyIDCol = (rdfTermsOnly && selDesc.getIsTopSelect());
      int maxColPlusOne = 8;
      if (onlyIDCol)
         maxColPlusOne = 1;
      int[] projVec;
      String projVar = null;
      Set<String> allLexVars = getAllLexVars();

      for (int i = 0; i < selectList.size(); i++)
      {
         projVar = selectList.get(i);
         boolean rdfTermOnlyCol = (rdfTermsOnly || plusRDFTerms);
         boolean isLexVar = allLexVars.contains(projVar);
         if (colStart != 0)
            selBuf.append(",\n");

         /* Check to determine if variable is defined in the child sub-query */
         if (definedVars.contains(projVar))
         {
            // A defined variable with requested non-ID columns gets its columns filtered by the
            // projection vector. Sub-selects take every column, and their term column depends on
            // whether the variable is lexical.
            if (topProjVars.contains(projVar))
            {
               if (selDesc.getIsTopSelect() == false)
               {
                  projVec = ALL_COLUMN_VEC;
                  rdfTermOnlyCol = isLexVar;
               }
               else
                  projVec = varProjVectors[i];
               // The RDF term is emitted as NULL when the term flag of the vector is 0. Example:
               // with plusRDFTerms, a vector whose position 8 is 0 yields a NULL term column
               // beside the values.
               selBuf.append(buildTopSelectForVar("R", projVar, outerjoins, outerVars,
                                   onlyIDCol, projVec,
                                   rdfTermOnlyCol,
                                   rdfTermOnlyCol && projVec[maxColPlusOne] == 0,
                                   isTopSelect, isLexVar,
                                   false, "", "", false));
            } 
            else
            {
               // Defined but not requested beyond its ID: only the ID column carries data, and the
               // term column is forced to NULL.
               selBuf.append(buildTopSelectForVar("R", projVar, outerjoins, outerVars,
                                   onlyIDCol, ID_ONLY_VEC,
                                   rdfTermOnlyCol, true,
                                   isTopSelect, isLexVar,
                                   false, "", "", false));
            }
         }
         else
            selBuf.append(buildNullSelectForVar(projVar, onlyIDCol, rdfTermOnlyCol));
         // colStart counts the entries written so far and decides whether a separator comes before
         // the next one.
         colStart++;
      }
      if (isTopSelect) 
      {
         // The top select always ends with SEM$ROWNUM: plain ROWNUM unless an ordering wrapper has
         // already numbered the rows.
         String rowNumVar = "ROWNUM";
         if (rowNumProjected)
            rowNumVar = "R.SEM$ROWNUM";
         if (colStart != 0)
            selBuf.append(",\n");
         selBuf.append(rowNumVar).append(" AS SEM$ROWNUM");
      }
      /* If still empty, insert null */
      if (selBuf.length() == 0)
         selBuf.append("NULL");
      return selBuf.toString();
   }

   /* 
    * Generate the SQL for the outer graph unmask operation, which projects
    * the unmasked graph variable from the graph and unmasked graph columns.
    */
   private String wrapForGraphUnMask(String innerSelect, Set<String> boundVars)
   {
      StringBuffer retBuf = new StringBuffer("");
      // pullSet holds whichever of the graph and unmasked graph variables was not pushed while the
      // other was. Only that variable is joined here, so both end up with full columns.
      Set<String> pullSet = new HashSet<String>();
      String unmaskVar = GenerateQuery.unMaskVar(activeGraph.name);
      String graphVar = activeGraph.name;

      /* 
       * pullSet contains the variable (graph or unmasked graph) that has
       * not been pushed when the other one has been pushed.
       */
      if (definedVars.contains(unmaskVar) && definedVars.contains(graphVar))
      {
         /* If unmaskGraph pushed and graph really not pushed */
         if (pushedVars.contains(unmaskVar) && !pushedVars.contains(graphVar))
         {
            pullSet.add(graphVar);      // grab graph variable
         }
         else if (!pushedVars.contains(unmaskVar) && pushedVars.contains(graphVar))
         {
            pullSet.add(unmaskVar);    // grab real graph variable
         }
         /* else both or neither were pushed, not included in pull set */
      }

      HashMap<String, List<String>> outerComps = new HashMap<String, List<String>>();
      Map<String, String> outerJoinHints = new HashMap<String, String>();
      String outerFrom[] = {""};
      String outerWhere[] = {""};
      SPARQLTreeNode child = getChild(0);
      // Value columns are joined through the child only for the pulled variable. With an empty
      // pull set the wrapper reads everything from R.
      if (pullSet.isEmpty() == false && child != null)
         child.genOuterSelectComponents(pullSet, boundVars,
                                        outerComps, outerFrom, outerWhere,
                                        outerJoinHints);
      String qHint = buildFinalValueJoinHint(outerJoinHints.values());
      boolean valuesOnly = false;
      // When the select list names the unmasked variable, its columns are merged with the masked
      // ones through COALESCE instead of copied from the masked side.
      if (selDesc.getSelectList().contains(unmaskVar))
         valuesOnly = true;
      Set<String> lexVars = getAllLexVars();
      // If either graph variable is lexical, matching is done on the RDF term and the ID columns
      // are NULLed in buildUnMaskForVar.
      boolean isNoMergeLexField = (lexVars.contains(unmaskVar) ||
                                   lexVars.contains(graphVar));
      // Both graph variables are left out of the general column list because buildUnMaskForVar
      // emits the combined unmasked columns itself.
      Set<String> skipSet = new HashSet<String>();
      skipSet.add(unmaskVar);
      skipSet.add(graphVar);
      // The minimum row number column is the existing SEM$ROWNUM when rows are already numbered,
      // and ROWNUM otherwise.
      String minColPrefix = "ROWNUM";
      if (rowNumProjected)
         minColPrefix = "SEM$ROWNUM";
      String unMaskWhere[] = {""};
      // Passing null for the MIN sets means no aggregation: every defined variable is copied as
      // is, or as its ID when it is not pushed.
      String valJoinSelect = buildValJoinSelect(definedVars, pullSet,
                                                outerComps, minColPrefix,
                                                skipSet, null, null);
      valJoinSelect += ",\n";
      valJoinSelect += buildUnMaskForVar("R", unmaskVar, outerComps,
                                         pullSet, isNoMergeLexField,
                                         valuesOnly, unMaskWhere);

      retBuf.append("SELECT ").append(qHint).append(" ");
      retBuf.append(valJoinSelect).append("\n");
      retBuf.append("FROM (\n").append(innerSelect).append(") R").
                                append(outerFrom[0]).append("\n");
      // unMaskWhere[0] holds the NULL-tolerant equality between unmasked and masked columns and is
      // empty unless valuesOnly is set.
      retBuf.append("WHERE (1=1) ").append(outerWhere[0]).append(unMaskWhere[0]);

      /* Put unmask variables into push set and add graph as needed */
      pushedVars.addAll(pullSet);
      // After unmasking, the pulled variable counts as pushed, and the unmasked variable is pushed
      // whenever the graph variable is. The graph variable leaves definedVars, so later layers see
      // only the unmasked name.
      if (pushedVars.contains(graphVar))
         pushedVars.add(unmaskVar);
      definedVars.add(unmaskVar);
      definedVars.remove(graphVar);
      return retBuf.toString();
   }

   /* 
    * Builds the list of columns in the select clause.
    * This method builds the value join SELECT components.
    */
   private String buildValJoinSelect(Set<String> varList, Set<String> pushList,
                                     Map<String, List<String>> outerJoins,
                                     String minRowNumStr,
                                     Set<String> skipVarSet,
                                     Set<String> useMinVarSet,
                                     Set<String> noWrapAggregateSet)
   {
      StringBuffer retBuf = new StringBuffer("");
      String aggOpen = "";
      String aggClose = "";
      String projVar = null;
      boolean printed = false;
      boolean useMinAgg = false;
      boolean noWrap = false;
      boolean isNoMergeLexField = false;
      Set<String> allLexVars = getAllLexVars();
      // With a MIN set, every copied column is wrapped as MIN(...) except where an exemption below
      // applies. Without one, aggOpen and aggClose stay empty and columns are copied unchanged.
      if (useMinVarSet != null)
      {
         aggOpen = "MIN(";
         aggClose = ")";
      }

      Iterator<String> iter = varList.iterator();
      while (iter.hasNext())
      {
         projVar = iter.next();

         /* These variables are not projected here */
         if (skipVarSet != null && skipVarSet.contains(projVar))
            continue;

         /* These variables are in the MIN aggregation variable set */
         if (useMinVarSet != null && useMinVarSet.contains(projVar))
            useMinAgg = true;
         else
            useMinAgg = false;

         /* No wrap is required for these variables */
         if (noWrapAggregateSet != null && noWrapAggregateSet.contains(projVar))
            noWrap = true;
         else
            noWrap = false;
         
         if (printed)
            retBuf.append(",\n");

         // Pushed or pulled variables output all their value columns, plus the RDF term when
         // lexical. Other variables output only their ID column.
         if (pushedVars.contains(projVar) || pushList.contains(projVar))
         {
            /* Note: All variable columns have now been resolved */
            isNoMergeLexField = allLexVars.contains(projVar);
            retBuf.append(buildTopSelectForVar("R", projVar, outerJoins, pushList,
                                               false, ALL_COLUMN_VEC,
                                               isNoMergeLexField, false, false,
                                               isNoMergeLexField,
                                               useMinAgg, aggOpen, aggClose,
                                               noWrap));
         }
         else
         {
            /* Add the instance ID for this variable if it is being projected */
            String colName = "R." + projVar + finalCols[ID_COL_IDX];
            // An unpushed variable in the MIN set keeps its ID unwrapped. Every other ID is
            // wrapped, which is a no-op when no MIN set was given.
            if (useMinAgg == false)
               colName = aggOpen + colName + aggClose;
            retBuf.append(GenerateQuery.buildAliasExpr(ctx, colName,
                                           projVar + finalCols[ID_COL_IDX]));
         }
         printed = true;
      }
      // A non-null row number expression is appended as SEM$ROWNUM so ordering survives this
      // layer.
      if (minRowNumStr != null)
      {
         if (printed)
            retBuf.append(",\n");
         retBuf.append(minRowNumStr + " AS SEM$ROWNUM");
         printed =  true;
      }
      /* If still empty, insert null */
      if (retBuf.length() == 0)
         retBuf.append("NULL");
      return retBuf.toString();
   }

   /* 
    * Builds the list of value columns in the select clause for a variable,
    * taken either from the promoted column list (pulled variables) or from
    * the table alias, optionally followed by the RDF term column.
    */
   private String buildTopSelectForVar(String tableAlias, String projVar, 
                                       Map<String, List<String>> rowColList, 
                                       Set<String> pushList,
                                       boolean onlyIDCol, int[] projVec,
                                       boolean includeRDFTerm, 
                                       boolean RDFTDisable,
                                       boolean isTopSelect,
                                       boolean isLexVar,
                                       boolean useMinAgg,
                                       String aggOpen, String aggClose,
                                       boolean noWrap)
   {
      StringBuffer retBuf = new StringBuffer("");
      int currCol = 0;
      int colLimit = 8;
      boolean clobCompUsed = false;
      // In ID-only mode, only position 1 is emitted and the projection vector is ignored.
      if (onlyIDCol)
      {
         currCol = ID_COL_IDX;
         colLimit = ID_COL_IDX + 1;
      }

      /* 
       * Use the promoted list of columns for a pulled variable; otherwise
       * use the columns of the table alias.
       */
      List<String> projList = null;
      // A pulled variable takes its column expressions from the list genOuterSelectComponents
      // produced. Otherwise the columns are named from the table alias and finalCols.
      if (pushList.contains(projVar))
         projList = rowColList.get(projVar);
      else
      {
         projList = new ArrayList<String>(8);
         for (int i = 0; i < 8; i++)
            projList.add(tableAlias + "." + projVar + finalCols[i]);
      }
      for (int i = currCol; i < colLimit; i++)
      {
         // The CLOB position is handled separately because it cannot simply be wrapped in an
         // aggregate.
         if (i != CLOB_COL_IDX)
         {
            /* Append the instance column or the promoted list */
            String colStr = projList.get(i);
            // An unrequested column becomes a NULL of the matching kind from buildNullValueForVar,
            // so the column list keeps its shape.
            if (!onlyIDCol && projVec[i] <= 0)
               colStr = buildNullValueForVar(i, ID_COL_IDX, CLOB_COL_IDX);

            /* The ID column of a MIN-aggregated non-lexical variable stays unwrapped */
            if (!noWrap && (!useMinAgg || isLexVar || i != ID_COL_IDX))
               colStr = aggOpen + colStr + aggClose;
            // Each column is aliased as the variable name plus its finalCols suffix, keeping one
            // naming scheme across all layers.
            GenerateQuery.appendToList(retBuf,
                    GenerateQuery.buildAliasExpr(ctx, colStr,
                    projVar + finalCols[i]), ", ", "");
         }
         else if (!onlyIDCol)
         {
            /* The CLOB column */
            String colStr = buildNullValueForVar(i, ID_COL_IDX, CLOB_COL_IDX);
            // A requested CLOB is copied unchanged without aggregation. Under aggregation, a
            // MIN-aggregated non-lexical variable reads it through a sub-query keyed by its
            // unwrapped ID and MIN prefix, and any other variable gets NULL.
            if (projVec[i] > 0)
            {
               colStr = projList.get(CLOB_COL_IDX);
               if (!aggOpen.equals("") && !noWrap)
               {
                  /* Aggregation requires special processing for (MIN AGG) */
                  clobCompUsed = true;
                  if (useMinAgg && !isLexVar)
                  {
                     String colStrID = projList.get(ID_COL_IDX);
                     String colStrPrefix = projList.get(PREFIX_COL_IDX);
                     if (!useMinAgg || isLexVar)
                        colStrID = aggOpen + colStrID + aggClose;
                     colStr = buildSubQForCLOB(projVar, colStrID,
                           aggOpen + colStrPrefix + aggClose);
                  }
                  else
                     colStr = buildNullValueForVar(i, ID_COL_IDX, CLOB_COL_IDX);
               }
            }
            GenerateQuery.appendToList(retBuf,
                  GenerateQuery.buildAliasExpr(ctx, colStr,
                  projVar + finalCols[i]), ", ", "");
         }
      }

      /* Append the RDF term column if requested */
      if (includeRDFTerm)
      {
         // The term column follows the value columns. When RDFTDisable is set it is a NULL aliased
         // with term_alias.
         retBuf.append(",\n");
         if (RDFTDisable)
            retBuf.append(buildNullRDFTForVar(projVar));
         else
         {
            String colStr = "";
            // Under MIN aggregation without ctx.useExactForExpr, the canonical term form is used.
            // The term is wrapped in the aggregate unless the variable is both MIN-aggregated and
            // lexical.
            if (useMinAgg && !ctx.useExactForExpr)
               colStr = buildCanonRDFTForVar("R", projVar, rowColList,
                                             isTopSelect,
                                             !pushedVars.contains(projVar),
                                             clobCompUsed, isLexVar);
            else
               colStr = buildRDFTForVar("R", projVar, rowColList,
                                        isTopSelect,
                                        !pushedVars.contains(projVar),
                                        clobCompUsed, isLexVar);
            if (!noWrap && (!useMinAgg || !isLexVar))
               colStr = aggOpen + colStr + aggClose;
            retBuf.append(GenerateQuery.buildAliasExpr(ctx, colStr,
                          projVar + term_alias));
         }
      }
      return retBuf.toString();
   }

   /* 
    * (UNMASK) Version of buildTopSelectForVar. It selects the unmasked
    * graph variable from the columns of the unmasked and masked graph
    * variables.
    */
   private String buildUnMaskForVar(String tableAlias,
                                    String projVar, 
                                    Map<String, List<String>> rowColList, 
                                    Set<String> pushList,
                                    boolean noMerge, boolean valuesOnly,
                                    String unmaskIDWhere[])
   {
      StringBuffer retBuf = new StringBuffer("");
      int currCol = 0;
      int colLimit = 8;

      // The masked counterpart of the unmasked variable provides the fallback columns.
      String maskVar = GenerateQuery.maskVar(projVar).name;
      boolean definedLocal = definedVars.contains(projVar);
      List<String> unMaskList = null;
      List<String> pullList = null;

      // When neither variable was pushed, both lists hold only an ID expression at position 1 and
      // NULL elsewhere. The unmasked ID becomes a numeric NULL when the variable is not defined
      // locally.
      if (!pushedVars.contains(projVar) && !pushedVars.contains(maskVar))
      {
         /* Neither variable was pushed: only the ID columns are available */
         unMaskList = new ArrayList<String>(9);
         pullList = new ArrayList<String>(9);
         for (int i = 0; i < 9; i++)
         {
            if (i == ID_COL_IDX)
            {
               // Without a local definition, a typed numeric NULL is used instead of a column
               // reference.
               if (definedLocal)
                  unMaskList.add(tableAlias + "." + projVar + finalCols[i]);
               else
                  unMaskList.add("TO_NUMBER(NULL)");
               pullList.add(tableAlias + "." + maskVar + finalCols[i]);
            }
            else
            {
               unMaskList.add("NULL");
               pullList.add("NULL");
            }
         }
      }
      else
      {      
         /* Use the promoted list of columns when available */
         if (pushList.contains(projVar))
            unMaskList = rowColList.get(projVar);
         else
         {
            unMaskList = new ArrayList<String>(9);
            for (int i = 0; i < 8; i++)
            {
               if (definedLocal)
                  unMaskList.add(tableAlias + "." + projVar + finalCols[i]);
               else if (i == ID_COL_IDX)
                  unMaskList.add("TO_NUMBER(NULL)");
               else
                  unMaskList.add("NULL");
            }
         }
         // A ninth entry holds the RDF term, so position 8 of each list is the term when noMerge
         // matches on it.
         unMaskList.add(buildRDFTForVar(tableAlias, projVar, rowColList,
                                        false, pushList.contains(projVar),
                                        false, false));
         // The masked side likewise uses its promoted columns when pulled, otherwise the alias
         // columns.
         if (pushList.contains(maskVar))
            pullList = rowColList.get(maskVar);
         else
         {
            pullList = new ArrayList<String>(9);
            for (int i = 0; i < 8; i++)
               pullList.add(tableAlias + "." + maskVar + finalCols[i]);
         }
         pullList.add(buildRDFTForVar(tableAlias, maskVar, rowColList,
                                      false, pushList.contains(maskVar),
                                      false, false));
      }

      /* Lexical variables are matched on the RDF term, so the IDs are nulled */
      if (noMerge)
      {
         // For lexical graphs, IDs are replaced by numeric NULLs so matching and output rely on
         // the term at position 8.
         unMaskList.remove(ID_COL_IDX);
         unMaskList.add(ID_COL_IDX, "TO_NUMBER(NULL)");
         pullList.remove(ID_COL_IDX);
         pullList.add(ID_COL_IDX, "TO_NUMBER(NULL)");
      }

      /* Only the ID column is projected if neither variable was pushed */
      if (!pushedVars.contains(projVar) && !pushedVars.contains(maskVar))
      {
         // With neither variable pushed, only the ID column is emitted.
         currCol = ID_COL_IDX;
         colLimit = ID_COL_IDX + 1;
      }
      String unmaskIDExpr;
      for (int i = currCol; i < colLimit; i++)
      {
         // With valuesOnly, each column is the unmasked value when present and the masked value
         // otherwise. Without it, the masked value is copied.
         if (valuesOnly)
            unmaskIDExpr = "COALESCE(" + unMaskList.get(i) + "," +
                                         pullList.get(i) + ")";
         else
            unmaskIDExpr = pullList.get(i);
         GenerateQuery.appendToList(retBuf,
             GenerateQuery.buildAliasExpr(ctx, unmaskIDExpr,
             projVar + finalCols[i]), ", ", "");
      }
      // The term column is emitted only in the lexical case, read from position 8.
      if (noMerge)
      {
         if (valuesOnly)
            unmaskIDExpr = "COALESCE(" + unMaskList.get(8) + "," +
                                         pullList.get(8) + ")";
         else
            unmaskIDExpr = pullList.get(8);
         GenerateQuery.appendToList(retBuf,
               GenerateQuery.buildAliasExpr(ctx, unmaskIDExpr,
               projVar + term_alias), ", ", "");
      }

      /* Match the unmasked and masked columns, treating NULLs as equal */
      if (valuesOnly)
      {
         // The join compares the IDs, or the terms for lexical graphs, with a sentinel for NULL:
         // COALESCE(p,u,s) = COALESCE(u,p,s). Example: p=5, u=NULL gives 5=5 and matches. p=5, u=7
         // gives 5 vs 7 and fails. Both NULL gives s=s and matches.
         int bindingsCol = ID_COL_IDX;
         String nullCheck = "0";
         if (noMerge)
         {
            bindingsCol = 8;
            nullCheck = "'RDF$NULL'";
         }
         unmaskIDWhere[0] = "AND (COALESCE(" + pullList.get(bindingsCol) + "," +
                                            unMaskList.get(bindingsCol) + "," +
                                            nullCheck + ") = " +
                            "COALESCE(" + unMaskList.get(bindingsCol) + "," +
                                          pullList.get(bindingsCol) + "," +
                                          nullCheck + "))"; 
      }
      return retBuf.toString();
   }

   /* 
    * Build the NULL select list for a particular variable's set of columns.
    * This method is used to create nullified versions of projection columns
    * for variables that are not defined within the local scope of processing.
    */
   private String buildNullSelectForVar(String projVar, 
                                        boolean valJoinOnly, 
                                        boolean nullRDFTerm)
   {
      StringBuffer retBuf = new StringBuffer("");
      int currCol = 0;
      int colLimit = 8;
      // In ID-only mode, only position 1 is emitted. Every column is a NULL of the kind
      // buildNullValueForVar chooses for its position.
      if (valJoinOnly)
      {
         currCol = ID_COL_IDX;
         colLimit = ID_COL_IDX + 1;
      }
      for (int i = currCol; i < colLimit; i++)
      {
         GenerateQuery.appendToList(retBuf, 
               GenerateQuery.buildAliasExpr(ctx, 
               buildNullValueForVar(i, ID_COL_IDX, CLOB_COL_IDX),
               projVar + finalCols[i]), ", ", "");
      }
      /* Append the NULL RDF Term if requested */
      if (nullRDFTerm)
      {
         retBuf.append(",\n");
         retBuf.append(buildNullRDFTForVar(projVar));
      }
      return retBuf.toString();
   }

   /* Build the NULL RDF Term column for the projection variable */
   private String buildNullRDFTForVar(String projVar)
   {
      return GenerateQuery.buildAliasExpr(ctx, "NULL", projVar + term_alias);
   }

   /* Build the wrapper select to wrap pushed select statements */
   private String buildWrapperSelect(Set<String> useMinVarSet, 
                                     String minRowNumStr, 
                                     Set<String> nullIDVarSet)
   {
      StringBuffer retBuf = new StringBuffer("");
      String aggOpen = "";
      String aggClose = "";
      String colExpr = "";
      // This method indexes varProjColumns: position 0 is the grouping column, 3 the prefix and 7
      // the CLOB, and pushed lexical variables add the term at 8.
      int valCol = 0;
      int prefixCol = 3;
      int clobCol = 7;
      Set<String> allLexVars = getAllLexVars();
      if (useMinVarSet != null)
      {
         aggOpen = "MIN(";
         aggClose = ")";
      } 
      for (String projVar : definedVars)
      {
         // An unpushed variable contributes one column. A pushed one contributes eight, or nine
         // when lexical, and then its grouping column moves to the term at 8.
         int colMax = 1;
         int lidCol = valCol;

         /* Pushed lexical variables include the RDF term column */
         if (allLexVars.contains(projVar) && pushedVars.contains(projVar))
         {
            colMax = 9;
            lidCol = 8;
         }

         /* Pushed variables include all value columns */
         else if (pushedVars.contains(projVar))
            colMax = 8;

         for (int i = 0; i < colMax; i++)
         {
            colExpr = "R." + projVar + varProjColumns[i];

            // With a MIN set, a column is wrapped unless it is the grouping column of a variable
            // in that set, which stays bare for use in GROUP BY.
            if (i != clobCol)
            {
               /* Do not wrap the grouping column of a MIN variable */
               if (useMinVarSet != null &&
                   (i != lidCol || !useMinVarSet.contains(projVar)))
               {
                  colExpr = aggOpen + colExpr + aggClose;
               }
            }
            else if (!aggOpen.equals(""))
            {
               /* With aggregation, the CLOB is read through a sub-query or NULLed */
               if (lidCol == valCol && useMinVarSet.contains(projVar))
               {
                  // Under aggregation, a grouped non-lexical variable reads its CLOB through a
                  // sub-query keyed by its ID and MIN prefix. Any other variable gets NULL for it.
                  colExpr = buildSubQForCLOB(projVar,
                                             "R." + projVar + varProjColumns[valCol],
                                             aggOpen + "R." + projVar + 
                                             varProjColumns[prefixCol] + aggClose);
               }
               else
                  colExpr = buildNullValueForVar(i, valCol, clobCol);
            }
            GenerateQuery.appendToList(retBuf, 
                  GenerateQuery.buildAliasExpr(ctx, colExpr,
                  projVar + varProjColumns[i]), ", ", "");
         }
      }
      // Variables listed as NULL get only a NULL position-0 column, so later GROUP BY and MIN
      // references find a column.
      if (nullIDVarSet != null)
      {
         for (String projVar : nullIDVarSet)
         {
            colExpr = buildNullValueForVar(0, valCol, clobCol);
            GenerateQuery.appendToList(retBuf, 
                  GenerateQuery.buildAliasExpr(ctx, colExpr,
                  projVar + varProjColumns[0]), ", ", "");
         }
      }

      // The row number is aggregated along with the other columns. Example: under DISTINCT this
      // keeps MIN(R.SEM$ROWNUM), the first position of each group.
      if (minRowNumStr != null)
      {
         GenerateQuery.appendToList(retBuf, aggOpen + minRowNumStr + aggClose +
                                    " AS SEM$ROWNUM", ", ", "");
      }

      /* If still empty, insert null */
      if (retBuf.length() == 0)
         retBuf.append("NULL");
      return retBuf.toString();
   }

   /*
    * Wrap the SQL with a resort operator in order to achieve this effect:
    *
    * SELECT <wrapper columns>, ROWNUM AS SEM$ROWNUM FROM (
    *       SELECT <wrapper columns> FROM (
    *          <<subquery>>) R
    *       ORDER BY R.SEM$ROWNUM) R
    */
   private String wrapForReSort(String selStmt)
   {
      StringBuffer retBuf = new StringBuffer("");
      // The inner layer copies columns and orders by the kept SEM$ROWNUM. The outer layer
      // renumbers the ordered rows with ROWNUM, giving a gap-free sequence for LIMIT and OFFSET.
      String minValStr = buildWrapperSelect(null, "ROWNUM", null);
      String maxValStr = buildWrapperSelect(null, null, null);

      retBuf.append("SELECT ").append(minValStr).append("\n");
      retBuf.append("FROM (\n");
      retBuf.append("SELECT ").append(maxValStr).append("\n");
      retBuf.append("FROM (").append(selStmt).append(") R\n");
      retBuf.append("ORDER BY R.SEM$ROWNUM) R");

      return retBuf.toString();
   }

   /* Wrap the SQL with the grouping information */
   private String wrapForGrouping(String selStmt, Set<String> boundVars)
      throws RDFException
   {
      StringBuffer retBuf = new StringBuffer("");
      // A type 0 graph is grouped on as well, so aggregates are computed per graph.
      boolean includeGraphInGroupBy = false;
      if ((graphQuery && activeGraph.type == 0)) 
         includeGraphInGroupBy = true;
      String wrapSelStmt = selStmt;

      /* 
       * Generate GROUP wrapper information.
       *
       * In the case of a GRAPH query, generate left outer join to the
       * distinct SPARQL graph SQL in order to generate a NULL row if
       * a graph group was not included.
       */
      if (graphQuery && unmaskGraph && selDesc.containsAggregate())
      {
         // For an unmasked graph with aggregates, the distinct graphs are outer-joined to the
         // grouped input. A graph with no matching rows still yields a row, so its aggregates come
         // out empty rather than the graph being lost.
         StringBuffer mainSel = new StringBuffer("");
         String unmaskGraphName = activeGraph.name;
         String graphVID = unmaskGraphName + vid_alias;
         Set<String> lexVars = getAllLexVars();
         // Lexical graphs are joined on the term column instead of the value ID.
         if (lexVars.contains(unmaskGraphName))
            graphVID = activeGraph.name + term_alias;
         String secondSel = buildWrapperSelect(null, null, null);
         String secondSelMod = "";
         String unmaskVarEsc = unmaskGraphName.replace("$", "\\$");
         // Column references on R for the graph variable are moved to the DG side, keeping the
         // following dollar sign, space or comma. Escaping the dollar signs in the name keeps them
         // literal in the pattern.
         secondSelMod = secondSel.replaceAll("R\\."+unmaskVarEsc+"(\\$|\\s|,)",
                                             "DG."+unmaskVarEsc+"$1");
         String graphSQL = myBGP.distinctGraphsQuery(unmaskGraphName,
                              pushedVars.contains(unmaskGraphName));
         mainSel.append("SELECT ").append(secondSelMod).append("\n");
         mainSel.append("FROM (").append(graphSQL).append(") DG\n");
         mainSel.append("LEFT OUTER JOIN\n");
         mainSel.append("(").append(wrapSelStmt).append(") R\n");
         mainSel.append("ON (").append("DG.").append(graphVID);
         mainSel.append("=R.").append(graphVID).append(")");
         wrapSelStmt = mainSel.toString();

         /* Keep only the graph in the bindings set if present */
         if (boundVars.contains(unmaskGraphName))
         {
            // Other variables are no longer definitely bound once outer-joined rows can be NULL.
            // Only the graph variable, which DG always supplies, stays bound.
            boundVars.clear();
            boundVars.add(unmaskGraphName);
         }
         else
            boundVars.clear();
      }

      /* Otherwise, wrap with dual in order to force a single row */
      else if (selDesc.containsAggregate())
      {
         // Without GROUP BY, aggregates over no rows must still return one row. The outer join
         // from a one-row DUAL source guarantees it.
         StringBuffer mainSel = new StringBuffer("");
         mainSel.append("SELECT GB.*\n");
         mainSel.append("FROM (SELECT 1 FROM DUAL) DG\n");
         mainSel.append("LEFT OUTER JOIN\n");
         mainSel.append("(").append(wrapSelStmt).append(") GB\n");
         mainSel.append("ON (1=1)");
         wrapSelStmt = mainSel.toString();
         boundVars.clear();
      }

      /* Collect the join variables not yet pushed */
      Set<String> outerVars = new HashSet<String>();
      // Each expression is prepared against the current scope and bindings, and its join variables
      // that are defined but not pushed are collected for joining.
      for (SelectExpression selExp : selDesc.getSelectExpressions())
      {
         selExp.setInScopeVars(definedVars);
         selExp.setDefBoundVars(boundVars);
         selExp.prepareExpression();
         for (String var : selExp.getJoinVars())
         {
            if (!pushedVars.contains(var) && definedVars.contains(var))
               outerVars.add(var);
         }
      }
      // GROUP BY join variables and a lexical type 0 graph variable are also collected for
      // joining.
      if (groupByExists || includeGraphInGroupBy)
      {
         Set<String> groupByVarSet = solnMod.getAllGroupByJoinVars();
         if (includeGraphInGroupBy &&
             getAllLexVars().contains(activeGraph.name))
         {
            groupByVarSet.add(activeGraph.name);
         }
         for (String var : groupByVarSet)
         {
            if (!pushedVars.contains(var) && definedVars.contains(var))
               outerVars.add(var);
         }
      }
      if (havingExist)
      {
         Filter havFilter = solnMod.getHavingConds();
         for (String var : havFilter.getfJoinVars())
         {
            if (!pushedVars.contains(var) && definedVars.contains(var))
               outerVars.add(var);
         }
      }

      /* Generate outer select components and join */
      Map<String, List<String>> outerComps = new HashMap<String, List<String>>();
      Map<String, String> outerJoinHints = new HashMap<String, String>();
      String outerFrom[] = {""};
      String outerWhere[] = {""};
      SPARQLTreeNode child = null;
      if (!outerVars.isEmpty() && getNumChildren() > 0)
      {
         child = getChild(0);
         child.genOuterSelectComponents(outerVars, boundVars,
                                        outerComps, outerFrom, outerWhere,
                                        outerJoinHints);
      }
      buildFinalValueJoinHint(outerJoinHints.values());

      /* The join hint map also holds the join columns of pushed variables */
      Map<String, String> joinMap = outerJoinHints;
      // Pushed variables are referenced directly on R in the join map handed to the expression SQL
      // generators.
      for (String joinVar : pushedVars)
         joinMap.put(joinVar, "R." + joinVar);

      /* Generate the default value maps used in processing */
      Map<String, String> defVals = new HashMap<String, String>();
      // By default each defined variable is read through its value ID on R.
      for (String defVar : definedVars)
         defVals.put(defVar, "R." + defVar + vid_alias);

      /* Once the join columns are generated, then generate the expressions */
      Map<String, List<String>> srtExpressions = new HashMap<String, List<String>>();
      for (SelectExpression selExp : selDesc.getSelectExpressions())
      {
         if (selExp.getExpr() != null)
         {
            Filter filter = selExp.getExpr();

            /* For the special case of a BIND, use the bind variable expression */
            if (selExp.isBindSpecialCase())
               filter = selExp.getBindVarExpr();

            /* Set the SQLGenContext in the filter object */
            filter.setSQLGenCtx(this.ctx);

            /*
             * Build the component arrays for the SQL string and SRT arrays
             */
            String components[] = filter.toSelectExprSQL(joinMap, defVals, 
                                                         ctx.funcTypeMap,
                                                         ctx.funcHandMap);

            /* Copy the main data values into a list and insert into the map */
            ArrayList<String> colList = new ArrayList<String>(9);
            // The component array is reordered into the finalCols column order, with position 0
            // built as prefix || suffix and position 8 holding the SRT value that wrapForSRTdecomp
            // later splits into columns.
            colList.add(components[2] + " || " + components[3]);
            colList.add(components[0]);
            colList.add(components[2]);
            colList.add(components[3]);
            colList.add(components[1]);
            colList.add(components[6]);
            colList.add(components[4]);
            colList.add(components[5]);
            colList.add(components[7]);

            /* Update the group by expression vars tracking set */
            for (String expVar : selExp.getVars())
               groupByExpVars.add(expVar);

            // Collecting an expression's variables here is what lets validateSelectExpressions
            // accept them as grouped.
            srtExpressions.put(selExp.getVarStr(), colList);
         }
      }

      /* Update the group by expression vars tracking set (non-SRT vars) */
      for (String grpVar : solnMod.getGroupByVars())
         groupByExpVars.add(grpVar);

      Set<String> useMinFuncVars = srtExpressions.keySet();
      Set<String> groupByVars = solnMod.getGroupByVars();
      if (includeGraphInGroupBy)
         groupByVars.add(activeGraph.name);
      // Expression aliases are the MIN set. Group-by variables and aliases are not wrapped, so
      // grouped columns stay bare while the rest are aggregated.
      String valSelect = buildValJoinSelect(definedVars, outerVars, 
                                            outerComps, null, 
                                            useMinFuncVars,
                                            groupByVars,
                                            useMinFuncVars);
      
      // Each expression adds its ID and SRT columns to the grouped select.
      if (srtExpressions.size() > 0)
         valSelect = addSRTselection(srtExpressions, valSelect);

      /* Build the GROUP BY phrase */
      StringBuffer groupByPhrase = new StringBuffer("");
      Set<String> lexVars = getAllLexVars();
      if (groupByExists || includeGraphInGroupBy)
      {
         groupByPhrase.append("GROUP BY ");

         /* Generate the list of GROUP BY variables */
         List<SelectExpression> groupBys = solnMod.getGroupByConds();
         if (includeGraphInGroupBy)
         {
            /* Add activeGraph as the first group by expression */
            SelectExpression selExp = new SelectExpression();
            selExp.setVar(activeGraph);
            // The graph condition goes first so rows group by graph before the user's keys.
            groupBys.add(0, selExp);
         }
         for (SelectExpression selExp : groupBys)
         {
            String groupVar = "";
            if (selExp.getExpr() != null)
            {
               Filter filter = selExp.getExpr();
               filter.setSQLGenCtx(this.ctx);
               groupVar = filter.toGroupBySQL(joinMap, defVals, 
                                              ctx.funcTypeMap, 
                                              ctx.funcHandMap);
            }
            else
            {
               String varName = selExp.getVarStr();
               // Lexical variables group on their RDF term, exact or canonical according to
               // ctx.useExactForExpr. Joined variables group on their joined ID column, and the
               // rest on the ID on R.
               if (lexVars.contains(varName))
               {
                  if (ctx.useExactForExpr)
                  {
                     groupVar = buildRDFTForVar("R", varName, outerComps, 
                                                false,
                                                outerVars.contains(varName), false, true);
                  }
                  else
                  {
                     groupVar = buildCanonRDFTForVar("R", varName, outerComps, 
                                                false,
                                                outerVars.contains(varName), false, true);
                  }
               }
               else if (outerVars.contains(varName))
               {
                  List<String> locCols = outerComps.get(varName);
                  groupVar = locCols.get(ID_COL_IDX);
               }
               else
                  groupVar = "R." + varName + vid_alias;
            }
            GenerateQuery.appendToList(groupByPhrase, groupVar, ", ", "GROUP BY ");
         }
         groupByPhrase.append("\n");
      }

      /* Generate the HAVING phrase including ALL conditions in the phrase */
      StringBuffer havingCondPhrase = new StringBuffer("");
      // HAVING is generated with the group-by variables so that the SQL can reference grouped
      // columns directly.
      if (havingExist)
      {
         Filter havFilter = solnMod.getHavingConds();
         havingCondPhrase.append(havFilter.getSQLForHavingCond(joinMap, 
                                                               defVals,
                                                               ctx.funcTypeMap,
                                                               ctx.funcHandMap,
                                                               groupByVars));
         havingCondPhrase.append("\n");
      }

      /* Validate the grouping phrase */
      validateGrouping();

      /* Put the outer vars into the pushed variable set */
      pushedVars.addAll(outerVars);

      /* Construct the final SQL */
      retBuf.append("SELECT ").append(valSelect).append("\n");
      // The GROUP BY and HAVING phrases follow the WHERE clause of the grouped select.
      retBuf.append("FROM (").append(wrapSelStmt).append(") R\n").
                             append(outerFrom[0]).append("\n");
      retBuf.append("WHERE (1=1)").append(outerWhere[0]).append("\n");
      retBuf.append(groupByPhrase);
      retBuf.append(havingCondPhrase);
      // When expressions exist, the grouped select is wrapped once more to expand each SRT value
      // into separate columns.
      if (srtExpressions.size() > 0)
         wrapForSRTdecomp(definedVars, srtExpressions, retBuf);
      // After grouping, the select list is in scope and expression aliases count as pushed,
      // because their columns are already complete in R.
      definedVars.addAll(selDesc.getSelectList());
      pushedVars.addAll(srtExpressions.keySet());
      return retBuf.toString();
   }

   /* 
    * Wrap the SQL with the select expressions. The expressions are split
    * into batches: a new batch starts when an expression uses a variable
    * that is not yet defined (such as the alias of an earlier expression).
    * Each batch is wrapped around the SQL of the previous batch.
    */
   private String wrapSelectExpressions(String selStmt, Set<String> outerVars)
      throws RDFException
   {
      // Each batch wraps the SQL of the one before, so an expression can use aliases from earlier
      // batches.
      String currSelStmt = selStmt;
      List<List<SelectExpression>> allSelExpSets = 
         new ArrayList<List<SelectExpression>>();
      List<Set<String>> currentDefinedVars = 
         new ArrayList<Set<String>>();

      /* Variable expressions for defined variables not in the select list */
      for (String var : definedVars)
      {
         if (!selDesc.containsVar(var))
         {
            ASTTripleAtom varAtom = new ASTTripleAtom(sparqlParseTreeConstants.JJTTRIPLE_ATOM);
            varAtom.type = 0;
            varAtom.name = var;
            SelectExpression varExp = new SelectExpression();
            varExp.setVar(varAtom);
         }
      }
      List<SelectExpression> currSelExprList = new ArrayList<SelectExpression>();
      Set<String> selectedVars = new HashSet<String>();
      Set<String> localDefinedVars = null;
      for (SelectExpression selExp : selDesc.getSelectExpressions()) // break into batches of expressions
      {
         localDefinedVars = new HashSet<String>(definedVars);
         localDefinedVars.addAll(selectedVars);
         selExp.setInScopeVars(localDefinedVars);
         selExp.setDefBoundVars(outerVars);
         selExp.prepareExpression();
         if (selExp.getExpr() != null)
         {
            // A batch closes when an expression reads a variable not yet in definedVars, and the
            // earlier aliases are then added. Example: SELECT (?a+1 AS ?b) (?b*2 AS ?c) gives
            // batch [?b], then [?c] over it.
            if (definedVars.containsAll(selExp.getVars()) == false)
            {
               allSelExpSets.add(currSelExprList);
               currSelExprList = new ArrayList<SelectExpression>();
               definedVars.addAll(selectedVars);
               currentDefinedVars.add(new HashSet<String>(definedVars));
            }
            currSelExprList.add(selExp);
            selectedVars.add(selExp.getVarStr());
         }
      }
      // The last batch is kept only when non-empty. Its aliases join definedVars, and a copy of
      // that scope goes with it.
      if (currSelExprList.size() > 0)
      {
         allSelExpSets.add(currSelExprList);
         definedVars.addAll(selectedVars);
         currentDefinedVars.add(new HashSet<String>(definedVars));
      }

      /* Validate the select expressions */
      validateSelectExpressions();

      /* Process each batch of select expressions */
      for (int i = 0; i < allSelExpSets.size(); i++)
      {
         // Batches are applied in order, each with the scope that existed when it closed.
         currSelStmt = wrapForSPARQLSelectExpr(currSelStmt, allSelExpSets.get(i), 
                                               outerVars, currentDefinedVars.get(i));
      }

      return currSelStmt;
   }

   private String wrapForSPARQLSelectExpr(String selStmt, 
                    List<SelectExpression> selExprList, Set<String> outerVars,
                    Set<String> localDefinedVars)
      throws RDFException
   {
      StringBuffer retBuf = new StringBuffer("");
      Filter filter = null;
      String var = null;
      Set<String> tempVars = null;
      ASTTripleAtom.BindVar bindVar = null;
      Iterator<String> iter = null;
      Iterator<ASTTripleAtom.BindVar> iter2 = null;
      Iterator<SelectExpression> iter3 = null;

      /* Determine join variables of all select expressions */
      Set<String> outerJoinVars = new HashSet<String>();
      Set<ASTTripleAtom.BindVar> outerBindVars = new HashSet<ASTTripleAtom.BindVar>();
      // Only defined, unpushed join variables are joined in this layer. BIND special cases that
      // are not yet pushed also contribute their bind-variable aliases to FROM.
      iter3 = selExprList.iterator();
      while (iter3.hasNext())
      {
         SelectExpression selExp = iter3.next();
         tempVars = selExp.getJoinVars();
         iter = tempVars.iterator();
         while (iter.hasNext())
         {
            var = iter.next();
            if (!pushedVars.contains(var) && localDefinedVars.contains(var))
               outerJoinVars.add(var);
         }

         /* Handle the special bind case */
         if (selExp.isBindSpecialCase() && !pushedVars.contains(selExp.getVarStr()))
            outerBindVars.add(selExp.getVar().getBindVar());
      }

      /* Generate the components */
      String valueJoinSelect = "";
      String components[] = null;
      Map<String, List<String>> outerJoins = new HashMap<String, List<String>>();
      Map<String, String> outerJoinHints = new HashMap<String, String>();
      Map<String, String> defFilterVal = new HashMap<String, String>();
      String outerFrom[] = {""};
      String outerWhere[] = {""};
      // The child supplies the FROM and WHERE additions and column expressions for the join
      // variables.
      if (!outerJoinVars.isEmpty() && getNumChildren() > 0)
      {
         SPARQLTreeNode child = getChild(0);
         child.genOuterSelectComponents(outerJoinVars, outerVars,
                                        outerJoins, outerFrom, outerWhere,
                                        outerJoinHints);
      }

      /* Build the join select for the value join catch all */
      String qHint = buildFinalValueJoinHint(outerJoinHints.values());

      /* The join hint map also holds the join columns of pushed variables */
      Map<String, String> joinMap = outerJoinHints;
      // The join map gives each pushed variable a direct R reference, and the default map reads
      // each in-scope variable's value ID.
      for (String joinVar : pushedVars)
         joinMap.put(joinVar, "R." + joinVar);
      for (String defVar : localDefinedVars)
         defFilterVal.put(defVar, "R." + defVar + vid_alias);
      // Aliases of this batch form the MIN set for buildValJoinSelect.
      Set<String> useMinFuncVars = new HashSet<String>();
      iter3 = selExprList.iterator();
      while (iter3.hasNext())
      {
         SelectExpression selExp = iter3.next();
         if (selExp.getExpr() != null)
            useMinFuncVars.add(selExp.getVarStr());
      }
      valueJoinSelect = buildValJoinSelect(localDefinedVars, outerJoinVars, 
                                        outerJoins, null, useMinFuncVars,
                                        null, null);
      String select = "SELECT " + qHint + " " + valueJoinSelect + "\n";
      String from   = "FROM (\n";
      from += selStmt +"\n) R\n";

      /* Special bind case: Project each bind var alias into the FROM */
      if (outerBindVars.isEmpty() == false)
      {
         iter2 = outerBindVars.iterator();
         while (iter2.hasNext())
         {
            bindVar = iter2.next();
            // Each BIND alias joins the FROM list under its own name.
            from += ", " + bindVar.getAlias() + " " + bindVar.getAlias();
         }
         from += "\n";
      }

      /* Add the outer join FROM and WHERE information */
      if (outerJoinVars.isEmpty() == false)
      {
         // Without join variables, WHERE (1=1) is still appended so the SQL always has a WHERE
         // clause.
         from  += outerFrom[0] + "\n";
         from  += "WHERE (1=1) " + outerWhere[0] + "\n";
      }
      else
         from  +=  "WHERE (1=1)";

      /* Iterator over each select expression */
      List<String> colList = null;
      Map<String, List<String>> outerExprs = new HashMap<String, List<String>>();
      iter3 = selExprList.iterator();
      while (iter3.hasNext())
      {
         SelectExpression selExp = iter3.next();
         if (selExp.getExpr() != null)
         {
            filter = selExp.getExpr();
            if (selExp.isBindSpecialCase())
               filter = selExp.getBindVarExpr();
            filter.setSQLGenCtx(this.ctx);
            // The filter receives this layer's SQL text and variable sets before generating its
            // components.
            filter.setCurrSQL(select+from, 
                  GenerateQuery.getDistinctVars(
                        localDefinedVars, useMinFuncVars),
                  pushedVars, getAllLexVars(), localDefinedVars);
            components = filter.toSelectExprSQL(joinMap, defFilterVal, 
                                                ctx.funcTypeMap, 
                                                ctx.funcHandMap);

            /* Copy the main data values into a list and insert into the map */
            colList = new ArrayList<String>(9);
            // Same column reordering as in wrapForGrouping: finalCols order, with the SRT value at
            // position 8.
            colList.add(components[2] + " || " + components[3]);
            colList.add(components[0]);
            colList.add(components[2]);
            colList.add(components[3]);
            colList.add(components[1]);
            colList.add(components[6]);
            colList.add(components[4]);
            colList.add(components[5]);
            colList.add(components[7]);
            outerExprs.put(selExp.getVarStr(), colList);
         }
      }

      /* Construct the select with the SRT information included */
      if (outerExprs.size() > 0)
         valueJoinSelect = addSRTselection(outerExprs, valueJoinSelect);

      /* Wrap the main SQL string */
      retBuf.append(from);
      // The hint and select list are prefixed after FROM, once the SRT columns are known.
      retBuf.insert(0, "SELECT " + qHint + " " + valueJoinSelect + "\n");

      /* Insert outer join information to top part of SQL */
      pushedVars.addAll(outerJoinVars);
      // Joined variables are marked pushed before the SRT wrapper is built, so it copies their
      // full columns. The aliases are marked pushed afterwards.
      if (outerExprs.size() > 0)
         wrapForSRTdecomp(localDefinedVars, outerExprs, retBuf);
      pushedVars.addAll(outerExprs.keySet());
      return retBuf.toString();
   }

   /* 
    * Add the ID and SRT selection columns for each expression to the
    * select list.
    */
   private String addSRTselection(Map<String, List<String>> srtExpressions,
                                  String orgSelStmt)
   {
      String retSelStmt = orgSelStmt;
      boolean currSels = true;
      // A placeholder NULL select is dropped so the expression columns are not placed after NULL.
      if (retSelStmt.equals("NULL"))
      {
         retSelStmt = "";
         currSels = false;
      }

      /* Iterate through all the expressions and insert into the select clause */
      Iterator<Map.Entry<String, List<String>>> iter = srtExpressions.entrySet().iterator();
      Map.Entry<String, List<String>> entry = null;
      String select = retSelStmt;
      String varName = null;
      List<String> outerSels = null;
      while (iter.hasNext())
      {
         if (currSels)
            select += ", ";
         entry = iter.next();
         varName = entry.getKey();
         outerSels = entry.getValue();
         // Each expression adds its ID, aliased with finalCols[1], and its SRT value, aliased with
         // srt_alias.
         select += GenerateQuery.buildAliasExpr(ctx, outerSels.get(1), 
                      varName + finalCols[1]) + ", ";
         select += GenerateQuery.buildAliasExpr(ctx, outerSels.get(8), 
                      varName + srt_alias);
         currSels = true;
      }
      return select;
   }

   /* Wrap the main join with the SRT decomposition columns */
   private void wrapForSRTdecomp(Set<String> pushVars,
                                 Map<String, List<String>> srtExpressions,
                                 StringBuffer joinSQL)
   {
      // Expression aliases form the MIN set here, so only their ID columns are copied bare. The
      // expanded columns are built below.
      String valJoinSelect = buildValJoinSelect(pushVars, 
                                                new HashSet<String>(),
                                                null, null, 
                                                srtExpressions.keySet(),
                                                null, null);
      boolean currSels = true;
      if (valJoinSelect.equals("NULL"))
      {
         valJoinSelect = "";
         currSels = false;
      }

      /* Iterate through all the expressions and insert into the select clause */
      Iterator<Map.Entry<String, List<String>>> iter = srtExpressions.entrySet().iterator();
      Map.Entry<String, List<String>> entry = null;
      String varName = null;
      while (iter.hasNext())
      {
         if (currSels)
            valJoinSelect += ", ";
         entry = iter.next();
         varName = entry.getKey();
         valJoinSelect += GenerateQuery.buildAliasExpr(ctx,
                                                    "R." + varName + finalCols[1],
                                                    varName + finalCols[1]) + ", ";
         // The value type column is derived by a CASE over the SRT VALUE_TYPE attribute, and the
         // other attributes map directly onto the finalCols positions.
         String valuePh = Filter.genValTypeCaseStmt("R." + varName + srt_alias + "." + 
                                      "VALUE_TYPE");
         valJoinSelect += GenerateQuery.buildAliasExpr(ctx,
                                                    valuePh,
                                                    varName + finalCols[4]) + ", ";
         valJoinSelect += GenerateQuery.buildAliasExpr(ctx,
                                   "R." + varName + srt_alias + "." + 
                                     "VALUE_NAME", 
                                   varName + finalCols[0]) + ", ";
         valJoinSelect += GenerateQuery.buildAliasExpr(ctx,
                                   "R." + varName + srt_alias + "." + 
                                     "VNAME_PREFIX", 
                                   varName + finalCols[2]) + ", ";
         valJoinSelect += GenerateQuery.buildAliasExpr(ctx,
                                   "R." + varName + srt_alias + "." + 
                                     "VNAME_SUFFIX", 
                                   varName + finalCols[3]) + ", ";
         valJoinSelect += GenerateQuery.buildAliasExpr(ctx,
                                   "R." + varName + srt_alias + "." + 
                                     "LITERAL_TYPE", 
                                   varName + finalCols[6]) + ", ";
         valJoinSelect += GenerateQuery.buildAliasExpr(ctx,
                                   "R." + varName + srt_alias + "." + 
                                     "LANGUAGE_TYPE", 
                                   varName + finalCols[7]) + ", ";
         valJoinSelect += GenerateQuery.buildAliasExpr(ctx,
                                   "R." + varName + srt_alias + "." + 
                                     "LONG_VALUE",
                                   varName + finalCols[5]) + ", ";
         // The SRT's nonCanonTermStr() value becomes the term column of the alias.
         valJoinSelect += GenerateQuery.buildAliasExpr(ctx,
                                   "R." + varName + srt_alias + "." + 
                                     "nonCanonTermStr()", 
                                   varName + term_alias) + "\n";
         currSels = true;
      }
      // NO_MERGE(R) keeps the inner select a separate view unless ctx.disableSelExprNoMerge turns
      // it off.
      String qHint = "/*+ NO_MERGE(R) */ ";
      if (ctx.disableSelExprNoMerge == true)
         qHint = "";
      // The select built so far becomes the row source R of the expansion select.
      joinSQL.insert(0, "SELECT " + qHint + valJoinSelect + "\nFROM (\n");
      joinSQL.append("\n) R\n");
      joinSQL.append("WHERE (1=1)");
   }

   /* Wrap the SQL with the DISTINCT operator */
   private String wrapForSPARQLDistinct(String selStmt)
   {
      StringBuffer retBuf = new StringBuffer("");
      Set<String> lexVars = getAllLexVars();
      Iterator<String> iter = null;

      /* Local set of the select list variables */
      Set<String> definedSelectVars = new HashSet<String>();
      definedSelectVars.addAll(selDesc.getSelectList());

      /* Project NULL for any variables that are not defined in the current scope */
      Set<String> nullVars = new HashSet<String>();
      // Select-list variables that the child does not define still need columns to group on. A
      // first layer adds NULL columns for them.
      for (String selVar : definedSelectVars)
      {
         if (!definedVars.contains(selVar))
            nullVars.add(selVar);
      }

      /* Generate the second select with the projection of the grouped values */
      String rowNumStr = null;
      if (rowNumProjected)
         rowNumStr = "R.SEM$ROWNUM";
      StringBuffer wrapSel = new StringBuffer("");
      if (nullVars.isEmpty() == false)
      {
         wrapSel.append("SELECT ");
         wrapSel.append(buildWrapperSelect(null, rowNumStr, nullVars)).append("\n");
         wrapSel.append("FROM (").append(selStmt).append(") R");
      }
      else
         wrapSel.append(selStmt);
      // Every defined column except each select variable's grouping column is taken as MIN, and
      // the row number as MIN(R.SEM$ROWNUM) when present.
      String mainSel = "SELECT " + buildWrapperSelect(definedSelectVars, 
                                                      rowNumStr, null);

      /* Generate the distinct group by phrase */
      StringBuffer groupBy = new StringBuffer("GROUP BY ");
      iter = definedSelectVars.iterator();
      while (iter.hasNext())
      {
         String varName = iter.next();
         int colIdx = 0;
         // Lexical variables are grouped on their term at position 8, the others on position 0.
         // Example: SELECT DISTINCT ?x ?y with lexical ?y groups on x position 0 and y position 8.
         if (lexVars.contains(varName))
            colIdx = 8;
         GenerateQuery.appendToList(groupBy, "R." + varName + varProjColumns[colIdx], 
                                    ", ", "GROUP BY ");
      }

      /* Build the entire wrapper sql */
      String mainFrom = "FROM (" + wrapSel.toString() + ") R";
      retBuf.append(mainSel).append("\n");
      retBuf.append(mainFrom).append("\n");
      retBuf.append(groupBy);

      return retBuf.toString();
   }

   /* Wrap the SQL with the ORDER BY operator */
   private String wrapForSPARQLOrderBy(String selStmt, Set<String> boundVars)
      throws RDFException
   {
      StringBuffer retBuf = new StringBuffer("");

      /* Clean up the order conditions against the definedVars set */
      solnMod.cleanupOrderConds(definedVars, ctx.funcTypeMap);

      /* Get the variables used in the order conditions */
      Set<String> compVars = solnMod.getVars();
      // With ORDER BY, the top-projected variables are joined here as well, so their value columns
      // exist for sorting.
      if (orderByExists)
         compVars.addAll(topProjVars);
      Set<String> orderByVars = new HashSet<String>();
      Iterator<String> iter = compVars.iterator();
      String var = null;
      while (iter.hasNext())
      {
         var = iter.next();
         // Only defined, unpushed variables need a join, and they count as pushed afterwards.
         if (!pushedVars.contains(var))
         {
            if (definedVars.contains(var))
               orderByVars.add(var);
         }
      }

      /* Generate the outer join list (if any) */
      Map<String, List<String>> outerDefVals = new HashMap<String, List<String>>();
      Map<String, String> outerJoinHints = new HashMap<String, String>();
      String from[] = {""};
      String where[] = {""};
      if (!orderByVars.isEmpty() && getNumChildren() > 0)
      {
         SPARQLTreeNode child = getChild(0);
         child.genOuterSelectComponents(orderByVars, boundVars,
                                        outerDefVals, from, where,
                                        outerJoinHints);
      }
      String qHint = buildFinalValueJoinHint(outerJoinHints.values());

      /* The join hint map also holds the join columns of pushed variables */
      Map<String, String> joinMap = outerJoinHints;
      for (String joinVar : pushedVars)
         joinMap.put(joinVar, "R." + joinVar);

      /* Determine the order by condition */
      String orderBy = buildSPARQLOrderBy(joinMap);

      /* Promote the join variables */
      String mainSel = buildValJoinSelect(definedVars, orderByVars,
                                          outerDefVals, null, null, null, null);
      // Marking them pushed before the wrapper select means their full columns are copied upward.
      pushedVars.addAll(orderByVars);

      /* Wrap SQL with SELECT */
      String wrapSel = buildWrapperSelect(null, "ROWNUM", null);
      // The outer layer numbers rows with ROWNUM as SEM$ROWNUM after the inner ORDER BY, which
      // gives the numbering LIMIT and OFFSET use.
      retBuf.append("SELECT ").append(qHint).append(" ").append(wrapSel).append("\n");
      retBuf.append("FROM (\n");

      /* Build the ordered inner select */
      if (orderBy.length() > 0)
      {
         retBuf.append("SELECT ").append(mainSel).append("\n");
         retBuf.append("FROM (\n");
      }
      retBuf.append(selStmt).append("\n) R\n");
      if (orderBy.length() > 0)
      {
         retBuf.append(from[0]).append("\n");
         retBuf.append("WHERE (1=1) ").append(where[0]).append("\n");
         retBuf.append(orderBy).append("\n) R\n");
      }
      retBuf.append("WHERE (1=1)");

      return retBuf.toString();
   }

   /* Build the order by clause string */
   private String buildSPARQLOrderBy(Map<String, String> defVals) 
      throws RDFException
   {
      StringBuffer retBuf = new StringBuffer("");

      /* Iterator over each order condition */
      Iterator<OrderCond> iter = solnMod.getOrderConds().iterator();
      while (iter.hasNext())
      {
         OrderCond oc = iter.next();
         // Conditions keep their SPARQL order, comma-separated, with variables read through the
         // join map.
         GenerateQuery.appendToList(retBuf, 
                        oc.toSQL(defVals, ctx.funcTypeMap, ctx.funcHandMap), 
                        ",\n", "");
      }

      /* For a GRAPH query, order first by the graph variable */
      if (graphQuery && activeGraph.type == 0)
      {
         String activeGraphStr = activeGraph.name;
         String graphVID = activeGraphStr + vid_alias;
         Set<String> lexVars = getAllLexVars();
         if (lexVars.contains(activeGraphStr))
            graphVID = activeGraphStr + term_alias;

         /* If there is an ORDER BY existing, then comma it */
         if (retBuf.length() > 0)
            graphVID += ", ";
         // For a type 0 graph, rows are sorted by graph first, so the per-graph row windows in
         // wrapForLimitOffset are contiguous. Example: ORDER BY ?x on graph ?g gives g's ID, x's
         // key.
         retBuf.insert(0, graphVID);
      }

      /* Prefix the ORDER BY keyword if any condition exists */
      if (retBuf.length() > 0)
         retBuf.insert(0, " ORDER BY ");
      // An empty result means no ORDER BY, and callers test its length.
      return retBuf.toString();
   }

   /* Wrap the SQL with the LIMIT OFFSET operator */
   private String wrapForLimitOffset(String selStmt, boolean limitPushed)
   {
      StringBuffer retBuf = new StringBuffer("");
      int limit = solnMod.getLimit();
      int offset = solnMod.getOffset();
      String minRowNumCol = "SEM$ROWNUM";
      if ((graphQuery && activeGraph.type == 0)) 
      {
         /* The LIMIT and OFFSET phrases are applied on a graph by graph basis */
         String minValStr = buildWrapperSelect(null, minRowNumCol, null);
         String minSelStr = "";
         String activeGraphStr = activeGraph.name;
         String graphVID = activeGraphStr + vid_alias;
         Set<String> lexVars = getAllLexVars();
         if (lexVars.contains(activeGraphStr))
            graphVID = activeGraphStr + term_alias;
         // R_MIN holds each graph's first row number minus one, and each graph's row window is
         // then measured from that base. Example: LIMIT 2 OFFSET 1, where a graph's rows start at
         // SEM$ROWNUM 11, gives base 10 and keeps rows 12 and 13.
         minSelStr = "(SELECT " + graphVID + ", " + 
                     "(MIN(" + minRowNumCol + ") - 1) MIN$ROWNUM\n" +
                     "FROM (" + selStmt + ")\n" + "GROUP BY " + graphVID + ")";
         retBuf.append("SELECT ").append(minValStr).append("\n");
         retBuf.append("FROM (" + selStmt + ") R,\n");
         retBuf.append(minSelStr + " R_MIN\n");
         retBuf.append("WHERE R." + graphVID + "=R_MIN." + graphVID);
         if (limitExists || offsetExists)
         {
            if (offset >= 0)
               retBuf.append(" AND R." + minRowNumCol + 
                             " > (R_MIN.MIN$ROWNUM + " + offset + ")");
            if (limit >= 0 && limitPushed == false)
            {
               // The upper bound adds the offset to the limit because both are measured from the
               // same graph base.
               if (offset >= 0)
                  limit += offset;
               retBuf.append(" AND R." + minRowNumCol + 
                             " <= (R_MIN.MIN$ROWNUM + " + limit + ")");
            }
         }
      }
      else 
      {
         String minValStr = buildWrapperSelect(null, minRowNumCol, null);
         retBuf.append("SELECT ").append(minValStr).append("\n");
         retBuf.append("FROM (").append(selStmt).append(") R\n");
         retBuf.append("WHERE (1=1)");
 
         /* Apply the OFFSET and (if not pushed) LIMIT restrictions */
         if (limitExists || offsetExists)
         {
            if (offset >= 0)
               retBuf.append(" AND R.SEM$ROWNUM > ").append(offset);
            if (limit >= 0 && limitPushed == false)
               retBuf.append(" AND ROWNUM <= ").append(limit);
         }
      }
      return retBuf.toString();
   }

   /**
    * toString
    * 
    * @param indent
    *           - The increment indent level
    * @return String Prints out the node
    */
   @Override
   public String toString(String indent)
   {
      // Debug dump of the node: type, projections, descriptors, graph and bindings flags, lexical
      // and PLS variable sets, BGP, filters, then the children indented by two spaces.
      String retStr = indent + this.getClass().getName() + ": Type [" + type
                      + "]\n";
      retStr += indent + "Projections: " + projectVars + "\n";
      retStr += selDesc.toString(indent);
      retStr += solnMod.toString(indent);
      if (isGraphQuery())
         retStr += indent + "GRAPH: [" + activeGraph.name + "] " +
                   "[unmaskGraph=" + unmaskGraph + "]\n";
      retStr += indent + "fromBindingsTrans: [" + isFromBindingsTrans() + "]";
      retStr += indent + "Required Lex Vars: [";
      Set<String> reqLexVars = getRequiredLexVars();
      Iterator<String> iter = reqLexVars.iterator();
      String var = null;
      while (iter.hasNext())
      {
         var = iter.next();
         retStr += var + " ";
      }
      retStr += "]\n";
      retStr += indent + "Lex Vars: [";
      reqLexVars = getAllLexVars();
      iter = reqLexVars.iterator();
      while (iter.hasNext())
      {
         var = iter.next();
         retStr += var + " ";
      }
      retStr += "]\n";
      retStr += indent + "PLS Vars: [";
      iter = plsVars.iterator();
      var = null;
      while (iter.hasNext())
      {
         var = iter.next();
         retStr += var + " ";
      }
      retStr += "]\n";

      retStr += indent + "BGP: \n" + myBGP.toString(indent) + "\n";
      for (Filter filter : myFilters)
         retStr += filter.toString(indent) + "\n";
      for (SPARQLTreeNode child : children)
         retStr += child.toString(indent + "  ") + "\n";
      return retStr;
   }
}
