/*
 * Turns a parsed SPARQL syntax tree into a tree of SPARQL pattern nodes, and supplies the small
 * string and set helpers used while generating SQL from that tree. buildSPARQLTree walks the
 * syntax tree recursively and switches on each node's numeric id. Depending on the id, it creates
 * a tree node, adds triples or filters to the current node, or passes straight through to a single
 * child. Property paths are converted separately by extractPPTree, and filter expressions are
 * flattened by extractFilters. Node IDs come from a one-element counter array that all recursive
 * calls share, so every created node gets a distinct, increasing ID.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;

import oracle.spatial.rdf.server.parser.ASTAskQuery;
import oracle.spatial.rdf.server.parser.ASTComplexPathMod;
import oracle.spatial.rdf.server.parser.ASTConstructQuery;
import oracle.spatial.rdf.server.parser.ASTGraphPatternNotTriples;
import oracle.spatial.rdf.server.parser.ASTGroupGraphPattern;
import oracle.spatial.rdf.server.parser.ASTSelectQuery;
import oracle.spatial.rdf.server.parser.ASTSimplePathMod;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;

/**
 * Holds only static methods and keeps no state of its own; all shared state is passed in through
 * the parameters, such as the node-ID counter array and the SQLGenContext.
 */
public class GenerateQuery {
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
          case 2:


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
          case 5:

	    //find the right branch: a select, ask or construct query
	    for(int i=0; i<curr_sn_root.jjtGetNumChildren(); i++) {


		SimpleNode sn=(SimpleNode)curr_sn_root.jjtGetChild(i);

		if(sn.id==7 || sn.id==11 || sn.id==10) {
		    return buildSPARQLTree(null,nodeIDcntr, sn, sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom,  graphMask_outer, false);
		}

	    }

	    throw new RDFException("Syntax Tree Error: SELECT QUERY not found under FULL SPARQL QUERY");



          case 7:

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

		if(sn3.id==49) {
		    buildSPARQLTree(newNode,nodeIDcntr, sn3, sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom, graphMask, false);
		}

	    }

	    return newNode;

          case 10:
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

          case 11:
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

		if(sn4.id==49) {
		    buildSPARQLTree(newNode,nodeIDcntr, sn4, sqlGenCntxt, newTriplesBlock_mode, patternStarted_mode, graphEntry_tatom, graphMask_outer, false);
		}

	    }

	    return newNode;


          case 49:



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
		if(((SimpleNode)gpgNode).id==49){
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
		if(((SimpleNode)curr_sn_root.jjtGetChild(i)).id==48) {
		    triples_occured=true;
		}
		else if( ((SimpleNode)curr_sn_root.jjtGetChild(i)).id==50){

		    //ignore the pattern for optimization if it contains only a filter
		    if(curr_sn_root.jjtGetChild(i).jjtGetNumChildren()==1 && ((SimpleNode)curr_sn_root.jjtGetChild(i).jjtGetChild(0)).id==57);
		    else patterns_occured=true;
		}
	    }

	    return tempNode;

          case 51:
          case 55:

	    // Ids 51 and 55 share this branch and differ only in the node type given to the
	    // constructor: 1 for id 51 and 2 for id 55.
	    int gpNodeType=1;
	    if(((SimpleNode)curr_sn_root).id==55) {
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

          case 52:
	    // Exactly two children are required. The first is an ASTTripleAtom naming the graph, and
	    // the second holds the pattern to build.
	    if(curr_sn_root.jjtGetNumChildren()!=2) {
		throw new RDFException("Syntax Tree Error: unexpected number of children under "+curr_sn_root.toString());
	    }

	    //the first child is expected to be the graph name
	    if(((SimpleNode)curr_sn_root.jjtGetChild(0)).id!=69) {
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
          case 56:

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

          case 57:
	    
	    // Filters are attached to the enclosing node instead of creating a node of their own. This
	    // needs a non-null current_node.
	    List<Filter> filters = extractFilters((SimpleNode) curr_sn_root, sqlGenCntxt, graphEntry_tatom);
	    
	    for(Filter filter : filters)
	    	current_node.addFilter(filter);
		
	    return current_node;
	    

          case 48:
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
	    if(type_tmp==61 || type_tmp==62 || type_tmp==63 || type_tmp==64 || type_tmp==67 || type_tmp==68 ) {

		PPNode pp_node=extractPPTree(null, curr_sn_root.jjtGetChild(1), 0);

		//subject and object must be triple atoms
		if(((SimpleNode)curr_sn_root.jjtGetChild(0)).id!=69 || ((SimpleNode)curr_sn_root.jjtGetChild(2)).id!=69) {
		    throw new RDFException("Syntax Tree Error: unexpected child type under TriplesBlock");
		}


		pp_node.setStartNode( (ASTTripleAtom) curr_sn_root.jjtGetChild(0) );
		pp_node.setEndNode((ASTTripleAtom) curr_sn_root.jjtGetChild(2));

		current_node.addTriplesBlock(new SimpleSPARQLTriplesBlock((ASTTripleAtom) curr_sn_root.jjtGetChild(0), pp_node, (ASTTripleAtom) curr_sn_root.jjtGetChild(2)));


	    }
	    else {
		//all three children must be triple atoms
		for(int i=0; i<3; i++) {
		    if(((SimpleNode)curr_sn_root.jjtGetChild(i)).id==69) continue;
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
        if(((SimpleNode)curr_sn_root).id==50 && ((ASTGraphPatternNotTriples)curr_sn_root).transformedBindings) {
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
		case 62: {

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
		case 61: {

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
		case 63: {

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
		case 64:
		case 68: {
		    //inverse

		    if(curr_sn_root.jjtGetNumChildren()!=1) {
			throw new RDFException("Syntax Tree Error: unexpected number children under Inverse Path Elt");
		    }
		    // Inverse ids create no node of their own; they flip the direction and convert the
		    // child. For example, 0 becomes 1 and 1 becomes 0, so two nested inverses cancel out.
		    return extractPPTree(current_node, curr_sn_root.jjtGetChild(0), (direction_in+1) % 2);
		}
		case 65: {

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
		case 66: {

		    int type_tmp;
		    ASTComplexPathMod sn=(ASTComplexPathMod) curr_sn_root;
		    // Type 3 carries the exact flag and the minimum and maximum occurrence counts from
		    // ASTComplexPathMod.
		    type_tmp=3;


		    PPModNode modNode=(PPModNode) current_node;
		    modNode.setModDetails(type_tmp, sn.exact, sn.minOcc, sn.maxOcc);

		    return modNode;

		}
		case 67: {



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
		case 69: {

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
    	SimpleNode curNode = (SimpleNode) stack.pop();
    	switch(curNode.id) {
    	// Nodes with id 71 or 57 are containers; only their children are examined. For example,
    	// [A, 71[B, C]] under id 57 yields filters A, B and C in that order. A container with no
    	// children contributes nothing, so the list may be empty.
    	case 71:
    	case 57:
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




}
