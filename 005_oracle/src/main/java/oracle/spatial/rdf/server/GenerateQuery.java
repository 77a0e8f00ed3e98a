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
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import oracle.spatial.rdf.server.parser.ASTAskQuery;
import oracle.spatial.rdf.server.parser.ASTComplexPathMod;
import oracle.spatial.rdf.server.parser.ASTConstructQuery;
import oracle.spatial.rdf.server.parser.ASTGraphPatternNotTriples;
import oracle.spatial.rdf.server.parser.ASTGroupGraphPattern;
import oracle.spatial.rdf.server.parser.ASTSelectQuery;
import oracle.spatial.rdf.server.parser.ASTSimplePathMod;
import oracle.spatial.rdf.server.parser.ASTTopLevelQueryNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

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
    ASTTripleAtom res = new ASTTripleAtom(sparqlParseTreeConstants.JJTTRIPLE_ATOM);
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
      if (n.id == sparqlParseTreeConstants.JJTFUNCTION_ARGS) {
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

  /*
   * Turns a parsed SPARQL syntax tree into a tree of SPARQL pattern nodes, and supplies the small
   * string and set helpers used while generating SQL from that tree. buildSPARQLTree walks the
   * syntax tree recursively and switches on each node's numeric id. Depending on the id, it creates
   * a tree node, adds triples or filters to the current node, or passes straight through to a single
   * child. Property paths are converted separately by extractPPTree, and filter expressions are
   * flattened by extractFilters. Node IDs come from a one-element counter array that all recursive
   * calls share, so every created node gets a distinct, increasing ID.
   */
    //Build a tree of SPARQL patterns from the syntax tree

    //CurlyBraceSPARQLTreeNode represents the patterns within curly braces

    //UnionSPARQLTreeNode holds the branches of a Union operator as child nodes

    //SelectSPARQLTreeNode is for nested select patterns


  static protected  SPARQLTreeNode buildSPARQLTree(SPARQLTreeNode current_node, int[] nodeIDcntr, Node curr_sn_root, SQLGenContext sqlGenCntxt, boolean newTriplesBlock_mode, boolean patternStarted_mode, ASTTripleAtom  graphEntry_tatom, boolean graphMask_outer, boolean fromBindingsTrans_in) throws  RDFException{

    SPARQLTreeNode newNode;

    SPARQLTreeNode tempNode;

	    // Dispatches on the syntax node id. Every branch that creates a tree node uses
	    // nodeIDcntr[0] as that node's ID and then increments it. For example, a query whose root
	    // creates three nodes gets IDs 0, 1 and 2 in creation order. Most branches pass false as
	    // fromBindingsTrans to their children, so the flag only reaches the first node created
	    // directly below a wrapper that set it.
	    switch (((SimpleNode)curr_sn_root).id) {
          case sparqlParseTreeConstants.JJTCURLY_BRACE_QUERY:


	    // the Root SPARQL tree node is an artifical node that is created in
	    // order to hold  the conatinents of curly brace patterns
	    newNode=new CurlyBraceSPARQLTreeNode(0, sqlGenCntxt, nodeIDcntr[0]);
        // The root node has no parent. Every child built in the loop below attaches to it as
        // current_node.
        newNode.setFromBindingsTrans(fromBindingsTrans_in);
        if(graphEntry_tatom!=null) {
            newNode.setIsGraphQuery(true);
            newNode.setActiveGraph(graphEntry_tatom);
        }

       nodeIDcntr[0]++;

	    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {
		buildSPARQLTree(newNode, nodeIDcntr, curr_sn_root.jjtGetChild(i), sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom, graphMask_outer, false);
	    }

	    return newNode;

          // Looks for the first child whose id is 7, 11 or 10, which are the cases below that
          // build select, ask and construct nodes. It builds that child with a null parent. If no
          // such child exists, it throws.
          case sparqlParseTreeConstants.JJTTOP_LEVEL_QUERY_NODE:

	    //find the right branch: a select, ask or construct query
	    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {


		SimpleNode sn=(SimpleNode)curr_sn_root.jjtGetChild(i);

		if(sn.id==sparqlParseTreeConstants.JJTSELECT_QUERY || sn.id==sparqlParseTreeConstants.JJTASK_QUERY || sn.id==sparqlParseTreeConstants.JJTCONSTRUCT_QUERY) {
		    return buildSPARQLTree(null,nodeIDcntr, sn, sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom,  graphMask_outer, false);
		}

	    }

	    throw new RDFException("Syntax Tree Error: SELECT QUERY not found under FULL SPARQL QUERY");



          case sparqlParseTreeConstants.JJTSELECT_QUERY:

	    ASTSelectQuery sn=(ASTSelectQuery) curr_sn_root;
	    // The node is configured from the fields of ASTSelectQuery and from the rdfTermsOnly and
	    // plusRDFTerms settings in the context.
	    newNode=new SelectSPARQLTreeNode(0, sqlGenCntxt, nodeIDcntr[0], sn.selDesc, sn.sourceDesc, sn.solnMod, sqlGenCntxt.rdfTermsOnly, sqlGenCntxt.plusRDFTerms);
        newNode.setFromBindingsTrans(fromBindingsTrans_in);
        newNode.setBindIds(sn.getBindVars());

	    if(current_node!=null) {
		newNode.setParent(current_node);
		current_node.addChild(newNode);
	    }
        

	    // Holds a local copy of the masking flag so that a mask applied here is passed down to
	    // children without changing the caller's value.
	    boolean graphMask=graphMask_outer;

        if(graphEntry_tatom!=null) {
            newNode.setIsGraphQuery(true);
		//see if graph variable masking is needed - we only do that for nested selects, and for variable graph names (URIs not masked)
		if(!sn.selDesc.getIsTopSelect() && !graphMask && !sn.noGraphMask && graphEntry_tatom.type==0) {
		    graphEntry_tatom=maskVar(graphEntry_tatom.name);
			newNode.markForUnmask();
		    graphMask=true;
		}

            newNode.setActiveGraph(graphEntry_tatom);
        }


	    nodeIDcntr[0]++;

	    // Only children with id 49 are recursed into. Every other child of the select node is
	    // skipped here.
	    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {

		SimpleNode sn3=(SimpleNode)curr_sn_root.jjtGetChild(i);

		//other possible children of the select query nodes can use used as
		//they can only be hints or parts of the solutionModifier which is
		//used to describe the selDesc for this node

		if(sn3.id==sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN) {
		    buildSPARQLTree(newNode,nodeIDcntr, sn3, sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom, graphMask, false);
		}

	    }

	    return newNode;

          case sparqlParseTreeConstants.JJTCONSTRUCT_QUERY:
	    ASTConstructQuery sn2=(ASTConstructQuery) curr_sn_root;
	    // The construct node takes its ID before the graph settings are applied. Unlike the select
	    // and ask branches, it recurses into every child, not only id 49 children.
	    newNode=new ConstructSPARQLTreeNode(0, sqlGenCntxt, nodeIDcntr[0], sqlGenCntxt.rdfTermsOnly, sqlGenCntxt.plusRDFTerms);
	    nodeIDcntr[0]++;

	    if(graphEntry_tatom!=null) {
		newNode.setIsGraphQuery(true);
		newNode.setActiveGraph(graphEntry_tatom);
	    }

	    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {
		SimpleNode csn=(SimpleNode)curr_sn_root.jjtGetChild(i);
		buildSPARQLTree(newNode,nodeIDcntr, csn, sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom, graphMask_outer, false);
		}

		return newNode;

          case sparqlParseTreeConstants.JJTASK_QUERY:
	    ASTAskQuery sn3=(ASTAskQuery) curr_sn_root;
	    newNode=new AskSPARQLTreeNode(0, sqlGenCntxt, nodeIDcntr[0], sqlGenCntxt.rdfTermsOnly, sqlGenCntxt.plusRDFTerms, sn3.getselDesc());
        newNode.setFromBindingsTrans(fromBindingsTrans_in);
        newNode.setBindIds(sn3.getBindVars());


	    if(graphEntry_tatom!=null) {
		newNode.setIsGraphQuery(true);
		newNode.setActiveGraph(graphEntry_tatom);
	    }

	    nodeIDcntr[0]++;

	    // As in the select branch, only id 49 children are built. The ask node passes
	    // graphMask_outer unchanged because it applies no masking of its own.
	    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {

		SimpleNode sn4=(SimpleNode)curr_sn_root.jjtGetChild(i);

		//other possible children of the select query nodes can use used as
		//they can only be hints or parts of the solutionModifier which is
		//used to describe the slDesc for this node

		if(sn4.id==sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN) {
		    buildSPARQLTree(newNode,nodeIDcntr, sn4, sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom, graphMask_outer, false);
		}

	    }

	    return newNode;


          case sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN:



	    tempNode=current_node;

	    // A new SimpleSPARQLTreeNode is created unless a parent exists and patternStarted_mode is
	    // set. Cases 51, 55 and 52 pass patternStarted_mode as true, so an id 49 child directly
	    // under them reuses their node instead of nesting another one.
	    if(current_node==null || !patternStarted_mode) {
		newNode=new SimpleSPARQLTreeNode(0, sqlGenCntxt, nodeIDcntr[0]);
        newNode.setFromBindingsTrans(fromBindingsTrans_in);

		if(current_node!=null) {
		    newNode.setParent(current_node);
		    current_node.addChild(newNode);
		}
		if(graphEntry_tatom!=null) {
		    newNode.setIsGraphQuery(true);
		    newNode.setActiveGraph(graphEntry_tatom);
		}
		nodeIDcntr[0]++;
		tempNode=newNode;
	    }


	    ASTGroupGraphPattern ggn=(ASTGroupGraphPattern)curr_sn_root;

	    // The default hint from the context is added first. Hints from the context options and
	    // from the node's own comment, added below, follow it.
	    tempNode.addUserHint(extractHint0Contents(sqlGenCntxt.defaultBGPHint));


	    //the query options only apply to the outermost group graph pattern
	    boolean discardBSSuggestions=false;
	    // Walks up through all ancestors. If any ancestor also has id 49, this pattern is nested,
	    // and the options taken from m_te are skipped.
	    Node  gpgNode=curr_sn_root.jjtGetParent();
	    while(gpgNode!=null) {
		if(((SimpleNode)gpgNode).id==sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN){
		    discardBSSuggestions=true;
		    break;
		}
		else{
		    gpgNode=gpgNode.jjtGetParent();
		}
	    }

	    String hintOpt=null;
	    if(sqlGenCntxt.m_te!=null) hintOpt=sqlGenCntxt.m_te.getOptions();

	    if(!discardBSSuggestions && hintOpt!=null) {
		String bssOptsTemp=extractHint0Contents(hintOpt);
		if(bssOptsTemp!=null) {
		    tempNode.addUserHint(bssOptsTemp);
		}
	    }



	    if(ggn.comment.length()>0) {
		String bssOptsTemp=extractHint0Contents(ggn.comment);
		if(bssOptsTemp!=null) {
		    tempNode.addUserHint(bssOptsTemp);
		}
	    }


	    boolean triples_occured=false;
	    boolean patterns_occured=false;

	    //recurse down to the children
	    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {

		buildSPARQLTree(tempNode, nodeIDcntr, curr_sn_root.jjtGetChild(i), sqlGenCntxt,  triples_occured && patterns_occured, false, graphEntry_tatom, graphMask_outer, false);



		// Children are passed patternStarted_mode false, so a nested id 49 below a child always
		// gets its own node.
		if(((SimpleNode)curr_sn_root.jjtGetChild(i)).id==sparqlParseTreeConstants.JJTTRIPLES_BLOCK) {
		    triples_occured=true;
		}
		else if( ((SimpleNode)curr_sn_root.jjtGetChild(i)).id==sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES){

		    //ignore the pattern for optimization if it contains only a filter
		    if(curr_sn_root.jjtGetChild(i).jjtGetNumChildren()==1 && ((SimpleNode)curr_sn_root.jjtGetChild(i).jjtGetChild(0)).id==sparqlParseTreeConstants.JJTFILTER);
		    else patterns_occured=true;
		}
	    }

	    return tempNode;

          case sparqlParseTreeConstants.JJTOPTIONAL_GRAPH_PATTERN:
          case sparqlParseTreeConstants.JJTMINUS_GRAPH_PATTERN:

	    // Ids 51 and 55 share this branch and differ only in the node type given to the
	    // constructor: 1 for id 51 and 2 for id 55.
	    int gpNodeType=1;
	    if(((SimpleNode)curr_sn_root).id==sparqlParseTreeConstants.JJTMINUS_GRAPH_PATTERN) {
		gpNodeType=2;
	    }

	    newNode=new SimpleSPARQLTreeNode(gpNodeType, sqlGenCntxt, nodeIDcntr[0]);
        newNode.setFromBindingsTrans(fromBindingsTrans_in);

	    if(current_node!=null) {
		newNode.setParent(current_node);
		current_node.addChild(newNode);
	    }
	    if(graphEntry_tatom!=null) {
		newNode.setIsGraphQuery(true);
		newNode.setActiveGraph(graphEntry_tatom);
	    }

	    newNode.addUserHint(extractHint0Contents(sqlGenCntxt.defaultBGPHint));

	    nodeIDcntr[0]++;

	    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {
		// patternStarted_mode is true here, so a group pattern child fills this node rather than
		// creating another one beneath it.
		buildSPARQLTree(newNode, nodeIDcntr, curr_sn_root.jjtGetChild(i), sqlGenCntxt, newTriplesBlock_mode, true,  graphEntry_tatom, graphMask_outer, false);
	    }

	    return newNode;

          case sparqlParseTreeConstants.JJTGRAPH_GRAPH_PATTERN:
	    // Exactly two children are required. The first is an ASTTripleAtom naming the graph, and
	    // the second holds the pattern to build.
	    if(curr_sn_root.jjtGetNumChildren()!=2) {
		throw new RDFException("Syntax Tree Error: unexpected number of children under "+curr_sn_root.toString());
	    }

	    //the first child is expected to be the graph name
	    if(((SimpleNode)curr_sn_root.jjtGetChild(0)).id!=sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
		throw new RDFException("Syntax Tree Error: Expecting TripleAtom under "+curr_sn_root.toString());
	    }

	    // This atom, not the inherited graphEntry_tatom, becomes the active graph for this node
	    // and everything below it.
	    ASTTripleAtom uriRef_tatom=(ASTTripleAtom) curr_sn_root.jjtGetChild(0);

	    newNode=new SimpleSPARQLTreeNode(0, sqlGenCntxt, nodeIDcntr[0]);
        newNode.setFromBindingsTrans(fromBindingsTrans_in);
	    newNode.setIsGraphQuery(true);
	    newNode.setActiveGraph(uriRef_tatom);


	    if(current_node!=null) {
		newNode.setParent(current_node);
		current_node.addChild(newNode);
	    }

	    nodeIDcntr[0]++;


	    // The loop starts at index 1 to skip the graph atom. graphMask is reset to false, so a
	    // nested select inside may mask this new graph again.
	    for(int i=1; i<curr_sn_root.jjtGetNumChildren(); i++) {
		buildSPARQLTree(newNode, nodeIDcntr, curr_sn_root.jjtGetChild(i), sqlGenCntxt, newTriplesBlock_mode, true, uriRef_tatom, false, false);
	    }

	    // Returns the enclosing node, not the new graph node. The new node is reachable only as a
	    // child of current_node.
	    return current_node;



	    //a union node holds the union branches as its children
          case sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN:

	    // Each child is built with the union node as its parent, so every branch becomes a
	    // separate child of the union node.
	    newNode=new UnionSPARQLTreeNode(0, sqlGenCntxt, nodeIDcntr[0] );
        newNode.setFromBindingsTrans(fromBindingsTrans_in);

	    if(current_node!=null) {
		newNode.setParent(current_node);
		current_node.addChild(newNode);
	    }
	    if(graphEntry_tatom!=null) {
		newNode.setIsGraphQuery(true);
		newNode.setActiveGraph(graphEntry_tatom);
	    }
	    nodeIDcntr[0]++;

	    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {
		buildSPARQLTree(newNode, nodeIDcntr, curr_sn_root.jjtGetChild(i), sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom, graphMask_outer, false);
	    }

	    return newNode;

          case sparqlParseTreeConstants.JJTFILTER:
	    
	    // Filters are attached to the enclosing node instead of creating a node of their own. This
	    // needs a non-null current_node.
	    List<Filter> filters = extractFilters((SimpleNode) curr_sn_root, sqlGenCntxt, graphEntry_tatom);
	    
	    for(Filter filter : filters)
	    	current_node.addFilter(filter);
		
	    return current_node;
	    

          case sparqlParseTreeConstants.JJTTRIPLES_BLOCK:
		//create a new node if the triple block mode has been set
		//in which case a newNode will be generated
		//otherwise the the old node will be used
	    if(newTriplesBlock_mode){

		newNode=new SimpleSPARQLTreeNode(0, sqlGenCntxt, nodeIDcntr[0]);
        newNode.setFromBindingsTrans(fromBindingsTrans_in);


		if(current_node!=null) {
		    newNode.setParent(current_node);
            current_node.addChild(newNode);
		}

		if(graphEntry_tatom!=null) {
		    newNode.setIsGraphQuery(true);
		    newNode.setActiveGraph(graphEntry_tatom);
		}

		nodeIDcntr[0]++;

		current_node=newNode;
		newTriplesBlock_mode=false;

		current_node.addUserHint(extractHint0Contents(sqlGenCntxt.defaultBGPHint));

	    }

	    // Three children hold subject, predicate and object. An optional fourth child continues
	    // the chain and is built recursively below.
	    if(curr_sn_root.jjtGetNumChildren()!=3 && curr_sn_root.jjtGetNumChildren()!=4) {
		throw new RDFException("Syntax Tree Error: unexpected number of children under TriplesBlock");
	    }

	    //extract the property path branch
	    int type_tmp= ((SimpleNode)curr_sn_root.jjtGetChild(1)).id;

	    // If the middle child is one of the path node ids, the predicate is converted to a PPNode
	    // tree whose start and end are the subject and object atoms.
	    if(type_tmp==sparqlParseTreeConstants.JJTPATH_ALTERNATIVE || type_tmp==sparqlParseTreeConstants.JJTPATH_SEQUENCE || type_tmp==sparqlParseTreeConstants.JJTPATH_ELT_MOD || type_tmp==sparqlParseTreeConstants.JJTPATH_INVERSE || type_tmp==sparqlParseTreeConstants.JJTPATH_NEGATED_PROPERTY_SET || type_tmp==sparqlParseTreeConstants.JJTPATH_ONE_IN_PROPERTY_SET_INVERSE ) {

		PPNode pp_node=extractPPTree(null, curr_sn_root.jjtGetChild(1), 0);

		//subject and object must be triple atoms
		if(((SimpleNode)curr_sn_root.jjtGetChild(0)).id!=sparqlParseTreeConstants.JJTTRIPLE_ATOM || ((SimpleNode)curr_sn_root.jjtGetChild(2)).id!=sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
		    throw new RDFException("Syntax Tree Error: unexpected child type under TriplesBlock");
		}


		pp_node.setStartNode( (ASTTripleAtom) curr_sn_root.jjtGetChild(0) );
		pp_node.setEndNode((ASTTripleAtom) curr_sn_root.jjtGetChild(2));

		current_node.addTriplesBlock(new SimpleSPARQLTriplesBlock((ASTTripleAtom) curr_sn_root.jjtGetChild(0), pp_node, (ASTTripleAtom) curr_sn_root.jjtGetChild(2)));


	    }
	    else {
		//all three children must be triple atoms
		for(int i=0; i<3; i++) {
		    if(((SimpleNode)curr_sn_root.jjtGetChild(i)).id==sparqlParseTreeConstants.JJTTRIPLE_ATOM) continue;
		    else throw new RDFException("Syntax Tree Error: unexpected child type under TriplesBlock");
		}
		current_node.addTriplesBlock(new SimpleSPARQLTriplesBlock((ASTTripleAtom) curr_sn_root.jjtGetChild(0), (ASTTripleAtom) curr_sn_root.jjtGetChild(1), (ASTTripleAtom) curr_sn_root.jjtGetChild(2)));
	    }



	    // Passes the possibly new current_node, so the following triples land in the same node as
	    // this one.
	    if(curr_sn_root.jjtGetNumChildren()==4){
		buildSPARQLTree(current_node, nodeIDcntr, curr_sn_root.jjtGetChild(3), sqlGenCntxt,  newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom, graphMask_outer, false);
	    }

	    return current_node;

          default:
	    //single-child wrapper nodes are flattened and passed through to the child
	    if(curr_sn_root.jjtGetNumChildren()!=1){

		// Any other id must wrap exactly one child. That child is built with the same context, so
		// these wrapper levels add no tree nodes.
		throw new RDFException("Syntax Tree Error: unexpected number of children under "+curr_sn_root.toString());
	    }
        boolean tr_fromBand=false;
        // An id 50 node flagged with transformedBindings passes fromBindingsTrans true to its
        // child. This is the only place the flag is set to true.
        if(((SimpleNode)curr_sn_root).id==sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES && ((ASTGraphPatternNotTriples)curr_sn_root).transformedBindings) {
            tr_fromBand=true;
        }

	    return buildSPARQLTree(current_node, nodeIDcntr, curr_sn_root.jjtGetChild(0), sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom, graphMask_outer, tr_fromBand);
        }
  }



  /**
   * Converts a property-path syntax subtree into a PPNode tree, attaching each created node to
   * current_node when one is given. It returns the node created for curr_sn_root. direction_in
   * applies only to the node made at this level, because children are always called with direction
   * 0 unless an inverse id intervenes.
   */
  protected static PPNode extractPPTree(PPNode current_node, Node curr_sn_root, int  direction_in) throws RDFException {



	    switch (((SimpleNode)curr_sn_root).id) {
		case sparqlParseTreeConstants.JJTPATH_SEQUENCE: {

		    // Id 62 becomes a PPSeqNode whose children are the converted child paths, in syntax
		    // order.
		    PPNode newNode=new PPSeqNode();

		    newNode.setDirection(direction_in);

		    if(current_node!=null) {
			current_node.addChild(newNode);
			newNode.setParent(current_node);
		    }



		    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {
			extractPPTree(newNode, curr_sn_root.jjtGetChild(i), 0);
		    }
		    return newNode;

		}
		case sparqlParseTreeConstants.JJTPATH_ALTERNATIVE: {

		    // Id 61 becomes a PPAltNode, built the same way as the sequence node.
		    PPNode newNode=new PPAltNode();

		    newNode.setDirection(direction_in);

		    if(current_node!=null) {
			current_node.addChild(newNode);
			newNode.setParent(current_node);
		    }


		    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {
			extractPPTree(newNode, curr_sn_root.jjtGetChild(i), 0);
		    }
		    return newNode;
		}
		case sparqlParseTreeConstants.JJTPATH_ELT_MOD: {

		    // The first child is the path being modified, and the second (id 65 or 66) sets the
		    // modifier details on this PPModNode. The order matters, because the second call casts
		    // current_node to PPModNode.
		    if(curr_sn_root.jjtGetNumChildren()!=2) {

			throw new RDFException("Syntax Tree Error: unexpected number children under Path Elt");
		    }

		    PPNode newNode=new PPModNode();

		    newNode.setDirection(direction_in);

		    if(current_node!=null) {
			current_node.addChild(newNode);
			newNode.setParent(current_node);
		    }


		    extractPPTree(newNode, curr_sn_root.jjtGetChild(0), 0);
		    extractPPTree(newNode, curr_sn_root.jjtGetChild(1), 0);

		    return newNode;
		}
		case sparqlParseTreeConstants.JJTPATH_INVERSE:
		case sparqlParseTreeConstants.JJTPATH_ONE_IN_PROPERTY_SET_INVERSE: {
		    //inverse

		    if(curr_sn_root.jjtGetNumChildren()!=1) {
			throw new RDFException("Syntax Tree Error: unexpected number children under Inverse Path Elt");
		    }
		    // Inverse ids create no node of their own; they flip the direction and convert the
		    // child. For example, 0 becomes 1 and 1 becomes 0, so two nested inverses cancel out.
		    return extractPPTree(current_node, curr_sn_root.jjtGetChild(0), (direction_in+1) % 2);
		}
		case sparqlParseTreeConstants.JJTSIMPLE_PATH_MOD: {

		    int type_tmp;
		    ASTSimplePathMod sn=(ASTSimplePathMod) curr_sn_root;

		    // Maps the modifier name to a type code: "?" gives 0, "*" gives 1 and "+" gives 2. The
		    // bounds are unused for these, so they are set to false, -1 and -1.
		    if(sn.name.equals("?")) type_tmp=0;
		    else if (sn.name.equals("*")) type_tmp=1;
		    else if (sn.name.equals("+")) type_tmp=2;
		    else throw new RDFException("Syntax Tree Error: unexpected property path modifier: "+sn.name);

		    // Assumes the parent is the PPModNode created by the id 63 case. Any other parent type
		    // causes a ClassCastException.
		    PPModNode modNode=(PPModNode) current_node;
		    modNode.setModDetails(type_tmp, false, -1, -1);
		    return modNode;

		}
		case sparqlParseTreeConstants.JJTCOMPLEX_PATH_MOD: {

		    int type_tmp;
		    ASTComplexPathMod sn=(ASTComplexPathMod) curr_sn_root;
		    // Type 3 carries the exact flag and the minimum and maximum occurrence counts from
		    // ASTComplexPathMod.
		    type_tmp=3;


		    PPModNode modNode=(PPModNode) current_node;
		    modNode.setModDetails(type_tmp, sn.exact, sn.minOcc, sn.maxOcc);

		    return modNode;

		}
		case sparqlParseTreeConstants.JJTPATH_NEGATED_PROPERTY_SET: {



		    PPNode newNode=new PPNegatedNode();

		    newNode.setDirection(direction_in);


		    if(current_node!=null) {
			current_node.addChild(newNode);
			newNode.setParent(current_node);
		    }

		    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {
			extractPPTree(newNode, curr_sn_root.jjtGetChild(i), 0);
		    }
		    return newNode;

		}
		case sparqlParseTreeConstants.JJTTRIPLE_ATOM: {

		    ASTTripleAtom sn=(ASTTripleAtom) curr_sn_root;
		    // A leaf: the atom itself is wrapped as a PPIRINode, and there are no children to
		    // recurse into.
		    PPNode newNode=new PPIRINode(sn);

		    newNode.setDirection(direction_in);

		    if(current_node!=null) {
			current_node.addChild(newNode);
			newNode.setParent(current_node);
		    }
		    return newNode;

		}
		default:
		    // Any other id inside a path is rejected with an RDFException.
		    throw new RDFException("Syntax Tree Error: unexpected node type encountered while processing property path");
	    }

  }

	/**
     * Convenience method which produces a List of Filters based on the parsed
     * AST.
     * 
     * @see Filter
     * 
     * @param node the AST node
     * @param context the current SQL context
     * @param graphEntry_tatom the active graph, or null
     * @return a list of Filters
     */
  protected static List<Filter> extractFilters(SimpleNode node, SQLGenContext context, ASTTripleAtom graphEntry_tatom)
  {
  	List<Filter> filters = new ArrayList<Filter>();
  	// An explicit stack replaces recursion. Children are pushed in reverse so that they pop in
  	// their original order.
  	Stack<SimpleNode> stack = new Stack<SimpleNode>();
    stack.push(node);
    
    while(!stack.empty()) {
    	SimpleNode curNode = stack.pop();
    	switch(curNode.id) {
    	// Nodes with id 71 or 57 are containers; only their children are examined. For example,
    	// [A, 71[B, C]] under id 57 yields filters A, B and C in that order. A container with no
    	// children contributes nothing, so the list may be empty.
    	case sparqlParseTreeConstants.JJTCONDITIONAL_AND_EXPRESSION:
    	case sparqlParseTreeConstants.JJTFILTER:
    		for(int i = curNode.jjtGetNumChildren() - 1; i >= 0; i--) {
    			SimpleNode childNode = (SimpleNode) curNode.jjtGetChild(i);
    			stack.push(childNode);
    		}
    		break;
    	default:
    		// Every non-container node becomes one Filter, built with the given context and active
    		// graph.
    		filters.add(new Filter(curNode, context, graphEntry_tatom));
    	}
    }
    
    return filters;
  }

	/**
     * Applies the given optimizers in order to a clone of the provided AST.
     * 
     * @param query
     *            The AST
     * @param optimizers
     *            the optimizers to be applied
     * @param context
     *            the SQLGenContext
     * @return an optimized AST
     * @throws RDFException
     */
  protected static Node optimizeAST(Node query, List<SparqlQueryOptimizer> optimizers, SQLGenContext context) throws RDFException, ParseException {

    // The optimizers run on the result of cloneSubTree, not on the tree that was passed in.
    query = query.cloneSubTree();

    // Each optimizer receives the previous optimizer's output, so list order matters. An empty
    // list returns the clone unchanged.
    for (SparqlQueryOptimizer optimizer : optimizers)
    {
      query = optimizer.optimizeQuery(query);
    }

    return query;
  }

  /**
   * Builds funcName(args), where each argument is the element of exprCompList at the matching
   * position in indexArr. For example, "F" with {2,0} and [a,b,c] gives "F(c, a)", and an empty
   * indexArr gives "F()". An index beyond the list size throws IndexOutOfBoundsException.
   */
  protected static String buildFuncCall(String funcName, int[] indexArr, List<String> exprCompList) {

    StringBuffer buf=new StringBuffer("");
    buf.append(funcName).append("(");

    // first starts false and becomes true after the first argument, so the separator is written
    // before every argument except the first.
    boolean first=false;
    for(int i=0; i<indexArr.length; i++){
	if(first) buf.append(", ");
	buf.append(exprCompList.get(indexArr[i]));
	first=true;
    }
    buf.append(")");

    return buf.toString();
  }

  protected static boolean containsAny(Set<String> s1, Set<String> s2) {

    // A null or empty s1 gives false without touching s2. Otherwise s2 must be non-null, since it
    // is iterated.
    if(s1==null || s1.isEmpty()) return false;
    for(String str : s2) {
	if(s1.contains(str)) return true;
    }
    return false;
  }

  protected static Set<String> getCommonVars(Set<String> s1, Set<String> s2) {

    // Returns a new set with the elements of s1 that are also in s2; neither input is changed. For
    // example, {a,b} and {b,c} give {b}.
    Set<String>  result=new HashSet<String>();
    for(String val : s1) {
	if(s2.contains(val)) result.add(val);
    }
    return result;
  }

  protected static Set<String> getDistinctVars(Set<String> s1, Set<String> s2) {

    // Returns a new set with the elements of s1 that are not in s2. For example, {a,b} and {b,c}
    // give {a}.
    Set<String> result=new HashSet<String>();
    for(String val : s1) {
	if(s2.contains(val)) continue;
	else result.add(val);
    }
    return result;
  }
  
    //check for any embedded SQL code
  protected static boolean isSafeTabName(String tName) {

    // Returns false if the name contains any parenthesis, semicolon, quote or comma. Otherwise it
    // goes on to the keyword check.
    if(tName.contains("(") || tName.contains(")") || tName.contains(";") || tName.contains("'") || tName.contains("\"") || tName.contains(",")) return false;

    Set<String> badWords=new HashSet<String>();

    //filter out a few keywords,
    //too restrictive but play safe since valid table names are important

    badWords.add("SELECT");
    badWords.add("FROM");
    badWords.add("WHERE");
    badWords.add("UNION");
    badWords.add("JOIN");

    // Splits the upper-cased name on whitespace and returns false if any whole token is one of the
    // listed keywords. A keyword inside a longer token, such as "FROMX", does not match.
    StringTokenizer st=new StringTokenizer(tName.toUpperCase());
    while(st.hasMoreTokens()) {
	if(badWords.contains(st.nextToken())) return false;
    }

    return true;
  }

  /**
   * Returns the text between title+"=[" and the next ']', or null if that marker is absent. For
   * example, origOpts "A=[x y] B=1" with title "A" finds the marker at 0. Reading starts at
   * 0+1+2=3 and returns "x y". The search is case-sensitive and uses only the first occurrence.
   */
  protected static String extractBracketedOption(String origOpts, String title) {


    String newOpts=null;
    int temp;

    if((temp=origOpts.indexOf(title+"=[") )>=0) newOpts=extractUntil(origOpts, temp+title.length()+2, ']');

    return newOpts;
  }

  /**
   * Collects the characters from pos up to, but not including, the first endToken. If endToken
   * never appears, the rest of the string is returned, and a pos at or past the end gives "".
   */
  protected static String extractUntil(String eventStr, int pos, char endToken) {

    String  fdarg="";
    boolean endFlag=false;
    char tchar;

    while(!endFlag && pos<eventStr.length() ) {

	tchar=eventStr.charAt(pos);
	if(tchar==endToken) endFlag=true;
	else fdarg=fdarg+String.valueOf(tchar);
	pos++;
    }
    return fdarg;
  }


  /**
   * Appends fieldname alone while the buffer still holds only headerStr, and otherwise appends
   * separator_in before it. For example, with header "SELECT " and separator ", ", two calls give
   * "SELECT a" and then "SELECT a, b". The length check avoids building a string when the lengths
   * already differ.
   */
  protected static void appendToList(StringBuffer buf, String fieldname, String separator_in, String headerStr) {
    //only append the separator if not the first call
    if(buf.length()==headerStr.length() && buf.toString().equalsIgnoreCase(headerStr)) buf.append(fieldname);
    else buf.append(separator_in+fieldname);
  }

  /**
   * Same rule as the StringBuffer version, but it returns a new string and compares the whole old
   * string with the header, ignoring case.
   */
  private static String appendToList(String oldStr, String fieldname, String separator_in, String headerStr) {
    String  result="";

    //only append the separator if not the first call
    if(oldStr.equalsIgnoreCase(headerStr)) result=oldStr+fieldname;
    else result=oldStr+separator_in+fieldname;

    return result;
  }





  /**
   * sGroupBreaks_ptr and selIdxCntr are one-element arrays used as counters shared across calls.
   * The result is true when the counter equals the break at the pointer, or when forceSelect is
   * set. For example, with breaks {0,2} and both counters at 0, successive calls with firstGrp
   * true return true, false and true. After them the pointer is 2 and the counter is 3.
   */
  protected static boolean selectNeeded(boolean firstGrp, boolean forceSelect, boolean firstTriples,  int []sGroupBreaks_intArr, int[] sGroupBreaks_ptr, int[] selIdxCntr ){

    boolean retv=false;

    // Once the pointer has passed the last break, only forceSelect can return true.
    if(sGroupBreaks_ptr[0]<sGroupBreaks_intArr.length) { 
	  if(selIdxCntr[0]==sGroupBreaks_intArr[sGroupBreaks_ptr[0]]) retv=true;
    }

    if(forceSelect) retv=true;

    // When firstTriples is true and firstGrp is false, neither the pointer nor the counter moves,
    // so the same position is tested again on the next call.
    if(!firstTriples || firstGrp) {
	if(retv && sGroupBreaks_ptr[0]<sGroupBreaks_intArr.length) {
	    // The pointer advances only past a break that actually matched. A forced select at a
	    // non-break position leaves it unchanged.
	    if(selIdxCntr[0]==sGroupBreaks_intArr[sGroupBreaks_ptr[0]]) sGroupBreaks_ptr[0]++;
	}
    }

    if(!firstTriples || firstGrp) { 
      selIdxCntr[0]++;
    }
    return retv;
  }

  /*
   * Turns an RDF query parse tree into the pieces of a SQL statement, collecting SELECT, FROM and
   * WHERE fragments in the instance vectors. buildJoin_LINK walks the tree first. It gives each link
   * quad a tN alias and records, in the context's variable map, the column where each variable first
   * appears. buildJoin_VALUE then reads those mappings to join one vN alias of MDSYS.RDF_VALUE$ per
   * variable and to project eight columns for it. The static helpers build a negation condition for
   * patterns whose variables may be unbound, repeating the comparison for every subset of nullable
   * columns, while options from the TranslateEngine switch logging and hint-related projection
   * choices.
   */
    
    /**
     * Builds the negation condition as "(outer list) notOprStr (SELECT inner list FROM (query)
     * alias)", followed by one extra term per nonempty subset of nullable columns, each joined by
     * setOprStr. A variable absent from a skip set is treated as possibly unbound: its column is
     * wrapped in NVL with the matching coalesced value so that a null still compares, and its
     * index is kept for masking. Every array must have at least varNames.length entries.
     */
    protected static String buildMaskedInListClause(
        String[] varNames, 
        Set<String> skipVars1, 
        Set<String> skipVars2, 
        String[] cols1, 
        String[] cols2, 
        String[] cols1Coalesced, 
        String[] cols2Coalesced,
        String query, 
        String subQueryAlias, 
        String notOprStr, 
        String setOprStr, 
        boolean nullVarsCmp) throws RDFException {
        String[] cols1Sel = new String[varNames.length];
        String[] cols2Sel = new String[varNames.length];
        List cols1RemIdxs = new ArrayList();
        List cols2RemIdxs = new ArrayList();
        List cols1Nulls = new ArrayList();
        List cols2Nulls = new ArrayList();
        String v1Name = "";
        String v2Name = "";
        String v1Val = "";
        String v2Val = "";        
        // Example: with varNames {x, y}, skipVars1 {x} and an empty skipVars2, cols1Sel becomes
        // {cols1[0], NVL(cols1[1],cols1Coalesced[1])}, cols1RemIdxs is [1] and cols2RemIdxs is [0,
        // 1].
        for (int i = 0; i < varNames.length; i++) {
            String cStr1 = varNames[i];
            v1Name = cStr1;
            v2Name = cStr1;
            v1Val = cols1[i];
            v2Val = cols2[i];            
            if (!skipVars1.contains(cStr1)) {
                v1Val = "NVL(" + cols1[i] + "," + cols1Coalesced[i] + ")";                              
                cols1RemIdxs.add(i);
                cols1Nulls.add(cols1Coalesced[i]);
            }
            if (!skipVars2.contains(cStr1)) {            
                v2Val = "NVL(" + cols2[i] + "," + cols2Coalesced[i]  + ")";                               
                cols2RemIdxs.add(i);
                cols2Nulls.add(cols2Coalesced[i]);
            }    
            cols1Sel[i] = v1Val;
            cols2Sel[i] = v2Val;
        }

        // Each masking subset adds a full copy of the subquery and there are 2^n - 1 of them, so
        // more than 32 nullable columns on either side is rejected before any text is built.
        if ((cols1RemIdxs.size() > 32) || (cols2RemIdxs.size() > 32)) {
            throw new RDFException("Limit of 32 potentially unbound variables exceeded in negation pattern");
        }

        // Base term: the outer side always ends in the constant 1. The subquery side ends in 1
        // when nullVarsCmp is set; otherwise it ends in NVL2 over its original columns, which
        // yields 0 when all of them are null, so such rows cannot match.
        String cTab = "";
        cTab += "(" + genColListForIn(cols1Sel,Collections.emptySet(),
                                            cols1Coalesced, cols1, false, "1")
                 + ")\n";
        cTab += notOprStr + "\n";
        cTab += "(SELECT " + (((nullVarsCmp) ?
            genColListForIn(cols2Sel, Collections.emptySet() ,
                            cols2Coalesced,cols2,
                            false, "1") :
            genColListForIn(cols2Sel, Collections.emptySet() ,
                            cols2Coalesced,cols2,
                            true, "0"))+ "\n");
        cTab += "FROM (" +query + ") " + subQueryAlias + ")";
        // For each subset of the outer side's nullable indexes, the subquery list puts the
        // cols1Coalesced value in those positions. An outer row whose variables there are null,
        // and so coalesced, then compares equal at those positions to every subquery row and is
        // matched on the remaining columns only. Example: cols1RemIdxs [1] gives one extra term
        // with position 1 replaced.
        for (Iterator bmvIt =
             genMaskingSets(cols1RemIdxs).iterator(); bmvIt.hasNext(); ) {
            Set bM = (Set)bmvIt.next();
            String unionCol1sStr =
                genColListForIn(cols1Sel, Collections.emptySet(),
                                cols1Coalesced,cols1,
                                false, "1");
            String uCol2sStr =
                ((nullVarsCmp)?genColListForIn(cols2Sel, bM,
                                              cols1Coalesced,cols2,
                                              false, "1"):
                               genColListForIn(cols2Sel, bM,
                                                cols1Coalesced, cols2,
                                                true, "0"));

            cTab += setOprStr + "\n";
            cTab += "(" + unionCol1sStr + ")\n";
            cTab += notOprStr + "\n";
            cTab += "(SELECT " + ((nullVarsCmp) ? uCol2sStr :
                                      uCol2sStr) + "\n";
            cTab += "FROM (" + query + ") " + subQueryAlias + ")";
        }

        // Mirror loop: for each subset of the subquery side's nullable indexes, the outer list
        // takes cols2Coalesced values in those positions, so subquery rows with those variables
        // unbound are matched on the remaining columns only.
        for (Iterator bmvIt =
             genMaskingSets(cols2RemIdxs).iterator(); bmvIt.hasNext(); ) {
            Set bM = (Set)bmvIt.next();            
            
            String unionCol1sStr =
                genColListForIn(cols1Sel, bM  ,
                                            cols2Coalesced, cols1, false, "1");
            String unionCol2sStr =
                ((nullVarsCmp)?genColListForIn(cols2Sel, Collections.emptySet(),
                                              cols2Coalesced,cols2,
                                              false, "1") :
                                genColListForIn(cols2Sel, Collections.emptySet(),
                                                cols2Coalesced, cols2,
                                                true, "0"));

            cTab += setOprStr + "\n";
            cTab += "(" + unionCol1sStr + ")\n";
            cTab += notOprStr + "\n";
            cTab += "(SELECT " + unionCol2sStr + "\n";
            cTab += "FROM (" + query + ") " + subQueryAlias + ")";
        }
        return cTab;
    }


    /**
     * Returns a list joined by appendToList with ", ": positions in excludeIdxVM take the nullCols
     * entry, the others take the baseCols entry, and one marker column follows. With markNull the
     * marker is NVL2 over to_char of every origNameCols entry, giving 1 when any of them is
     * non-null and markVal otherwise. Without markNull the marker is markVal itself, or nothing at
     * all when markVal is null.
     */
    protected static String genColListForIn(String[] baseCols, Set<Integer> excludeIdxVM,
                                            String[] nullCols, String[] origNameCols,
                                            boolean markNull, String markVal) {
        StringBuffer unionCol2Buf = new StringBuffer("");
        Integer colIdx = 0;
        for (int selColIdx = 0; selColIdx < baseCols.length; selColIdx++) {
            colIdx = selColIdx;
            if (excludeIdxVM.contains(colIdx)) {
                appendToList(unionCol2Buf, nullCols[selColIdx], ", ", "");
            } else {
                appendToList(unionCol2Buf, baseCols[selColIdx], ", ", "");
            }
        }

        if (markNull) {          
            StringBuffer unionCol2Phase2Buf =
                new StringBuffer("");
            // With a single column the COALESCE wrapper is left out and to_char is applied
            // directly.
            if (baseCols.length > 1) {
                unionCol2Phase2Buf.append("COALESCE(");
                 
                // Converting every column to character lets columns of different types sit in one
                // COALESCE.
                for (int i = 0; i < baseCols.length; i++) {
                 appendToList(unionCol2Phase2Buf,                 // cast to to_char
                                "to_char(" + origNameCols[i] + ")", ",",
                                "COALESCE(");
                }
                unionCol2Phase2Buf.append(")");
            } else
                unionCol2Phase2Buf.append("to_char(" +
                                          origNameCols[0] + ")");
            appendToList(unionCol2Buf,

                         " NVL2(" + unionCol2Phase2Buf.toString() + ",1," +
                         markVal + ")", ", ", "");

        } else
            if (markVal != null)
                appendToList(unionCol2Buf, markVal, ", ", "");
        
        return unionCol2Buf.toString();
    }


    /**
     * Lists every nonempty subset of maskBits, 2^n - 1 sets for n entries. Each counter value from
     * 1 to 2^n - 1 is read as an n-digit binary string left-padded with zeros, and a 1 in digit j
     * puts maskBits.get(j) in the subset. Example: maskBits [3, 5] gives 01 -> {5}, 10 -> {3}, 11
     * -> {3, 5}. An empty list yields an empty result because the loop never runs.
     */
    protected static List<Set<Integer>> genMaskingSets(List<Integer> maskBits) {

        int subSetEnum = Double.valueOf(Math.pow(2.0, maskBits.size())).intValue();
        List<Set<Integer>> trSet = new ArrayList<Set<Integer>>(subSetEnum-1);
        for (int i = 1; i < subSetEnum; i++) {
            char[] hex =
                String.format("%1$" + maskBits.size() + "s", Integer.toBinaryString(i)).replace(' ',
                                                                                                '0').toCharArray();
            Set<Integer> bsVals= new HashSet<Integer>();
            for (int j = 0; j < hex.length; j++)
                if (hex[j] == '1') {
                    bsVals.add(maskBits.get(j));
                }
            trSet.add(bsVals);
        }
        return trSet;
    }

    /**
     * Writes a newline and then the message to standard output, not to a logger.
     */
    protected static void log(String msg) {
        System.out.print("\n");
        System.out.print(msg);
    }

    private static void log(String msg1, String msg2) {
        System.out.print("\n");
        System.out.print(msg1);
        System.out.print(msg2);
    }


    /**
     * Keys must be Strings because each one is cast before printing; a non-String key throws
     * ClassCastException. Entries are numbered in the map's iteration order.
     */
    public static void dumpHashMap(HashMap cat) {
        String key;
        int idx = 0;

        for (Object cKey : cat.keySet()) {
            key = (String)cKey;
            log("key#" + idx + ": " + key + "=>" + cat.get(key) + "\n");
            idx++;
        }
    }

    public static void dumpVector(Vector vec) {
        int idx;

        for (idx = 0; idx < vec.size(); idx++)
            log("Entry#" + idx + " =>" + vec.elementAt(idx) + "\n");
    }

	 /**
	  * Tree node holding a string key, a list of variable names and child nodes; both lists start
	  * empty. As a non-static inner class, each instance is bound to an enclosing GenerateQuery.
	  */
	 private class CoveringTreeNode {

	     List<CoveringTreeNode> children;
	     public String key;
        public List<String> varList;

	     public CoveringTreeNode(String k) {
	         key = k;
            varList=new ArrayList<String>();
	         children = new ArrayList<CoveringTreeNode>();
	     }


	 }    
	
    /**
     * Engine whose option string drives logging in the constructor and the NOHINT check in
     * buildJoin_VALUE; when it is null, both stay off.
     */
    TranslateEngine m_te=null;

    static {
        // Suffixes in the order buildJoin_VALUE projects a variable's eight columns; entry 0 is
        // empty because the first column is named by the variable alone.
        varCols[0] = "";
        varCols[1] = "$RDFVID";
        varCols[2] = "$_PREFIX";
        varCols[3] = "$_SUFFIX";
        varCols[4] = "$RDFVTYP";
        varCols[5] = "$RDFCLOB";
        varCols[6] = "$RDFLTYP";
        varCols[7] = "$RDFLANG";
    }

    /**
     * Resets every builder vector and flag. Most flags start false, but sparqlNoUseWith, optTrans,
     * allGraphsDefault, disableCoalesceNG and useOldOptimizationForSTR start true. magicSet makes
     * a pattern with no variables project COUNT(*) instead of null.
     */
    GenerateQuery(boolean magicSet, TranslateEngine te) {
        m_te=te;
        if (m_te != null){
            // This is a plain substring test on the options text, so any option containing LOG=5
            // turns logging on.
            m_bLog = m_te.getOptions().indexOf("LOG=5")>=0;
        }
        
        withVec = new Vector();
        selectVec = new Vector();
        fromVec = new Vector();
        whereVec = new Vector();
        hintStr = new StringBuffer(" ");
        hint0present = false;
        withAliasToSqlMap = new HashMap();
        basicTriples = "";
        noUseWith = false;
        optTrans = true;
        hint0leadPosMap = new HashMap();
        sparqlNoUseWith = true;
        sparqlUseExact = false;
        vmViewName = null;
        useVM = false;
        relaxFilter = false;
        probFilterExists = false;
        unionQuery = false;
        distinct = false;
        m_bMagicSet=magicSet;
        useBottomUpTrans=true;
        disableNoMerge = false;
        enableSubNoMerge = false;
        disableGMVOpt = false;
        disableNoSwap=false;
        enableSubNoSwap=false;
        allMaterialize=false;
        allLinkHash = false;
        allLinkNL = false;
        allLinkNoIndex = false;
        allNLValueHash = false;
        allNLValueNL = false;
        allLValueHash = false;
        allLValueNL = false;
        allFValueHash = false;
        allFValueNL = false;
        allValueNoMerge=false;
        allBgpHash = false;
        allBgpNL = false;
        allNoMerge = false;
        allSwap = false;
        allOrdered=false;
        noPushVal=false;
        allPullBgp=false;
        strictOGC=false;
        allStatsHints=false;
        allStatsHintsArg=null;
        allFValueNoIndex=false;
        allLValueNoIndex=false;
        allNLValueNoIndex=false;
        defaultBGPHint="";
        filterFlags=0;
        ctnIdCtr=0;
        useOldHintGenerator=false;
        dmpSQL=false;
        dmpAST=false;
        dmpSTree=false;
        rdfTermsOnly=false;
        plusRDFTerms=false;
        allGraphsDefault=true;
        graphMatchUnnamed=false;
        disableCoalesceNG=true;
        disableCoalesceOPT=false;
        disableNGJoinOPT=false;
        disableNGJoinTrans=false;
        allLexJoin=false;
        allRejectFilter=false;
        vmExpression=null;
        localValues=null;
        useBindVars=false;
        useBindValues=false;
        disableDistanceOpt=false;
        useOldOptimizationForSTR=true;
        useExactForExpr=false;
        allowPPDup=false;
        disableSelExprNoMerge=false;
        disableAliasOpt=false;
        constructUnique=false;
        constructStrict=false;
    }
    /**
     * Same as a non-magic-set builder with no engine, so logging and option checks stay off.
     */
    GenerateQuery()
    {
    	this(false, null);
    }
    
    /* 
    * Build from clause based on LINK triples.
    * 
    */
    public void buildJoin_LINK(SQLGenContext ctx, SimpleNode nd) {
        if (m_bLog)
           log("Processing=> "+ nd.toString() + " child-count=" +
                 nd.jjtGetNumChildren()+"\n");

        // node ids 4 and 48 are the link quad nodes
        if ((nd.id == sparqlParseTreeConstants.JJTTRIPLE_PATTERN) || (nd.id == sparqlParseTreeConstants.JJTTRIPLES_BLOCK)) {
            // assign an tXXX name to each link table.

            int trno = ctx.nTriples++;
            // ctx.nTriples is shared across the whole walk, so the aliases t0, t1, ... follow the
            // depth-first order of the link nodes and stay unique within one context.
            String tabName = "t" + trno;
            ASTTripleAtom anode;
            String      colName;

            // Process first three children

            String[] colNamearr =
                { "START_NODE_ID", "P_VALUE_ID", "CANON_END_NODE_ID" };
            int i;

            // Children 0, 1 and 2 are matched by position to the three column names above.
            for (i = 0; i < 3; i++) {
                anode = (ASTTripleAtom)nd.jjtGetChild(i);   // assume anode is tripleAtom always
                // condition that never matches
                String falseCondIn = " IN (SELECT NULL FROM mdsys.rdf_namespace$ where rownum < 1) ";
                switch (anode.type) {
                case 0: { // variable
                    // 4-tuple anyid has not really matter here.
                    colName = anode.name;
                    // A variable seen before gets an equality join to the column recorded at its
                    // first occurrence. The first occurrence defines the mapping that later
                    // triples and buildJoin_VALUE use, so the walk order decides which alias
                    // carries it.
                    String  colRef = ctx.varMap.getMappingByName(colName);

                    if (colRef != null) {
                        whereVec.add(tabName + '.' + colNamearr[i] + " = " + colRef);
                        if (hint0present && noUseWith) {
                            ctx.varMap.addtoColGroup(colName, tabName + '.' +
                                                     colNamearr[i]);
                        }

                    } else {
                        String  colExp = tabName + '.' + colNamearr[i];

                        ctx.varMap.addMapping(colName, colExp);
                        // In the third position the plain mapping stays on CANON_END_NODE_ID,
                        // while the exact mapping points at END_NODE_ID unless the upper-cased
                        // name is marked always-canonical. The func-exact form yields END_NODE_ID
                        // when it is non-null and CANON_END_NODE_ID otherwise: a null END_NODE_ID
                        // makes the equality unknown, the CASE gives null, and NVL falls back.
                        if (i == 2 &&
                            !ctx.varMap.getAlwaysCanonNamesByName(colName.toUpperCase())) {
                            if
                                (ctx.varMap.getFuncExactNamesByName(colName.toUpperCase()))
                                     ctx.varMap.addExactMapping(colName,
                                                                "NVL(case when " +
                                                                tabName + "." +
                                                                colNamearr[i] +
                                                                "=" + tabName +
                                                                ".END_NODE_ID" +
                                                                " then null else " +
                                                                tabName +
                                                                ".END_NODE_ID end," +
                                                                tabName + "." +
                                                                colNamearr[i] +
                                                                ")");
                            else
                                ctx.varMap.addExactMapping(colName,
                                                       tabName +
                                                       ".END_NODE_ID");
                        }
                        else ctx.varMap.addExactMapping(
                            colName,colExp);
                    }
                    break;
                }
                case 1: // IRI
                    // An IRI with no entry in URImap gets falseCondIn, an IN over a subquery that
                    // returns no rows, so the pattern matches nothing and no error is raised.
                    colName = ctx.URImap.get(anode.name);
                    if (colName != null)
                        whereVec.add(tabName + '.' + colNamearr[i] + " = " +
                                     colName);
                    else
                        whereVec.add(tabName + '.' + colNamearr[i] + falseCondIn);
                    break;

                case 2: case 3: case 4: case 5: case 6: // literals
                    // Literal kinds 2 to 6 are looked up by the node object itself, not by its
                    // name; a miss again yields the condition that never matches.
                    colName = ctx.litMap.get(anode);
                    if (colName != null)
                        whereVec.add(tabName + '.' + colNamearr[i] + " = " +
                                     colName);
                    else
                        whereVec.add(tabName + '.' + colNamearr[i] + falseCondIn);
                    break;

                // Other atom types add no condition for that position.
                default:
                    ;
                }
            }
            anode = (ASTTripleAtom)nd.jjtGetChild(1); // the p_value_id exact match condition is geenrated
            // in mthe map later on.
           
            // Add link table to from clause and create predicate
            if (useVM) {
               fromVec.add(vmViewName + " " + tabName);
            }
            else
                if (noUseWith) {
                    fromVec.add(basicTriples + " " + tabName);                   
                }
                else
                   fromVec.add(ctx.srcTabName + " " + tabName);
            // A fourth child is walked as the next pattern, so chained link nodes are processed in
            // order and share one context.
            if (nd.jjtGetNumChildren() == 4) { // last element
                buildJoin_LINK(ctx, (SimpleNode)nd.jjtGetChild(3));
            }

        } else {
            // Non-link nodes add nothing themselves; every child is visited so that link nodes at
            // any depth are reached.
            for (int ii = 0; ii < nd.jjtGetNumChildren(); ii++) {
                buildJoin_LINK(ctx, (SimpleNode)nd.jjtGetChild(ii));
            }

        }

    }

    /* 
     * Build join elements in VALUE.
     * 
     */
    public void buildJoin_VALUE(SQLGenContext ctx, int[] colsList) {
        String colName;
        String  tabName;
        boolean addedColProjToList;
        int colCtr=0;
        int nColsSelect=0;
        // The options are padded with a space on both sides so the NOHINT checks match whole
        // tokens, including those at the start or end.
        String options=" ";

        // With no variables a single column is still projected, so the SELECT list is never empty.
        if (ctx.varMap.size() == 0) {
            if (m_bMagicSet) {
                selectVec.add("COUNT(*)");
            }
            else selectVec.add("null");
        } else {
            // options string needs to be stored as it can impact the order of projection columns.            
            if (m_te!=null) options= " "+m_te.getOptions().trim()+" ";

            // Each variable gets alias v plus its index and eight output positions counted by
            // colCtr. colsList, when given, holds the positions to project in ascending order, and
            // nColsSelect points at the next one wanted. Example: colsList {1, 9} projects var0's
            // $RDFVID at position 1 and var1's $RDFVID at position 9 (8 + 1). Every other position
            // becomes null, so column positions stay fixed.
            for (int varCtr=0; varCtr < ctx.varMap.size(); varCtr++){
                addedColProjToList=false;

                tabName = "v" + varCtr;


                String colExp = ctx.varMap.getNameByIndex(varCtr);
                
                String colRef2="";
                // A variable that may be a literal joins on its exact mapping and others join on
                // the plain mapping; the same choice feeds the $RDFVID fallback below.
                if (ctx.varMap.getMaybeLiteralByIndex(varCtr)) {
                    colRef2 = ctx.varMap.getExactMappingByIndex(varCtr);
                } else {
                    colRef2 = ctx.varMap.getMappingByIndex(varCtr);
                }
                String colRef = colRef2;
                // add select col items

                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                    colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                    selectVec.add(tabName + ".VALUE_NAME" + " \"" +
                                  ctx.varMap.getNameByIndex(varCtr) + "\"");
                    addedColProjToList=true;
                    nColsSelect++;
                    }
                colCtr++;
                
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                    colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {

                    colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFVID";
                
                    // The id comes from the value table when that table is already joined for this
                    // variable, or when neither HINT0 nor NOHINT is in effect. Otherwise the link
                    // column is projected directly, so a variable asked only for its id needs no
                    // value-table join.
                    if (addedColProjToList || !((hint0present || options.indexOf(" NOHINT ")>=0 || options.indexOf(" NOHINT=T ")>=0))) {
                        selectVec.add(tabName + ".VALUE_ID" + " \"" + colName +
                                      "\"");                        
                        addedColProjToList=true;
                    }
                    else{
                        selectVec.add(colRef2 + " \"" + colName + "\"");
                    }
                    nColsSelect++;
                }
                colCtr++;
                
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                   colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                   colName = ctx.varMap.getNameByIndex(varCtr)+"$_PREFIX";
                   selectVec.add( tabName + ".VNAME_PREFIX" + " \"" + colName + "\"");
                   addedColProjToList=true;
                   nColsSelect++;
                }
                colCtr++;
                
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                   colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                    colName = ctx.varMap.getNameByIndex(varCtr)+"$_SUFFIX";
                    selectVec.add( tabName + ".VNAME_SUFFIX" + " \"" + colName + "\"");
                    addedColProjToList=true;
                    nColsSelect++;
                }
                colCtr++;
                    
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                   colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFVTYP";
                String typ=tabName+".VALUE_TYPE";
                // VALUE_TYPE is mapped to three labels: UR to URI, BN to BLN, and anything else to
                // LIT.
                selectVec.add("CASE WHEN " + typ + " = \'UR\' THEN \'"+ "URI" 
                               +"'\n"+
                     " WHEN " +  typ + " = \'BN\' THEN \'" + "BLN" +"'\n" +
                     " ELSE \'" + "LIT" + "'\n"+
                     "END" +
                     "\"" + colName+"\"");
                   addedColProjToList=true;
                nColsSelect++;
                }
                colCtr++;

                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                   colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFCLOB";
                selectVec.add(tabName+".LONG_VALUE "+"\""+colName+"\"");
                   addedColProjToList=true;
                nColsSelect++;
                }
                colCtr++;

                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                    colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                    colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFLTYP";
                    selectVec.add( tabName + ".LITERAL_TYPE " + " \"" + colName + "\"");
                    addedColProjToList=true;
                    nColsSelect++;
                }
                colCtr++;
                
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                    colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                    colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFLANG";
                    selectVec.add( tabName + ".LANGUAGE_TYPE " + "\"" + colName + "\"");
                    addedColProjToList=true;
                    nColsSelect++;
                }
                colCtr++;
                
                // add from clause
                if (addedColProjToList) {
                // The value table is joined only when at least one of its columns was projected,
                // and the alias is then recorded as this variable's projection.
                fromVec.add("MDSYS.RDF_VALUE$" + " " + tabName);
                    whereVec.add(tabName + "." + "VALUE_ID" + " = " + colRef);
                    // mark the V$ with PROJECT flag for this alias variable
                    ctx.varMap.addProjection(ctx.varMap.getNameByIndex(varCtr), tabName);
                    
                    // VALUE_ID joins the variable's column group only under HINT0 with noUseWith
                    // and optTrans, and only for a variable that is not maybe-literal or is always
                    // canonical.
                    if (hint0present && noUseWith && optTrans &&
                       (!ctx.varMap.getMaybeLiteralByName(colExp)||
                       ctx.varMap.getAlwaysCanonNamesByName(colExp.toUpperCase()))){
                    ctx.varMap.addtoColGroup(colExp,tabName+".VALUE_ID");
                }

                }
            }         

        }
    }

    // collects the contents of all HINT0={...} hints, or null if there are none
    private static String extractHint0Contents(String hint) {
        StringBuilder extrHint = new StringBuilder();
        if (hint == null) {
            return null;
        }

        // A match must start at the beginning of the input, right after the previous match or
        // after whitespace, and must end at whitespace or at the end, so a HINT0 glued to other
        // text is skipped. Example: "hint0={A} HINT0 = {B}" yields "A B", because the first match
        // consumes the space after its brace and the second starts at \G.
        Matcher matcher = HINT0PATTERN.matcher(hint);
        boolean found = false;
        while (matcher.find()) {
            // expect exactly 3 groups to be found
            if (matcher.groupCount() != 3) {
                log("ERROR: HINT0 pattern needs to be fixed. Unable to search for HINT0 hints");
                continue;
            }
            if (extrHint.length() > 0) {
                extrHint.append(" ");
            }
            // Group 2 is the text between the braces with leading spaces dropped; trailing spaces
            // before the closing brace stay, and the contents end at the first closing brace.
            extrHint.append(matcher.group(2));
            found = true;
        }
        
        // Returns null when nothing matched, even for non-null input.
        return (found) ? extrHint.toString() : null;
    }

  /**
   * Parses the HINT0 option and either builds the SQL hint or records
   * the canonical / exact value hints.
   */
  		public void buildHint( SQLGenContext context , boolean useSqlHints ) 
        {
          // Becomes "{ " + text between the braces + " }", so every word in the body has a space
          // on each side for the space-delimited keyword searches below.
          String szHintBody = null; // content of the HINT0={} tag
          int iTag = 0;             // text position of a tag inside the options string
          int iPos = 0;             // text position
          String szContent = null;  // text of tag content
          String szHint0 = null; 
          // Stays a single blank when m_te is null, so the HINT0 search below fails and the method
          // returns without change.
          String m_options = " ";
          if (m_te != null)
          {
              m_options = m_te.getOptions();
          }
          if (m_bLog) log(context.varMap.toString() + "\n");
          if ( m_bLog ) 
			 log("HINT0 processing ... \n");
          szHint0 = m_options;
          if ( m_bLog ) 
			 log("Input HINT==> "+szHint0+"\n");
          // The tag is matched case-insensitively, but only its first occurrence is used.
          iTag = szHint0.toUpperCase().indexOf("HINT0");
          if ( iTag < 0 )
          {
              return; // no hint present
          }
          // Example: options "HINT0={LEADING(?x t1)}" leave "={LEADING(?x t1)}" here, then
          // "{LEADING(?x t1)}" after the '=' is cut, and szHintBody becomes "{ LEADING(?x t1) }".
          szContent = szHint0.substring(iTag+"HINT0".length(),szHint0.length()).trim();
          if ( m_bLog ) log("1st cut: szHint0==> "+szContent+"\n");
          if ( !szContent.equals("") && ( ( szContent.charAt(0)) == '=' ) )
          {
              szContent = szContent.substring(1,szContent.length()).trim();
              if ( m_bLog ) log("2nd cut: szHint0==> "+szContent+"\n");
              if ( !szContent.equals("") && ( ( szContent.charAt(0)) == '{' ) )
              {
                  // The first '}' after the opening brace ends the body; with no closing brace the
                  // hint is ignored as a whole.
                  if ((iPos = szContent.indexOf("}")) < 0)
                  {
                      return;
                  }
                  else
                  {
                      szHintBody = "{ "+szContent.substring(1,iPos)+" }";
                  }
                  if ( m_bLog ) log("HINT0 content==> "+szHintBody+"\n");
                  
      			  // With useSqlHints the body becomes SQL optimizer hints in hintStr; otherwise
      			  // only flags and variable marks are set, and the exact-value keywords are
      			  // processed.
      			  if ( useSqlHints ) {
                      // prevent SQL injection via HINT0
                      if (   (szHintBody.indexOf("'") < 0  ) &&
                             (szHintBody.indexOf("--") < 0 ) &&
                             (szHintBody.indexOf(";") < 0  ) &&
                             (szHintBody.indexOf("/*") < 0 ) &&
                             (szHintBody.indexOf("*/") < 0 ) ) {
                            
                            // Runs only when none of the quote, semicolon or comment sequences
                            // occur anywhere in the body; otherwise hintStr is left untouched and
                            // the skip is always logged, even with m_bLog off.
                            computeSqlHint0(szHintBody,true,context,m_bLog);
                            if ( m_bLog ) {
                          	  log("final hint==> "+hintStr.toString()+"\n");
                            }
                      } else {
                            log("SKIPPED HINT0 due to presence of bad char seq: "+szHintBody+"\n");
                      }
                } else { // use canon hints
                	// Each flag keyword must stand as a separate word, surrounded by spaces,
                	// within the padded body; matching ignores case.
                	hint0present = true;
					if ( szHintBody.toUpperCase().indexOf(" NO_USE_WITH ") >= 0 )
					    noUseWith = true;
					if ( szHintBody.toUpperCase().indexOf(" NO_OPT_TRANSITIVITY ") >= 0 ) 
					    optTrans = false;
					if ( szHintBody.toUpperCase().indexOf(" USE_WITH ") >= 0 )
					    sparqlNoUseWith = false;
					if ( szHintBody.toUpperCase().indexOf(" GET_EXACT_VALUES ") >= 0 ) 
					    sparqlUseExact = true;
					// With genSql false, only the GET_CANON_VALUE and EXACT_VIA_FUNCTION lists are
					// read, and they mark variables in context.varMap instead of writing SQL.
					computeSqlHint0(szHintBody,false,context,m_bLog);                	
                }
			 }
          }
          return;
        }

        /**
         * Walks fixed keyword tables over the padded hint body. Parameterless hints are copied
         * when present as whole words, and alias hints are delegated to computeSqlMultiAliasHint0,
         * which resolves their arguments. Unknown words in the body are never copied. Keyword
         * matching here is case-sensitive, unlike the flag checks in buildHint.
         */
        public void computeSqlHint0(String szHintBody, boolean useSqlHints, SQLGenContext context, boolean dbg_log)
        {
                  String[] hintsNoParams = {"RESULT_CACHE","NO_REWRITE",
                                            "NO_QUERY_TRANSFORMATION","ORDERED",
                                            "FIRST_ROWS","ALL_ROWS"};
                  // Hints in this table take their first argument as a variable or triple and copy
                  // any later arguments as written (just1 = true).
                  String[] hintsSingleAlias = {"LEADING","USE_NL","USE_HASH","USE_MERGE",
                                                 "NO_USE_NL","NO_USE_HASH","NO_USE_MERGE",
                                                 "SWAP_JOIN_INPUTS","NO_SWAP_JOIN_INPUTS"};
                  // Hints in this table resolve every argument and drop those that do not resolve
                  // (just1 = false).
                  String[] hintsMultiAlias = {"INDEX","INDEX_FFS","INDEX_SS",
                                                "INDEX_JOIN","INDEX_COMBINE","FULL",
                                                "USE_NL_WITH_INDEX","PARALLEL_INDEX","PARALLEL","INDEX_ASC",
                                                "INDEX_DESC","INDEX_SS_ASC","INDEX_SS_DESC","NO_INDEX","NO_INDEX_FFS",
                                                "NO_INDEX_SS","NO_PARALLEL_INDEX","NO_PARALLEL"};
                  String[] exactHints = { "GET_CANON_VALUE","EXACT_VIA_FUNCTION"};
                
                 int i;

                 if(useSqlHints) {
                     hintStr.append(" "+"/*+"+" ");
                     for ( i = 0; i < hintsNoParams.length; i++ ) {
                           if ( szHintBody.indexOf(" "+hintsNoParams[i]+" ") >= 0 ) {
                                 hintStr.append(" "+hintsNoParams[i]+" ");
                           }
                     }
                     for ( i = 0; i < hintsSingleAlias.length; i++ ) {
                           computeSqlMultiAliasHint0(hintsSingleAlias[i],"(",")",
                                                     hintsSingleAlias[i],"(",")",
                                                     szHintBody,true,context,true,true,false,dbg_log);
                     }
                     for ( i = 0; i < hintsMultiAlias.length; i++ ) {
                           computeSqlMultiAliasHint0(hintsMultiAlias[i],"(",")",hintsMultiAlias[i],"(",")",
                                                     szHintBody,true,context,true,true,true,dbg_log);
                     }
                     hintStr.append(" "+"*/"+" ");
                   }
                   else {

                     for ( i = 0; i < exactHints.length; i++ ) {
                           computeSqlMultiAliasHint0(exactHints[i],"(",")",null,null,null,
                                                     szHintBody,false,context,true,false,false,dbg_log);
                     }
                   }
          }


        /**
         * Finds every occurrence of usrKeyword followed by a leftDelim...rightDelim list in
         * szHintBody. For each one, it either writes sqlKeyword with the resolved arguments into
         * hintStr (genSql) or records variable marks in context.varMap. An argument of the form
         * ?name is looked up in varMap (when var is set), and tN is accepted as a triple name when
         * N < context.nTriples (when triple is set). When just1 is set, only the first argument is
         * resolved and the rest are appended as written.
         */
        public void computeSqlMultiAliasHint0(String usrKeyword, String leftDelim,String rightDelim,
                                              String sqlKeyword, String sqlLeftDelim, String sqlRightDelim,
                                              String szHintBody, boolean genSql, SQLGenContext context,
                                              boolean var, boolean triple, boolean just1,
                                              boolean dbg_log)
        {
                 char c;
                 int iBegPos = 0;
                 int iStartPos = 0;
                 int iStage2 = 0;
                 String varName;
                 String alias = null;
                 int iTag;
                 String tagList,oneItem;
                 int posItem;
                 int ui,itemsPrinted,AliasNum;
                 int lead_index = 0;

                 if (dbg_log) log("****************** User Keyword="+usrKeyword+"\n");
                 // Each pass handles one occurrence and sets iStartPos past it; the loop ends when
                 // no further occurrence, space or closing delimiter is found.
                 for (;;)
                 {
                      ui = 0; itemsPrinted = 0;
                      iBegPos = szHintBody.toUpperCase().indexOf(usrKeyword,iStartPos);
                      if (dbg_log) log("-------------------- UsrKeyword="+usrKeyword+
                                       " iStartPos="+iStartPos+
                                       " iBegPos="+iBegPos+"\n"+
                                       " Remaining Hint0==> "+
                                       szHintBody.substring(iStartPos,szHintBody.length())+"\n");
                      if (iBegPos < 0) break;
                      // A match must start a word. Example: searching USE_NL inside "NO_USE_NL("
                      // finds a match preceded by '_', so the scan moves on to the next space
                      // instead of treating it as USE_NL.
                      if (iBegPos > 0)
                      {
                              c = szHintBody.charAt(iBegPos-1);
                              if (c != ' ')
                              {
                                       // now look for space
                                       if ( (iStage2=szHintBody.indexOf(" ",iBegPos)) < 0) break;
                                       iStartPos = iStage2;
                                       continue;
                              }
                      }
                      tagList = szHintBody.substring(iBegPos+usrKeyword.length(),szHintBody.length()).trim();
                      // A match that is only a prefix is skipped here. Example: for INDEX in
                      // "INDEX_FFS(?x)", tagList starts with "_FFS(" and not "(", so it is passed
                      // over and handled when INDEX_FFS itself is scanned.
                      if ( tagList.indexOf(leftDelim) != 0 )
                      {
                             // skip non-matching args, move next
                             if ( (iStage2=tagList.indexOf(" ")) < 0) break;
                             iStartPos = iBegPos+usrKeyword.length()+iStage2;
                             continue;
                      }
                      iTag = tagList.indexOf(rightDelim);
                      if (iTag < 0)
                      {
                         break;
                      }
                      else
                      {
                          if (dbg_log) log("hint0 w/o UsrKeyword="+tagList+"\n");
                          // Example: "(?x t1 t2) }" becomes the argument list "?x t1 t2"; the
                          // closing delimiter found is the first one after the keyword.
                          tagList = tagList.substring(leftDelim.length(),iTag).trim();
                          if (dbg_log) log("list="+tagList+"\n");
                          // LEADING positions count from 1 again for every list, so a second
                          // LEADING(...) list overwrites map entries for the same aliases.
                          lead_index = 0;
                          while ( tagList.length() > 0 )
                          {
                               ui++;
                               // Arguments are split on single spaces; trimming the remainder at
                               // the end of each pass absorbs repeated spaces.
                               iStage2 = tagList.indexOf(" ");
                               if (iStage2 < 0) iStage2 = tagList.length();
                               oneItem = tagList;
                               posItem = 0;
                               // for single-alias hints the items after the first are copied as they are
                               if ((just1)&&(ui > 1))
                               {
                                   iStage2 = tagList.length();
                                   if (itemsPrinted>0) hintStr.append(tagList);
                               }
                             
                               else if ((var)&&((oneItem.charAt(posItem)) == '?')&&
                                        ( (just1)&&(ui==1) || (!just1) ))
                               {
					               // Drops the leading '?', so "?x" gives "x"; lookups use the
					               // upper-case name.
					               varName = tagList.substring(1, iStage2);
                                   if ( dbg_log ) log("Var:"+varName+"%\n");
                                   				
                                   if (genSql)
                                   {
                                           alias = context.varMap.getProjectionByName(varName.toUpperCase());
                                           if ( dbg_log ) log("alias="+alias+"$\n");
                                           // A variable with no projection alias is silently
                                           // skipped, and the SQL keyword is written only when the
                                           // first argument resolves.
                                           if ( alias != null )
                                           {
                                	           if ( itemsPrinted == 0 ) {
                        	                       hintStr.append(" "+sqlKeyword+sqlLeftDelim);
                            	                   if ( dbg_log ) log("hintStr="+hintStr.toString()+"%\n");
                                	           }
      	                   	               itemsPrinted++;
                                               hintStr.append(alias+" ");
                                               // Only LEADING lists record positions, and only when
                                               // both noUseWith and optTrans hold; adjustWhereVec
                                               // later relies on these positions.
                                               if (noUseWith && optTrans && 
                                                           sqlKeyword.equalsIgnoreCase("LEADING") )
                                               {
                                                   lead_index++;
                                                   hint0leadPosMap.put(alias,lead_index);
                                               }
                                               if ( dbg_log ) log("SqlHint0:"+hintStr.toString()+"%\n");
                                           }
                                   }
                                   else
                                   {
					// Known variables are marked individually; the name "*" (from "?*") marks
					// every indexed variable; any other unknown name is ignored.
					if (context.varMap.set.containsKey(varName.toUpperCase()))
					{ // the variable name exists 
						if ( usrKeyword.equalsIgnoreCase("GET_CANON_VALUE") )
						{
							context.varMap.alwaysCanonNames.add(varName.toUpperCase());
						}
						else if ( usrKeyword.equalsIgnoreCase("EXACT_VIA_FUNCTION") )
						{
							context.varMap.funcExactNames.add(varName.toUpperCase());
						}
					}
					else if (varName.equals("*"))
					{ // wild card variable
						if (dbg_log)
						{
							log("wildcard variable\n");
						}
						if ( usrKeyword.equalsIgnoreCase("GET_CANON_VALUE") )
						{
							for (int i = 0; i < context.varMap.indexedNames.size(); i++)
							{
								if (dbg_log)
								{
									log("Mark as AlwaysCanon: variable="+
										context.varMap.getNameByIndex(i).toUpperCase()+"\n");
								}
								context.varMap.alwaysCanonNames.add(context.varMap.getNameByIndex(i).toUpperCase());
							}
						}
						else if ( usrKeyword.equalsIgnoreCase("EXACT_VIA_FUNCTION") )
						{
							for (int i = 0; i < context.varMap.indexedNames.size(); i++)
							{
								if (dbg_log)
								{
									log("Mark as funcExact: variable="+
										context.varMap.getNameByIndex(i).toUpperCase()+"\n");
								}
								context.varMap.funcExactNames.add(context.varMap.getNameByIndex(i).toUpperCase());
							}
						}
					}
                                   }
                               }
                               else if ((triple)&&( ((oneItem.charAt(posItem)) == 't' )||
                                                    ((oneItem.charAt(posItem)) == 'T' ))&&
                                             ( (just1)&&(ui==1) || (!just1) ) )
                               {
					               // Example: "t3" gives AliasNum 3, which is accepted only when
					               // context.nTriples is at least 4. The name is written as typed,
					               // while map keys use lower case.
					               varName = tagList.substring(0, iStage2);
                                   if ( dbg_log ) log("TripleAlias: "+varName+"*\n");
                                   AliasNum = new Integer(varName.substring(1,varName.length())).intValue();
                                   if ( dbg_log ) log("AliasNum: "+AliasNum+"*"+"nTriples="+context.nTriples+"\n");
                                   if ( AliasNum < context.nTriples ) // triple name exists
                                   {
                                       // The keyword and opening delimiter are written before the
                                       // first accepted argument, so a list whose arguments are
                                       // all rejected leaves no text in hintStr.
                                       if ( itemsPrinted == 0 )
                                       {
                                               hintStr.append(" "+sqlKeyword+sqlLeftDelim);
                                               if ( dbg_log ) log("hintStr="+hintStr.toString()+"%\n");
                                       }
                                       itemsPrinted++;
                                       
                                       if (genSql)
                                       {
                                               hintStr.append(varName+" ");
                                               if (noUseWith && optTrans && 
                                                           sqlKeyword.equalsIgnoreCase("LEADING") )
                                               {
                                                   lead_index++;
                                                   hint0leadPosMap.put(varName.toLowerCase(),lead_index);
                                               }
                                               if ( dbg_log ) log("SqlHint0:"+hintStr.toString()+"%\n");
                                       }
                                   }                                       
                               }
                               else if (dbg_log) log("Skipped Item#"+ui+
                                                   "* Item="+tagList.substring(0,iStage2)+"*\n");
                               // Moves to the next argument; for just1 lists after the first
                               // argument, this leaves an empty string and ends the loop.
                               tagList = tagList.substring(iStage2,tagList.length()).trim();
                          }
                          // Closes the SQL list only when something was opened, keeping the hint
                          // text balanced.
                          if ((genSql)&&(itemsPrinted>0))
                          {
                            	  hintStr.append(sqlRightDelim);
                                  if ( dbg_log ) log(hintStr.toString()+"%\n");
                          }
                      }
                      // Resumes scanning just after the closing delimiter of the list just
                      // handled, so every occurrence of the keyword in the body is processed in
                      // turn.
                      iStartPos = szHintBody.indexOf(rightDelim,iBegPos)+1;
                 }

         }

      /**
       * Rewrites the WHERE conditions so that each variable mapping is joined
       * through the alias of its equal-column group that comes first in the
       * HINT0 LEADING list.
       */
      public void adjustWhereVec(SQLGenContext context )
      {
              int etPos;
              Iterator iter;

  		      if ((!noUseWith )||(!optTrans)) return;
              // ok, we have hint0leadPosMap and optTrans true. let's really process ..
              if (hint0leadPosMap.size() == 0) return;
              //whereVec    -- where with all where conditions
              if (whereVec.size() == 0) return;
              if (context.varMap.equalColGroups.size()==0) return;

			  if (hintStr.toString().indexOf(" ORDERED ") >= 0) return;
			  
                if (m_bLog) dumpHashMap(hint0leadPosMap);
                if (m_bLog) dumpVector(whereVec);
                if (m_bLog) context.varMap.dumpColGroups();


              String szVar,szAlias,szMap;
              Integer iAlias,iBestAlias,iNewAlias;
              iter = context.varMap.equalColGroups.keySet().iterator();
              while (iter.hasNext()) // loop equalColGroups
              {
                  // Each key is a variable; its group string lists the columns that are equal to
                  // it, separated by spaces, in the form alias.column.
                  szVar = (String)iter.next();
                  String szSubGrp = context.varMap.getColGroupByName(szVar);
                  szMap = ((context.varMap.getMappingByName(szVar)).trim());
                  // The alias is the part of the mapped column before the first dot, so
                  // "t2.START_NODE_ID" gives "t2".
                  szAlias = szMap.substring(0, szMap.indexOf("."));
                  // An alias without a LEADING position is ranked as nTriples, behind every listed
                  // alias; an alias at position 1 already leads and needs no rewrite.
                  if ((iAlias = (Integer)hint0leadPosMap.get(szAlias)) == null)
                  {
                      // alias doesn't appear in the hint0leadPosMap map
                      iAlias = context.nTriples; // means highest lead position
                  }
                  if (iAlias.intValue() == 1) continue;
                  String szRest = szSubGrp;
                  String staging_str = szAlias;
                  iBestAlias = iAlias;
				  //find the right element in the equal group
				  for (int etIndex = 0; etIndex >= 0; etIndex = szRest.indexOf(" "))
                  {
                          szRest = szRest.substring(etIndex,szRest.length()).trim();
                          szAlias = szRest.substring(0,szRest.indexOf("."));
                          if (((iNewAlias=(Integer)hint0leadPosMap.get(szAlias)) != null)
                            &&(iNewAlias.intValue() < iBestAlias.intValue()))
                          {
                                  iBestAlias = iNewAlias;
                                  staging_str = szAlias;
                          }
                  }
                  if (m_bLog) log("(var,szBestAlias)=("+szVar+","+staging_str+")\n");
                  // The reference comparison holds because iBestAlias is reassigned only to a
                  // strictly smaller position, so it is the same object exactly when no better
                  // alias was found.
                  if (iBestAlias == iAlias)
                  {
					  // the mapped alias is already the best one
                      continue; 
                  }
				  // Extracts the full column of the winning alias, such as "t3.S", from the group
				  // string, ending at the next space or at the end of the string.
				  int startPos = szSubGrp.indexOf(staging_str+".");
				  int iIter = szSubGrp.indexOf(" ",startPos);
                  if (iIter < 0)
                  {
					  iIter = szSubGrp.length();
                  }
				  String bestTriple = szSubGrp.substring(startPos,iIter);
                  // now substitute the var->map element in all conditions
                  // change them to the var->bestAliasIn-Hint0-leading map element
                  for (int etIndex=0;etIndex<whereVec.size();etIndex++)
                  {
					  String cond = ((String)whereVec.elementAt(etIndex));
                      etPos = cond.indexOf("=");
                      // Only conditions whose right side, after '=', equals the variable's mapped
                      // column (ignoring case) are rewritten; all others are left as they are.
                      if ((etPos < 1)|| (!(cond.substring(etPos+1,cond.length()).trim()).equalsIgnoreCase(szMap)))
                      { // not matched subcondition => continue and check next subcondition
						  // do nothing
                      }
              		  else
					  { // matched subcondition
                          // The left side is cut one character before '=', which drops the space
                          // in conditions written as "lhs = rhs".
                          iIter = etPos-1;
						  String lhs = cond.substring(0,iIter).trim();
                          // Keeps the condition unchanged when the left side is already the best
                          // column, since rewriting it would give the tautology "x = x".
                          if (lhs.equalsIgnoreCase(bestTriple))
                          { // the left hand side already has the best triple
                              continue;
                          }
                          else
                          { // replace the subcondition with the best triple
                            // Example: "t4.P = t2.S" becomes "t4.P = t3.S", so the join goes
                            // through the column of the leading alias.
                            String newCond = new String(lhs+" = "+bestTriple);
                            whereVec.set(etIndex,newCond);
                            if (m_bLog) log("substitution: "+cond+" ==> "+newCond+"\n");
                          }
                      }
                  }
              }
              return;
    }

	/**
	 * Get the top-level hint from the HINT1=(...) option, or the default one.
	 */
	private String getTopLevelHint()
	{
		String opt = " ";
		if (m_te != null)
		{
			opt = m_te.getOptions();
		}
		int idx = 0;
		int s = 0;
		int e = 0;
		
		StringBuffer hint1 = new StringBuffer(" ");

		// scan first Top-level hint string 
		if ((idx=opt.indexOf("HINT1=("))>=0) 
		{
			s = idx + "HINT1=(".length();
			e = opt.indexOf(")", s);
			if ( e >= 0 ) {
				StringBuffer tmpHint1 = new StringBuffer(opt.substring(s, e));
				hint1 = new StringBuffer("( " + tmpHint1.toString() + " )");
			}
			if ( m_bLog ) 
				log("HINT1: ", hint1.toString());
		}
		else
		{
			// default hint
			hint1 = new StringBuffer("( NO_MERGE LEADING USE_NL )");
			if ( m_bLog )
				log("HINT1 (default): ", hint1.toString());
		}
		return hint1.toString();
	}

	/**
	 * Get the second-level hint; a HINT2 option is not applied.
	 */
	private String getSecondLevelHint()
	{
		String opt = m_te.getOptions();
		StringBuffer hint2 = new StringBuffer(" ");

		if (opt.indexOf("HINT2=") >= 0) 
		{
		}
		return hint2.toString();
	}

	/**
	 * Translate Top-level hint into SQL hint
	 */
	private String translateTopLevelHint( String hint, Vector aliasV)
	{
		StringBuffer top_hint = new StringBuffer("/*+ ");
		int ui=0;

		// append hint without parameter
		if ( hint.indexOf(" ORDERED ") >= 0 ) top_hint.append(" ORDERED ");
		if ( hint.indexOf(" RESULT_CACHE ") >= 0 ) top_hint.append(" RESULT_CACHE ");
		if ( hint.indexOf(" NO_REWRITE ") >= 0 ) top_hint.append(" NO_REWRITE ");
		if ( hint.indexOf(" NO_QUERY_TRANSFORMATION ") >= 0 ) top_hint.append(" NO_QUERY_TRANSFORMATION ");
		
		// append hint with parameter
		if (hint.indexOf(" NO_MERGE ") >= 0) top_hint.append(" NO_MERGE(inner) ");
		if ((hint.indexOf(" LEADING ") >= 0) || (hint.indexOf(" USE_NL ") >= 0))
		{
			StringBuffer aliasStr = new StringBuffer();
	
			for ( ui=0; ui<aliasV.size(); ui++) {
				StringBuffer aliasElem = new StringBuffer((String)aliasV.elementAt(ui));
				// Every element must start with "MDSYS.RDF_VALUE$ "; the prefix length is cut off
				// to leave only the table alias.
				aliasStr.append(aliasElem.toString().trim().substring("MDSYS.RDF_VALUE$ ".length()).trim());
			        aliasStr.append(" ");
			}
				
		    if (hint.indexOf(" LEADING ") >= 0) top_hint.append(" LEADING(inner "+aliasStr.toString()+") ");
			if (hint.indexOf(" USE_NL ") >= 0) top_hint.append(" USE_NL("+aliasStr.toString()+") ");
		}
		top_hint.append(" */ ");
		return top_hint.toString();
	}

    /**
     * Creates the final query text given the various components of
     * the WITH / SELECT / FROM / WHERE query text
     */
    public String buildSQLQuery()
    {
      // Get options
      StringBuffer szRetVal = null; // returned execution statement (SQL query)
      boolean useCid = false;
      if (m_te != null)
      {
          String options = m_te.getOptions();
          // With USE_CID=T, the SELECT and WHERE fragments, but not WITH or FROM, have their
          // .END_NODE_ID columns switched to .CANON_END_NODE_ID.
          if (options != null && options.indexOf("USE_CID=T") >= 0)
          {
              useCid = true;
              if (m_bLog)
             	 log("USE_CID=T");
          }
      }
              
      szRetVal = new StringBuffer();
	  
      if ( (!noUseWith)&&(!useVM) )
      {
        if (withVec.size() >0) 
        {
          szRetVal.append("WITH ")
                  .append(concatVec(withVec,", "))
                  .append("\n");
        }
      } 
      
     if (distinct)
     {
       szRetVal.append("SELECT ")
               .append(hintStr)
               .append("DISTINCT ")
               .append(concatVec(selectVec,", ",useCid))
               .append("\n");
     }
     else
     {
       szRetVal.append("SELECT ")
               .append(hintStr)
               .append(concatVec(selectVec,", ",useCid))
               .append("\n");
     }

     szRetVal.append("FROM ")
        .append(concatVec(fromVec,", "))
        .append("\n");
     if ( whereVec.size() > 0 ) 
        szRetVal.append("WHERE ")
          .append(concatVec(whereVec," AND ",useCid))
          .append("\n");
     else
        szRetVal.append("WHERE 1=1 ")
          .append("\n");

     if ( m_bLog )
        log("Final query (no opt) => : ",szRetVal.toString());
       
      return (szRetVal.toString());

    }
    
    /**
     * Creates the final query text, moving the RDF_VALUE$ instances out of
     * the FROM clause into an outer query joined with the inner subquery.
     */
    public String buildSQLQuery( boolean useValueOpt )
    {
      Vector selValueVec = null;      // produced vector of inner SELECT elements
      Vector fromValueVec = null;     // RDF_VALUE$ elements moved out of the FROM clause
      Vector keyWhere = null;         // join conditions of the outer query
		
        if (!useValueOpt)
        {
          	  return buildSQLQuery();
        }
		
        // Get options
        StringBuffer szRetVal = null; // returned execution statement (SQL query)
        boolean useCid = false;
        if (m_te != null)
        {
	        String options_str = m_te.getOptions();
	        if (m_bLog) 
	                log("buildSQLQuery: options = ",options_str);
            // The added trailing blank lets "NOHINT " match even when NOHINT is the last word of
            // the options.
            options_str = options_str + " ";
		          if (     options_str.indexOf("NOHINT ") >= 0 || 
	               options_str.indexOf("NOHINT=T ") >= 0 ||
	    		     hint0present ) 
			    return buildSQLQuery();
	        if (options_str.indexOf("USE_CID=T") >= 0)
	        {
	                useCid = true;
	                if (m_bLog)
						log("USE_CID=T");
	        }
                
         }
		 szRetVal = new StringBuffer();
        
	      boolean bFirstValueElement = false;
	      String szTmpStr;
	      String szAliasName = "";

	// Processing of FromVec
	      if ( (fromVec != null) && (fromVec.size() > 0) )
	      {
	          int i = 0;
	          // i is advanced only when the element is kept; after a removal, the next element
	          // moves into slot i and is examined on the next pass.
	          while(true)
	          {
	              if (i >= fromVec.size())
	              {
	                  break;
	              }
	              szTmpStr = (String)fromVec.elementAt(i);
	                  if ( m_bLog )
	                  {
	                      log("Analyze from clause: ", szTmpStr);
	                  }
	              if ( szTmpStr.trim().startsWith("MDSYS.RDF_VALUE$ ") )
	              {
	                  bFirstValueElement = true;
	                  if ( fromValueVec == null ) 
	                  {
	                      selValueVec = new Vector() ;
	                      fromValueVec = new Vector() ;
	                      keyWhere = new Vector() ;
	                  }
	                  
	                  if ( m_bLog ) 
	                  {
	                      log("Analyze from clause: move it out");
	                  }

	                fromValueVec.add(fromVec.elementAt(i));	
	                fromVec.remove(i);

	                // Example: "MDSYS.RDF_VALUE$ V0" gives the alias "V0", which is used to find
	                // its join conditions.
	                szTmpStr = szTmpStr.trim().substring("MDSYS.RDF_VALUE$ ".length()).trim();
	                szAliasName = szTmpStr;
	                   
	                  if ( m_bLog )
	                  {
	                      log("Analyze from clause: alias ", szTmpStr);
	                  }

	                  int iPos = 0;
	                  // Every condition whose left side starts with "V0." is moved out of
	                  // whereVec. Like the FROM loop, iPos advances only when nothing was removed.
	                  while (true)
	                  {
	                      if ( iPos >= whereVec.size() )
	                      {
	                          break;
	                      }
	                      szTmpStr = (String)whereVec.elementAt(iPos);
	                      if ( m_bLog )
	                      {
	                          log("Cross check where clause: cond ", szTmpStr);
	                      }
	                      if ( szTmpStr.trim().startsWith(szAliasName + ".") )
	                      {
	                          int iPos2 = szTmpStr.indexOf("=");
	                          String szOrigColName = szTmpStr.substring(iPos2 + 1).trim();
	                          // Example: "V0.VALUE_ID = t1.START_NODE_ID" gives the inner select
	                          // item "t1.START_NODE_ID t1_START_NODE_ID" and the outer condition
	                          // "V0.VALUE_ID = inner.t1_START_NODE_ID". The underscore name is the
	                          // column alias the outer query uses to reach the inner column.
	                          String szAliasColName = szOrigColName.replace(".","_");
	        
	                          whereVec.remove(iPos);
	                          
	                          String szSelElem = szOrigColName + " " + szAliasColName ;  
	                         
	                        // A column shared by several value tables is selected only once in the
	                        // inner view, while each table still gets its own outer condition.
	                        if ( !selValueVec.contains(szSelElem) )
	                          {
	                             selValueVec.add(szSelElem);
	                          }
	                            String szWhereElem = szTmpStr.substring(0, iPos2) + "= inner." + szAliasColName;
	                            keyWhere.add(szWhereElem);
	                            
	                  			if ( m_bLog )
	                  			{
	                      			log("Cross check where clause: triple column    ", szOrigColName);
	                      			log("Cross check where clause: triple col alias ", szAliasColName);
	                      			log("Cross check where clause: szSelElem        ", szSelElem);
	                      			log("Cross check where clause: szWhereElem      ", szWhereElem);
	                  			}
	                          
	                      }
	                      else
	                      {
	                          iPos++;
	                      }
	                  }

	              }
	              else {
	              i++;
	              if (i >= fromVec.size())
	                {
	                  break;
	                }
	              }
	          }
	      }
	      // No RDF_VALUE$ table was found, so nothing changed and the plain query form is used.
	      if ( !bFirstValueElement )
	      {
	          if ( m_bLog )
	          {
	              log("Analyze from clause: end result no value$ part to isolate out");
	          }
	          return buildSQLQuery();
	      }
                
    	// Unlike buildSQLQuery(), only useVM controls the WITH clause here.
    	if (!useVM)
        {
          if (withVec.size() >0) 
          {
            szRetVal.append("WITH ")
                  .append(concatVec(withVec,", "))
                  .append("\n");
          }
      }
		String topLvlHint = getTopLevelHint();
		
		if (distinct)
	    {
	            // The outer SELECT gets the translated top-level hint, using the moved RDF_VALUE$
	            // aliases for LEADING and USE_NL.
	            szRetVal.append("SELECT ").append(translateTopLevelHint(topLvlHint,fromValueVec)).append("DISTINCT ").append(concatVec(selectVec,", ", useCid)).append("\nFROM ")
                        .append("(");       
	    }
	    else {
	            szRetVal.append("SELECT ").append(translateTopLevelHint(topLvlHint,fromValueVec)).append(concatVec(selectVec,", ", useCid)).append("\nFROM ")
                        .append("(");
	    }
	       
    	// The inner SELECT lists only the join columns collected above, under their underscore
    	// aliases.
    	szRetVal.append("SELECT ").append(getSecondLevelHint())
	    .append(concatVec(selValueVec,", ", useCid)); 
	       
    	szRetVal.append(" FROM ")
	                .append(concatVec(fromVec,", "))
	                .append("\n");
        
    	if ( whereVec.size() > 0 )
        {
        szRetVal.append("WHERE ").append(concatVec(whereVec," AND ",useCid));
        }
        else
        {
        szRetVal.append("WHERE 1=1 ");
        }
        // Closes the view as "inner", lists the RDF_VALUE$ tables after it, and joins them through
        // the conditions collected in keyWhere.
        szRetVal.append(") inner, ").append(concatVec(fromValueVec,", ")).append(" WHERE ").append(concatVec(keyWhere," AND ",useCid)).append("\n");
    
        if ( m_bLog )
            log("Final query : ",szRetVal.toString());
        return (szRetVal.toString());
	        
	}
    
    /**
     * Joins the vector elements with the separator.
     */
    public static String concatVec(Vector szName, String separator)
    {
        return   concatVec(szName, separator, false);
    } 
    
    /**
     * Joins the vector elements with the separator; with useCanon the
     * END_NODE_ID columns are replaced by CANON_END_NODE_ID.
     */
    public static String concatVec(Vector szName, String separator, boolean useCanon )
    {
      StringBuffer szRetVal = new StringBuffer();
      for ( int i=0; i<szName.size(); i++ )
      {
        if ( i>0 )
           szRetVal.append(separator);
        if (!useCanon)
        {
            szRetVal.append((String)szName.elementAt(i));
        }
        else
        {
             szRetVal.append(((String)szName.elementAt(i)).
                     replaceAll("\\.END_NODE_ID", ".CANON_END_NODE_ID"));
        }        
      }
      return szRetVal.toString();
    }
    
    /**
     * Example: key "ID" and {1, 2} give " ID IN (1, 2) "; a null or empty array gives an empty
     * string, so callers can append the result without checks.
     */
    private String buildInList(String key, long[] vec) 
    {
        String szRetVal="";
        if ((vec != null) && (vec.length > 0))
        {
            szRetVal = " " + key + " IN (";
            for (int i=0; i<vec.length; i++)
            {
                    if ( i>0 )
                        szRetVal += ", ";
                    szRetVal += vec[i];
            }
            szRetVal += ") ";
        }
        return szRetVal;
    }
    
	/**
	 * Delegates to the ten-argument overload, passing -1L, null, empty arrays and 0 for the
	 * arguments this form does not take.
	 */
	public String resolveModels(
			String[] szModels, 
			String schemaName, String sVMId) 
	{
		return resolveModels(szModels, schemaName, -1L, sVMId, null, new long[0], new long[0], new long[0], new String[0], 0);    
	}

  /*
   * Builds the SQL text that reads the triples of one or more models, an optional inference model
   * and an optional virtual-model view, and records the query options that later translation steps
   * read from this object's fields. resolveModels first turns the translation engine's option string
   * into boolean and bit flags, then writes four parallel SQL texts in lockstep: a hinted version it
   * returns, a plain version kept in basicTriples, and versions restricted to the default graph and
   * to the named graphs. Graph membership is decided by G_ID: null rows go to the default graph and
   * non-null rows to the named graphs, unless the graph ID lists or flag bits say otherwise. When a
   * view is given, the same graph rules are applied to it instead, filling the vm fields and
   * distinctGraphsQ.
   */
  
/**
 * Builds the triple sources for the given models, inference model and
 * graph selections, and reads the query options of the translation engine.
 * Sets basicTriples, defaultGraph and namedGraphs, and the virtual model
 * queries when a view is given.
 * @return the source over all triples, in its WITH clause version
 */
public String resolveModels(
    String sv[], String modelName, long graphID, String valTable, 
    String view, long graphs[], long ngraphs[], 
    long modelIds[], String dgraphNames[], int flags) 
{  
  // The trailing spaces keep these conditions apart from whatever SQL is appended after them.
  String isNullCond = "G_ID IS NULL ";
  String isNotNullCond = "G_ID IS NOT NULL ";
  int tmp = 0;
  // sb carries INLINE hints and is returned; sb2 becomes basicTriples; dsb and nsb become
  // defaultGraph and namedGraphs and keep G_ID where grouping is done.
  StringBuffer sb = new StringBuffer(), sb2 = new StringBuffer();
  StringBuffer dsb = new StringBuffer(), nsb = new StringBuffer();
  // useUnion marks more than one source in total, and weird marks more than one entry in sv;
  // groupModel is set further down.
  int useUnion = 0, weird = 0;
  int groupModel = 0;
  // An empty result is treated below as no restriction by that list.
  String graphID_in = buildInList("G_ID", graphs);
  String ngraphID_in = buildInList("G_ID", ngraphs);
  String filterV = " WHERE ";

  // Graph names in the default graph
  List dlist = new ArrayList();
  // Matches are tested against upper-cased model names, so only names given here in upper case can
  // match.
  if (dgraphNames != null)
    dlist.addAll( Arrays.asList(dgraphNames));

  String modelID_in = buildInList("MODEL_ID", modelIds);

  int nModels = 0, counter = 0;
  String minLabel = "", webLabel = "";

  // Bit 0x20 puts null-G_ID rows of every source into the default graph; bit 0x40 does so only for
  // the inference source and, for a view, adds graphID to the model list.
  boolean dgr  = (flags & 0x20) > 0;
  boolean dgr2 = (flags & 0x40) > 0;

  // True only when no graph IDs, no model IDs and neither bit is given; then the default graph may
  // be limited to rows with a null G_ID.
  boolean is_single_graph = graphID_in.length() <= 0 && modelID_in.length() <= 0 && !dgr && !dgr2;

  // InferenceOnly
  if (m_te != null) { 
    // This test must come before the models are counted, because clearing sv drops every plain
    // model and leaves only the inference model.
    String opts = m_te.getOptions();
    if (opts != null && opts.indexOf("INF_ONLY=T") >= 0) sv = null;
  }
  
  // For example, sv of two names plus a modelName gives nModels 3, so useUnion is 1 and weird is
  // 1.
  if (sv != null) nModels = sv.length;
  if (modelName != null) ++nModels;
  
  if (nModels > 1) useUnion = 1; 
  if (sv != null && sv.length > 1) weird = 1;
  // When a modelName is given, valTable must be non-null; any value other than VALID asks for
  // grouping across the inference source as well.
  if (modelName != null && !valTable.equals("VALID")) groupModel = 1;

  // no grouping is needed to remove duplicates
  boolean inf_single_graph = groupModel == 0 && weird == 0;
  
  if (m_te != null) {
    String opts = m_te.getOptions();
    String oopts = "";
    // All checks below look for a substring anywhere in this uppercase copy, with no check of word
    // boundaries or of the value that follows.
    if (opts != null) oopts = opts.toUpperCase(); 
    // The value runs up to the next space, comma or end of string; for example
    // MIN_LABEL=low,POLICY_NAME=p1 gives minLabel LOW and webLabel P1, with single quotes doubled
    // so the values fit inside SQL literals.
    int indexM = oopts.indexOf("MIN_LABEL=");
    if (indexM != -1) {
      indexM += 10;
      StringBuffer ml = new StringBuffer();
      while (indexM < oopts.length() &&
             oopts.charAt(indexM) != ' ' &&
             oopts.charAt(indexM) != ',') {
        ml.append(oopts.charAt(indexM++));
      }
      minLabel = ml.toString().trim().replace("'", "''");
      // POLICY_NAME is looked up only after MIN_LABEL is found, so without MIN_LABEL no label
      // filter is ever written.
      indexM = oopts.indexOf("POLICY_NAME=");
      if (indexM != -1) {
        indexM += 12;
        StringBuffer wl = new StringBuffer();
        while (indexM < oopts.length() &&
               oopts.charAt(indexM) != ' ' &&
               oopts.charAt(indexM) != ',') {
          wl.append(oopts.charAt(indexM++));
        }
        webLabel = wl.toString().trim().replace("'", "''");
      }
    }

    // This has to run before the wrappers are chosen below; it turns off all grouping, so
    // duplicate triples from several sources stay in the result.
    if (oopts.indexOf("ALLOW_DUP=T") >= 0) {// no grouping of duplicates
      inf_single_graph = true;
      weird = 0;
      groupModel = 0;
      if (m_bLog) log("ALLOW_DUP=T");
    }
    if (oopts.indexOf("RELAX_FILTER=T") >= 0)
      relaxFilter = true;
    
    if (oopts.indexOf("FAST_DATE_FILTER=T") >= 0)
      filterFlags |= 1;
    if (oopts.indexOf("STRICT_TERM_COMP=F") >= 0)
      filterFlags |= 2;    
    if (oopts.indexOf("DISABLE_VID_F_OPT=T") >= 0)
      filterFlags |= 4;    

    if (oopts.indexOf("DISABLE_NO_MERGE") >= 0)
      disableNoMerge = true;
    if (oopts.indexOf("ENABLE_SUB_NO_MERGE") >= 0)
      enableSubNoMerge = true;
    if (oopts.indexOf("DISABLE_GRAPH_MAT_VIEW") >= 0)
        disableGMVOpt = true;
    if (oopts.indexOf("DISABLE_NO_SWAP_JOIN_INPUTS") >= 0)
      disableNoSwap = true;
    if (oopts.indexOf("ENABLE_SUB_NO_SWAP_JOIN_INPUTS") >= 0)
      enableSubNoSwap = true;

    if (oopts.indexOf(Hint.QueryOption.ALL_LINK_HASH.getName()) >= 0)
      allLinkHash = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_LINK_NL.getName()) >= 0)
      allLinkNL = true;
    if (oopts.indexOf(Hint.QueryOption.NO_LINK_INDEX.getName()) >= 0)
      allLinkNoIndex = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_NONLOCAL_VALUE_HASH.getName()) >= 0)
      allNLValueHash = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_NONLOCAL_VALUE_NL.getName()) >= 0)
      allNLValueNL = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_NONLOCAL_VALUE_NO_MERGE.getName()) >= 0)
      allValueNoMerge = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_LOCAL_VALUE_HASH.getName()) >= 0)
      allLValueHash = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_LOCAL_VALUE_NL.getName()) >= 0)
      allLValueNL = true;
    if (oopts.indexOf(Hint.QueryOption.NO_VALUE_INDEX.getName()) >= 0)
      allLValueNoIndex = true;
    if (oopts.indexOf(Hint.QueryOption.NO_NL_VALUE_INDEX.getName()) >= 0)
      allNLValueNoIndex = true;
    if (oopts.indexOf("FINAL_VALUE_HASH") >= 0)
      allFValueHash = true;
    if (oopts.indexOf("FINAL_VALUE_NL") >= 0)
      allFValueNL = true;
    if (oopts.indexOf("FINAL_VALUE_NO_INDEX") >= 0)
      allFValueNoIndex = true;
    // One option that sets all four of the no-index flags at once.
    if (oopts.indexOf("ALL_NO_INDEXES") >= 0) {
      allLinkNoIndex = true;
      allLValueNoIndex = true;
      allNLValueNoIndex = true;
      allFValueNoIndex = true;
    }
    if (oopts.indexOf("ALL_BGP_HASH") >= 0)
      allBgpHash = true;
    if (oopts.indexOf("ALL_BGP_NL") >= 0)
      allBgpNL = true;
    if (oopts.indexOf("ALL_NO_MERGE") >= 0)
      allNoMerge = true;
    if (oopts.indexOf("ALL_BGP_SWAP_JOIN_INPUTS") >= 0)
      allSwap = true;
    if (oopts.indexOf("ALL_ORDERED") >= 0)
      allOrdered = true;
    if (oopts.indexOf("NO_PUSH_VALUE") >= 0)
      noPushVal = true;

    if (oopts.indexOf("TOP_DOWN_TRANS=T") >= 0)
      useBottomUpTrans = false;
    
    if (oopts.indexOf("ALL_PULL_PARENT_BGP") >= 0)
      allPullBgp = true;
    if (oopts.indexOf("ALL_MATERIALIZE") >= 0)
      allMaterialize = true;
    
    if (oopts.indexOf("RDFT_ONLY=T") >= 0) {
      rdfTermsOnly = true;
    }
    if (oopts.indexOf("PLUS_RDFT=T") >= 0) {
      plusRDFTerms = true;
    }
    if (oopts.indexOf("STRICT_OGC=T") >= 0) {
      strictOGC = true;
    }
    
    // The argument is taken only if nothing but blanks lies between the option name and the
    // parenthesis; ALL_USE_RDF_STATS (abc) gives ABC, while ALL_USE_RDF_STATS alone gives null.
    String sopt = "ALL_USE_RDF_STATS";
    if (oopts.indexOf(sopt) >= 0) {
      allStatsHints = true;
      int indexS = oopts.indexOf(sopt) + sopt.length();
      int indexP = oopts.indexOf("(", indexS);
      int indexC = oopts.indexOf(")", indexP);
      if (indexP >= 0 && indexC >= 0 && oopts. substring(indexS, indexP).trim().length() == 0) 
        allStatsHintsArg = oopts.substring(indexP + 1, indexC);
      else   allStatsHintsArg = null;
    }
    
    if (oopts.indexOf("GET_EXACT_VALUES") >= 0) {
    	sparqlUseExact = true;
    }
    
    if (oopts.indexOf("USE_OLD_HINTS") >= 0)
      useOldHintGenerator = true;
    if (oopts.indexOf("OPT_COALESCE=F") >= 0)
      disableCoalesceOPT = true;
    if (oopts.indexOf("NG_COALESCE=T") >= 0)
      disableCoalesceNG = false;
    if (oopts.indexOf("NG_JOIN_OPT=F") >= 0)
      disableNGJoinOPT = true;
    if (oopts.indexOf("NG_JOIN_TRANS_OPT=F") >= 0)
      disableNGJoinTrans = true;
    if (oopts.indexOf("ALL_LEX_JOIN") >= 0)
      allLexJoin = true;
    if (oopts.indexOf("ALL_REJECT_FILTER") >= 0)
      allRejectFilter = true;
    if (oopts.indexOf("USE_RAW_VM=T") >= 0)
      vmExpression = extractBracketedOption(oopts ,"VM_EXPR");
    if (oopts.indexOf("USE_LOCAL_VALUES=[") >= 0)
    	localValues = extractBracketedOption(oopts ,"USE_LOCAL_VALUES");
    // These markers are lowercase, so they are matched against the original opts rather than
    // oopts, and only when opts is non-null.
    if (opts != null && opts.indexOf("__dmpbupsql__") >= 0)
      dmpSQL = true;
    if (opts != null && opts.indexOf("__dmpsparqlast__") >= 0)
      dmpAST = true;
    if (opts != null && opts.indexOf("__dmpsparqltree__") >= 0)
      dmpSTree = true;
    
    if (oopts.indexOf("STRICT_DEFAULT=T") >= 0)
      allGraphsDefault = false;   
    
    if (oopts.indexOf("GRAPH_MATCH_UNNAMED=T") >= 0)
      graphMatchUnnamed = true;

    if (oopts.indexOf("USE_BIND_VAR=T") >= 0) 
    	useBindVars = true;
    if (oopts.indexOf("__BIND_VALUES__=[") >= 0) 
    	useBindValues = true;
    
    if (oopts.indexOf("DISTANCE_REWRITE=F") >= 0) 
    	disableDistanceOpt = true;
    if (oopts.indexOf("CLOB_STR=T") >= 0) 
    	useOldOptimizationForSTR = false;
    
    if (oopts.indexOf("PROJ_EXACT_VALUES=T") >= 0) 
    	useExactForExpr = true;
    
    if (oopts.indexOf("ALLOW_PP_DUP=T") >= 0) 
    	allowPPDup = true;
    
    if (oopts.indexOf("DISABLE_SEL_EXPR_NO_MERGE=T") >= 0) 
    	disableSelExprNoMerge = true;
    
    if (oopts.indexOf("DISABLE_ALIAS_LEN_OPT") >= 0) 
    	disableAliasOpt = true;
    
    if (oopts.indexOf("CONSTRUCT_UNIQUE=T") >= 0) 
    	constructUnique = true;
    if (oopts.indexOf("CONSTRUCT_STRICT=T") >= 0) 
    	constructStrict = true;
    
    // These R2R checks are case-sensitive as well, because they also test opts rather than oopts.
    if (opts != null && opts.indexOf("__r2rlog__") >= 0)
      R2RFlags |= 1;
    if (opts != null && opts.indexOf("__r2rlog2__") >= 0)
      R2RFlags |= 2;
    if (opts != null && opts.indexOf("__r2rlog4__") >= 0)
      R2RFlags |= 4;
    if (opts != null && opts.indexOf("NO_CLOB=T") >= 0)
      R2RFlags |= 8;    
    if (opts != null && opts.indexOf("CONFORMANCE=T") >= 0)
      R2RFlags |= 16;
    if (opts != null && opts.indexOf("BFLOAT_AS_DOUBLE=T") >= 0)
      R2RFlags |= 32;
    if (opts != null && opts.indexOf("SKIP_BNODE_AUGM=T") >= 0)
        R2RFlags |= 64;
    if (opts != null && opts.indexOf("SKIP_BNODE_GRAPH_AUGM=T") >= 0)
    	R2RFlags |= 128;
  }

  // The outer wrapper is opened only when several sources are unioned without grouping, and it is
  // closed at the end of the branches.
  if (useUnion == 1 && inf_single_graph) {
    sb.append("\nSELECT /*+ INLINE */ * FROM (");
    sb2.append("\nSELECT * FROM (");
    dsb.append("\nSELECT * FROM (");
    nsb.append("\nSELECT * FROM (");
  }

  // Groups rows by subject, predicate and canonical object, and MIN(END_NODE_ID) keeps one end
  // node for each canonical triple; the graph versions also group by G_ID, so the same triple in
  // different graphs stays apart.
  if (weird == 1 || groupModel == 1) {
    sb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
              "CANON_END_NODE_ID, MIN(END_NODE_ID) END_NODE_ID FROM (");
    sb2.append("\nSELECT START_NODE_ID, P_VALUE_ID, " +
              "CANON_END_NODE_ID, MIN(END_NODE_ID) END_NODE_ID FROM (");
    dsb.append("\nSELECT START_NODE_ID, P_VALUE_ID, " +
               "CANON_END_NODE_ID, MIN(END_NODE_ID) END_NODE_ID, G_ID FROM (");
    nsb.append("\nSELECT START_NODE_ID, P_VALUE_ID, " +
               "CANON_END_NODE_ID, MIN(END_NODE_ID) END_NODE_ID, G_ID FROM (");
  } 

  String s;

  // graphs
  if (sv != null) {
    for (int i = 0; i < sv.length; i++) {
      s = sv[i] ;
      // Reset for each model, because a label filter turns the graph condition into an AND clause
      // for that branch only.
      String dgrPred = " WHERE ";
      // Branches after the first are joined with UNION ALL; duplicates are removed only by the
      // GROUP BY wrapper.
      if (i > 0) {   
        sb.append("\nUNION ALL");
        sb2.append("\nUNION ALL");
        dsb.append("\nUNION ALL");
        nsb.append("\nUNION ALL");
      }
      // Each model reads from a quoted table named RDFM_ plus the upper-cased model name; for
      // example model abc reads "MDSYS"."RDFM_ABC".
      sb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
                "CANON_END_NODE_ID, END_NODE_ID FROM "+
                "\"MDSYS\".\"RDFM_" +s.toUpperCase()+"\"");
      sb2.append("\nSELECT * FROM "+
                "\"MDSYS\".\"RDFM_" +s.toUpperCase()+"\"");
      dsb.append("\nSELECT * FROM "+
                "\"MDSYS\".\"RDFM_" +s.toUpperCase()+"\"");
      nsb.append("\nSELECT * FROM "+
                "\"MDSYS\".\"RDFM_" +s.toUpperCase()+"\"");
      // The label filter is written only when both label values were parsed from the options.
      if (webLabel.length() > 0 && minLabel.length() > 0) {
        dgrPred = " AND ";
        sb2.append(" WHERE strictly_dominates(char_to_label('")
           .append(webLabel)
           .append("','")
           .append(minLabel)
           .append("'), ctxt1)=0 ");
        sb.append(" WHERE strictly_dominates(char_to_label('")
           .append(webLabel)
           .append("','")
           .append(minLabel)
           .append("'), ctxt1)=0 ");
        dsb.append(" WHERE strictly_dominates(char_to_label('")
           .append(webLabel)
           .append("','")
           .append(minLabel)
           .append("'), ctxt1)=0 ");
        nsb.append(" WHERE strictly_dominates(char_to_label('")
           .append(webLabel)
           .append("','")
           .append(minLabel)
           .append("'), ctxt1)=0 ");
      }
      // With graph IDs, bit 0x20, or this model named in dgraphNames, the default graph is (G_ID
      // list OR G_ID IS NULL); the list or the null test may be left out, giving (G_ID IS NULL)
      // for a model that is only named in dgraphNames.
      if (graphID_in.length() > 0 ||
          dlist.contains(s.toUpperCase())||
          dgr) {
        dsb.append(dgrPred).append(" (");
        String or = "";
        if (graphID_in.length() > 0) {
          dsb.append(graphID_in);
          or = " OR ";
        } 
        if (dgr) {
          dsb.append(or).append(" " + isNullCond);
        } else if (dlist.contains(s.toUpperCase())) {
          dsb.append(or).append(" " + isNullCond);
        }
        dsb.append(") ");
      } else if (is_single_graph && 
          ngraphID_in.length() <= 0) {
        // Adds no filter when allGraphsDefault is true, so every row of the model is in the
        // default graph.
        if (!allGraphsDefault)
          dsb.append(dgrPred).append(" " + isNullCond);
      } else {
        // Any other case, such as only named graph IDs being given, leaves this model's default
        // graph empty.
        dsb.append(dgrPred).append("(1=0) ");
      }
      // Named graphs follow the ngraphs list; if only default graph IDs were given they are empty,
      // and otherwise they are every row with a non-null G_ID unless unnamed rows also match.
      if (ngraphID_in.length() > 0) {
        nsb.append(dgrPred).append("(").append(ngraphID_in);
        if (graphMatchUnnamed) nsb.append(" OR " + isNullCond);
        nsb.append(")");        
      } else if (graphID_in.length() > 0) {
        nsb.append(dgrPred).append("(1=0) ");
      } else if (!graphMatchUnnamed) {
        nsb.append(dgrPred).append(" " + isNotNullCond); 
      }
    }
  }
  // With several plain models and no model grouping, the GROUP BY closes here, before the
  // inference branch, which then joins the grouped rows through an outer UNION ALL.
  if (weird == 1 && groupModel == 0) {
    sb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID");
    sb2.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID");
    dsb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, G_ID");
    nsb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, G_ID");
  }

  // inference model
  if (modelName != null) {
    String dgrPred = " WHERE ";
    // UNION ALL is added only if plain-model branches were written before this one.
    if (sv != null && sv.length > 0) {   
      sb.append("\nUNION ALL");
      sb2.append("\nUNION ALL");
      dsb.append("\nUNION ALL");
      nsb.append("\nUNION ALL");
    }
    sb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
              "CANON_END_NODE_ID, END_NODE_ID FROM "+
              "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
    // Outside the grouping, this branch lists the same columns the grouped rows have, four in the
    // basic version and five with G_ID in the graph versions, so the UNION ALL columns line up.
    if (weird == 1 && groupModel == 0) { 
      sb2.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
                "CANON_END_NODE_ID, END_NODE_ID FROM "+
                "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
      dsb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
                "CANON_END_NODE_ID, END_NODE_ID, G_ID FROM "+
                "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
      nsb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
                "CANON_END_NODE_ID, END_NODE_ID, G_ID FROM "+
                "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
    } else {  
      sb2.append("\nSELECT * FROM "+
                 "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
      dsb.append("\nSELECT * FROM "+
                 "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
      nsb.append("\nSELECT * FROM "+
                 "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
    }
    if (webLabel.length() > 0 && minLabel.length() > 0) {
      dgrPred = " AND ";
      sb2.append(" WHERE strictly_dominates(char_to_label('")
         .append(webLabel)
         .append("','")
         .append(minLabel)
         .append("'), ctxt1)=0 ");
      sb.append(" WHERE strictly_dominates(char_to_label('")
         .append(webLabel)
         .append("','")
         .append(minLabel)
         .append("'), ctxt1)=0 ");
      dsb.append(" WHERE strictly_dominates(char_to_label('")
         .append(webLabel)
         .append("','")
         .append(minLabel)
         .append("'), ctxt1)=0 ");
      nsb.append(" WHERE strictly_dominates(char_to_label('")
         .append(webLabel)
         .append("','")
         .append(minLabel)
         .append("'), ctxt1)=0 ");
    }
    // Unlike the plain models, dgraphNames is not consulted here; bit 0x40 as well as 0x20 adds
    // null-G_ID rows to the default graph.
    if (graphID_in.length() > 0 ||
        dgr || dgr2) {
      dsb.append(dgrPred).append(" (");
      String or = "";
      if (graphID_in.length() > 0) {
        dsb.append(graphID_in);
        or = " OR ";
      } 
      if (dgr) {
        dsb.append(or).append(" " + isNullCond);
      } else if (dgr2) {
        dsb.append(or).append(" " +  isNullCond);
      }
      dsb.append(") ");
    } else if (is_single_graph && ngraphID_in.length() <= 0) {
      if (!allGraphsDefault)
        dsb.append(dgrPred).append(" " + isNullCond);
    } else {
      dsb.append(dgrPred).append("(1=0) ");
    } 
    if (ngraphID_in.length() > 0) {
      nsb.append(dgrPred).append("(").append(ngraphID_in);
      if (graphMatchUnnamed) nsb.append(" OR " +  isNullCond);
      nsb.append(")");
    } else if (graphID_in.length() > 0) {
      nsb.append(dgrPred).append("(1=0) ");
    } else if (!graphMatchUnnamed) {
      nsb.append(dgrPred).append(" " + isNotNullCond); 
    }
  }
  // With model grouping, the GROUP BY closes only after the inference branch, so duplicates across
  // all sources are merged.
  if (groupModel == 1) {
    sb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID");
    sb2.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID");
    dsb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, G_ID");
    nsb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, G_ID");
  }
  // Closes the outer wrapper opened above under the same condition.
  if (useUnion == 1 && inf_single_graph) {
    sb.append("\n)");
    sb2.append("\n)");
    dsb.append("\n)");
    nsb.append("\n)");
  }
  // virtual model
  if (view != null) {
    // Without graph restrictions, both virtual-model queries start as the bare view name.
    vmViewName = view;
    vmDefault  = view;
    vmNamed = view;
    useVM = true;
    distinctGraphsQ = "";
    
    if (vmExpression != null) {
    	vmDefault  = vmExpression;
        vmNamed = vmExpression;
    }
    // the graph's own model also belongs to the default graph
    if (dgr2) {
      // modelIds must be non-null here; for example modelIds {3, 5} with graphID 9 gives the list
      // {3, 5, 9}.
      long models[] = new long[modelIds.length + 1];
      System.arraycopy(modelIds, 0, models, 0, modelIds.length);
      models[modelIds.length] = graphID;
      modelID_in = buildInList("MODEL_ID", models);
    }

    // For example, graph IDs plus a model list without bit 0x20 give WHERE graph-list OR
    // (model-list AND G_ID IS NULL); with bit 0x20 the second part is just G_ID IS NULL.
    if (graphID_in.length() > 0 || modelID_in.length() > 0 || dgr) {
      vmDefault  = " SELECT * FROM " + vmDefault + " WHERE ";
      String or = "";
      if (graphID_in.length() > 0) {
        vmDefault = vmDefault + graphID_in;
        or = " OR ";
      } 
      if (dgr) {
        vmDefault = vmDefault + or + isNullCond;
      } else {
        if (modelID_in.length() > 0)
          vmDefault = vmDefault + or + "("
                   + modelID_in
                   + " AND "
                   + isNullCond + ")";
      }
    } else if (is_single_graph && ngraphID_in.length() <= 0) {
      if (!allGraphsDefault)
        vmDefault = " SELECT * FROM " + vmDefault + " WHERE "
                     + isNullCond;
    } else {
      vmDefault = " SELECT * FROM " + vmDefault + " WHERE (1=0) ";
    }
    
    if (ngraphID_in.length() > 0) {
        vmNamed = " SELECT * FROM "+ vmNamed
                        + " WHERE (" + ngraphID_in;
        // The distinct-graph query always reads the view itself, even when vmExpression replaced
        // it for vmNamed.
        distinctGraphsQ = " SELECT G_ID FROM ( SELECT DISTINCT G_ID FROM " + view + ")"
                + " WHERE (" + ngraphID_in;
        if (graphMatchUnnamed) {
          vmNamed += " OR " +  isNullCond;
          distinctGraphsQ += " OR " +  isNullCond;
        }
        vmNamed += ")"; 
        distinctGraphsQ += ")"; 
    } else if (graphID_in.length() > 0) { // strictly named
        vmNamed = " SELECT * FROM "+ vmNamed + " WHERE (1=0) ";
        distinctGraphsQ =" SELECT G_ID FROM ( SELECT DISTINCT G_ID FROM " + view + ")"
                + " WHERE (1=0)";
    } else {
        vmNamed = " SELECT * FROM "+ vmNamed;
        distinctGraphsQ = " SELECT G_ID FROM ( SELECT DISTINCT G_ID FROM " + view + ")";
        // Bit 0x80 of flags keeps rows with a null G_ID in the named side, as
        // GRAPH_MATCH_UNNAMED=T does.
        if (!graphMatchUnnamed && (flags & 0x80) == 0) {
        	vmNamed += " WHERE " + isNotNullCond;
        	distinctGraphsQ += " WHERE " + isNotNullCond;
        }
    }
  }
  
  // basicTriples is wrapped in parentheses so it can be used directly as a FROM source, while the
  // hinted version is what the method returns.
  basicTriples = "(" + sb2.toString() + ")";
  defaultGraph = dsb.toString();
  namedGraphs = nsb.toString();

  if (m_bLog) log("The WITH clause version=" + sb.toString() + "$\n");
  if (m_bLog) log("NO  WITH clause version=" + sb2.toString() + "$\n");
  return sb.toString();
} // end of resolveModels()

  /*
   * Builds Oracle SQL from parsed SPARQL and holds the pieces it needs along the way. Callers add
   * WITH, SELECT, FROM and WHERE fragments to the clause vectors. addWithMap also records each WITH
   * body by alias. Many boolean flags are folded by buildDefaultBGPHint into one default hint
   * string. genBottomUpSQLFromSPARQL runs that builder first, copies the hint and flags into the
   * SQLGenContext, then builds, prepares and renders a SPARQL tree as SQL. selectCMP is a standalone
   * static helper that returns SQL selecting the value IDs of RDF container-membership names
   * (rdf:_n) used in the given partitions.
   */
    
    public static String selectCMP(String[] partitionList1) {
        int partitionList1Size = partitionList1.length;
        String query = "";
        // An empty partition list yields a query that is always empty but still valid SQL, so
        // callers can embed it anywhere.
        if (partitionList1Size == 0) {
            query = "SELECT VALUE_ID FROM MDSYS.RDF_VALUE$ WHERE 0 = 1";
        }
        else {
            // The ESCAPE makes the underscore literal in LIKE, where it would otherwise match any
            // single character; REGEXP_LIKE then narrows the match further.
            query +=
                   "SELECT v.VALUE_ID FROM MDSYS.RDF_VALUE$ v\n" +
                   " WHERE v.VALUE_NAME LIKE 'http://www.w3.org/1999/02/22-rdf-syntax-ns#\\_%' ESCAPE '\\'\n" +
                   " AND REGEXP_LIKE(v.VALUE_NAME, 'http://www.w3.org/1999/02/22-rdf-syntax-ns#_[0-9]*')\n" +
                   "INTERSECT\n" +
                   "(\n";
            
            // For partitions {"a","b"} this emits six SELECTs over "MDSYS"."RDFM_A" and
            // "MDSYS"."RDFM_B": subject, predicate and object IDs of each. All are UNION ALLed,
            // and the result is intersected with the matching value IDs.
            for (int j = 0; j < partitionList1Size; ++j) {
                String rdfLinkTable = "\"MDSYS\".\"RDFM_"+partitionList1[j].toUpperCase()+"\"";
                // UNION ALL goes only between partitions, never before the first.
                if (j > 0) {
                    query += "UNION ALL\n";
                }
                query += "SELECT start_node_id FROM "+rdfLinkTable+"\n" +
                         "UNION ALL\n" +
                         "SELECT p_value_id FROM "+rdfLinkTable+"\n" +
                         "UNION ALL\n" +
                         "SELECT end_node_id FROM "+rdfLinkTable+"\n";
            }
            query += ")";
        }        
        return query + "\n";
    }
  
    
    /**
     * Add Map for WITH clause.
     *   aliasNane -> SQL for WITH clause 
     *   
     *   @param aliasName    Alias Name (key)
     *   @param querySQL     SQL for WITH clause (value)
     */
    public void addWithMap(String aliasName, String querySQL) {
        StringBuffer vStr = new StringBuffer();
        // The body is wrapped as " (\n" + sql + ")\n", so the map and the WITH entry hold the same
        // parenthesized text.
        vStr.append(" (\n").append(querySQL).append(")\n");
        
        // A repeated alias replaces the map value, but a second WITH entry is still appended.
        withAliasToSqlMap.put(aliasName, vStr.toString());
        StringBuffer s = new StringBuffer();
        s.append(aliasName).append(" AS ").append(
            vStr.toString());
        addWith(s.toString());
    }
    
    
    /**
     * Add Element to WITH Vector.
     * 
     * @param var   Alias to be added to WITH Vector.
     */
    private void addWith(String var) {
        withVec.add(var);
    }

    
    /**
     * Add Element to SELECT Vector
     * 
     * @param var   Alias to be added to SELECT Vector.
     */
    public void addSelect(String var) {
        selectVec.add(var);
    }

    
    /**
     * Add Element to FROM Vector
     * 
     *
     * @param var Alias to be added to FROM Vector.
     */
    public void addFrom(String var) {
        fromVec.add(var);
    }

    
    /**
     * Add Element to WHERE Vector
     * 
     *
     * @param var Alias to be added to WHERE Vector.
     */
    public void addWhere(String var) {
        whereVec.add(var);
    }

    
    
    private void buildDefaultBGPHint() {
        String dflBgpHint = "";
        // Join method precedence is USE_NL, then SWAP_JOIN_INPUTS, then USE_HASH; only one of them
        // is emitted.
        if (this.allBgpNL)
            dflBgpHint += " " + Hint.JoinHint.USE_NL.getName();
        else if (this.allSwap)
            dflBgpHint += " " + Hint.JoinHint.SWAP_JOIN_INPUTS.getName();
        else if (this.allBgpHash)
            dflBgpHint += " " + Hint.JoinHint.USE_HASH.getName();
        if (this.allNoMerge)
            dflBgpHint += " " + Hint.JoinHint.NO_MERGE.getName();
        if (this.allPullBgp)
            dflBgpHint += " " + Hint.QueryOption.BGP_PUSH_DOWN.getName();
        // Only the join tokens and the push-down token go inside BGP_JOIN; everything appended
        // later sits outside it.
        if (dflBgpHint.length() > 0)
            dflBgpHint = "BGP_JOIN( " + dflBgpHint + " )";
        if (this.allLinkNL)
            dflBgpHint += " " + Hint.QueryOption.ALL_LINK_NL.getName();
        else if (this.allLinkHash)
            dflBgpHint += " " + Hint.QueryOption.ALL_LINK_HASH.getName();
        if (this.allLinkNoIndex)
            dflBgpHint += " " + Hint.QueryOption.NO_LINK_INDEX.getName();
        // Within each value group, hash wins over NL when both flags are set.
        if (this.allNLValueHash)
            dflBgpHint += " " + Hint.QueryOption.ALL_NONLOCAL_VALUE_HASH.getName();
        else if (this.allNLValueNL)
            dflBgpHint += " " + Hint.QueryOption.ALL_NONLOCAL_VALUE_NL.getName();
        if (this.allValueNoMerge)
            dflBgpHint += " " + Hint.QueryOption.ALL_NONLOCAL_VALUE_NO_MERGE.getName();
        if (this.allNLValueNoIndex)
            dflBgpHint += " " + Hint.QueryOption.NO_NL_VALUE_INDEX.getName();
        if (this.allLValueHash)
            dflBgpHint += " " + Hint.QueryOption.ALL_LOCAL_VALUE_HASH.getName();
        else if (this.allLValueNL)
            dflBgpHint += " " + Hint.QueryOption.ALL_LOCAL_VALUE_NL.getName();
        if (this.allLValueNoIndex)
            dflBgpHint += " " + Hint.QueryOption.NO_VALUE_INDEX.getName();
        if (this.allMaterialize)
            dflBgpHint += " MATERIALIZE";
        if (this.allOrdered)
            dflBgpHint += " ORDERED";
        // A non-null argument gives USE_RDF_STATS(arg); otherwise the bare name is used.
        if (this.allStatsHints)
            dflBgpHint += (this.allStatsHintsArg != null) ?
                " " + String.format("%s(%s)", "USE_RDF_STATS", this.allStatsHintsArg) :
                " USE_RDF_STATS";
        // Example with allBgpNL and allOrdered set and the rest false: "HINT0={ BGP_JOIN(  X )
        // ORDERED }", where X is USE_NL's name. The doubled space comes from the leading blank.
        if (dflBgpHint.length() > 0) {
            dflBgpHint = "HINT0={ " + dflBgpHint + " }";
        }
        this.defaultBGPHint = dflBgpHint;
    }

    private String genBottomUpSQLFromSPARQL( SQLGenContext context, Node astRoot ) 
        throws TypeException, RDFException
    {
        // The hint must be rebuilt before it is copied, so that flag changes since the last call
        // take effect.
        this.buildDefaultBGPHint();
        context.defaultBGPHint = this.defaultBGPHint;
        context.rdfTermsOnly = this.rdfTermsOnly;
        context.plusRDFTerms = this.plusRDFTerms;
        // These flags only ever switch the context on, so a value already true in the context
        // stays true.
        if (this.disableNoMerge)
            context.disableNoMerge = true;
        if (this.dmpSTree)
            context.dmpSTree = this.dmpSTree;
        if (this.dmpAST)
            context.dmpAST = this.dmpAST;
        // Fresh sets are passed on each call so that no state carries over between translations.
        SPARQLTreeNode stree = 
            buildSPARQLTree(astRoot,context,null,
                            new HashSet(),new HashSet());
        prepareSTreeForTrans(stree,context,new HashSet());
        String bottomUpSQL = stree.toSQL();
        
        // The dump logs the SQL length between marker lines.
        if (dmpSQL) {
            log("%%%%%%%%%%% Bottom-up SQL: Size [" + bottomUpSQL.length() + "] %%%%%%%%%%%%%%%%%%%");
            log(bottomUpSQL);
            log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        }
        
        return bottomUpSQL;
    } // genBottomUpSQLFromSPARQL

  /*
   * Translates a parsed SPARQL query tree into one SQL string. buildSQLfromSPARQL first builds two
   * lookup tables keyed by function name or IRI: one gives the result type of each function, the
   * other gives the handler object that renders it. Both tables, together with this instance's
   * option fields, are copied into the shared SQLGenContext. With bottom-up translation on (the
   * default), control passes to genBottomUpSQLFromSPARQL and its result is returned at once.
   * Otherwise the top-down path rewrites the tree, splits it into one clause tree per UNION branch,
   * prepares filters, joins the per-branch SQL with UNION ALL and ends with a join on values.
   */

    /**
     * flags[0] is both read and written, orderByClause[0] receives the ORDER BY text and
     * valuePositions is appended to. All three, and mode, are used only on the top-down path. The
     * bottom-up path leaves them untouched.
     */
    public String buildSQLfromSPARQL(SQLGenContext context, Node ast, int[] pIDs, int mode, int[] flags,
                                     List<Integer> valuePositions, String[] orderByClause)
        throws TypeException, FilterException, ParseException, RDFException {
    	
        // Result type for each function, keyed by the upper-case keyword (multi-word keys such as
        // "NOT IN" keep the space) or by the full function IRI. Filter translation and
        // FilterScopeOptimizer use it to type expressions.
        Map<String, String> typeMap = new HashMap();
        if( useOldOptimizationForSTR )
        	typeMap.put("STR", "LITERAL");
        else
        	typeMap.put("STR", "SDO_RDF_TERM");
        typeMap.put("LANG", "LITERAL");
        typeMap.put("LANGMATCHES", "BOOLEAN");
        typeMap.put("DATATYPE", "URI");
        typeMap.put("BOUND", "BOOLEAN");
        typeMap.put("SAMETERM", "BOOLEAN");
        typeMap.put("ISURI", "BOOLEAN");
        typeMap.put("ISIRI", "BOOLEAN");
        typeMap.put("ISBLANK", "BOOLEAN");
        typeMap.put("ISLITERAL", "BOOLEAN");
        typeMap.put("ISNUMERIC", "BOOLEAN");
        typeMap.put("REGEX", "BOOLEAN");
        typeMap.put("IF", "SDO_RDF_TERM");
        typeMap.put("COALESCE", "SDO_RDF_TERM");
        typeMap.put("IN", "BOOLEAN");
        typeMap.put("NOT IN", "BOOLEAN");
        typeMap.put("REPLACE", "SDO_RDF_TERM");
        typeMap.put("EXISTS", "BOOLEAN");
        typeMap.put("NOT EXISTS", "BOOLEAN");
        
        // Aggregates: COUNT, SUM and AVG always yield numbers, while MIN, MAX, SAMPLE and
        // GROUP_CONCAT keep the general term type because their result depends on the input
        // values.
        typeMap.put("COUNT", "NUMERIC");
        typeMap.put("SUM", "NUMERIC");
        typeMap.put("MIN", "SDO_RDF_TERM");
        typeMap.put("MAX", "SDO_RDF_TERM");
        typeMap.put("AVG", "NUMERIC");
        typeMap.put("SAMPLE", "SDO_RDF_TERM");
        typeMap.put("GROUP_CONCAT", "SDO_RDF_TERM");
        
        // XSD cast functions are keyed by full datatype IRI, so a query must use the expanded IRI
        // form for these entries to match.
        typeMap.put("http://www.w3.org/2001/XMLSchema#boolean", "BOOLEAN");
        typeMap.put("http://www.w3.org/2001/XMLSchema#decimal", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#double", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#float", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#integer", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#int", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#string", "SDO_RDF_TERM");
        typeMap.put("http://www.w3.org/2001/XMLSchema#dateTime", "DATETIME");
        
        typeMap.put("CONTAINS", "BOOLEAN");
        typeMap.put("STRLEN", "NUMERIC");
        typeMap.put("UCASE", "SDO_RDF_TERM");
        typeMap.put("LCASE", "SDO_RDF_TERM");
        typeMap.put("STRSTARTS", "BOOLEAN");
        typeMap.put("STRENDS", "BOOLEAN");
        typeMap.put("SUBSTR", "SDO_RDF_TERM");
        typeMap.put("CONCAT", "SDO_RDF_TERM");
        typeMap.put("ENCODE_FOR_URI", "LITERAL");
        typeMap.put("STRBEFORE", "SDO_RDF_TERM");
        typeMap.put("STRAFTER", "SDO_RDF_TERM");

        typeMap.put("ABS", "NUMERIC");
        typeMap.put("ROUND", "NUMERIC");
        typeMap.put("CEIL", "NUMERIC");
        typeMap.put("FLOOR", "NUMERIC");
        typeMap.put("RAND", "NUMERIC");

        typeMap.put("NOW", "DATETIME");
        typeMap.put("YEAR", "NUMERIC");
        typeMap.put("MONTH", "NUMERIC");
        typeMap.put("DAY", "NUMERIC");
        typeMap.put("HOURS", "NUMERIC");
        typeMap.put("MINUTES", "NUMERIC");
        typeMap.put("SECONDS", "NUMERIC");
        
        typeMap.put("MD5", "LITERAL");
        typeMap.put("SHA1", "LITERAL");
        typeMap.put("SHA256", "LITERAL");
        typeMap.put("SHA384", "LITERAL");
        typeMap.put("SHA512", "LITERAL");

        typeMap.put("URI", "SDO_RDF_TERM");
        typeMap.put("IRI", "SDO_RDF_TERM");
        typeMap.put("BNODE", "SDO_RDF_TERM");

        typeMap.put("STRLANG", "SDO_RDF_TERM");
        typeMap.put("STRDT", "SDO_RDF_TERM");
        
        typeMap.put("TIMEZONE", "SDO_RDF_TERM");
        typeMap.put("TZ", "SDO_RDF_TERM");
        // UUID is typed URI while STRUUID is typed LITERAL, so the two are handled differently
        // downstream even though both produce identifiers.
        typeMap.put("UUID", "URI");
        typeMap.put("STRUUID", "LITERAL");
        
    	// textContains and textScore
        typeMap.put("http://xmlns.oracle.com/rdf/textContains", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/textScore", "NUMERIC");

        // OGC spatial filter
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfEquals", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfDisjoint", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfIntersects", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfTouches", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfCrosses", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfWithin", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfContains", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfOverlaps", "BOOLEAN");

        // Standard spatial functions
        typeMap.put("http://www.opengis.net/def/function/geosparql/relate", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/distance", "NUMERIC");
        // Functions that produce geometries are typed SDO_GEOM rather than as RDF terms, which
        // keeps them apart from the boolean and numeric spatial functions.
        typeMap.put("http://www.opengis.net/def/function/geosparql/buffer", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/envelope", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/convexHull", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/difference", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/symDifference", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/union", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/intersection", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/getSRID", "URI");
        typeMap.put("http://www.opengis.net/def/function/geosparql/boundary", "SDO_GEOM");
        
    	// Oracle proprietary spatial functions
        typeMap.put("http://xmlns.oracle.com/rdf/geo/withinDistance", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/idxWithinDistance", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/funcWithinDistance", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/relate", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/idxRelate", "BOOLEAN");
        // funcRelate is typed LITERAL, unlike relate and idxRelate, which are BOOLEAN.
        typeMap.put("http://xmlns.oracle.com/rdf/geo/funcRelate", "LITERAL");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/nearestNeighbor", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/area", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/centroid", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/length", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/maxMbrOrdinate", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/minMbrOrdinate", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/distance", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/buffer", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/convexHull", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/intersection", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/union", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/difference", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/xor", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/mbr", "SDO_GEOM");

        // Raw map from function key to handler. Functions that are in typeMap but absent here (for
        // example REGEX, BOUND, STR and the aggregates) get null from a lookup. Each handler
        // instance is shared by all keys of its group and is created fresh on each call.
        Map handMap = new HashMap();
        StringFilterHandler strHandler    = new StringFilterHandler();
        NumericFilterHandler numHandler   = new NumericFilterHandler();
        CalendarFilterHandler calHandler  = new CalendarFilterHandler();
        EncryptFilterHandler   encHandler = new EncryptFilterHandler();
        TermConstructFilterHandler tcHandler = new TermConstructFilterHandler();
        handMap.put("CONTAINS",   strHandler);
        handMap.put("STRLEN",     strHandler);
        handMap.put("UCASE",      strHandler);
        handMap.put("LCASE",      strHandler);
        handMap.put("STRSTARTS",  strHandler);
        handMap.put("STRENDS",    strHandler);
        handMap.put("SUBSTR",     strHandler);
        handMap.put("CONCAT",     strHandler);
        handMap.put("ENCODE_FOR_URI", strHandler);
        handMap.put("STRBEFORE",  strHandler);
        handMap.put("STRAFTER",   strHandler);
        
        handMap.put("ABS",   numHandler);
        handMap.put("ROUND", numHandler);
        handMap.put("CEIL",  numHandler);
        handMap.put("FLOOR", numHandler);
        handMap.put("RAND",  numHandler);
        
        handMap.put("NOW",     calHandler);
        handMap.put("YEAR",    calHandler);
        handMap.put("MONTH",   calHandler);
        handMap.put("DAY",     calHandler);
        handMap.put("HOURS",   calHandler);
        handMap.put("MINUTES", calHandler);
        handMap.put("SECONDS", calHandler);

        handMap.put("MD5",     encHandler);
        handMap.put("SHA1",    encHandler);
        handMap.put("SHA256",  encHandler);
        handMap.put("SHA384",  encHandler);
        handMap.put("SHA512",  encHandler);
        
        handMap.put("IRI",    tcHandler);
        handMap.put("URI",    tcHandler);
        handMap.put("BNODE",  tcHandler);
        handMap.put("STRLANG",tcHandler);
        handMap.put("STRDT",  tcHandler);
        handMap.put("TIMEZONE",tcHandler);
        handMap.put("TZ",     tcHandler);
        handMap.put("UUID",   tcHandler);
        handMap.put("STRUUID",tcHandler);
        
        // The same eight XSD datatype IRIs as in typeMap all map to one handler.
        XSDConstructFilterHandler xsdcHandler = new XSDConstructFilterHandler();
        handMap.put("http://www.w3.org/2001/XMLSchema#boolean", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#decimal", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#double", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#float", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#integer", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#string", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#dateTime", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#int", xsdcHandler);

        TextFilterHandler textHandler = new TextFilterHandler();
        handMap.put("http://xmlns.oracle.com/rdf/textContains", textHandler);
        handMap.put("http://xmlns.oracle.com/rdf/textScore", textHandler);

        // The only handler built with arguments: it receives the current context and the strictOGC
        // setting, so it is created after the context exists.
        SpatialFilterHandler spatialHandler = new SpatialFilterHandler(context, strictOGC);
        handMap.put("http://www.opengis.net/def/function/geosparql/relate", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/distance", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/buffer", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/envelope", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/convexHull", spatialHandler);
        
        handMap.put("http://www.opengis.net/def/function/geosparql/difference", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/symDifference", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/union", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/intersection", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/getSRID", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/boundary", spatialHandler);

        handMap.put("http://xmlns.oracle.com/rdf/geo/withinDistance", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/idxWithinDistance", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/funcWithinDistance", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/relate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/idxRelate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/funcRelate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/nearestNeighbor", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/area", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/centroid", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/length", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/maxMbrOrdinate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/minMbrOrdinate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/distance", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/buffer", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/convexHull", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/intersection", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/union", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/difference", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/xor", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/mbr", spatialHandler);
        
        handMap.put("http://www.opengis.net/def/function/geosparql/sfEquals", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfDisjoint", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfIntersects", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfTouches", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfCrosses", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfWithin", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfContains", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfOverlaps", spatialHandler);
        
        // Set on both paths, before the branch, so every translation sees the handler map and the
        // filter flags.
        context.funcHandMap = handMap;
        context.filterFlags = filterFlags;
        context.useOldOptimizationForSTR = useOldOptimizationForSTR;
        // Bottom-up path: copies every option into the context and returns at once, so nothing
        // below this block runs in that case.
        if (useBottomUpTrans) {
            context.pIDs = pIDs;
            context.vmViewName = vmViewName;
            context.basicTriples = basicTriples;
            context.funcTypeMap = typeMap;
            context.m_te = m_te;
            context.defaultGraph = defaultGraph;
            context.namedGraphs = namedGraphs;
            context.vmDefault = vmDefault;
            context.vmNamed = vmNamed;
            // set up the distinct graphs query only if one is given
            if (distinctGraphsQ != null && distinctGraphsQ.length() > 0) {
                context.optDistinctGQuery = distinctGraphsQ;
            }
            context.disableGMVOpt = disableGMVOpt;

            // When the parser holds no top-level query node, the default and named graph lists in
            // the context stay as they were.
            if (m_te.parser.hasTopLevelQueryNode()) {
                ASTTopLevelQueryNode topNode = m_te.parser.getTopLevelQueryNode();
                context.defaultGraphList = topNode.getsourceDesc().getDefaultGraphs();
                context.namedGraphsList = topNode.getsourceDesc().getNamedGraphs();
            }
            if(localValues != null)
            	context.localValues = localValues;
            
            // Example: with allFValueNL and allFValueNoIndex both set, finalValJoinFlag gets 2 | 4
            // = 6 ORed in.
            if (allFValueNL)
                context.finalValJoinFlag |= 2;
            else if (allFValueHash)
                context.finalValJoinFlag |= 1;
            if (allFValueNoIndex)
                context.finalValJoinFlag |= 4;
            if (sparqlUseExact)
                context.useExactValue = true;

            context.useOldHintGenerator = useOldHintGenerator;
            context.useBindVars = useBindVars;
            context.useBindValues = useBindValues;
            context.disableDistanceOpt = disableDistanceOpt;
            context.allowPPDup = allowPPDup;
            context.disableSelExprNoMerge = disableSelExprNoMerge;
            context.disableAliasOpt = disableAliasOpt;
            if (graphMatchUnnamed)
                context.contextFlags |= 4;
            if( disableCoalesceOPT )
            	context.optJoinFlags |= 1;
            if( disableCoalesceNG )
            	context.ngJoinFlags |= 1;
            if( disableNGJoinOPT )
            	context.ngJoinFlags |= 2;
            if( disableNGJoinTrans )
            	context.ngJoinFlags |= 4;
            if( allLexJoin )
            	context.lexJoinFlags |= 1;
            context.allRejectFilter = allRejectFilter;
            context.useExactForExpr = useExactForExpr;
            context.disableNoSwap = disableNoSwap;
            context.enableSubNoSwap = enableSubNoSwap;
            context.enableSubNoMerge = enableSubNoMerge;
            context.constructUnique = constructUnique;
            context.constructStrict = constructStrict;
            context.R2RFlags = R2RFlags;
            // Result of the bottom-up generator is returned unchanged.
            return genBottomUpSQLFromSPARQL(context, ast);
        }

        // Top-down path from here on, reached only when useBottomUpTrans is false.
        if (dmpAST) {
            log("%%%%%%%%%%%%% Original AST %%%%%%%%%%%%%%%%%%%%%%%%%");
            ((SimpleNode) ast).dump("");
            log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        }

        // Marks the context as top-down and adds filter flag bit 4 before any optimizer or filter
        // step reads the context.
        context.usingTopDownTrans = true;
        context.filterFlags |= 4;

        // Remove anything outside "GroupGraphPattern"
        Node newTopNode = extractTopGGP(ast, context);

        // Apply AST optimizers
        List<SparqlQueryOptimizer> opt = new ArrayList<SparqlQueryOptimizer>();

        // Important: Determine the optimizer sequence carefully
        SparqlQueryOptimizer fso = new FilterScopeOptimizer(typeMap);
        // The same FilterScopeOptimizer instance is added twice, so filters are pushed down once
        // before group collapsing and once more after the UNION rewrite.
        SparqlQueryOptimizer ggpCollOpt = new GGPCollapseOptimizer();
        SparqlQueryOptimizer unionOpt = new UnionRewriteOptimizer();
        opt.add(fso); // push filters into inner group graph pattern
        opt.add(ggpCollOpt); // collapse/merge group graph pattern

        opt.add(unionOpt);
        opt.add(fso); // push filters into inner group graph pattern

        // Runs the optimizers in list order on the extracted pattern.
        Node optimizedAST = optimizeAST(newTopNode, opt, context);

        if (dmpAST) {
            log("%%%%%%%%%%%%% Optimized AST %%%%%%%%%%%%%%%%%%%%%%%%%");
            ((SimpleNode) optimizedAST).dump("");
            log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        }

        // One clause tree per UNION branch. A query without UNION gives a single-element list.
        List<ClauseTreeNode> ctList = buildCTUnionList(optimizedAST, context);
        // Sets bit 0x4 in the caller's flags[0] so the caller can see that the result is a UNION
        // query.
        setIsUnionQuery(ctList);
        if (unionQuery) {
            flags[0] |= 0x4;
        }

        Set<String> filterVars = new HashSet<String>();
        // Join variables from filters across all branches, later passed to SQL generation and to
        // the final values join.
        Set<String> allFilterVars = new HashSet<String>();

        for (ClauseTreeNode ncTree : ctList) {
            filterVars.addAll(extractFilterVars(ncTree));
            allFilterVars.addAll(extractFilterJoinVars(ncTree));
        }
        // Root variables are gathered over all branches together, not per branch.
        Set<String> allRootVars = extractAllRootVars(ctList);

        // Hints are built here only for non-UNION queries.
        if (!unionQuery)
            buildHint(context, false);

        // Apply filter preprocessing.
        // Input: ClauseTree, and user-specified flags
        // Output: fill out the "filterConstraintList" inside ClauseTree.
        preprocessFilters(context, ctList, typeMap, allFilterVars, flags);

        // Apply additional transformations on New ClauseTrees
        preprocessClauseTrees(ctList);

        // When mode bit 4 is clear and flags[0] bit 1 is set as preprocessFilters left it, the
        // method returns an empty string without generating SQL. Example: mode 0 and flags[0] 1
        // gives "".
        if ((mode & 4) == 0) {
            if ((flags[0] & 1) > 0)
                return "";
        }

        // Because of the early return above, this block runs only when mode bit 4 is set.
        String orderByStr = null;

        // Additional postprocess on ORDER BY
        if ((flags[0] & 1) > 0) {
            orderByStr = buildOrderByClause(extractCoverMap(ctList));
            // Hands the ORDER BY text back to the caller through the one-element array.
            orderByClause[0] = orderByStr;

            // Prepare the "valuePositions" output parameter for binding
            context.varMap.buildColIdxMap();
            valuePositions.addAll(context.varMap.getValueIdPositions());
            if (unionQuery)
                valuePositions.add(new Integer(context.varMap.getTotalNumCols() + 1));
        }

        // Generate main body SQL for each ClauseTree (also for each in "UNION operator")
        String mainBody = "";
        // Branch index passed to sparqlToSQL, 0 for the first branch.
        int unionIdx = 0;
        StringBuffer result = new StringBuffer("");
        for (ClauseTreeNode ntree : ctList) {
            // The first branch is appended bare, or wrapped as "(...)\n" for a UNION. Each later
            // branch is prefixed with "UNION ALL\n". Two branches give "(sql0)\nUNION
            // ALL\n(sql1)\n".
            if (result.length() == 0) {
                result.append(sparqlToSQL(ntree, context, pIDs, typeMap, allFilterVars, unionIdx));
                if (unionQuery) {
                    result.insert(0, "(");
                    result.append(")" + "\n");
                }
            } else
                result.append("UNION ALL\n" + "(" + sparqlToSQL(ntree, context, pIDs, typeMap, allFilterVars, unionIdx)
                    + ")" + "\n");
            unionIdx++;
        }
        mainBody = result.toString();
        // Root variables join the filter-variable set only when hint0present is set and noPushVal
        // is not, which widens the set of variables the final join works on.
        if (hint0present && !noPushVal) {
            allFilterVars.addAll(allRootVars);
        }
        // The final values join wraps the combined body, and its output is the returned SQL.
        String finalStr = performJoinWithValuesOptimized(mainBody, allFilterVars, allRootVars, context, pIDs);

        return finalStr;

    }

  /*
   * Turns a parsed SPARQL syntax tree into clause trees and derives SQL fragments from them.
   * extractTopGGP locates the group graph pattern. buildCTUnionList splits a top-level UNION into
   * one AST per branch and builds a ClauseTreeNode tree for each with createClauseTree.
   * preprocessFilters, optimizeFilters and preprocessClauseTrees then walk those trees in preorder
   * to annotate, check and merge filters and bindings. extractCoverMap and buildOrderByClause
   * produce per-branch column lists and ORDER BY text keyed by branch path. The instance carries
   * state between calls: the union and forward-filter flags, and an id counter shared by every
   * ClauseTreeNode it creates.
   */

 
    /**
     * Extracts the top-level GGP from the SPARQL AST
     *
     * @param root Root node of the SPARQL query AST
     * @param context SQLGen context object
     * @return a clone of the root node holding a copy of the first group graph pattern found
     */
     public Node extractTopGGP(Node root, SQLGenContext context) {
        // The clone of root is the container for the result; if no group graph pattern exists
        // anywhere under root, it is returned with no child added.
        Node topGgp  = root.cloneNode();
        Node ggpClone;
        SimpleNode currentNode;
        boolean ggpFound = false;
        // Breadth-first search, so the shallowest group graph pattern wins, and among equally deep
        // ones the leftmost.
        Queue<Node> nodeQueue = new LinkedList<Node>();

        nodeQueue.offer(root);
        
        while(!ggpFound && !nodeQueue.isEmpty()){
            currentNode = (SimpleNode)nodeQueue.remove();
            // 49: group graph pattern
            if(currentNode.id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN){
                // The matched node's children are never queued and the loop ends, so group
                // patterns nested inside it are not visited separately.
                ggpClone = currentNode.cloneSubTree();
                ggpClone.jjtSetParent(topGgp);
                topGgp.jjtAddChild(ggpClone, 0);
                ggpFound = true;
            }
            else{
                for(int i = 0; i < currentNode.jjtGetNumChildren(); ++i){
                    nodeQueue.offer(currentNode.jjtGetChild(i));
                }
            }
            
        }  /* while */

        return topGgp;
     }  /* extractTopGGP */


     //to set if the ClauseTree represents a union query
     public void setIsUnionQuery(List<ClauseTreeNode> ctList){
         // More than one clause tree counts as a union query outright, without inspecting node
         // types.
         if(ctList.size() > 1){
             unionQuery = true;
         }
         else {
             Queue<ClauseTreeNode> ctQueue = new LinkedList<ClauseTreeNode>();
             // Requires a non-empty list, since get(0) is taken whenever the size is not above
             // one.
             ctQueue.offer(ctList.get(0));

             // Breadth-first walk of the single tree that stops at the first node whose type is
             // UNION in any letter case.
             while(! ctQueue.isEmpty() && (! unionQuery)){
                ClauseTreeNode ctnClone = ctQueue.remove();
                if(ctnClone.type.equalsIgnoreCase("UNION")){
                    unionQuery = true;
                }
                else{
                    for(int i =0; i< ctnClone.getNumChildren();i++){
                        ctQueue.offer(ctnClone.getChild(i));
                    }
                }
             }  //while
         }   //else
     }   //setIsUnionQuery
    
     /**
      * Builds the Order By Clause
      * @param solModMap map from key to the list of ORDER BY expressions; with more than one key,
      * the expressions are chosen per key through a DECODE on R.RDF$L
      * @return the generated order by clause
      */
     public String buildOrderByClause(Map<String, List<String>> solModMap){
         String orderByClause = " ORDER BY ";
         StringBuilder sb = new StringBuilder(orderByClause);
         String columnName = "R.RDF$L";
         // Once R.RDF$L is appended, orderByClause no longer equals the bare prefix, so every
         // expression added later gets a leading comma.
         if(this.unionQuery ==true) sb.append(columnName);
         orderByClause = sb.toString();
         Set<Map.Entry<String, List<String>>> modifiersSet = solModMap.entrySet();
         // With several keys, the expressions at position current of every list are merged into
         // one DECODE on R.RDF$L; e.g. {"0$0":[a,b], "0$1":[c]} gives DECODE(R.RDF$L, '0$0', a,
         // '0$1', c) NULLS LAST, then DECODE(R.RDF$L, '0$0', b) NULLS LAST.
         if(modifiersSet.size() > 1){
            int current = 0;
            boolean sortOrderDefined = true;
            // The loop runs while at least one key still has an expression at index current, so it
            // stops one pass after the longest list is used up.
            while(sortOrderDefined){
                sortOrderDefined = false;
                StringBuilder decodeOrder = new StringBuilder();
                // Key order inside each DECODE follows the map's iteration order.
                for ( Map.Entry<String,List<String>> entry : modifiersSet )
                {
                    if(entry.getValue().size() > current){
                        sortOrderDefined = true;
                        decodeOrder.append(", ").append("'").append(entry.getKey()).append("', ").append(entry.getValue().get(current));
                    }
                }
                if(decodeOrder.length()>0){
                    // The first sort item is written without a comma; later ones, or all of them
                    // after R.RDF$L, are comma-prefixed.
                    if(orderByClause.equals(" ORDER BY ")){
                        sb.append("DECODE(").append(columnName).append(decodeOrder).append(")").append(" NULLS LAST");
                        orderByClause =  sb.toString();
                    }
                    else {
                        sb.append(", ").append("DECODE(").append(columnName).append(decodeOrder).append(")").append(" NULLS LAST");
                        orderByClause =  sb.toString();
                    }
                 }
                current++;
            }
         }
         else{
             // With one key, or with an empty map, expressions are appended in list order; an
             // empty map yields just " ORDER BY ", or " ORDER BY R.RDF$L" when unionQuery is set.
             for ( Map.Entry<String,List<String>> entry : modifiersSet ){
                 for(String expr: entry.getValue()){
                     if(orderByClause.equals(" ORDER BY ")){
                         sb.append(expr).append(" NULLS LAST");
                         orderByClause = sb.toString();
                     }
                     else{
                         sb.append(", ").append(expr).append(" NULLS LAST");
                         orderByClause = sb.toString();
                     }
                 } 
             }
         }
        return orderByClause;
     }


    /**
     * Builds a list of ClauseTrees representing each of the UNION queries generated from the SPARQL Query
     * @param topLevelGp The top-level Graph Pattern of the SPARQL query
     * @param context SQLGen context object
     * @return The list of ClauseTrees representing the SQL queries generated for each of the constituent UNION queries
     */
     public List<ClauseTreeNode> buildCTUnionList(Node topLevelGp, SQLGenContext context){
            List<ClauseTreeNode> cTreeList = new ArrayList<ClauseTreeNode>();
            // One AST per UNION branch, or the whole pattern when it is not a plain top-level
            // UNION.
            List<Node> topLevelGPList = buildASTUnionList(topLevelGp, context);
            Node topGgp;
            for(Iterator<Node> i = topLevelGPList.iterator();i.hasNext();){
                topGgp = i.next();
                // Each branch gets a fresh root with the next id, which createClauseTree then
                // fills in place.
                ClauseTreeNode parentClause = new ClauseTreeNode(context.srcTabName,ctnIdCtr);
                ctnIdCtr++;
                createClauseTree((SimpleNode)topGgp,parentClause,context);
                cTreeList.add(parentClause);
            }
            return cTreeList;
     }

    /**
     * Builds the list of UNION queries (as ASTs) that needs to be concatenated together
     * @param ggp The top-level Group Graph Pattern
     * @param context SQLGen context object
     * @return List of UNION queries as separate ASTs
     */
     public List<Node> buildASTUnionList(Node ggp, SQLGenContext context) {
       List<Node> astUnionList = new ArrayList<Node>();
       Node topGgp;
       Node ggpClone;
       Node childGgp;
       Node curNode;
       Node unionNode;

            /*
             * If the pattern is a chain of single children with ids 49 -> 50 -> 56 (UNION),
             * each UNION branch becomes its own AST. Otherwise, just have one.
             */

            if((ggp.jjtGetNumChildren() == 1) &&
               (((SimpleNode)ggp.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN)){
                // All three levels must have exactly one child; any extra sibling beside the UNION
                // makes the whole pattern one AST.
                topGgp = ggp.jjtGetChild(0);
                if((topGgp.jjtGetNumChildren() == 1) &&
                   (((SimpleNode)topGgp.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES)){
                    childGgp = topGgp.jjtGetChild(0);
                    if((childGgp.jjtGetNumChildren() == 1) &&
                       (((SimpleNode)childGgp.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN)){
                        unionNode = childGgp.jjtGetChild(0);
                        for(int i = 0; i < unionNode.jjtGetNumChildren(); ++i){
                            /*
                             * Extract out each branch from under the union node.
                             */
                            curNode = unionNode.jjtGetChild(i);
                            // The branch node itself is moved under a fresh clone of ggp and its
                            // parent pointer reset, so every AST has the same top node with one
                            // branch as its only child.
                            ggpClone = ggp.cloneNode();
                            ggpClone.jjtAddChild(curNode,0);
                            curNode.jjtSetParent(ggpClone);
                            astUnionList.add(ggpClone);
                        }
                    }   /* if */
                }   /* if */
            }   /* if */

            // Whenever the single-child chain does not match, ggp is returned unchanged as the
            // only entry.
            if(astUnionList.isEmpty()){
                astUnionList.add(ggp);
            }

        return astUnionList;
            
     }

    /**
     * The method performs following associated with the filter processing for each ClauseTree:
     * <ul>
     * <li>Marks the filters that need special handling</li>
     * <li>Sets the dependant variables for the filters</li>
     * <li>Sets the filter join variables</li>
     * <li> Verifies the validity for the each {@link Filter} variables</li>
     * <li> Also checks the correctness of the "Filter" functions by invoking the call to validateFilter </li>
     * </ul>
     * @param ctRoot the roots of the clause Trees
     */
    public void preprocessFilters(SQLGenContext context, List<ClauseTreeNode> ctRoot, Map<String, String> varAliasMap,
                                  Set<String> joinVars, int[] filterFlag)
     throws RDFException, TypeException,FilterException
    {
        Set<String> allVars;
        
        /*start of filter processing*/
        for(ClauseTreeNode ctn :ctRoot){

          //variables used in the triple patterns of the tree
          allVars = extractPatternVars(ctn);

          // Each step walks the whole tree; validateVarReferences needs allVars from the whole
          // tree, because it throws for any filter variable that is absent from it.
          markSpecialFilters(ctn);

          updateCTVarDeps(ctn);

          // joinVars is supplied by the caller and is shared by all trees in ctRoot.
          setFilterJoinVars(ctn, joinVars);

          validateVarReferences(ctn, allVars, filterFlag);

          // The first exception from any step stops processing, so trees later in ctRoot are left
          // unprocessed.
          validateFilterExpressions(ctn, varAliasMap);
          
        } /* for */

    /*end of filter processing*/

  } /*preprocessFilters*/


    /**
     * Applies each of the given optimizers to every filter of the ClauseTree
     * @param ctRoot ClauseTree node
     * @param filterOptList the optimizers to apply
     * @throws FilterException
     */
    public  void  optimizeFilters(ClauseTreeNode ctRoot, List<SparqlFilterOptimizer> filterOptList) throws RDFException, FilterException{

      // Preorder walk with an explicit stack, the same pattern used by the other tree walkers
      // here.
      Stack<ClauseTreeNode> ctStk = new Stack<ClauseTreeNode>();
      List<ClauseTreeNode> childList;
      List<Filter> filters;
      ctStk.push(ctRoot);
      while(! ctStk.empty()){
        ClauseTreeNode ctn = ctStk.pop();

        filters = ctn.getFilters();
        for(Filter filter :filters){
          // Every optimizer is applied to every filter, in the order of filterOptList.
          for(SparqlFilterOptimizer currentFilterOpt:filterOptList){
            filter.applyFilterOptimizer(currentFilterOpt);
          }
        }

        childList = ctn.children;
        if(null != childList){
            // Children are pushed in reverse so they are popped, and visited, left to right.
            for(int i = childList.size()-1; i >= 0 ; i--){
                ctStk.push(childList.get(i));
            }
        }        
      }

   
    } /*optimizeFilters*/

     public Map<String, List<String>> extractCoverMap(List<ClauseTreeNode> ctList){
       // Keys are branch paths: tree index, then "$" and the branch index at each UNION passed,
       // e.g. "0$1".
       Map<String, List<String>>  coverMap = new HashMap<String, List<String>>(); 
       for(int i =0; i < ctList.size(); i++){
         // The covering root's key is the tree's position in ctList.
         CoveringTreeNode coverRoot = new CoveringTreeNode(String.valueOf(i));
         populateCoveringTree(coverRoot,ctList.get(i));
         updateMapForCoverT(coverRoot,coverMap);
       }
       return coverMap;
     }

     public void populateCoveringTree(CoveringTreeNode coverRoot, ClauseTreeNode ctRoot){
       // Only a node whose type is UNION in any letter case branches the covering tree.
       if(ctRoot.type.equalsIgnoreCase("UNION")){
         for(int i=0;i< ctRoot.getNumChildren();i++){
           CoveringTreeNode currChild = new CoveringTreeNode(coverRoot.key+"$"+String.valueOf(i));
           // The parent's columns are copied at branching time, so each branch starts with what
           // was bound above the UNION.
           currChild.varList.addAll(coverRoot.varList);
           (coverRoot.children).add(currChild);
           populateCoveringTree(currChild,ctRoot.getChild(i));
         }
       }
       else{
         // A non-UNION node adds its own bindings to the current covering node and recurses with
         // the same node, so a chain of non-UNION clauses shares one column list.
         for(String var: ctRoot.getNewBindings()){
           (coverRoot.varList).add("R."+var+"$RDFVID");
         }
         for(int i=0;i<ctRoot.getNumChildren();i++){
           populateCoveringTree(coverRoot,ctRoot.getChild(i));
         }
       }
     }


     public void updateMapForCoverT(CoveringTreeNode coverRoot, Map<String,List<String>> varCoverMap){
       Stack<CoveringTreeNode> ctnStk = new Stack<CoveringTreeNode>();
       ctnStk.push(coverRoot);
       while(! ctnStk.isEmpty()){
         CoveringTreeNode currNode = ctnStk.pop();
         // Only leaves are recorded, each by its own list object; a tree with no UNION yields one
         // entry keyed by its index, e.g. "0".
         if(currNode.children.isEmpty()){
            varCoverMap.put(currNode.key,currNode.varList);
         }
         else{
           // Reverse push keeps leaves in left-to-right order.
           for(int i=currNode.children.size()-1;i >=0; i--){
            ctnStk.push(currNode.children.get(i));
           }
         }
       }
     }


     /**
      * For each ClauseTree node, set the filter dependent variables to the
      * variables bound in its subtree. The argument, <i>ctn</i> is the root of the ClauseTree
      * @param ctn Root of the ClauseTree
      * @return the variables bound in the subtree of <i>ctn</i>
      */
     public Set<String> updateCTVarDeps(ClauseTreeNode ctn){
        
        List<ClauseTreeNode> cList = ctn.children;
        // Post-order: a node's set is its own bindings plus everything its descendants return;
        // e.g. root binding x with children binding y and z gets {x,y,z}, each child only its own.
        Set<String> fvarset = new HashSet<String>(ctn.getNewBindings());
        if(null != cList){
            for(ClauseTreeNode ctChild : cList){
                fvarset.addAll(updateCTVarDeps(ctChild));
            }
        }
        ctn.setFilterDepVars(fvarset);
        return fvarset;
     }
     
    /**
     * Validates the Filter defined variables
     * Every variable used in a filter should also be defined inside the basic triple pattern.
     * A filter outside the root referring to a variable not yet bound is flagged.
     * @param ctn
     * @param allVars All variable defined inside the basic triple pattern
     * @param filterFlag
     */
     public void validateVarReferences(ClauseTreeNode ctn, Set<String> allVars, int[] filterFlag) throws FilterException {
        ClauseTreeNode currNode;
        List<ClauseTreeNode> childList;
        // Accumulates over the whole preorder walk, so a node sees bindings from its ancestors,
        // itself and all subtrees visited earlier, not only its ancestors.
        Set<String> definedVars = new HashSet<String>();
        List<Filter> filters;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.isEmpty()){
          currNode = ctnStk.pop();
          definedVars.addAll(currNode.getNewBindings());
          filters = currNode.getFilters();
          for(Filter filter : filters){
            for(String variable : filter.getVars()){
                // Throws on the first variable used by a filter but bound by no triple pattern in
                // the tree.
                if(! allVars.contains(variable)){
                  throw new FilterException("Variable ?"+ variable + " is undefined"); 
                }
                else if(! currNode.label.equalsIgnoreCase("Root")){
                   if(! definedVars.contains(variable)){
                       //forward referencing filter
                       probFilterExists = true;
                       if(relaxFilter){
                        log("Returning duplicate/covered results for forward referencing filter");
                       }
                       else{
                        // Bit 0 of filterFlag[0] is set, leaving other bits unchanged.
                        filterFlag[0] |= 1;     
                       }                                          
                   }
                 }
            }
          }

          childList = currNode.children;
          if(null != childList){
            for(int i = childList.size()-1; i >= 0; --i){
                ctnStk.push(childList.get(i));
            }
          }         
        }
     }

   /**
    * This method calls validation of possible misuse of filter functions for every filter of the ClauseTree
    * @param ctn
    * @param varAliasMap
    */

    public void validateFilterExpressions(ClauseTreeNode ctn,Map<String,String> varAliasMap) throws RDFException,TypeException{
    
        ClauseTreeNode currNode;
        List<Filter> filters;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();

        ctnStk.push(ctn);
        while(! ctnStk.isEmpty()){
            currNode = ctnStk.pop();
            filters = currNode.getFilters();
            for(Filter filter:filters){
                // The first filter that fails validation stops the walk, and its exception reaches
                // the caller.
                filter.validateFilter(varAliasMap);
            }

            childList = currNode.children;
            if(null != childList){
                for(int i = childList.size()-1; i >= 0; --i){
                    ctnStk.push(childList.get(i));
                }
            }           
        }
    }
    
   /**
    * Method used to mark, on every node of the ClauseTree, the filters which need special handling.
    * @param ctn ClauseTree root node
    */

    public void markSpecialFilters(ClauseTreeNode ctn){
        ClauseTreeNode currCt;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctStk = new Stack<ClauseTreeNode>();
        ctStk.push(ctn);

        while(! ctStk.empty()){
          currCt = ctStk.pop();
          // Marking is done per node in preorder; the node's own setSpecialCaseFilters decides
          // which filters qualify.
          currCt.setSpecialCaseFilters();

          childList = currCt.children;
          if(null != childList){
            for(int i = childList.size()-1; i >= 0 ; i--){
                ctStk.push(childList.get(i));
            }
          }
        }          

    } /*markSpecialFilters*/

   /**
    * Returns a Set of variables used in the triple pattern
    */
     public Set<String> extractPatternVars(ClauseTreeNode ctn){
        ClauseTreeNode currNode;
        Set<String> labels = new HashSet<String>();
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode>   ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.empty()){
            currNode = ctnStk.pop();
            // Only the keys of varset are taken, i.e. the variable names appearing in the node's
            // patterns.
            labels.addAll(currNode.varset.keySet());

            childList = currNode.children;
            if(null != childList){
              for(int i = childList.size()-1; i >= 0; --i){
                  ctnStk.push(childList.get(i));
              }
            }
        }
        return labels;
     }

     /**
      * Collects every variable named by any filter anywhere in the subtree, using the same
      * preorder walk.
      */
     public Set<String> extractFilterVars(ClauseTreeNode ctn){
        ClauseTreeNode currNode;
        Set<String> labels = new HashSet<String>();
        List<Filter> filters;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.empty()){
            currNode = ctnStk.pop();
            filters = currNode.getFilters();
            for(Filter filter:filters){
                for(String var: filter.getVars()){
                    labels.add(var);
                }
            }

            childList = currNode.children;
            if(null != childList){
              for(int i = childList.size()-1; i>=0; --i){
                  ctnStk.push(childList.get(i));
              }
           }
        }
        return labels;
     }

     /**
      * Collects the filter join variables of every filter in the subtree, using the same preorder
      * walk.
      */
     public Set<String> extractFilterJoinVars(ClauseTreeNode ctn){
        ClauseTreeNode currNode;
        Set<String> labels = new HashSet<String>();
        List<Filter> filters;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.empty()){
            currNode = ctnStk.pop();
            filters = currNode.getFilters();
            for(Filter filter:filters){
                for(String var: filter.getfJoinVars()){
                    labels.add(var);
                }
            }

            childList = currNode.children;
            if(null != childList){
              for(int i = childList.size()-1; i>=0; --i){
                  ctnStk.push(childList.get(i));
              }
            }
        }
        return labels;
     }

    /**
     * For each node, each variable it newly binds that is also in allTPVars is registered on that
     * node as a filter join variable.
     */
    public void setFilterJoinVars(ClauseTreeNode ctn, Set<String> allTPVars){
        ClauseTreeNode currNode;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.empty()){
            currNode = ctnStk.pop();
            for(String var: currNode.getNewBindings()){
                if(allTPVars.contains(var)){
                 currNode.addFilterJoinVar(var);   
                }
            }

            childList = currNode.children; 
            if(null != childList){           
              for(int i =childList.size()-1; i >=0 ; --i){
                  ctnStk.push(childList.get(i));
              }
            }
        }
    } 
   
     /**
      * Starts a build with the given node as both root and current clause, no type and no prior
      * bindings.
      */
     public void createClauseTree(SimpleNode curNode, ClauseTreeNode currct, SQLGenContext context){
         Set<String> prevBind = new HashSet<String>();
         createClauseTree(curNode,currct,currct,null,context,prevBind);
     }


    /** Method to populate information, after parsing information is available, in a ClauseTree structure.
     *i.e. the triple patterns, sub-queries, OPTIONAL groups , filters and other related information.
     * @param curNode Current Node under process
     * @param rootct Root ClauseTree Node
     * @param currct Current ClauseTree Node which needs to be populated
     * @param type passed on unchanged to the recursive calls
     * @param context SQLGen context object
     * @param prevBind variables bound before the current node
     * @return ClauseTreeNode
     */
     public ClauseTreeNode createClauseTree(SimpleNode curNode, ClauseTreeNode rootct, ClauseTreeNode currct, String type, SQLGenContext context, Set<String> prevBind){
        try{
            Node[] children;
            int id;
            String nType;
            BasicGraphPattern currBgp;
            List<TriplesBlock> tbList;
            ClauseTreeNode currct_left;
    
            id = curNode.id;
    
            nType=curNode.toString();
    
            if(id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN){ //group graph pattern
                // A root with no label yet marks the first group pattern met; it becomes the Root
                // WHERE clause.
                if(rootct.label ==null){ //root node
                    rootct.setLabel("Root");
                    rootct.setType("WHERE");
                    currct =rootct;
                    if(curNode.children != null) {
                        // children_left starts at one less than the group's child count and is
                        // decremented by each id 50 child.
                        rootct.children_left = curNode.children.length-1;
    
                        children = curNode.children;
                        for(Node currentChild :children){
                            createClauseTree((SimpleNode)currentChild,rootct,currct,type,context,prevBind);
                        }
                    }
                    else{
                        //empty query, do nothing for now
                      rootct.children_left =0;
                    }
                }
                else{ //non-root node
                    // A nested group keeps any type already set, such as Optional or UNION, and
                    // only defaults to WHERE.
                    if(currct.type == null){
                        currct.setType("WHERE");
                    }
    
                    currct.children_left = curNode.children.length-1;                //Number of children for group to be processed
                    children = curNode.children;
                    for(Node currentChild :children){
                        createClauseTree((SimpleNode)currentChild,rootct,currct,type,context,prevBind);
                    }
                } 
    
               return currct;
            }//if
            else if(id == sparqlParseTreeConstants.JJTTRIPLES_BLOCK){ //triples
    
                currBgp = new BasicGraphPattern();
                tbList = new ArrayList<TriplesBlock>();
                createTB(tbList,curNode.children,context);
                // A later triples block in the same clause is prepended with the existing triples,
                // so the clause's BGP is rebuilt from all its blocks so far.
                if(currct.bgp ==null){
                    currBgp.populateTriplesList(tbList);
                    currct.populateClauseTreeNode(currBgp,prevBind);
                }
                else{
                    tbList.addAll(0,currct.bgp.TBList);
                    currBgp.populateTriplesList(tbList);
                    currct.populateClauseTreeNode(currBgp,prevBind);
                }
    
                return currct;
            }//if
            else if(id == sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES){
                ClauseTreeNode nextNode = currct;
                Set<String> prevVarSet = new HashSet<String>(prevBind);
                // Only an OPTIONAL child, except one that merely wraps a UNION, or a UNION child
                // opens a new clause node; any other child stays in the current clause.
                if((((SimpleNode)curNode.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTOPTIONAL_GRAPH_PATTERN && 
                     ! isOptUnionSpecialCase((SimpleNode)curNode.jjtGetChild(0))) || 
                       ((SimpleNode)curNode.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN){
                    //OPTIONAL (other than one wrapping only a UNION) or UNION child gets its own clause tree node
                     currct_left = new ClauseTreeNode(context.srcTabName,ctnIdCtr);
                     ctnIdCtr++;
                     currct.children.add(currct_left);
                     currct_left.setParent(currct); 
                     currct_left.setLabel("Non-Root");
                     // The new clause inherits the variables of its parent's patterns as bindings
                     // already made before it.
                     prevVarSet.addAll(currct.varset.keySet());
                     nextNode = currct_left;
                }
                // Decremented for every such child, whether or not a new clause node was made.
                currct.children_left -= 1;
                children = curNode.children;
                for(Node currentChild :children){
                    createClauseTree((SimpleNode)currentChild,rootct,nextNode,type,context,prevVarSet);
                }
                // The parent clause is returned, not the new child, so siblings keep filling the
                // same parent.
                return currct;
            }
            else if(id == 51){ //OPTIONAL
                
                // Sets Optional only on a clause with no type yet; a clause that already has one
                // keeps it.
                if(currct.type == null){
                    currct.setType("Optional");
                }
                children = curNode.children;
                for(Node currentChild :children){
                    createClauseTree((SimpleNode)currentChild,rootct,currct,type,context, prevBind);
                }
                return currct;
            }
            else if(id == 57){ //FILTER
                extractFilter(curNode,currct,context);
                return currct;
            }
            else if(id == 56) { //UNION
                // The current clause becomes the UNION node itself, and each branch becomes a
                // child of it.
                currct.setType("UNION");
                currct.setLabel("Non-Root");
                
                ClauseTreeNode currInterCt;
                for(Node currentChild : curNode.children) {
                    currInterCt = new ClauseTreeNode(context.srcTabName,ctnIdCtr);
                    ctnIdCtr++;
                    currInterCt.setParent(currct);
                    currct.children.add(currInterCt);
                    // Each branch node is passed as both root and current with an empty binding
                    // set, so branches start with no bindings inherited from outside the UNION.
                    createClauseTree((SimpleNode)currentChild,currInterCt,currInterCt,type,context,new HashSet<String>());
                }
            }
            else if(curNode.children != null){
                children = curNode.children;
                for(Node currentChild :children){
                    // Other nodes recurse into each child, passing along the node returned by the
                    // previous child.
                    currct = createClauseTree((SimpleNode)currentChild,rootct,currct,type,context, prevBind);
                }
            }
            return currct;
        }catch(Exception ex){
              // Any exception stops building and is passed to the caller, so no partly filled
              // clause tree is used.
              throw new RuntimeException(ex);
        }
    }

    /**
     * True only for an OPTIONAL whose single child is a group, whose single child is id 50, whose
     * single child is a UNION.
     */
    public boolean isOptUnionSpecialCase(SimpleNode currNode) {
        boolean isOptSpecCase = false;
        // OPTIONAL -> 49 -> 50 -> UNION, each with a single child
        if(currNode.id == sparqlParseTreeConstants.JJTOPTIONAL_GRAPH_PATTERN) {
            if(currNode.jjtGetNumChildren() == 1) {
                SimpleNode child = (SimpleNode)currNode.jjtGetChild(0);
                if(child.id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN) {
                    if(child.jjtGetNumChildren() == 1) {
                        child = (SimpleNode)child.jjtGetChild(0);
                        if(child.id == sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES) {
                            if(child.jjtGetNumChildren() == 1) {
                                child = (SimpleNode)child.jjtGetChild(0);
                                if(child.id == sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN) {
                                    isOptSpecCase = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isOptSpecCase;
    }

    //Following pre-processing done in case of UNION:
    // the variables, bindings, filter join variables, filters and LOJ dummy variables
    // of the subtree are copied to the UNION node

    public void preprocessClauseTrees(List<ClauseTreeNode> ctList){
      for(ClauseTreeNode ct : ctList){
        preprocessClauseTree(ct);
      }
    }


     public void preprocessClauseTree(ClauseTreeNode ctn){
        // Each tree starts with empty accumulators at its root.
        updateCTForUnion(ctn,  new HashMap<String,String>(),new HashSet<String>(), new HashSet<String>(), new ArrayList<Filter>(), new HashSet<String>());
     }
    public void updateCTForUnion(ClauseTreeNode ctn,Map<String,String> tvarSet,Set<String> fbindings,Set<String> fJoinVars,List<Filter> uFilters, Set<String> dummyVars){
        // Post-order merge: the accumulators passed in receive this node's own items and then
        // everything gathered from each child subtree.
        int noCh=ctn.children.size();
        List<Map<String,String>>  varMaps = new ArrayList<Map<String,String>>(noCh);
        List<Set<String>> bindings = new ArrayList<Set<String>>(noCh);
        List<Set<String>> filterJoinVars = new ArrayList<Set<String>>(noCh);
        List<List<Filter>> filters = new ArrayList<List<Filter>>(noCh);
        List<Set<String>>  discardVars = new ArrayList<Set<String>>(noCh);

        tvarSet.putAll(ctn.varset);
        fbindings.addAll(ctn.getNewBindings());
        fJoinVars.addAll(ctn.getFilterJoinVars());
        uFilters.addAll(ctn.getFilters());
        dummyVars.addAll(ctn.getDummyVarsForLOJ());

        for(int i = 0; i < noCh;i++){
          varMaps.add(i,new HashMap<String,String>());
          bindings.add(i,new HashSet<String>());
          filterJoinVars.add(i,new HashSet<String>());
          filters.add(i, new ArrayList<Filter>());
          discardVars.add(i, new HashSet<String>());

          // Each child fills its own fresh accumulators, which are then folded into this node's,
          // so the caller sees the whole subtree.
          updateCTForUnion(ctn.children.get(i),varMaps.get(i),bindings.get(i),filterJoinVars.get(i), filters.get(i), discardVars.get(i));
          tvarSet.putAll(varMaps.get(i));
          fbindings.addAll(bindings.get(i));
          fJoinVars.addAll(filterJoinVars.get(i));
          uFilters.addAll(filters.get(i));
          dummyVars.addAll(discardVars.get(i));
         }

        // Exact, case-sensitive match on "UNION"; other node types only pass their collected data
        // upward.
        if(ctn.type.equals("UNION")){
          ctn.varset.putAll(tvarSet);
          ctn.getNewBindings().addAll(fbindings);
          ctn.getFilterJoinVars().addAll(fJoinVars);
          
          for(Filter filter : uFilters){
            try {
              // Filters are cloned and their special-case marks cleared, so the copy added here
              // can be re-marked for the UNION node without touching the branch filter.
              Filter f2add = (Filter)filter.clone();
              f2add.clearSpecialCase();
              ctn.addFilter(f2add);
            } catch(CloneNotSupportedException e) {e.printStackTrace();}
          }
          // Re-marks special filters now that the UNION node holds all of its subtree's filters.
          ctn.setSpecialCaseFilters();
          ctn.getDummyVarsForLOJ().addAll(dummyVars);
          // The UNION node is given an empty BGP after taking over its subtree's variables and
          // bindings.
          ctn.setBGP(new BasicGraphPattern());
        }
    }

    public void createTB(List<TriplesBlock> tbList, Node[] children , SQLGenContext context){
        // One three-slot array collects subject, predicate and object, and is reused for every
        // TriplesBlock this call creates.
        SimpleNode []simnodes = new SimpleNode[3];
        int i=0;
        for(Node child : children){
            SimpleNode currentChild = (SimpleNode)child;
            if(currentChild.toString().equalsIgnoreCase("TriplesBlock")){
                // A nested TriplesBlock is handled by its own call with its own counter, so its
                // elements never fill this call's slots.
                createTB(tbList,currentChild.children,context);
            }
            else{
                simnodes[i++] =currentChild ;
            }
            // Only complete groups of three produce a TriplesBlock; e.g.
            // [s,p,o,TriplesBlock[s2,p2,o2]] adds the outer block first, then the nested one.
            if(i==3){
                tbList.add( new TriplesBlock(simnodes,context));
                i=0;
            }
        }
    }

    public void extractFilter(SimpleNode curNode,ClauseTreeNode currct, SQLGenContext context){
        int id;
        Stack<SimpleNode> stNode= new Stack<SimpleNode>();
        stNode.push(curNode);
        while(!stNode.empty()){
            curNode= stNode.pop();
            id= curNode.id;

            // nodes 71 and 57 (FILTER) are unwrapped, anything else is a filter expression
            if(id == sparqlParseTreeConstants.JJTCONDITIONAL_AND_EXPRESSION || id == sparqlParseTreeConstants.JJTFILTER){
                // Children are pushed in reverse so filter expressions are added in source order.
                for(int i =curNode.jjtGetNumChildren()-1;i>=0;i--){
                    stNode.push((SimpleNode)curNode.jjtGetChild(i));
                }
            }
            else{
                //add the filters
                Filter currFilter=new Filter(curNode,context);
                // Each expression becomes its own Filter on the current clause, initialised before
                // it is added.
                currFilter.init();
                currct.addFilter(currFilter);
            }
        }

    }

    /**
     * The method is used to build a Map containing the alias of each indexed variable for the query block.
     * With <i>isFinal</i> a variable X maps to R.X; otherwise a variable bound by the node maps to r2.X
     * when <i>isSecond</i> is set, or else to the alias of its BGP element, and any other variable maps to r1.X.
     * @param context
     * @param flag
     * @param currct
     * @param isFinal
     * @param isSecond
     */
    public Map<String, String> buildFilterAliasMap(SQLGenContext context, int []flag, ClauseTreeNode currct, boolean isFinal, boolean isSecond){
        Map<String,String> varAliasMap = new HashMap<String,String>();
        String varName;
       // Only variables listed in context.varMap.indexedNames get an entry.
       Set<String>  newBindings = currct.getNewBindings();
       BasicGraphPattern bgp = currct.bgp;
       Vector<String> indexedVars = context.varMap.indexedNames;

       Iterator<String> varIter = indexedVars.iterator();
       while(varIter.hasNext()){
          varName = varIter.next();
          // The final form ignores the clause and maps every variable to R.<name>.
          if(isFinal){ //parent "select" in Union
            varAliasMap.put(varName,"R"+"."+varName);
          }

          else{
            if(newBindings.contains(varName)){

              if(isSecond){
                  varAliasMap.put(varName,"r2."+varName);
              }
              else{              
                // varset gives the triple position as Subject, Predicate or anything else, mapped
                // to 0, 1 or 2; a bound variable missing from varset gets no entry.
                String orderId=currct.varset.get(varName);
                  if(orderId != null){
                      int varPos;
                      if(orderId.equalsIgnoreCase("Subject")){
                          varPos =0;
                      }
                      else if(orderId.equalsIgnoreCase("Predicate")){
                          varPos =1;
                      }
                      else{
                          varPos =2;
                      }
                      // The alias is V plus the uniqueId of the BGP element keyed "<name>,<pos>";
                      // e.g. x as subject with element "x,0" whose uniqueId is 3 maps to V3.
                      varAliasMap.put(varName,"V"+bgp.BGPelements.get(varName+","+varPos).uniqueId);
                  }
              }//else
            }//if
            else{
              // Variables the clause does not newly bind map to r1.<name>.
              varAliasMap.put(varName, "r1."+varName);
            }
          }
       }

       return varAliasMap;
    }


    public  String sparqlToSQL(ClauseTreeNode ctn, SQLGenContext context,int []filterflag, Map<String,String> valueMap, Set<String> allvarSet, int count)
    throws RDFException {

        // Delegates with the three extra arguments set to null, null and false.
        return sparqlToSQL(ctn, context, filterflag, valueMap, allvarSet,count, null, null, false);
    }

  /*
   * Translates a clause tree of graph-pattern nodes into one nested SQL string. sparqlToSQL walks
   * the tree depth-first using a stack. The Root node yields the base SELECT, and every other node
   * wraps the SQL built so far as the left side of a LEFT OUTER JOIN against its own SELECT, with an
   * ON condition from constructLOJcondition. UNION nodes recurse once per child, and the branches
   * are joined with UNION ALL. Filters whose variables are not yet bound are held off, pushed up one
   * level per later join, and finally applied by wrapping the query in alternating CASE and NVL2
   * layers. The fields are settings read throughout and must be set before the first call.
   */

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
          ctStack.push(ct.children.get(i - 1)); // to the left.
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

    for(String s : sgc.varMap.indexedNames) {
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
        ctChild = ct.children.get(i - 1);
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
          ctStack.push(ct.children.get(i - 1));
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
    for (String s : sgc.varMap.indexedNames)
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

    for (String s : sgc.varMap.indexedNames)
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

  /*
   * Generates SQL text that wraps an already generated inner query, always aliased R, in further
   * SELECT layers: adding outer filters, shaping the projected column list, and joining variable IDs
   * with MDSYS.RDF_VALUE$ to fetch value columns. Every builder walks ctx.varMap.indexedNames in
   * order and treats each variable as eight column slots (value, $RDFVID, $_PREFIX, $_SUFFIX,
   * $RDFVTYP, a text slot, $RDFLTYP, $RDFLANG). For each slot it calls selectNeeded with the shared
   * one-element counters jIndex and bindex and the nonNullCols array. Code paths that skip a
   * variable add 8 to bindex by hand, so slot checks must keep this fixed order even where their
   * answer is ignored. The instance flags below are read by all three builders and must be set
   * before they run.
   */

   /**
    * Constructs the condition that ANDs the filters of the given variable
    * which have the given push count.
    * 
    * @param var                 the variable 
    * @param filters             the input filters
    * @param idMap               the variable to ID map
    * @param typeMap             the type map
    * @param pushCnt             the current push count
    * @param ctx                 the SQL generation context
    * @return                    the SQL string for the case condition
    */

   public String constructCaseCondition(String                     var, 
                                        Map<String,List<Filter>>   filters, 
                                        Map<String,String>         idMap,
                                        Map<String,String>         typeMap,
                                        int                        pushCnt, 
                                        SQLGenContext              ctx
                                       )
      throws RDFException
   {
     // Held as a raw List and cast to List<Filter> in the loop; only entries of that type are
     // expected in filters.
     List          lst;
     String        caseCondition       = "";

     lst = filters.get(var);

     // A variable with no entry in filters yields the empty string, and so does one whose filters
     // all carry other push counts.
     if(lst != null)
     {
        for(Filter flt : (List<Filter>) lst)
        {
           // Example: three filters on one variable with push counts 0, 1 and 1, called with
           // pushCnt 1, give the two count-1 conditions joined by " AND ". The count-0 filter is
           // left for a call with that push count.
           if(flt.getPushCnt() == pushCnt)
           {
              // The context is set on the filter before toSQL runs, so the SQL it renders is
              // produced under this call's context and its ctx.funcHandMap.
              flt.setSQLGenCtx(ctx);
              caseCondition = appendToList(caseCondition,
                                           flt.toSQL(idMap, typeMap, ctx.funcHandMap),
                                           " AND ",
                                           "");
           }
        }
     }

     return caseCondition;

   }

   /**
    * This adds the outer filter on top of the generated result query.
    *
    * @param curQuery            the current state of the query
    * @param ctx                 the SQL generation context
    * @param nonNullCols         the non-null columns
    * @param filterVars          the variables that appear in the filter
    * @param selectAttrs         the attributes that should appear in the project
    * @param multiValAttrs       the multi-valued attributes
    * @param filters             the filters
    * @param idMap               the variable name to ID map
    * @param typeMap             the type map
    * @param orderVars           the ORDER BY variables
    * @return                    the query with the outer filter applied
    */

   public String addOuterFilter(String                     curQuery, 
                                SQLGenContext              ctx, 
                                int                        nonNullCols[],
                                Set<String>                filterVars,
                                Set<String>                selectAttrs,
                                List<String>               multiValAttrs,
                                List<Filter>               filters,
                                Map<String,String>         idMap,
                                Map<String,String>         typeMap,
                                SortedSet<String>          orderVars           
                               )
      throws RDFException
   {

     // Each clause starts with its keyword, and the same starting text is passed as the last
     // argument of every appendToList call on that clause.
     String             selectClause            = "SELECT ";
     // The inner query becomes derived table R, so every projected column is read as R.<name> and
     // keeps its name through an AS alias.
     String             fromClause              = "FROM (" + curQuery + ")" + " R ";
     String             whereClause             = "WHERE \n";
     // The counters are one-element arrays because selectNeeded receives the arrays themselves, so
     // a position it reaches carries over to every later check. Both start at slot 0 of the first
     // variable.
     int                jIndex[]                = new int[1];
     int                bindex[]                = new int[1];
     int                nPrefix                 = 0;
     int                nSuffix                 = 0;

     jIndex[0] = 0;
     bindex[0] = 0;

     // ORDER BY variables lead the select list, in the sorted order of orderVars, ahead of all
     // per-variable columns.
     for(String var: orderVars)
     {
       selectClause = appendToList(selectClause,
                                   "R." + var + " AS " + var,
                                   ", ",
                                   "SELECT ");
     }
                    

     // Variables are visited in the index order of indexedNames, which is the order the slot
     // counters follow.
     for(String var: ctx.varMap.indexedNames)
     {
        // isMulti can only be true for a variable that is also in selectAttrs; needInFilter is
        // handed to every slot check below.
        boolean        needInFilter     = filterVars.contains(var);
        boolean        needInTop        = selectAttrs.contains(var);
        boolean        isMulti          = needInTop && multiValAttrs.contains(var);
        boolean        hasText          = false;

        // A variable not projected at the top still owns eight slots. Adding 8 to bindex and
        // recomputing jIndex moves past them so the next variable's checks line up.
        if(needInTop == false)
        {
           bindex[0] += 8;
           jIndex[0] = incrementJ(jIndex[0], bindex[0], nonNullCols);
           continue;
        }

 
        // A multi-valued variable gets its full column set, each column guarded by its own slot
        // check; other variables get only $RDFVID.
        if(isMulti)
        {

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + " AS " + var,
                                          ", ",
                                          "SELECT "
                                         );
           }

           // the value ID column is always projected
           selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex);
           // The slot check just above is made only to consume the $RDFVID slot; its answer is
           // ignored because this column is added in every case.
           selectClause = appendToList(selectClause,
                                       "R." + var + "$RDFVID" + " AS " + var + "$RDFVID",
                                       ", ",
                                       "SELECT ");

           // The prefix, suffix and value-type checks each consume one slot in this fixed order;
           // reordering them would pair a column with another column's slot.
           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$_PREFIX" + " AS " + var + "$_PREFIX",
                                          ", ",
                                          "SELECT "
                                         );
           }

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$_SUFFIX" + " AS " + var + "$_SUFFIX",
                                          ", ",
                                          "SELECT "
                                         );
           }

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
             selectClause = appendToList(selectClause,
                                         "R." + var + "$RDFVTYP" + " AS " + var + "$RDFVTYP",
                                         ", ",
                                         "SELECT ");
           }

           if(needInTop == false && needInFilter == false)
           {
              continue;
           }



           // From here on the remaining slots are checked with hasText set.
           hasText = true;

           // This check covers the text slot, which has no column in this layer. It passes false
           // for the filter flag and drops the result, but the slot must still be consumed before
           // $RDFLTYP and $RDFLANG.
           selectNeeded(needInTop, false, hasText, nonNullCols, jIndex, bindex);

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
             selectClause = appendToList(selectClause,
                                         "R." + var + "$RDFLTYP" + " AS " + var + "$RDFLTYP",
                                         ", ",
                                         "SELECT ");
             
           }

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
             selectClause = appendToList(selectClause,
                                         "R." + var + "$RDFLANG" + " AS " + var + "$RDFLANG",
                                         ", ",
                                         "SELECT ");
           }

        }
        else 
        {
           // A single-valued variable exposes only its value ID here, without any slot check, and
           // then skips all eight slots at once, as an unprojected variable does.
           selectClause = appendToList(selectClause,
                                       "R." + var + "$RDFVID" + " AS " + var + "$RDFVID",
                                       ", ",
                                       "SELECT ");
           bindex[0] += 8;
           jIndex[0] = incrementJ(jIndex[0], bindex[0], nonNullCols);
           
        }

     }

     // the context column is projected when either of the two low context flags is set
     if( (ctx.contextFlags & 3) > 0)
     {
        // For example, contextFlags 2 gives 2 & 3 = 2 and adds the column, while contextFlags 4
        // gives 4 & 3 = 0 and leaves it out.
        selectClause = appendToList(selectClause,
                                    "R.T0_CTXT2 as T0_CTXT2",
                                    ", ",
                                    "SELECT ");
     }

     // Here RDF$L is carried out whenever probFilterExists is set, without the unionQuery
     // condition that addOuterSelect applies.
     if(probFilterExists )
     {
        selectClause = appendToList(selectClause,
                                    "R.RDF$L AS RDF$L",
                                    ", ",
                                    "SELECT ");
     }

     // Every filter in the list is ANDed into the WHERE clause, whatever its push count. As in
     // constructCaseCondition, the context is set on each filter before toSQL.
     for(Filter f : filters)
     {
        f.setSQLGenCtx(ctx);

        whereClause = appendToList(whereClause,
                                   f.toSQL(idMap,typeMap,ctx.funcHandMap),
                                   " AND ",
                                   "WHERE \n");
     }


     // The result places the SELECT list, FROM (inner query) R and the WHERE clause each on its
     // own line.
     return selectClause + "\n" +
            fromClause   + "\n" +
            whereClause;

   }

   /**
    * The caller needs to pass in the various components of a select item.
    * The function appends them if some conditions are met.
    *
    * @return                     the select list with the item appended
    */


   public String buildOuterSelectElem(String         curSelect,
                                      boolean        inTopSelect,
                                      boolean        usedInFilter,
                                      boolean        inIdMap,
                                      String         varName,
                                      String         suffix,
                                      String         delimiter,
                                      String         selPrefix
                                     )
   {

      // curSelect comes back unchanged unless the variable is both in the top select and in the ID
      // map.
      String  select              = curSelect;
      if(inTopSelect && inIdMap)
      {
         // A variable not used in a filter still takes its column position, filled with a null
         // literal under the same alias, so the column list keeps one shape. Example: varName
         // "R.x" with suffix " AS x" gives "R.x AS x" when used in a filter and "null  AS x"
         // otherwise.
         if(usedInFilter)
         {
            select = appendToList(curSelect,
                                  varName + suffix,
                                  delimiter,
                                  selPrefix);

         }
         else
         {
            select = appendToList(curSelect,
                                  "null " + suffix,
                                  delimiter,
                                  selPrefix);
         }
      }         

      return select;

   } 


   /**
    * This method generates the outer SELECT statement corresponding to the query join.
    *
    * @param curQuery            the input SQL query
    * @param ctx                 the SQL generation context
    * @param nonNullCols         the non-null columns
    * @param filterVars          the variables used in the filters
    * @param selectAttrs         the columns to be projected in the top SELECT list
    * @param multiValAttrs       the multi-valued attributes that are used in the expression
    * @param nLimit              the limit (unused)
    * @param orderVars           the ORDER BY variables available from the inner query
    * @param orderBounds         the ORDER BY columns to be projected
    * @return                    the rewritten query
    */

   public String addOuterSelect(String                  curQuery, 
                                SQLGenContext           ctx, 
                                int                     nonNullCols[],
                                Set<String>             filterVars,
                                Set<String>             selectAttrs,
                                Set<String>             multiValAttrs,
                                int                     nLimit,
                                SortedSet<String>       orderVars,     
                                SortedSet<String>       orderBounds
                               )
   {

     // The starting text includes a newline; the emptiness test near the end compares against
     // exactly this string.
     String             selectClause            = "SELECT \n";
     String             fromClause              = "FROM (" + curQuery + ")" + " R \n";
     int                jIndex[]                = new int[1];
     int                bindex[]                = new int[1];
     int                nPrefix                 = 0;
     int                nSuffix                 = 0;
     int                nText                   = 0;
     int                ncount                  = 0;
     // A null multiValAttrs turns multi-valued mode off. Then every variable counts as in the ID
     // map, and the filter flag passed to selectNeeded is always false.
     boolean            bMulti                  = multiValAttrs != null;

     jIndex[0] = 0;
     bindex[0] = 0;

     // Each orderBounds entry becomes one column. It is taken from R when the inner query offers
     // it through orderVars; otherwise it is a NULL under the same alias, so every branch exposes
     // the same columns. orderVars must be non-null whenever orderBounds is.
     if(orderBounds != null)
     {
       for(String var: orderBounds)
       {
           if(orderVars.contains(var))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + " AS " + var,
                                          ", ",
                                          "SELECT \n");
              continue;
           }

           selectClause = appendToList(selectClause,
                                       "NULL AS " + var,
                                       ", ",
                                       "SELECT \n");
       }
     }


     for(String var: ctx.varMap.indexedNames)
     {
        boolean        usedInFilter     = filterVars.contains(var);
        boolean        inTopSelect      = selectAttrs.contains(var);
        boolean        needed           = true;
        boolean        inIdMap          = false;
        boolean        hasText          = false;


        // Only listed multi-valued variables are in the ID map when a list is given; with no list,
        // all variables are.
        if(multiValAttrs == null  || multiValAttrs.contains(var))
            inIdMap = true;
        else
            inIdMap = false;

 
        // The second argument is true only for a top-level variable in multi-valued mode. needed
        // stays true for the whole loop body.
        if( selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex,
                         bindex))
        {
           selectClause = buildOuterSelectElem(selectClause,
                                               inTopSelect,
                                               usedInFilter,
                                               inIdMap,
                                               "R." + var,
                                               " AS " + var,
                                               ", ",
                                               "SELECT \n");

        }

        // The $RDFVID element is built with inTopSelect forced true, so it appears for every
        // variable in the ID map: the real column when the variable is used in a filter, a null
        // otherwise.
        selectClause = buildOuterSelectElem(selectClause,
                                            true,
                                            usedInFilter,
                                            inIdMap,
                                            "R." + var + "$RDFVID",
                                            " AS " + var + "$RDFVID",
                                            ", ",
                                            "SELECT \n");

        // This ignored check consumes the $RDFVID slot, so the prefix check that follows lands on
        // its own slot.
        selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex);

        if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
        {
            selectClause = buildOuterSelectElem(selectClause,
                                                inTopSelect,
                                                usedInFilter,
                                                inIdMap,
                                                "R." + var + "$_PREFIX",
                                                " AS " + var + "$_PREFIX",
                                                ", ",
                                                "SELECT \n");

         }


        if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
        {
            selectClause = buildOuterSelectElem(selectClause,
                                                inTopSelect,
                                                usedInFilter,
                                                inIdMap,
                                                "R." + var + "$_SUFFIX",
                                                " AS " + var + "$_SUFFIX",
                                                ", ",
                                                "SELECT \n");


         }

         if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
         {
            selectClause = buildOuterSelectElem(selectClause,
                                                inTopSelect,
                                                usedInFilter,
                                                inIdMap,
                                                "R." + var + "$RDFVTYP",
                                               " AS " + var + "$RDFVTYP",
                                               ", ",
                                               "SELECT \n");



         }


         // needed is never changed, so the text-related slots are always checked for every
         // variable.
         if(needed)
         {
            hasText = true;

            // This ignored check consumes the text slot, which has no column in this layer, before
            // $RDFLTYP and $RDFLANG are tested.
            selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex);

            if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
            {
               selectClause = buildOuterSelectElem(selectClause,
                                                   inTopSelect,
                                                   usedInFilter,
                                                   inIdMap,
                                                   "R." + var + "$RDFLTYP",
                                                   " AS " + var + "$RDFLTYP",
                                                    ", ",
                                                   "SELECT \n");

            }
            if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
            {
               selectClause = buildOuterSelectElem(selectClause,
                                                   inTopSelect,
                                                   usedInFilter,
                                                   inIdMap,
                                                   "R." + var + "$RDFLANG",
                                                   " AS " + var + "$RDFLANG",
                                                    ", ",
                                                   "SELECT \n");

            }
         }
    
     }

     // the context column is projected when either of the two low context flags is set
     if( (ctx.contextFlags & 3) > 0)
     {
            selectClause = appendToList(selectClause,
                                        "R.T0_CTXT2 as T0_CTXT2",
                                        ", ",
                                        "SELECT \n");

     }

     // Unlike addOuterFilter, RDF$L is projected here only when the query is also a union.
     if(probFilterExists  && unionQuery)
     {
        selectClause = appendToList(selectClause,
                                    "R.RDF$L AS RDF$L",
                                    ", ",
                                    "SELECT \n");


     }

     // A select list to which nothing was appended becomes SELECT NULL, so the statement is still
     // valid SQL.
     if(selectClause.equalsIgnoreCase("SELECT \n"))
        selectClause = selectClause + "NULL ";

     return selectClause + "\n" +
            fromClause;

   }

   /**
    * This method joins the current query with MDSYS.RDF_VALUE$ to fetch the
    * value columns of the variables whose value columns are not available
    * in the inner query.
    *
    * @param curQuery            the current state of the query 
    * @param needVid             the variables whose value columns are taken from the inner query
    * @param constantTags        the variables joined to the value table without an outer join
    *                            (unless the query is a union)
    * @param ctx                 the SQL generation context
    * @param nonNullCols         the non-null columns
    * @return                    the SQL query after joining with values
    */


   public String performJoinWithValuesOptimized(
                                                String                curQuery,
                                                Set<String>           needVid,
                                                Set<String>           constantTags,
                                                SQLGenContext         ctx,
                                                int                   nonNullCols[]
                                               )
   {

     String             query                   = curQuery;
     // number of value tables joined so far
     int                preserve_count          = 0;
     // Starts as an optimizer comment holding defaultQHint; it can be cleared just below.
     String             hint                    = "/*+ " + defaultQHint  + " */";
     String             selectClause            = "";
     String             whereClause             = "WHERE \n";

     // With logging on, nonNullCols must be non-null, since its length is read here.
     if(m_bLog)
        log("Number of non-null columns " + nonNullCols.length + "\n");
    
     // The hint is dropped when disableNoMerge is set, or when hint0present is set and noPushVal
     // is false; in every other case the default hint is kept.
     if((disableNoMerge) || (hint0present && (noPushVal == false)))
     {
        hint = "";
     }

     int                jIndex[]               = new int[1];
     int                bindex[]               = new int[1];

     jIndex[0] = 0;
     bindex[0] = 0;

     // Each variable adds exactly eight select items, each a real column or "null". The column
     // positions of the result are therefore fixed no matter which slots are needed.
     for(String var: ctx.varMap.indexedNames)
     {
        boolean        needInTop                = true;
        boolean        addWhereCondition        = false;

        // Variables outside needVid read their value columns from a value table aliased V plus the
        // current join count; those in needVid read them from R.
        if(needVid.contains(var) ==  false)
        {
           // tname uses preserve_count before it is incremented, so a variable that ends up using
           // no value-table column leaves its alias to the next one. Example: variables a, b, c
           // all outside needVid, where b needs none of those columns, give a joined as V0, no
           // join for b, and c joined as V1.
           String tname = "V" + preserve_count;

           // Maps VALUE_TYPE to a three-letter kind: NULL when there is no matching value row,
           // 'UR' to 'URI', 'BN' to 'BLN', and every other type to 'LIT'.
           String prestr = " (CASE WHEN " + tname + ".VALUE_TYPE IS NULL THEN NULL" +
                           " WHEN " + tname + ".VALUE_TYPE" + " = 'UR' THEN '" + "URI" + "' " +
                           " WHEN " + tname + ".VALUE_TYPE" + " = 'BN' THEN '" + "BLN" + "' " +
                           " ELSE '" + "LIT" + "' " + "END) ";

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          tname + ".VALUE_NAME AS " + var,
                                          ",\n ",
                                          "");
              // Records that tname is referenced, so the join predicate and the FROM entry for
              // this alias are emitted below.
              addWhereCondition = true;
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           // $RDFVID is read from R rather than the value table, so it never sets the join flag.
           // It becomes null only when its slot is not needed and probFilterExists is false.
           if(   (selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex) == false)
              && (!probFilterExists ) 
             )
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$RDFVID" + " AS " + var + "$RDFVID",
                                          ",\n ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          tname + ".VNAME_PREFIX AS " + var + "$_PREFIX",
                                          ",\n ",
                                          "");
              addWhereCondition = true;
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          tname + ".VNAME_SUFFIX AS " + var + "$_SUFFIX",
                                          ",\n ",
                                          "");
              addWhereCondition = true;
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          prestr + " AS " + var + "$RDFVTYP",
                                          ",\n ",
                                          "");
              addWhereCondition = true;
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           // needInTop is always true here, so the three text-related slots are always checked,
           // with hasText passed as true.
           if(needInTop)
           {
              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             tname + ".LONG_VALUE AS " + var + "$RDFCLOB",
                                             ",\n ",
                                             "");
                 addWhereCondition = true;
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }

              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             tname + ".LITERAL_TYPE AS " + var + "$RDFLTYP",
                                             ",\n ",
                                             "");
                 addWhereCondition = true;
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }

              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             tname + ".LANGUAGE_TYPE AS " + var + "$RDFLANG",
                                             ",\n ",
                                             "");
                 addWhereCondition = true;
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }
           }

           // join with the value table only if one of its columns is selected
           if(addWhereCondition)
           {
              // A constant-tag variable in a non-union query uses a plain equijoin. Otherwise
              // Oracle's (+) outer join keeps rows of R whose ID has no matching value row,
              // leaving that alias's columns null.
              if(
                   unionQuery == false && 
                   constantTags.contains(var)
                )
              {
                 whereClause = appendToList(whereClause,
                                        "R." + var + "$RDFVID" + " = V" + preserve_count + ".VALUE_ID",
                                        " AND \n",
                                        "WHERE \n"
                                       );
         
              }
              else
              {

                 whereClause = appendToList(whereClause,
                                        "R." + var + "$RDFVID" + " = V" + preserve_count + ".VALUE_ID (+)",
                                        " AND \n",
                                        "WHERE \n"
                                       );

              }

              // Counted only when a join predicate was added, so the aliases V0 to V(n-1) have no
              // gaps and match the FROM entries built at the end.
              preserve_count ++;
           }

        }
        else // if needVid
        {

           // In this branch every column comes straight from R and no value-table alias is used or
           // counted.
           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + " AS " + var,
                                          ", ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(   (selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex) == false)
              && (!probFilterExists ) 
             )
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$RDFVID" + " AS " + var + "$RDFVID",
                                          ",\n ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$_PREFIX" + " AS " + var + "$_PREFIX",
                                          ",\n ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$_SUFFIX" + " AS " + var + "$_SUFFIX",
                                          ",\n ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$RDFVTYP" + " AS " + var + "$RDFVTYP",
                                          ",\n ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(needInTop)
           {
              // The lookup below is a correlated scalar subquery on VALUE_ID with an index hint,
              // run per row of R. This branch therefore adds nothing to the FROM list or the WHERE
              // clause.
              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 // the long value is only fetched for values whose prefix marks them as long literals
                 String subQuery = "(CASE WHEN R." + var + "$_PREFIX" + " LIKE 'ORALL%' " +
                                   "THEN (SELECT /*+ INDEX(V " + "C_PK_VID" + ") */ V." + "LONG_VALUE" +
                                   " FROM " + "MDSYS.RDF_VALUE$ " + " V" +
                                   " WHERE V." + "VALUE_ID" + "=R." + var + "$RDFVID" + ") " +
                                   "ELSE NULL END)";

                 selectClause = appendToList(selectClause,
                                             subQuery + " AS " + var + "$RDFCLOB",
                                             ",\n ",
                                             "");
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }

              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             "R." + var + "$RDFLTYP" + " AS " + var + "$RDFLTYP",
                                             ",\n ",
                                             "");
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }

              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             "R." + var + "$RDFLANG" + " AS " + var + "$RDFLANG",
                                             ",\n ",
                                             "");
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }
           }

        } // end else

        // Ends each variable's eight items with a newline, so each variable's projection sits on
        // its own line of the generated text.
        selectClause = selectClause + "\n";

     } // end for all vars

     // the context column is projected when either of the two low context flags is set
     if( (ctx.contextFlags & 3) > 0)
     {
        selectClause = appendToList(selectClause,
                                    "R.T0_CTXT2 as T0_CTXT2 ",
                                    ", ",
                                    "");
     }

     // RDF$L is added only when probFilterExists and unionQuery are both set and relaxFilter is
     // not.
     if(probFilterExists  && unionQuery && (relaxFilter == false))
     {
        selectClause = appendToList(selectClause,
                                    "R.RDF$L AS RDF$L",
                                    ", ",
                                    "");
  
        selectClause = selectClause + "\n";      

     }

     // The list can only be empty when there are no indexed variables and no extra columns; a lone
     // NULL keeps the SELECT valid.
     if(selectClause.equalsIgnoreCase("") )
     {
        selectClause = selectClause + "NULL";
     }

     // hint may be the empty string here, which leaves only the spaces and newline after SELECT.
     selectClause = "SELECT " + hint + " \n" + 
                    selectClause               + "\n";



     // With no value-table joins the WHERE clause would hold only its keyword, so it becomes 1=1
     // to stay valid.
     if(whereClause.equalsIgnoreCase("WHERE \n"))
     {
        whereClause = "WHERE 1=1 \n";
     }


     String fromClause = "FROM (" + "\n" + 
                         curQuery + "\n" +
                         ") R";

     // Adds one MDSYS.RDF_VALUE$ entry per counted join. For example, preserve_count 2 appends ",
     // MDSYS.RDF_VALUE$ V0, MDSYS.RDF_VALUE$ V1" after ") R".
     for(int i=0; i<preserve_count; i++)
         fromClause += ", MDSYS.RDF_VALUE$ V" + i;

    fromClause = fromClause + "\n";

    return selectClause +
           fromClause   +
           whereClause;

   }

  /*
   * Builds the text of a SQL query that joins two subquery results, aliased r1 and r2: a SELECT list
   * with optimizer hints, COALESCE columns, FROM and LEFT OUTER JOIN parts, an ON condition and
   * extra AND predicates. Each variable stands for a family of columns named by a suffix on the
   * variable name: always $RDFVID, and for variables in the bgp set also the bare name, $_PREFIX,
   * $_SUFFIX, $RDFVTYP, $RDFLTYP and $RDFLANG. The set helpers work out which variable map feeds
   * each part, and the tree walkers gather variables from ClauseTreeNode parents and siblings. The
   * private flags below are only read in this class, to choose join hints.
   */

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
		for (String varName: sqlGenContexts.varMap.indexedNames) {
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
