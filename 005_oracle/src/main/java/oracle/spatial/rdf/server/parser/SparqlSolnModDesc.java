/*
 * Holds the solution modifiers of a query: ORDER BY conditions, GROUP BY entries, a HAVING
 * condition, and LIMIT and OFFSET. populateSolnMod does a breadth-first walk of the parse tree and
 * hands each clause node it meets to a populate method. HAVING is kept as a raw tree until
 * initExpressions builds a Filter from it with the given SQLGenContext, and prepareExpressions
 * later calls init on that Filter. The methods that reach the HAVING condition (setInScopeVars,
 * setDefBoundVars, setLexVars) therefore only affect it after initExpressions. LIMIT and OFFSET
 * use -1 to mean absent.
 */
package oracle.spatial.rdf.server.parser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import oracle.spatial.rdf.server.Filter;
import oracle.spatial.rdf.server.FilterFuncHandler;
import oracle.spatial.rdf.server.OrderCond;
import oracle.spatial.rdf.server.RDFException;
import oracle.spatial.rdf.server.SQLGenContext;
import oracle.spatial.rdf.server.SelectExpression;

public class SparqlSolnModDesc {

  private List<OrderCond> orderCondList;    // order condition list (incl. ASC and DESC)
  private List<SelectExpression> groupByList;    // group by list
  /**
   * Null until initExpressions builds it from havingTree, or until setHavingCond supplies one.
   */
  private Filter havingCond;
  private Node               havingTree;
  /**
   * Records that a HAVING clause was seen; it is independent of whether havingCond has been built
   * yet.
   */
  private boolean            havingModExist;
  private SQLGenContext      ctx;
  /**
   * Never set by the parsing code here, only through setSolnModExists.
   */
  private boolean            solnModExists;     // is there any solution modifier
  private int                solnOffset;
  private int                solnLimit;

  public SparqlSolnModDesc() {
    orderCondList = new ArrayList<OrderCond>();
    groupByList   = new ArrayList<SelectExpression>();
    solnModExists = false;
    havingModExist = false;
    // -1 means absent; hasLimit and hasOffset test for >= 0, so an explicit LIMIT 0 still counts
    // as present.
    solnOffset    = -1;
    solnLimit     = -1;
    havingCond    = null;
    havingTree    = null;
  }

  /**
   * Only pushes the context to the order conditions that already exist; conditions added later do
   * not receive it, and group entries and HAVING are not touched.
   */
  public void setSQLGenCtx(SQLGenContext gctx) {
    ctx = gctx;
    Iterator<OrderCond> oitr = orderCondList.iterator();
    while ( oitr.hasNext() ) {
      OrderCond oc = oitr.next();
      oc.setSQLGenCtx(gctx);
    }
  }

  public void setInScopeVars ( Set<String> ivars ) {
    Iterator<OrderCond> oitr = orderCondList.iterator();
    while ( oitr.hasNext() ) {
      OrderCond oc = oitr.next();
      oc.setInScopeVars(ivars);
    }
    Iterator<SelectExpression> gitr = groupByList.iterator();
    while ( gitr.hasNext() ) {
      SelectExpression gc = gitr.next();
      gc.setInScopeVars(ivars);
    }
    // The HAVING filter sees only the plain GROUP BY variables, passed as both sets, instead of
    // ivars.
    if ( havingCond != null ) {
      Set<String> gvars = getGroupByVars();
      havingCond.setInScopeVars ( gvars, gvars );
    }
  }
  
  public void setDefBoundVars( Set<String> dbvars) {
    Iterator<OrderCond> oitr = orderCondList.iterator();
    while ( oitr.hasNext() ) {
      OrderCond oc = oitr.next();
      oc.setDefBoundVars(dbvars);
    }
    Iterator<SelectExpression> gitr = groupByList.iterator();
    while ( gitr.hasNext() ) {
      SelectExpression gc = gitr.next();
      gc.setDefBoundVars(dbvars);
    }
    if ( havingCond != null ) {
      havingCond.setDefBoundVars ( dbvars );
    }
  }
  
  public void initExpressions ( SQLGenContext gctx ) {
    Iterator<OrderCond> oitr = orderCondList.iterator();
    while ( oitr.hasNext() ) {
      OrderCond oc = oitr.next();
      oc.initExpression(gctx);
    }
    Iterator<SelectExpression> gitr = groupByList.iterator();
    while ( gitr.hasNext() ) {
      SelectExpression gc = gitr.next();
      gc.initExpression(gctx);
    }
    if ( havingTree != null ) {
      // Replaces any earlier Filter on each call, so havingCond always reflects the current
      // havingTree.
      havingCond = new Filter((SimpleNode)havingTree, gctx);
    }
  }
  
  public void prepareExpressions( ) {
    Iterator<OrderCond> oitr = orderCondList.iterator();
    while ( oitr.hasNext() ) {
      OrderCond oc = oitr.next();
      oc.prepareExpression();
    }
    Iterator<SelectExpression> gitr = groupByList.iterator();
    while ( gitr.hasNext() ) {
      SelectExpression gc = gitr.next();
      gc.prepareExpression();
    }
    if ( havingCond != null ) {
      havingCond.init();
    }
  }
  
  @Override
  protected Object clone() throws CloneNotSupportedException {
    // ctx, havingCond and havingTree are stored by reference, so the copy shares them with the
    // source. setSQLGenCtx runs while the copy's order list is still empty, so it only stores ctx;
    // the cloned OrderConds keep whatever context their own clone gives them.
    SparqlSolnModDesc ssmd = new SparqlSolnModDesc();
    
    ssmd.setSolnModExists(solnModExists);
    ssmd.setLimit(solnLimit);
    ssmd.setOffset(solnOffset);
    ssmd.setSQLGenCtx(ctx);
    ssmd.setHavingCond(havingCond, havingModExist);
    ssmd.setHavingTree(havingTree);
    
    
    Iterator<OrderCond> oitr = orderCondList.iterator();
    while ( oitr.hasNext() ) {
      OrderCond oc = oitr.next();
      try { 
        ssmd.addOrderCond((OrderCond)oc.clone());
      }
      catch ( CloneNotSupportedException cse ) {
        System.out.println("Error cloning query tree [SparqlSolnModDesc]");
        cse.printStackTrace();
      }
    }
    Iterator<SelectExpression> gitr = groupByList.iterator();
    while ( gitr.hasNext() ) {
      SelectExpression gc = gitr.next();
      try {
        ssmd.addGroupCond((SelectExpression)gc.clone());
      }
      catch ( CloneNotSupportedException cse ) {
        System.out.println("Error cloning query tree [SparqlSolnModDesc]");
        cse.printStackTrace();
      }
    }
    return ssmd;
  }

  /**
   * Breadth-first walk from n. A matched clause node is handled but not descended into. If a
   * clause type occurs twice, ORDER and GROUP entries are appended, while LIMIT, OFFSET and HAVING
   * are overwritten by the later one.
   */
  public void populateSolnMod(Node n) {
    SimpleNode ns = null;
    Node nns = null;
    Queue<Node> checkQ = new LinkedList<Node>();
    checkQ.offer(n);
    while (!checkQ.isEmpty()) {
      nns = checkQ.remove();
      ns = (SimpleNode)nns;
      if (ns.id == sparqlParseTreeConstants.JJTORDER_CLAUSE) { // order clause
        populateOrderConds ( (ASTOrderClause) ns);
      } 
      else if (ns.id == sparqlParseTreeConstants.JJTLIMIT_OFFSET_CLAUSES) { // limit/offset clauses
        populateLimitOffset((ASTLimitOffsetClauses) ns);
      } 
      else if (ns.id == sparqlParseTreeConstants.JJTGROUP_CLAUSE) { // group clause
        populateGroupByList((ASTGroupClause) ns);
      }
      else if ( ns.id == sparqlParseTreeConstants.JJTHAVING_CLAUSE ) { // having clause
        populateHavingCond((ASTHavingClause) ns);
      } 
      else {
        // do not descend into node types 49 and 8 (select clause)
        if (ns.id != sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN && ns.id != sparqlParseTreeConstants.JJTSELECT_CLAUSE) {
          for (int p = 0; p < ns.jjtGetNumChildren(); p++)
            checkQ.offer(ns.jjtGetChild(p));
        }
      }
    }
  }
  
  /**
   * Stops at the first condition that throws, leaving the earlier ones already processed.
   */
  public void cleanupOrderConds(Set<String> varlist, Map<String, String> undefmap) 
    throws RDFException {
    Iterator<OrderCond> itr = orderCondList.iterator();
    while (itr.hasNext()) {
      OrderCond ocond = itr.next();
      ocond.processUnDefVars(varlist, undefmap);
    }
  }
  
  /**
   * Covers ORDER BY conditions only; GROUP BY and HAVING variables are not included.
   */
  public Set<String> getVars() {
    Set<String> vset = new HashSet<String>();
    Iterator<OrderCond> itr = orderCondList.iterator();
    while ( itr.hasNext() ) {
      OrderCond ocond = itr.next();
      vset.addAll(ocond.getVars());
    }
    return vset;
  }

  /**
   * Includes only entries whose getExpr() returns null; getAllGroupByVars takes the variables of
   * every entry.
   */
  public Set<String> getGroupByVars() {
    Set<String> vset = new HashSet<String>();
    Iterator<SelectExpression> itr = groupByList.iterator();
    while ( itr.hasNext() ) {
      SelectExpression gexpr = itr.next();
      if (gexpr.getExpr() == null)
         vset.addAll(gexpr.getVars());
    }
    return vset;
  }
  
  public Set<String> getAllGroupByVars() {
    Set<String> vset = new HashSet<String>();
    Iterator<SelectExpression> itr = groupByList.iterator();
    while ( itr.hasNext() ) {
      SelectExpression gexpr = itr.next();
      vset.addAll(gexpr.getVars());
    }
    return vset;
  }
  
  public Set<String> getAllGroupByJoinVars() {
    Set<String> vset = new HashSet<String>();
    Iterator<SelectExpression> itr = groupByList.iterator();
    while ( itr.hasNext() ) {
      SelectExpression gexpr = itr.next();
      vset.addAll(gexpr.getJoinVars());
    }
    return vset;
  }
  
  private void populateLimitOffset(ASTLimitOffsetClauses ns) {
    for (int i = 0; i < ns.jjtGetNumChildren(); i++) {
      SimpleNode cns = (SimpleNode) ns.jjtGetChild(i);
      if (cns.id == sparqlParseTreeConstants.JJTLIMIT_CLAUSE) { // limit
        ASTTripleAtom aatom = (ASTTripleAtom) cns.jjtGetChild(0);
        // The atom's name is parsed as an int, so text that is not numeric or is outside the int
        // range throws NumberFormatException. For LIMIT 10, solnLimit becomes 10 and hasLimit()
        // returns true.
        solnLimit = Integer.parseInt(aatom.name);
      } else if (cns.id == sparqlParseTreeConstants.JJTOFFSET_CLAUSE) { // offset
        ASTTripleAtom aatom = (ASTTripleAtom) cns.jjtGetChild(0);
        solnOffset = Integer.parseInt(aatom.name);
      }
    }
  }

  private void populateOrderConds(ASTOrderClause ns) {
    for (int i = 0; i < ns.jjtGetNumChildren(); i++) {
      ASTOrderCondition ord_cond = (ASTOrderCondition) ns.jjtGetChild(i);
      OrderCond ocond = new OrderCond();
      // Only child 0 of each order condition is read; the direction comes from the node itself.
      ocond.setDir(ord_cond.dir);
      //handle the case of Order by operators
      SimpleNode nsv = (SimpleNode) ord_cond.jjtGetChild(0);
      if (nsv.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) { // triple atom
        ASTTripleAtom aatom = (ASTTripleAtom) nsv;
        if (aatom.type == 0) { // variable
          ocond.setVar((ASTTripleAtom) nsv);
        }
        else {
        	// A triple atom that is not a variable is handled as an expression, the same as any
        	// other node.
        	ocond.setExprTree(nsv);
        }
      } 
      else {
       	ocond.setExprTree(nsv);
      }
      orderCondList.add(ocond);
    }
  }

  private void populateGroupByList(ASTGroupClause gc) {
    for (int i = 0; i < gc.jjtGetNumChildren(); i++) {
      ASTGroupCondition ngc = (ASTGroupCondition) gc.jjtGetChild(i);
      
      SelectExpression se = new SelectExpression();
      // (a) vars, (b) expr, (c) ( exp AS vars )
      if ( ngc.jjtGetNumChildren() > 1 ) { // (c)
        // With more than one child, only children 0 and 1 are used: the expression and the AS
        // variable.
        Node treee = (SimpleNode)ngc.jjtGetChild(0);
        ASTTripleAtom aitm = (ASTTripleAtom)ngc.jjtGetChild(1);
        se.setVar(aitm);
        se.setExprTree(treee);
      }
      else { // (a) (b)
        SimpleNode nsv = (SimpleNode)ngc.jjtGetChild(0);
        if (nsv.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) { // triple atom
          ASTTripleAtom aatom = (ASTTripleAtom) nsv;
          if (aatom.type == 0) { // (a)
            se.setVar((ASTTripleAtom) nsv);
          }
          else { // (b)
            se.setExprTree(nsv);
          }
        } 
        else { // (b)
          se.setExprTree(nsv);
        }
      }
      groupByList.add(se);
    } 
  }
  
  private void populateHavingCond(ASTHavingClause hc) {
    for (int i = 0; i < hc.jjtGetNumChildren(); i++) {
      // The loop leaves the last child in havingTree, so with several children only the final one
      // is kept.
      havingTree = (SimpleNode) hc.jjtGetChild(i);
    }
    havingModExist = true;
  }
  
  @Override
  public String toString() {
    String stStr = "";
    stStr += "=======================================\n";
    stStr += "Solution Modifier\n";
    stStr += "=======================================\n";
    stStr += "solnModExists: " + solnModExists + "\n";
    stStr += "Group By: \n";
    Iterator<SelectExpression> gitr = groupByList.iterator();
    while ( gitr.hasNext() ) {
      SelectExpression gc = gitr.next();
      stStr += gc.toString("");
    }
    if ( havingTree != null ) {
      stStr += "having: " + ((SimpleNode)havingTree).dumpToStr("");
    }
    stStr += "solnOffset: " + solnOffset + "\n";
    stStr += "solnLimit: " + solnLimit + "\n";
    stStr += "Order By: \n";
    Iterator<OrderCond> itr = orderCondList.iterator();
    while (itr.hasNext()) {
      OrderCond ocond = itr.next();
      stStr += ocond.toString();
    }
    stStr += "=======================================\n";

    return stStr;
  }
  
  public String toString(String pr) {
    String stStr = "";
    String op = pr;
    stStr += op + "=======================================\n";
    stStr += op + "Solution Modifier\n";
    stStr += op + "=======================================\n";
    stStr += op + "solnModExists: " + solnModExists + "\n";
    stStr += op + "Group By: \n";
    Iterator<SelectExpression> gitr = groupByList.iterator();
    while ( gitr.hasNext() ) {
      SelectExpression gc = gitr.next();
      stStr += gc.toString(op);
    }
    if ( havingTree != null ) {
      stStr += op + "Having:\n" + ((SimpleNode)havingTree).dumpToStr(op);
    }
    stStr += op + "solnOffset: " + solnOffset + "\n";
    stStr += op + "solnLimit: " + solnLimit + "\n";
    stStr += op + "Order By: \n";
    Iterator<OrderCond> itr = orderCondList.iterator();
    while (itr.hasNext()) {
      OrderCond ocond = itr.next();
      stStr += ocond.toString(op);
    }
    stStr += op + "=======================================\n";

    return stStr;
  }
  
  /**
   * Unlike the other two toString methods, this one leaves out GROUP BY and HAVING.
   */
  public String toString(Map<String, String> vmap, Map<String, String> lmap, Map<String,FilterFuncHandler> funcHandlers) {
    String stStr = "";
    stStr += "=======================================\n";
    stStr += "Solution Modifier\n";
    stStr += "=======================================\n";
    stStr += "solnModExists: " + solnModExists + "\n";
    stStr += "solnOffset: " + solnOffset + "\n";
    stStr += "solnLimit: " + solnLimit + "\n";
    stStr += "Order By: \n";
    Iterator<OrderCond> itr = orderCondList.iterator();
    while (itr.hasNext()) {
      OrderCond ocond = itr.next();
      stStr += ocond.toString(vmap, lmap, funcHandlers);
    }
    stStr += "=======================================\n";

    return stStr;
  }
  
  
  public List<OrderCond> getOrderConds () {
    return orderCondList;
  }
  
  public List<SelectExpression> getGroupByConds() {
    return groupByList;
  }
  
  public Filter getHavingConds () {
    return havingCond;
  }
  
  
  public void setSolnModExists(boolean flag) {
    solnModExists = flag;
  }

  public boolean solnModExists() {
    return solnModExists;
  }

  public boolean hasLimit() {
    if ( solnLimit >= 0 )
      return true;
    else
      return false;
  }
  
  public boolean hasOffset() {
    if ( solnOffset >= 0 )
      return true;
    else
      return false;
  }
  
  public boolean hasGroupBy() {
    // Based only on the list being non-empty; any entry, with or without an expression, counts.
    if ( groupByList.size() > 0 )
      return true;
    else 
      return false;
  }
  
  /**
   * Reports the flag, not whether havingCond or havingTree is set.
   */
  public boolean hasHaving () {
    return havingModExist;
  }

  public int getLimit() {
    return solnLimit;
  }

  public int getOffset() {
    return solnOffset;
  }

  public void setLimit(int l) {
    solnLimit = l;
  }

  public void setOffset(int o) {
    solnOffset = o;
  }

  public void addOrderCond(OrderCond ocond) {
    orderCondList.add(ocond);
  }
  
  public void addGroupCond(SelectExpression ocond) {
    groupByList.add(ocond);
  }
  
  public void setHavingCond(Filter hcond, boolean flg) {
    havingCond     = hcond;
    havingModExist = flg;
  }
  
  public void setHavingTree (Node tree) {
    havingTree = tree;
  }

  public void setLexVars ( Set<String> varlist ) {
    for ( OrderCond od : this.getOrderConds() ) {
      od.setLexVars(varlist);    
    }
    for ( SelectExpression group : this.getGroupByConds() ) {
      group.setLexVars(varlist);   
    } 
    // havingCond is used directly whenever the flag is true, so initExpressions or setHavingCond
    // must already have supplied the Filter.
    if (havingModExist) {
      havingCond.setLexVars(varlist);
    }
  }

}
