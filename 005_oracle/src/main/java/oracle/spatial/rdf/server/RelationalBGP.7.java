/*
 * Turns relational mapping rows for one basic graph pattern into SQL text, and decides which
 * mapping rows can match a pattern at all. Each row of a group becomes one SELECT-FROM-WHERE
 * block, and the blocks are joined by UNION. The select list is built by looking up one expression
 * per variable with getExprFromArrays. Extra projections and conditions come from per-variable
 * expression sets, and graph restrictions are driven by graph_use_mode. The shared state (ctx,
 * dummyTBList, graph_use_mode, model_id) must be set before any generation method runs, since each
 * of them reads it without checks.
 */
package oracle.spatial.rdf.server;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelationalBGP implements SPARQLBGP
{

  // SQL generation context
  private SQLGenContext ctx = null;

  // dummy triples blocks; their dummyS/dummyP/dummyO variables are left out of SELECT lists
  private List<TriplesBlock> dummyTBList;


  /*** Fields and methods related to graph-related BGP evaluation via rewriting to SQL ***/

  // bit 1: FROM graphs (defaultGraphList), bit 2: FROM NAMED graphs (namedGraphsList)
  private int graph_use_mode;


  // model id used in blank node labels
  private int model_id;



  /**
   * Constructs the NATIVE expressions to add to the SELECT list of the union operand for row Tpat_id:
   * for each variable, the first expression of its set is projected as <var>$NATIVE.
   *
   * @param Tpat_id                         index into the expression sets of each variable
   * @return                                NATIVE expression list of SELECT clause
   */
  String getNativeSelectList_for_UnionOperand( int Tpat_id, HashMap<String, ArrayList<Set<String>>> oExprSetArray_for_Var )
  {
    // Every fragment starts with ", ", so the result can only be appended after a non-empty select
    // list; for no variables it stays "".
    String native_selectList = "";
    for (String var_name : oExprSetArray_for_Var.keySet())
    {
  	ArrayList<Set<String>> ArrayList_Sets_for_var = oExprSetArray_for_Var.get(var_name);
  	// Each variable's list must have an entry at Tpat_id, otherwise get throws
  	// IndexOutOfBoundsException.
  	Set<String> Set_for_var = ArrayList_Sets_for_var.get(Tpat_id);
	  String NATIVE_trans_key = null;	// first expression, null if absent
  	int natives_i = 0; // common index for iteration
  	// Only the first expression in the set's iteration order is kept; the counter just marks it,
  	// and the remaining expressions are handled by getNativeCondition_for_UnionOperand.
  	for (String expr: Set_for_var)
	  {
	    if (natives_i == 0)
      {
                // only the first expression is used
                NATIVE_trans_key = expr;
      }
  	    natives_i++;
	  }
	  if (NATIVE_trans_key != null )
    {
       // For example, var x with set {T1.C, T2.C} yields ", T1.C x$NATIVE".
       native_selectList += ", " + NATIVE_trans_key + " " + var_name + "$NATIVE";
    }
    }
    return native_selectList;
  }

  /**
   * Constructs the WHERE conditions of the union operand for row Tpat_id:
   * for each variable with more than one expression, the first expression
   * is equated with each of the others.
   *
   * @param Tpat_id                         index into the expression sets of each variable
   * @return                                equality conditions, each prefixed by " AND "
   */
  String getNativeCondition_for_UnionOperand( int Tpat_id, HashMap<String, ArrayList<Set<String>>> oExprSetArray_for_Var )
  {
    String native_condition = "";
    for (String var_name : oExprSetArray_for_Var.keySet())
    {
  	ArrayList<Set<String>> ArrayList_Sets_for_var = oExprSetArray_for_Var.get(var_name);
  	Set<String> Set_for_var = ArrayList_Sets_for_var.get(Tpat_id);
	// A single expression needs no equality, so only sets of two or more add conditions.
	if (Set_for_var.size() > 1)
  {
	  String const_expr1 = null;
	for (String expr: Set_for_var)
	  {
	    if (const_expr1 == null)
      {
                // the first expression is equated with the others
                const_expr1 = expr;
	      }
        else
        {
                // For example, a set {a, b, c} gives " AND a = b AND a = c", tying every
                // expression to the one that is projected as NATIVE.
                native_condition += " AND " + const_expr1 + " = " + expr;
        }
	  }
  }
    }
    return native_condition;
  }

  /**
   * Doubles embedded single quotes so the value stays one SQL string literal, for example O'Neil
   * becomes 'O''Neil'.
   */
  private static String toSqlLiteral(String value)
  {
    return "'" + value.replace("'", "''") + "'";
  }

  /**
   * Builds the graph restriction for row Tpat_id, always as text starting with " AND " or as "".
   * graphSetArray_for_Tpat holds, per row, the SQL expressions that yield that row's graph. The
   * caller appends the result to the row's WHERE text.
   */
  String getGraphCondition_for_UnionOperand( int graph_use_mode, String bgp_graph,
		boolean graphBound, int Tpat_id,
		ArrayList<HashSet<String>> graphSetArray_for_Tpat ) throws RDFException
  {
    String graph_condition = "";
    // Diagnose the graph use mode carefully
      if (graph_use_mode == 0)
      { // no limits from the user for FROM/FROM-NAMED/GRAPH clause
	    graph_condition = "";
      }
      else if (bgp_graph != null)
      { // must generate SQL restricting to named graphs given in GRAPH context
        // Mode 5 gives an always-false condition, so this block returns no rows.
        if (graph_use_mode == 5)
        {
          graph_condition = " AND 1=0";
        }
        else
        {
          String pogExprConst_template = null;
          // With a bound GRAPH value the quoted constant becomes the anchor, so every graph
          // expression of the row is compared with it; otherwise the first expression is the
          // anchor.
          if (graphBound) // the bound graph is used as a constant
            pogExprConst_template = toSqlLiteral(bgp_graph);
          Set<String>  graphSet_for_Tpat = graphSetArray_for_Tpat.get(Tpat_id);
          for (String expr: graphSet_for_Tpat)
          {
            if (pogExprConst_template == null)
            {
                // the first graph expression is equated with the others
                pogExprConst_template = expr;
            }
            else
            {
                graph_condition += " AND " + pogExprConst_template + " = " + expr;
            }
          }
          // For example, with named graphs [g1, g2] and anchor G.C the result starts " AND G.C IN
          // ('g1', 'g2')", followed by the equalities built above.
          if ((graph_use_mode & 2) ==  2)
          {
             // the named graph list is applied conjunctively on top of the above graph_condition
             String named_graphs = "";
             String in_list = "";
             // named_graphs serves as the separator: empty before the first item and ", " before
             // every later one.
             for (String named_gr : ctx.namedGraphsList)
             {
                in_list = in_list + named_graphs + toSqlLiteral(named_gr);
                if (named_graphs.length() == 0)
                    named_graphs = ", ";
             }
             graph_condition = " AND " + pogExprConst_template + " IN (" + in_list + ")" + graph_condition;
          }
      }
    }
    else // no GRAPH clause
    {
        // Mode 2 means only FROM NAMED graphs are in scope, so a pattern outside any GRAPH clause
        // matches nothing.
        if (graph_use_mode == 2)
        {
          graph_condition = " AND 1=0";
        }
        else if ((graph_use_mode & 1) == 1)
        {
            // NOTE that for an empty graph expression set no condition is generated
            String default_graphs = "";
            String in_list = "";
            for (String def_gr : ctx.defaultGraphList)
            {
                in_list = in_list + default_graphs + toSqlLiteral(def_gr);
                if (default_graphs.length() == 0)
                    default_graphs = ", ";
            }
            // Every graph expression of the row must fall in the FROM list, not just the first
            // one.
            Set<String>  graphSet_for_Tpat = graphSetArray_for_Tpat.get(Tpat_id);
            for (String expr1: graphSet_for_Tpat)
            {
                graph_condition += " AND " + expr1 + " IN (" + in_list + ")";
            }
        }
        else
        {
            // Reached for a mode with bit 1 clear that is neither 0 nor 2, for example 6.
            throw new RDFException("EXCEPTION: Internal Error: graph_use_mode=" + graph_use_mode);
        }
    }
    return graph_condition;
  }


  /* Functions to build final SQL query and execute it */

  /**
   *  Formulates a SQL query that returns no rows, projecting NULL for each variable.
   */
  String buildSQL_NoRows_for_TpatCSRgroup_Tmap ( HashMap<String, String> FirstOccPos_for_tuple )
  {
    StringBuffer  sqlSelectFromBuff = new StringBuffer("");
    sqlSelectFromBuff.append( "\nSELECT " );
	boolean is_first_var = true;
    // The result keeps the same column names as a real union operand, for example "SELECT null AS
    // x, null AS y FROM DUAL WHERE 1=0", so it can stand in where no rows apply.
    for (String var: FirstOccPos_for_tuple.keySet())
    {
      log ("var=" + var);
      if (!is_first_var)
      {
          sqlSelectFromBuff.append( ", " );
      }
      else
          is_first_var = false;
      sqlSelectFromBuff.append( "null AS " + var );
    }
    sqlSelectFromBuff.append( "\n  FROM DUAL" );
    sqlSelectFromBuff.append( "\n WHERE 1=0" );
    return sqlSelectFromBuff.toString();
  }

  /**
   *  Formulates the SQL for the rows of one Tmap as a UNION of SELECT-FROM-WHERE blocks,
   *  one block per entry of fromInfoArray / whereInfoArray.
   *  Rows whose condition contains " AND 1=0 " are skipped; if all rows are skipped, "" is returned.
   */
  String buildSQL_for_TpatCSRgroup_Tmap (
                        String tmap_name,
                        int tmap_id_0,                         // ordinal of the current Tmap; > 0 prefixes a UNION
                        HashMap<String, String> FirstOccPos_for_tuple,
                        String csaName_e,
                        ArrayList<ArrayList<String>> tupleCSRsVarSQLJoinExprsSets,
                        ArrayList<ArrayList<String>> tupleCSRsVarSQLSubMatchExprs,
                        ArrayList<String> fromInfoArray,
                        ArrayList<String> whereInfoArray,
			String virtModel,
			String bgp_graph,
			boolean graphBound,
			ArrayList<String> dynVals,
			ArrayList<HashSet<String>> graphSetArray_for_Tpat,
                        HashMap<String, ArrayList<Set<String>>> oExprSetArray_for_Var
                )   throws RDFException
  {

    StringBuffer  sqlSelectFromBuff = new StringBuffer("");  // the generated SQL text
    // There must be one WHERE entry for each FROM entry; rows are indexed together by Ptab_idx.
    int num_rows_group = fromInfoArray.size();
    int n_excl_cases = 0; // number of skipped rows
    log("entered: buildSQL_for_TpatCSRgroup_Tmap: numRows=" + num_rows_group + " FirstOccPos_for_tuple: " + FirstOccPos_for_tuple);
      // This UNION links to the previous Tmap's blocks; it is discarded along with everything else
      // when every row is skipped and "" is returned.
      if (tmap_id_0 > 0)
      {
	  sqlSelectFromBuff.append( "\nUNION" );
      }
	sqlSelectFromBuff.append( "\n-- Tmap=" + tmap_name );
      for (int Ptab_idx = 0; Ptab_idx < num_rows_group; Ptab_idx++)
      {
        String whereClauseBuff = whereInfoArray.get(Ptab_idx);
        // The check runs on the row's own condition before graph and native conditions are added,
        // so the " AND 1=0" produced by getGraphCondition_for_UnionOperand has no trailing space,
        // is not caught here, and becomes part of the WHERE clause.
        if (whereClauseBuff.indexOf(" AND 1=0 ") >= 0)
        {
          log ("[Tmap=" + tmap_name + " rowNum=" + Ptab_idx + "] : SKIPPED sql generation because condArray[" + Ptab_idx + "] => " + whereClauseBuff);
          // skip this row: its condition is always false
          n_excl_cases++;
          continue;
        }
        // Ptab_idx minus n_excl_cases is the number of blocks already emitted, so UNION is written
        // only when at least one earlier row survived. For example, if rows 0 and 1 are skipped,
        // row 2 (2 > 2 is false) starts without UNION.
        if (Ptab_idx > n_excl_cases)
        {
	    sqlSelectFromBuff.append( "\nUNION " );
        }
        log ("generating SELECT-list");
        sqlSelectFromBuff.append( "\nSELECT " );
        StringBuffer  selectListBuff = new StringBuffer("");
        /////// Loop on each var to generate select_list /////////////////////////
	    boolean is_first_var = true;
        for (String var: FirstOccPos_for_tuple.keySet())
        {
	  // Dummy variables are skipped only while dummyTBList is non-empty, and skipping does not
	  // reset is_first_var, so the separators stay correct.
	  log ("SELECT-list: var=" + var);
      // dummy variables are not projected
      if (dummyTBList.size() > 0 && (var.equals("dummyS") || var.equals("dummyP") || var.equals("dummyO")))
          continue;
          if (!is_first_var)
          {
              selectListBuff.append( ", " );
          }
          else
              is_first_var = false;
          String occPos = FirstOccPos_for_tuple.get(var);
          String oExprSnippet = getExprFromArrays (occPos, Ptab_idx,
		       csaName_e, tupleCSRsVarSQLJoinExprsSets, tupleCSRsVarSQLSubMatchExprs, dynVals);
          // An expression starting with the quoted text '_: is a blank node label literal; its
          // label is rewritten unless R2RFlags has bit 0x40 set.
          log ("SELECT-list: var=" + var + " occPos=" + occPos + " expr=" + oExprSnippet);
          // blank node labels get the model id (and optionally the graph) as prefix: '_:m<model_id>[g<graph>g]m...
          if (oExprSnippet.substring(0, "'_:".length() ).equals("'_:")
              && ((ctx.R2RFlags & 0x40L) != 64L))
          {
                // A graph part is added only if the row has a graph expression, R2RFlags bit 0x80
                // is clear, and the first expression is not the text NULL.
                String gr_prefix = "";
                if (graphSetArray_for_Tpat != null
                        && graphSetArray_for_Tpat.get(Ptab_idx) != null
                        && graphSetArray_for_Tpat.get(Ptab_idx).size() > 0
                        && (ctx.R2RFlags & 0x80L) != 128L)
                {
                    // add the first graph expression of this row
                    Iterator<String> graphIter = graphSetArray_for_Tpat.get(Ptab_idx).iterator();
                    if (graphIter.hasNext())
                    {
                        String first_g1 = graphIter.next();
                        if (first_g1 != null && !first_g1.equals("NULL"))
                        {
                            gr_prefix = "g' || utl_raw.cast_to_raw(" + first_g1 + ") || 'g";
                        }
                    }
                }
                String bNode_prefix = "'_:m" + model_id + gr_prefix + "m";
                // For example, model_id 7 and expression '_:b' || T.ID become '_:m7mb' || T.ID;
                // with graph expression G.C it becomes '_:m7g' || utl_raw.cast_to_raw(G.C) ||
                // 'gmb' || T.ID.
                oExprSnippet = bNode_prefix + oExprSnippet.substring("'_:".length(), oExprSnippet.length() );
                log ("SELECT-list (after bNode augmentation): var=" + var + " occPos=" + occPos + " expr=" + oExprSnippet);
          }
          selectListBuff.append( oExprSnippet + " AS " + var );
      }
      // A SELECT needs at least one item, so a row whose variables were all dummies projects NULL.
      // The NATIVE list is not appended then, because it starts with a comma.
      if (selectListBuff.length() == 0)
          selectListBuff.append( "NULL" );  // no variables to project
      // append the NATIVE expressions from oExprSetArray_for_Var
      else if (oExprSetArray_for_Var.size() > 0)
      {
          selectListBuff.append( getNativeSelectList_for_UnionOperand( Ptab_idx, oExprSetArray_for_Var ) );
      }
      log("[rowNum=" + Ptab_idx + "]: SelectList=" + selectListBuff.toString());
      sqlSelectFromBuff.append( selectListBuff.toString() );
      log("[rowNum=" + Ptab_idx + "]: SELECT clause=" + sqlSelectFromBuff.toString());
      // virtModel is prefixed to the FROM text exactly as given, so it must carry its own
      // separator.
      sqlSelectFromBuff.append( "\n  FROM " + virtModel + fromInfoArray.get(Ptab_idx) );
      log("[rowNum=" + Ptab_idx + "]: SELECT-FROM clause=" + sqlSelectFromBuff.toString());
        // The graph condition is added per row, because graph expressions can differ from row to
        // row.
        if (graph_use_mode > 0)
        {
          String graph_condition = getGraphCondition_for_UnionOperand( graph_use_mode, bgp_graph,
		graphBound, Ptab_idx, graphSetArray_for_Tpat );
          log("graphCondition: -------------" + " \n" + graph_condition);
          whereClauseBuff += graph_condition;
        }
      // append the NATIVE conditions from oExprSetArray_for_Var
      if (oExprSetArray_for_Var.size() > 0)
      {
          log("native_oExprSetArray_for_Var: " + oExprSetArray_for_Var);
          String native_condition = getNativeCondition_for_UnionOperand( Ptab_idx, oExprSetArray_for_Var );
          whereClauseBuff += native_condition;
      }
      // Conditions are accumulated as " AND ..." fragments, so only the leading one is stripped to
      // form valid WHERE text.
      if (whereClauseBuff.indexOf(" AND ") == 0)
      {
            whereClauseBuff = whereClauseBuff.substring( " AND ".length(), whereClauseBuff.length() );
      }
      // Without any condition the block has no WHERE clause at all.
      if (!whereClauseBuff.equals(""))
          sqlSelectFromBuff.append( "\n WHERE " ) ;
      sqlSelectFromBuff.append( whereClauseBuff );
          log("[rowNum=" + Ptab_idx + "]: SELECT-FROM-WHERE clause=" + sqlSelectFromBuff.toString());
       }

      // For example, 3 rows with 3 skipped gives "", and the caller can then drop this Tmap from
      // the union.
      if (n_excl_cases < num_rows_group)
      {  // this group of rows has a viable SQL for the final round
	  return sqlSelectFromBuff.toString();
      }
      else
      {  // all rows of group lead to NULL output => skip entire expr from union query as well
	  return "";
      }
  }


  /**
   * Builds the same kind of union as buildSQL_for_TpatCSRgroup_Tmap, but removes redundant blocks
   * first. Rows that produce identical SELECT-FROM text are grouped, and only the least
   * restrictive WHERE clauses of each group are kept. It does not skip always-false rows, project
   * NATIVE columns, rewrite blank nodes or add graph conditions.
   */
  String opt_buildSQL_for_TpatCSRgroup_Tmap(
                        HashMap<String, String> FirstOccPos_for_tuple,
                        String csaName_e,
                        ArrayList<ArrayList<String>> tupleCSRsVarSQLJoinExprsSets,
                        ArrayList<ArrayList<String>> tupleCSRsVarSQLSubMatchExprs,
                        ArrayList<String> fromInfoArray,
                        ArrayList<String> whereInfoArray,
			String virtModel,
			String bgp_graph,
			boolean graphBound,
			ArrayList<String> dynVals,
			ArrayList<HashSet<String>> graphSetArray_for_Tpat
                )
  {
    int num_rows_group = fromInfoArray.size();

    // SELECT-FROM text -> set of WHERE clauses used with it
    HashMap<String, Set<String>> sqlSelectFromMap = new HashMap<String, Set<String>>();
      // Each row is keyed by its full SELECT-FROM text, so two rows can only be merged when their
      // projections and FROM lists match character for character.
      for (int Ptab_idx = 0; Ptab_idx < num_rows_group; Ptab_idx++)
      {
        StringBuffer  sqlSelectFromBuff = new StringBuffer("");

        sqlSelectFromBuff.append( "SELECT " );
        StringBuffer  selectListBuff = new StringBuffer("");
        ///// Loop on each var to generate select_list /////////////////////////
	    boolean is_first_var = true;
        for (String var: FirstOccPos_for_tuple.keySet())
        {
	  log ("var=" + var);
          if (!is_first_var)
          {
              selectListBuff.append( ", " );
          }
          else
              is_first_var = false;
          String occPos = FirstOccPos_for_tuple.get(var);
          String oExpr =
              getExprFromArrays(
                   occPos, Ptab_idx, csaName_e, tupleCSRsVarSQLJoinExprsSets, tupleCSRsVarSQLSubMatchExprs, dynVals);
          selectListBuff.append( oExpr + " AS " + var );
        }
      sqlSelectFromBuff.append( selectListBuff.toString() );
      sqlSelectFromBuff.append( "\n  FROM " + virtModel + fromInfoArray.get(Ptab_idx) );
        String whereClauseBuff = whereInfoArray.get(Ptab_idx);
        if (whereClauseBuff.indexOf(" AND ") == 0)
        {
            whereClauseBuff = whereClauseBuff.substring( " AND ".length(), whereClauseBuff.length() );
        }
        // Stored clauses include the "\n WHERE " prefix, so an absent condition is "". Because ""
        // occurs in every string, an unconditioned block covers every other clause in its group.
        if (whereClauseBuff.equals(""))
            whereClauseBuff  = ""; // whereClause is optional
        else
            whereClauseBuff  = "\n WHERE " + whereClauseBuff;
        log("----> [" + Ptab_idx + "] :\n"
          + "  selectFrom: " + sqlSelectFromBuff + "  whereClause: [" + whereClauseBuff + "]");
      if (sqlSelectFromMap.containsKey(sqlSelectFromBuff.toString()))
      {
          Set<String> sqlWhereClauseSet = sqlSelectFromMap.get(sqlSelectFromBuff.toString());
          Set<String> excludeWhereSet = new HashSet<String>();
          boolean isCurrentCovering = false;
          for (String existing_where_clause : sqlWhereClauseSet)
          {
              // Covering is judged by substring containment. For example, existing "\n WHERE A=1"
              // is contained in current "\n WHERE A=1 AND B=2", so the current, narrower clause is
              // dropped. The reverse case removes the existing clause.
              if (whereClauseBuff.length() > existing_where_clause.length()
                 && whereClauseBuff.indexOf(existing_where_clause) >= 0)
              {
                    // current where clause contains the existing one: skip the current one
                    isCurrentCovering = true;
                    log("  ...skipping curr where clause: COVERED BY existing (" + existing_where_clause + ")" );
                    break;
              }
              else if (whereClauseBuff.length() < existing_where_clause.length()
                 && existing_where_clause.indexOf(whereClauseBuff) >= 0)
              {
                    // existing where clause contains the current one: remove the existing one
                    if (excludeWhereSet.add(existing_where_clause) == false)
                    {
                        log("  duplicate in excludeWhereSet: " + existing_where_clause );
                    }
                    else
                    {
                        log("  ...removing existing: curr where clause COVERS existing (" + existing_where_clause + "): excludeWhereSet: "
                            + excludeWhereSet);
                    }
              }
            else if (whereClauseBuff.equalsIgnoreCase(existing_where_clause))
            {
                    isCurrentCovering = true;
                    log("  ...skipping curr where clause: DUPLICATE OF existing (" + existing_where_clause + ")" );
                    break;
            }
              else
              {
                  log("  NO COVERING: curr where clause: NOT(COVERS OR COVERED-BY) existing (" + existing_where_clause + ")" );
              }
          }
          // Removals are collected first and applied only after the loop, because removing from
          // sqlWhereClauseSet while iterating over it would throw ConcurrentModificationException.
          for (String delete_where_clause : excludeWhereSet)
          {
                    sqlWhereClauseSet.remove(delete_where_clause);
                    log("->REMOVED existing (" + delete_where_clause + "): excludeWhereSet: " + excludeWhereSet);
          }
          // A clause that is neither covered nor a case-insensitive duplicate is added to the
          // group's set, even when it replaced existing ones.
          if (isCurrentCovering == false)
          {
                    sqlWhereClauseSet.add(whereClauseBuff);
                    log("->ADDED curr where clause: " + "whereSet: " + sqlWhereClauseSet);
          }
      }
      else
      {
          Set<String> sqlWhereClauseSet = new HashSet<String>();
          sqlWhereClauseSet.add(whereClauseBuff);
          sqlSelectFromMap.put(sqlSelectFromBuff.toString(), sqlWhereClauseSet);
            log("->CREATED NEW whereSet: "
                + "ADDED curr where clause: " + "whereSet: " + sqlWhereClauseSet);
      }
      }
        // HashMap and HashSet iteration order decides the order of the blocks, so it can vary
        // between runs. selFrWh_tab_i counts blocks across all groups, so UNION appears only
        // between blocks.
        StringBuffer  sqlSelectFromWhereBuff = new StringBuffer("");
          int selFr_i = 0;
      int selFrWh_tab_i = 0;
      for (Map.Entry<String, Set<String>> entry : sqlSelectFromMap.entrySet())
      {
          String selFrom = entry.getKey();
            log("sqlSelFrom [" + selFr_i++ + "] :\n" + selFrom );
          int selFrWh_i = 0;
          for (String sqlWhereClause : entry.getValue())
          {
                    log("==> whereClause [" + selFrWh_i++ + "] :\n" + sqlWhereClause);
          if (selFrWh_tab_i > 0)
          {
                    sqlSelectFromWhereBuff.append( "UNION\n" );
          }
          selFrWh_tab_i++;
                    sqlSelectFromWhereBuff.append( selFrom + sqlWhereClause + "\n" );
        }
      }
          log("optimized length of SQL query for current Tmap would be: " + sqlSelectFromWhereBuff.toString().length());
      return sqlSelectFromWhereBuff.toString();
  }


  /**
   * Decides whether a mapping row can contribute to the current pattern. It rejects on Tmap
   * mismatch, on graph scope, on object shape or datatype family when useObje is set, and on graph
   * template matchability. The first failing test returns false; passing all of them returns true.
   */
  private boolean isTrueMatchingRRrow_for_Tmap (RRTabRowInfo RRrowInfo, String tmapId,
						String bgp_graph, boolean graphBound,
						String obje, boolean useObje, boolean includeNamed )
  {
    log("checking ...");
      // A null entry in the row list marks a removed row.
      if (RRrowInfo == null )
      {
        log ("->SKIPPED deleted RRrowInfo");
        return false;
      } 
      else if (!RRrowInfo.Tmap.equals(tmapId) )
      {
	  log("->skipped non-matching Tmap=" + RRrowInfo.Tmap);
	  return false;
      }
      /////// verify "graph" /////////////
      else if (RRrowInfo.pogExpr == null &&
            ( (graph_use_mode == 0 && 1 == 0)
            || (bgp_graph == null && (graph_use_mode & 1) == 1)
            || (bgp_graph != null && !includeNamed)

            ))
      {
	  // Reached for rows without a graph map that are excluded: outside a GRAPH clause when FROM
	  // graphs are given, or inside a GRAPH clause unless includeNamed is set.
	  log("->skipped: unnamed graph not allowed: bgp_graph=" + bgp_graph + " graph_use_mode=" + graph_use_mode);
	  return false;
      }
      else if (useObje == true)
      {
	log("checking matchability of RRrowInfo.oExpr: " + RRrowInfo.oExpr + " with: " + obje);
        ///// matchability test for "object", if specified ///////////

          StringBuffer  obje_vnBuff = new StringBuffer("");
          StringBuffer  obje_vtBuff = new StringBuffer("");
          StringBuffer  obje_ltBuff = new StringBuffer("");
          StringBuffer  obje_laBuff = new StringBuffer("");
	// Splits the RDF term obje into its value, value type, literal type and language parts; only
	// the literal type is used below, through its type family.
	findComponents_of_RDFterm ( obje, obje_vnBuff, obje_vtBuff, obje_ltBuff, obje_laBuff );
	String vn=obje_vnBuff.toString();
	String vt=obje_vtBuff.toString();
	String lt=obje_ltBuff.toString();
	String la=obje_laBuff.toString();
	String tyfam = TYPE_FAMILY(lt);
        log("obje: vn=" + vn + " vt=" + vt + " lt=" + lt + " la=" + la + " tyfam=" + tyfam);
	if ( RRrowInfo.oExprType.intValue() == 1 && (RRrowInfo.oTermType == null || RRrowInfo.oTermType == "<http://www.w3.org/ns/r2rml#IRI>") )
	{ // (trying) to match URI obje against classMap with IRI RDFTerm object map
	  // Only a term starting with '<' can match an IRI-producing object map; the template test
	  // then checks the IRI text against the row's SQL template.
	  if ( obje.charAt(0) != '<' )
          {
	    log("NO object-matchability of rr:IRI RRrowInfo.oExpr: " + RRrowInfo.oExpr + " against non-IRI: " + obje);
	    return false;
          }
	  else if (!matchableSqlTemplatePair (RRrowInfo.oExpr, obje, ctx) )
	  {
	    log("NO object-matchability of rr:IRI RRrowInfo.oExpr: " + RRrowInfo.oExpr + " against IRI obje: " + obje);
	    return false;
	  }
        }
	else if ( RRrowInfo.oExprType.intValue() == 2 )
        {
	  if (!RRrowInfo.oExpr.equals(obje))
          {
	    log("IGNORE (to allow caninical equality): NO object-matchability of constant RRrowInfo.oExpr: " +
			RRrowInfo.oExpr + " against constant obje: " + obje);
	    return true;
          }
        }
        else if ( RRrowInfo.oExprType.intValue() == 3 && (RRrowInfo.oTermType == null || RRrowInfo.oTermType == "<http://www.w3.org/ns/r2rml#Literal>") )
	{ // (trying) to match Literal obje against classMap with Literal RDFterm object map
	  // A literal-producing object map can only match a term starting with a double quote.
	  if ( obje.charAt(0) != '"' )
          {
	    log("NO object-matchability of col-valued rr:Literal RRrowInfo.oExpr: " + RRrowInfo.oExpr +
			" against constant non-Literal obje: " + obje);
	    return false;
          }

	    if (RRrowInfo.oDataType != null)
		{
		// The first and last characters of the row's datatype are stripped before the type family
		// is looked up. A literal whose family differs from the object's family is rejected, so an
		// xsd:int map never yields a string match.
		String oDataType = RRrowInfo.oDataType.substring(1, RRrowInfo.oDataType.length()-1 );
		String omap_tyfam = TYPE_FAMILY(oDataType);
		log("omap_tyfam=" + omap_tyfam + " (RRrowInfo.oDataType=" + RRrowInfo.oDataType + ")");
	    		if ( !omap_tyfam.equals(tyfam) )
	    	    {
		    	log("Skip: NOT MATCHABLE: omap_tyfam=" + omap_tyfam + " obje_tyfam=" + tyfam );
		    	return false;
	    	    }
		}
        }
      }

    // Graph checks run for every row that reaches this point, including rows with useObje false,
    // unless pogExprType is 3.
    if (RRrowInfo.pogExprType.intValue() != 3)
    {
	log("checking matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr);
        ///// matchability test for "graph", if specified /////////////
	log("graph_use_mode=" + graph_use_mode + " bgp_graph=" + bgp_graph
	  + " defaultGraphList=" + ctx.defaultGraphList
	  + " namedGraphsList=" + ctx.namedGraphsList);
        // Outside a GRAPH clause, only FROM graphs (bit 1) constrain the row; with bit 1 clear,
        // any graph template passes.
        if (bgp_graph == null)
        {
            // the graph must match one of the FROM graphs
            if ((graph_use_mode & 1) == 1
                    && !matchableSqlTemplate_in_list (RRrowInfo.pogExpr, ctx.defaultGraphList, ctx) )
            {
                log("NO graph-matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr
             + " against FROM graphs: " + ctx.defaultGraphList);
                return false;
            }
        }
        else
        {
            if (graphBound)
            {   // the graph of the GRAPH clause is bound
                log("here: bgp_graph=" + bgp_graph + " graph_use_mode=" + graph_use_mode);
                // With no FROM or FROM NAMED bits set, the bound GRAPH value alone must match the
                // row's graph template.
                if ((graph_use_mode & 3) == 0)
                {
                    if (!matchableSqlTemplatePair (RRrowInfo.pogExpr, bgp_graph, ctx) )
                    {
                        log("NO graph-matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr
                            + " against GRAPH clause graph: " + bgp_graph);
                        return false;
                    }
                }
                else
                {
                    if ((graph_use_mode & 2) == 2
                        && !matchableSqlTemplatePair (RRrowInfo.pogExpr, bgp_graph, ctx) )
                    {
                        log("NO graph-matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr
                            + " against GRAPH clause graph: " + bgp_graph);
                    }
                }
            }
            else if ((graph_use_mode & 2) == 2)
            {   // the graph must match one of the FROM NAMED graphs
            // For an unbound GRAPH variable, the row's graph template must match at least one FROM
            // NAMED graph.
            if (!matchableSqlTemplate_in_list (RRrowInfo.pogExpr, ctx.namedGraphsList, ctx) )
            {
                log("NO graph-matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr
                    + " against FROM NAMED graphs: " + ctx.namedGraphsList);
                return false;
            }
            }
        }
    }
    // True means only that the row may match; the final filtering is done by the generated SQL
    // conditions.
    return true;
  }

}
