/*
 * A node of a property path tree (sequence, alternative, modifier, negated set, IRI).
 */
package oracle.spatial.rdf.server;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

/** A node of a property path tree (sequence, alternative, modifier, negated set, IRI). */
public interface PPNode {
  void addChild(PPNode node);
  int getNumChildren();
  PPNode getChild(int childNum);
  void setParent(PPNode parent);
  /** 0 forward, 1 inverse. */
  void setDirection(int dir);
  int getDirection();
  void setStartNode(ASTTripleAtom sNode);
  boolean hasConstrainedStart();
  ASTTripleAtom getStartNode();
  void setEndNode(ASTTripleAtom tNode);
  boolean hasConstrainedEnd();
  ASTTripleAtom getEndNode();
  /** Returns the SQL of this path node from the visitor. */
  String accept(PPSQLTransVisitor visitor) throws RDFException;
  String toString(String indent);
}
