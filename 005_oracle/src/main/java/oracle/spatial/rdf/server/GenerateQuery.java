/*
 * Turns a parsed SPARQL AST into a bottom-up SPARQL tree and readies that tree for SQL
 * translation. buildSPARQLTree runs a fixed, ordered chain of AST rewrite optimizers, some
 * switched by context flags, then passes the rewritten AST to the nine-argument buildSPARQLTree.
 * prepareSTreeForTrans then runs tree optimizers, validates every filter and computes pushed BGPs,
 * lexical variables, scopes, filter placement and projections in a set sequence. Smaller helpers
 * mask variable names with a trailing "$", build SQL alias expressions and search an AST by node
 * id, while instance fields hold query-generation settings and SQL fragments.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;
import java.util.regex.Pattern;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;

/**
 * Instance state is a bag of switches and SQL text pieces; the static helpers below read their
 * settings from an SQLGenContext instead.
 */
public class GenerateQuery {
  Vector withVec;
  Vector selectVec;
  Vector fromVec;
  Vector whereVec;
  StringBuffer hintStr;

  boolean hint0present;
  boolean m_bLog = false;

  public static final String MDSYS_RDFVTAB = "MDSYS.RDF_VALUE$";
  public static final String MDSYS_RDFVTAB_N_SPACE = "MDSYS.RDF_VALUE$ ";
  public static final String UNION_ID_COL = "RDF$L";

  Map withAliasToSqlMap;
  String basicTriples;
  boolean noUseWith;
  boolean optTrans;
  HashMap hint0leadPosMap;
  String defaultGraph;
  String namedGraphs;
  String vmDefault;
  String vmNamed;
  String distinctGraphsQ;

  private boolean disableGMVOpt;

  /**
   * Finds "HINT0 = { ... }" in any letter case, starting at the text start, at the end of the
   * previous match or after whitespace, and followed by whitespace or the end. Group 2 takes
   * everything up to the first "}", so "HINT0={LEADING(t0) }" yields "LEADING(t0) ", trailing
   * space included.
   */
  private static final Pattern HINT0PATTERN = Pattern.compile("(^|\\G|\\s+)HINT0\\s*=\\s*\\{\\s*([^\\}]*)\\s*\\}(\\s+|$)", Pattern.CASE_INSENSITIVE);

  boolean sparqlNoUseWith;
  boolean sparqlUseExact;
  String vmViewName;
  boolean useVM;
  boolean relaxFilter;
  boolean probFilterExists;
  boolean unionQuery;
  private int ctnIdCtr;
  private int filterFlags = 0;
  private boolean dmpSQL = false;
  private boolean dmpAST = false;
  private boolean dmpSTree = false;
  public static final int USE_WITH_HEURISTIC_THRESHOLD = 3;
  protected boolean distinct;
  private boolean m_bMagicSet = false;
  private boolean useBottomUpTrans = true;
  private boolean disableNoMerge = false;
  private boolean enableSubNoMerge = false;
  public static String defaultQHint = "LEADING(R) NO_MERGE(R)";
  private boolean disableNoSwap = false;
  private boolean enableSubNoSwap = false;
  public static String noSwapHint = "NO_SWAP_JOIN_INPUTS(R)";
  private boolean allMaterialize;
  private boolean allLinkNL;
  private boolean allLinkHash;
  private boolean allLinkNoIndex;
  private boolean allNLValueNL;
  private boolean allNLValueHash;
  private boolean allValueNoMerge;
  private boolean allLValueHash;
  private boolean allLValueNL;
  private boolean allFValueHash;
  private boolean allFValueNL;
  private boolean allBgpHash;
  private boolean allBgpNL;
  private boolean allNoMerge;
  private boolean allSwap;
  private boolean allOrdered;
  private boolean noPushVal;
  private boolean allPullBgp;
  private boolean allFValueNoIndex;
  private boolean allLValueNoIndex;
  private boolean allNLValueNoIndex;
  private boolean strictOGC;
  private boolean allStatsHints;
  private String allStatsHintsArg;
  private boolean useOldHintGenerator;
  private boolean disableCoalesceNG;
  private boolean disableCoalesceOPT;
  private boolean disableNGJoinOPT;
  private boolean disableNGJoinTrans;
  private boolean allLexJoin;
  private boolean allRejectFilter;
  private boolean useBindVars;
  private boolean useBindValues;
  private boolean disableDistanceOpt;
  private boolean useOldOptimizationForSTR;
  private boolean useExactForExpr;
  private boolean allowPPDup;
  private boolean disableSelExprNoMerge;
  private boolean disableAliasOpt;
  String defaultBGPHint;
  private boolean rdfTermsOnly = false;
  private boolean plusRDFTerms = false;
  private boolean allGraphsDefault;
  private boolean graphMatchUnnamed = false;
  private boolean constructUnique = false;
  private boolean constructStrict = false;
  private String vmExpression = null;
  private String localValues = null;
  /**
   * Static, so all instances share these eight slots.
   */
  private static String[] varCols = new String[8];
  long R2RFlags = 0L;

  
  /**
   * The steps below must keep this order: filters are validated before any pushing, lexical
   * variables exist before they are propagated, and filters are initialised before they are
   * allocated. Projections are computed only after filters have settled.
   */
  protected static void prepareSTreeForTrans(SPARQLTreeNode rt, SQLGenContext contxt, Set<String> adtVars) throws TypeException, RDFException {
    if (contxt.dmpSTree) {
      log("%%%%%%%%%% Original Bottom-up SPARQL Tree %%%%%%%%%%%%%%%%%%%");
      log(rt.toString(""));
      log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
    }

    List<SPARQLTreeOptimizer> treeOpts = new ArrayList<SPARQLTreeOptimizer>();
    EmptySPARQLTreeOptimizer emptyTreeOpt = new EmptySPARQLTreeOptimizer();
    treeOpts.add(emptyTreeOpt);

    // Each optimizer receives the previous one's output, and later steps work on the tree returned
    // by the last one.
    for (SPARQLTreeOptimizer opt : treeOpts) {
      rt = opt.optimizeTree(rt);
    }

    validateFilterExpressions(rt, contxt.funcTypeMap);

    rt.pushJoinVarsForHint();
    //Set pushed BGPs
    rt.setPushedBGPs();
    
    // Add the LEX vars
    rt.addLexVars(adtVars);
    
    rt.setLexVars();
    // Scope sets begin empty at the root, so nothing counts as in scope before propagation.
    rt.setInScopeVars(new HashSet<String>());
    rt.setInScopeLexVars(new HashSet<String>());
    rt.propagateLexVars();
    rt.initFilters();
    // Move the filters to their "native" level
    rt.allocateFilters();
    
    rt.setProjections();
    //just to make sure all BGPs in tree are in node.pushedBGPs
    rt.verifyPushedBGPs();

    if (contxt.dmpSTree) {
      log("%%%%%%%%% Final Bottom-up SPARQL Tree %%%%%%%%%%%%%%%%%%%%%%%");
      log(rt.toString(""));
      log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
    }
  }

  /**
   * Validates the filters of every node in the tree.
   * @throws TypeException 
   * @throws RDFException 
   */
  protected static void validateFilterExpressions(SPARQLTreeNode node, Map<String, String> funcTypeMap) throws RDFException, TypeException {
    // Iterative depth-first walk. Children are pushed last-to-first so they pop in left-to-right
    // pre-order. The first filter that fails validation throws and stops the walk.
    Stack<SPARQLTreeNode> stackNode = new Stack<SPARQLTreeNode>();
    stackNode.push(node);

    while(!stackNode.empty()) {
      SPARQLTreeNode node_ = stackNode.pop();
      for (Filter f : node_.getAllFilters())
        f.validateFilter(funcTypeMap);
      for (int i = node_.getNumChildren() - 1; i >= 0; i--)
        stackNode.push(node_.getChild(i));
    }
  }
  
  //------------------------------------------------------------------------
  // Masks a variable name by appending "$" to it; isMasked tests for such
  // a variable and unMaskVar strips the trailing "$" again.
  //------------------------------------------------------------------------
  protected static ASTTripleAtom maskVar(String v) {
    // Type 0 is the same value isMasked requires, so only atoms built here, or others of that
    // type, can count as masked.
    ASTTripleAtom res = new ASTTripleAtom(69);
        res.type = 0; 
        res.name = v + "$";
    return res;
  }
  
  /**
   * A null atom gives false instead of throwing.
   */
  protected static boolean isMasked(ASTTripleAtom v) {
    boolean res = false;
    if (v != null && v.type == 0 && v.name.endsWith("$"))
      res = true;
    return res;
  }
  
  protected static String unMaskVar(String v) {
    // Drops exactly one final character without checking that it is "$", so unMaskVar("x$") gives
    // "x".
    return v.substring(0, v.length()-1);
  }

  
  protected static String buildAliasExpr(SQLGenContext cxt, String expr, String alias) {
    String sql_;
    // A bare qualified column that already ends in the alias is returned as is, which avoids a
    // redundant "AS". For example "T0.S" with alias "S" stays "T0.S", while "T0.S" with alias "V"
    // becomes "T0.S AS V". The endsWith test is a cheap pre-check before the regex, and "$" is
    // escaped because the alias goes into a pattern. disableAliasOpt always forces the AS form.
    if (!cxt.disableAliasOpt && expr.endsWith(alias) && expr.matches("^\\w+\\." + alias.replace("$", "\\$") + "$"))
      sql_ = expr;
    else
      sql_ = expr + " AS " + alias;
    return sql_;
  }

  //................................................................................
  // test whether an ast contains a node with the given id
  //................................................................................

  public static boolean containsNodeType(int id, Node top){
    // Depth-first search that returns on the first node whose id matches. Every node must be a
    // SimpleNode, or the cast fails.
    Stack<SimpleNode> stack = new Stack<SimpleNode>();
    stack.push((SimpleNode)top);
    while(!stack.isEmpty()){
      SimpleNode n = stack.pop();
      if (n.id == id)
        return true;
      for (int i = 0; i < n.jjtGetNumChildren(); i++) {
        stack.push((SimpleNode)n.jjtGetChild(i));
      }
    }
    return false;
  }
  
  public static boolean containsUserDefinedAggregate(Node top){
    Stack<SimpleNode> stack = new Stack<SimpleNode>();
    stack.push((SimpleNode)top);
    while(!stack.isEmpty()){
      SimpleNode n = stack.pop();
      // At an id-82 node, the first child is taken as an ASTTripleAtom and its name is checked for
      // the aggregate-extension namespace. The continue means that node's own subtree is never
      // searched.
      if (n.id == 82) {
        ASTTripleAtom v = (ASTTripleAtom)n.jjtGetChild(0);
        if (v.name.contains("http://xmlns.oracle.com/rdf/aggExtensions/"))
          return true;
        continue;
      }
      for (int i = 0; i < n.jjtGetNumChildren(); i++) {
        stack.push((SimpleNode)n.jjtGetChild(i));
      }
    }
    return false;
  }
  
  /*
   ************************************************************************************
   **  Convert the AST to a SPARQL tree after running the AST optimizers on it.
   ************************************************************************************/
   
   protected static SPARQLTreeNode buildSPARQLTree(Node jtree, SQLGenContext contxt, ASTTripleAtom forGraph, Set<String> forGTables, Set<String> textCols) throws RDFException {
     
     if (contxt.dmpAST) {
       log("%%%%%%%%%%%%% Original AST %%%%%%%%%%%%%%%%%%%%%%%%%");
       ((SimpleNode)jtree).dump("");
       log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
     }
     
     GroupByAliasRewriteOptimizer gbAliasOpt = new GroupByAliasRewriteOptimizer();
     BindVarRewriteOptimizer bindVarOpt = new BindVarRewriteOptimizer();
     BindRewriteOptimizer bindOpt = new BindRewriteOptimizer();
     TurtleExpandOptimizer turtleExpOpt = new TurtleExpandOptimizer();
     ConstructExpandOptimizer ceOpt = new ConstructExpandOptimizer();
     BindingsRewriteOptimizer bindingsOpt = new BindingsRewriteOptimizer();
     ValuesRewriteOptimizer vrOpt = new ValuesRewriteOptimizer();
     FilterScopeOptimizer filterOpt = new FilterScopeOptimizer(contxt.funcTypeMap, forGTables, textCols);
     GeoSparqlDistanceFilterOptimizer geoDistanceOpt = new GeoSparqlDistanceFilterOptimizer();
     GGPReduceOptimizer ggpReduceOpt = new GGPReduceOptimizer();
     
     // List order is the order handed to optimizeAST: group-by alias rewriting comes first and GGP
     // reduction last. The bind-variable rewrite joins only when useBindVars is set, and the
     // GeoSPARQL distance rewrite is left out when disableDistanceOpt is set.
     List<SparqlQueryOptimizer> astOpts = new ArrayList<SparqlQueryOptimizer>();
     astOpts.add(gbAliasOpt);
     if (contxt.useBindVars)
       astOpts.add(bindVarOpt);
     astOpts.add(bindOpt);
     astOpts.add(turtleExpOpt);
     astOpts.add(ceOpt);
     astOpts.add(bindingsOpt);
     astOpts.add(vrOpt);
     astOpts.add(filterOpt);
     if ((!contxt.disableDistanceOpt))
         astOpts.add(geoDistanceOpt);
     astOpts.add(ggpReduceOpt);
     
     Node newJtree = null;

      try {
        newJtree = optimizeAST(jtree, astOpts, contxt);
      } catch (ParseException e) {
        // Only the message survives the wrap; the ParseException's stack trace and type are lost.
        throw new RDFException(e.getMessage());
      }
      if (contxt.dmpAST) {
        log("%%%%%%%%%%%%% Optimized AST %%%%%%%%%%%%%%%%%%%%%%%%%");
        ((SimpleNode)newJtree).dump("");
        log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
      }
      
      // A one-element array serves as a mutable int starting at 0, so the callee can update the
      // position in place across calls.
      int posCol[] = new int[1];
      posCol[0] = 0;
      // The builder starts from a null first argument with all boolean options false, using the
      // rewritten AST rather than the original jtree.
      return buildSPARQLTree(null, posCol, newJtree, contxt, false, false, forGraph, false, false);
  }


}
