/*
 * Walks a SPARQL parse tree and rewrites every triples block (id 48) so that each block holds one
 * subject, one predicate and one object. When a block's second child is a property list (59) or
 * its third child is an object list (60), one new block is built for each predicate and object
 * pair. The first new block's atoms replace the original node's children, and the rest are chained
 * as each block's fourth child, followed by any trailing block. The tree is changed in place, and
 * the same root is returned.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;

import oracle.spatial.rdf.server.parser.ASTObjectList;
import oracle.spatial.rdf.server.parser.ASTPropertyListNotEmptyPath;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.ASTTriplesBlock;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/**
 * An AST optimizer that expands all SPARQL triple patterns that contain multiple objects or predicates
 * to have a single object and a single predicate.  Meaning:
 * 
 *   subject1 predicate1 object1;
 *            predicate2 object2.
 * 
 * is converted to
 * 
 *   subject1 predicate1 object1.
 *   subject1 predicate2 object2.
 *
 * Node ids: 48 triples block, 59 property list, 60 object list, 69 triple atom.
 */

public class TurtleExpandOptimizer implements SparqlQueryOptimizer {

  public TurtleExpandOptimizer() {
  }

  public Node optimizeQuery(Node ast)
      throws RDFException, ParseException {
    expandAST(ast);
    return ast;
  }


  /**
   * Stops descending at the first triples block on each path; nested blocks are reached through
   * the recursion that expandTriplesBlock runs on its trailing block.
   */
  private void expandAST(Node node) throws ParseException{

    if (((SimpleNode)node).id == sparqlParseTreeConstants.JJTTRIPLES_BLOCK)
    {
      expandTriplesBlock((ASTTriplesBlock)node);
    }
    else
    {
      for (int i = 0; i < node.jjtGetNumChildren(); i++)
      {
        expandAST(node.jjtGetChild(i));
      }
    }
  }

  /**
   * Expects an atom subject, then a property list or a plain predicate, then optionally an object
   * list, an atom or a trailing block, then a block in fourth position; any other shape throws
   * ParseException. A block that needs no expansion is left unchanged, but its trailing block is
   * still processed.
   */
  private void expandTriplesBlock(ASTTriplesBlock node) throws ParseException{
    List <ASTTriplesBlock> triples = new ArrayList<ASTTriplesBlock>();
    ASTObjectList objlist = null;
    Node predicate = null;
    boolean isExpanded = false;
    ASTTriplesBlock optionalBlock = null;
    
    // subject
    if (((SimpleNode)node.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
      // The subject is cloned here and cloned again for each generated block, so the blocks never
      // share one subject node.
      ASTTripleAtom subject = (ASTTripleAtom) ((SimpleNode)node.jjtGetChild(0)).cloneNode();
      if (node.jjtGetNumChildren() > 1){
        //predicate
        if (((SimpleNode)node.jjtGetChild(1)).id == sparqlParseTreeConstants.JJTPROPERTY_LIST_NOT_EMPTY_PATH) {
          triples.addAll (expandPropertyList(subject, (ASTPropertyListNotEmptyPath)node.jjtGetChild(1)));
          isExpanded = true;
        }
        else 
        {
          predicate = ((SimpleNode)node.jjtGetChild(1)).cloneNode();
        }
        if (node.jjtGetNumChildren() > 2){
          //object
          int id = ((SimpleNode)node.jjtGetChild(2)).id;
          if ( id == sparqlParseTreeConstants.JJTOBJECT_LIST) {
            triples.addAll(expandObjectList(subject, predicate, (ASTObjectList)node.jjtGetChild(2)));
            isExpanded = true;
          }
          else if(id == sparqlParseTreeConstants.JJTTRIPLES_BLOCK)
          {
        	optionalBlock = (ASTTriplesBlock)(SimpleNode)node.jjtGetChild(2);
          }
          else if(id != sparqlParseTreeConstants.JJTTRIPLE_ATOM)
            throw new ParseException ("Unexpected child type in object position of ASTTriplesBlock");
        }
        if (node.jjtGetNumChildren() > 3){
          if(((SimpleNode)node.jjtGetChild(3)).id != sparqlParseTreeConstants.JJTTRIPLES_BLOCK)
            throw new ParseException ("Unexpected child type in fourth position of ASTTriplesBlock");
          
          optionalBlock = (ASTTriplesBlock)(SimpleNode)node.jjtGetChild(3);
        }
        
        if (isExpanded)
        {
          // The old children are dropped, and the capacity is raised to 4 when more blocks must be
          // chained after the first.
          node.children = null;
          ASTTriplesBlock firstTriple = triples.get(0);
          int InitCap =3;
          if(triples.size() > 1 )
        	  InitCap = 4;
          node.jjtSetInitCapacity(InitCap);
          // we assume this is a triple atom (simple node)
          node.jjtAddChild(firstTriple.jjtGetChild(0),0);
          node.jjtGetChild(0).jjtSetParent(node);
          node.jjtAddChild(firstTriple.jjtGetChild(1), 1);
          node.jjtGetChild(1).jjtSetParent(node);
          node.jjtAddChild(firstTriple.jjtGetChild(2), 2);
          node.jjtGetChild(2).jjtSetParent(node);
          ASTTriplesBlock tmp = node;
          // Each extra block becomes child 3 of the one before it. For 'a p1 o1, o2, o3' the node
          // holds a p1 o1, its fourth child holds a p1 o2, and that block's fourth child holds a
          // p1 o3.
          for (int i=1; i<triples.size(); i++)
          {
            ASTTriplesBlock newbl = triples.get(i);
            tmp.jjtAddChild(newbl, 3);
            newbl.jjtSetParent(tmp);
            tmp = newbl;
          }
          
          // The original trailing block is reattached at the end of the chain, so it still follows
          // the expanded triples.
          if(optionalBlock != null )
          {
        	  tmp.jjtAddChild(optionalBlock, 3);
        	  optionalBlock.jjtSetParent(tmp);
          }
        }
      }else {
        throw new ParseException ("Unexpected number of children under ASTTriplesBlock" );
      }
    }
    else {
      throw new ParseException ("Unexpected child type in subject position of ASTTriplesBlock");
    }
    // The trailing block is expanded recursively, so a chain of blocks is handled one link at a
    // time.
    if(optionalBlock!=null)
    	expandTriplesBlock(optionalBlock);
    
  }

  /**
   * Children alternate predicate and object. Even indices are predicates, and each odd index is
   * either an object list, which yields one block per object, or a single atom, which yields one
   * block.
   */
  private List<ASTTriplesBlock> expandPropertyList(ASTTripleAtom subject, ASTPropertyListNotEmptyPath plist) throws ParseException
  {
    List<ASTTriplesBlock> triples = new ArrayList<ASTTriplesBlock>();
    Node predicate = null;
    ASTObjectList objlist = null;
    for (int i=0; i<plist.jjtGetNumChildren(); i++)
    {
      if (i%2 == 0){
        predicate = plist.jjtGetChild(i);
      }
      else
      {
        if (((SimpleNode)plist.jjtGetChild(i)).id == sparqlParseTreeConstants.JJTOBJECT_LIST){
          triples.addAll(expandObjectList(subject, predicate, (ASTObjectList)(SimpleNode)plist.jjtGetChild(i)));
        }
        else if(((SimpleNode)plist.jjtGetChild(i)).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM)
        {
          ASTTriplesBlock expanded = new ASTTriplesBlock(subject.parser, 48);
          expanded.jjtSetInitCapacity(3);
          expanded.jjtAddChild(subject.cloneNode(), 0);
          expanded.jjtGetChild(0).jjtSetParent(expanded);
          expanded.jjtAddChild(predicate.cloneSubTree(), 1);
          expanded.jjtGetChild(1).jjtSetParent(expanded);
          expanded.jjtAddChild(plist.jjtGetChild(i).cloneNode(), 2);
          expanded.jjtGetChild(2).jjtSetParent(expanded);
          triples.add(expanded);
        }
        else 
          throw new ParseException ("Unexpected child type under ASTPropertyListNotEmptyPath");
      }
    }

    return triples;
  }

  /**
   * Builds one new three-child block per object atom by cloning the subject, the whole predicate
   * subtree and the object, so no node is shared between blocks; any child that is not an atom
   * throws ParseException.
   */
  private List<ASTTriplesBlock> expandObjectList(ASTTripleAtom subject, Node predicate, ASTObjectList objlist) throws ParseException
  {
    List<ASTTriplesBlock> triples = new ArrayList<ASTTriplesBlock>();
    ASTTriplesBlock expanded = null;
    ASTTripleAtom object = null;
    for (int i=0; i<objlist.jjtGetNumChildren(); i++) {
      if (((SimpleNode)objlist.jjtGetChild(i)).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
        object = (ASTTripleAtom)objlist.jjtGetChild(i);
      }
      else 
        throw new ParseException ("Unexpected child type under ASTObjectList");

      expanded = new ASTTriplesBlock(subject.parser, 48);
      expanded.jjtSetInitCapacity(3);
      expanded.jjtAddChild(subject.cloneNode(), 0);
      expanded.jjtGetChild(0).jjtSetParent(expanded);
      expanded.jjtAddChild(predicate.cloneSubTree(), 1);
      expanded.jjtGetChild(1).jjtSetParent(expanded);
      expanded.jjtAddChild(object.cloneNode(), 2);
      expanded.jjtGetChild(2).jjtSetParent(expanded);

      triples.add(expanded);
    }

    return triples;
  }

}
