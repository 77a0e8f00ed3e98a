/*
 * Generates the SQL for a UNION node of the SPARQL query tree and works out which variables the
 * union and its branches carry. toSQL first fills sortedVars with this node's cumulative and
 * pushed variables. It then wraps each child's SQL in a select that lists every one of those
 * variables in the same order, selecting NULLs for the ones the child lacks, so the branches line
 * up under UNION ALL. pushJoinVarsForHint and setProjections pass join-hint and projection
 * variables down to every child before recursing into it. The definite-bound queries intersect the
 * children's answers, because a variable is guaranteed only if every branch binds it.
 */
package oracle.spatial.rdf.server;

import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 
 * Node representing the pattern P = P1 UNION P2 UNION ...PN in the query tree.
 * 
 * A single SQL query is generated for each child of this node, Si = SQL(PI) for i = 1..n. These SQL queries are combined
 * to create the SQL query for this node as follow:
 * 
 *   SELECT SV1, SV2, ...SVM [, T0_CTXT2] (common selects)
 *   FROM (   (S1 with unselected variables selected as null)
 *            UNION ALL 
 *            (S2 with unselected variables selected as null)
 *            ..
 *            (SN with unselected variables selected as null)
 *   )
 * 
 * The list of selected columns (SV1, SV2, ...SVM,T0_CTXT2) is the cumulative and pushed down joined variables
 * for this union node, with lexical columns and BNODE names if needed.  
 * 
 *
 */
public class UnionSPARQLTreeNode extends AbstractSPARQLTreeNode implements SPARQLTreeNode 
{
  /**
   * Variables each branch must expose, in TreeSet order, so every UNION ALL branch lists its
   * columns in the same sequence. toSQL assigns it and buildSelectForUnion reads it, so
   * buildSelectForUnion must not run before toSQL has set it.
   */
  private SortedSet<String> sortedVars;
  
  public UnionSPARQLTreeNode(int parentId, SQLGenContext ctx, int childIndex)
  {
    super(parentId,ctx,childIndex);
  }
  
  @Override
  public Set<String> getDefiniteBoundVars() {
    // Starts from this node's cumulative variables and narrows them against each child. For
    // example, if the children bind {a,b} and {a}, the result is {a}. With no children the
    // cumulative variables come back unchanged.
    Set<String> definiteBoundVars = new HashSet<String>();
    definiteBoundVars.addAll(getCumulativeVars());
    for (int i = 0; i < getNumChildren(); i++) {
      definiteBoundVars = GenerateQuery.getCommonVars(definiteBoundVars, getChild(i).getDefiniteBoundVars());
    }
    return definiteBoundVars;
  }
  
  /**
   * Returns a list of variables that are guaranteed to be bound in this query, 
   * considering the variables captured in this query level as well as pushed down variables
   * from other levels.
   */
  @Override
  public Set<String> getDefiniteBoundAndPushedVars() {
    Set<String> definiteBoundVars = new HashSet<String>();
    definiteBoundVars.addAll(getCumulativeAndPushedVars());
    for (int i = 0; i < getNumChildren(); i++) {
      definiteBoundVars = GenerateQuery.getCommonVars(definiteBoundVars, getChild(i).getDefiniteBoundAndPushedVars());
    }
    return definiteBoundVars;
  }
  
  /**
   * Cannot be absorbed with children since a SQL query must be generated for each child 
   * of a Union node
   */
  @Override
  public boolean isEmpty() {
    return false;
  }
  
  /**
   * Checks if this query node or any of its descendants have an empty BGP. 
   * If so, returns true.
   */
  @Override
  public boolean containsEmptyBGP() {
    for (int i = 0; i < getNumChildren(); i++) {
      if (getChild(i).containsEmptyBGP()) {
        return true;
      }
    }
    return false;    
  }
  
  
  
  /**
   * This method pushes the join variables to the inner query in order to generate a hint clause.
   * 
   * Since there is one SQL child query for each child, each child must have all
   * the variables being pushed.
   */
  @Override
  public void pushJoinVarsForHint(){
    // Combine the pushed variables and joined variables for this query together
    Set<String> joinVars = new HashSet<String>();
    // The hint set is the variables pushed into this query plus the BGP's own join variables.
    joinVars.addAll(getBGPAndPushedVars());
    joinVars.addAll(myBGP.getJoinVarsForHint());
    // add join variables of this query to all the children
    int numVars = getNumChildren(); 
    for (int i = 0; i < numVars; i++) {
      SPARQLTreeNode childNode = getChild(i);
      // The variables are added to the child before it recurses, so its own push already includes
      // them.
      childNode.addJoinVarsForHint(joinVars);
      // also push down all variables captured in this query for all children
      childNode.pushJoinVarsForHint();  
    }
  }

  @Override
  public void setProjections() throws RDFException {
    Set<String> allVarsToCapture = new HashSet<String>();
    // Add all the variables that are being projected by the ancestor queries
    allVarsToCapture.addAll(getProjectVars());
    int numVars = getNumChildren(); 
    for (int i = 0; i < numVars; i++) {
      SPARQLTreeNode childNode = getChild(i);
      // A child only receives the ancestor-projected variables it actually produces. For example,
      // if {x,y} are projected and the child has {y,z}, it is given {y}.
      Set<String> varsToCapture = GenerateQuery.getCommonVars(allVarsToCapture, childNode.getCumulativeVars());    
      childNode.addProjectVars(varsToCapture);
    }
    
    // Recursion starts only after every child has its projections, so each child's descendants see
    // the full set.
    for (int i = 0; i < numVars; i++) {
      getChild(i).setProjections();
    }
  }
  
  /**
   * Overrides the base class implementation to support UNION. 
   * A list of all the variables is generated and all of the variables that are unbound in a query are selected as null.
   */
  @Override
  public String toSQL() throws RDFException
  {
    StringBuffer unionOutSQL = new StringBuffer("");
    
    // Rebuilt on every call, so the column list always reflects the current cumulative and pushed
    // variables.
    sortedVars = new TreeSet<String>();
    sortedVars.addAll(getCumulativeAndPushedVars());
    
    // there should always be children of UNION nodes
    String prevChildSQL = "";
    String curSQL = "";
    SPARQLTreeNode curNode = null;
    
    int numVars = getNumChildren();
    if (numVars > 0){
      // get the cumulative and pushed vars
      curNode =  getChild(0);
      
      // The first branch has no leading UNION ALL, so it is built apart from the loop below.
      String outerSelect = buildSelectForUnion(curNode.getCumulativeAndPushedVars());   
      
      curSQL = new StringBuilder("(")
                         .append(outerSelect)
                         .append("\n")
                         .append("FROM (")
                         .append(curNode.toSQL())
                         .append(") ")
                         .append("R")                    
                         .append(")").toString();       
      prevChildSQL = curSQL;   
    }
        
    // Each later branch is appended to the accumulated SQL as "UNION ALL (SELECT ... FROM (child)
    // R)". Every branch is given the same column list, differing only in which columns are NULL.
    for (int i = 01; i < numVars; i++) {
      curNode = getChild(i);
      String outerSelect = buildSelectForUnion(curNode.getCumulativeAndPushedVars());

      
      curSQL = new StringBuilder(prevChildSQL)
           .append("\n")
           .append("UNION ALL\n")
           .append("(")
           .append(outerSelect)
           .append("\n")
           .append("FROM (")
           .append(curNode.toSQL())
           .append(") ")
           .append("R")
           .append(")").toString();
      prevChildSQL = curSQL;
    }
    
    // An empty string here means there were no children.
    if (curSQL.equals("")) {
      // No union, simply select dummy value
      curSQL = "SELECT 1 FROM DUAL";
    }
    
    String currentFrom = new StringBuilder("FROM (").append(curSQL).append(") ").append("R").toString();
    String currentWhere = "WHERE (1=1)";
    // The outer select uses this node's own variable set, which is the same set sortedVars was
    // built from, so every sorted variable is selected from R rather than as NULL.
    unionOutSQL.append(buildSelectForUnion(getCumulativeAndPushedVars()));
    unionOutSQL.append("\n");
    unionOutSQL.append(currentFrom);
    unionOutSQL.append("\n");
    unionOutSQL.append(currentWhere);    
    
    return unionOutSQL.toString();
  }

  /**
   * Emits one column group per sorted variable. Variables found in vars are selected from alias R
   * through buildSelectForVar; all others become NULL columns with the same aliases. For example,
   * with sortedVars {x,y} and vars {x}, x is read from R and y is NULL.
   */
  private String buildSelectForUnion(Set<String> vars) {
    
    StringBuffer outerSelect = new StringBuffer("");    
    
    //generate select clause using union variable list
    Set<String> columnVars = getAllLexVars(); //lexical columns
    Set<String> projectvars = getProjectVars();
    for (String binding:sortedVars) {
      String columns;
      String Q = "R";
      if (vars.contains(binding))
        columns = buildSelectForVar(Q, binding, projectvars, columnVars);
      else {
        columns = buildNullSelectForVar(Q, binding, projectvars, columnVars);
      }
      GenerateQuery.appendToList(outerSelect, columns, ",\n","");
    }
    
    //add context column 
    if ((ctx.contextFlags & 1) > 0 ||
        (ctx.contextFlags & 2) > 0)
      GenerateQuery.appendToList(outerSelect, " R.T0_CTXT2 as T0_CTXT2 ", ",\n ","");
    
    // If there are no variables and no context column, the select still needs a column, so a
    // constant 1 is used.
    if (outerSelect.length() == 0) // no columns in select clause
    {
      outerSelect.append("1\n");
    }
    
    return "SELECT " + outerSelect.toString();   
  }
  /**
   * Builds NULL columns named after var plus the suffixes in varProjColumns. A variable that is
   * not projected gets only the first suffix. A projected one gets the first 8, or 9 if it also
   * has a lexical column. The count must match what buildSelectForVar emits, or the UNION ALL
   * branches would differ in width.
   */
  private String buildNullSelectForVar(String Q, String var,
      Set<String> projectVars, Set<String> columnVars) {
    StringBuffer buffer =  new StringBuffer("");
    int numCols = 1;
    
    if (projectVars.contains(var)) //if not projecting variable, only need ID column
    {
      numCols = 8;
      if (columnVars.contains(var))
        numCols = 9;
    }
    
    for (int i = 0; i < numCols; i++) {   
      String colName = var;
      
      String columnAlias = colName + varProjColumns[i];
      String sqlNull = "NULL AS " + columnAlias;
      GenerateQuery.appendToList(buffer,sqlNull, ", ","");
    }
    
    return buffer.toString();
  }
   


}
